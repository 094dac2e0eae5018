/*
 * Assigns TentangAplikasi's toolbar field from the layout and sets it to null on unbind, throwing
 * if unbind runs twice.
 */
package ixdalor.paletwarna.aktivitas;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.paletwarna.R;

public class TentangAplikasi_ViewBinding implements Unbinder {
  private TentangAplikasi target;

  public TentangAplikasi_ViewBinding(TentangAplikasi target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TentangAplikasi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
