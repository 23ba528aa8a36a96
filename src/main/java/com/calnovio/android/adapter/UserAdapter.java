/*
 * Feeds a RecyclerView with a user list that always starts with a search-bar row, may then have
 * one rank row, and then has one row per UserInfo, drawn either as an advertisement or as a user
 * card. getItemViewType and onBindViewHolder share the same position layout. The search row is
 * position 0, the rank row is position 1 only when mRank is non-empty, and the user list begins
 * right after. Both methods therefore subtract the same offset. Rank and advertise rows are drawn
 * by UserRankHolder and UserAdvertiseHolder, while user cards are filled here by looking up each
 * child view by id on every bind.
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
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.AddFollowActivity;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Never null after construction, because the constructor swaps a null argument for an empty
     * list.
     */
    private List<UserInfo> userInfoList;
    /**
     * May be null or empty; in either case hasRankItem() is false and no rank row is shown.
     */
    private List<Rank> mRank;
    /**
     * Row types returned by getItemViewType. onCreateViewHolder picks the layout and holder class
     * from them, and any value other than rank, advertise or search gets the plain user card.
     */
    public static final int TYPE_ADVERTISE = 0x10;
    public static final int TYPE_USER = 0x11;
    public static final int TYPE_RANK = 0x12;
    public static final int TYPE_SEARCH = 0x13;
    /**
     * Suffix appended to the logged-in uid to form the shared-preferences key under which that
     * user's invite code is stored during binding.
     */
    public static final String USER_INVITE_CODE = "USER_INVITE_CODE";

    public UserAdapter(Context context, List<UserInfo> userInfoList, List<Rank> mRank) {
        this.context = context;
        this.userInfoList = userInfoList;
        this.mRank = mRank;
        if (this.userInfoList == null) {
            this.userInfoList = new ArrayList<>();
        }
    }

    /**
     * User rows get an anonymous ViewHolder that caches no views, so onBindViewHolder finds every
     * child with findViewById each time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_RANK) {
            return new UserRankHolder(LayoutInflater.from(context).inflate(R.layout.adapter_rank_item, parent, false));
        }
        if (viewType == TYPE_ADVERTISE) {
            return new UserAdvertiseHolder(LayoutInflater.from(context).inflate(R.layout.item_user_advertise, parent, false));
        }
        if (viewType == TYPE_SEARCH) {
            return new SearchBarViewHolder(LayoutInflater.from(context).inflate(R.layout.search_bar, parent, false));
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Search and rank rows return early without reading userInfoList. Every other row maps the
     * adapter position back to a list index with the same offset that getItemViewType uses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_SEARCH) {
            ((SearchBarViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AddFollowActivity.class));
                }
            });
            return;
        } else if (getItemViewType(position) == TYPE_RANK) {
            ((UserRankHolder) holder).setAdvertiseView(context, mRank);
            return;
        }
        // Example: with ranks and three users, getItemCount is 5 and position 4 maps to index 2;
        // without ranks, position 3 maps to index 2.
        int pos = hasRankItem() ? position - 2 : position - 1;
        final UserInfo userInfo = userInfoList.get(pos);
        if (getItemViewType(position) == TYPE_ADVERTISE) {
            ((UserAdvertiseHolder) holder).setAdvertiseView(context, userInfo);
            return;
        }
        View view = holder.itemView;
        ImageView countryImg = (ImageView) view.findViewById(R.id.adpater_user_country);
        NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.adapter_user_head);
        ImageView renzhenBlueYellow = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
        TextView tvName = (TextView) view.findViewById(R.id.adapter_user_name);
        TextView tvDisTime = (TextView) view.findViewById(R.id.apdater_user_dis_time);
        tvName.setText(userInfo.getUname());
        int headSize = 60;
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getAvatar(), headSize, headSize), R.drawable.default_head_icon);
        ImageView ageImg = (ImageView) view.findViewById(R.id.adapter_user_age);
        ImageView rezhenImg = (ImageView) view.findViewById(R.id.adpater_user_rezheng);
        InfoTextView vocaitonArrangeTextView = (InfoTextView) view.findViewById(R.id.adapter_user_vocation);
        InfoTextView hornArrangeTextView = (InfoTextView) view.findViewById(R.id.adapter_user_horn);
        TextView textViewVocation = (TextView) view.findViewById(R.id.tv_user_vocation);
        TextView textViewHorn = (TextView) view.findViewById(R.id.tv_user_horn);

        // Empty age and sex fall back to "00" and "1" so the resource name stays well formed, for
        // example "year_1_00". If no drawable has that name, ageDraw is not positive and the image
        // is cleared.
        String age = userInfo.getAge_value();
        if (TextUtils.isEmpty(age)) {
            age = "00";
        }
        String sex = userInfo.getSex();
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        int ageDraw = ViewIdUtils.getDrawableResourceByName(context, "year_" + sex + "_" + age);

        if (ageDraw > 0) {
            ageImg.setImageResource(ageDraw);
        } else {
            ageImg.setImageDrawable(null);
        }

        int countryDraw = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
        countryImg.setImageResource(countryDraw);
        // The verification badge appears only for status "2" or "99". Every other value, including
        // null or empty, sets it to GONE, which also hides a badge left visible by a reused view.
        String status = userInfo.getStatus();
        if (!TextUtils.isEmpty(status) && ("2".equals(status) || "99".equals(status))) {
            rezhenImg.setVisibility(View.VISIBLE);
        } else {
            rezhenImg.setVisibility(View.GONE);
        }
        // Without a location the text is blanked rather than left alone, because a reused view may
        // still show the previous row's distance and time.
        if (userInfo.getLocation() != null) {
            tvDisTime.setText(context.getString(R.string.distance, DistanceUtils.getFormatDistance(userInfo.getLocation().getDistance()), TimeUtils.format(userInfo.getLocation().getCtime())));
        } else {
            tvDisTime.setText("");
        }
        // Vocation has three outcomes. With a description, the InfoTextView shows the title and
        // the description. Without one, the plain TextView shows just the title. With no id, or no
        // match in DataCenter, both are hidden. Each branch sets the visibility of both views so
        // that a reused card never shows both.
        if(!TextUtils.isEmpty(userInfo.getVocation_id())){
            Vocation vocation = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
            if(vocation != null){
                if(!TextUtils.isEmpty(userInfo.getVocation_description())){
                    vocaitonArrangeTextView.setVisibility(View.VISIBLE);
                    textViewVocation.setVisibility(View.GONE);
                    vocaitonArrangeTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                    vocaitonArrangeTextView.setDesc(userInfo.getVocation_description());
                } else {
                    vocaitonArrangeTextView.setVisibility(View.GONE);
                    textViewVocation.setVisibility(View.VISIBLE);
                    textViewVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                }
            } else {
                vocaitonArrangeTextView.setVisibility(View.GONE);
                textViewVocation.setVisibility(View.GONE);
            }
        } else {
            vocaitonArrangeTextView.setVisibility(View.GONE);
            textViewVocation.setVisibility(View.GONE);
        }

        // Horn follows the same three-way pattern as vocation, with horn_icon added either through
        // setNeedIcon or as the plain TextView's left compound drawable.
        if(!TextUtils.isEmpty(userInfo.getHorn_id())) {
            Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
            if (horn != null) {
                if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
                    hornArrangeTextView.setVisibility(View.VISIBLE);
                    textViewHorn.setVisibility(View.GONE);
                    hornArrangeTextView.setNeedIcon(R.drawable.horn_icon);
                    hornArrangeTextView.setTitle(horn.getHorn_name());
                    hornArrangeTextView.setDesc(userInfo.getHorn_description());
                } else {
                    hornArrangeTextView.setVisibility(View.GONE);
                    textViewHorn.setVisibility(View.VISIBLE);
                    textViewHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
                    textViewHorn.setText(horn.getHorn_name());
                }
            } else {
                hornArrangeTextView.setVisibility(View.GONE);
                textViewHorn.setVisibility(View.GONE);
            }
        } else {
            hornArrangeTextView.setVisibility(View.GONE);
            textViewHorn.setVisibility(View.GONE);
        }
        // When the row is the logged-in user and carries an invite code, binding stores the code
        // under uid + USER_INVITE_CODE, so each time this row is bound the saved code is
        // rewritten.
        if(!TextUtils.isEmpty(userInfo.getMy_invite_code()) && userInfo.getUid().equals(AccountManager.newInstance().getLoginUid())){
            SharedPreferencesUtil.putStringByKey(context, AccountManager.newInstance().getLoginUid() + USER_INVITE_CODE, userInfo.getMy_invite_code());
        }

        // Type "4" shows the yellow badge and "5" the blue one; any other type, or a missing
        // vipcert, hides the image.
        if(userInfo.getVipcert() != null){
            if("4".equals(userInfo.getVipcert().getType())){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }else if("5".equals(userInfo.getVipcert().getType())){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);

            }
        } else {
            renzhenBlueYellow.setVisibility(View.GONE);
        }

        // The listener captures this bind's userInfo and is replaced on every bind, so a reused
        // view opens the profile for the uid it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileActivity.startActivity(context, userInfo.getUid());
            }
        });
    }

    /**
     * One row per user, plus the rank row when present, plus the search row that is always there;
     * an empty list still yields 1 or 2.
     */
    @Override
    public int getItemCount() {
        return (userInfoList == null ? 0 : userInfoList.size()) + (hasRankItem() ? 1 : 0) + 1;
    }

    /**
     * A row is an advertisement only when its isAdvertise value is exactly "1"; anything else,
     * null included, is a normal user.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        }
        if (hasRankItem()) {
            if (position == 1) {
                return TYPE_RANK;
            }
            return "1".equals(userInfoList.get(position - 2).getIsAdvertise()) ? TYPE_ADVERTISE : TYPE_USER;
        }
        return "1".equals(userInfoList.get(position - 1).getIsAdvertise()) ? TYPE_ADVERTISE : TYPE_USER;
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read this same check, so the row
     * count and the position offsets always agree.
     */
    private boolean hasRankItem() {
        return mRank != null && !mRank.isEmpty();
    }
}
