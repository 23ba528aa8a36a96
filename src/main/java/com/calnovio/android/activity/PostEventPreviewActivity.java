/*
 * Shows a read-only preview of an event assembled from the bundle handed along under "mBundle",
 * then publishes it after the user confirms. initView copies each bundle key into a new Event and
 * fills the views, and setRichTextView rebuilds the body from text segments and local image paths.
 * postNow uploads the local cover image once, swaps in the returned URL, and then calls addEvent.
 * addEvent sends the event with the logged-in uid and closes the screen with RESULT_OK on success.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.List;

/**
 * 预览  申请活动
 */
public class PostEventPreviewActivity extends BaseAppActivity {

    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.event_face)
    NetworkImageView eventFace;
    @Bind(R.id.event_title)
    TextView eventTitle;
    @Bind(R.id.event_address)
    TextView eventAddress;
    @Bind(R.id.event_price)
    TextView eventPrice;
    @Bind(R.id.event_time)
    TextView mTvEventTime;
    @Bind(R.id.event_uname)
    TextView eventUserName;
    @Bind(R.id.event_phone)
    TextView eventPhone;
    @Bind(R.id.event_n)
    TextView eventN;
    @Bind(R.id.et_new_content)
    RichTextLinearLayout mRiceTextView;
    @Bind(R.id.toolbar_back)
    TextView toolbarBack;
    /**
     * Built in initView. Its cover starts as a local file path and is replaced by the uploaded
     * image URL once the upload succeeds.
     */
    private Event event;
    private Bundle bundle;
    /**
     * Set only after a successful cover upload, so confirming again after a failed addEvent skips
     * the upload and reuses the stored URL.
     */
    private boolean coverUploaded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_event_preview);
        ButterKnife.bind(this);
        // Uses the same extra key that PostEventThreeActivity writes its bundle under.
        bundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {

        event = new Event();

        String path = "";
        if (bundle != null) {
            event.setCover(bundle.getString("KEY_SELECT_EVENT_PATH"));
            event.setCftime(bundle.getString("KEY_SELECT_EVENT_CTIME"));
            event.setStime(bundle.getString("KEY_SELECT_EVENT_START_TIME"));
            event.setEtime(bundle.getString("KEY_SELECT_EVENT_STORT_TIME"));
            event.setType(bundle.getInt("KEY_SELECT_EVENT_TYPE"));
            event.setTitle(bundle.getString("KEY_SELECT_EVENT_TITLE"));
            event.setContact(bundle.getString("KEY_SELECT_EVENT_PEOPLE"));
            event.setMobile(bundle.getString("KEY_SELECT_EVENT_PHONE"));
            event.setProvinceId(bundle.getInt("KEY_SELECT_EVENT_PROVINCE"));
            event.setCityId(bundle.getInt("KEY_SELECT_EVENT_CITY"));
            event.setDistrictId(bundle.getInt("KEY_SELECT_EVENT_DISTRICT"));
            event.setAddress(bundle.getString("KEY_SELECT_EVENT_PLACE"));
            event.setPeople(bundle.getInt("KEY_SELECT_EVENT_MAX_PEOPLE"));
            event.setCost(bundle.getFloat("KEY_SELECT_EVENT_PRICE"));
            event.setIs_post(bundle.getInt("KEY_SELECT_EVENT_YOUJI"));
            event.setContent(bundle.getString("KEY_SELECT_EVENT_CONTENT"));
            event.setAlbumString(bundle.getString("KEY_SELECT_EVENT_MAX_ALBUM"));
            // A comma-separated list of image paths, used in order by setRichTextView.
            path = bundle.getString("KEY_SELECT_EVENT_ALBUM_PATH");
        }
        if(event!=null){
            eventTitle.setText(event.getTitle());
            eventAddress.setText(event.getAddress());
            eventN.setText(event.getPeople() + "人");
            eventPhone.setText(event.getMobile());
            eventPrice.setText(event.getCost() + "元/人");
            // The start time is stored as a string of seconds and is scaled to milliseconds for
            // TimeUtils. For example, "1500000000" becomes 1500000000000L.
            mTvEventTime.setText(TimeUtils.getTime(Long.parseLong(event.getStime())*1000L));
            eventUserName.setText(event.getContact());
            // The cover is still a local file at this point, so Glide reads it from disk.
            Glide.with(this).load(new File(event.getCover())).centerCrop().into(eventFace);
            setRichTextView(path);
        }
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * 解析富文本
     */
    private void setRichTextView(String path) {
        // tempIndex advances only on image segments, so the nth [IM_IMG] segment takes the nth
        // path. For example, path "a.jpg,b.jpg" with segments ["hi","[IM_IMG]","x","[IM_IMG]"]
        // gives text hi, image a.jpg, text x, image b.jpg.
        int tempIndex = 0;
        String[] temp = path.split(",");
        List<String> textList = StringUtils.cutStringByImgTag(event.getContent());
        for (int i = 0; i < textList.size(); i++) {
            String text = textList.get(i);
            if (text.contains("[IM_IMG]")) {
                String imageURL = temp[tempIndex++];
                mRiceTextView.addImageViewAtIndex(imageURL);
            } else {
                mRiceTextView.addTextViewAtIndex(textList.get(i));
            }
        }
    }

    @OnClick(R.id.btn_post_now)
    public void postNow() {
        new DialogCommon.Builder(this)
                .setTitle("立即发布")
                .setMessage("一旦发布将无法撤销和修改\n是否确定发布")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Posting starts with the cover upload unless the cover was already uploaded.
                        // With an empty cover nothing is sent and the dialog only closes.
                        if (coverUploaded) {
                            addEvent();
                        } else if (!TextUtils.isEmpty(event.getCover())) {
                            showProgressDialog();
                            // The upload runs asynchronously, and the dialog is dismissed right
                            // after this call. From here the callbacks below decide whether the
                            // event is posted.
                            UploadUtil.sendImage(event.getCover(), new IUploadImageCallback() {
                                @Override
                                public void onUploadImageSuccess(String picUrl, int imageid) {
                                    dismissProgressDialog();
                                    // Replaces the local path with the server URL, so addEvent
                                    // sends the URL.
                                    event.setCover(picUrl);
                                    coverUploaded = true;
                                    addEvent();
                                }

                                @Override
                                public void onUploadImageFailed(String errMsg) {
                                    // coverUploaded stays false, so the next confirm retries the
                                    // upload.
                                    dismissProgressDialog();
                                    showToast(PostEventPreviewActivity.this, errMsg);
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }



    /**
     * Sends the event through EventManager under the current login uid. A progress dialog is shown
     * until either callback runs.
     */
    private void addEvent() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().postAddEvent(uid, event, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String id) {
                dismissProgressDialog();
                Intent intent = new Intent();
                // The result intent has no extras, and the new event id passed to onRequestSuccess
                // is not returned to the caller.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onRequestError(int code, String msg) {
                // The screen stays open after an error, so the user can confirm again.
                dismissProgressDialog();
                showToast(PostEventPreviewActivity.this, msg);
            }
        });
    }

}
