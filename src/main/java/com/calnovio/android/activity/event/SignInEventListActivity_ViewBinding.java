/*
 * Butter Knife view binding for SignInEventListActivity: the constructor finds the tab layout and
 * ViewPager by id under the given root view, the window's decor view by default, and stores them
 * in the activity's fields. unbind clears those fields again.
 */
package com.calnovio.android.activity.event;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.EnhanceTabLayout;

public class SignInEventListActivity_ViewBinding implements Unbinder {
    private SignInEventListActivity target;

    public SignInEventListActivity_ViewBinding(SignInEventListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SignInEventListActivity_ViewBinding(SignInEventListActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", EnhanceTabLayout.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SignInEventListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.vpPager = null;
    }
}
