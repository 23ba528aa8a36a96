/*
 * Shows a ranking list. When the list is non-empty, position 0 is an advert row drawn by
 * DoyenHolder from the whole list, and every later position shows one ranked user. A user row
 * shows rank, avatar, verification badge, name, an age image and a country flag picked by drawable
 * name, plus the ranking label and value and a follow button. Following sends a request for the
 * logged-in uid. On success it marks the user as followed in the shared RankListInfo and swaps the
 * button image. Tapping a user row opens that user's profile.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人适配器
 *
 */
public class DoyenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context						context;
	/**
	 * View type of position 0 when the list is non-empty; TYPE_USER covers every later position.
	 */
	public static final int				TYPE_ADVERTISE	= 0x10;
	public static final int				TYPE_USER		= 0x11;
	private List<RankListInfo>		userInfoList;
	/**
	 * Passed to the advert row on bind; setRank replaces it without notifying, so the change shows
	 * on the next bind of position 0.
	 */
	private RankListInfo				mRankListInfo;
	private String						title;
	private String						url;

	public DoyenAdapter(Context context, List<RankListInfo> userInfoList, RankListInfo rankListInfo, String title,
			String url) {
		super();
		this.context = context;
		this.userInfoList = userInfoList;
		this.mRankListInfo = rankListInfo;
		this.title = title;
		this.url = url;
		// A null list becomes empty, so the null checks in the other methods only matter for this
		// empty case.
		if (this.userInfoList == null) {
			this.userInfoList = new ArrayList<>();
		}
	}

	public void setRank(RankListInfo rankListInfo) {
		mRankListInfo = rankListInfo;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Only TYPE_ADVERTISE gets a DoyenHolder. Any other type gets a plain holder over
		// adapter_billboard, including the default type returned for an empty list.
		return viewType == TYPE_ADVERTISE ? new DoyenHolder(
				LayoutInflater.from(context).inflate(R.layout.item_user_doyen, parent, false)) : new RecyclerView.ViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_billboard, parent, false)) {
		};// 用户视图
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// With an empty list getItemCount is already 0, so this guard only matters if bind is
		// still called.
		if (userInfoList == null || userInfoList.isEmpty()){
			return;
		}

		if (getItemViewType(position) == TYPE_ADVERTISE) {
			((DoyenHolder) holder).setAdvertiseView(context, mRankListInfo, title, url, userInfoList);

		} else {
			View view = holder.itemView;

			// Position indexes the list directly, so list entry 0 is never drawn as a user row; it
			// is only part of the list handed to the advert row.
			final RankListInfo userInfo = userInfoList.get(position);

			TextView rankId = (TextView) view.findViewById(R.id.ranking_id);// 排名
			NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_bill_head);
			ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
			TextView tvName = (TextView) view.findViewById(R.id.bill_user_name);
			ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_bill_age);
			ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_bill_country);
			TextView billType = (TextView) view.findViewById(R.id.adapter_bill_type);
			TextView billNum = (TextView) view.findViewById(R.id.adapter_bill_num);
			ImageView billFollow = (ImageView) view.findViewById(R.id.bill_add_follow);

			rankId.setText(userInfo.getRanking());// 排名
			// The avatar is requested at 50 by 50, with the default head icon as fallback.
			imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getUser_info().getAvatar(), 50, 50),
					R.drawable.default_head_icon);
			// Personal verification wins: with both flags "1" the yellow badge shows. Each other
			// case hides the badge, so a recycled row loses an old one.
			if (userInfo.getUser_info().getVerified() != null) {
				if ("1".equals(userInfo.getUser_info().getVerified().getPersonal())) {
					renzhenBlueYellow.setVisibility(View.VISIBLE);
					renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
				} else if ("1".equals(userInfo.getUser_info().getVerified().getCompany())) {
					renzhenBlueYellow.setVisibility(View.VISIBLE);
					renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
				} else {
					renzhenBlueYellow.setVisibility(View.GONE);
				}
			} else {
				renzhenBlueYellow.setVisibility(View.GONE);
			}
			tvName.setText(userInfo.getUser_info().getUname());
			
			// Missing values fall back to age "00" and sex "1"; e.g. sex "2" and age "25" look up
			// drawable year_2_25.
			String age = userInfo.getUser_info().getAge_value();
			if(TextUtils.isEmpty(age)){
				age = "00";
			}
			String sex = userInfo.getUser_info().getSex();
			if (TextUtils.isEmpty(sex)) {
				sex = "1";
			}
			int resourceId = ViewIdUtils.getDrawableResourceByName(context, "year_" + sex + "_" + age);
			// If no drawable matches, ageImg is cleared.
			if (resourceId > 0) {
				ageImg.setImageResource(resourceId);
			} else {
				ageImg.setImageDrawable(null);
			}
			// The flag drawable name is "country_" plus the country id, e.g. id 3 gives country_3;
			// unlike the age image, the result is used without a check.
			int counrtyRes = ViewIdUtils.getDrawableResourceByName(context,
					"country_" + userInfo.getUser_info().getCountry_id());
			countryImg.setImageResource(counrtyRes);
			billType.setText(userInfo.getRankname());

			billNum.setText(userInfo.getRankvalue());
			// Favorite 0 shows follow_true_bg and any other value shows follow_false_bg; both
			// branches force the button visible.
			if (userInfo.getUser_info().getFavorite() == 0) {
				billFollow.setVisibility(View.VISIBLE);
				billFollow.setImageResource(R.drawable.follow_true_bg);
			} else {// 已关注
				billFollow.setVisibility(View.VISIBLE);
				billFollow.setImageResource(R.drawable.follow_false_bg);
			}

			if (userInfo.getUser_info().getFavorite() == 0) {// 用户列表根據位置,对單个用户关注
				billFollow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Sends the logged-in uid and this row's user uid, with 1 as the third
						// argument.
						String uid = AccountManager.newInstance().getLoginUid();
						UserInfoManager.newInstance().follow(uid, userInfo.getUser_info().getUid(), 1, new IFollowCallBack() {
							@Override
							public void followSuccess() {
								// Updating the model means a later rebind shows the followed image
								// and clears the listener; v is the tapped button.
								userInfo.getUser_info().setFavorite(1);
								((ImageView) v).setImageResource(R.drawable.follow_false_bg);
							}

							// On failure, both the model and the button stay as they were.
							@Override
							public void followFailed(String msg) {
							}
						});
					}
				});
			} else {
				// 复用的视图可能带着之前的关注监听
				billFollow.setOnClickListener(null);
			}
			// Set on every bind so a recycled row opens the profile of its current user.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserProfileActivity.startActivity(context, userInfo.getUser_info().getUid());
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return userInfoList == null ? 0 : userInfoList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// With an empty list the default type 0 is returned, which matches neither constant; no
		// rows exist then anyway.
		if (userInfoList != null && userInfoList.size() > 0) {
			return position == 0 ? TYPE_ADVERTISE : TYPE_USER;
		} else {
			return super.getItemViewType(position);
		}
	}
}
