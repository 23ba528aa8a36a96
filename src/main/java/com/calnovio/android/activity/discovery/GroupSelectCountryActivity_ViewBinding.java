/*
 * Connects the country-selection screen's view fields to its layout and wires a tap on the tinted
 * overlay to the screen's onClickBg handler. The constructor looks up each view by id and stores
 * it into the activity's fields. unbind later nulls those fields and detaches the listener. unbind
 * may run only once.
 */
package com.calnovio.android.activity.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class GroupSelectCountryActivity_ViewBinding implements Unbinder {
    private GroupSelectCountryActivity target;

    /**
     * Keeps the overlay view so unbind can remove the click listener it was given. The activity's
     * own field is cleared first.
     */
    private View view2131298038;

    public GroupSelectCountryActivity_ViewBinding(GroupSelectCountryActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the content
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GroupSelectCountryActivity_ViewBinding(final GroupSelectCountryActivity target, View source) {
        this.target = target;

        View view;
        target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
        view = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
        target.mTintView = view;
        view2131298038 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so
        // onClickBg is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });
    }

    @Override
    public void unbind() {
        GroupSelectCountryActivity target = this.target;
        // A second unbind call fails loudly because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityRecyclerView = null;
        target.mSearchView = null;
        target.mTintView = null;

        view2131298038.setOnClickListener(null);
        view2131298038 = null;
    }
}
