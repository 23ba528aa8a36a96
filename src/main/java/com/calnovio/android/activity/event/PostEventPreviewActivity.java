/*
 * Final preview before posting an event. It rebuilds an Event from the Bundle under the "mBundle"
 * extra, shows its title, address, people count, phone, price, start time, contact and cover, and
 * lays out the description as text and images. Confirming in the dialog uploads the local cover
 * image first, replaces the Event's cover with the returned URL, then posts the event through
 * EventManager. Success returns RESULT_OK to the caller and closes the screen.
 */
package com.calnovio.android.activity.event;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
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
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostEventPreviewActivity extends BaseAppActivity {
    @BindView(R.id.tool_bar_back)
    TextView toolbarBack;
    @BindView(R.id.event_policy)
    RichTextLinearLayout mRiceTextView;
    @BindView(R.id.item_preview_event_title)
    TextView eventTitle;
    @BindView(R.id.item_preview_address)
    TextView eventAddress;
    @BindView(R.id.item_preview_n)
    TextView eventN;
    @BindView(R.id.item_preview_phone)
    TextView eventPhone;
    @BindView(R.id.item_preview_price)
    TextView eventPrice;
    @BindView(R.id.item_preview_face)
    NetworkImageView eventFace;
    @BindView(R.id.tv_event_time)
    TextView mTvEventTime;
    @BindView(R.id.item_preview_username)
    TextView eventUserName;

    /**
     * Built from the bundle in initView; its cover holds a local file path until the upload
     * succeeds and the URL replaces it.
     */
    Event event;
    private Bundle bundle;
    /**
     * Set once the cover is on the server. A failed upload leaves it false, so the next confirm
     * tries the upload again.
     */
    private boolean coverUploaded;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_event_preview;
    }

    @Override
    protected void initEventAndData() {
        // Same extra name PostEventOneActivity uses for its Bundle.
        bundle = getIntent().getBundleExtra("mBundle");
        initView();
    }

    private void initView() {
        event = new Event();
        String eventPaths = "";
        if (bundle != null) {
            // Times arrive as strings of whole seconds, as written by PostEventOneActivity, with
            // the end time under the key spelled KEY_SELECT_EVENT_STORT_TIME.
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
            event.setCost(bundle.getString("KEY_SELECT_EVENT_PRICE"));
            event.setIs_post(bundle.getInt("KEY_SELECT_EVENT_YOUJI"));
            event.setContent(bundle.getString("KEY_SELECT_EVENT_CONTENT"));
            event.setAlbumString(bundle.getString("KEY_SELECT_EVENT_MAX_ALBUM"));
            // Comma-separated local image paths, in the order their markers appear in the content;
            // consumed by setRichTextView.
            eventPaths = bundle.getString("KEY_SELECT_EVENT_ALBUM_PATH");
        }
        if (event != null) {
            eventTitle.setText(event.getTitle());
            eventAddress.setText(event.getSpecificAddress());
            eventN.setText(event.getPeople() + "人");
            eventPhone.setText(event.getMobile());
            eventPrice.setText(event.getCost() + "元/人");
            // The start time is stored in seconds, so it is scaled to milliseconds for display:
            // "1500000000" becomes 1500000000000.
            mTvEventTime.setText(TimeUtils.getTime(Long.parseLong(event.getStime()) * 1000));
            eventUserName.setText(event.getContact());
            // The cover is still a local path at this point, so it is loaded from a file.
            Glide.with(this).load(new File(event.getCover())).centerCrop().into(eventFace);

            setRichTextView(eventPaths);
        }

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Walks the content as split by StringUtils.cutStringByImgTag. Each item containing "[IM_IMG]"
     * takes the next path from eventPaths, and every other item becomes a text view. With two
     * marker items and paths "a.jpg,b.jpg", the first marker gets a.jpg at index 0 and the second
     * gets b.jpg at index 1, and uriList holds the paths placed so far. There must be at least as
     * many paths as marker items, or uri[speIndex] throws.
     */
    private void setRichTextView(String eventPaths) {
        String[] uri = eventPaths.split(",");
        ArrayList<String> uriList = new ArrayList<>();
        int speIndex = 0;
        List<String> itemList = StringUtils.cutStringByImgTag(event.getContent());
        for (int index = 0; index < itemList.size(); index++) {
            if (itemList.get(index).contains("[IM_IMG]")) {
                String item = uri[speIndex];
                uriList.add(item);
                mRiceTextView.addImageViewAtIndex(item, true, uriList, speIndex);
                speIndex++;
            } else {
                mRiceTextView.addTextViewAtIndex(itemList.get(index));
            }
        }
    }

    /**
     * The negative button only closes the dialog; the positive one runs the upload-then-post
     * sequence.
     */
    @OnClick(R.id.tv_post_now)
    public void postNow() {
        new DialogCommon.Builder(this).setTitle("立即发布").setMessage("一旦发布将无法撤销和修改\n是否确定发布")
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The post is only sent after the cover uploads, once. With an empty cover path,
                // confirming just closes the dialog.
                if (coverUploaded) {
                    addEvent();
                } else if (!TextUtils.isEmpty(event.getCover())) {
                    showProgressDialog();
                    UploadUtil.sendImage(event.getCover(), new IUploadImageCallback() {
                        @Override
                        public void onUploadImageSuccess(String url, int imageId) {
                            dismissProgressDialog();
                            event.setCover(url);
                            coverUploaded = true;
                            addEvent();
                        }

                        @Override
                        public void onUploadImageFailed(String errorMessage) {
                            dismissProgressDialog();
                            showToast(errorMessage);
                        }
                    });
                }
                // The dialog closes at once while the upload goes on; its callbacks show progress
                // and errors on this screen.
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Posts the event under the logged-in user's id. On success it records an analytics event,
     * returns RESULT_OK with an empty intent and finishes. On error it only shows the message and
     * keeps the screen and the uploaded cover URL, so confirming again posts without uploading a
     * second time.
     */
    final void addEvent() {
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().postAddEvent(userId, event, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                UMengEventUtil.onEvent(PostEventPreviewActivity.this, UMengEventUtil.UMengEvent.activity_issueSucceed);
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage) {
                dismissProgressDialog();
                showToast(errorMessage);
            }
        });
    }
}
