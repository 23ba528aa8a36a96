/*
 * Activity that edits a group's name, address and label. startActivity passes the current values
 * as extras, and onCreate closes at once if there is no group id; otherwise it prefills the views.
 * The address and label are picked in other activities, and their results come back through
 * onActivityResult. The save button calls GroupInfoManager.updateGroup with this activity as
 * callback. Success shows a toast, finishes and posts a FinishActivityEvent; failure shows the
 * returned message.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;

import org.greenrobot.eventbus.EventBus;

public class GroupEditorActivity extends BaseAppActivity implements IGroupUpdateCallback {

    /**
     * These request codes tell apart the two kinds of result that onActivityResult handles.
     */
    public static final int REQUEST_CODE_SELECT_INTEREST = 15;
    public static final int REQUEST_CODE_ADDRESS = 1;
    /**
     * These extra keys are written by startActivity and read back in onCreate, so both sides must
     * use the same constants.
     */
    public static final String KEY_GROUP_NAME = "group_name";
    public static final String KEY_GROUP_ADDRESS = "group_address";
    public static final String KEY_GROUP_TAG = "group_tag";//标签
    public static final String KEY_GROUP_ID = "group_id";

    @Bind(R.id.group_editor_name)
    EditText groupEditorName;
    @Bind(R.id.group_editor_address)
    TextView groupEditorAddress;
    @Bind(R.id.group_editor_label)
    TextView groupEditorLabel;
    /**
     * The group id is required, and every update request is sent for this id.
     */
    private String mGroupId;
    /**
     * editorName and editorAddress keep the values the screen opened with, so groupUpdateVerify
     * can tell whether the user changed them.
     */
    String editorName;
    String editorAddress;

    /**
     * An empty or missing groupId makes the new activity finish as soon as onCreate runs.
     */
    public static void startActivity(Context context, String groupId, String groupName, String groupAddress, String tag) {
        Intent intent = new Intent(context, GroupEditorActivity.class);
        intent.putExtra(KEY_GROUP_NAME, groupName);
        intent.putExtra(KEY_GROUP_ADDRESS, groupAddress);
        intent.putExtra(KEY_GROUP_TAG, tag);
        intent.putExtra(KEY_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_editor);
        ButterKnife.bind(this);
        // Returning right after finish skips the toolbar setup and the prefill for an activity
        // that is already closing.
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        editorAddress = getIntent().getStringExtra(KEY_GROUP_ADDRESS);
        editorName = getIntent().getStringExtra(KEY_GROUP_NAME);
        String editorLabel = getIntent().getStringExtra(KEY_GROUP_TAG);
        setupToolbar("编辑", true);
        // Empty or missing extras leave the layout's default text in place.
        if (!TextUtils.isEmpty(editorName))
            groupEditorName.setText(editorName);


        if (!TextUtils.isEmpty(editorAddress))
            groupEditorAddress.setText(editorAddress);
        if (!TextUtils.isEmpty(editorLabel))
            groupEditorLabel.setText(editorLabel);
    }

    @OnClick(R.id.rl_select_label)
    public void groupLabel() {
        gotoActivityForResult(REQUEST_CODE_SELECT_INTEREST, GroupLabelActivity.class);
    }

    @OnClick(R.id.layout_select_location)
    public void groupSelectLocation() {
        gotoActivityForResult(REQUEST_CODE_ADDRESS, SelectAddressActivity.class);
    }

    @OnClick(R.id.group_update_verify)
    public void groupUpdateVerify() {
        String getNmae = groupEditorName.getText().toString();
        String getAddress = groupEditorAddress.getText().toString();
        String getLabel = groupEditorLabel.getText().toString();
        // unchanged fields are sent as empty strings
        if (getAddress.equals(editorAddress))
            getAddress = "";
        // For example, if the screen opened with name "A" and it still reads "A", the name is sent
        // as "". If editorAddress was null, equals never matches, so the shown address is always
        // sent.
        if (getNmae.equals(editorName))
            getNmae = "";



        // strid and interest_string come from the last label selection, or keep their initial
        // values if no label was picked on this screen.
        GroupInfoManager.newInstance().updateGroup(AccountManager.newInstance().getLoginUid(), mGroupId, getNmae, getAddress, strid, interest_string, this);
    }

    /**
     * The toast is shown before finish. The FinishActivityEvent with code 102 is then posted for
     * subscribers elsewhere in the app.
     */
    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        showToast(this, "修改成功");
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    /**
     * On failure the activity stays open with the user's edits, so the save can be retried.
     */
    @Override
    public void onGroupUpdateCallFailed(String msg) {
        showToast(this, msg);
    }

    /**
     * onActivityResult overwrites these fields and groupUpdateVerify reads them.
     */
    private String interest_string = "strid";
    private String strid = "strid";
    private String interest;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the shown values and
        // fields unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                // The picked address is only shown here; groupUpdateVerify later compares it with
                // editorAddress.
                String mAddressString = data.getStringExtra("SELECT_ADDRESS");
                groupEditorAddress.setText(mAddressString);
            } else if (requestCode == REQUEST_CODE_SELECT_INTEREST) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    // The label picker returns three strings: the display text, the id string and
                    // an extra display string.
                    interest = bundle.getString("SELECT_INTEREST");
                    strid = bundle.getString("SELECT_STRID");
                    interest_string = bundle.getString("KEY_SELECT_INTEREST_STRING");
                    // drop the trailing separator
                    if (!TextUtils.isEmpty(strid)){
                        // This removes the last character, so for example "ab," becomes "ab". An
                        // empty strid is left as it is.
                        strid = strid.substring(0, strid.length() - 1);
                    }
                    // If both strings are non-empty, they are joined: "X" and "Y" show "XY". If
                    // only one is non-empty, that one is shown, and if both are empty the label is
                    // cleared.
                    if (!interest.equals("")) {
                        if (!interest_string.equals("")) {
                            groupEditorLabel.setText(interest + interest_string);
                        }else {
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

}
