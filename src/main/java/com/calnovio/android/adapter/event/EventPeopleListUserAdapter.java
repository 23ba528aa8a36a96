/*
 * Shows a list of users in a RecyclerView, one row per UserInfo, filling in the name, avatar,
 * country flag, age icon, a status mark and a ticket line from each entry. Rows use views found by
 * id in one shared layout, with no holder subclass. Tapping a row opens UserProfileActivity for
 * that user's uid. When belongEvent is true, an extra view in each row is shown, and tapping it
 * shows a dialog with the user's post address, cost and order string, built by buildContent and
 * displayed by showDialog.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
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
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.PostAddress;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class EventPeopleListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as given, and getItemCount reads its size, so the caller must
     * notify the adapter after changing it.
     */
    private List<UserInfo> userInfoList;
    /**
     * When true, the mDisTime view in every row is visible and its tap opens the contact dialog;
     * when false, that view is gone.
     */
    private boolean belongEvent;

    public EventPeopleListUserAdapter(Context context, List<UserInfo> userInfoList, boolean belongEvent) {
        this.context = context;
        this.userInfoList = userInfoList;
        this.belongEvent = belongEvent;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_public_list_user, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding happens only when the list has entries and the position is a valid index into
        // it.
        if (!this.userInfoList.isEmpty()) {
            if (position == this.userInfoList.size()) {
                return;
            }
            final UserInfo userInfo = this.userInfoList.get(position);


            ImageView mCountry = (ImageView) holder.itemView.findViewById(R.id.adpater_user_country);
            NetworkImageView mUserHead = (NetworkImageView) holder.itemView.findViewById(R.id.adapter_user_head);
            TextView mUserName = (TextView) holder.itemView.findViewById(R.id.adapter_user_name);
            TextView mDisTime = (TextView) holder.itemView.findViewById(R.id.apdater_user_dis_time);
            mUserName.setText(userInfo.getUname());

            mUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(userInfo.getAvatar()), R.drawable.default_head_icon);

            ImageView mUserAge = (ImageView) holder.itemView.findViewById(R.id.adapter_user_age);
            ImageView mUserRenzhen = (ImageView) holder.itemView.findViewById(R.id.adpater_user_rezheng);


            TextView mTvTicket = (TextView) holder.itemView.findViewById(R.id.txt_event_ticket);

            // The flag drawable is found by name, e.g. country id 3 gives "country_3". A result of
            // 0 or less means there is no such drawable, and the image is then cleared.
            int resId = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
            if (resId > 0) {
                mCountry.setImageResource(resId);
            } else {
                mCountry.setImageDrawable(null);
            }
            // The status mark shows only for the status strings "2" or "99"; any other value,
            // including empty or null, hides it.
            if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                mUserRenzhen.setVisibility(View.VISIBLE);
            } else {
                mUserRenzhen.setVisibility(View.GONE);
            }
            // The age icon is chosen from the age value and the sex together; a result of 0 or
            // less clears the image, as with the flag above.
            int ageId = ViewIdUtils.getResourceByValues(context, userInfo.getAge_value(), userInfo.getSex());
            if (ageId > 0) {
                mUserAge.setImageResource(ageId);
            } else {
                mUserAge.setImageDrawable(null);
            }

            mDisTime.setVisibility(belongEvent ? View.VISIBLE : View.GONE);
            // Each user must carry a ticket object, since its count and order string are read with
            // no null check. The line is hidden only when the count string is exactly "0".
            mTvTicket.setVisibility("0".equals(userInfo.getTicket().getNum()) ? View.GONE : View.VISIBLE);
            mTvTicket.setText(String.format("已购买：%s张  %s", userInfo.getTicket().getNum(), userInfo.getTicket().getOrder_str()));
            // The dialog opens only for a user with a post address. The price is
            // getPrice_data().getCost() turned into a string, so a cost of 30 shows as "30" with
            // the unit text that buildContent adds.
            mDisTime.setOnClickListener(v -> {
                if (userInfo.getPost_address()!= null) {
                    PostAddress address = userInfo.getPost_address();
                    String name = address.getName();
                    String mobile = address.getMobile();
                    String address1 = address.getAddress();
                    String price = String.valueOf(userInfo.getPrice_data().getCost());
                    final String content = buildContent(name, mobile, address1, price, userInfo.getTicket().getOrder_str());
                    showDialog(context, content);
                }

            });


            // Each row tap starts UserProfileActivity with the user's uid under the "user_id"
            // extra, using the context passed to the constructor.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", userInfo.getUid());
                context.startActivity(intent);
            });

        }

    }

    @Override
    public int getItemCount() {
        return userInfoList.size();
    }


    /**
     * Builds five labelled lines in a fixed order: name, mobile, address, price with a unit
     * suffix, then payMode, which receives the order string. A null part appears as the text
     * "null".
     */
    private String buildContent(String name, String mobile, String address, String price, String payMode) {
        return new StringBuilder()
                .append(" 姓名：").append(name).append("\n")
                .append(" 手机号：").append(mobile).append("\n")
                .append(" 寄票地址：").append(address).append("\n")
                .append(" 费用：").append(price).append("元\n")
                .append(" 购票种类：" + payMode).toString();
    }

    /**
     * Builds a cancelable AlertDialog with the given text and a single positive button that only
     * dismisses it.
     */
    private void showDialog(Context context, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content);
        builder.setTitle("联系方式");
        builder.setPositiveButton("确认", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
