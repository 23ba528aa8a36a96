/*
 * Lists an event's users in a RecyclerView. Each row shows a name, an avatar, a country flag, an
 * age icon and a verification badge, and tapping the row opens that user's profile. belongEvent is
 * fixed at construction and decides whether the contact entry is visible; tapping that entry opens
 * a dialog with the user's postal name, phone and address.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.modle.PostAddress;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class EventPeopleListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored by reference and never copied, so the caller's later changes to the list are what
     * getItemCount and onBindViewHolder see.
     */
    private List<UserInfo> userInfoList;
    private boolean belongEvent;

    public EventPeopleListUserAdapter(Context context, List<UserInfo> userInfos, boolean belongEvent) {
        this.context = context;
        userInfoList = userInfos;
        this.belongEvent = belongEvent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
        // An empty anonymous subclass that caches no view references, which is why
        // onBindViewHolder looks every view up by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early on an empty list, or on a position one past the end, leaving the row
        // exactly as inflated or as last bound.
        if (userInfoList.isEmpty() || position == userInfoList.size()) {
            return;
        }
        final UserInfo userInfo = userInfoList.get(position);
        View view = holder.itemView;
        ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
        NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
        TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
        TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);
        tvName.setText(userInfo.getUname());
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);
        ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
        ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);

        // The flag drawable is found by name: a country id of 5 looks up "country_5". A result of
        // 0 or less means there is no match, and the image is left as it was.
        int counrtyRes = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
        if (counrtyRes > 0) {
            countryImg.setImageResource(counrtyRes);
        }

        //认证用户显示认证标识
        if (!TextUtils.isEmpty(userInfo.getStatus())
                && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
            rezhenImg.setVisibility(View.VISIBLE);
        } else {
            rezhenImg.setVisibility(View.GONE);
        }

        // Follows the same rule as the flag: a non-positive resource id leaves the age icon
        // unchanged.
        int ageResId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
        if (ageResId > 0) {
            ageImg.setImageResource(ageResId);
        }

        //只有活动发起人可以查看报名者的联系方式
        tvDisTime.setVisibility(belongEvent ? View.VISIBLE : View.GONE);
        // The listener is set even when the entry is hidden. A user with no post address gets no
        // dialog.
        tvDisTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo.getPost_address() != null) {
                    PostAddress addressEntity = userInfo.getPost_address();
                    String name = addressEntity.getName();
                    String phone = addressEntity.getMobile();
                    String address = addressEntity.getAddress();
                    showDialog(context, buildContent(name, phone, address));
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("userid", userInfo.getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }

    private String buildContent(String name, String phone, String address) {
        // Builds three lines, each starting with a space, for example " 姓名：A", " 手机号：1" and "
        // 寄票地址：X". Null parts appear as "null".
        return " 姓名：" + name + "\n 手机号：" + phone + "\n 寄票地址：" + address;
    }

    /**
     * The dialog closes from its single confirm button or, because it is cancelable, from the back
     * key.
     */
    private void showDialog(Context context, String des) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(des);
        builder.setTitle("联系方式");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }
}
