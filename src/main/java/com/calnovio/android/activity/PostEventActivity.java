/*
 * Runs a five-page event posting wizard in a NoScrollViewpager: four input step fragments followed
 * by a preview fragment. curPage is the shared page index. nextBtn checks the current step through
 * checkInfo and copies its values into the shared Event before moving forward, while the previous
 * button, the toolbar icon and the back key each step back. The pager adapter swaps the step
 * fields for the fragment instances actually attached, so reads reach the fragment on screen. A
 * city choice goes out through gotoSeclectCity and comes back through onActivityResult into step
 * three, and the getters expose the collected data.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.SelectEventCityActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.fragment.PostEventStepFourFragment;
import com.calnovio.android.fragment.PostEventStepOneFragment;
import com.calnovio.android.fragment.PostEventStepThreeFragment;
import com.calnovio.android.fragment.PostEventStepTwoFragment;
import com.calnovio.android.fragment.PreviewEventFragment;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Event;
import com.calnovio.android.view.NoScrollViewpager;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class PostEventActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * These instances are created here but replaced in MyPageAdapter.instantiateItem by whatever
     * instance the FragmentManager actually shows, so nextBtn reads the live fragment's input.
     */
    private BaseFragment step1 = new PostEventStepOneFragment();
    private BaseFragment step2 = new PostEventStepTwoFragment();
    private BaseFragment step3 = new PostEventStepThreeFragment();
    private BaseFragment step4 = new PostEventStepFourFragment();

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_pre)
    TextView tvPre;

    @BindView(R.id.post_event_viewpager)
    NoScrollViewpager postEventViewpager;
    @BindView(R.id.bottom_layout)
    RelativeLayout layoutNextPre;
    /**
     * Index of the page on screen, from 0 to 4: pages 0 to 3 are the input steps and 4 is the
     * preview. Every navigation method reads and updates it.
     */
    private int curPage = 0;
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    private City mCity;
    private City district;

    /**
     * Filled in one step at a time by nextBtn and handed out through getEvent.
     */
    private Event event = new Event();

    @Override
    protected int getLayout() {
        return R.layout.activity_postevent;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("发布活动");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(this);

        // The order of this list fixes the page indices that curPage, nextBtn and instantiateItem
        // all depend on.
        List<BaseFragment> views = new ArrayList<>();
        views.add(step1);
        views.add(step2);
        views.add(step3);
        views.add(step4);
        views.add(new PreviewEventFragment());

        FragmentManager fm = getSupportFragmentManager();
        MyPageAdapter myPageAdapter = new MyPageAdapter(fm, views);
        postEventViewpager.setAdapter(myPageAdapter);
        postEventViewpager.setCurrentItem(curPage);
        // Page 0 has no earlier step, so the previous button starts hidden.
        tvPre.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_next)
    public void nextBtn() {
        // At page 4 the button does nothing. On pages 0 to 3, the step must pass its checkInfo
        // before its values are copied into event and the pager moves on.
        if (curPage < 4) {
            if (curPage == 0) {
                if (!step1.checkInfo()) {
                    return;
                } else if (step1 instanceof PostEventStepOneFragment) {
                    event.setCover(((PostEventStepOneFragment)step1).getPhotoInfo().getPhotoPath());
                }
            } else if (curPage == 1) {
                if (!step2.checkInfo()) {
                    return;
                } else if (step2 instanceof PostEventStepTwoFragment) {
                    event.setType(((PostEventStepTwoFragment) step2).getEventType());
                    event.setTitle(((PostEventStepTwoFragment) step2).getTitle());
                    event.setContact(((PostEventStepTwoFragment) step2).getPeople());
                    event.setMobile(((PostEventStepTwoFragment) step2).getPhone());
                }
            } else if (curPage == 2) {
                if (!step3.checkInfo()) {
                    return;
                } else if (step3 instanceof PostEventStepThreeFragment) {
                    event.setAddress(((PostEventStepThreeFragment) step3).getPlace());
                    event.setPeople(((PostEventStepThreeFragment) step3).getMaxPeople());
                    event.setCost(String.valueOf(((PostEventStepThreeFragment) step3).getPrice()));
                    // The boolean from getYouji is stored as an int flag: true becomes 1 and false
                    // becomes 0.
                    event.setIs_post(((PostEventStepThreeFragment) step3).getYouji() ? 1 : 0);
                }
            } else if (curPage == 3) {
                if (!step4.checkInfo()) {
                    return;
                } else if (step4 instanceof PostEventStepFourFragment) {
                    // Times are stored as whole seconds in strings; for example, a start time of
                    // 1500000000123 ms becomes "1500000000".
                    event.setStime(((PostEventStepFourFragment) step4).getmStartTime().getTime() / 1000 + "");
                    event.setEtime(((PostEventStepFourFragment) step4).getmStopTime().getTime() / 1000 + "");
                    event.setCftime(((PostEventStepFourFragment) step4).getmCutOffTime().getTime() / 1000 + "");
                    event.setContent(((PostEventStepFourFragment) step4).getContent());
                }
            }
            // Reached only after the current step has passed its check. Leaving page 3 lands on
            // the preview, where the whole next/previous bar is hidden.
            curPage++;
            postEventViewpager.setCurrentItem(curPage);
            tvPre.setVisibility(View.VISIBLE);
            if (curPage == 4) {
                layoutNextPre.setVisibility(View.GONE);
            }
        }
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Returns null when step1 is not a PostEventStepOneFragment.
     */
    public List<PhotoModel> getPhotoInfos() {
        if (step1 != null && step1 instanceof PostEventStepOneFragment) {
            return ((PostEventStepOneFragment)step1).getPhotoInfoList();
        }
        return null;
    }

    @OnClick(R.id.tv_pre)
    public void preBtn() {
        // Moves back one page and shows the next button again; it does not change layoutNextPre's
        // visibility.
        if (curPage > 0) {
            curPage--;
            postEventViewpager.setCurrentItem(curPage);
            tvNext.setVisibility(View.VISIBLE);
            if (curPage == 0) {
                tvPre.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the toolbar navigation icon the same way as the back key: step back one page and
     * show the button bar again, or close the screen when already on the first page.
     */
    @Override
    public void onClick(View v) {
        if (curPage != 0) {
            curPage--;
            postEventViewpager.setCurrentItem(curPage);
            layoutNextPre.setVisibility(View.VISIBLE);
            if (curPage == 0) {
                tvPre.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (curPage != 0) {
            curPage--;
            postEventViewpager.setCurrentItem(curPage);
            layoutNextPre.setVisibility(View.VISIBLE);
            if (curPage == 0){
                tvPre.setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_CITY:
                    // Without the city extra the result is ignored, and any earlier mCity and
                    // district values stay.
                    if (data == null || !data.hasExtra("SELECT_CITY")) {
                        break;
                    }
                    mCity = (City) data.getSerializableExtra("SELECT_CITY");
                    City pro = (City) data.getSerializableExtra("SELECT_PRO");
                    district = (City) data.getSerializableExtra("SELECT_DISTRICT");
                    // Both branches pass district on, so a null district reaches setCity as null.
                    if (step3 != null && step3 instanceof PostEventStepThreeFragment) {
                        if (district != null) {
                            ((PostEventStepThreeFragment) step3).setCity(pro, mCity, district);
                        } else {
                            ((PostEventStepThreeFragment) step3).setCity(pro, mCity, null);
                        }
                    }
                    break;
                // A successful result for request code 1000 closes this screen and reports
                // RESULT_OK to its caller.
                case 1000:
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }

    public City getmCity() {
        return mCity;
    }

    public City getDistrice() {
        return district;
    }

    /**
     * Opens the city picker; its answer arrives in onActivityResult under
     * REQUEST_CODE_SELECT_CITY.
     */
    public void gotoSeclectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
    }

    /**
     * Pager adapter over the fixed list of five fragments.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> datas;

        public MyPageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            datas = list;
        }

        @Override
        public Fragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored from saved state instead of the list
            // entry. Storing it in datas and in the step fields keeps later getItem and nextBtn
            // calls pointing at the instance on screen.
            BaseFragment f = (BaseFragment) super.instantiateItem(container, position);
            datas.set(position, f);
            if (position == 0) {
                step1 = f;
            } else if (position == 1) {
                step2 = f;
            } else if (position == 2) {
                step3 = f;
            } else if (position == 3) {
                step4 = f;
            }
            return f;
        }

    }
}
