/*
 * Butter Knife binding for UserListActivity. It finds each view by id under the source view,
 * throwing if a view is missing or has the wrong type, and assigns it to the activity's field. It
 * also wires rl_add_follow's clicks to clickFollow. unbind clears the fields and the listener, and
 * calling it a second time throws.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.SearchEditText;

public class UserListActivity_ViewBinding implements Unbinder {
    private UserListActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View rlAddFollowView;

    public UserListActivity_ViewBinding(UserListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserListActivity_ViewBinding(final UserListActivity target, View source) {
        this.target = target;

        target.moreUserSubtitle = Utils.findRequiredViewAsType(source, R.id.more_user_subtitle, "field 'moreUserSubtitle'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_add_follow, "field 'rlAddFollow' and method 'clickFollow'");
        target.rlAddFollow = Utils.castView(view, R.id.rl_add_follow, "field 'rlAddFollow'", RelativeLayout.class);
        rlAddFollowView = view;
        // DebouncingOnClickListener ignores quick repeat clicks, so clickFollow does not open the
        // invite screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFollow();
            }
        });
        target.addInnvite = Utils.findRequiredViewAsType(source, R.id.add_innvite, "field 'addInnvite'", TextView.class);
        target.followInputEdittext = Utils.findRequiredViewAsType(source, R.id.follow_input_edittext, "field 'followInputEdittext'", SearchEditText.class);
    }

    @Override
    public void unbind() {
        UserListActivity target = this.target;
        // A second unbind throws because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moreUserSubtitle = null;
        target.recyclerview = null;
        target.refresh = null;
        target.rlAddFollow = null;
        target.addInnvite = null;
        target.followInputEdittext = null;

        rlAddFollowView.setOnClickListener(null);
        rlAddFollowView = null;
    }
}
