/*
 * Pages through the shared selected-photo list so the user can untick photos before confirming. A
 * tick changes only that model's selected flag and a running count shown on the submit button.
 * submitData prunes the unticked photos from the list on a multi-select submit, on the back arrow
 * and on the Back key. Every exit sets RESULT_OK, and back exits add a "back" extra. In single
 * mode the checkbox is hidden and submit finishes without pruning.
 */
package com.calnovio.android.view.photoselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnovio.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片预览的列表，和已选中的列表通用，此时参数的List<Photo> 为已选择的List
 * 选择完毕返回给具体是哪个请求发送者
 */
public class PreviewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private ViewPager mViewPager;
    private PhotoModel mPhotoModel;
    /**
     * Same object as PhotoSelect's static list, so pruning here changes it for every holder.
     */
    private List<PhotoModel> mSelectedPhotoList;
    private PreviewPhotoPagerAdapter mAdapter;
    private CheckBox mSelectPhotoCheckBox;
    private Button mSubmitButton;
    private TextView mTitleTextView;
    private boolean isSingleSelecet;
    private int tempValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        PhotoSelect.getInstance();
        mSelectedPhotoList = PhotoSelect.getSelectedPhotoList();
        // Nothing to preview, so the screen closes at once; the return skips all view setup.
        if (mSelectedPhotoList == null || mSelectedPhotoList.size() == 0) {
            finish();
            return;
        }

        // The "single" extra defaults to false, i.e. multi-select mode.
        isSingleSelecet = getIntent().getBooleanExtra("single", false);
        mViewPager = (ViewPager) findViewById(R.id.vp_preview);
        mAdapter = new PreviewPhotoPagerAdapter(this, mSelectedPhotoList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mSubmitButton = (Button) findViewById(R.id.commit);

        // The pager is still on page 0 here, so this is the first photo.
        mPhotoModel = mSelectedPhotoList.get(mViewPager.getCurrentItem());
        mSelectPhotoCheckBox = (CheckBox) findViewById(R.id.cb_select_photo);
        mSelectPhotoCheckBox.setChecked(mPhotoModel.isPhotoSelected());


        mSubmitButton.setOnClickListener(this);
        mSelectPhotoCheckBox.setOnClickListener(this);
        // Starts at the list size and moves by one per checkbox tap: with 5 photos, unticking two
        // shows 3.
        tempValue = mSelectedPhotoList.size();
        mTitleTextView = (TextView) findViewById(R.id.tv_title);
        if (isSingleSelecet) {
            mSubmitButton.setText("完成");
            mSelectPhotoCheckBox.setVisibility(View.GONE);
        } else {
            updateDoneText(mSelectedPhotoList.size());
        }
        updateTitleView();

        //后退
        this.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // The checkbox mirrors the flag of the photo now shown.
        mPhotoModel = mSelectedPhotoList.get(position);
        mSelectPhotoCheckBox.setChecked(mPhotoModel.isPhotoSelected());
        updateTitleView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                if (!isSingleSelecet) {
                    submitData();
                }
                // No extra is set, so the caller sees no "back" flag on a submit.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_back:
                submitData();
                Intent intent = new Intent();
                intent.putExtra("back", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.cb_select_photo:
                boolean isSelected = mSelectPhotoCheckBox.isChecked();
                mPhotoModel.setPhotoSelected(isSelected);
                // Only the counter moves; the list keeps unticked photos until submitData runs.
                if (mPhotoModel.isPhotoSelected()) {
                    tempValue += 1;

                } else {
                    tempValue -= 1;

                }
                updateDoneText(tempValue);

                break;
        }
    }

    private void updateDoneText(int selectedPhotoSize) {

        // With nothing ticked, the button is disabled so an empty selection cannot be submitted.
        if (selectedPhotoSize <= 0) {
            mSubmitButton.setText(R.string.mis_action_done);
            mSubmitButton.setEnabled(false);
        } else {
            mSubmitButton.setEnabled(true);
            // The format takes the done label, the current count and the configured cap.
            mSubmitButton.setText(getString(R.string.mis_action_button_string,
                    getString(R.string.mis_action_done),
                    selectedPhotoSize,
                    PhotoSelect.getInstance().getmDefaultFunctionConfig().getMaxSelectSize()));
        }
    }

    private void updateTitleView() {
        // Shows the page number counted from 1 and the list size, which stays fixed while this
        // screen is open.
        mTitleTextView.setText(getString(R.string.action_preview_text,
                (mViewPager.getCurrentItem() + 1), mSelectedPhotoList.size()));
    }

    /**
     * 提交数据，移除未选中的照片
     */
    private void submitData() {

        List<PhotoModel> temp = new ArrayList<>();
        for (int i = 0; i < mSelectedPhotoList.size(); i++) {
            // Unticked photos are collected first and removed afterwards, so the list is not
            // shrunk while it is indexed. removeAll matches by photo path, so every entry with
            // that path goes.
            if (mSelectedPhotoList.get(i).isPhotoSelected() == false) {
                temp.add(mSelectedPhotoList.get(i));
            }
        }
        mSelectedPhotoList.removeAll(temp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acts on the first press only, ignoring repeats while the key is held.
            if (event.getRepeatCount() == 0) {
                submitData();
                Intent intent = new Intent();
                intent.putExtra("back", true);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        }

        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
