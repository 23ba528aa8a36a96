/*
 * Binds a list of UserInfo into rows. Each row shows an avatar, name, age icon, follow button,
 * verification badges, distance, vocation, horn, level and honor icon, and tapping the row opens
 * that user's profile. Most fields set their views in both branches of a check, because holders
 * are recycled and a row must not keep a previous user's values. The follow button updates
 * follow_status and its icon at once, then calls followUser. followUser sends the request for the
 * logged-in account and reports failures with a toast. Vocation and horn names come from the
 * DataCenter singleton, looked up by id.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.List;

public class SchoolPeopleListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	/**
	 * Must be non-null, because getItemCount calls size() with no check.
	 */
	private List<UserInfo> userInfoList;

	public SchoolPeopleListUserAdapter(Context context, List<UserInfo> userInfoList) {
		this.context = context;
		this.userInfoList = userInfoList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_friend_member, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Returns without binding when the list is empty or the position equals the size, leaving
		// the recycled row as it was.
		if (userInfoList.isEmpty() || position == userInfoList.size()) return;
		UserInfo userInfo = userInfoList.get(position);
		View itemView = holder.itemView;
		ImageView ivFollowUser = itemView.findViewById(R.id.iv_follow_user);
		NetworkImageView headPic = itemView.findViewById(R.id.adapter_user_head);
		ImageView ivBlueYellowRezheng = itemView.findViewById(R.id.renzhen_blue_yellow);
		TextView name = itemView.findViewById(R.id.adapter_user_name);
		TextView distance = itemView.findViewById(R.id.apdater_user_dis_time);
		ImageView ageIcon = itemView.findViewById(R.id.adapter_user_age);
		ImageView iconMan = itemView.findViewById(R.id.adpater_user_rezheng);
		InfoTextView tv_user_vocation = itemView.findViewById(R.id.adapter_user_vocation);
		InfoTextView tv_user_profession = itemView.findViewById(R.id.adapter_user_horn);
		TextView vocation = itemView.findViewById(R.id.tv_user_vocation);
		TextView hornTv = itemView.findViewById(R.id.tv_user_horn);
		NetworkImageView mIvHeader = itemView.findViewById(R.id.iv_honor_bg);
		TextView mTvLv = itemView.findViewById(R.id.tv_lv);
		RelativeLayout llMainItem = itemView.findViewById(R.id.rl_item);
		name.setText(userInfo.getUname());
		headPic.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getAvatar(), 60, 60), R.drawable.default_head_icon);
		String age = userInfo.getAge_value();
		// Sex defaults to "1" and age to "00" when missing. For example, sex "2" and age "25"
		// build the name year_2_25, which is then resolved as a drawable by name.
		String sex = "1";
		age = TextUtils.isEmpty(age) ? "00" : age;
		sex = TextUtils.isEmpty(userInfo.getSex()) ? sex : userInfo.getSex();
		String strAgeDrawable = "year_" + sex + "_" + age;
		int ageIconInt = ViewIdUtils.getDrawableResourceByName(context, strAgeDrawable);
		// A result of zero or less means no drawable was found, and the icon is cleared.
		if (ageIconInt > 0)
			ageIcon.setImageResource(ageIconInt);
		else
			ageIcon.setImageDrawable(null);

		// The icon reflects the stored follow status on every bind, whether or not a listener is
		// attached below.
		ivFollowUser.setImageDrawable(ContextCompat.getDrawable(context, userInfo.isFollow_status() ? R.drawable.icon_has_follow_user : R.drawable.icon_follow_user));

		if (!userInfo.isFollow_status()) {
			ivFollowUser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The status and icon change before the request completes. followFailed only
					// shows messages and does not set them back.
					userInfo.setFollow_status(true);
					ivFollowUser.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_has_follow_user));
					followUser(userInfo.getUid());
				}
			});
		} else {
			// Users already followed get no listener, which also removes one left by a recycled
			// row.
			ivFollowUser.setOnClickListener(null);
		}

		// The icon is shown only when status is exactly "2" or "99".
		if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
			iconMan.setVisibility(View.VISIBLE);
		} else {
			iconMan.setVisibility(View.GONE);
		}

		// Without a location, the distance text is cleared.
		if (userInfo.getLocation() != null) {
			distance.setText(DistanceUtils.getFormatDistance(userInfo.getLocation().getDistance()));
		} else {
			distance.setText("");
		}

		// There are three outcomes. An id with a known vocation and a description fills the
		// InfoTextView with a title and description. A known vocation without a description shows
		// only the plain text view. A missing id or an unknown vocation hides both views.
		if (!TextUtils.isEmpty(userInfo.getVocation_id())) {
			Vocation vocationId = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
			if (vocationId != null) {
				if (!TextUtils.isEmpty(userInfo.getVocation_description())) {
					tv_user_vocation.setVisibility(View.VISIBLE);
					vocation.setVisibility(View.GONE);
					tv_user_vocation.setTitle(DataCenter.getInstance().getIntalVocation(vocationId.getVocation_name()));
					tv_user_vocation.setDesc(userInfo.getVocation_description());
				} else {
					tv_user_vocation.setVisibility(View.GONE);
					vocation.setVisibility(View.VISIBLE);
					vocation.setText(DataCenter.getInstance().getIntalVocation(vocationId.getVocation_name()));
				}
			} else {
				tv_user_vocation.setVisibility(View.GONE);
				vocation.setVisibility(View.GONE);
			}
		} else {
			tv_user_vocation.setVisibility(View.GONE);
			vocation.setVisibility(View.GONE);
		}

		// Same three-way pattern as the vocation, with horn_icon shown in whichever view is
		// visible.
		if (!TextUtils.isEmpty(userInfo.getHorn_id())) {
			Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
			if (horn != null) {
				if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
					tv_user_profession.setVisibility(View.VISIBLE);
					hornTv.setVisibility(View.GONE);
					tv_user_profession.setNeedIcon(R.drawable.horn_icon);
					tv_user_profession.setTitle(horn.getHorn_name());
					tv_user_profession.setDesc(userInfo.getHorn_description());
				} else {
					tv_user_profession.setVisibility(View.GONE);
					hornTv.setVisibility(View.VISIBLE);
					hornTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
					hornTv.setText(horn.getHorn_name());
				}
			} else {
				tv_user_profession.setVisibility(View.GONE);
				hornTv.setVisibility(View.GONE);
			}
		} else {
			tv_user_profession.setVisibility(View.GONE);
			hornTv.setVisibility(View.GONE);
		}

		// A certificate type of "4" shows the yellow badge and "5" the blue one. Any other type,
		// or no certificate, hides it.
		if (userInfo.getVipcert() != null) {
			String type = userInfo.getVipcert().getType();
			if ("4".equals(type)) {
				ivBlueYellowRezheng.setVisibility(View.VISIBLE);
				ivBlueYellowRezheng.setImageResource(R.drawable.yellow_logo_v);
			} else if ("5".equals(type)) {
				ivBlueYellowRezheng.setVisibility(View.VISIBLE);
				ivBlueYellowRezheng.setImageResource(R.drawable.blue_logo_v);
			} else {
				ivBlueYellowRezheng.setVisibility(View.GONE);
			}
		} else {
			ivBlueYellowRezheng.setVisibility(View.GONE);
		}
		// getLevel() must be non-null here. An empty lv clears the level text.
		if (!TextUtils.isEmpty(userInfo.getLevel().getLv())) {
			mTvLv.setText("Lv." + userInfo.getLevel().getLv());
		} else {
			mTvLv.setText("");
		}

		// The 13x13 icon URL is built twice, once to test and once to load, with amb_icon as the
		// placeholder. Without an icon, the image is cleared.
		if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(context, userInfo.getIcon_small(), 13, 13)))
			mIvHeader.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getIcon_small(), 13, 13), R.drawable.amb_icon);
		else
			mIvHeader.setImageDrawable(null);

		// A new listener is set on every bind, replacing the previous one, so a tap opens the
		// profile of the user bound at this position.
		llMainItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UserProfileActivity.startActivity(context, userInfo.getUid());
			}
		});
	}

	@Override
	public int getItemCount() {
		return userInfoList.size();
	}

	/**
	 * Reads the logged-in uid from AccountManager and asks UserInfoManager to follow uid, passing
	 * 1 as the third argument. Success does nothing.
	 */
	private void followUser(String uid) {
		AccountManager accountManager = AccountManager.newInstance();
		String loginUid = accountManager.getLoginUid();
		UserInfoManager.newInstance().follow(loginUid, uid, 1, new IFollowCallBack() {
			@Override
			public void followSuccess() {

			}

			@Override
			public void followFailed(int error_code, String error_msg) {
				// For this specific error code a CretDialog is built before the toast. Every
				// failure shows error_msg as a toast.
				if (error_code == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
					CretDialog.builder(context).build();
				}
				ToastUtil.showToast(error_msg);
			}
		});
	}
}
