/*
 * Edits the value of a single operation-data tag. The caller passes the name, value, project id,
 * type and tag id as intent extras under the keys below, and onCreate shows them. The toolbar's
 * save item sends the edited text for "data[tagId]" through
 * ProjectInfoManager.projectOperateUpdate. The update callbacks show the server message, and the
 * screen closes only on success.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationUpdateCallback;

import java.util.Locale;

public class ProjectOperationUpdate extends BaseAppActivity implements IProjectOperationUpdateCallback {

    /**
     * These are the intent extra keys a caller uses to fill this screen.
     */
    public static final String OPERATION_NAME = "NAME";
    public static final String OPERATION_ID = "ID";
    public static final String OPERATION_VALUE = "VALUE";
    public static final String PROJECT_ID = "PROJECTID";
    public static final String OPERATION_TYPE = "TYPE";
    public static final String OPERATION_TAGID = "TAGID";
    @Bind(R.id.operation_base_name)
    TextView operationBaseName;
    @Bind(R.id.operation_base_editText)
    EditText operationBaseEditText;
    @Bind(R.id.operation_tag_type)
    TextView operationTagType;

    private String operationName;
    private String operationId;
    private String operationValue;
    private String pid;
    private String data;
    private String operationType;
    private String tagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_update);
        operationName = getIntent().getStringExtra(OPERATION_NAME);
        operationId = getIntent().getStringExtra(OPERATION_ID);
        operationValue = getIntent().getStringExtra(OPERATION_VALUE);
        pid = getIntent().getStringExtra(PROJECT_ID);
        operationType = getIntent().getStringExtra(OPERATION_TYPE);
        tagId = getIntent().getStringExtra(OPERATION_TAGID);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("编辑数据类型");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // OPERATION_TYPE must be supplied. Values other than "1", "2" and "3" leave the type label
        // with its layout text.
        if (operationType.equals("1")) {
            operationTagType.setText("基本数据");
        } else if (operationType.equals("2")) {
            operationTagType.setText("App数据");
        } else if (operationType.equals("3")) {
            operationTagType.setText("电商数据");
        }

        // An empty or absent name or value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(operationName)) {
            operationBaseName.setText(operationName);
        }

        if (!TextUtils.isEmpty(operationValue)) {
            operationBaseEditText.setText(operationValue);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible save item; onMenuItemClick below does not check which item was
        // tapped.
        menu.add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String getEditText = operationBaseEditText.getText().toString();
        // Only the key goes into data, for example tagId "7" gives "data[7]". The edited text
        // travels separately as the value argument, whereas the multi-tag save screen puts values
        // into the string and passes "".
        data = String.format(Locale.getDefault(), "data[%s]", tagId);
        ProjectInfoManager.newInstance().projectOperateUpdate(AccountManager.newInstance().getLoginUid(), pid, data, getEditText, this);
        return super.onMenuItemClick(item);
    }

    @Override
    public void onProjectOperationUpdateCallSuccess(String errMsg) {
        showToast(this, errMsg);
        finish();
    }

    @Override
    public void onProjectOperationUpdateCallFailed(String errMsg) {
        showToast(this, errMsg);

    }
}
