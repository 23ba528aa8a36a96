/*
 * Shows a project's operation data items grouped into base, app and online sections, then saves
 * all shown items in one request. On start it reads the selected tag ids and the project id, asks
 * ProjectInfoManager for the full tag catalogue, and binds three adapters to lists that it later
 * fills in place. The tag callback keeps only the catalogue entries whose tag id was passed in,
 * and it hides any section left empty. The save button builds a single "data[id]=value&" query
 * from per-user preferences and posts it. The update callback closes the page on success.
 */
package com.calnovio.android.activity.discovery;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.OperationAppAdapter;
import com.calnovio.android.adapter.discovery.OperationBaseAdapter;
import com.calnovio.android.adapter.discovery.OperationOnlineAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationTagCallback;
import com.calnovio.android.logic.callback.IProjectOperationUpdateCallback;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目运营数据页面 可保存
 */

public class ProjectOperationSaveActivity extends BaseAppActivity implements IProjectOperationUpdateCallback,IProjectOperationTagCallback {
	
	@BindView(R.id.recyclerview_holder) RecyclerView recyclerviewHolder;
	@BindView(R.id.recyclerview_adimin) RecyclerView recyclerviewAdimin;
	@BindView(R.id.recyclerview_member) RecyclerView recyclerviewMember;
	@BindView(R.id.btn_operation_save) Button btnOperationSave;
	@BindView(R.id.base_operation_data) LinearLayout baseOperationData;
	@BindView(R.id.app_operation_data) LinearLayout appOperationData;
	@BindView(R.id.online_operation_data) LinearLayout onlineOperationData;
	
	private String pid;             //项目id
	private String data = "&";      //用来装数据的字符串
	
	private Bundle mBundle;			//用来接收传递过来的值
	/**
	 * Tag ids passed in by the caller. Each catalogue entry whose tag id equals one of these is
	 * kept, and a duplicated id adds the same entry again.
	 */
	ArrayList<String> list = new ArrayList<>();
	/**
	 * Full per-category catalogue from the last tag response. It is replaced only when the
	 * response has a non-empty list for that category.
	 */
	private List<OperationInfo> baseInfoList = new ArrayList<>();
	private List<OperationInfo> appInfoList = new ArrayList<>();
	private List<OperationInfo> onlineInfoList = new ArrayList<>();
	/**
	 * Scratch lists. Each holds at most the last entry matched for its category, and the section's
	 * visibility is decided from them.
	 */
	private List<OperationInfo> baseInfoData = new ArrayList<>();
	private List<OperationInfo> appInfoData = new ArrayList<>();
	private List<OperationInfo> onlineInfoData = new ArrayList<>();
	/**
	 * Filtered lists shown on screen. The adapters keep references to these same instances, so
	 * they are only cleared and refilled, never reassigned.
	 */
	private List<OperationInfo> baseList = new ArrayList<>();
	private List<OperationInfo> appList = new ArrayList<>();
	private List<OperationInfo> onlineList = new ArrayList<>();
	
