/*
 * Edits one operation data item. It reads the item's name, current value, category code, project
 * id and tag id from intent extras and shows them. A "保存" action in the options menu sends the
 * edited text for that single tag to ProjectInfoManager. It closes on success and shows a toast on
 * failure.
 */
package com.calnovio.android.activity.discovery;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationUpdateCallback;

import java.util.Locale;

/**
 * 项目运营数据添加页面
 */

public class ProjectOperationUpdate extends BaseAppActivity implements IProjectOperationUpdateCallback{

	@BindView(R.id.operation_base_name) TextView operationBaseName;
	@BindView(R.id.operation_base_editText) EditText operationBaseEditText;
	@BindView(R.id.operation_tag_type) TextView operationTagType;
	
	/**
	 * Intent extra keys. Callers must use these constants when starting this page.
	 */
	public static final String OPERATION_NAME  = "NAME";
	public static final String OPERATION_VALUE = "VALUE";
	public static final String OPERATION_ID    = "ID";
	public static final String OPERATION_TYPE  = "TYPE";	
	public static final String PROJECT_ID      = "PROJECTID";

	/**
	 * The tag id becomes the key of the data parameter on save.
	 */
	public static final String OPERATION_TAGID  = "TAGID";
	
	private String operationName;    //项目名称
	private String operationValue;   //项目数值
	private String operationId;      //项目id
	private String operationType;	 //项目类型
	private String pid;              //项目id
	private String data;             //参数
	private String tagId;

	@Override
	protected void initEventAndData() {
		
		operationName = getIntent().getStringExtra(OPERATION_NAME);
		operationId = getIntent().getStringExtra(OPERATION_ID);
		operationValue = getIntent().getStringExtra(OPERATION_VALUE);
		// Unlike the save page, the project id comes from the intent, not from preferences.
		pid = getIntent().getStringExtra(PROJECT_ID);
		operationType = getIntent().getStringExtra(OPERATION_TYPE);
		tagId = getIntent().getStringExtra(OPERATION_TAGID);
		setupToolbar();

		mTitleTextView.setText("编辑数据类型");
		mToolbar.setNavigationIcon(R.drawable.ic_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The OPERATION_TYPE extra is required, because a missing one makes equals throw. Codes
		// "1", "2" and "3" pick the category label, and any other code leaves the label as it is
		// in the layout.
		if (operationType.equals("1")) {
			operationTagType.setText("基本数据");
		}else if (operationType.equals("2")) {
			operationTagType.setText("App数据");
		}else if (operationType.equals("3")) {
			operationTagType.setText("电商数据");
		}
		
		if (!TextUtils.isEmpty(operationName)) {
			operationBaseName.setText(operationName);
		}
		// An empty value leaves the field blank, so saving sends an empty string.
		if (!TextUtils.isEmpty(operationValue)) {
			operationBaseEditText.setText(operationValue);
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu has this one item, and SHOW_AS_ACTION_ALWAYS keeps it on the toolbar rather
		// than in the overflow.
		menu.add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		String userData = operationBaseEditText.getText().toString();
		// For tagId "12" the key is "data[12]". The edited text is sent as the separate value
		// argument, not joined into the key.
		data = String.format(Locale.getDefault(), "data[%s]", tagId);
		ProjectInfoManager.newInstance().projectOperateUpdate(AccountManager.newInstance().getLoginUid(), pid, data, userData, this);
		return super.onMenuItemClick(item);
	}

	@Override
	public void onProjectOperationUpdateCallSuccess(String msg) {
		showToast(msg);
		finish();
	}

	@Override
	public void onProjectOperationUpdateCallFailed(String msg) {
		showToast(msg);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_operation_update;
	}
}
