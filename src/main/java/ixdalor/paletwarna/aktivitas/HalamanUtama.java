/*
 * Runs the main screen: a toolbar with an options menu, and a two-tab ViewPager holding an image
 * fragment and a palette fragment. The export item is shown only after an ImageEvent with state 30
 * arrives over EventBus, and events are received only between onResume and onPause. Export builds
 * the palette text on a background thread from the repository's current palette, then passes it to
 * the system share chooser on the main thread. A new capture resets the visible fragments and
 * hides export again.
 */
package ixdalor.paletwarna.aktivitas;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.crash.FirebaseCrash;

import ixdalor.paletwarna.R;
import ixdalor.paletwarna.adapter.FragmentTabAdapter;
import ixdalor.paletwarna.event.ImageEvent;
import ixdalor.paletwarna.analyzer.PaletteDescriber;
import ixdalor.paletwarna.util.ActivityConfigurator;
import ixdalor.paletwarna.fragment.FragmentFoto;
import ixdalor.paletwarna.fragment.FragmentPalet;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.model.PaletSet;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HalamanUtama extends AppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.tablayout)
  TabLayout mTabLayout;

  @BindView(R.id.pager)
  ViewPager mViewPager;

  private ActionBar actionBar;
  /**
   * Holds every export subscription so that onDestroy can cancel any still running and no result
   * reaches a destroyed activity.
   */
  private CompositeDisposable disposables;

  private PaletSet selectedPalet;
  private PaletteDescriber exporter;

  /**
   * onPrepareOptionsMenu reads this to show or hide the export item; onEvent and resetCapture
   * write it, each followed by a menu invalidation.
   */
  private boolean exportEnabled;
  private FragmentFoto fragmentFoto;
  private FragmentPalet fragmentPalet;
  private String exportedText;

  private Unbinder binding;

  public HalamanUtama() {

    exportEnabled = false;
    exportedText = "";
  }

  private void shareText(String txt) {

    ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
    builder.setType("text/plain");
    builder.setText("" + txt);
    builder.setChooserTitle("Bagikan dengan");
    // The chooser lets the user pick a target app each time; if starting it throws, the error is
    // printed and reported to FirebaseCrash instead of crashing the activity.
    Intent chooserIntent = builder.createChooserIntent();
    try {
      startActivity(chooserIntent);
    } catch (Exception e) {
      e.printStackTrace();
      FirebaseCrash.report(e);
    }
  }

  private void setupViewPager() {

    FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
    adapter.addFragment(fragmentFoto, "GAMBAR");
    adapter.addFragment(fragmentPalet, "WARNA");
    mViewPager.setAdapter(adapter);
    mViewPager.addOnPageChangeListener(pageChangeListener);

    // A limit of 3 is more than the two pages added, so neither fragment's page is torn down when
    // the other tab is shown.
    mViewPager.setOffscreenPageLimit(3);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    MenuInflater inflater = getMenuInflater();

    inflater.inflate(R.menu.menu_utama, menu);

    return super.onCreateOptionsMenu(menu);
  }

  private void resetCapture() {

    // Only visible fragments are reset, and the image fragment then starts picking a new image;
    // export stays hidden until another ImageEvent with state 30 arrives.
    if (fragmentFoto.isVisible()) {
      fragmentFoto.showPickScreen();
      fragmentFoto.resetToEmpty();
      fragmentFoto.pickImage();
    }

    if (fragmentPalet.isVisible()) {
      fragmentPalet.reload();
    }

    exportEnabled = false;
    supportInvalidateOptionsMenu();
  }

  private void exportPalet() {

    Toast.makeText(HalamanUtama.this, "Mengekspor daftar warna", Toast.LENGTH_SHORT).show();

    Single<String> single = Single.fromCallable(new Callable<String>() {
      @Override
      public String call() {

        selectedPalet = PaletRepository.getInstance().getCurrentPalet();
        return exporter.describePalette(selectedPalet).trim();
      }
    });

    // Schedulers.single() is one shared worker, so repeated export taps run one after another;
    // results and errors come back on the main thread for the toasts and the share intent.
    disposables.add(single.subscribeOn(Schedulers.single())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeWith(new DisposableSingleObserver<String>() {

        @Override
        public void onSuccess(String paletText) {

          handleExport(paletText);
        }

        @Override
        public void onError(Throwable e) {

          e.printStackTrace();
          FirebaseCrash.report(e);
          Toast.makeText(HalamanUtama.this, "Gagal mengekspor daftar warna", Toast.LENGTH_SHORT).show();
        }
      }));
  }

  @Subscribe
  public void onEvent(ImageEvent e) {

    // Any state other than 30 hides the item, so a later event with a different state turns export
    // off again.
    exportEnabled = e.getState() == 30;
    supportInvalidateOptionsMenu();
  }

  private void handleExport(String paletText) {

    // Text of five characters or fewer after trimming counts as a failed export: a description
    // that trims to "abc" shows the failure toast, while six characters or more go to the share
    // chooser.
    if (paletText.length() > 5) {
      exportedText = paletText;
      shareText(exportedText);
    } else {
      Toast.makeText(HalamanUtama.this, "Gagal mengekspor daftar warna", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // With register in onResume, ImageEvents posted while the activity is paused never reach
    // onEvent; the isRegistered checks keep either call from running twice.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override public void onPageScrollStateChanged(int state) {
    }

    @Override public void onPageSelected(int position) {
    }

    @Override public void onPageScrolled(int position, float positionOffset,
        int positionOffsetPixels) {
    }
  };

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {


    // Runs after each supportInvalidateOptionsMenu, so the export item's visibility and enabled
    // state follow exportEnabled.
    MenuItem exportBtn = menu.findItem(R.id.menu_eksporhasilwarna);

    if (exportEnabled) {
      exportBtn.setVisible(true).setEnabled(true);
    } else {
      exportBtn.setVisible(false).setEnabled(false);
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      case R.id.menu_tentangapp:
        startActivity(new Intent(this, TentangAplikasi.class));
        return true;

      case R.id.menu_eksporhasilwarna:
        exportPalet();
        return true;

      case R.id.menu_ambilgambarbaru:
        resetCapture();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Index 0 is the "GAMBAR" tab, the image fragment added first.
   */
  public void selectFirstPage() {

    mViewPager.setCurrentItem(0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.halamanutama);
    binding = ButterKnife.bind(this);
    ActivityConfigurator.configure(this);

    disposables = new CompositeDisposable();
    exporter = new PaletteDescriber();

    mToolbar.setLogo(R.mipmap.ic_launcher);
    setSupportActionBar(mToolbar);

    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle("  " + getResources().getString(R.string.app_name));
    }

    // The fragments must exist before setupViewPager adds them, and the adapter must be set before
    // setupWithViewPager so the tabs take their titles from it.
    fragmentFoto = new FragmentFoto();
    fragmentPalet = new FragmentPalet();

    setupViewPager();
    mTabLayout.setupWithViewPager(mViewPager);
    mTabLayout.setTabTextColors(ContextCompat.getColorStateList(this, R.color.tab_teks_selektor));
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();


    // Disposing here stops a pending export from calling handleExport after the views are unbound.
    disposables.dispose();
    binding.unbind();
  }
}
