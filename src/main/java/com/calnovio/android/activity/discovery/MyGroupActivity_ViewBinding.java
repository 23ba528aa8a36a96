/*
 * Assigns the group list screen's recycler view from the layout into its field. unbind clears that
 * field again and may run only once per binding.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyGroupActivity_ViewBinding implements Unbinder {
    private MyGroupActivity target;

    public MyGroupActivity_ViewBinding(MyGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyGroupActivity_ViewBinding(MyGroupActivity target, View source) {
        this.target = target;

        // The view under this id must be an EasyRecyclerView, or the lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.h_group_listview, "field 'mRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        MyGroupActivity target = this.target;
        // Throws when called again after the bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
