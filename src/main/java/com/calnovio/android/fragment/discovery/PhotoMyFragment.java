/*
 * Shows the user's photo album in a grid and adds photos to it. A load calls postAlbumGet, whose
 * callback refills three parallel lists (photos, display URLs, ids) and records the count in the
 * static photoNumbrr. Tapping grid position 0 opens the picker, capped by the slots left under 18.
 * The picked files are uploaded through UploadUtil, and the joined image ids go to postAlbumInfo.
 * Its success posts a FinishActivityEvent and reloads the album.
 */
package com.calnovio.android.fragment.discovery;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PhotoMyAdapter;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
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
    @BindView(R.id.my_photo_grid)
    MyGridView mMyPhotoGrid;
    /**
     * Holds the album photos after a load, but holds the picker's selection between a pick and the
     * next reload.
     */
    private ArrayList<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    private PhotoMyAdapter mPhotoMyAdapter;
    /**
     * Display URLs built from each photo path, kept index-aligned with mMyPhotoInfos and photoId.
     */
    ArrayList<String> pathLis = new ArrayList<>();
    /**
     * Static, so it is shared by every instance. It holds the photo count from the last album
     * load.
     */
    static int photoNumbrr;
    String ouid;
    ArrayList<String> photoId = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.fragment_my_photo;
    }

    @Override
    protected void initEventAndData() {
        // The adapter is given these list objects. Later loads clear and refill the same objects
        // instead of assigning new ones.
        mPhotoMyAdapter = new PhotoMyAdapter(getActivity(), mMyPhotoInfos,pathLis,photoId,ouid);
        mMyPhotoGrid.setAdapter(mPhotoMyAdapter);
        mMyPhotoGrid.setOnItemClickListener(this);
        mMyPhotoInfos.clear();
        showProgressDialog();
        // Starts the first album load. The progress dialog shown above is closed in either album
        // callback.
        AccountManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), ouid,this);
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only position 0 reacts. Remaining slots = 18 - photoNumbrr, and one pick is capped at 6.
        // With 10 photos, 8 remain, so the cap is 6. With 14, 4 remain and the cap is 4. At 18 a
        // toast blocks picking.
        int maxPhotoNumber= 18;
        int number = maxPhotoNumber-photoNumbrr;
        if (position == 0) {
                if(photoNumbrr==maxPhotoNumber) {
                    showToast("最多只能上传18张哦！");

                }else {
                    if (number >= 6) {
                        doSelectPhoto(-1);
                    } else {
                        doSelectPhoto(number);
                    }
                }
        }
    }

    /**
     * @param selected 可选照片数量
     */
    private void doSelectPhoto(int selected) {
        // -1 stands for the full per-pick limit and becomes 6 when the config is built. Any other
        // value is used as the cap.
        PhotoSelect.getInstance().startSelect(getActivity(), new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> photoList) {
                // A null result means the pick was cancelled, so nothing is uploaded.
                if (photoList != null) {
                    // The selection replaces the grid contents until the upload chain reloads the
                    // album.
                    mMyPhotoInfos.clear();
                    mMyPhotoInfos.addAll(photoList);
                } else {
                    return;
                }
                mPhotoMyAdapter.notifyDataSetChanged();
                if(mMyPhotoInfos!=null&&mMyPhotoInfos.size()>0){
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (PhotoModel model : mMyPhotoInfos) {
                        arrayList.add(model.getPhotoPath());
                    }
                    UploadUtil.sendImageList(arrayList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListSuccess(List<FileModel> imageList) {
                            // Joins the returned ids with commas in list order, e.g. ids A, B, C
                            // give "A,B,C". A null or empty result leaves an empty string, which
                            // is still posted.
                            String image_ids = "";
                            if(imageList!=null&&imageList.size()>0) {
                                image_ids = imageList.get(0).getImage_id();
                                for (int i = 1; i < imageList.size(); i++) {
                                    image_ids += "," + imageList.get(i).getImage_id();
                                }
                            }
                            // This dialog stays open through postAlbumSuccess, which shows it
                            // again, until the reload callbacks close it.
                            showProgressDialog();
                            AccountManager.newInstance().postAlbumInfo(AccountManager.newInstance().getLoginUid(), image_ids,PhotoMyFragment.this);
                        }

                        @Override
                        public void onUploadImageListFailed(String error) {
                            dismissProgressDialog();
                            showToast(error);
                        }
                    });
                }
            }
        }, createFunctionConfig(selected == -1 ? 6 : selected));
    }

    private FunctionConfig createFunctionConfig(int count) {
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSelectSize(count)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
        return config;
    }

    @Override
    protected void lazyLoad() {
    }



    @Override
    public void postAlbumSuccess(String msg) {
        showProgressDialog();
        showToast(msg);
        // Posted before the reload starts. The reload then updates the grid and photoNumbrr.
        EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.PHOTO_EDITOR_ACTIVITY));
        AccountManager.newInstance().postAlbumGet(AccountManager.newInstance().getLoginUid(), ouid,this);
    }

    @Override
    public void postAlbumFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void postAlbumGetSuccess(String imageId, String filepath, ArrayList<String> arrayList,ArrayList<String> photoLis) {
        dismissProgressDialog();
        mMyPhotoInfos.clear();
        pathLis.clear();
        photoId.clear();
        // arrayList gives the photo paths and photoLis gives the ids at the same indexes, so
        // photoLis must be at least as long as arrayList or get(i) throws.
        for (String photoPath:arrayList){
            PhotoModel photoModel = new PhotoModel();
            photoModel.setPhotoPath(photoPath);
            mMyPhotoInfos.add(photoModel);
        }
        // photoNumbrr is set from every load, including an empty album.
        if(mMyPhotoInfos.size()!=0) {
            for (int i=0;i<mMyPhotoInfos.size();i++) {
            String avatarPath = PictureUtil.getAvatarUrl(mMyPhotoInfos.get(i).getPhotoPath());
                pathLis.add(avatarPath);
                photoId.add(photoLis.get(i));
            }
        }
        setPhotoNum(mMyPhotoInfos.size());
        mPhotoMyAdapter.notifyDataSetChanged();
    }
    /**
     * Public and static, so code outside this fragment can also change the count that onItemClick
     * checks.
     */
    public static void setPhotoNum(int number){
        photoNumbrr = number;
    }


    @Override
    public void postAlbumGetFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }
}
