/*
 * Binds one member row in a school-friend list: avatar, name, age badge, follow button,
 * certification badges, distance, vocation, horn, level and honor icon, plus a tap that opens the
 * user's profile. Following is optimistic. A tap marks the model as followed and swaps the icon
 * first, then followUser sends the request. On failure the flag is reverted and the row is redrawn
 * only if the holder still shows that same user. mUserInfo is the shared state for this check,
 * because a recycled holder may already be bound to someone else when the callback arrives.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class SchoolFriendMemberViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ImageView ivFollowUser;
    private NetworkImageView imgHead;
    private ImageView renzhenBlueYellow;
    private TextView tvName;
    private TextView tvDisTime;
    private ImageView ageImg;
    private ImageView rezhenImg;
    private InfoTextView vocationTextView;
    private InfoTextView hornTextView;
    private TextView textViewVocation;
    private TextView textViewHorn;
    //头像装饰
    private NetworkImageView imgHonor;
    private TextView textLv;
    /**
     * The user currently bound to this holder; followUser compares against it by reference.
     */
    private UserInfo mUserInfo;

    public SchoolFriendMemberViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ivFollowUser = (ImageView) itemView.findViewById(R.id.iv_follow_user);
        imgHead = (NetworkImageView) itemView.findViewById(R.id.adapter_user_head);
        renzhenBlueYellow = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow);
        tvName = (TextView) itemView.findViewById(R.id.adapter_user_name);
        tvDisTime = (TextView) itemView.findViewById(R.id.apdater_user_dis_time);
        ageImg = (ImageView) itemView.findViewById(R.id.adapter_user_age);
        rezhenImg = (ImageView) itemView.findViewById(R.id.adpater_user_rezheng);
        vocationTextView = (InfoTextView) itemView.findViewById(R.id.adapter_user_vocation);
        hornTextView = (InfoTextView) itemView.findViewById(R.id.adapter_user_horn);
        textViewVocation = (TextView) itemView.findViewById(R.id.tv_user_vocation);
        textViewHorn = (TextView) itemView.findViewById(R.id.tv_user_horn);
        imgHonor = (NetworkImageView) itemView.findViewById(R.id.iv_honor_bg);
        textLv = (TextView) itemView.findViewById(R.id.tv_lv);
    }

    public void initView(final UserInfo userInfo) {
        // This is recorded before any binding so that a late follow failure can tell whether this
        // row has since been rebound.
        mUserInfo = userInfo;

        tvName.setText(userInfo.getUname());
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfo.getAvatar(), 60, 60),
                R.drawable.default_head_icon);

        String age = userInfo.getAge_value();
        if (TextUtils.isEmpty(age)) {
            age = "00";
        }
        String sex = userInfo.getSex();
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        // The drawable name combines sex and age: sex "2" and age "25" give "year_2_25", and
        // missing values default to "year_1_00".
        age = "year_" + sex + "_" + age;
        int ageResID = ViewIdUtils.getDrawableResourceByName(mContext, age);
        // A non-positive id clears the image view.
        if (ageResID > 0) {
            ageImg.setImageResource(ageResID);
        } else {
            ageImg.setImageDrawable(null);
        }
        // The follow icon always reflects the model's current follow flag.
        ivFollowUser.setImageDrawable(ContextCompat.getDrawable(mContext, userInfo.isFollow_status() ? R
                .drawable.icon_has_follow_user : R.drawable.icon_follow_user));
        // Only users not yet followed get a tap handler; followed users have it cleared, so a
        // recycled row cannot keep a stale one.
        if (!userInfo.isFollow_status()) {
            ivFollowUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model and icon change before the request, so a rebind during the request
                    // already shows "followed".
                    userInfo.setFollow_status(true);
                    ivFollowUser.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable
                            .icon_has_follow_user));
                    followUser(userInfo.getUid());
                }
            });
        } else {
            ivFollowUser.setOnClickListener(null);
        }

        String status = userInfo.getStatus();
        // The rezheng image is shown only for status "2" or "99"; any other or empty status hides
        // it.
        if (!TextUtils.isEmpty(status) && ("2".equals(status) || "99".equals(status))) {
            rezhenImg.setVisibility(View.VISIBLE);
        } else {
            rezhenImg.setVisibility(View.GONE);
        }

        // Without a location the distance text is cleared.
        if (userInfo.getLocation() != null) {
            tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getLocation().getDistance()));
        } else {
            tvDisTime.setText("");
        }
        // Vocation has three outcomes. With a description, the boxed view shows title and
        // description. Without one, the plain text view shows only the name. If the id is empty or
        // the lookup returns null, both views are hidden. The name is passed through
        // getIntalVocation before display.
        if (!TextUtils.isEmpty(userInfo.getVocation_id())) {
            Vocation vocation = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
            if (vocation != null) {
                if (!TextUtils.isEmpty(userInfo.getVocation_description())) {
                    vocationTextView.setVisibility(View.VISIBLE);
                    textViewVocation.setVisibility(View.GONE);
                    vocationTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                    vocationTextView.setDesc(userInfo.getVocation_description());
                } else {
                    vocationTextView.setVisibility(View.GONE);
                    textViewVocation.setVisibility(View.VISIBLE);
                    textViewVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                }
            } else {
                vocationTextView.setVisibility(View.GONE);
                textViewVocation.setVisibility(View.GONE);
            }
        } else {
            vocationTextView.setVisibility(View.GONE);
            textViewVocation.setVisibility(View.GONE);
        }

        // Horn follows the same three-way pattern as vocation, but adds the horn icon in both
        // visible forms and shows the name without conversion.
        if (!TextUtils.isEmpty(userInfo.getHorn_id())) {
            Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
            if (horn != null) {
                if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
                    hornTextView.setVisibility(View.VISIBLE);
                    textViewHorn.setVisibility(View.GONE);
                    hornTextView.setNeedIcon(R.drawable.horn_icon);
                    hornTextView.setTitle(horn.getHorn_name());
                    hornTextView.setDesc(userInfo.getHorn_description());
                } else {
                    hornTextView.setVisibility(View.GONE);
                    textViewHorn.setVisibility(View.VISIBLE);
                    textViewHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
                    textViewHorn.setText(horn.getHorn_name());
                }
            } else {
                hornTextView.setVisibility(View.GONE);
                textViewHorn.setVisibility(View.GONE);
            }
        } else {
            hornTextView.setVisibility(View.GONE);
            textViewHorn.setVisibility(View.GONE);
        }
        if (userInfo.getVipcert() != null) {
            // 蓝v认证,4:HV认证（ 金V认证）;5:LV（蓝V认证）;
            if ("4".equals(userInfo.getVipcert().getType())) {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if ("5".equals(userInfo.getVipcert().getType())) {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        } else {
            renzhenBlueYellow.setVisibility(View.GONE);
        }

        // getLevel() must be non-null; a level "3" shows as "Lv.3", and an empty level clears the
        // text.
        if (!TextUtils.isEmpty(userInfo.getLevel().getLv())) {
            textLv.setText("Lv." + userInfo.getLevel().getLv());
        } else {
            textLv.setText("");
        }

        // The honor icon is shown only when a non-empty 13x13 URL can be built, with amb_icon as
        // the placeholder. INVISIBLE keeps its space.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, userInfo.getIcon_small(), 13, 13))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfo.getIcon_small(), 13, 13),
                    R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.INVISIBLE);
        }

        // The profile opens for the uid captured at this bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileActivity.startActivity(mContext, userInfo.getUid());
            }
        });
    }

    /**
     * Sends a follow request from the logged-in user to byfuid with the numeric argument 1. target
     * is fixed when the call is made, so the callback acts on the user that was tapped even after
     * the holder is recycled.
     */
    private void followUser(String byfuid) {
        final String loginUid = AccountManager.newInstance().getLoginUid();
        final UserInfo target = mUserInfo;
        UserInfoManager.newInstance().follow(loginUid, byfuid, 1, new IFollowCallBack() {
            @Override
            public void followSuccess() {

            }

            @Override
            public void followFailed(int code, String errMsg) {
                // The model is reverted even if the row has moved on, so a later bind of this user
                // shows the correct state.
                target.setFollow_status(false);
                // This is a reference comparison: it rebinds only while this holder still displays
                // the same object, so another user's row is not overwritten.
                if (mUserInfo == target) {
                    initView(target);
                }
                // One specific failure code also opens a CretDialog; the error toast is shown for
                // every failure.
                if (code == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
                    CretDialog.builder(mContext).build();
                }
                ToastUtil.showToast(errMsg);
            }
        });
    }
}
