/*
 * Shows the photos passed in the launching intent, one per page, and lets the user delete the one
 * on screen. onCreate copies the extras into two lists, and deleteCurrent edits both at the same
 * index. The pager adapter is built over mPhotoList and is notified after each removal. Every exit
 * goes through finishWithResult, which returns the lists as they stand: the back arrow, the back
 * key, or deleting the last photo.
 */
package com.calnovio.android.view.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calnovio.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选照片的预览，可删除当前照片。
 * 传入："list" 照片列表(ArrayList&lt;PhotoModel&gt;)，可选 "listId" 与照片一一对应的 id 列表(ArrayList&lt;String&gt;)。
 * 返回时（删除完或返回键）以 RESULT_OK 带回剩下的 "list" 和 "listId"；照片删完时直接返回。
 */
public class PreviewWithDeleteActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private TextView mTitleTextView;
    private ArrayList<PhotoModel> mPhotoList;
    private ArrayList<String> mPhotoIdList;
    private PreviewPhotoPagerAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        List<PhotoModel> list = (List<PhotoModel>) getIntent().getSerializableExtra("list");
        // Copied into a new list so removals here do not touch the list read from the intent; a
        // missing extra becomes an empty list rather than null.
        mPhotoList = list == null ? new ArrayList<PhotoModel>() : new ArrayList<>(list);
        List<String> idList = (List<String>) getIntent().getSerializableExtra("listId");
        // The id list is optional and may be shorter than the photo list, for example empty when
        // no ids were sent.
        mPhotoIdList = idList == null ? new ArrayList<String>() : new ArrayList<>(idList);
        // With nothing to show, the activity returns at once, before any view is looked up, so the
        // empty lists go back as the result.
        if (mPhotoList.isEmpty()) {
            finishWithResult();
            return;
        }

        mViewPager = (ViewPager) findViewById(R.id.vp_preview);
        mAdapter = new PreviewPhotoPagerAdapter(this, mPhotoList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        // The shared preview layout has a select checkbox and a commit button; here the checkbox
        // is hidden and the commit button becomes the delete button.
        findViewById(R.id.cb_select_photo).setVisibility(View.GONE);
        Button deleteButton = (Button) findViewById(R.id.commit);
        deleteButton.setText("删除");
        deleteButton.setOnClickListener(v -> deleteCurrent());
        findViewById(R.id.iv_back).setOnClickListener(v -> finishWithResult());
        updateTitleView();
    }

    /**
     * 删除当前页的照片（及对应的 id），删完后返回
     */
    private void deleteCurrent() {
        int position = mViewPager.getCurrentItem();
        mPhotoList.remove(position);
        // An id is removed only where one exists at this index: with 3 photos and no ids, deleting
        // page 1 leaves 2 photos and the id list still empty.
        if (position < mPhotoIdList.size()) {
            mPhotoIdList.remove(position);
        }
        if (mPhotoList.isEmpty()) {
            finishWithResult();
            return;
        }
        mAdapter.notifyDataSetChanged();
        // Keeps the same index, which now holds the next photo, unless the last page was deleted:
        // deleting page 2 of 3 leaves 2 photos, and min(2, 1) moves to page 1.
        mViewPager.setCurrentItem(Math.min(position, mPhotoList.size() - 1), false);
        // Called directly because moving to the index already shown does not fire onPageSelected,
        // and the total has changed either way.
        updateTitleView();
    }

    private void updateTitleView() {
        // The format string gets a 1-based page number and the total, so the second of five photos
        // passes 2 and 5.
        mTitleTextView.setText(getString(R.string.action_preview_text, mViewPager.getCurrentItem() + 1, mPhotoList.size()));
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("list", mPhotoList);
        intent.putExtra("listId", mPhotoIdList);
        // RESULT_OK is set even when nothing was deleted, so the caller always receives the lists.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that a result is set before finishing.
        finishWithResult();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitleView();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
