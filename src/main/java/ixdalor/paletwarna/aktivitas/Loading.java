/*
 * Shows a splash image loaded with Glide, then after one second opens HalamanUtama and finishes
 * itself so that Back does not return to the splash.
 */
package ixdalor.paletwarna.aktivitas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import ixdalor.paletwarna.R;

public class Loading extends AppCompatActivity {

  @BindView(R.id.gambarpaletsplash)
  ImageView mImageView;

  private FirebaseAnalytics analytics;
  private Unbinder binding;
  /**
   * Created while the activity is built on the main thread, so the delayed runnable also runs
   * there.
   */
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.loadingsplash);
    binding = ButterKnife.bind(this);

    analytics = FirebaseAnalytics.getInstance(this);

    Glide.with(Loading.this).load(R.drawable.web_hi_res_512).into(mImageView);

    handler.postDelayed(delayedOpen, 1000);
  }

  Runnable delayedOpen = new Runnable() {

    @Override
    public void run() {
      Intent intent = new Intent(Loading.this, HalamanUtama.class);
      startActivity(intent);
      finish();
    }
  };

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removing the pending runnable means that leaving the splash within the first second does not
    // launch HalamanUtama later.
    handler.removeCallbacks(delayedOpen);

    binding.unbind();
  }
}
