/*
 * Shows a read-only preview of the event being composed in PostEventActivity and publishes it
 * after the user confirms. lazyLoad takes the Event and the chosen photos from the activity and
 * fills the text views, the cover image and the grid. postNow reads the city and district from the
 * activity and uploads the cover. On success, postAlbum uploads the album photos when there are
 * any, and addEvent then sets the region ids and the album string and posts through EventManager.
 * The outcome reaches addEventSuccess or addEventFailded, and both dismiss the activity's progress
 * dialog that postNow showed.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.activity.PostEventActivity;
import com.calnovio.android.adapter.personal.PhotoSelectAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IPostEventCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DefaultSendImageListHandle;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.photoselect.PhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发起的事件预览
 */
public class PreviewEventFragment extends BaseFragment implements IPostEventCallback {

    @BindView(R.id.post_event_grid) MyGridView postEventGrid;
    @BindView(R.id.event_face)
    NetworkImageView eventFace;
    @BindView(R.id.event_content)
    TextView       eventContent;
    @BindView(R.id.event_title)
    TextView       eventTitle;
    @BindView(R.id.event_address)
    TextView       eventAddress;
    @BindView(R.id.event_price)
    TextView       eventPrice;
    @BindView(R.id.event_time)
    TextView       mTvEventTime;
    @BindView(R.id.event_uname)
    TextView       eventUserName;
    @BindView(R.id.event_phone)
    TextView       eventPhone;
    @BindView(R.id.event_n)
    TextView       eventN;
    /**
     * Chosen district from the activity, read again on each confirmation; when null, the event is
     * posted with district id 0.
     */
    private City  district;
    private Event event;

