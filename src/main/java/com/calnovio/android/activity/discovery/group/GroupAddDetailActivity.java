/*
 * Collects the second step of a group application, which is keywords, a rich-text introduction and
 * a city, and submits them together with values passed in by the previous screen. A click on the
 * intro area opens GroupImageTextActivity with the current EditData list. The editor's result
 * replaces that list and redraws the preview, and the city picker's result sets the shown name and
 * city_id. submitReview checks keywords, then that intro entries exist, then a 15-character
 * minimum, before postGroupAdd sends everything through GroupManager. On success it posts a
 * FinishActivityEvent, opens GroupAddReviewActivity and closes itself.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CityPickerActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.RichTextLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小组申请内容
 */

public class GroupAddDetailActivity extends BaseAppActivity {

    public static final int REQUEST_CODE_CONTENT = 5;//发帖内容
    public static final int REQUEST_CODE_SELECT_CITY = 10;//选择城市

    ImageView mImgGroupAddPic;

    RichTextLinearLayout mRiceTextView;

    TextView mTxtGroupCity;

    EditText mEditKeyWords;

    /**
     * Null until the editor returns a result. Every method that reads it checks for null or empty,
     * except setRichTextView, which runs only right after onActivityResult assigns it.
     */
    private ArrayList<EditData> mEventRichTextList;//富文本集合
    private City mCity;//城市
    /**
     * Sent as the city parameter, and stays empty until the picker returns a city.
     */
    private String city_id = "";//城市id
    private String mSchoolId = "";//院校id

    /**
     * These three come unchanged from the launching intent and are passed straight to
     * postGroupAdd; mOpen also picks the success message.
     */
    private String mOpen;
    private String mContent;
    private String mPicHead;