	private OperationBaseAdapter baseAdapter;
	private OperationAppAdapter appAdapter;
	private OperationOnlineAdapter onlineAdapter;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_project_operation_save;
	}
	
	/**
	 * Resetting to "&" keeps repeated taps from piling onto the previous query. For uid "7" and
	 * tags "3" and "5", with stored values "a" and "b", the result is "&data[3]=a&data[5]=b&".
	 */
	public void clickSaveOperation() {
		data = "&";
		for (int i = 0; i < baseList.size(); i++) {
			// The value comes from the preferences stored under login uid + tag id, and falls back
			// to "1" when nothing is stored.
			String tagId = SharedPreferencesUtil.getStringByKey(ProjectOperationSaveActivity.this, AccountManager.newInstance().getLoginUid()+baseList.get(i).getTag_id(), "1");
			
			data = data + "data[" + baseList.get(i).getTag_id() + "]" +"="+ tagId + "&";
			
		}	
        for (int i = 0; i < appList.size(); i++) {
			String tagId = SharedPreferencesUtil.getStringByKey(ProjectOperationSaveActivity.this, AccountManager.newInstance().getLoginUid()+appList.get(i).getTag_id(), "1");
			
			data = data + "data[" + appList.get(i).getTag_id() + "]" +"="+ tagId + "&";
		}
        for (int i = 0; i < onlineList.size(); i++) {
			String tagId = SharedPreferencesUtil.getStringByKey(ProjectOperationSaveActivity.this, AccountManager.newInstance().getLoginUid()+onlineList.get(i).getTag_id(), "1");
			data = data + "data[" + onlineList.get(i).getTag_id() + "]" +"="+ tagId + "&";
		}
        // The whole query goes in the data argument with an empty value, unlike the single-item
        // editor, which passes the field text separately.
        ProjectInfoManager.newInstance().projectOperateUpdate(AccountManager.newInstance().getLoginUid(), pid, data, "", this);
	}

	@Override
	protected void initEventAndData() {
		
		 mBundle = getIntent().getExtras();
	      if (mBundle != null) {
	        // getStringArrayList gives null when the key is absent, which would replace the empty
	        // default list.
	        list = mBundle.getStringArrayList("KEY_OPERATION_LIST");
	      }
		// The project id is read from preferences under login uid + "PROJECT_ID", not from the
		// intent. It defaults to "1".
		pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
		setupToolbar();
		mTitleTextView.setText("运营数据");
		mToolbar.setNavigationIcon(R.drawable.ic_back);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The request goes out before the adapters exist. The success callback calls
		// notifyDataSetChanged on them, so it depends on running after the assignments below.
		ProjectInfoManager.newInstance().projectOperationTag(AccountManager.newInstance().getLoginUid(), pid, this); //项目运营基本tag 接口
		
		/**
		 * 适配器初始化
		 */
		baseAdapter = new OperationBaseAdapter(this, baseList);
		appAdapter = new OperationAppAdapter(this, appList);
		onlineAdapter = new OperationOnlineAdapter(this, onlineList);
		// Each adapter is wrapped for header/footer support, and FullyLinearLayoutManager lays out
		// the three lists.
		recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
		recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(this));
		recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
		recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(this));
		recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
		recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(this));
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
	public void onProjectOperationTagCallSuccess(OperationTag operationTag) {
		//项目运营基础tag的接口 获取到所有的数据项
		if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
			baseInfoList.clear();
			baseInfoList.addAll(operationTag.getOperationBase());
		}
		if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
			appInfoList.clear();
			appInfoList.addAll(operationTag.getOperationApp());
		}
		if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
			onlineInfoList.clear();
			onlineInfoList.addAll(operationTag.getOperationOnline());
		}
		baseList.clear();
		
		//通过传递过来的tagid 进行匹配所有项目对应的数据项
		for (OperationInfo info : baseInfoList) {
			// The nested loop keeps catalogue order, not the order of the passed ids.
			for(String value : list){
				if (info.getTag_id().equals(value)) {
					baseInfoData.clear();
					baseInfoData.add(info);
					baseList.addAll(baseInfoData);
				}
			}
		}
		appList.clear();
		for (OperationInfo info : appInfoList) {
			for(String value : list){
				if (info.getTag_id().equals(value)) {
					appInfoData.clear();
					appInfoData.add(info);
					appList.addAll(appInfoData);
				}
			}
		}
		onlineList.clear();
		for (OperationInfo info : onlineInfoList) {
			for(String value : list){
				if (info.getTag_id().equals(value)) {
					onlineInfoData.clear();
					onlineInfoData.add(info);
					onlineList.addAll(onlineInfoData);
				}
			}
		}
		// A section is shown once its scratch list holds a match, and is hidden otherwise.
		if (baseInfoData == null || baseInfoData.size() == 0 ) {
			baseOperationData.setVisibility(View.GONE);
		}else {
			baseOperationData.setVisibility(View.VISIBLE);
		}
		if (appInfoData == null || appInfoData.size() == 0 ) {
			appOperationData.setVisibility(View.GONE);
		}else {
			appOperationData.setVisibility(View.VISIBLE);
		}
		if (onlineInfoData == null || onlineInfoData.size() == 0 ) {
			onlineOperationData.setVisibility(View.GONE);
		}else {
			onlineOperationData.setVisibility(View.VISIBLE);
		}
		baseAdapter.notifyDataSetChanged(); //刷新数据
		appAdapter.notifyDataSetChanged();
		onlineAdapter.notifyDataSetChanged();
	}

	@Override
	public void onProjectOperationTagCallFailed(String msg) {
		showToast(msg);
	}
}
