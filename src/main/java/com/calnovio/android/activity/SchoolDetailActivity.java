/*
 * Shows one school's details and member list, then lets a logged-in user share the school.
 * onCreate reads the school id from the launching intent, wires a RecyclerView to a
 * SchoolDetailAdapter and starts the detail request. A non-null detail sets the toolbar title and
 * the adapter model, and only then is the member list requested into the same adapter. ShareSDK is
 * initialised in onCreate and stopped in onDestroy.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.adapter.SchoolDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;

import java.util.List;

public class SchoolDetailActivity extends BaseAppActivity {
	/**
	 * 代表要找的学校的id
	 */
	public static final String KEY_SCHOOL_ID = "school_id";

	/**
	 * Read once from the intent extra, so it is null if the activity was started without
	 * KEY_SCHOOL_ID. It is passed unchanged to both requests and to the share URL and extra id.
	 */
	private String mSchoolId;
	private SchoolDetailAdapter mAdapter;
	/**
	 * Stays null until the detail request succeeds with a non-null body, and onMenuItemClick
	 * checks it so share() never runs before then.
	 */
	private SchoolDetail mSchoolDetail;

	/**
	 * Puts the id under KEY_SCHOOL_ID, which onCreate reads back.
	 */
	public static void startActivity(Context context, String schoolId) {
		Intent intent = new Intent(context, SchoolDetailActivity.class);
		intent.putExtra(KEY_SCHOOL_ID, schoolId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_friend_detail);
		mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);

		// The title starts empty and is replaced with getCn_name() once the detail arrives.
		setupToolbar("", true);
		RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
		mAdapter = new SchoolDetailAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(mAdapter);
		getDetailData();
		ShareSDK.initSDK(this);
	}

	/**
	 * The progress dialog opened here stays up across both chained requests. The member list is
	 * requested only after a non-null detail, so the adapter always has its model before the
	 * members arrive.
	 */
	private void getDetailData() {
		showProgressDialog();
		String loginUid = AccountManager.newInstance().getLoginUid();
		UserInfoManager.newInstance().getSchoolDetail(loginUid, mSchoolId, new IBaseRequestCallback<SchoolDetail>() {
			@Override
			public void onRequestSuccess(SchoolDetail schoolDetail) {
				if (schoolDetail != null) {
					mSchoolDetail = schoolDetail;
					setupToolbar(schoolDetail.getCn_name(), true);
					mAdapter.setModel(schoolDetail);
					getSchoolFriendList();
				} else {
					// A null detail ends the chain without a toast. The title stays empty and the
					// share action stays inert.
					dismissProgressDialog();
				}
			}

			@Override
			public void onRequestError(int errCode, String errMsg) {
				dismissProgressDialog();
				showToast(SchoolDetailActivity.this, errMsg);
			}
		});
	}

	private void getSchoolFriendList() {
		String loginUid = AccountManager.newInstance().getLoginUid();
		UserInfoManager.newInstance().getSchoolFriendMemberList(loginUid, mSchoolId, new IBaseRequestCallback<List<UserInfo>>() {
			@Override
			public void onRequestSuccess(List<UserInfo> schoolDetails) {
				// The progress dialog shown in getDetailData is closed here, by either error
				// callback, or when no detail arrives.
				dismissProgressDialog();
				if (schoolDetails != null) {
					// A null list leaves the adapter's members unchanged, while the detail set
					// earlier stays shown.
					mAdapter.setSchoolFriendMemberList(schoolDetails);
				}
			}

			@Override
			public void onRequestError(int errCode, String errMsg) {
				dismissProgressDialog();
				showToast(SchoolDetailActivity.this, errMsg);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single untitled icon item, so any click on it reaches onMenuItemClick below.
		menu.add("").setIcon(R.drawable.event_more_icon)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Sharing needs both a loaded detail and a logged-in user. DialogUtils.checkUserLogin
		// decides the second.
		if (mSchoolDetail != null && DialogUtils.checkUserLogin(this)) {
			share();
		}

		return super.onMenuItemClick(item);
	}

	private void share() {
		// The logo is used twice: through PictureUtil.getAvatarUrl for the image URL, and as is
		// for the chat image. The same type 8 goes to all three ShareUtil builders and to
		// setShareType, so the title, text and URL are built for one share type.
		ShareModel shareModel = new ShareModel.Builder()
				.setImageUrl(PictureUtil.getAvatarUrl(mSchoolDetail.getLogo()))
				.setChatImageUrl(mSchoolDetail.getLogo())
				.setText(ShareUtil.buildShareContent(8, mSchoolDetail.getContent()))
				.setTitle(ShareUtil.buildShareTitle(8, mSchoolDetail.getCn_name()))
				.setUrl(ShareUtil.buildShareURL(8, mSchoolId))
				.setShareExtraId(mSchoolId)
				.setShareType(8)
				.setUid(AccountManager.newInstance().getLoginUid()).build();
		ShareUtil.share(shareModel, this, new ShareListener());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with ShareSDK.initSDK in onCreate.
		ShareSDK.stopSDK(this);
	}
}
