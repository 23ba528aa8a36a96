/*
 * Full-screen pager that shows a list of image paths, or a single path, starting at a chosen index
 * with a "current/total" counter. The static launchers pack the list or path, start index,
 * placeholder image and counting flag into the Intent, and onCreate reads them back to build the
 * adapter. A page listener refreshes the counter and, when counting is on, tallies page
 * selections. finish then hands that tally back to the caller that started the activity for a
 * result.
 */
package com.solririx.common.library.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solririx.common.library.R;

import java.util.ArrayList;

public class ImageViewerActivity extends AppCompatActivity {
    public static final String KEY_PIC_LIST    = "PIC_LIST";
    public static final String KEY_PIC_PATH    = "PIC_PATH";
    public static final String KEY_INDEX       = "INDEX";
    public static final String KEY_NEED_VISITED= "NEED_VISITED";
    public static final String KEY_DEFAULT_IMAGE = "DEFAULT_IMAGE";

    CatchViewPager mImageViewerViewpager;
    ImageViewerPagerAdapter mPagerAdapter;
    private TextView     mTxtTitle;

    private ArrayList<String> mPicList;

    private boolean mNeedCountVisited;
    /**
     * Starts at 1 so the first page shown counts as visited; each later page selection adds one,
     * revisits included, so paging 0→1→0 returns 3.
     */
    private int     mVisitedCount = 1;

    /**
     * Starts without a request code and without counting, so no result comes back.
     */
    public static void startActivity(Context context, ArrayList<String> picList, int index, int defaultImage) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(KEY_PIC_LIST, picList);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_DEFAULT_IMAGE, defaultImage);
        context.startActivity(intent);
    }

    /**
     * The result, with "visitedCount" when counting is on, goes to the fragment under requestCode.
     */
    public static void startActivity(Fragment fragment,
                                     ArrayList<String> picList, int index, int
                                             defaultImage, boolean needCountVisited,
                                     int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ImageViewerActivity.class);
        intent.putExtra(KEY_PIC_LIST, picList);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_DEFAULT_IMAGE, defaultImage);
        intent.putExtra(KEY_NEED_VISITED, needCountVisited);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Activity activity,
            ArrayList<String> picList, int index, int
            defaultImage, boolean needCountVisited,
            int requestCode) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(KEY_PIC_LIST, picList);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_DEFAULT_IMAGE, defaultImage);
        intent.putExtra(KEY_NEED_VISITED, needCountVisited);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Single image; onCreate uses a non-empty path in place of any list.
     */
    public static void startActivity(Context context, String picPath,
            int defaultImage) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(KEY_PIC_PATH, picPath);
        intent.putExtra(KEY_DEFAULT_IMAGE, defaultImage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);

        mNeedCountVisited = getIntent().getBooleanExtra(KEY_NEED_VISITED, false);
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        String picPath = getIntent().getStringExtra(KEY_PIC_PATH);
        // A non-empty path wins; otherwise the list extra is used, and it may be null if the
        // caller gave none.
        if (!TextUtils.isEmpty(picPath)) {
            mPicList = new ArrayList<>();
            mPicList.add(picPath);
        } else {
            mPicList = getIntent().getStringArrayListExtra(KEY_PIC_LIST);
        }

        int defaultImage = getIntent().getIntExtra(KEY_DEFAULT_IMAGE, 0);

        mImageViewerViewpager = (CatchViewPager) findViewById(R.id.image_viewer_viewpager);
        mTxtTitle = (TextView) findViewById(R.id.tv_title);

        mPagerAdapter = new ImageViewerPagerAdapter(this, mPicList, defaultImage);
        mImageViewerViewpager.setAdapter(mPagerAdapter);
        // The start page is selected before the listener is attached, so it neither bumps
        // mVisitedCount nor updates the title; the explicit updateTitleView call below covers the
        // title.
        mImageViewerViewpager.setCurrentItem(index);

        // With zero or one image the counter is hidden, though updateTitleView still sets its
        // text.
        if (mPicList == null || mPicList.size() <= 1) {
            mTxtTitle.setVisibility(View.GONE);
        }

        updateTitleView();

        mImageViewerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTitleView();
                if (mNeedCountVisited) {
                    mVisitedCount++;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void finish() {
        if (mNeedCountVisited) {
            Intent intent = new Intent();
            intent.putExtra("visitedCount", mVisitedCount);
            // Without counting, no result is set, so a caller using a request code gets the
            // default result and no "visitedCount" extra.
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    private void updateTitleView() {
        // With no list there is no total to show, so the title keeps its layout text.
        if (mPicList == null) {
            return;
        }
        int currentIndex = mImageViewerViewpager.getCurrentItem();
        // Evaluated left to right, so currentIndex + 1 is integer addition before joining strings:
        // page index 2 of 5 shows "3/5".
        mTxtTitle.setText(currentIndex + 1 + "/" + mPicList.size());
    }

}
