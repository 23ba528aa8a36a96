/*
 * Shows the signed-in user's album in a grid and lets them add photos, up to 18 in total. Each
 * time the view is created, the album is fetched through AccountManager. postAlbumGetSuccess
 * rebuilds the shared lists the adapter reads and stores the count in the static photoNumbrr.
 * Tapping the first cell opens the photo picker with a limit worked out from that count. The
 * picked files are uploaded and their image ids are posted as the album; a successful post
 * announces a FinishActivityEvent and fetches the album again.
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

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoMyAdapter;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumGetCallback;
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

import org.greenrobot.eventbus.EventBus;

public class PhotoMyFragment extends BaseFragment implements AdapterView.OnItemClickListener, IAlbumCallback, IAlbumGetCallback {
    /**
     * These three lists are handed to the adapter and are only ever cleared and refilled, never
     * replaced. After an album fetch, position i of pathLis and of photoId belongs to photo i of
     * mMyPhotoInfos.
     */
    private ArrayList<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    @Bind(R.id.my_photo_grid)
    MyGridView mMyPhotoGrid;
    private PhotoMyAdapter mPhotoMyAdapter;
    ArrayList<String> pathLis = new ArrayList<>();
    ArrayList<String> photoId = new ArrayList<>();
    String ouid;
    //    已上传的图片数量
    static int photoNumbrr;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_photo, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        // A new adapter is made over the same lists each time the view is created. The photo list
        // is then cleared before the album request, which fills it again.
        mPhotoMyAdapter = new PhotoMyAdapter(getActivity(), mMyPhotoInfos, pathLis, photoId, ouid);
        mMyPhotoGrid.setAdapter(mPhotoMyAdapter);
        mMyPhotoGrid.setOnItemClickListener(this);
        mMyPhotoInfos.clear();
        showProgressDialog();
        AccountManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), ouid, this);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // num is the number of free slots out of 18, and only the cell at position 0 opens the
        // picker. A full album shows a toast. Six or more free slots allow six picks, because -1
        // is turned into 6 below; fewer slots allow exactly num. For example, 14 photos give num 4
        // and a limit of 4, while 10 photos give num 8 and a limit of 6.
        int num = 18 - photoNumbrr;
        if (position == 0) {
            if (photoNumbrr == 18) {
                showToast(getActivity(), "最多只能上传18张哦！");
            } else if (num >= 6) {
                doSelectPhoto(-1);
            } else {
                doSelectPhoto(num);
            }
        }
    }

    private void doSelectPhoto(int SIZE) {
        PhotoSelect.getInstance().startSelect(getActivity(), new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> data) {
                // A null result keeps the current list. Otherwise the picked photos replace it
                // before the upload, until a later album fetch rebuilds it.
                if (data != null) {
                    mMyPhotoInfos.clear();
                    mMyPhotoInfos.addAll(data);
                }
                mPhotoMyAdapter.notifyDataSetChanged();

                // 将数据上传至服务器
                if (data != null && null != mMyPhotoInfos && mMyPhotoInfos.size() > 0) {
                    ArrayList<String> photoPathList = new ArrayList<>();
                    for (PhotoModel photo : mMyPhotoInfos
                            ) {
                        photoPathList.add(photo.getPhotoPath());
                    }
                    UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {

                        @Override
                        public void onUploadImageListSuccess(List<FileModel> fileModelList) {
                            // Joins the uploaded image ids with commas in upload order; for
                            // example, ids a, b and c give "a,b,c". A null or empty result sends
                            // an empty string.
                            String albumString = "";
                            if (null != fileModelList && fileModelList.size() > 0) {
                                albumString = fileModelList.get(0).getImage_id();
                                for (int i = 1; i < fileModelList.size(); i++) {
                                    albumString += "," + fileModelList.get(i).getImage_id();
                                }
                            }
                            showProgressDialog();
                            // The callback is this fragment, so the outcome arrives at
                            // postAlbumSuccess or postAlbumFail.
                            AccountManager.newInstance().postAlbumInfo(AccountManager.newInstance()
                                    .getLoginUid(), albumString, PhotoMyFragment.this);
                        }

                        @Override
                        public void onUploadImageListFailed(String errMsg) {
                            dismissProgressDialog();
                            showToast(getActivity(), errMsg);
                        }
                    });

                }
            }
        }, createFunctionConfig(SIZE == -1 ? 6 : SIZE));
    }

    private FunctionConfig createFunctionConfig(int MaxSize) {
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        // Allows multiple selection and the camera option, capped at MaxSize picks.
        return builder.setMaxSelectSize(MaxSize).setMultipleSelect(true).setShowCamera(true).build();
    }

    @Override
    protected void lazyLoad() {

    }

    //    上传图片成功
    @Override
    public void postAlbumSuccess(String msg) {
        showProgressDialog();
        showToast(getActivity(), msg);
        // The event carries 107, and OrderStateFragment refreshes its orders on any
        // FinishActivityEvent. The progress dialog stays up until the fetch below answers.
        EventBus.getDefault().post(new FinishActivityEvent(107));
        AccountManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), ouid, this);
    }

    //      上传图片失败
    @Override
    public void postAlbumFail(String msg) {
        dismissProgressDialog();
        showToast(getActivity(), msg);
    }

    //    存入图片
    @Override
    public void postAlbumGetSuccess(String id, String path, ArrayList<String> path2, ArrayList<String> photoId2) {
        dismissProgressDialog();
        mMyPhotoInfos.clear();
        pathLis.clear();
        photoId.clear();
        PhotoModel photoInfo;
        // Rebuilds all three lists from the server's answer. photoId2 must hold at least as many
        // entries as path2, because its ids are read by the same index.
        for (String s : path2) {
            photoInfo = new PhotoModel();
            photoInfo.setPhotoPath(s);
            mMyPhotoInfos.add(photoInfo);
        }
        if (mMyPhotoInfos.size() != 0) {
            for (int i = 0; i < mMyPhotoInfos.size(); i++) {
                pathLis.add(PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath()));
                photoId.add(photoId2.get(i));
            }
        }
        // The new count sets the picker limit for the next onItemClick.
        getPhotoNum(mMyPhotoInfos.size());
        mPhotoMyAdapter.notifyDataSetChanged();

    }

    //    获取相册失败
    @Override
    public void postAlbumGetFail(String msg) {
        dismissProgressDialog();
        showToast(getActivity(), msg);
    }

    /**
     * Static, so the count is shared by every instance. It is set on every successful album fetch,
     * so an empty album resets it to zero.
     */
    public static void getPhotoNum(int number) {
        photoNumbrr = number;
    }
}
