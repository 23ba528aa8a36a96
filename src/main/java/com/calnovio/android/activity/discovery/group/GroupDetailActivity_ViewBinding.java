/*
 * Connects GroupDetailActivity's view fields and click handler to a layout. The constructor looks
 * up each required view by id in the given root and assigns it to the activity's field. For
 * clickable views it also installs a debouncing listener that forwards to the activity's doClick.
 * It keeps its own reference to each clicked view, so unbind can detach the listeners after the
 * activity fields are cleared. unbind must run only once; a second call throws.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PileLayout;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private GroupDetailActivity target;

    /**
     * References kept only so unbind can remove click listeners; there is one for each of the ten
     * views that get a listener.
     */
    private View clickTitleView;
    private View clickGroupNameView;
    private View clickGroupTeamView;
    private View clickGroupContentView;
    private View clickGroupEditView;
    private View clickDetailSendView;
    private View clickFriendsView;
    private View clickSearchLayoutView;
    private View clickSendTalkView;
    private View clickGroupMoreView;

    @UiThread
    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description when the id is missing from the
        // layout or the view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        // A view that is both a field and a click target is found once and then cast, so its
        // description names both the field and doClick.
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'mTxtTitle' and method 'doClick'");
        target.mTxtTitle = Utils.castView(view, R.id.toolbar_title, "field 'mTxtTitle'", TextView.class);
        clickTitleView = view;
        // DebouncingOnClickListener drops clicks that come right after one it has just handled, so
        // a quick double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mImgGroupHead = Utils.findRequiredViewAsType(source, R.id.img_group_head, "field 'mImgGroupHead'", NetworkImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_group_name, "field 'mTxtGroupName' and method 'doClick'");
        target.mTxtGroupName = Utils.castView(view, R.id.txt_group_name, "field 'mTxtGroupName'", TextView.class);
        clickGroupNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_group_team, "field 'mTxtGroupTeamNum' and method 'doClick'");
        target.mTxtGroupTeamNum = Utils.castView(view, R.id.txt_group_team, "field 'mTxtGroupTeamNum'", TextView.class);
        clickGroupTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_group_content, "field 'mTxtGroupTeamContent' and method 'doClick'");
        target.mTxtGroupTeamContent = Utils.castView(view, R.id.txt_group_content, "field 'mTxtGroupTeamContent'", TextView.class);
        clickGroupContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_group_edit, "field 'mTxtGroupEdit' and method 'doClick'");
        target.mTxtGroupEdit = Utils.castView(view, R.id.txt_group_edit, "field 'mTxtGroupEdit'", TextView.class);
        clickGroupEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mImgGroupFlag = Utils.findRequiredViewAsType(source, R.id.img_group_flag, "field 'mImgGroupFlag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_group_detail_send, "field 'mTxtDetailSend' and method 'doClick'");
        target.mTxtDetailSend = Utils.castView(view, R.id.txt_group_detail_send, "field 'mTxtDetailSend'", TextView.class);
        clickDetailSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group_friends, "field 'mLayoutGroupFriends' and method 'doClick'");
        target.mLayoutGroupFriends = Utils.castView(view, R.id.layout_group_friends, "field 'mLayoutGroupFriends'", PileLayout.class);
        clickFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mTxtGroupAddSuccess = Utils.findRequiredViewAsType(source, R.id.txt_group_add_success, "field 'mTxtGroupAddSuccess'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'doClick'");
        target.mSearchLayout = Utils.castView(view, R.id.search_layout, "field 'mSearchLayout'", RelativeLayout.class);
        clickSearchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_post_talk, "field 'mImgSendTalk' and method 'doClick'");
        target.mImgSendTalk = Utils.castView(view, R.id.iv_post_talk, "field 'mImgSendTalk'", ImageView.class);
        clickSendTalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.mTxtGroupTips = Utils.findRequiredViewAsType(source, R.id.txt_group_tips, "field 'mTxtGroupTips'", TextView.class);
        // iv_group_more has no field in the activity, only the click handler, so only the listener
        // reference is kept for it.
        view = Utils.findRequiredView(source, R.id.iv_group_more, "method 'doClick'");
        clickGroupMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tabLayout = null;
        target.mTxtTitle = null;
        target.mAppBarLayout = null;
        target.mImgGroupHead = null;
        target.mTxtGroupName = null;
        target.mTxtGroupTeamNum = null;
        target.mTxtGroupTeamContent = null;
        target.mTxtGroupEdit = null;
        target.mImgGroupFlag = null;
        target.mTxtDetailSend = null;
        target.mLayoutGroupFriends = null;
        target.mTxtGroupAddSuccess = null;
        target.mSearchLayout = null;
        target.mImgSendTalk = null;
        target.mTxtGroupTips = null;

        // Listeners are removed through the kept references because the activity fields are
        // already null; iv_group_more never had a field at all.
        clickTitleView.setOnClickListener(null);
        clickTitleView = null;
        clickGroupNameView.setOnClickListener(null);
        clickGroupNameView = null;
        clickGroupTeamView.setOnClickListener(null);
        clickGroupTeamView = null;
        clickGroupContentView.setOnClickListener(null);
        clickGroupContentView = null;
        clickGroupEditView.setOnClickListener(null);
        clickGroupEditView = null;
        clickDetailSendView.setOnClickListener(null);
        clickDetailSendView = null;
        clickFriendsView.setOnClickListener(null);
        clickFriendsView = null;
        clickSearchLayoutView.setOnClickListener(null);
        clickSearchLayoutView = null;
        clickSendTalkView.setOnClickListener(null);
        clickSendTalkView = null;
        clickGroupMoreView.setOnClickListener(null);
        clickGroupMoreView = null;
    }
}
