/*
 * Assigns HalamanUtama's toolbar, pager and tab layout fields from views found in the inflated
 * layout, and sets them to null again on unbind.
 */
package ixdalor.paletwarna.aktivitas;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.paletwarna.R;

public class HalamanUtama_ViewBinding implements Unbinder {
  private HalamanUtama target;

  public HalamanUtama_ViewBinding(HalamanUtama target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding never
    // leaves a null or wrongly typed field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HalamanUtama target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind call throws.
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
