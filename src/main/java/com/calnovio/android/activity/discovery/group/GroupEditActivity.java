/*
 * Lets the user edit an existing group's avatar, keywords, public or review setting and rich-text
 * description, then submit the changes. The group comes from the "flag_group_info" extra. Its
 * description is split into an ordered list of EditData entries, and that list is the state every
 * other step shares. Tapping the description label sends the list to GroupImageTextActivity, and
 * the result replaces it and redraws the label. Picking an avatar uploads it and keeps the
 * returned picture id. Submitting validates the input, rebuilds the content string and image ids
 * from the list, calls GroupManager.updateGroup, and on success posts a FinishActivityEvent and
 * closes.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.EditData;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupEditActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * GroupEditActivity_ViewBinding assigns these views. They are package-private so it can set
     * them, and unbind sets them back to null.
     */
    NetworkImageView mGroupUserHead;
    CheckBox mCbPublic;
    CheckBox mCbReview;
    EditText mEditKeyWords;
    LinearLayout mLlGroupEditPublic;
    LinearLayout mLlGroupEditReview;
    TextView mTxtEditLable;

    /**
     * Group being edited, set once in initView. Later methods dereference it without null checks.
     */
    private GroupTeamDetail.GroupTeamInfo mGroupTeamInfo;
    /**
     * Picture id of a newly uploaded avatar. It stays empty unless sendAvatar succeeds and is
     * passed to updateGroup as it is.
     */
    private String mPicUid = "";
    /**
     * Ordered description segments. Each entry carries text in inputStr or an image in imageId and
     * localImagePath. onActivityResult replaces the whole list with the editor's result.
     */
    private ArrayList<EditData> mEventRichTextList = new ArrayList<>();
    public static final int REQUEST_CODE_CONTENT = 5;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_edit;

    }

    @Override
    protected void initEventAndData() {
        initToolbar();
        initView();
    }

    private void initView() {
        // Precondition: the caller must supply the group under this key. Its avatar and tag are
        // read straight away, and tag.length() needs a non-null tag.
        mGroupTeamInfo = getIntent().getParcelableExtra("flag_group_info");
        mGroupUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mGroupTeamInfo.avatar));
        mEditKeyWords.setText(mGroupTeamInfo.tag);
        // Puts the cursor at the end of the existing keywords.
        mEditKeyWords.setSelection(mGroupTeamInfo.tag.length());
        // An open group ("1") shows both rows with public checked. Any other value hides the
        // public row and locks review as checked, so the user cannot switch such a group to public
        // here.
        if ("1".equals(mGroupTeamInfo.open)) {
            mLlGroupEditReview.setVisibility(View.VISIBLE);
            mLlGroupEditPublic.setVisibility(View.VISIBLE);
            mCbPublic.setChecked(true);
            mCbReview.setChecked(false);
        } else {
            mLlGroupEditReview.setVisibility(View.VISIBLE);
            mLlGroupEditPublic.setVisibility(View.GONE);
            mCbPublic.setChecked(false);
            mCbReview.setChecked(true);
            mCbReview.setEnabled(false);
        }
        setNewRichTextView();
        // Listeners are attached only after the initial setChecked calls, so those calls do not
        // run the mutual-exclusion logic in onCheckedChanged.
        mCbPublic.setOnCheckedChangeListener(this);
        mCbReview.setOnCheckedChangeListener(this);
    }

    private void initToolbar() {
        setupToolbar();
        mTitleTextView.setText("修改小组");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Builds the entry list from the description pieces. A piece containing "[IM_IMG]" takes the
     * next album image; other pieces stay as text. For example, pieces "Hi ", "[IM_IMG]", " bye"
     * with one album image give text, image, text entries and a label with "[图片]" in the middle.
     * Markers beyond the album size are kept as text.
     */
    private void setNewRichTextView() {
        StringBuilder richText = new StringBuilder();
        List<String> listInData = StringUtils.cutStringByImgTag(mGroupTeamInfo.des);
        // Each image placeholder in the description takes the next album image in order
        int num = 0;
        for (int i = 0; i < listInData.size(); i++) {
            EditData editData = new EditData();
            if (listInData.get(i).contains("[IM_IMG]") && num < mGroupTeamInfo.album.size()) {
                // image_id must be a numeric string, because parseInt throws on anything else.
                editData.imageId = Integer.parseInt(mGroupTeamInfo.album.get(num).image_id);
                editData.localImagePath = mGroupTeamInfo.album.get(num).filepath;
                richText.append("[图片]");
                num++;
            } else {
                editData.inputStr = listInData.get(i);
                richText.append(listInData.get(i));
            }
            mEventRichTextList.add(editData);
        }
        mTxtEditLable.setText(richText.toString());
    }


    /**
     * Click handler that the binding class wires to the avatar, the description label and the
     * submit button.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.group_user_head:
                editUserAvatar();
                break;
            case R.id.btn_group_add:
                checkNext();
                break;
            case R.id.txt_edit_lable:
                // Opens the rich-text editor with the current list. The result comes back in
                // onActivityResult under the same request code.
                gotoActivityForResult(REQUEST_CODE_CONTENT, GroupImageTextActivity.class, editorData());
                break;
        }
    }

    /**
     * Hands the editor the list itself under "KEY_EVENT_DATA", the same key onActivityResult reads
     * back.
     */
    private Bundle editorData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EVENT_DATA", mEventRichTextList);
        return bundle;
    }


    /**
     * The submitted state starts as the group's current open value. A checked review box forces
     * "0": an open group with review checked submits "0", and with public checked it stays "1".
     * Checks run in order: keywords, then description presence, then length.
     */
    private void checkNext() {
        String group_state = mGroupTeamInfo.open;
        String key_word = mEditKeyWords.getText().toString();
        String content = buildEventContent();

        if (mCbReview.isChecked()) {
            group_state = "0";
        }

        if (TextUtils.isEmpty(key_word)) {
            showToast("请输入关键字");
            return;
        }
        if (!hasEventData(mEventRichTextList)) {
            showToast("请输入小组介绍");
            return;
        }

        // Length counts each "[IM_IMG]" marker as 8 characters, and at least 15 are required. For
        // example, 7 typed characters plus one image gives 15 and passes.
        if (content.length() < 15) {
            showToast("小组介绍不少于15字");
            return;
        }
        // mPicUid is still empty here when the avatar was not changed.
        setGroupUpdate(group_state, key_word, content, buildEventImageIdString());

    }

    /**
     * True once any entry has text or a local image path. An entry with only an imageId does not
     * count.
     */
    private boolean hasEventData(List<EditData> data) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (EditData each : data) {
            if (!TextUtils.isEmpty(each.inputStr) || !TextUtils.isEmpty(each.localImagePath)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Text entries are appended verbatim. An entry without text but with a non-zero imageId
     * becomes "[IM_IMG]", and entries with neither add nothing. When an entry has both, the text
     * wins.
     */
    private String buildEventContent() {
        if (mEventRichTextList == null || mEventRichTextList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (EditData each : mEventRichTextList) {
            if (!TextUtils.isEmpty(each.inputStr)) {
                sb.append(each.inputStr);
            } else if (each.imageId != 0) {
                sb.append("[IM_IMG]");
            }
        }
        return sb.toString();
    }


    /**
     * Joins the non-zero image ids in list order and drops the trailing comma. Ids 12 and 34 give
     * "12,34"; no images give "".
     */
    private String buildEventImageIdString() {
        String imgIds = "";
        if (mEventRichTextList == null || mEventRichTextList.isEmpty()) {
            return imgIds;
        }
        for (EditData each : mEventRichTextList) {
            if (each.imageId != 0) {
                imgIds = imgIds + each.imageId + ",";
            }
        }
        if (imgIds.length() > 0) {
            imgIds = imgIds.substring(0, imgIds.length() - 1);
        }

        return imgIds;
    }

    /**
     * On success the event is posted before this screen finishes. On error only the dialog closes
     * and a toast shows, so the user's edits remain for another try.
     */
    private void setGroupUpdate(String group_state, String key_word, String content, String image_id) {
        showProgressDialog();
        GroupManager.newInstance().updateGroup(mGroupTeamInfo.groupteam_id, mPicUid, group_state, key_word, content, image_id, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                dismissProgressDialog();
                AndroidUtils.showToast("保存成功");
                EventBus.getDefault().post(new FinishActivityEvent(130));
                finish();
            }

            @Override
            public void onRequestError(int statusCode, String errorMsg) {
                dismissProgressDialog();
                AndroidUtils.showToast(errorMsg);
            }
        });
    }


    /**
     * Single-photo pick with a forced square crop, editing and camera on, and rotation off.
     * Failures are ignored.
     */
    private void editUserAvatar() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(2, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Only the first returned photo is used.
                if (resultList != null && resultList.size() > 0) {
                    sendAvatar(resultList.get(0).getPhotoPath());
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Uploads the picked photo. On success it stores the picture id and shows the uploaded image
     * at 100x100. On failure only the dialog closes, so mPicUid keeps its previous value.
     */
    private void sendAvatar(final String path) {
        showProgressDialog();
        UploadUtil.sendImage(path, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String imageUrl, int picId) {
                dismissProgressDialog();
                mPicUid = String.valueOf(picId);
                mGroupUserHead.setVisibility(View.VISIBLE);
                mGroupUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(GroupEditActivity.this, imageUrl, 100, 100));
            }

            @Override
            public void onUploadImageFailed(String errorMsg) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Checking one box unchecks the other. Unchecking never checks the other, so both can end up
     * unchecked, and checkNext then keeps the group's current open value. The inner
     * setChecked(false) re-enters this method with b false and does nothing, so there is no loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_public:
                if (b) {
                    mCbReview.setChecked(!b);
                }
                break;
            case R.id.cb_review:
                if (b) {
                    mCbPublic.setChecked(!b);
                }
                break;
            default:
                break;

        }

    }


    /**
     * Redraws the label from the edited list. Unlike setNewRichTextView, an image entry counts
     * here when its localImagePath is non-empty.
     */
    private void setRichTextView() {
        StringBuilder richText = new StringBuilder();
        for (int i = 0; i < mEventRichTextList.size(); i++) {
            EditData editData = mEventRichTextList.get(i);
            if (!TextUtils.isEmpty(editData.inputStr)) {
                richText.append(editData.inputStr);
            } else if (!TextUtils.isEmpty(editData.localImagePath)) {
                richText.append("[图片]");
            }
        }
        mTxtEditLable.setText(richText.toString());
    }

    /**
     * Only an OK result for the content request replaces the list. A cancelled editor leaves the
     * previous list and label unchanged.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CONTENT) {
                mEventRichTextList = (ArrayList<EditData>) data.getSerializableExtra("KEY_EVENT_DATA");
                setRichTextView();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

}