    @Override
    protected void initEventAndData() {
        initIntent();
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> GroupAddDetailActivity.this.finish());
    }

    /**
     * 获取Intent传值
     */
    private void initIntent() {
        // Any extra that is missing comes back as null, so mSchoolId then loses its empty-string
        // default.
        mOpen = getIntent().getStringExtra("const_cb_open");
        mContent = getIntent().getStringExtra("const_cb_content");
        mPicHead = getIntent().getStringExtra("const_cb_head");
        mSchoolId = getIntent().getStringExtra("flag_school_id");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_add_detail;
    }

    /**
     * 处理富文本
     */
    private void setRichTextView() {
        // Entries are added in list order. Text wins over an image when an entry has both, and an
        // entry with neither is skipped.
        for (int index = 0; index < mEventRichTextList.size(); index++) {
            EditData editData = mEventRichTextList.get(index);
            if (!TextUtils.isEmpty(editData.inputStr)) {
                mRiceTextView.addTextViewAtIndex(editData.inputStr);
            } else if (!TextUtils.isEmpty(editData.localImagePath)) {
                mRiceTextView.addImageViewAtIndex(editData.localImagePath);
            }
        }
    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_group_add://提交审核
                submitReview();
                break;
            case R.id.et_new_content://输入内容
            // The preview image and the rich-text area both open the editor with the current list,
            // so earlier input can be edited again; the result comes back under
            // REQUEST_CODE_CONTENT.
            case R.id.txt_group_add_pic://输入内容
                gotoActivityForResult(REQUEST_CODE_CONTENT, GroupImageTextActivity.class, editorData());
                break;
            case R.id.txt_group_city://选择城市
            // The city label and the row around it both open the picker.
            case R.id.rl_choose_city:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitReview() {
        // The checks run in this order, keywords, then any intro entry, then length, so only the
        // first failing one shows a toast. The content string is built before the checks but is
        // used only when all of them pass.
        String mKeyWords = mEditKeyWords.getText().toString().trim();
        String mContent = buildEventContent();
        if (TextUtils.isEmpty(mKeyWords)) {
            showToast("请输入关键字");
            return;
        }
        // An entry that has only a local image path passes here even when its imageId is 0, and
        // buildEventContent then adds nothing for it.
        if (!hasEventData(mEventRichTextList)) {
            showToast("请输入小组介绍");
            return;
        }
        // Only 15 or more characters pass. Each image block with an id counts as the 8 characters
        // of its [IM_IMG] marker.
        if (mContent.length() < 15) {
            showToast("小组介绍不少于15字");
            return;
        }
        postGroupAdd(mKeyWords, mContent);
    }

    /**
     *申请小组
     */
    private void postGroupAdd(String keyWords, String content) {
        showProgressDialog();
        // this.mContent is the value from the intent, while content is the string built from the
        // rich-text list that shadows it in submitReview. The image ids go as one comma-separated
        // string.
        GroupManager.newInstance().postGroupAdd(mPicHead, this.mContent, content, buildEventImageIdString(), this.mOpen, keyWords, this.city_id, mSchoolId, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String listBeen) {
                dismissProgressDialog();
                // An mOpen of "1" gets the first message; any other value, null included, gets the
                // second.
                showToast("1".equals(GroupAddDetailActivity.this.mOpen) ? "以后可变为需审核小组" : "提交成功，等待审核");
                EventBus.getDefault().post(new FinishActivityEvent(120));
                gotoActivity(GroupAddReviewActivity.class);//小组审核页
                finish();
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private Bundle editorData() {
        Bundle bundle = new Bundle();
        // The list may still be null on the first open. It goes under the same key that
        // onActivityResult reads the editor's result back from.
        bundle.putSerializable("KEY_EVENT_DATA", this.mEventRichTextList);
        return bundle;
    }

    /**
     * Returns true as soon as one entry has text or a local image path. A null or empty list, or a
     * list whose entries have neither, gives false.
     */
    private boolean hasEventData(List<EditData> mEventRichTextList) {
        if (mEventRichTextList != null && !mEventRichTextList.isEmpty()) {
            for (EditData data : mEventRichTextList) {
                if (!TextUtils.isEmpty(data.inputStr) || !TextUtils.isEmpty(data.localImagePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Text entries are appended as they are, and an image entry with a non-zero imageId adds
     * [IM_IMG]. For example, text "abc", an image with id 7, then text "de" gives "abc[IM_IMG]de",
     * which is 13 characters.
     */
    private String buildEventContent() {
        if (this.mEventRichTextList == null || this.mEventRichTextList.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (EditData data : this.mEventRichTextList) {
            if (!TextUtils.isEmpty(data.inputStr)) {
                builder.append(data.inputStr);
            } else if (data.imageId != 0) {
                builder.append("[IM_IMG]");
            }
        }
        return builder.toString();
    }

    /**
     * Joins each non-zero imageId with commas and strips the trailing comma. For example, ids 12,
     * 0, 34 give "12,34", and no ids give an empty string.
     */
    private String buildEventImageIdString() {
        String string = "";
        if (this.mEventRichTextList != null) {
            if (!this.mEventRichTextList.isEmpty()) {
                for (EditData data : this.mEventRichTextList) {
                    if (data.imageId != 0) {
                        string += String.valueOf(data.imageId) + ",";
                    }
                }
                if (string.length() > 0) {
                    string = string.substring(0, string.length() - 1);
                }
            }
        }
        return string;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor or picker leaves everything as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CONTENT:
                    // The old views are cleared first so the new list replaces the preview instead
                    // of adding to it, and the placeholder image is hidden in its favour.
                    mRiceTextView.clearAllLayout();
                    mEventRichTextList = (ArrayList) data.getSerializableExtra("KEY_EVENT_DATA");
                    mRiceTextView.setVisibility(View.VISIBLE);
                    mImgGroupAddPic.setVisibility(View.GONE);
                    setRichTextView();
                    break;
                case REQUEST_CODE_SELECT_CITY:
                    // A result without SELECT_CITY keeps the previous city and city_id.
                    if (data != null && data.hasExtra("SELECT_CITY")) {
                        this.mCity = (City) data.getSerializableExtra("SELECT_CITY");
                        this.mTxtGroupCity.setText(this.mCity.getRegion_name());
                        this.city_id = this.mCity.getRegion_id();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
