/*
 * Binds the recyclerview and refresh fields of DoyenFragment to R.id.recyclerview and
 * R.id.refresh, and unbind sets both fields back to null.
 */
package com.calnovio.android.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class DoyenFragment_ViewBinding implements Unbinder {
    private DoyenFragment target;

    public DoyenFragment_ViewBinding(DoyenFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the view is missing or has another
        // type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoyenFragment target = this.target;
        // Only one unbind is allowed; a second call throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refresh = null;
    }
}
