/*
 * Lists users in a RecyclerView beneath a fixed header holding four invite actions: phone
 * contacts, a WeChat invite, a QQ invite and a WeChat share. Position 0 is the header (view type
 * 0), and position n shows userList element n-1. getItemCount, getItemViewType and
 * onBindViewHolder must all keep that offset of one. Header taps come back to this adapter's
 * onClick, which reads the logged-in user and then opens ContactsActivity or sends an invite link
 * through ShareUtil. User rows show name, avatar, flag, verification, age and VIP badges, and open
 * UserProfileActivity when tapped.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.ContactsActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;
import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	private Context context;
	private List<UserInfo> userList;
	
	public FriendListAdapter (Context context, List<UserInfo> userList) {
		this.context = context;
		this.userList = userList;
	}

	@Override
	public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		RecyclerView.ViewHolder viewHolder = null;
		// View type 1 inflates a user row and any other type inflates the header, matching
		// getItemViewType.
		if (viewType == 1) {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);  
	        // 返回一个Holder
			viewHolder = new RecyclerView.ViewHolder(view){};
		} else {
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_addfriend_head, parent, false);
			viewHolder = new RecyclerView.ViewHolder(view){};
		}
        return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		
		// The header only wires its click listeners, then returns before the user-row code, which
		// would otherwise read userList at index -1.
		if (getItemViewType(position) == 0) {
			RelativeLayout relPhone = (RelativeLayout) holder.itemView.findViewById(R.id.add_phone);
			RelativeLayout relWeiXin = (RelativeLayout) holder.itemView.findViewById(R.id.add_Weixin);
			RelativeLayout relQQ = (RelativeLayout) holder.itemView.findViewById(R.id.add_QQ);
			RelativeLayout relfriendCircle = (RelativeLayout) holder.itemView.findViewById(R.id.add_share_weixin);
			
			relQQ.setOnClickListener(this);
			relPhone.setOnClickListener(this);
			relWeiXin.setOnClickListener(this);
			relfriendCircle.setOnClickListener(this);
			
			return;
		}
		// Because of the header offset, user positions run from 1 to userList.size(), so position
		// - 1 stays in range. For example, three users give four items, and position 3 reads index
		// 2.
		if (!userList.isEmpty() && position <= userList.size()) {
			final UserInfo userInfo = userList.get(position - 1);
			View view = holder.itemView;
			
			ImageView country = (ImageView) view.findViewById(R.id.adpater_user_country);
			NetworkImageView avatar = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
			TextView name = (TextView) view.findViewById(R.id.adapter_user_name);
			TextView time = (TextView) view.findViewById(R.id.apdater_user_dis_time);
			ImageView ref = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
			
			name.setText(userInfo.getUname());

			avatar.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);
			
			ImageView iconAge = (ImageView) view.findViewById(R.id.adapter_user_age);
			// The flag drawable is looked up by the name "country_" plus the country id, so
			// country id 86 looks up country_86.
			ImageView iconRez = (ImageView) view.findViewById(R.id.adpater_user_rezheng);
			
			// 国旗设置
			country.setImageResource(ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id()));
			
			// The verification icon shows only for status "2" or "99". An empty or any other
			// status hides it, and because every branch sets the visibility, recycled rows are
			// reset.
			if (!TextUtils.isEmpty(userInfo.getStatus())) {
				if ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus())) {
					iconRez.setVisibility(View.VISIBLE);
				} else {
					iconRez.setVisibility(View.GONE);
				}
			} else {
				iconRez.setVisibility(View.GONE);
			}
			
			// The age icon resource is chosen from both the age value and the sex.
			int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
			// The icon is set only when the lookup returns a positive resource id, and cleared
			// otherwise.
			if (ageResId > 0) {
				iconAge.setImageResource(ageResId);
			} else {
				iconAge.setImageDrawable(null);
			}
			
			time.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));
			// VIP type "4" shows the yellow badge and type "5" the blue one. A missing vipcert or
			// any other type hides the badge.
			if (userInfo.getVipcert() != null) {
				if ("4".equals(userInfo.getVipcert().getType())) {
					ref.setVisibility(View.VISIBLE);
					ref.setImageResource(R.drawable.yellow_logo_v);
				} else if ("5".equals(userInfo.getVipcert().getType())) {
					ref.setVisibility(View.VISIBLE);
					ref.setImageResource(R.drawable.blue_logo_v);
				} else {
					ref.setVisibility(View.GONE);
				}
			} else {
				ref.setVisibility(View.GONE);
			}
			// 点击跳转到用户资料页
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Each bind replaces the row's click listener, so a tap opens the profile of
					// the user most recently bound to that row.
					Intent intent = new Intent(context, UserProfileActivity.class);
					intent.putExtra("user_id", userInfo.getUid());
					context.startActivity(intent);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// The extra item is the header, so an empty user list still shows the header alone.
		return userList.size() + 1;
	}

	@Override
	public void onClick(View v) {
		// Every header action reads the logged-in user first. getLoginUser must return a user
		// here, or getUname throws NullPointerException.
		String uid = AccountManager.newInstance().getLoginUid();
		String name = AccountManager.newInstance().getLoginUser().getUname();
		switch (v.getId()) {
		case R.id.add_phone:
			
			Intent intent = new Intent(context, ContactsActivity.class);
			context.startActivity(intent);
			break;
			
		case R.id.add_Weixin:
			
			// The invite link is the server base URL plus the invite path with the inviter's uid
			// appended. Only a completed share shows the success toast; errors and cancels do
			// nothing.
			ShareUtil.inviteFromWX(context, "我是海归", name+"邀请你加入我是海归", null, BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid, new PlatformActionListener() {
				
				@Override
				public void onError(Platform platform, int action, Throwable throwable) {
					
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
					AndroidUtils.showToast("已成功邀请");
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
					
				}
			});
			break;
			
		case R.id.add_QQ:
			
			// Sends the same title, text and invite link as the WeChat invite, but through QQ.
			ShareUtil.inviteFromQQ(context, "我是海归", name+"邀请你加入我是海归", null, BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid, new PlatformActionListener() {
				
				@Override
				public void onError(Platform platform, int action, Throwable throwable) {
					
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
					AndroidUtils.showToast("已成功邀请");
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
					
				}
			});
			break;
			
		case R.id.add_share_weixin:
			
			// Sends the same invite link to WeChat through shareToWXFriend instead of
			// inviteFromWX.
			ShareUtil.shareToWXFriend(context, "我是海归", name+"邀请你加入我是海归", null, BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid, new PlatformActionListener() {
				
				@Override
				public void onError(Platform platform, int action, Throwable throwable) {
					
				}
				
				@Override
				public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
					AndroidUtils.showToast("已成功邀请");
				}
				
				@Override
				public void onCancel(Platform platform, int action) {
					
				}
			});
			break;
		}
	}
	
	@Override
	public int getItemViewType(int position) {
		// Only the first position is the header; all later positions are user rows.
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
		
	}
}
