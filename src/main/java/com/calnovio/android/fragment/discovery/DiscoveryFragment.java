/*
 * Fragment of five tappable rows, each opening one activity. getLayout names the layout.
 * initEventAndData then registers this fragment as the click listener of every row found in
 * rootView, and onClick maps the tapped view's id to the activity handed to gotoActivity.
 */
package com.calnovio.android.fragment.discovery;

import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.GroupListActivity;
import com.calnovio.android.activity.discovery.SquareActivity;
import com.calnovio.android.activity.discovery.TalkCategoryActivity;
import com.calnovio.android.activity.discovery.VoteActivity;
import com.calnovio.android.fragment.BaseFragment;

/**
 * 发现 tab: entries to the screens that name the discovery page as theirs: 广场 (SquareActivity,
 * "发现页面 广场adapter"), 闲聊 (TalkCategoryActivity, "发现-闲聊") and 群组 (GroupListActivity,
 * "发现界面->群组页面"); and 海归圈 (CircleActivity) and 趣投票 (VoteActivity).
 */
public class DiscoveryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Takes no arguments, so the fragment carries no Bundle state to restore.
     */
    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_discovery;
    }

    @Override
    protected void initEventAndData() {
        // rootView must contain all five ids, because findViewById returns null for a missing one
        // and the setOnClickListener call would then throw.
        rootView.findViewById(R.id.layout_square).setOnClickListener(this);
        rootView.findViewById(R.id.layout_talk).setOnClickListener(this);
        rootView.findViewById(R.id.layout_group).setOnClickListener(this);
        rootView.findViewById(R.id.layout_circle).setOnClickListener(this);
        rootView.findViewById(R.id.layout_vote).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id without a case does nothing; a new row needs both its registration above and a
        // case here.
        switch (v.getId()) {
            case R.id.layout_square:
                gotoActivity(SquareActivity.class);
                break;
            case R.id.layout_talk:
                gotoActivity(TalkCategoryActivity.class);
                break;
            case R.id.layout_group:
                gotoActivity(GroupListActivity.class);
                break;
            case R.id.layout_circle:
                gotoActivity(CircleActivity.class);
                break;
            case R.id.layout_vote:
                gotoActivity(VoteActivity.class);
                break;
        }
    }
}
