/*
 * Shows four group categories as tabs over a ViewPager, with one SquareClassifyFragment per
 * category. getDataList fetches the category list once. When at least four categories arrive,
 * initFragmentList gives each of the first four fragments its type_id under the key "data" and
 * labels the four tabs with the matching type_name. A tab tap moves the pager, and onPageSelected
 * then highlights the matching tab, so both paths end in setSelectLayout. Categories beyond the
 * fourth are not shown.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.discovery.SquareClassifyFragment;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.SquareTypeBean;
import com.calnovio.android.view.UnderLineTextView;

import java.util.ArrayList;
import java.util.List;

public class SquareClassifyActivity extends BaseAppActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.layout_classify_featured)
    UnderLineTextView mLayoutClassifyFeatured;
    @BindView(R.id.layout_classify_commerce)
    UnderLineTextView mLayoutClassifyCommerce;
    @BindView(R.id.layout_classify_life)
    UnderLineTextView mLayoutClassifyLife;
    @BindView(R.id.layout_classify_interest)
    UnderLineTextView mLayoutClassifyInterest;

    @BindView(R.id.square_viewpager)
    ViewPager mViewPager;

    /**
     * Null until four categories have loaded; the pager has no adapter before then.
     */
    private MyPageAdapter mAdapter;
    /**
     * initData sets this to an empty list before the request. After a null result, the size check
     * therefore reads an empty list rather than null.
     */
    private List<SquareTypeBean> mSquareTypeBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_square_classify;
    }

    @Override
    protected void initEventAndData() {
        initData();
        initToolbar();
    }

    private void initData() {
        mSquareTypeBean = new ArrayList<>();
        getDataList();
    }

    private void initToolbar() {
        setupToolbar("小组分类", true);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }


    private void getDataList() {
        showProgressDialog();
        GroupManager.newInstance().getTypeTop(new IBaseRequestCallback<List<SquareTypeBean>>() {
            @Override
            public void onRequestSuccess(List<SquareTypeBean> result) {
                dismissProgressDialog();
                // A null result keeps the previous list.
                if (result != null) {
                    mSquareTypeBean = result;
                }
                // initFragmentList needs at least four types, or get(0..3) throws, so it is
                // skipped after a null or short result.
                if (mSquareTypeBean.size() >= 4) {
                    initFragmentList();
                }
            }

            @Override
            public void onRequestError(int errorCode, String desc) {
                // On failure no tabs or pages are set up, and this class makes no retry.
                dismissProgressDialog();
                showToast(desc);
            }
        });
    }


    /**
     * 设置Fragment页面及Adapter
     */
    private void initFragmentList() {
        // Fragment i receives mSquareTypeBean.get(i).type_id, so page positions 0 to 3 line up
        // with the tabs labelled from the same indexes below.
        List<Fragment> fragments = new ArrayList<>();
        SquareClassifyFragment squareClassifyFragment1 = new SquareClassifyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("data", mSquareTypeBean.get(0).type_id);
        squareClassifyFragment1.setArguments(bundle1);

        SquareClassifyFragment squareClassifyFragment2 = new SquareClassifyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("data", mSquareTypeBean.get(1).type_id);
        squareClassifyFragment2.setArguments(bundle2);

        SquareClassifyFragment squareClassifyFragment3 = new SquareClassifyFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("data", mSquareTypeBean.get(2).type_id);
        squareClassifyFragment3.setArguments(bundle3);

        SquareClassifyFragment squareClassifyFragment4 = new SquareClassifyFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putString("data", mSquareTypeBean.get(3).type_id);
        squareClassifyFragment4.setArguments(bundle4);
        fragments.add(squareClassifyFragment1);
        fragments.add(squareClassifyFragment2);
        fragments.add(squareClassifyFragment3);
        fragments.add(squareClassifyFragment4);
        // The adapter is handed these prebuilt instances; getItem returns them rather than
        // creating new fragments.
        mAdapter = new MyPageAdapter(getSupportFragmentManager(), fragments);

        mLayoutClassifyFeatured.setTextContent(mSquareTypeBean.get(0).type_name);
        mLayoutClassifyCommerce.setTextContent(mSquareTypeBean.get(1).type_name);
        mLayoutClassifyLife.setTextContent(mSquareTypeBean.get(2).type_name);
        mLayoutClassifyInterest.setTextContent(mSquareTypeBean.get(3).type_name);

        // The page listener is added only afterwards, so the highlight for the starting page 0 has
        // to be set by hand.
        setSelectLayout(0);
        //设置缓存页面为1
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

    }


    /**
     * 设置选中View
     *
     * @param currentItem 当前选中
     */
    private void setSelectLayout(int currentItem) {
        // Exactly one tab is selected for positions 0 to 3; any other value clears all four.
        mLayoutClassifyFeatured.setSelected(currentItem == 0);
        mLayoutClassifyCommerce.setSelected(currentItem == 1);
        mLayoutClassifyLife.setSelected(currentItem == 2);
        mLayoutClassifyInterest.setSelected(currentItem == 3);

    }


    @OnClick({R.id.layout_classify_featured, R.id.layout_classify_commerce, R.id.layout_classify_interest, R.id.layout_classify_life})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_classify_featured:
                // The current-page check skips a redundant move. The highlight changes later
                // through onPageSelected, not here.
                if (mViewPager.getCurrentItem() != 0)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.layout_classify_commerce:
                if (mViewPager.getCurrentItem() != 1)
                    mViewPager.setCurrentItem(1);
                break;
            case R.id.layout_classify_life:
                if (mViewPager.getCurrentItem() != 2)
                    mViewPager.setCurrentItem(2);
                break;
            case R.id.layout_classify_interest:
                if (mViewPager.getCurrentItem() != 3)
                    mViewPager.setCurrentItem(3);
                break;
        }

    }

    @Override
    public void onPageSelected(int position) {
        setSelectLayout(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Serves the prebuilt fragment list to the pager. FragmentStatePagerAdapter may destroy pages
     * that leave the offscreen window, saving their state, and calls getItem again when they
     * return.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> dataList;

        MyPageAdapter(FragmentManager fm, List<Fragment> dataList) {
            super(fm);
            this.dataList = dataList;
        }

        @Override
        public Fragment getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    }


}
