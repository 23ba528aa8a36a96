/*
 * Builds and fills one list row for a signed-in user. initView inflates the row once and keeps its
 * child views in fields. refreshUI then binds the base class's current item to those views. Flag
 * and age badges are looked up as drawables at runtime, and click handlers open the user's profile
 * or show their address details.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class SignInEventListHolder extends BaseHolder<UserInfo> {
    private ImageView countryImg;
    private NetworkImageView imgHead;
    private TextView tvName;
    private ImageView ageImg;
    private TextView tvUserInfo;

    public SignInEventListHolder(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected View initView() {
        View view= View.inflate(mActivity, R.layout.item_sign_in_list_holder,null);

        countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
        imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
        tvName= (TextView) view.findViewById(R.id.adapter_user_name);
        tvUserInfo= (TextView) view.findViewById(R.id.tv_user_info);
        ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);

        return view;
    }

    @Override
    protected void refreshUI(List<UserInfo> data, int position, BaseAppAdapter<UserInfo> adapter) {
        // Reads from the inherited mData, not from the data list or position arguments passed in.
        tvName.setText(mData.getUname());
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mData.getAvatar()),R.drawable.default_head_icon);
        // The flag is found by resource name, so country id 86 gives "country_86". A result of
        // zero or less leaves the image view showing whatever it had before.
        int drawable = ViewIdUtils.getDrawableResourceByName(mActivity, "country_" + mData.getCountry_id());
        if (drawable > 0) {
            countryImg.setImageResource(drawable);
        }
        int ageImgId = ViewIdUtils.getResourceByValues(mActivity, mData.getAge_value(), mData.getSex());
        if (ageImgId > 0) {
            ageImg.setImageResource(ageImgId);
        }

        // These listeners are set again on every refresh and read mData only when tapped, so they
        // act on the item bound at that moment.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UserProfileActivity.class);
                intent.putExtra(UserProfileActivity.USER_ID,mData.getUid());
                mActivity.startActivity(intent);
            }
        });
        tvUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both the post address and the ticket of the bound user to be non-null at
                // tap time.
                DialogUtils.createUserInfoDialog(mActivity,mData.getPost_address().getName(),mData.getPost_address().getMobile(),mData.getPost_address().getAddress(),mData.getTicket().getOrder_str());
            }
        });

    }
}
