/*
 * Assigns Loading's splash ImageView field from the layout and sets it to null on unbind; a second
 * unbind throws IllegalStateException.
 */
package ixdalor.paletwarna.aktivitas;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.paletwarna.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.gambarpaletsplash, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    Loading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
