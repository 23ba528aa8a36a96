/*
 * Composes a circle post from text, photos, an optional address, or a shared event in place of
 * photos. mPhotoList backs the photo grid and keeps an add tile that opens the picker; the other
 * tiles open a preview that can delete photos. Both paths rebuild the list in place and notify the
 * adapter. The post menu item checks the input, uploads any photos through UploadUtil and then
 * calls CircleManager.addCircle, whose callback closes the screen with RESULT_OK.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoSelectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.util.DefaultSendImageListHandle;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.util.ArrayList;
import java.util.List;

public class PostCircleActivity extends BaseAppActivity {

    /**
     * Request code for the address picker; the preview screen uses the literal 905 instead, and
     * onActivityResult checks both.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    @Bind(R.id.post_circle_content)
    EditText mPostCircleContent;
    @Bind(R.id.post_circle_photo_grid)
    GridView mPostCirclePhotoGrid;
    @Bind(R.id.post_circle_address_text)
    TextView mPostCircleAddressText;
    @Bind(R.id.post_circle_share_box)
    CheckBox mPostCircleShareBox;

    private PhotoSelectAdapter mAdapter;

    /**
     * Address returned by SelectAddressActivity; it stays null until one is picked and is sent
     * with every post.
     */
    private String mAddressString;


    /**
     * The add tile: created once, recognised by its ic_selectd_image_add drawable id, and removed
     * or re-appended as the list changes so it sits after the real photos.
     */
    private PhotoModel mDefaultPhotoModel;
    /**
     * Shared with PhotoSelectAdapter, which is only told to redraw through notifyDataSetChanged,
     * so every change must be made in place on this same list.
     */
    private List<PhotoModel> mPhotoList = new ArrayList<PhotoModel>();

    public static final String KEY_SHARE_TYPE = "shareType";
    public static final String KEY_EVENT_ID = "eventId";
    public static final String KEY_EVENT_TITLE = "eventTitle";
    public static final String KEY_EVENT_URL = "eventCover";
    /**
     * Set only in share mode; a non-empty event id lets a post with no text and no photos pass the
     * check in onMenuItemClick.
     */
    private String mEventId;
    private String mShareType;
    @Bind(R.id.tv_event_title)
    TextView mShareTitleTextView;
    @Bind(R.id.iv_event_pic)
    NetworkImageView mShareImageVIew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_post_circle);
        ButterKnife.bind(this);

        setupToolbar();
        setupToolbar("", true);


        //显示分享事件的标题和封面
        String eventShareTitle = getIntent().getStringExtra(KEY_EVENT_TITLE);
        //分享事件时不需要展示图片选择
        if (!TextUtils.isEmpty(eventShareTitle)) {
            // In share mode the event card is shown and the grid is hidden; createFistPhotoModel
            // is not called, so mPhotoList stays empty and mAdapter stays null.
            mEventId = getIntent().getStringExtra(KEY_EVENT_ID);
            mShareType = getIntent().getStringExtra(KEY_SHARE_TYPE);
            findViewById(R.id.rl_share_layout).setVisibility(View.VISIBLE);
            mShareTitleTextView.setText(eventShareTitle);
            String eventShareCover = getIntent().getStringExtra(KEY_EVENT_URL);
            mShareImageVIew.setImageWithUrl(eventShareCover);
            mPostCirclePhotoGrid.setVisibility(View.GONE);
        } else {
            // The add tile goes into the list before the adapter is built, so the grid first shows
            // a single add tile.
            createFistPhotoModel();
            mAdapter = new PhotoSelectAdapter(this, mPhotoList);
            mPostCirclePhotoGrid.setAdapter(mAdapter);
        }


        mPostCirclePhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tiles are told apart by drawable id: the add tile carries ic_selectd_image_add,
                // and photos carry any other id.
                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                if (photomodel.getPhotoId() == R.drawable.ic_selectd_image_add) {
                    //add

                    PhotoSelect.getInstance().startSelect(PostCircleActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> photoList) {
                            if (photoList != null && photoList.size() > 0) {

                                // The tapped add tile is removed before the picks are appended and
                                // re-added afterwards, keeping it last. For example, two photos
                                // plus the tile with three new picks gives five photos; 5 is not
                                // 9, so the tile returns and the list has six entries. At exactly
                                // nine entries no tile is added.
                                mPhotoList.remove(photomodel);
                                mPhotoList.addAll(photoList);
                                if (mPhotoList.size() != 9) {
                                    createFistPhotoModel();
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }, createFunctionConfig());
                } else {
                    // The add tile is dropped so the preview receives only real photos; the list
                    // is cast to ArrayList to pass it as a Serializable extra, and the result
                    // comes back under 905.
                    if (mPhotoList.contains(mDefaultPhotoModel)) {
                        mPhotoList.remove(mDefaultPhotoModel);
                    }
                    //delete
                    Intent intent = new Intent(PostCircleActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mPhotoList);
                    startActivityForResult(intent, 905);
                }
            }
        });
    }


    /**
     * Appends the add tile at the end of mPhotoList, creating it on first use and never adding it
     * twice.
     */
    private void createFistPhotoModel() {
        if (mDefaultPhotoModel == null) {
            mDefaultPhotoModel = new PhotoModel(R.drawable.ic_selectd_image_add);
            mPhotoList.add(mDefaultPhotoModel);
        } else {
            if (!mPhotoList.contains(mDefaultPhotoModel)) {
                mPhotoList.add(mDefaultPhotoModel);
            }
        }
    }

    private FunctionConfig createFunctionConfig() {
        // The picker limit is 10 minus the current entries, and those entries include the add
        // tile. For example, three photos plus the tile gives size 4, so 10 - 4 = 6 more picks,
        // for nine photos in all.
        int maxSize = 10;
        if (mPhotoList != null) {
            maxSize = maxSize - mPhotoList.size();
        }

        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder
                .setMaxSelectSize(maxSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.str_common_post)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        //文字和图片都为空且不是分享事件时不能发布
        if ((TextUtils.isEmpty(mPostCircleContent.getText().toString())) && TextUtils.isEmpty(mEventId) &&
                mPhotoList != null && mPhotoList.size() == 1 && R.drawable.ic_selectd_image_add == mPhotoList.get(0).getPhotoId()) {
            // Rejects the post only when the text is empty, no event is shared, and the list holds
            // nothing but the add tile; in share mode the non-empty event id skips this check.
            showToast(this, "照片和文字不能同时为空");
            return false;
        }

        // The dialog is dismissed later by postCircleCallback or by onUploadError.
        showProgressDialog();
        //有图片需上传后
        if (mPhotoList != null && mPhotoList.size() > 0) {
            ArrayList<String> photoPathList = new ArrayList<>();
            for (PhotoModel photo : mPhotoList) {
                if (photo.getPhotoId() != R.drawable.ic_selectd_image_add) {
                    photoPathList.add(photo.getPhotoPath());
                }
            }
            //有图片
            if (photoPathList.size() > 0) {
                // Photos are uploaded first, and the post is created in afterProcessData with the
                // returned image URL string. This branch sends an empty event id and share type,
                // so a post with photos is not sent as an event share.
                UploadUtil.sendImageList(photoPathList, new DefaultSendImageListHandle() {
                    @Override
                    public void afterProcessData(String imageUrlResult) {
                        CircleManager.newInstance().addCircle(mPostCircleContent.getText().toString(), imageUrlResult, mAddressString, "", "", postCircleCallback);
                    }

                    @Override
                    public void onUploadError(String errMsg) {
                        dismissProgressDialog();
                        showToast(PostCircleActivity.this, errMsg);
                        // An upload failure closes the screen without posting.
                        finish();
                    }
                });
                // Returning here skips the text-only post below; the post happens later from the
                // upload callback.
                return false;
            }
        }
        //没有图片
        CircleManager.newInstance().addCircle(mPostCircleContent.getText().toString(), "", mAddressString, mEventId, mShareType, postCircleCallback);
        // Reached only with no real photos: the post carries an empty image string plus the event
        // fields, which are null outside share mode.
        return super.onMenuItemClick(item);
    }

    /**
     * Used by both posting paths. Success logs the analytics event, shows a toast and finishes
     * with RESULT_OK; an error only dismisses the dialog and shows the message, leaving the form
     * open for another try.
     */
    private IBaseRequestCallback<String> postCircleCallback = new IBaseRequestCallback<String>() {
        @Override
        public void onRequestSuccess(String data) {
            UMengEventUtil.onEvent(PostCircleActivity.this, UMengEventUtil.UMengEvent.cricle_issueSucceed);
            showToast(PostCircleActivity.this, "发布成功");
            dismissProgressDialog();
            setResult(RESULT_OK);

            finish();
        }

        @Override
        public void onRequestError(int errCode, String errMsg) {
            dismissProgressDialog();
            showToast(PostCircleActivity.this, errMsg);
        }
    };


    @OnClick(R.id.post_circle_share_layout)
    public void doCheckShare() {
        // A tap anywhere on the share row flips the checkbox.
        mPostCircleShareBox.setChecked(!mPostCircleShareBox.isChecked());
    }

    @OnClick(R.id.post_circle_address_layout)
    public void jumpToSearchAddress() {

        gotoActivityForResult(REQUEST_CODE_ADDRESS, SelectAddressActivity.class);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for both requests.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                // The address comes back under the SELECT_ADDRESS extra and is both shown and kept
                // for the next post.
                mAddressString = data.getStringExtra("SELECT_ADDRESS");
                mPostCircleAddressText.setText(mAddressString);
            } else if (requestCode == 905) {
                if (data != null) {
                    // The preview returns the remaining photos. The list is replaced in place so
                    // the adapter keeps the same reference, and the add tile is re-appended unless
                    // nine entries remain.
                    List<PhotoModel> temppList = (List<PhotoModel>) data.getSerializableExtra("list");
                    mPhotoList.clear();
                    mPhotoList.addAll(temppList);
                    if (mPhotoList != null && mPhotoList.size() != 9) {
                        createFistPhotoModel();
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
