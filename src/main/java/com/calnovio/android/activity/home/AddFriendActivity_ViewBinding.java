/*
 * Butter Knife view binding for AddFriendActivity: the constructor finds the RecyclerView and
 * SwipeRefreshLayout by id under the given root, the decor view by default, and stores them in the
 * activity's fields. unbind sets those fields back to null.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFriendActivity_ViewBinding(AddFriendActivity target, View source) {
        this.target = target;

        target.addRecyle = Utils.findRequiredViewAsType(source, R.id.add_recyle, "field 'addRecyle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AddFriendActivity target = this.target;
        // target is cleared on the first unbind, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addRecyle = null;
        target.refresh = null;
    }
}
