/*
 * Shows a group's album in a grid and lets the user add photos to it. When the view is created,
 * the fragment reads the group id from GroupDetailActivity, attaches the adapter over three list
 * fields and requests the album; postAlbumGetSuccess refills those lists and records the photo
 * count. Tapping the first grid cell opens a multi-select picker capped by the space left out of
 * 18. It then uploads the chosen files, posts their image ids and, on success, reloads the album.
 * The progress dialog shown before a request is dismissed by the album-get callbacks or by a
 * failure callback.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.GroupDetailActivity;
import com.calnovio.android.adapter.AlbumGroupAdapter;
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

/**
 * 图片列表Fragment
 */

public class GroupAlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener
        , IAlbumCallback,IGroupPhotoCallback {

    /**
     * Suffix appended to the login uid to form the SharedPreferences key under which initView
     * stores the user state.
     */
    public static final String GROUP_OID = "GROUP_OID";

    @Bind(R.id.my_photo_grid)
    MyGridView mMyPhotoGrid;

    private String mGroupId;

    private AlbumGroupAdapter  mPhotoMyAdapter;

    /**
     * These three lists are handed to the adapter by reference, so they are only cleared and
     * refilled in place, never reassigned, or the adapter would keep showing stale data.
     */
    private ArrayList<PhotoModel> mMyPhotoInfos = new ArrayList<>();

    /**
     * Entry i here is the display URL of album photo i, and entry i of photoId is its matching id
     * from kindId.
     */
    ArrayList<String> pathLis = new ArrayList<>();
    ArrayList<String> photoId = new ArrayList<>();

    /**
     * Holds 2 until initView reads the real state from GroupDetailActivity.
     */
    private int mUserState = 2;

    /**
     * Static, so every instance shares it; it holds the size of the last album loaded and is
     * checked against the 18-photo limit in onItemClick.
     */
    static int photoNumbrr = 0;

    @Override
    protected void lazyLoad() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView outlives the view, so the layout is inflated only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_photo, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binding again on every path points the fields at the views of the current rootView,
        // whether it was just inflated or reused.
        ButterKnife.bind(this, rootView);

        // With another host activity, mGroupId keeps whatever value it already had.
        if(getActivity() instanceof GroupDetailActivity){
            mGroupId = ((GroupDetailActivity) getActivity()).getGroupId();
        }

        // 初始化 Adapter
        mPhotoMyAdapter = new AlbumGroupAdapter(getActivity(), mMyPhotoInfos,pathLis,photoId,mGroupId);
        mMyPhotoGrid.setAdapter(mPhotoMyAdapter);
        mMyPhotoGrid.setOnItemClickListener(this);

        // The result arrives in postAlbumGetSuccess or postAlbumGetFail, which rebuild this list.
        mMyPhotoInfos.clear();

        showProgressDialog();
        GroupInfoManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), mGroupId, GroupAlbumFragment.this);

        return rootView;
    }

    /**
     * Saves the host's user state under the key loginUid + GROUP_OID.
     */
    public void initView(){
        if(getActivity() instanceof GroupDetailActivity){
            mUserState = ((GroupDetailActivity) getActivity()).getUserState();
            SharedPreferencesUtil.putIntByKey(getActivity(),AccountManager.newInstance().getLoginUid() +GROUP_OID,mUserState);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Only a tap at position 0 is handled. Example: 14 photos give num = 4, so the picker
        // allows 4; 10 photos give num = 8, which is at least 6, so doSelectPhoto(-1) caps the
        // batch at 6.
        int num = 18-photoNumbrr;

        final int everyNumber = 6;

        if (position == 0) {
            if (photoNumbrr == 18){
                showToast(getActivity(),"最多只能上传18张哦！");
            }else {
                if(num >= everyNumber) {
                    doSelectPhoto(-1);
                }else {
                    doSelectPhoto(num);
                }
            }
        }

    }

    /**
     * num is the maximum selectable count, and -1 means the default batch of 6.
     */
    private void doSelectPhoto(int num) {
        PhotoSelect.getInstance().startSelect(getActivity(), new PhotoSelect.OnFinishSelectListener() {

            @Override
            public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                // GridView 显示图片
                if (selectedPhotoList != null) {
                    // The picked photos replace the grid's contents until the album is reloaded
                    // after posting.
                    mMyPhotoInfos.clear();
                    mMyPhotoInfos.addAll(selectedPhotoList);
                }
                mPhotoMyAdapter.notifyDataSetChanged();

                // A null or empty selection only refreshes the grid and uploads nothing.
                if (selectedPhotoList != null && mMyPhotoInfos.size() > 0){
                    ArrayList<String> photoPathList = new ArrayList<>();
                    for (PhotoModel photo : mMyPhotoInfos){
                        photoPathList.add(photo.getPhotoPath());
                    }

                    UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListSuccess(List<FileModel> fileModelList) {

                            // Joins the uploaded image ids with commas: ids a, b, c give "a,b,c".
                            // An empty result still posts "".
                            String albumString = "";
                            if (fileModelList != null && fileModelList.size() > 0){
                                albumString = fileModelList.get(0).getImage_id();

                                for (int i = 1;i < fileModelList.size() ; i++){
                                    albumString = albumString +"," + fileModelList.get(i).getImage_id();
                                }

                            }
                            showProgressDialog();
                            GroupInfoManager.newInstance().postAlbumInfo(AccountManager.newInstance().getLoginUid(), albumString, mGroupId, GroupAlbumFragment.this);

                        }

                        @Override
                        public void onUploadImageListFailed(String errMsg) {
                            dismissProgressDialog();
                            showToast(getActivity(),errMsg);
                        }
                    });
                }
            }
        }, createFunctionConfig(num == -1?6:num));
    }

    /**
     * Builds a picker config with num as the maximum selection, multiple selection on and the
     * camera option shown.
     */
    private FunctionConfig createFunctionConfig(int num) {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(num).setMultipleSelect(true)
                .setShowCamera(true).build();
    }


    @Override
    public void postAlbumSuccess(String msg) {
        // The dialog stays up through the reload and is dismissed by postAlbumGetSuccess or
        // postAlbumGetFail.
        showProgressDialog();

        showToast(getActivity(), msg);

        GroupInfoManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), mGroupId, GroupAlbumFragment.this);

    }

    @Override
    public void postAlbumFail(String msg) {
        dismissProgressDialog();
        showToast(getActivity(), msg);

    }

    @Override
    public void postAlbumGetSuccess(String userId, String albumCount, ArrayList<String> albumImageId, ArrayList<String> kindId) {
        // All three lists are cleared first, so an empty result leaves an empty grid.
        mMyPhotoInfos.clear();
        pathLis.clear();
        photoId.clear();
        // Inside this loop, photoId is the loop's image-id string, not the field; each id is
        // stored as a photo path.
        for (String photoId : albumImageId){
            PhotoModel photoInfo = new PhotoModel();
            photoInfo.setPhotoPath(photoId);
            mMyPhotoInfos.add(photoInfo);
        }
        if (mMyPhotoInfos.size() != 0){
            // kindId needs at least as many entries as albumImageId, or get(i) throws
            // IndexOutOfBoundsException.
            for (int i =0; i<mMyPhotoInfos.size();i ++){
                pathLis.add(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath()));
                photoId.add(kindId.get(i));
            }
        }
        // Set for an empty album too, so photoNumbrr never keeps an earlier album's value.
        getPhotoNum(mMyPhotoInfos.size());

        mPhotoMyAdapter.notifyDataSetChanged();
        dismissProgressDialog();

    }

    @Override
    public void postAlbumGetFail(String msg) {
        dismissProgressDialog();
        showToast(getActivity(), msg);
    }


    /**
     * Static setter for the shared count that onItemClick reads.
     */
    public static void getPhotoNum(int num){
        photoNumbrr = num;
    }
}
