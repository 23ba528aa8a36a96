/*
 * Lets the user pick a cover image and a set of carousel photos for the first step of posting an
 * event. The cover goes through GalleryFinal with a forced 600 by 300 crop and comes back through
 * onHandlerSuccess, which stores it and shows it with Glide. mSelectPhotoList feeds the grid and
 * gets a placeholder model appended by createFistPhotoModel. Tapping the placeholder opens
 * PhotoSelect, and tapping a photo opens a preview whose returned list replaces the carousel in
 * onActivityResult. checkInfo requires only the cover, and getPhotoInfoList removes a trailing
 * entry with no path before returning the list.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.ScanActivity;
import com.calnovio.android.adapter.personal.PhotoSelectAdapter;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建活动-活动封面及轮播添加
 */
public class PostEventStepOneFragment extends BaseFragment implements GalleryFinal.OnHanlderResultCallback {

    @BindView(R.id.img_post_event_bg)
    ImageView imgPostEventBg;
    @BindView(R.id.post_event_grid)
    MyGridView postEventGrid;

    /**
     * Cover chosen through GalleryFinal; stays null until onHandlerSuccess, and checkInfo fails
     * while it is null.
     */
    private PhotoInfo photoInfo;
    private PhotoSelectAdapter mAdapter;
    /**
     * Created once and reused, so later contains and remove calls look for this same object.
     */
    private PhotoModel mDefaultPhotoModel;
    /**
     * The list handed to the grid adapter; results clear and refill it rather than replacing it.
     */
    private List<PhotoModel> mSelectPhotoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.fragment_postevent_step1;
    }

    @Override
    protected void initEventAndData() {
        //添加默认添加图片位置
        createFistPhotoModel();
        mAdapter = new PhotoSelectAdapter(getContext(), mSelectPhotoList);
        postEventGrid.setAdapter(mAdapter);
        postEventGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder is recognised by the id createFistPhotoModel gives it, so the
                // two values must stay equal.
                PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                // the "add photo" placeholder carries a drawable resource id
                if (photomodel.getPhotoId() == 2130837586L) {
                    PhotoSelect.getInstance().startSelect(getContext(), new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                            // A null or empty selection leaves the list untouched.
                            if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                                // Drops the trailing placeholder first so the new photos come
                                // before it; createFistPhotoModel then appends it again.
                                removeSelectModel();
                                mSelectPhotoList.addAll(selectedPhotoList);
                                createFistPhotoModel();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }, createFunctionConfig());
                } else {
                    // The placeholder is removed so only photos reach the preview; it is re-added
                    // when the preview returns a list.
                    if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(getContext(), PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList) mSelectPhotoList);
                    // 905 is the code onActivityResult matches.
                    startActivityForResult(intent, 905);
                }
            }
        });
        rootView.findViewById(R.id.tv_public_event_pc)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Started from the host activity, so the result with code 1000 goes to the
                        // activity's onActivityResult, not this fragment's.
                        getActivity().startActivityForResult(new Intent(getActivity(), ScanActivity.class), 1000);
                    }
                });
    }

    /**
     * Appends the placeholder unless the list holds exactly nine entries or already contains it.
     * Example: 3 photos give 4 entries with the placeholder last, and 9 photos give no
     * placeholder.
     */
    private void createFistPhotoModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(2130837586L);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }


    /**
     * Removes the last entry only when its path is empty; earlier entries are not checked.
     */
    private void removeSelectModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            PhotoModel photoModel = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            if (TextUtils.isEmpty(photoModel.getPhotoPath())) {
                mSelectPhotoList.remove(photoModel);
            }
        }
    }

    /**
     * The limit is 10 minus the list size, which counts the placeholder when present. Example: 3
     * photos plus the placeholder allow 6 more, making 9 photos.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSize = 10;
        if (mSelectPhotoList != null) {
            maxSize = maxSize - mSelectPhotoList.size();
        }
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }


    @OnClick(R.id.img_post_event_bg)
    public void clickBg() {

        // Fully qualified because the app's own FunctionConfig is imported. Editing and cropping
        // are on with a forced 600 by 300 crop, while camera and rotation are off.
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setCropSquare(false)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropRadio(2)
                .setCropHeight(300)
                .setCropWidth(600)
                .build();

        // Request code 1 is the one onHandlerSuccess checks.
        GalleryFinal.openGallerySingle(1,
                functionConfig, PostEventStepOneFragment.this);
    }

    @Override
    protected void lazyLoad() {


    }


    /**
     * Passes with a cover alone; the carousel list may be empty.
     */
    @Override
    public boolean checkInfo() {
        boolean info = false;
        PhotoInfo photoInfo = getPhotoInfo();
        if (photoInfo == null) {
            showToast("请添加活动封面");
        } else {
            info = true;
        }
        return info;
    }

    @Override
    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Only the cover request is handled; the first result is used, and an empty list keeps the
        // previous cover.
        if (requestCode == 1) {
            if (resultList != null && resultList.size() > 0) {
                photoInfo = resultList.get(0);
                Glide.with(getActivity()).load(new File(resultList.get(0).getPhotoPath())).centerCrop().into(imgPostEventBg);
            }


        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

    }

    /**
     * Also removes a trailing empty-path entry from the shared list, so the grid loses its
     * placeholder until createFistPhotoModel runs again.
     */
    public List<PhotoModel> getPhotoInfoList() {
        removeSelectModel();
        return mSelectPhotoList;
    }

    public PhotoInfo getPhotoInfo() {
        return photoInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the whole list with the preview's result, then restores the placeholder. A
        // cancelled preview leaves the list as it was when the preview opened, without the
        // placeholder.
        if (resultCode == Activity.RESULT_OK && requestCode == 905) {
            if (data != null) {
                List<PhotoModel> photoList = (List) data.getSerializableExtra("list");
                mSelectPhotoList.clear();
                mSelectPhotoList.addAll(photoList);
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