    private List<PhotoModel> photoInfoList = new ArrayList<>();
    int postImgCount = 0;
    /**
     * Used when no user is logged in; onCreate replaces it with the logged-in user's uid, and
     * addEvent posts under this id.
     */
    private String  mUserId = "1";




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo != null) {
            mUserId = userInfo.getUid();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_postevent_preview;
    }

    @Override
    protected void initEventAndData() {
        hasPreloadView();
    }
    /**
     * Filled from the activity in postNow; addEvent reads its parent_id as the province id and its
     * region_id as the city id.
     */
    City city = null;

    /**
     * Builds a new fixed-size image view for each position without reusing convertView, and loads
     * that photo's local file with Glide.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photoInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return photoInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NetworkImageView imageView = new NetworkImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = AndroidUtils.dip2px(getActivity(), 60);
            params.width =AndroidUtils.dip2px(getActivity(), 60);
            imageView.setLayoutParams(params);
            Glide.with(getActivity())
                    .load(new File(photoInfoList.get(position).getPhotoPath())).centerCrop().into(imageView);
            return imageView;
        }
    }


    /**
     * The dialog warns that a published event cannot be withdrawn or edited. "返回" only closes it,
     * and "确定" starts the upload chain.
     */
    @OnClick(R.id.btn_post_now)
    public void postNow() {

        new DialogCommon.Builder(getActivity()).setTitle("立即发布")
                .setMessage("一旦发布将无法撤销和修改\n是否确定发布")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {

                        // City and district are read at confirm time, so the latest selection in
                        // the activity is the one that gets posted.
                        if (getActivity() instanceof PostEventActivity) {
                            city = ((PostEventActivity)getActivity()).getmCity();
                            district = ((PostEventActivity)getActivity()).getDistrice();
                            ((PostEventActivity)getActivity()).showProgressDialog();
                        }
                        if (city == null) {
                            ((PostEventActivity)getActivity()).dismissProgressDialog();
                            // 定位城市错误，不跳
                            return;
                        }
                        postImgCount = 0;
                        // The whole publish chain starts from the cover upload, so nothing is
                        // posted when the event has no cover path.
                        if (!TextUtils.isEmpty(event.getCover())) {
                            UploadUtil.sendImage(event.getCover(), new IUploadImageCallback() {
                                @Override
                                public void onUploadImageSuccess(String photoUrl, int imageId) {
                                    // Replaces the local file path with the uploaded URL, so the
                                    // posted event carries the remote address.
                                    event.setCover(photoUrl);
                                    if (!photoInfoList.isEmpty()) {
                                        postAlbum();
                                    } else {
                                        int districtid = 0;
                                        if (district != null) {
                                            // region_id must be a numeric string, or
                                            // Integer.parseInt throws NumberFormatException here.
                                            districtid = Integer.parseInt(district.getRegion_id());
                                        }
                                        addEvent(districtid, "");
                                    }
                                }

                                @Override
                                public void onUploadImageFailed(String errMsg) {
                                    ((PostEventActivity)getActivity()).dismissProgressDialog();

                                    showToast(errMsg);

                                }
                            });
                        }
                        // The dialog closes right after the upload starts, without waiting for it.
                        // The progress dialog stays up until a callback dismisses it.
                        dialog.dismiss();
                    }
                })
                .create().show();

    }

    /**
     * Collects the local paths in list order and uploads them in one call. The result string is
     * passed unchanged to addEvent as the album string.
     */
    private void postAlbum() {
        ArrayList<String> pathList = new ArrayList<String>();
        for (final PhotoModel photoInfo : photoInfoList) {
            pathList.add(photoInfo.getPhotoPath());
        }
        UploadUtil
                .sendImageList(pathList, new DefaultSendImageListHandle() {

                    @Override
                    public void afterProcessData(String result) {
                        int districtid = 0;
                        if (district != null) {
                            districtid = Integer.parseInt(district.getRegion_id());
                        }
                        addEvent(districtid, result);
                    }

                    @Override
                    public void onUploadError(String errMsg) {
                        ((PostEventActivity)getActivity()).dismissProgressDialog();
                        showToast(errMsg);
                    }
                });
    }


    @Override
    protected void lazyLoad() {
        // Fills the views only once isPreloadview is true and the host is PostEventActivity; when
        // the activity has no event, the views stay empty.
        if (isPreloadview && getActivity() instanceof PostEventActivity) {
            event = ((PostEventActivity)getActivity()).getEvent();
            if(event != null){
                eventTitle.setText(event.getTitle());
                eventAddress.setText(event.getAddress());
                // The unit is appended to the count, so 20 people shows as "20人", and a cost of 50
                // shows as "50元/人".
                eventN.setText(event.getPeople() + "人");
                eventPhone.setText(event.getMobile());
                eventPrice.setText(event.getCost() + "元/人");
                // stime holds seconds as a string and TimeUtils.getTime gets milliseconds, so
                // "1700000000" becomes 1700000000000.
                mTvEventTime.setText(TimeUtils.getTime(Long.parseLong(event.getStime()) * 1000));

                eventUserName.setText(event.getContact());
                eventContent.setText(event.getContent());

                // Loads the cover from its local file because nothing has been uploaded yet at
                // preview time.
                Glide.with(getActivity()).load(new File(event.getCover())).centerCrop().into(eventFace);

                if (((PostEventActivity)getActivity()).getPhotoInfos() != null) {
                    // The activity's photos are copied into the fragment's own list instance,
                    // which the grid and postAlbum both use.
                    photoInfoList.clear();
                    photoInfoList.addAll(((PostEventActivity)getActivity()).getPhotoInfos());
                }
                postEventGrid.setAdapter( new PhotoSelectAdapter(getContext(), photoInfoList));
            }
        }
    }


    /**
     * Posts the event with its place and album: the province comes from the city's parent_id and
     * the city from its region_id. The result arrives in addEventSuccess or addEventFailded.
     */
    private void addEvent(int districtid, String album) {
        event.setProvinceId(Integer.parseInt(city.getParent_id()));
        event.setCityId(Integer.parseInt(city.getRegion_id()));
        event.setDistrictId(districtid);
        // The album string is "" when there are no photos and the upload result otherwise.
        event.setAlbumString(album);
        EventManager.newInstance().postAddEvent(mUserId, event, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String msg) {
                addEventSuccess(msg);
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                addEventFailded(msg);
            }
        });
    }

    @Override
    public void addEventSuccess(String msg) {
        // Logs the success to UMeng, then sets RESULT_OK so the activity that started this flow
        // sees the event was published before this one closes.
        UMengEventUtil.onEvent(getContext(), UMengEventUtil.UMengEvent.activity_issueSucceed) ;
        ((PostEventActivity)getActivity()).dismissProgressDialog();
        showToast("发布成功");

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Leaves the preview open after a failure, so the user can press publish again.
     */
    @Override
    public void addEventFailded(String msg) {
        ((PostEventActivity)getActivity()).dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onLocationFailed(String errMsg) {
        showToast(errMsg);
    }
}
