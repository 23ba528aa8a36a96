/*
 * Lets the user edit a group's name, address and interest label, then sends the update through
 * GroupInfoManager.updateGroup. The launching screen passes the current values as intent extras
 * via startActivity. initEventAndData fills the views from those extras and keeps the original
 * name and address, so groupUpdateVerify can send an empty string for any field left unchanged.
 * The address comes back from SelectAddressActivity and the label from GroupLabelActivity, both
 * through onActivityResult, which updates the shown text and the strid and interest_string values
 * sent with the update. The IGroupUpdateCallback methods report the outcome.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组编辑界面
 */
public class GroupEditorActivity extends BaseAppActivity implements IGroupUpdateCallback {

    /**
     * Intent extra keys: startActivity writes them and initEventAndData reads them back, so both
     * sides must use these same constants.
     */
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_GROUP_ADDRESS = "group_address";
    public static final String KEY_GROUP_TAG = "group_tag";
    public static final String KEY_GROUP_ID = "group_id";
    EditText groupEditorName;
    TextView groupEditorAddress;
    TextView groupEditorLabel;

    private String                     mGroupId;//圈子id
    public static final int REQUEST_CODE_ADDRESS = 1;//地址
    public static final int REQUEST_CODE_SELECT_INTEREST = 15;//兴趣标签
    private String interest;
    /**
     * interest_string and strid both start as the literal "strid" and are passed to updateGroup as
     * they are unless a label result has replaced them.
     */
    private String interest_string = "strid";
    private String strid = "strid";

    public static void startActivity(Context context,
                                    String groupId,
                                    String groupName,
                                    String groupAddress,
                                    String groupTag) {

        Intent intent = new Intent(context, GroupEditorActivity.class);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        intent.putExtra(KEY_GROUP_ADDRESS, groupAddress);
        intent.putExtra(KEY_GROUP_TAG, groupTag);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_group_editor;
    }

    /**
     * Original name and address from the intent; groupUpdateVerify compares the edited text
     * against these.
     */
    String editorName;
    String editorAddress;


    @Override
    protected void initEventAndData() {
        // Without a group id there is nothing to update, so the screen closes before any view is
        // filled.
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }

        editorAddress = getIntent().getStringExtra(KEY_GROUP_ADDRESS);
        editorName = getIntent().getStringExtra(KEY_GROUP_NAME);
        String editorTag = getIntent().getStringExtra(KEY_GROUP_TAG);
        setupToolbar("编辑", true);
        // An empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(editorName)) {
            groupEditorName.setText(editorName);
        }
        if (!TextUtils.isEmpty(editorAddress)) {
            groupEditorAddress.setText(editorAddress);
        }
        if (!TextUtils.isEmpty(editorTag)) {
            groupEditorLabel.setText(editorTag);
        }

    }

    /**
     * 选择标签
     */
    public void groupLabel() {
        gotoActivityForResult(REQUEST_CODE_SELECT_INTEREST, GroupLabelActivity.class);
    }

    public void groupSelectLocation() {
        gotoActivityForResult(REQUEST_CODE_ADDRESS, SelectAddressActivity.class);
    }

    public void groupUpdateVerify() {
        String groupNameText = groupEditorName.getText().toString();
        String groupAddressText = groupEditorAddress.getText().toString();
        groupEditorLabel.getText().toString();
        //没有修改为空
        if (TextUtils.equals(editorAddress, groupAddressText)) {
            groupAddressText = "";
        }
        if (TextUtils.equals(editorName, groupNameText)) {
            groupNameText = "";
        }
        // Fields blanked above go out as "". For example, if the screen opened with the name
        // "Runners" and it was left as is, the name argument is "", while an edited address is
        // passed in full. The label is sent as strid and interest_string, not as the label's text.
        GroupInfoManager.newInstance().updateGroup(AccountManager.newInstance().getLoginUid(), mGroupId, groupNameText, groupAddressText, strid, interest_string, this);


    }

    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        showToast("修改成功");
        // The activity finishes first, and a FinishActivityEvent is then posted on the default
        // EventBus for any subscriber.
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));

    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        // On failure the screen stays open with the edits intact, so the user can try again.
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADDRESS) {
            // The address picker returns its choice under the SELECT_ADDRESS extra.
            String address = data.getStringExtra("SELECT_ADDRESS");
            groupEditorAddress.setText(address);
        } else if (requestCode == REQUEST_CODE_SELECT_INTEREST) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The label picker returns three extras: the display text, an id string under
                // SELECT_STRID, and extra label text.
                interest = bundle.getString("SELECT_INTEREST");
                strid = bundle.getString("SELECT_STRID");
                interest_string = bundle.getString("KEY_SELECT_INTEREST_STRING");
                //去掉最后一个字符
                if (!TextUtils.isEmpty(strid)) {
                    // For example, a strid of "3,7," becomes "3,7".
                    strid = strid.substring(0, strid.length() - 1);
                }
                // The shown label joins whichever of interest and interest_string are non-empty:
                // "A" and "B" show "AB", "A" and "" show "A", "" and "B" show "B", and both empty
                // clear the label.
                if (!interest.equals("")) {
                    if (!interest_string.equals("")) {
                        groupEditorLabel.setText(interest + interest_string);
                    } else {
                        groupEditorLabel.setText(interest);
                    }
                } else {
                    if (!interest_string.equals("")) {
                        groupEditorLabel.setText(interest_string);
                    } else {
                        groupEditorLabel.setText("");
                    }
                }
            }
        }
    }
}
