/*
 * Shows a user's album as a three-column photo grid and lets photos be added and deleted. Startup
 * reads the intent extras, then either opens the photo picker at once or fetches the album list.
 * Picked photos are uploaded through UploadUtil, and their image ids are posted as one
 * comma-joined string; the list is then reloaded from the server. mDataList is shared with the
 * adapter and is only changed in place. mAlbumSize follows its size and sets the pick limit.
 * mNeedStartImage makes sure a picker-first start still loads the list once when nothing is picked
 * or the upload fails.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.UserPersonalAlbumAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumActivity extends BaseAppActivity {

    /**
     * True while the screen opened straight into the picker and the list has not been fetched yet;
     * each cancel or failure path clears it before loading the list.
     */
    private boolean mNeedStartImage;
    public static final String KEY_START_IMAGE = "start_image";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ALBUM_SIZE = "album_size";
    private String mUserId;
    private UserPersonalAlbumAdapter mAdapter;
    private List<Album> mDataList;
    /**
     * Photo count used by getMaxSelectSize: it starts from the intent extra and later follows
     * mDataList's size after loads and deletes.
     */
    private int mAlbumSize;

    /**
     * albumSize should be the user's current photo count, because the first pick limit is computed
     * from it before any list is loaded.
     */
    public static void startActivity(Context context, boolean needStartImage, int albumSize, String userId) {
        Intent intent = new Intent(context, UserAlbumActivity.class);
        intent.putExtra(KEY_START_IMAGE, needStartImage);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_ALBUM_SIZE, albumSize);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("我的相册", true);
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
        mNeedStartImage = getIntent().getBooleanExtra(KEY_START_IMAGE, false);
        mAlbumSize = getIntent().getIntExtra(KEY_ALBUM_SIZE, 0);
        initView();
        // When the picker opens first, the list is not fetched here; the picker's empty result or
        // the upload callbacks fetch it instead.
        if (mNeedStartImage && getMaxSelectSize() > 0) {
            doSelectPhoto(getMaxSelectSize());
        } else {
            getUserAlbumList(true);
        }
    }

    private void initView() {
        mDataList = new ArrayList<>();
        // The adapter shares mDataList, so every later clear, add or remove on this list followed
        // by notifyDataSetChanged redraws the grid; it is also told whether mUserId is the
        // logged-in user.
        mAdapter = new UserPersonalAlbumAdapter(this, mDataList, AccountManager.newInstance().isCurrentLoginUser(mUserId), new UserPersonalAlbumAdapter.OnItemClickListener() {
            @Override
            public void onSelectImageItemClick() {
                // With 18 or more photos the limit is 0 or below, so a toast is shown instead of
                // the picker.
                if (getMaxSelectSize() > 0) {
                    doSelectPhoto(getMaxSelectSize());
                } else {
                    showToast("最多只能上传18张图片");
                }
            }

            @Override
            public void onImageItemClick(int position) {
                // The viewer gets URLs built from the whole current list and starts at the tapped
                // position.
                ImageViewerActivity.startActivity(UserAlbumActivity.this,
                        PictureUtil.parseAlbumUrlList(mDataList),
                        position, R.drawable.icon_event_loading, false, 0);
            }

            @Override
            public void onImageItemLongClick(int position) {
                showDialog("是否确定删除该图片?", (dialog, which) -> {
                    // The photo is removed locally before the server answers; deleteImage reloads
                    // the list if the delete fails. Updating mAlbumSize here frees one slot for
                    // the next pick.
                    Album album = mDataList.get(position);
                    deleteImage(album.getImage_id());
                    mDataList.remove(album);
                    mAlbumSize = mDataList.size();
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);

    }

    private void doSelectPhoto(int maxSelectSize) {
        PhotoSelect.getInstance().startSelect(this, photoList -> {
            // A null or empty result means nothing was picked.
            if (photoList != null && photoList.size() > 0) {
                List<String> localUrlList = new ArrayList<>();
                for (PhotoModel photoModel : photoList) {
                    localUrlList.add(photoModel.getPhotoPath());
                }
                sendImageList(localUrlList);
            } else {
                // Only a picker-first start needs a load on cancel; otherwise the list is already
                // on screen.
                if (mNeedStartImage) {
                    mNeedStartImage = false;
                    getUserAlbumList(true);
                }
            }
        }, createFunctionConfig(maxSelectSize));
    }

    /**
     * Multi-select with the camera option, capped at the given count.
     */
    private FunctionConfig createFunctionConfig(int maxSelectSize) {
        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Pass false when a progress dialog is already showing, as after an upload; both callbacks
     * dismiss it either way. The request carries the logged-in uid and the viewed user's id.
     */
    private void getUserAlbumList(boolean showProgressDialog) {
        if (showProgressDialog) {
            showProgressDialog();
        }
        String loginUserId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getUserAlbumList(loginUserId, mUserId, new IBaseRequestCallback<List<Album>>() {
            @Override
            public void onRequestSuccess(List<Album> data) {
                dismissProgressDialog();
                // A null result leaves the list and mAlbumSize as they were. Contents are replaced
                // rather than the list object, because the adapter holds this same reference.
                if (data != null) {
                    mDataList.clear();
                    mDataList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mAlbumSize = mDataList.size();
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                dismissProgressDialog();
                showToast("获取个人相册失败,错误码:" + errorCode);
            }
        });
    }

    private int getMaxSelectSize() {
        // Total cap of 18 and per-pick cap of 6. For example, 15 photos gives 3, 4 photos gives 14
        // capped to 6, and 18 photos gives 0, which callers treat as no room.
        int maxSize = 18 - mAlbumSize;
        if (maxSize > 6) {
            maxSize = 6;
        }
        return maxSize;
    }


    private void sendImageList(List<String> localUrlList) {
        // This dialog stays up through the upload and the album post until the reload or a failure
        // callback dismisses it.
        showProgressDialog();
        UploadUtil.sendImageList(localUrlList, new ISendImageListCallback() {

            @Override
            public void onUploadImageListSuccess(List<FileModel> list) {
                // For example, uploads with ids a, b and c give "a,b,c"; a null or empty result
                // posts an empty string.
                String imageIds = "";
                if (list != null && list.size() > 0) {
                    imageIds = list.get(0).getImage_id();
                    for (int i = 1; i < list.size(); i++) {
                        imageIds = imageIds + "," + list.get(i).getImage_id();
                    }
                }
                // Photos are posted to the logged-in user's album, not to mUserId.
                AccountManager.newInstance().postAlbumInfo(AccountManager.newInstance().getLoginUid(),
                        imageIds, new IAlbumCallback() {
                            @Override
                            public void postAlbumSuccess(String note) {
                                // No new dialog here because the one from sendImageList is still
                                // showing.
                                getUserAlbumList(false);
                            }

                            @Override
                            public void postAlbumFail(String error) {
                                dismissProgressDialog();
                                showToast(error);
                                if (mNeedStartImage) {
                                    mNeedStartImage = false;
                                    getUserAlbumList(true);
                                }
                            }
                        });
            }

            @Override
            public void onUploadImageListFailed(String errorMsg) {
                dismissProgressDialog();
                showToast("上传图像失败");
                if (mNeedStartImage) {
                    mNeedStartImage = false;
                    getUserAlbumList(true);
                }
            }
        });
    }

    /**
     * Called after the photo has already left mDataList; success only confirms it.
     */
    private void deleteImage(String imageId) {
        showProgressDialog();
        AccountManager.newInstance().postDeletePhoto(AccountManager.newInstance().getLoginUid(),
                imageId, new IAlbumPhotoIdCallback() {
                    @Override
                    public void postPhotoIdSuccess(String note) {
                        dismissProgressDialog();
                        showToast("删除成功！");
                    }

                    @Override
                    public void postPhotoIdFail(String error) {
                        dismissProgressDialog();
                        showToast("删除失败！");
                        // The photo was removed locally before the answer; the server list brings
                        // it and mAlbumSize back.
                        getUserAlbumList(false);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_album;
    }
}
