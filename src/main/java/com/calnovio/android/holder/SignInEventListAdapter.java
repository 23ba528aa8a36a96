/*
 * Lists users for a sign-in list, and every row uses the one inner holder, which reads each user's
 * ticket, name, avatar, country and age data. The adapter-wide isCheckedIn flag chooses whether
 * rows show checked or unchecked ticket counts. Each bind installs listeners that open the user's
 * profile or a dialog with the postal address and order text.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 签到列表adapter
 */

public class SignInEventListAdapter extends RecyclerArrayAdapter<UserInfo> {

    //判断是否是已签到
    private boolean isCheckedIn;

    /**
     * Used to start the profile activity and to look resources up by name from within rows.
     */
    private Context mContext;

    /**
     * isCheckedIn is fixed per adapter: true shows checked-in counts, false shows unchecked ones.
     */
    public SignInEventListAdapter(Context context, boolean isCheckedIn) {
        super(context);
        this.isCheckedIn = isCheckedIn;
        this.mContext = context;
    }

    /**
     * viewType is ignored, so every row gets the same holder and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignInEventListHolder(parent);
    }

    /**
     * A non-static inner class, so setData can read the adapter's isCheckedIn and mContext.
     */
    class SignInEventListHolder extends BaseViewHolder<UserInfo> {

        private ImageView countryImg;
        private NetworkImageView imgHead;
        private TextView tvName;
        private TextView tvUserInfo;
        private ImageView ageImg;
        private TextView txtEventTicket;

        SignInEventListHolder(ViewGroup parent) {
            // The view fields are filled by lookups in the row built from
            // item_sign_in_list_holder.
            super(parent, R.layout.item_sign_in_list_holder);
            countryImg = $(R.id.adpater_user_country);
            imgHead = $(R.id.adapter_user_head);
            tvName = $(R.id.adapter_user_name);
            tvUserInfo = $(R.id.tv_user_info);
            ageImg = $(R.id.adapter_user_age);
            txtEventTicket = $(R.id.txt_event_ticket);
        }

        @Override
        public void setData(final UserInfo data) {

            // Both texts are built on every bind but only one is shown; for example checked_num 2
            // and order_str "A12" give "已签到：2张  A12". %s accepts the counts whatever type the
            // ticket returns them as.
            final String checkedStr = String.format("已签到：%s张  %s",data.getTicket().getChecked_num(),data.getTicket().getOrder_str());
            final String unCheckedStr = String.format("未签到：%s张  %s",data.getTicket().getUnchecked_num(),data.getTicket().getOrder_str());
            txtEventTicket.setText(isCheckedIn ? checkedStr : unCheckedStr);

            tvName.setText(data.getUname());
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(data.getAvatar()),R.drawable.default_head_icon);

            // Looks the drawable up by name, e.g. country id 3 gives "country_3"; a result of 0 or
            // less means none exists and the flag image is cleared.
            int countryImgId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + data.getCountry_id());
            if (countryImgId > 0) {
                countryImg.setImageResource(countryImgId);
            } else {
                countryImg.setImageDrawable(null);
            }

            // The age badge is chosen from age value and sex together; when no resource matches (0
            // or less) the image is left as it was.
            int ageImgRes = ViewIdUtils.getResourceByValues(mContext, data.getAge_value(), data.getSex());
            if (ageImgRes > 0) {
                ageImg.setImageResource(ageImgRes);
            }

            // Both listeners are replaced on each bind and capture this row's data, so a recycled
            // row acts on the user it now shows.
            itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, UserProfileActivity.class);
                intent.putExtra("user_id", data.getUid());
                mContext.startActivity(intent);
            });
            // The dialog gets the postal address's name, mobile number and address, plus the
            // ticket's order string.
            tvUserInfo.setOnClickListener(v ->
                    DialogUtils.createUserInfoDialog(mContext,data.getPost_address().getName(),data.getPost_address().getMobile(),
                            data.getPost_address().getAddress(),data.getTicket().getOrder_str())
            );
        }
    }
}
