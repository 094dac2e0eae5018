/*
 * Checks the main screen as a whole: the splash's hand-off after one second, the title, tabs and
 * portrait lock, the about page, and the export menu item that shares the current palette as text.
 * postImageState posts an ImageEvent directly, so the export item can be shown or hidden without
 * analysing a photo. State 30 shows it and 31 hides it.
 */
package ixdalor.paletwarna.aktivitas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ixdalor.paletwarna.AppTestBase;
import ixdalor.paletwarna.R;
import ixdalor.paletwarna.analyzer.PaletteDescriber;
import ixdalor.paletwarna.event.ImageEvent;
import ixdalor.paletwarna.fragment.FragmentFoto;
import ixdalor.paletwarna.fragment.FragmentPalet;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.model.PaletSet;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HalamanUtamaTest extends AppTestBase {

  private static final String EXPORT_FAILED = "Gagal mengekspor daftar warna";

  private void postImageState(int state) {
    ImageEvent event = new ImageEvent();
    event.setState(state);
    EventBus.getDefault().post(event);
    // Idling lets the screen's subscriber, and any menu update it asks for, run before the
    // asserts.
    idle();
  }

  @Test
  public void theSplashOpensTheMainScreenAfterASecond() {
    Loading splash = Robolectric.buildActivity(Loading.class).setup().get();
    // Nothing is started at 900 ms. The next 100 ms reach exactly 1000 ms, when the splash starts
    // HalamanUtama and finishes. This pins the delay to more than 900 ms and at most 1000 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    assertEquals(HalamanUtama.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void theMainScreenShowsItsTitleAndTabsInPortrait() {
    // The two leading spaces are part of the toolbar title as the screen sets it.
    assertEquals("  Palet Warna", ((Toolbar) view(R.id.toolbar)).getTitle());
    TabLayout tabs = view(R.id.tablayout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("GAMBAR", tabs.getTabAt(0).getText());
    assertEquals("WARNA", tabs.getTabAt(1).getText());
    ViewPager pager = view(R.id.pager);
    // Pages come back in the order they were added, so FragmentFoto sits under GAMBAR and
    // FragmentPalet under WARNA.
    assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof FragmentFoto);
    assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof FragmentPalet);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
  }

  @Test
  public void aboutOpensAndItsUpArrowClosesIt() {
    // This goes through the menu itself, so a hidden or disabled item would start nothing and the
    // next line would fail.
    tapMenu(R.id.menu_tentangapp);
    Intent about = shadowOf(activity).getNextStartedActivity();
    assertEquals(TentangAplikasi.class.getName(), about.getComponent().getClassName());
    // The page is built from the very intent the screen started.
    TentangAplikasi page = Robolectric.buildActivity(TentangAplikasi.class, about).setup().get();
    assertEquals("Tentang Aplikasi", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
    // android.R.id.home is the toolbar's up arrow. Tapping it finishes the page.
    shadowOf(page).clickMenuItem(android.R.id.home);
    assertTrue(page.isFinishing());
  }

  @Test
  public void exportSharesThePaletteAsTextThroughTheChooser() throws Exception {
    // A real analysis fills the repository and posts state 30, which makes the export item usable.
    pickAndAnalysePhoto();
    tapMenu(R.id.menu_eksporhasilwarna);
    // The export text is prepared off the main thread, so the test waits until the chooser has
    // been started.
    waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Bagikan dengan", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", share.getType());
    // The shared text is the describer's output with the surrounding whitespace trimmed, so the
    // trailing line separator the describer ends with is dropped.
    assertEquals(new PaletteDescriber().describePalette(PaletRepository.getInstance().getCurrentPalet()).trim(),
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void newImageResetsThePhotoTabThePaletteListAndExport() throws Exception {
    pickAndAnalysePhoto();
    tapMenu(R.id.menu_ambilgambarbaru);
    assertEquals(View.VISIBLE, view(R.id.layout_ambilfotoawal).getVisibility());
    assertEquals(View.GONE, view(R.id.layout_hasilanalisis).getVisibility());
    assertEquals(View.GONE, view(R.id.cardview_gambarprev).getVisibility());
    // The gallery opens at once, without a permission request, because pickAndAnalysePhoto already
    // granted storage.
    assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    assertEquals(0, ((RecyclerView) view(R.id.recycler_list)).getAdapter().getItemCount());
    assertEquals(View.VISIBLE, view(R.id.layout_warnakosong).getVisibility());
    assertFalse(menuItem(R.id.menu_eksporhasilwarna).isVisible());
  }

  @Test
  public void exportShowsOnlyAfterImageState30() {
    assertFalse(menuItem(R.id.menu_eksporhasilwarna).isVisible());
    postImageState(30);
    // State 30 makes the item both visible and enabled, and 31 turns both off, so tapMenu on a
    // hidden item does nothing.
    assertTrue(menuItem(R.id.menu_eksporhasilwarna).isVisible());
    assertTrue(menuItem(R.id.menu_eksporhasilwarna).isEnabled());
    postImageState(31);
    assertFalse(menuItem(R.id.menu_eksporhasilwarna).isVisible());
    assertFalse(menuItem(R.id.menu_eksporhasilwarna).isEnabled());
  }

  @Test
  public void aTooShortExportTextToastsTheFailure() throws Exception {
    // A palette the describer cannot read gives an empty text.
    PaletSet unreadable = new PaletSet();
    // A palette with no vibrant hex gives an empty description. Export must then toast and start
    // nothing.
    unreadable.setVibrantHex(null);
    PaletRepository.getInstance().setCurrentPalet(unreadable);
    postImageState(30);
    tapMenu(R.id.menu_eksporhasilwarna);
    // The failure toast appears only after the background work, hence the wait.
    waitUntil(() -> EXPORT_FAILED.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(EXPORT_FAILED, ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
