/*
 * Shows one request to join a group for review and sends the accept or refuse decision.
 * startActivity passes two ids: the message id, used to load the applicant and their reason, and
 * the action id, used when submitting the decision. onCreate finishes at once if either id is
 * empty. The reason arrives asynchronously and is filled into the views by setViewData, while a
 * failed load closes the screen. A successful verdict posts a FinishActivityEvent with code 101
 * and closes.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupJoinReasonCallback;
import com.calnovio.android.logic.callback.IGroupVerifyCallback;
import com.calnovio.android.modle.GroupReason;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import org.greenrobot.eventbus.EventBus;

public class GroupVerifyActivity extends BaseAppActivity implements View.OnClickListener {

	private NetworkImageView ivHead;
	private TextView tvName;
	private ImageView ivAge;
	private ImageView ivCertificate;
	private ImageView ivCountry;
	private TextView tvReason;

	private String actionId;

	public static final String ACTION_ID = "action_id";
	public static final String MESSAGE_ID = "message_id";
	public static void startActivity(Context context, String messageId, String actionId){
		Intent intent = new Intent(context, GroupVerifyActivity.class);
		intent.putExtra(ACTION_ID, actionId);
		intent.putExtra(MESSAGE_ID, messageId);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_verify);
		actionId = getIntent().getStringExtra(ACTION_ID);
		String messageId = getIntent().getStringExtra(MESSAGE_ID);
		if(TextUtils.isEmpty(actionId) || TextUtils.isEmpty(messageId)){
			finish();
			return;
		}

		setupToolbar("审核" , true);
		// Views are looked up before the request starts, so setViewData has its fields ready when
		// the callback fills them.
		initView();

		String loginUserId = AccountManager.newInstance().getLoginUid();
		GroupInfoManager.newInstance().getJoinReason(loginUserId, messageId, new IGroupJoinReasonCallback() {
			@Override
			public void onGroupReasonCallSuccess(GroupReason groupMessage) {
				// Missing data leaves the views at their layout defaults without closing the
				// screen.
				if(groupMessage != null && groupMessage.getUserInfo() != null){
					setViewData(groupMessage);
				}
			}

			@Override
			public void onGroupReasonCallFailed(String errMsg) {
				showToast(GroupVerifyActivity.this, errMsg);
				finish();
			}
		});
	}

	private void initView(){
		ivHead = (NetworkImageView) findViewById(R.id.iv_head);
		tvName = (TextView) findViewById(R.id.tv_user_name);
		ivAge = (ImageView) findViewById(R.id.iv_age);
		ivCertificate = (ImageView) findViewById(R.id.iv_certificate);
		ivCountry = (ImageView) findViewById(R.id.iv_country);
		tvReason = (TextView) findViewById(R.id.tv_reason);
		findViewById(R.id.btn_refuse).setOnClickListener(this);
		findViewById(R.id.btn_accept).setOnClickListener(this);
	}

	private void setViewData(final GroupReason reasonModel){
		tvName.setText(reasonModel.getName());
		ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, reasonModel.getImage(), 55, 55) , R.drawable.default_head_icon);
		ivHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserProfileActivity.startActivity(GroupVerifyActivity.this ,reasonModel.getUid());
			}
		});

		// The badge drawable is looked up by a built name: a sex of 1 and an age value of 3 give
		// year_1_3. Only an id above zero is shown; otherwise the badge stays as laid out.
		int age_id = ViewIdUtils.getDrawableResourceByName(this, "year_" + reasonModel.getUserInfo().getSex() + "_" + reasonModel.getUserInfo().getAge_value());
		if(age_id > 0){
			ivAge.setVisibility(View.VISIBLE);
			ivAge.setImageResource(age_id);
		}
		// The certificate badge is shown only when the status string is exactly 2 or 99.
		if(!TextUtils.isEmpty(reasonModel.getStatus()) && ("2".equals(reasonModel.getStatus()) || "99".equals(reasonModel.getStatus()))){
			ivCertificate.setVisibility(View.VISIBLE);
		}
		// Uses the same name lookup as the age badge, built from country_ plus the applicant's
		// country id.
		int country_id = ViewIdUtils.getDrawableResourceByName(this, "country_" + reasonModel.getUserInfo().getCountry_id());
		if(country_id > 0){
			ivCountry.setVisibility(View.VISIBLE);
			ivCountry.setImageResource(country_id);
		}

		tvReason.setText(reasonModel.getReason());
		TextView tvJoinTip = (TextView) findViewById(R.id.tv_join_tip);
		tvJoinTip.setText(reasonModel.getContent());
	}
	@Override
	public void onClick(View view) {
		// The verdict is sent as 0 for refuse and 1 for accept. Only the two buttons register this
		// listener, so the -1 default is never reached from them.
		int selectId = -1;
		switch (view.getId()){
			case R.id.btn_refuse:
				selectId = 0;
				break;
			case R.id.btn_accept:
				selectId = 1;
				break;
		}
		GroupInfoManager.newInstance().getVerifyMes(AccountManager.newInstance().getLoginUid(), actionId, String.valueOf(selectId), new IGroupVerifyCallback() {
			@Override
			public void onGroupVerifySuccess(String success) {
				showToast(GroupVerifyActivity.this, "审核成功");
				EventBus.getDefault().post(new FinishActivityEvent(101));
				finish();
			}

			@Override
			public void onGroupVerifyCallFailed(String errorMsg) {
				showToast(GroupVerifyActivity.this, errorMsg);
			}
		});
	}

}
