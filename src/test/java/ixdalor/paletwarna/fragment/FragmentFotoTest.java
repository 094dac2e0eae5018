/*
 * Drives the photo tab (GAMBAR) through the shared base. It covers picking files and content Uris,
 * the storage permission flow and its settings dialog, analysis of the four-block test photo, and
 * failures such as an undecodable file or a Uri with no path. The base's events show that the tab
 * posts "analysis" before "image", with state 30 after a successful analysis and 31 after a
 * failure. MediaProvider answers MediaStore queries, so FilePathResolver's content branch can be
 * checked without a device database.
 */
package ixdalor.paletwarna.fragment;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;

import ixdalor.paletwarna.AppTestBase;
import ixdalor.paletwarna.R;
import ixdalor.paletwarna.analyzer.PaletteDescriber;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.util.FilePathResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentFotoTest extends AppTestBase {

  /** What the host starts for a permission request; the gallery must not come before the answer. */
  private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

  @Test
  public void aPickedFileShowsInThePreview() throws Exception {
    grantStorage();
    pick(Uri.fromFile(photo()));
    assertEquals(View.VISIBLE, view(R.id.cardview_gambarprev).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.teks_ket_fotosudahdiambil).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.tombol_analisismulai).getVisibility());
    assertEquals(View.GONE, view(R.id.teks_ket_fotobelumdiambil).getVisibility());
  }

  @Test
  public void analysisShowsTheNamedSwatchesAndPosts30() throws Exception {
    pickAndAnalysePhoto();
    // A successful analysis posts exactly two events, both with state 30, and the analysis event
    // comes first.
    assertEquals(Arrays.asList("analysis 30", "image 30"), events);
    assertEquals(View.GONE, view(R.id.layout_ambilfotoawal).getVisibility());
    assertEquals(View.VISIBLE, view(R.id.layout_hasilanalisis).getVisibility());
    // The name shown is the picked file's name, as written by photo().
    assertEquals("blok.png", text(R.id.teks_namafoto));
    assertEquals(RED, text(R.id.tekswarna_vibrant));
    // The swatch view's fill and the hex text beside it must give the same colour.
    assertEquals(Color.parseColor(RED), ((ColorDrawable) view(R.id.view_vibrant).getBackground()).getColor());
    assertEquals(DARK_BLUE, text(R.id.tekswarna_darkvibrant));
    assertEquals(LIGHT_BLUE, text(R.id.tekswarna_lightvibrant));
    assertEquals(GREY, text(R.id.tekswarna_muted));
    // The photo has no dark or light muted colour: those rows hide.
    assertEquals(View.VISIBLE, view(R.id.layout_muted).getVisibility());
    // Only swatches the analysis finds get a visible row. The rest are hidden rather than left
    // empty.
    assertEquals(View.GONE, view(R.id.layout_muted_dark).getVisibility());
    assertEquals(View.GONE, view(R.id.layout_muted_light).getVisibility());
  }

  @Test
  public void leavingTheScreenDuringAnalysisClosesTheProgressDialog() throws Exception {
    grantStorage();
    pick(Uri.fromFile(photo()));
    view(R.id.tombol_analisismulai).performClick();
    // The activity leaves and returns before the looper has run, so the analysis is still in
    // progress when the screen pauses.
    controller.pause().stop().start().resume();
    idle();
    // The latest dialog is the progress dialog shown by the click. Leaving must dismiss it and
    // show the analyse button again.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(View.VISIBLE, view(R.id.tombol_analisismulai).getVisibility());
  }

  @Test
  public void describerListsTheNamedSwatchesThenTheRest() throws Exception {
    pickAndAnalysePhoto();
    // The describer ends each line with the platform separator, so the expected text is built with
    // the same one.
    String n = System.lineSeparator();
    // The named swatches come first in the order vibrant, dark vibrant, light vibrant, muted.
    // Then, after a blank line, all swatches follow sorted as hex strings: "#183878" < "#787060" <
    // "#88C8F8" < "#E02020", since '1' < '7' < '8' < 'E'.
    assertEquals("Warna dari foto blok.png" + n
            + " " + RED + n + " " + DARK_BLUE + n + " " + LIGHT_BLUE + n + " " + GREY + n
            + n + "Warna-warna lainnya" + n
            + " " + DARK_BLUE + n + " " + GREY + n + " " + LIGHT_BLUE + n + " " + RED + n,
        new PaletteDescriber().describePalette(PaletRepository.getInstance().getCurrentPalet()));
  }

  @Test
  public void contentUrisResolveToTheirMediaStorePath() {
    // Registered under the authority "media", which MediaStore content Uris use, so resolvePath's
    // queries reach this provider.
    Robolectric.buildContentProvider(MediaProvider.class).create("media");
    Context context = RuntimeEnvironment.getApplication();
    // A plain content Uri carries no selection arguments, so the provider takes the last path
    // segment, "7".
    assertEquals("/sdcard/DCIM/7.png",
        FilePathResolver.resolvePath(context, Uri.parse("content://media/external/images/media/7")));
    Uri document = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:8");
    // resolvePath splits "image:8" into "8" and passes it as the selection argument, which the
    // provider puts into the path.
    assertEquals("/sdcard/DCIM/8.png", FilePathResolver.resolvePath(context, document));
  }

  @Test
  public void aUriWithNoPathToastsResetsAndLeavesNothingToAnalyse() throws Exception {
    grantStorage();
    pick(Uri.fromFile(photo()));
    // No provider serves this authority, so no path is found. The tab toasts, posts "image 31" and
    // hides the preview and the analyse button. The first pick posted nothing, which is why 31 is
    // the only event.
    pick(Uri.parse("content://tanpa.penyedia/1"));
    assertEquals(string(R.string.toast_gambargagalambil), ShadowToast.getTextOfLatestToast());
    assertEquals(Arrays.asList("image 31"), events);
    assertEquals(View.GONE, view(R.id.cardview_gambarprev).getVisibility());
    assertEquals(View.GONE, view(R.id.tombol_analisismulai).getVisibility());

    // Clearing the toasts ensures the next assert sees only what the following click shows.
    ShadowToast.reset();
    // performClick runs the listener even on a hidden button. The tab refuses with the same toast
    // and opens no progress dialog, because the earlier file was dropped.
    view(R.id.tombol_analisismulai).performClick();
    assertEquals(string(R.string.toast_gambargagalambil), ShadowToast.getTextOfLatestToast());
    assertNull(ShadowDialog.getLatestDialog());
  }

  @Test
  public void permissionsAskedThenGrantedOpenTheGallery() {
    view(R.id.tombol_ambilgambar).performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
    // Robolectric records the permission request as a started activity. Taking it off here leaves
    // the gallery as the next one.
    assertEquals(REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

    // Granting before the result arrives means any permission check the tab makes also sees the
    // grant.
    grantStorage();
    // The result goes through the activity, which hands it to the fragment that asked, matched by
    // the request code.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
    Intent gallery = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
    assertEquals("image/*", gallery.getType());
  }

  @Test
  public void deniedPermissionsShowTheSettingsDialog() {
    view(R.id.tombol_ambilgambar).performClick();
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
    idle();
    assertEquals(string(R.string.teks_permisi_eksternal_rasional), ShadowToast.getTextOfLatestToast());
    // The next started activity is still the permission request itself, so nothing else was
    // started before the dialog's button is tapped.
    assertEquals(REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());

    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(string(R.string.teks_setelan_perangkat), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    // The positive button starts the app details settings for this package.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals(Uri.parse("package:ixdalor.paletwarna"), settings.getData());
  }

  @Test
  public void aFileThatDoesNotDecodeToastsTheFailureAndPosts31() throws Exception {
    // Decode as a device does: data that is no image gives no bitmap.
    ShadowBitmapFactory.setAllowInvalidImageData(false);
    // Robolectric otherwise yields a bitmap even for bytes that are not an image, and the failure
    // path would never run.
    File notAnImage = folder.newFile("rusak.png");
    Files.write(notAnImage.toPath(), "bukan gambar".getBytes());
    grantStorage();
    pick(Uri.fromFile(notAnImage));
    analyse();
    // A failed decode posts state 31, analysis first and then image, as on success.
    assertEquals(Arrays.asList("analysis 31", "image 31"), events);
    assertEquals(string(R.string.toast_gambargagalanalisis), ShadowToast.getTextOfLatestToast());
    // The base cleared the repository, and a failed analysis leaves it empty.
    assertNull(PaletRepository.getInstance().getCurrentPalet());
    assertEquals(View.VISIBLE, view(R.id.layout_ambilfotoawal).getVisibility());
    assertEquals(View.GONE, view(R.id.layout_hasilanalisis).getVisibility());
  }

  /** MediaStore's images as the gallery's provider serves them: the DATA column of a row. */
  public static class MediaProvider extends ContentProvider {

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      // Each row holds one value per projected column, and resolvePath asks for one.
      MatrixCursor cursor = new MatrixCursor(projection);
      // Without selection arguments the id is the Uri's last segment. With them it is the first
      // argument, as for a media document.
      String id = args == null ? uri.getLastPathSegment() : args[0];
      cursor.addRow(new Object[] {"/sdcard/DCIM/" + id + ".png"});
      return cursor;
    }

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }
}
