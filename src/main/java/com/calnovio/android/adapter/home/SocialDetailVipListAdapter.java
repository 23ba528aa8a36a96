/*
 * Binds UserInfo records to the member rows of a club detail screen through the EasyRecyclerView
 * array adapter, with one holder layout for every row. The holder's setData fills the avatar,
 * name, an optional position title, an age-and-sex badge, certification marks, distance, vocation
 * and horn labels, level and honour icon. A tap on the row opens the user's profile. Tapping the
 * follow icon of a user not yet followed marks the item followed at once, then calls followUser,
 * which sends the request for the logged-in account and reacts only to failure.
 */
package com.calnovio.android.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * @Describe 俱乐部详情里面的VIP列表适配器
 */

public class SocialDetailVipListAdapter extends RecyclerArrayAdapter<UserInfo> {
    /**
     * Must come from an Activity context; it is used for drawable lookup, URL building, the follow
     * dialog and starting the profile screen.
     */
    private Activity context;

    public SocialDetailVipListAdapter(Context context) {
        super(context);
        this.context = (Activity) context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same holder.
        return new SocialDetailVipListHolder(parent, context);
    }

    public class SocialDetailVipListHolder extends BaseViewHolder<UserInfo> {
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
        private NetworkImageView imgHonor;
        private TextView textLv;
        private RelativeLayout mRlItem;
        private TextView mTxtSocialDetailVipTitle;
        private View mViewUser;

        /**
         * The context argument is not stored; setData uses the adapter's Activity field instead.
         */
        public SocialDetailVipListHolder(ViewGroup itemView, Context context) {
            super(itemView, R.layout.item_social_detail_vip);
            ivFollowUser = $(R.id.iv_follow_user);
            imgHead = $(R.id.adapter_user_head);
            renzhenBlueYellow = $(R.id.renzhen_blue_yellow);
            tvName = $(R.id.adapter_user_name);
            tvDisTime = $(R.id.apdater_user_dis_time);
            ageImg = $(R.id.adapter_user_age);
            rezhenImg = $(R.id.adpater_user_rezheng);
            vocationTextView = $(R.id.adapter_user_vocation);
            hornTextView = $(R.id.adapter_user_horn);
            textViewVocation = $(R.id.tv_user_vocation);
            textViewHorn = $(R.id.tv_user_horn);
            imgHonor = $(R.id.iv_honor_bg);
            textLv = $(R.id.tv_lv);
            mRlItem = $(R.id.rl_item);
            mTxtSocialDetailVipTitle = $(R.id.txt_social_detail_vip_title);
            mViewUser = $(R.id.view_user);
        }


        @Override
        public void setData(UserInfo item) {
            mTxtSocialDetailVipTitle.setText(item.getZhiwei_name());
            // The title shows only when is_zhiwei_first is nonzero, so rows with a flag of 0 hide
            // it even though its text is set.
            mTxtSocialDetailVipTitle.setVisibility(item.getIs_zhiwei_first() == 0 ? View.GONE : View.VISIBLE);
            tvName.setText(item.getUname());
            imgHead.setImageWithUrl(item.getAvatar(), R.drawable.default_head_icon);
            // Empty age and sex fall back to "00" and "1", so a drawable name can still be built.
            String age_value = item.getAge_value();
            if (TextUtils.isEmpty(age_value)) {
                age_value = "00";
            }
            String sex = item.getSex();
            if (TextUtils.isEmpty(sex)) {
                sex = "1";
            }
            // Builds a name such as year_2_25 for sex "2" and age "25", or year_1_00 when both
            // values are empty.
            int id = ViewIdUtils.getDrawableResourceByName(context, "year_" + sex + "_" + age_value);
            // When no drawable has that name the id is 0, and ageImg is cleared.
            if (id > 0) {
                ageImg.setImageResource(id);
            } else {
                ageImg.setImageDrawable(null);
            }


            // The icon follows the item's current follow flag on every bind.
            ivFollowUser.setImageDrawable(ContextCompat.getDrawable(context, item.isFollow_status() ? R.drawable.icon_has_follow_user : R.drawable.icon_follow_user));

            if (!item.isFollow_status()) {
                // The item flag and the icon switch to followed before the request is sent;
                // followUser's failure path does not reset either of them.
                ivFollowUser.setOnClickListener(view -> {
                    item.setFollow_status(true);
                    ivFollowUser.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_has_follow_user));
                    followUser(item.getUid());
                });
            } else {
                // Cleared for followed users, so a reused view cannot fire the previous row's
                // follow action.
                ivFollowUser.setOnClickListener(null);
            }

