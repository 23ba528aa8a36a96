/*
 * Shows a list of users beneath one fixed header row whose buttons open contacts or send
 * invitations. getItemViewType gives position 0 type 0 and every later position type 1.
 * onCreateViewHolder inflates the header or user layout by that type, and onBindViewHolder fills
 * it, shifting each position down by one to index the user list. The header buttons all route to
 * this adapter's own onClick, which picks an action by view id. A tap on a user row starts
 * UserProfileActivity with that user's uid.
 */
package com.calnovio.android.adapter;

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
import com.calnovio.android.activity.ContactsActivity;
import com.calnovio.android.activity.UserProfileActivity;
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

/**
 * The adapter is itself the click listener, so the four header buttons share one handler that
 * switches on view id.
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Kept by reference rather than copied, so the caller changes this same list and must then
     * call a RecyclerView notify method, since getItemCount and binding read it directly.
     */
    private List<UserInfo> userList;

    public FriendListAdapter(Context context, List<UserInfo> events) {
        this.context = context;
        userList = events;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType comes from getItemViewType, which returns only 0 or 1, so 1 means a user row
        // and the else branch means the header.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view;
            // no child views are cached, so every bind looks them up again with findViewById.
            holder = new RecyclerView.ViewHolder(view) {
            };

        } else {
            View viewHeard = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_addfriend_head, parent, false);
            holder = new RecyclerView.ViewHolder(viewHeard) {
            };

        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on each bind, and all point at this adapter, so every header tap
        // ends in onClick below.
        if (getItemViewType(position) == 0) {
            //添加好友
            RelativeLayout addPhone = (RelativeLayout) holder.itemView.findViewById(R.id.add_phone);
            RelativeLayout addWeixin = (RelativeLayout) holder.itemView.findViewById(R.id.add_Weixin);
            RelativeLayout addQQ = (RelativeLayout) holder.itemView.findViewById(R.id.add_QQ);
            RelativeLayout addWeixinCircle = (RelativeLayout) holder.itemView.findViewById(R.id.add_share_weixin);
            addQQ.setOnClickListener(this);
            addPhone.setOnClickListener(this);
            addWeixin.setOnClickListener(this);
            addWeixinCircle.setOnClickListener(this);
        } else {
            // position 0 is the header, so users start at position 1
            if (!userList.isEmpty() && position <= userList.size()) {
                //加好友
                final UserInfo userInfo = userList.get(position - 1);
                View view = holder.itemView;
                ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
                NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
                TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
                TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);
                ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);

                tvName.setText(userInfo.getUname());
                imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);

                ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
                ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);

                // The flag drawable is found by a name built from the country id; for example, id
                // "12" looks up a drawable named country_12.
                int counrtyRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
                countryImg.setImageResource(counrtyRes);


                // Only status "2" or "99" shows this badge. A row view may be recycled from
                // another user, so both branches set visibility explicitly instead of relying on
                // the layout default.
                if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                    rezhenImg.setVisibility(View.VISIBLE);
                } else {
                    rezhenImg.setVisibility(View.GONE);
                }
                int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
                // The age image is set when a drawable id greater than zero comes back, and cleared otherwise.
                if (ageResId > 0) {
                    ageImg.setImageResource(ageResId);
                } else {
                    ageImg.setImageDrawable(null);
                }
                tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));

                // Cert type "4" shows the yellow mark and "5" the blue one, and any other type or no cert hides it.
                // getType is called unchecked, so a cert must carry a type.
                if (userInfo.getVipcert() != null) {
                    if (userInfo.getVipcert().getType().equals("4")) {
                        renzhenBlueYellow.setVisibility(View.VISIBLE);
                        renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);

                    } else if (userInfo.getVipcert().getType().equals("5")) {
                        renzhenBlueYellow.setVisibility(View.VISIBLE);
                        renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                    } else {
                        renzhenBlueYellow.setVisibility(View.GONE);
                    }
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
                // A fresh listener is set on each bind so that a recycled row opens the profile of
                // the user it now shows, passed as the "userid" extra.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserProfileActivity.class);
                        intent.putExtra("userid", userInfo.getUid());
                        context.startActivity(intent);

                    }
                });
            }
        }


    }

    @Override
    public int getItemViewType(int position) {
        // This is the value both onCreateViewHolder and onBindViewHolder switch on; only position
        // 0 is the header.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the header, so an empty list still shows the header alone; with 3
        // users the count is 4, and positions 1 to 3 read indices 0 to 2.
        return userList.size() + 1;
    }

    @Override
    public void onClick(View v) {
        // Both values are read on every click, even for the contacts button, so a logged-in user
        // must exist; getLoginUser is dereferenced with no null check.
        final String uid = AccountManager.newInstance().getLoginUid();
        final String name = AccountManager.newInstance().getLoginUser().getUname();
        // Only the four header ids are handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.add_phone:
                context.startActivity(new Intent(context, ContactsActivity.class));
                break;
            case R.id.add_Weixin:
                // The invite link is the server base URL plus the invite path, with the login uid
                // as its uid query parameter. Only onComplete gives feedback, a toast; an error or
                // a cancel ends silently.
                ShareUtil.inviteFromWX(context,
                        "我是海归",
                        name + "邀请你加入我是海归",
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                AndroidUtils.showToast(context, "已成功邀请");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;
            case R.id.add_QQ:
                // Same title, text, link and callbacks as the first invite, sent through
                // inviteFromQQ.
                ShareUtil.inviteFromQQ(context,
                        "我是海归",
                        name + "邀请你加入我是海归",
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                AndroidUtils.showToast(context, "已成功邀请");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;
            case R.id.add_share_weixin:
                // shareToWXFriend takes an extra argument between the text and the link, passed
                // here as null; the callbacks match the other two invites.
                ShareUtil.shareToWXFriend(context,
                        "我是海归",
                        name + "邀请你加入我是海归",
                        null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                AndroidUtils.showToast(context, "已成功邀请");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                break;

        }
    }
}
