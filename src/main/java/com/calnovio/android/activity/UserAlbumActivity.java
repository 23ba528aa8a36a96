/*
 * Shows a user's photo album as a three-column grid and lets photos be added, viewed and deleted.
 * onCreate reads the owner id, a flag to open the picker at once and the current album size from
 * the intent, then either opens the picker or loads the list. Picked paths go to
 * UploadUtil.sendImageList, the returned image ids are joined and posted with postAlbumInfo, and
 * success reloads the list. mDataList is the list the adapter draws from, and mAlbumSize follows
 * its size so getMaxSelectSize can cap each pick.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.UserPersonalAlbumAdapter;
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

/**
 * 用户相册
 */
public class UserAlbumActivity extends BaseAppActivity {

    /**
     * Intent extra keys read back in onCreate, where a missing KEY_START_IMAGE defaults to false
     * and a missing KEY_ALBUM_SIZE to 0.
     */
    public static final String KEY_START_IMAGE = "start_image";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_ALBUM_SIZE = "album_size";

    private UserPersonalAlbumAdapter mAdapter;
    private String mUserId;
    /**
     * True while the activity was opened straight into the picker; cleared the first time that
     * pick ends empty, so later empty picks do not reload.
     */
    private boolean mNeedStartImage;

    /**
     * Starts from the intent value and is reset to mDataList.size() after each successful load or
     * delete, so the next pick sees the current count.
     */
    private int mAlbumSize;
    /**
     * The same instance is handed to the adapter and is only cleared and refilled, so
     * notifyDataSetChanged is enough to show changes.
     */
    private List<Album> mDataList;

    /**
     * 打开用户相册
     *
     * @param needStartImage 是否需要立即打开图片选择器
     */
    public static void startActivity(Context context, boolean needStartImage, int albumSize, String userId) {
        Intent intent = new Intent(context, UserAlbumActivity.class);
        intent.putExtra(KEY_START_IMAGE, needStartImage);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_ALBUM_SIZE, albumSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_album);
        setupToolbar("我的相册", true);
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
        mNeedStartImage = getIntent().getBooleanExtra(KEY_START_IMAGE, false);
        mAlbumSize = getIntent().getIntExtra(KEY_ALBUM_SIZE, 0);
        initView();

