/*
 * Feeds a RecyclerView of nearby users. Position 0 is always a search bar, and position 1 is a
 * rank banner when the rank list is non-empty. Every later position maps to one UserInfo, shown as
 * an advertisement row or a user row depending on its isAdvertise flag. getItemCount,
 * getItemViewType and onBindViewHolder all derive the list index by subtracting the header count
 * (1 or 2) from the adapter position, so the three must stay in step. Taps open search, the rank
 * screen, an advertisement target or a user profile, and most of them also log an analytics event.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.RankActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.search.SearchBarViewHolder;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近用户adapter
 */

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     * Otherwise the caller's own list object is kept, so changes the caller makes show up after a
     * notify call.
     */
    private List<UserInfo> userInfoList;
    /**
     * A null or empty list means no rank row. Only the first entry is read, and only when the rank
     * row is clicked.
     */
    private List<Rank> mRank;
    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder.
     * TYPE_USER has no branch of its own there, so it and any other unmatched code fall to the
     * last branch and get a user row.
     */
    public static final int TYPE_ADVERTISE = 16;
    public static final int TYPE_USER = 17;
    public static final int TYPE_RANK = 18;
    public static final int TYPE_SEARCH = 19;

    public UserAdapter(Context context, List<UserInfo> userInfoList, List<Rank> rankList) {

        this.context = context;
        this.userInfoList = userInfoList;
        mRank = rankList;
        // The null list is replaced here so that size and get calls elsewhere can run on an empty
        // list instead of failing.
        if (this.userInfoList == null) {
            this.userInfoList = new ArrayList<>();
        }
    }

    /**
     * Inflates one layout per view type and wraps it in that type's holder. The rank,
     * advertisement and search holders keep typed views, and the holder type must match the casts
     * done in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_RANK) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_rank_item, parent, false);
            return new UserRankHolder(view);
        } else if (viewType == TYPE_ADVERTISE) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_user_advertise, parent, false);
            return new UserAdvertiseHolder(inflate);
        } else if (viewType == TYPE_SEARCH) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.search_bar, parent, false);
            return new SearchBarViewHolder(inflate);
        } else {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created. User
            // rows cache no child views and look each one up with findViewById on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_user, parent, false)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_SEARCH) {
            ((SearchBarViewHolder) holder).itemView.setOnClickListener(v -> {
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.nearby_search_hg);
                VisitSaveUtil.setEvent("home/nearby:click:search");
                SearchNewActivity.startActivity(context, "1");
            });
        } else if (getItemViewType(position) == TYPE_RANK) {
            ((UserRankHolder) holder).setAdvertiseView(context, mRank);
            // The listener reads mRank when it is clicked, not when it is bound. Index 0 is
            // reachable because a rank row exists only while hasRankItem is true.
            holder.itemView.setOnClickListener(v -> {
                String regionCodeDefault = SharedPreferencesUtil.getStringByKey(context, "region_code", "");
                String regionNameDefault = SharedPreferencesUtil.getStringByKey(context, "region_name", "");
                String regioncode = mRank.get(0).getRegioncode();
                String region_now_str = mRank.get(0).getRegion_now_str();
                // Region values from the first rank entry win, and stored preferences fill in only
                // when they are empty. For example, an empty regioncode with a stored region_code
                // of "110000" gives "110000".
                String regionCode = !StringUtil.isEmpty(regioncode) ? regioncode : regionCodeDefault;
                String regionName = !StringUtil.isEmpty(region_now_str) ? region_now_str : regionNameDefault;
                RankActivity.startRankActivity(context, regionCode, regionName, 0);
            });
        } else {
            // Header rows come before users: the search row alone gives offset 1, and search plus
            // rank gives 2. So with a rank row, adapter position 5 reads userInfoList index 3.
            int firstPosition = (hasRankItem() ? 2 : 1);
            UserInfo userInfo = userInfoList.get(position - firstPosition);
            if (getItemViewType(position) == TYPE_ADVERTISE) {
                ((UserAdvertiseHolder) holder).setAdvertiseView(context, userInfo);
            } else {
                ImageView adpaterUserCountry = (ImageView) holder.itemView.findViewById(R.id.adpater_user_country);
                NetworkImageView adpaterUserHead = (NetworkImageView) holder.itemView.findViewById(R.id.adapter_user_head);
                ImageView ivRenzhenBlueYellow = (ImageView) holder.itemView.findViewById(R.id.renzhen_blue_yellow);
                TextView adpaterUserName = (TextView) holder.itemView.findViewById(R.id.adapter_user_name);
                TextView apdaterUserDisTime = (TextView) holder.itemView.findViewById(R.id.apdater_user_dis_time);
                adpaterUserName.setText(userInfo.getUname());
                adpaterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getAvatar(), 60, 60), R.drawable.default_head_icon);
                ImageView adapterUserAge = (ImageView) holder.itemView.findViewById(R.id.adapter_user_age);
                ImageView adpaterUserRezheng = (ImageView) holder.itemView.findViewById(R.id.adpater_user_rezheng);
                InfoTextView adapterUserVocation = (InfoTextView) holder.itemView.findViewById(R.id.adapter_user_vocation);
                InfoTextView adapterUserHorn = (InfoTextView) holder.itemView.findViewById(R.id.adapter_user_horn);

                TextView tvUserVocation = (TextView) holder.itemView.findViewById(R.id.tv_user_vocation);
                TextView tvUserHorn = (TextView) holder.itemView.findViewById(R.id.tv_user_horn);

                LinearLayout rlEventLine = (LinearLayout) holder.itemView.findViewById(R.id.rl_event_line);
                TextView txtEventLine = (TextView) holder.itemView.findViewById(R.id.txt_event_line);
                // The area row is shown only when an area partition exists and is hidden
                // otherwise. Both branches set visibility so that a recycled row cannot keep a
                // stale area.
                if (userInfo.getArea_partition() != null) {
                    String areaName = userInfo.getArea_partition().getName();
                    rlEventLine.setVisibility(View.VISIBLE);
                    txtEventLine.setText(areaName);
                } else {
                    rlEventLine.setVisibility(View.GONE);
                }

                final TextView tvLv = (TextView) holder.itemView.findViewById(R.id.tv_lv);//等级
                // Shows "Lv." plus the level, for example "Lv.12", and otherwise clears the text
                // so a recycled row drops its old level.
                if (userInfo.getLevel() != null && !TextUtils.isEmpty(userInfo.getLevel().getLv())) {
                    tvLv.setText("Lv." + userInfo.getLevel().getLv());
                } else {
                    tvLv.setText("");
                }

                final NetworkImageView ivHonorBg = (NetworkImageView) holder.itemView.findViewById(R.id.iv_honor_bg);
                // The honor icon is requested at 13x13 and uses amb_icon as its placeholder. The
                // view is hidden when the icon is empty.
                if (!TextUtils.isEmpty(userInfo.getIcon_small())) {
                    ivHonorBg.setVisibility(View.VISIBLE);
                    ivHonorBg.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getIcon_small(), 13, 13), R.drawable.amb_icon);
                } else {
                    ivHonorBg.setVisibility(View.GONE);
                }

                // Empty age falls back to "00" and empty sex to "1", so a drawable name can always
                // be formed, for example sex "2" and age "25" give "year_2_25". The image is set
                // when that name resolves to a resource (id above 0), and cleared otherwise.
                String ageValue = userInfo.getAge_value();
                if (TextUtils.isEmpty(ageValue)) {
                    ageValue = "00";
                }
                String sex = userInfo.getSex();
                if (TextUtils.isEmpty(sex)) {
                    sex = "1";
                }
                int ageResId = ViewIdUtils.getDrawableResourceByName(context, "year_" + sex + "_" + ageValue);
                if (ageResId > 0) {
                    adapterUserAge.setImageResource(ageResId);
                } else {
                    adapterUserAge.setImageDrawable(null);
                }
                // The country flag is looked up by name, so a country id of 3 builds "country_3".
                int countryResId = ViewIdUtils.getDrawableResourceByName(context, "country_" + userInfo.getCountry_id());
                adpaterUserCountry.setImageResource(countryResId);
                // The certification badge is shown only for status "2" or "99".
                if (!TextUtils.isEmpty(userInfo.getStatus()) && ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus()))) {
                    adpaterUserRezheng.setVisibility(View.VISIBLE);
                } else {
                    adpaterUserRezheng.setVisibility(View.GONE);
                }
                // The distance text is written when a location is present, and cleared otherwise.
                if (userInfo.getLocation() != null) {
                    apdaterUserDisTime.setText(context.getString(R.string.user_distance, DistanceUtils.getFormatDistance(userInfo.getLocation().getDistance())));
                } else {
                    apdaterUserDisTime.setText("");
                }
                // The online dot is visible only when online equals "1".
                holder.itemView.findViewById(R.id.view_user_online).setVisibility("1".equals(userInfo.getOnline()) ? View.VISIBLE : View.GONE);

                // There are three outcomes. A known vocation with a description fills the two-part
                // InfoTextView. A known vocation without a description shows only the name in the
                // plain text view. An empty id, or an id that DataCenter cannot find, hides both.
                // Every branch sets both views, so a recycled row never shows both at once.
                if (!TextUtils.isEmpty(userInfo.getVocation_id())) {
                    Vocation vocation = DataCenter.getInstance().getVocationById(userInfo.getVocation_id());
                    if (vocation != null) {
                        if (!TextUtils.isEmpty(userInfo.getVocation_description())) {
                            adapterUserVocation.setVisibility(View.VISIBLE);
                            tvUserVocation.setVisibility(View.GONE);
                            adapterUserVocation.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                            adapterUserVocation.setDesc(userInfo.getVocation_description());
                        } else {
                            adapterUserVocation.setVisibility(View.GONE);
                            tvUserVocation.setVisibility(View.VISIBLE);
                            tvUserVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                        }
                    } else {
                        adapterUserVocation.setVisibility(View.GONE);
                        tvUserVocation.setVisibility(View.GONE);
                    }
                } else {
                    adapterUserVocation.setVisibility(View.GONE);
                    tvUserVocation.setVisibility(View.GONE);
                }

                // Same three-way choice as the vocation block, keyed on horn id and description.
                // Both variants carry horn_icon: the InfoTextView through setNeedIcon, and the
                // plain text view as a left compound drawable.
                if (!TextUtils.isEmpty(userInfo.getHorn_id())) {
                    Horn horn = DataCenter.getInstance().getHornById(userInfo.getHorn_id());
                    if (horn != null) {
                        if (!TextUtils.isEmpty(userInfo.getHorn_description())) {
                            adapterUserHorn.setVisibility(View.VISIBLE);
                            tvUserHorn.setVisibility(View.GONE);
                            adapterUserHorn.setNeedIcon(R.drawable.horn_icon);
                            adapterUserHorn.setTitle(horn.getHorn_name());
                            adapterUserHorn.setDesc(userInfo.getHorn_description());
                        } else {
                            adapterUserHorn.setVisibility(View.GONE);
                            tvUserHorn.setVisibility(View.VISIBLE);
                            tvUserHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
                            tvUserHorn.setText(horn.getHorn_name());
                        }
                    } else {
                        adapterUserHorn.setVisibility(View.GONE);
                        tvUserHorn.setVisibility(View.GONE);
                    }
                } else {
                    adapterUserHorn.setVisibility(View.GONE);
                    tvUserHorn.setVisibility(View.GONE);
                }
                // A vipcert type of "4" shows the yellow V badge and "5" shows the blue one. Any
                // other type, or no vipcert, hides the badge.
                if (userInfo.getVipcert() != null) {
                    if ("4".equals(userInfo.getVipcert().getType())) {
                        ivRenzhenBlueYellow.setVisibility(View.VISIBLE);
                        ivRenzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                    } else if ("5".equals(userInfo.getVipcert().getType())) {
                        ivRenzhenBlueYellow.setVisibility(View.VISIBLE);
                        ivRenzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                    } else {
                        ivRenzhenBlueYellow.setVisibility(View.GONE);
                    }
                } else {
                    ivRenzhenBlueYellow.setVisibility(View.GONE);
                }

                // Every tap opens the profile, but the visit event is logged only when the tapped
                // uid differs from the logged-in uid. getUid must be non-null here, since equals
                // is called on it.
                holder.itemView.setOnClickListener(v -> {
                    if (!userInfo.getUid().equals(AccountManager.newInstance().getLoginUid())) {
                        VisitSaveUtil.setEvent("home/nearby:click:user");
                    }
                    UserProfileActivity.startActivity(context, userInfo.getUid());
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts users plus the search row plus one rank row when ranks exist. For example, 10
        // users with ranks give 12 rows and without ranks give 11.
        return (userInfoList == null ? 0 : userInfoList.size()) + 1 + (hasRankItem() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always search. With ranks, position 1 is the rank row and the user index
        // is position minus 2; without ranks it is position minus 1.
        if (position == 0) {
            return TYPE_SEARCH;
        }
        if (hasRankItem()) {
            if (position == 1) {
                return TYPE_RANK;
            }
            UserInfo userInfo = userInfoList.get(position - 2);
            // An entry whose isAdvertise equals "1" becomes an advertisement row, and any other
            // value becomes a user row.
            if ("1".equals(userInfo.getIsAdvertise())) {
                return TYPE_ADVERTISE;
            }
            return TYPE_USER;
        } else {
            UserInfo userInfo = userInfoList.get(position - 1);
            if ("1".equals(userInfo.getIsAdvertise())) {
                return TYPE_ADVERTISE;
            }
            return TYPE_USER;
        }
    }

    /**
     * This is the single test for the rank row, shared by the count, type and bind methods. A
     * change to mRank's emptiness therefore needs a data-set refresh to keep positions consistent.
     */
    private boolean hasRankItem() {
        return mRank != null && !mRank.isEmpty();
    }
}
