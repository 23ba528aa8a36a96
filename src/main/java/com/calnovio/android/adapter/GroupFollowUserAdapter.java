/*
 * Shows a list of users, one row each, with avatar, flag, badges, an age image, distance, and
 * optional vocation and horn lines resolved through DataCenter. For vocation and for horn, a
 * two-part detail view is used when a description exists, a plain one-line text when only the id
 * resolves, and both views are hidden otherwise. Binding the logged-in user's own row also stores
 * that user's invite code in shared preferences under a key built with USER_INVITE_CODE. Taps open
 * the user's profile through UserProfileActivity.startActivity.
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

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupFollowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<UserInfo> userInfoList;
    /**
     * Suffix of the preference key, appended to the login uid; for example, uid "42" gives the key
     * "42USER_INVITE_CODE". It is public so other code can build the same key.
     */
    public static final String USER_INVITE_CODE = "USER_INVITE_CODE";
    public GroupFollowUserAdapter(Context context, List<UserInfo> userInfos) {
        this.context = context;
        userInfoList = userInfos;
        // A null list becomes an empty one, so getItemCount and binding never dereference null; in
        // that case the adapter holds its own list, not one the caller can change.
        if (userInfoList == null) {
            userInfoList = new ArrayList<>();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pack_member_list, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!userInfoList.isEmpty() && position != userInfoList.size() ) {
            final UserInfo userInfo = userInfoList.get(position);
            View view = holder.itemView;
            ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
            NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
            ImageView renzhenBlueYellow = (ImageView)view.findViewById(R.id.renzhen_blue_yellow);
            TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
            TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);
            tvName.setText(userInfo.getUname());
            // The avatar is requested at 60 by 60, with the default head icon as placeholder.
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context,userInfo
                    .getAvatar(),60,60), R.drawable.default_head_icon);
            ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
            ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);
            InfoTextView vocationTextView= (InfoTextView) view.findViewById(R.id.adapter_user_vocation);
            InfoTextView hornTextView= (InfoTextView) view.findViewById(R.id.adapter_user_horn);
            TextView textViewVocation= (TextView) view.findViewById(R.id.tv_user_vocation);
            TextView textViewHorn= (TextView) view.findViewById(R.id.tv_user_horn);
            // Here the age drawable is found by name rather than through getResourceByValues. An
            // empty age defaults to "00" and an empty sex to "1", so a full name is always built.
            String ageValue= userInfo.getAge_value();
            if (TextUtils.isEmpty(ageValue)){
                ageValue="00";
            }
            String sex=userInfo.getSex();
            if (TextUtils.isEmpty(sex)){
                sex="1";
            }
            // For example, sex "2" with age "30" looks up year_2_30, and both empty give
            // year_1_00; an id of zero or less clears the image.
            int ageResId = ViewIdUtils
                    .getDrawableResourceByName(
                            context,
                            "year_" + sex
                                    + "_" + ageValue);
            if (ageResId > 0) {
                ageImg.setImageResource(ageResId);
            } else {
                ageImg.setImageDrawable(null);
            }

            int counrtyRes= ViewIdUtils.getDrawableResourceByName(context, "country_"+userInfo.getCountry_id());
            countryImg.setImageResource(counrtyRes);
            if (!TextUtils.isEmpty(userInfo.getStatus())&&("2".equals(userInfo.getStatus())||"99".equals(userInfo.getStatus()))){
                rezhenImg.setVisibility(View.VISIBLE);
            }else {
                rezhenImg.setVisibility(View.GONE);
            }
            tvDisTime.setText(DistanceUtils.getFormatDistance(userInfo.getDistance()));
            // A vocation line appears only when the id is non-empty and DataCenter resolves it. In
            // both views the name first passes through getIntalVocation.
            if (!TextUtils.isEmpty(userInfo.getVocation_id())){
                Vocation vocation= DataCenter.getInstance().getVocationById( userInfo.getVocation_id());
                if (vocation!=null){
                    // With a description, the InfoTextView shows title and description and the
                    // plain text is hidden; without one, the reverse. Every branch sets both views
                    // because rows are recycled.
                    if (!TextUtils.isEmpty(userInfo.getVocation_description())){
                        vocationTextView.setVisibility(View.VISIBLE);
                        textViewVocation.setVisibility(View.GONE);
                        vocationTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                        vocationTextView.setDesc(userInfo.getVocation_description());
                    }else {
                        vocationTextView.setVisibility(View.GONE);
                        textViewVocation.setVisibility(View.VISIBLE);
                        textViewVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                    }

                }else {
                    vocationTextView.setVisibility(View.GONE);
                    textViewVocation.setVisibility(View.GONE);
                }

            }else {
                vocationTextView.setVisibility(View.GONE);
                textViewVocation.setVisibility(View.GONE);
            }
            // Horn follows the same three-way rule. The detail view gets the icon through
            // setNeedIcon, while the plain text gets it as a left compound drawable, and the horn
            // name is shown unchanged.
            if (!TextUtils.isEmpty(userInfo.getHorn_id())){
                Horn horn= DataCenter.getInstance().getHornById(userInfo.getHorn_id());
                if (horn!=null){
                    if (!TextUtils.isEmpty(userInfo.getHorn_description())){
                        hornTextView.setVisibility(View.VISIBLE);
                        textViewHorn.setVisibility(View.GONE);
                        hornTextView.setNeedIcon(R.drawable.horn_icon);
                        hornTextView.setTitle(horn.getHorn_name());
                        hornTextView.setDesc(userInfo.getHorn_description());
                    }else {
                        hornTextView.setVisibility(View.GONE);
                        textViewHorn.setVisibility(View.VISIBLE);
                        textViewHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon,0,0,0);
                        textViewHorn.setText(horn.getHorn_name());
                    }

                }else {
                    hornTextView.setVisibility(View.GONE);
                    textViewHorn.setVisibility(View.GONE);
                }
            }else {
                hornTextView.setVisibility(View.GONE);
                textViewHorn.setVisibility(View.GONE);
            }
            // This runs only for a row with a non-empty invite code whose uid equals the login
            // uid. getUid is reached only after the invite-code check passes, so such a row must
            // have a non-null uid. The write repeats on every bind of that row.
            if (!TextUtils.isEmpty(userInfo.getMy_invite_code())&&userInfo.getUid().equals(AccountManager.newInstance().getLoginUid())){
                SharedPreferencesUtil.putStringByKey(context,AccountManager.newInstance().getLoginUid()+USER_INVITE_CODE,userInfo.getMy_invite_code());
            }
            // Type "4" shows the yellow mark and "5" the blue one, and anything else hides it.
            // getType is called unchecked, so any cert present must carry a type.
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
            // The listener is replaced on each bind so a recycled row opens the profile of the
            // user it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserProfileActivity.startActivity(context,userInfo.getUid());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This is always the list size, since the constructor guarantees a non-null list and no
        // header row is added.
        return userInfoList.size();
    }

}
