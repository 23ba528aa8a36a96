/*
 * Binds MoreUserActivity's three view fields by id and clears them again. The one-argument
 * constructor searches the activity window's decor view, so the layout must already be in place.
 * Each lookup is required and is cast to the field's type. unbind nulls the fields and the target,
 * and a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class MoreUserActivity_ViewBinding implements Unbinder {
    private MoreUserActivity target;

    public MoreUserActivity_ViewBinding(MoreUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoreUserActivity_ViewBinding(MoreUserActivity target, View source) {
        this.target = target;

        target.moreUserSubtitle = Utils.findRequiredViewAsType(source, R.id.more_user_subtitle, "field 'moreUserSubtitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreUserActivity target = this.target;
        // Clearing target before the fields makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreUserSubtitle = null;
        target.recyclerview = null;
        target.refresh = null;
    }
}
