/*
 * Finds the list and the empty-state layout of a FragmentPalet in its inflated view and stores
 * them into the fragment's fields, throwing if either id is missing or of the wrong type. unbind
 * nulls both fields and drops the fragment reference.
 */
package ixdalor.paletwarna.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.paletwarna.R;

public class FragmentPalet_ViewBinding implements Unbinder {
    private FragmentPalet target;

    public FragmentPalet_ViewBinding(FragmentPalet target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mLinearLayoutKosong = Utils.findRequiredViewAsType(source, R.id.layout_warnakosong, "field 'mLinearLayoutKosong'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentPalet target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLinearLayoutKosong = null;
    }
}
