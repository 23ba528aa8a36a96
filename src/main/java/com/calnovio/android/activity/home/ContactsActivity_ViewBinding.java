/*
 * Butter Knife view binding for ContactsActivity: the constructor assigns the recycler view,
 * search view and tint view from the source root, and routes clicks on the transparent tint view
 * to onClickBg. The binding keeps its own reference to that view so unbind can remove the listener
 * after clearing the activity's fields.
 */
package com.calnovio.android.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class ContactsActivity_ViewBinding implements Unbinder {
    private ContactsActivity target;

    private View transparentView;

    public ContactsActivity_ViewBinding(ContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
        this.target = target;

        target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id
                .city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field " +
                "'mSearchView'", MaterialSearchView.class);
        View view;
        // The same view fills mTintView and receives the click handler, so the tint shown during
        // search is what the user taps to close it.
        view = Utils.findRequiredView(source, R.id.transparent_view, "field " +
                "'mTintView' and method 'onClickBg'");
        target.mTintView = view;
        transparentView = view;
        // Butter Knife's debouncing listener ignores further clicks that arrive while one is
        // already being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBg();
            }
        });
    }

    @Override
    public void unbind() {
        ContactsActivity target = this.target;
        // The first unbind nulls target, so a repeated call fails here before touching any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCityRecyclerView = null;
        target.mSearchView = null;
        target.mTintView = null;

        // Removing the listener drops the reference it holds to the activity.
        transparentView.setOnClickListener(null);
        transparentView = null;
    }
}