        // When the album is already full (no free slots), the picker is skipped and the list loads
        // at once; otherwise the list loads only after an upload or an empty pick.
        if (mNeedStartImage && getMaxSelectSize() > 0) {
            doSelectPhoto(getMaxSelectSize());
        } else {
            getUserAlbumList(true);
        }
    }

    private void initView() {
        mDataList = new ArrayList<>();
        // The third argument is whether the album owner is the logged-in user.
        mAdapter = new UserPersonalAlbumAdapter(this, mDataList, AccountManager.newInstance().isCurrentLoginUser(mUserId), new UserPersonalAlbumAdapter.OnItemClickListener() {
            @Override
            public void onSelectImageItemClick() {
                // Example: with 16 photos there are 2 free slots, so the picker allows 2; with 18
                // the toast is shown instead.
                if (getMaxSelectSize() > 0) {
                    doSelectPhoto(getMaxSelectSize());
                } else {
                    showToast(UserAlbumActivity.this, "最多只能上传18张图片");
                }
            }

            @Override
            public void onImageItemClick(int index) {
                // The viewer gets every URL built from mDataList and opens at the tapped position.
                ImageViewerActivity.startActivity(UserAlbumActivity.this, PictureUtil.parseAlbumUrlList(mDataList), index,
                        R.drawable.default_circle_icon, false, 0);
            }

            @Override
            public void onImageItemLongClick(final int index) {
                showDialog("是否确定删除该图片?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is taken by position before it is removed; the list and count
                        // change right away, and the server delete reports its own result.
                        Album album = mDataList.get(index);
                        deleteImage(album.getImage_id());
                        mDataList.remove(album);
                        mAlbumSize = mDataList.size();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
    }

    private void doSelectPhoto(int maxSelectSize) {
        PhotoSelect.getInstance().startSelect(this, new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> photoList) {
                // A null or empty list means the user picked nothing.
                if (photoList != null && photoList.size() > 0) {
                    List<String> tempList = new ArrayList<>();
                    for (PhotoModel photo : photoList) {
                        tempList.add(photo.getPhotoPath());
                    }

                    sendImageList(tempList);
                } else if (mNeedStartImage) {
                    mNeedStartImage = false;
                    getUserAlbumList(true);
                }
            }
        }, createFunctionConfig(maxSelectSize));
    }

    /**
     * 创建图片选择设置
     */
    private FunctionConfig createFunctionConfig(int maxSelectSize) {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Pass false when a progress dialog is already showing from an upload; both responses dismiss
     * it.
     */
    private void getUserAlbumList(boolean needShowProgress) {
        if(needShowProgress){
            showProgressDialog();
        }

        // Sends both the logged-in user id and the album owner id.
        String loginUserId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getUserAlbumList(loginUserId, mUserId, new IBaseRequestCallback<List<Album>>() {
            @Override
            public void onRequestSuccess(List<Album> data) {
                dismissProgressDialog();
                // A null result keeps the old list and count but the dialog is still dismissed.
                if (data != null) {
                    mDataList.clear();
                    mDataList.addAll(data);
                    mAdapter.notifyDataSetChanged();

                    mAlbumSize = mDataList.size();
                }
            }

            @Override
            public void onRequestError(int errCode, String msg) {
                dismissProgressDialog();
                showToast(UserAlbumActivity.this, "获取个人相册失败," + "错误码:" + errCode);
            }
        });
    }

    // 相册最多18张，每次最多选6张
    private int getMaxSelectSize() {
        // Example: 14 photos gives 4; 10 gives 8, capped to 6; 18 or more gives zero or less,
        // which callers treat as full.
        int maxSize = 18 - mAlbumSize;
        if (maxSize > 6) {
            maxSize = 6;
        }

        return maxSize;
    }

    // 上传图片列表
    private void sendImageList(List<String> photoPathList) {
        showProgressDialog();
        // 批量上传图片
        UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {
            // 上传图片列表成功
            @Override
            public void onUploadImageListSuccess(List<FileModel> models) {
                // Joins the ids in upload order, so ids a, b, c become "a,b,c"; a null or empty
                // result leaves the empty string, which is still posted.
                String albumString = "";
                if (models != null && models.size() > 0) {
                    albumString = models.get(0).getImage_id();
                    for (int i = 1; i < models.size(); i ++) {
                        albumString += "," + models.get(i).getImage_id();
                    }
                }

                // The album is posted under the logged-in user's id, not mUserId.
                AccountManager.newInstance().postAlbumInfo(AccountManager.newInstance().getLoginUid(), albumString, new IAlbumCallback() {
                    @Override
                    public void postAlbumSuccess(String message) {
                        // The dialog shown when the upload started stays up and is dismissed by
                        // the reload's response.
                        getUserAlbumList(false);
                    }

                    @Override
                    public void postAlbumFail(String message) {
                        dismissProgressDialog();
                        showToast(UserAlbumActivity.this, "上传图像失败");
                    }
                });
            }

            // 上传图片列表失败
            @Override
            public void onUploadImageListFailed(String errorMsg) {
                dismissProgressDialog();
                showToast(UserAlbumActivity.this, "上传图像失败");
            }
        });
    }

    /**
     * The list was already updated by the caller; if the server delete fails, the list is reloaded.
     */
    private void deleteImage(String photoId) {
        showProgressDialog();
        AccountManager.newInstance().postDeletePhoto(AccountManager.newInstance().getLoginUid(), photoId, new IAlbumPhotoIdCallback() {
            @Override
            public void postPhotoIdSuccess(String message) {
                dismissProgressDialog();
                showToast(UserAlbumActivity.this, "删除成功！");
            }

            @Override
            public void postPhotoIdFail(String message) {
                dismissProgressDialog();
                showToast(UserAlbumActivity.this, "删除失败！");
                // Reloading restores the item that was removed locally before the server answered.
                getUserAlbumList(false);
            }
        });
    }
}
