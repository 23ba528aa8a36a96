package com.calnovio.android.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.MessageListActivity;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.network.common.MessageCountData;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tab host with three circle lists in a ViewPager. Index 0, 1, 2 means new, follow, hot in views,
 * setTitle, onPageSelected and the click handlers, so all must change together.
 */
public class CircleTabFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.circle_new)
    TextView circleNew;
    @BindView(R.id.circle_hot)
    TextView circleHot;
    @BindView(R.id.circle_viewpager)
    ViewPager circleViewpager;
    @BindView(R.id.circle_mynoctify)
    TextView circleMynotif;
    @BindView(R.id.circle_new_msg_count)
    TextView mCircleNewMsgCountText;

    private MyPageAdapter myPageAdapter;
    private ArrayList<Fragment> views;
    private CircleNewFragment circleNearbyFragemt;
    private CircleFollowFragment circleFollowFragment;
    private CircleHotFragment circleHotFragemt;
    private BaseFragment curFragment;


    private FragmentManager fm;

    /**
     * Refreshes the unread badge when a local broadcast with this action arrives.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_NEW_MESSAGE_COUNT".equals(intent.getAction())) {
                resetNewMsgCountView();
            }
        }
    };

    /**
     * Shows the count of an entry with aid 2 and num above 0. If several match, the last one's
     * text stays. The badge is hidden when none match or the cache is empty. Nothing happens while
     * detached.
     */
    private void resetNewMsgCountView() {
        if (getActivity() != null) {
            ArrayList<MessageCountData> newMessages = PreferencesUtil.loadObjects(getActivity(), "SHARE_NEW_MESSAGE_COUNT_DATA");
            if (newMessages != null && !newMessages.isEmpty()) {
                boolean hasCircleMessage = false;
                for (MessageCountData data : newMessages) {
                    if (data.getAid() == 2 && data.getNum() > 0) {
                        mCircleNewMsgCountText.setText(data.getNum() + "条新消息");
                        hasCircleMessage = true;
                    }
                }
                mCircleNewMsgCountText.setVisibility(hasCircleMessage ? View.VISIBLE : View.GONE);
            } else {
                mCircleNewMsgCountText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fm = getChildFragmentManager();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initEventAndData() {
        // Keeps one page on each side alive.
        circleViewpager.setOffscreenPageLimit(1);
        views = new ArrayList<>();
        circleNearbyFragemt = new CircleNewFragment();
        circleHotFragemt = new CircleHotFragment();
        circleFollowFragment = new CircleFollowFragment();
        // Matches setCurrentItem(0) below; refesh targets this fragment until another page is
        // selected.
        curFragment = circleNearbyFragemt;
        views.add(circleNearbyFragemt);
        views.add(circleFollowFragment);
        views.add(circleHotFragemt);


        myPageAdapter = new MyPageAdapter(fm, views);
        circleViewpager.setAdapter(myPageAdapter);
        circleViewpager.setOnPageChangeListener(this);
        circleViewpager.setCurrentItem(0);
        setTitle(0);

        // Registered on every view creation and undone in onDestroyView, so each view pass holds
        // one registration.
        IntentFilter intentFilter = new IntentFilter("ACTION_NEW_MESSAGE_COUNT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
        setupToolbar();
        // The badge is rebuilt from the cache each time the view is attached, not only on
        // broadcasts.
        resetNewMsgCountView();
        mTitleTextView.setText(R.string.bar_title_circle);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the host activity.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * Highlights the tab for the index. Any value other than 0, 1 or 2 leaves the colors
     * unchanged.
     */
    private void setTitle(int titleindex) {
        switch (titleindex) {
            case 0: {

                circleNew.setTextColor(getResources().getColor(R.color.tabTextSelected));
                circleMynotif.setTextColor(getResources().getColor(R.color.tabTextNormal));
                circleHot.setTextColor(getResources().getColor(R.color.tabTextNormal));
                break;
            }
            case 1: {

                circleMynotif.setTextColor(getResources().getColor(R.color.tabTextSelected));
                circleHot.setTextColor(getResources().getColor(R.color.tabTextNormal));
                circleNew.setTextColor(getResources().getColor(R.color.tabTextNormal));
                break;
            }
            case 2: {

                circleHot.setTextColor(getResources().getColor(R.color.tabTextSelected));
                circleNew.setTextColor(getResources().getColor(R.color.tabTextNormal));
                circleMynotif.setTextColor(getResources().getColor(R.color.tabTextNormal));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Opens the message list for id 2, then drops the first cached entry with aid 2, so the badge
     * stays hidden until a new count arrives.
     */
    @OnClick(R.id.circle_new_msg_count)
    public void jumpToMsgList() {
        MessageListActivity.startActivity(getActivity(), 2);
        mCircleNewMsgCountText.setVisibility(View.GONE);
        //删掉缓存
        ArrayList<MessageCountData> newMessages = PreferencesUtil.loadObjects(getActivity(), "SHARE_NEW_MESSAGE_COUNT_DATA");
        if (newMessages != null && !newMessages.isEmpty()) {
            for (Iterator<MessageCountData> iterator = newMessages.iterator(); iterator.hasNext(); ) {
                MessageCountData data = iterator.next();
                if (data.getAid() == 2) {
                    iterator.remove();
                    break;
                }
            }
            // Saved only when the cache held entries; an empty or missing cache is left as it is.
            PreferencesUtil.saveObjects(getActivity(), "SHARE_NEW_MESSAGE_COUNT_DATA", newMessages);
        }
    }

    @OnClick(R.id.circle_hot)
    public void clickHot() {
        circleViewpager.setCurrentItem(2);
    }


    @OnClick(R.id.circle_mynoctify)
    public void clickFollow() {
        circleViewpager.setCurrentItem(1);
    }

    @OnClick(R.id.circle_new)
    public void clickNew() {
        circleViewpager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {


        // Tracks the visible list so refesh targets it; an index beyond 2 keeps the previous
        // fragment.
        switch (position) {
            case 0:
                curFragment = circleNearbyFragemt;
                break;
            case 1:
                curFragment = circleFollowFragment;
                break;
            case 2:
                curFragment = circleHotFragemt;
                break;
            default:
                break;
        }
        setTitle(position);
    }

    /**
     * Asks the visible list to auto-refresh; does nothing while no fragment is tracked.
     */
    public void refesh() {
        if (curFragment != null) {
            curFragment.resetSearch();

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the fixed fragment list by index, so list order is page order.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> datas;

        public MyPageAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.datas = list;
        }

        @Override
        public Fragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Added in code, not from a menu resource; shown in the toolbar when there is room.
        MenuItem postItem = menu.add(R.string.str_common_post);
        postItem.setIcon(R.drawable.post_event_icon);
        postItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        super.onCreateOptionsMenu(menu, inflater);

    }

    /**
     * Every menu click runs the login check, then the CretDialog step. Only after both complete
     * does it open PostCircleActivity for a result, and only when the host is a BaseAppActivity.
     * Returns the base class's result.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 检查登陆
        LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                CretDialog.builder(getActivity()).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        if (getActivity() instanceof BaseAppActivity) {
                            ((BaseAppActivity) getActivity())
                                    .gotoActivityForResult(CircleActivity.REQUEST_CODE_POST_CIRCLE,
                                            PostCircleActivity.class);
                        }
                    }
                }).build();
            }
        }).build();

        return super.onMenuItemClick(item);
    }


}
