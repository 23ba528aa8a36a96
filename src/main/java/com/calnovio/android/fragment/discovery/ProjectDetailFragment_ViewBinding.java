/*
 * Binds commentRecyclerView of ProjectDetailFragment from the inflated layout and releases it on
 * unbind.
 */
package com.calnovio.android.fragment.discovery;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectDetailFragment_ViewBinding implements Unbinder {
    private ProjectDetailFragment target;

    @UiThread
    public ProjectDetailFragment_ViewBinding(ProjectDetailFragment target, View source) {
        this.target = target;

        // Throws if coment_recyclerview is missing from the layout or is not a RecyclerView.
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.coment_recyclerview, "field 'commentRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProjectDetailFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target before clearing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentRecyclerView = null;
    }
}
