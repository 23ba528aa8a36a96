/*
 * Hosts two tabs, "推荐" and "附近", whose pages come from HomeFragmentAdapter in a ViewPager. The
 * tabs and the pager are kept in step both ways: the page change listener moves the tab, and the
 * tab listener moves the pager and swaps the title search icon. doClick handles the two title
 * buttons wired up by the binding class. The search button opens a pop-up menu on the first page
 * only, and the invite button opens the invite screen for a logged-in user.
 */
package com.calnovio.android.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.ShareInviteNewActivity;
import com.calnovio.android.adapter.personal.HomeFragmentAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.EnhanceTabLayout;
import com.calnovio.android.view.PopEventMenu;

public class HomeFragment extends BaseFragment{

    ViewPager mViewPager;
    EnhanceTabLayout mTabLayout;
    ImageView mImgTitleSearch;

    /**
     * The order sets the tab positions: index 0 is the page with the ic_home_sed icon, and it is
     * the only page where the search menu can open.
     */
    private String[] listTitle = {"推荐", "附近"};

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        for (String title : listTitle) {
            mTabLayout.addTab(title);
        }
        HomeFragmentAdapter homeFragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager(), listTitle);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(homeFragmentAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * As a field initialiser, the listener already exists when the fragment is built, before
     * initEventAndData registers it.
     */
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
            // Page 0 shows ic_home_sed, and any other page shows icon_nearby_search.
            mImgTitleSearch.setImageDrawable(ContextCompat.getDrawable(getActivity(), tab.getPosition() == 0 ? R.drawable.ic_home_sed : R.drawable.icon_nearby_search));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }
    };

    public void doClick(View view) {
        switch (view.getId()) {
            //搜索按钮
            case R.id.nearby_title_search:
                // The menu is anchored to the window's top end. x is a dip2px(10) margin from the
                // end edge, and y is the button's top plus its height plus dip2px(5), so the menu
                // opens just under the button. For example, a button at y 60 px that is 48 px
                // high, with a 15 px gap, puts the menu top at 123.
                if (mViewPager.getCurrentItem() == 0) {
                    PopEventMenu popEventMenu = new PopEventMenu(getActivity());
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    popEventMenu.showAtLocation(view, Gravity.END | Gravity.TOP,
                            AndroidUtils.dip2px(getActivity(), 10), location[1] + view.getHeight() + AndroidUtils.dip2px(getActivity(), 5));
                }
                break;
            case R.id.nearby_title_invite:
                // Only a logged-in user gets the event logged and the invite screen opened.
                if (DialogUtils.checkUserLogin(getContext())) {
                    UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.yq_share_mainbtn);
                    gotoActivity(ShareInviteNewActivity.class);
                    // Uses activity_open for the incoming screen and no animation for the outgoing
                    // one; the call has to follow the launch to apply to it.
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                }
                break;
            default:
                break;
        }
    }
}
