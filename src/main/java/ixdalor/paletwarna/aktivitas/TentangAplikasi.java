/*
 * Shows the about screen with a toolbar whose up arrow closes it, returning to the activity that
 * opened it.
 */
package ixdalor.paletwarna.aktivitas;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.paletwarna.R;

public class TentangAplikasi extends AppCompatActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  private ActionBar actionBar;

  private Unbinder binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tentang_aplikasi);
    binding = ButterKnife.bind(this);
    // The toolbar must become the support action bar before getSupportActionBar can return it for
    // the up arrow and title.
    setSupportActionBar(mToolbar);
    actionBar = getSupportActionBar();

    assert actionBar != null;
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.tentangaplikasi);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      // The up arrow arrives as android.R.id.home; every other item goes to the superclass.
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    binding.unbind();
  }
}
