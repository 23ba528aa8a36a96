/*
 * Shows a group's album in a grid and adds photos to it. initEventAndData builds the adapter over
 * three parallel lists (photo models, display URLs and image ids) and requests the album.
 * postAlbumGetSuccess refills those lists and records the count in the static photoNumbrr. Tapping
 * the first grid cell opens the picker, limited by that count. The picked files are uploaded,
 * their ids are posted to the album, and postAlbumSuccess reloads it, so the grid ends up showing
 * the server's list.
 */
package com.calnovio.android.fragment.discovery;

import android.view.View;
import android.widget.AdapterView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.adapter.discovery.AlbumGroupAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IGroupPhotoCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

public class GroupAlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener, IAlbumCallback, IGroupPhotoCallback {

    /**
     * Bound from the layout by GroupAlbumFragment_ViewBinding. It is null until binding runs and
     * again after unbind.
     */
    MyGridView mMyPhotoGrid;
    private String mGroupId;
    /**
     * Backs the adapter. It holds either the server album after a load, or the photos just picked
     * until upload and reload replace them.
     */
    private ArrayList<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    private AlbumGroupAdapter mPhotoMyAdapter;
    /**
     * Display URLs and image ids, kept index-aligned with each other and with mMyPhotoInfos after
     * each load. The adapter receives these same list objects, so they are cleared and refilled in
     * place rather than reassigned.
     */
    ArrayList<String> pathLis = new ArrayList<>();
    ArrayList<String> photoId = new ArrayList<>();
    /**
     * Default used unless initView reads a value from GroupDetailActivity.
     */
    private int mUserState = 2;
    /**
     * Suffix appended to the login uid to form the preferences key in initView.
     */
    public static final String GROUP_OID ="GROUP_OID";
    /**
     * Static, so all instances share it. Holds the album size from the last load and caps picks at
     * 18. It is updated on every successful load, including an empty album.
     */
    static int photoNumbrr;
    @Override
    protected int getLayout() {
        return R.layout.fragment_my_photo;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {

        // Outside GroupDetailActivity, mGroupId stays null and is passed as is to the adapter and
        // to the requests.
        if (getActivity() instanceof GroupDetailActivity) {
            mGroupId = ((GroupDetailActivity) getActivity()).getGroupId();
        }

        mPhotoMyAdapter = new AlbumGroupAdapter(getActivity(), mMyPhotoInfos,pathLis,photoId,mGroupId);
        mMyPhotoGrid.setAdapter(mPhotoMyAdapter);
        mMyPhotoGrid.setOnItemClickListener(this);
        mMyPhotoInfos.clear();

        // The grid stays empty until postAlbumGetSuccess answers this request.
        GroupInfoManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(),mGroupId,this);

    }

    public void initView() {
        if (getActivity() instanceof GroupDetailActivity) {
            mUserState = ((GroupDetailActivity) getActivity()).getUserState();
            // Persists the state under the uid plus GROUP_OID; for example, uid "42" gives the key
            // "42GROUP_OID".
            SharedPreferencesUtil.putIntByKey(getActivity(), AccountManager.newInstance().getLoginUid() + GROUP_OID,mUserState);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //处理点击事件
        int allNum = 18;
        int selectNum = photoNumbrr;
        // Remaining room under the 18-photo cap. With 14 photos stored, leftnum is 4 and the
        // picker allows 4. With 10 stored, leftnum is 8, so -1 is passed and the picker allows 6.
        int leftnum = allNum - selectNum;
        // Only the first cell starts a selection; other positions do nothing here.
        if (position == 0) {
            if (selectNum >= 18){
                showToast("最多只能上传18张哦！");
            } else {
                if (leftnum >= 6) {
                    doSelectPhoto(-1);
                } else {
                    doSelectPhoto(leftnum);
                }

            }
        }
    }

    /**
     * selectMax is the picker limit, and -1 maps to 6 in the last argument below.
     */
    private void doSelectPhoto(int selectMax) {
        PhotoSelect.getInstance().startSelect(getActivity(), new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> selectPhotoInfos) {
                // A null result leaves the grid and list unchanged and uploads nothing.
                if (selectPhotoInfos != null) {
                    // Replacing the list shows the picked local photos in the grid at once. The
                    // reload after posting then replaces them with the server's album.
                    mMyPhotoInfos.clear();
                    mMyPhotoInfos.addAll(selectPhotoInfos);
                } else {
                    return;
                }
                mPhotoMyAdapter.notifyDataSetChanged();
                if ( mMyPhotoInfos!= null && mMyPhotoInfos.size() > 0) {
                    ArrayList<String> pathList = new ArrayList<>();
                    for (PhotoModel model : mMyPhotoInfos) {
                        pathList.add(model.getPhotoPath());
                    }
                    UploadUtil.sendImageList(pathList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListSuccess(List<FileModel> fileModels) {
                            // Joins the returned ids with commas in upload order; ids a, b, c give
                            // "a,b,c". An empty or null result posts an empty string.
                            String imageIds = "";
                            if (fileModels != null && fileModels.size() > 0) {
                                imageIds = fileModels.get(0).getImage_id();
                                for (int i = 1; i < fileModels.size(); i++) {
                                    imageIds += "," + fileModels.get(i).getImage_id();
                                }
                            }
                            // The dialog stays up across postAlbumInfo and the reload it triggers.
                            // It is dismissed in postAlbumGetSuccess or in either failure
                            // callback.
                            showProgressDialog();
                            GroupInfoManager.newInstance().postAlbumInfo(AccountManager.newInstance().getLoginUid(),imageIds,mGroupId,GroupAlbumFragment.this);
                        }

                        @Override
                        public void onUploadImageListFailed(String msg) {
                            dismissProgressDialog();
                            showToast(msg);
                        }
                    });
                }
            }
        }, createFunctionConfig(selectMax == -1 ? 6 : selectMax));

    }

    @Override
    public void postAlbumSuccess(String msg) {
        // Reloads the album so that the grid and photoNumbrr reflect the new total.
        showProgressDialog();
        showToast(msg);
        GroupInfoManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(),mGroupId,this);
    }

    @Override
    public void postAlbumFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void postAlbumGetSuccess(String imageId, String filepath, ArrayList<String> picturePathLists, ArrayList<String> pictureIdLists) {
        mMyPhotoInfos.clear();
        pathLis.clear();
        photoId.clear();
        for (String picturePath : picturePathLists) {
            PhotoModel itemGroupInfo = new PhotoModel();
            itemGroupInfo.setPhotoPath(picturePath);
            mMyPhotoInfos.add(itemGroupInfo);
        }
        int size = mMyPhotoInfos.size();
        if (size != 0){
            for (int i = 0; i < mMyPhotoInfos.size(); i++) {
                // pathLis gets the URL form from PictureUtil.getAvatarUrl, while mMyPhotoInfos
                // keeps the raw paths.
                String photoPath = PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath());
                pathLis.add(photoPath);
                photoId.add(pictureIdLists.get(i));
            }
        }
        // Records the count even when it is 0, so the pick limit follows the latest load.
        setPhotoNum(size);
        mPhotoMyAdapter.notifyDataSetChanged();
        dismissProgressDialog();
    }

    @Override
    public void postAlbumGetFail(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    /**
     * Builds the photo selection config: multiple select with camera, up to maxSize photos.
     */
    private FunctionConfig createFunctionConfig(int maxSize) {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSelectSize(maxSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
        return functionConfig;
    }
    /**
     * Static, so the count written here is seen by every instance.
     */
    public static void setPhotoNum(int photoAllNumb){
        photoNumbrr = photoAllNumb;
    }
}
