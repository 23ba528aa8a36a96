/*
 * Butter Knife binding for the fragment. The constructor fills commentRecyclerView from the
 * inflated view, and unbind clears it again. unbind may run only once per binding.
 */
package com.calnovio.android.fragment.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectManageDetailFragment_ViewBinding implements Unbinder {
    private ProjectManageDetailFragment target;

    @UiThread
    public ProjectManageDetailFragment_ViewBinding(ProjectManageDetailFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
        target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.coment_recyclerview, "field 'commentRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectManageDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target marks the binding as released, so a second unbind hits the check above.
        this.target = null;

        target.commentRecyclerView = null;
    }
}
