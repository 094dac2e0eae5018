/*
 * Base for the Robolectric screen tests. Before each test it clears the shared palette, subscribes
 * itself to the default EventBus and builds HalamanUtama through setup(). After each test it
 * unsubscribes and takes the activity through pause, stop and destroy. Subclasses drive the screen
 * with pick, analyse and tapMenu, which end by running the main looper so that posted work has
 * happened. They read the outcome from views and from events, strings such as "image 30" in the
 * order they were received. photo writes a PNG of known colours, so tests can compare exact hex
 * codes.
 */
package ixdalor.paletwarna;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ixdalor.paletwarna.aktivitas.HalamanUtama;
import ixdalor.paletwarna.event.AnalysisEvent;
import ixdalor.paletwarna.event.ImageEvent;
import ixdalor.paletwarna.model.PaletRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the main screen as the app does and drives it as a user would: pick a file from the
 * gallery, analyse it. Records the events that the photo tab posts.
 */
public abstract class AppTestBase {

  /** The test photo's four colour blocks, largest first, in the hex form the app shows. */
  protected static final String RED = "#E02020";
  protected static final String DARK_BLUE = "#183878";
  protected static final String LIGHT_BLUE = "#88C8F8";
  protected static final String GREY = "#787060";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  protected ActivityController<HalamanUtama> controller;
  protected HalamanUtama activity;
  protected final List<String> events = new ArrayList<>();

  @Before
  public void startMainScreen() {
    // The repository outlives each test's activity. Clearing it first stops one test's palette
    // from showing up in the next.
    PaletRepository.getInstance().setCurrentPalet(null);
    // Registering before the activity is built ensures that no event posted while the screen
    // starts is missed.
    EventBus.getDefault().register(this);
    controller = Robolectric.buildActivity(HalamanUtama.class).setup();
    activity = controller.get();
    idle();
  }

  @After
  public void closeMainScreen() {
    // The default EventBus is process-wide. Unregistering stops this test object from recording
    // the next test's events.
    EventBus.getDefault().unregister(this);
    controller.pause().stop().destroy();
  }

  @Subscribe
  public void onAnalysis(AnalysisEvent event) {
    // Each entry is the event kind and its state, so a successful analysis records "analysis 30".
    events.add("analysis " + event.getState());
  }

  @Subscribe
  public void onImage(ImageEvent event) {
    events.add("image " + event.getState());
  }

  protected String text(int id) {
    return ((TextView) view(id)).getText().toString();
  }

  protected String string(int id) {
    return activity.getString(id);
  }

  protected MenuItem menuItem(int id) {
    return ((Toolbar) view(R.id.toolbar)).getMenu().findItem(id);
  }

  /** Taps a toolbar menu item as the menu does; a disabled item does nothing. */
  protected void tapMenu(int id) {
    ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    // Running the looper here lets the work posted by the menu action happen before the caller
    // asserts.
    idle();
  }

  /** Lets the main looper run until work done on Rx's threads has shown its outcome. */
  protected void waitUntil(BooleanSupplier done) throws InterruptedException {
    // Each round sleeps 10 ms and drains the main looper, so that results handed back to the main
    // thread are delivered. After 500 rounds, about 5 s, it stops quietly and leaves the caller's
    // asserts to fail.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A final pass runs whatever the outcome itself posted, such as view updates.
    idle();
  }

  protected void idle() {
    // idleFor advances the clock by 200 ms, so delayed tasks due within that window also run, not
    // only those due now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }

  protected <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  protected void grantStorage() {
    // Granting at the application shadow makes permission checks pass, so the pick button opens
    // the gallery instead of asking.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /** A PNG of four colour blocks whose swatches are known before the analysis. */
  protected File photo() throws Exception {
    int[] pixels = new int[100 * 100];
    for (int i = 0; i < pixels.length; i++) {
      int row = i / 100;
      // Each row is 100 pixels, found as i / 100. Rows 0–49 are RED, 50–69 DARK_BLUE, 70–84
      // LIGHT_BLUE and 85–99 GREY, so the blocks cover 50, 20, 15 and 15 percent. For example, i =
      // 5230 is row 52, which is DARK_BLUE.
      pixels[i] = Color.parseColor(row < 50 ? RED : row < 70 ? DARK_BLUE : row < 85 ? LIGHT_BLUE : GREY);
    }
    Bitmap bitmap = Bitmap.createBitmap(pixels, 100, 100, Bitmap.Config.ARGB_8888);
    File file = folder.newFile("blok.png");
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless and ignores the quality argument, so every pixel keeps its exact colour.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  /** Taps the pick button and answers the gallery with the given Uri. */
  protected void pick(Uri uri) {
    view(R.id.tombol_ambilgambar).performClick();
    idle();
    // This expects storage to be granted already. Otherwise the next started activity is the
    // permission request, not the gallery.
    Intent gallery = shadowOf(activity).getNextStartedActivity();
    // The result goes back through the activity, as the gallery's RESULT_OK answer with the Uri as
    // its data.
    shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
    idle();
  }

  /** Taps the analyse button and waits until the photo tab posts its outcome. */
  protected void analyse() throws InterruptedException {
    view(R.id.tombol_analisismulai).performClick();
    // This returns at the first recorded event, so a test that needs both events relies on the
    // second having been delivered in the same pass.
    waitUntil(() -> !events.isEmpty());
  }

  protected void pickAndAnalysePhoto() throws Exception {
    grantStorage();
    pick(Uri.fromFile(photo()));
    analyse();
  }
}