            // Status "2" or "99" shows the certification mark; any other or empty status hides it.
            if (!TextUtils.isEmpty(item.getStatus()) && ("2".equals(item.getStatus()) || "99".equals(item.getStatus()))) {
                rezhenImg.setVisibility(View.VISIBLE);
            } else {
                rezhenImg.setVisibility(View.GONE);
            }
            // The distance text is set only when a location is present; otherwise the view is
            // cleared.
            if (item.getLocation() != null) {
                tvDisTime.setText(DistanceUtils.getFormatDistance(item.getLocation().getDistance()));
            } else {
                tvDisTime.setText("");
            }
            // Vocation has three outcomes. With a description, the InfoTextView shows title and
            // description. Without one, the plain text view shows only the title. With no id, or
            // an id DataCenter cannot resolve, both views are hidden.
            if (!TextUtils.isEmpty(item.getVocation_id())) {
                Vocation vocation = DataCenter.getInstance().getVocationById(item.getVocation_id());
                if (vocation != null) {
                    if (!TextUtils.isEmpty(item.getVocation_description())) {
                        vocationTextView.setVisibility(View.VISIBLE);
                        textViewVocation.setVisibility(View.GONE);
                        vocationTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                        vocationTextView.setDesc(item.getVocation_description());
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
            // Horn follows the same three outcomes as vocation, and horn_icon is added to
            // whichever view is shown.
            if (!TextUtils.isEmpty(item.getHorn_id())) {
                Horn horn = DataCenter.getInstance().getHornById(item.getHorn_id());
                if (horn != null) {
                    if (!TextUtils.isEmpty(item.getHorn_description())) {
                        hornTextView.setVisibility(View.VISIBLE);
                        textViewHorn.setVisibility(View.GONE);
                        hornTextView.setNeedIcon(R.drawable.horn_icon);
                        hornTextView.setTitle(horn.getHorn_name());
                        hornTextView.setDesc(item.getHorn_description());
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
            // Type "4" shows the yellow badge and "5" the blue one; any other type, or a null
            // cert, hides it.
            if (item.getVipcert() != null) {
                if ("4".equals(item.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                } else if ("5".equals(item.getVipcert().getType())) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }
            // getLevel() must be non-null. An empty level clears textLv.
            if (!TextUtils.isEmpty(item.getLevel().getLv())) {
                textLv.setText("Lv." + item.getLevel().getLv());
            } else {
                textLv.setText("");
            }
            // The 13 × 13 icon URL is built once for the check and again for loading; when it is
            // empty, imgHonor is left unchanged.
            if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(context, item.getIcon_small(), 13, 13))) {
                imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(context, item.getIcon_small(), 13, 13), R.drawable.amb_icon);
            }
            // A tap anywhere on the row container opens the profile for this item's uid.
            mRlItem.setOnClickListener(v -> UserProfileActivity.startActivity(context, item.getUid()));
        }


    }

    /**
     * 关注用户
     *
     * @param followId
     */
    private void followUser(String followId) {
        // The follower is the logged-in account from AccountManager, and followId is the tapped
        // row's uid.
        String uid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().follow(uid, followId, 1, new IFollowCallBack() {
            // Nothing happens on success, because the row already shows the followed state.
            @Override
            public void followSuccess() {
            }

            @Override
            public void followFailed(int code, String msg) {
                // Only the verification failure code opens the certification dialog; every
                // failure, this one included, then shows the server message as a toast.
                if (code == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
                    //达人认证弹出框
                    CretDialog.builder(context).build();
                }
                ToastUtil.showToast(msg);
            }
        });
    }

}
