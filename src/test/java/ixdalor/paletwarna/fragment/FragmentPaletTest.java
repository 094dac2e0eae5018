/*
 * Checks the palette tab (WARNA). After the base analyses the test photo, its RecyclerView lists
 * every swatch sorted by hex, with each row filled in the swatch's colour. A row tap copies its
 * code to the clipboard with a toast, and an AnalysisEvent with state 31 empties the list again.
 * The last test posts state 30 and recreates the activity at once, so the tab's response must not
 * touch the destroyed view.
 */
package ixdalor.paletwarna.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ixdalor.paletwarna.AppTestBase;
import ixdalor.paletwarna.R;
import ixdalor.paletwarna.event.AnalysisEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentPaletTest extends AppTestBase {

  /** Analyses the test photo, then opens the WARNA tab. */
  private RecyclerView analysedList() throws Exception {
    pickAndAnalysePhoto();
    ((ViewPager) view(R.id.pager)).setCurrentItem(1);
    // After switching to tab 1, the idle lets the list lay out, so holders exist for its rows.
    idle();
    return view(R.id.recycler_list);
  }

  private TextView row(RecyclerView list, int position) {
    // Only a row that is laid out has a holder. A row off screen would give null here, and the
    // cast would throw.
    return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
  }

  @Test
  public void anAnalysisListsEverySwatchInHexOrder() throws Exception {
    assertEquals(View.VISIBLE, view(R.id.layout_warnakosong).getVisibility());
    RecyclerView list = analysedList();
    assertEquals(View.GONE, view(R.id.layout_warnakosong).getVisibility());
    assertEquals(View.VISIBLE, list.getVisibility());
    // Sorted as strings, "#183878" < "#787060" < "#88C8F8" < "#E02020", because '1' < '7' < '8' <
    // 'E'.
    String[] order = {DARK_BLUE, GREY, LIGHT_BLUE, RED};
    assertEquals(order.length, list.getAdapter().getItemCount());
    for (int i = 0; i < order.length; i++) {
      assertEquals(order[i], row(list, i).getText().toString());
      assertEquals(Color.parseColor(order[i]), ((ColorDrawable) row(list, i).getBackground()).getColor());
    }
  }

  @Test
  public void tappingARowCopiesItsHexCode() throws Exception {
    RecyclerView list = analysedList();
    // In hex order, position 2 is LIGHT_BLUE.
    row(list, 2).performClick();
    ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
    assertEquals("kodehexa", clip.getDescription().getLabel());
    assertEquals(LIGHT_BLUE, clip.getItemAt(0).getText());
    assertEquals("Kode warna " + LIGHT_BLUE + " telah disalin", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void state31ClearsTheList() throws Exception {
    RecyclerView list = analysedList();
    AnalysisEvent cleared = new AnalysisEvent();
    cleared.setState(31);
    // State 31 empties the adapter and brings back the empty-list layout.
    EventBus.getDefault().post(cleared);
    idle();
    assertEquals(0, list.getAdapter().getItemCount());
    assertEquals(View.GONE, list.getVisibility());
    assertEquals(View.VISIBLE, view(R.id.layout_warnakosong).getVisibility());
  }

  @Test
  public void aViewDestroyedBeforeTheRefreshRunsIsLeftAlone() {
    AnalysisEvent ready = new AnalysisEvent();
    ready.setState(30);
    EventBus.getDefault().post(ready);
    // The activity is recreated before the looper runs, so any refresh queued by the event runs
    // after the old views are gone. The new screen stays empty because no palette was analysed.
    controller.recreate();
    activity = controller.get();
    idle();
    assertEquals(View.VISIBLE, view(R.id.layout_warnakosong).getVisibility());
  }
}
