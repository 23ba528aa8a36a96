/*
 * Finds RankingActivity's tab strip and pager by id under the given root, defaulting to the
 * window's decor view, and stores them on the activity; a missing id or wrong type throws during
 * binding. unbind clears both fields and refuses a second call.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        this.target = target;

        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_FindFragment_title, "field 'tabTitle'", TabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_FindFragment_pager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind throws instead of
        // running twice.
        RankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.vpPager = null;
    }
}
