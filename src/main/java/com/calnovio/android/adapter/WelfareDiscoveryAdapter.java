/*
 * Shows a welfare list that can start with one banner carousel row. getItemViewType tags position
 * 0 as the banner (257) when banners exist and tags other rows as welfare entries (258).
 * onCreateViewHolder picks a layout by that tag, and onBindViewHolder subtracts one from the
 * position while a banner is present before reading welfareInfoList. A banner tap reports the ad
 * ID, then goes through a LoginDialog to an in-app screen or a web page; welfare rows show an
 * image and a status badge.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Welfare;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;

import java.util.List;

public class WelfareDiscoveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Welfare> welfareInfoList;
    /**
     * Null or empty means there is no banner row; the two-argument constructor passes null.
     */
    private List<BannerAD> mBannerAdList;
    private Context context;

    public WelfareDiscoveryAdapter(Context context, List<Welfare> welfareInfos) {
        this(context, welfareInfos, null);
    }

    public WelfareDiscoveryAdapter(Context context, List<Welfare> welfareInfos, List<BannerAD> bannerAdList) {
        this.welfareInfoList = welfareInfos;
        this.mBannerAdList = bannerAdList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 257 gets the carousel layout; any other type, including the fallback from
        // super.getItemViewType, gets the welfare row layout.
        if (viewType == 257) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_viewpager, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_dis_welfare, parent, false);
            return new RecyclerView.ViewHolder(itemView) {
            };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 257:
                setAdvertiseData(holder.itemView);
                break;
            case 258:
                // Example: 2 banners and 4 entries give 5 rows, so position 0 is the banner and
                // position 3 reads entry 2.
                int index = 0;
                // The banner occupies the first slot when present
                if (mBannerAdList == null || mBannerAdList.size() == 0) {
                    index = position;
                } else {
                    index = position - 1;
                }
                setContentData(holder.itemView, index);
                break;
        }
    }

    private void setAdvertiseData(View parent) {
        if (mBannerAdList != null && mBannerAdList.size() > 0) {
            final RollPagerView pagerView = (RollPagerView) parent.findViewById(R.id.roll_pager);
            // A fresh RollViewPagerAdapter is set on every bind, built over the same
            // mBannerAdList.
            pagerView.setAdapter(new RollViewPagerAdapter(mBannerAdList, context));
            pagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The carousel position indexes mBannerAdList directly.
                    final BannerAD bannerAD = mBannerAdList.get(position);
                    // The ad ID is sent before the dialog is built, so the report is made whether
                    // or not the completion callback later runs.
                    CommonManager.newInstance().sendAdvertiseID(bannerAD.getAd_id(),null);
                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // An is_out of 0 routes in-app through JumpUtils with the numeric aid
                            // and oid; any other value opens the banner URL in WebViewActivity.
                            if (bannerAD.getIs_out() == 0) {
                                JumpUtils.toActivityByAID(pagerView.getContext(), bannerAD.getIntAid(), bannerAD.getOid(), false);
                            } else {
                                WebViewActivity.jumpActivity(context, "", bannerAD.getUrl(), 1);
                            }
                        }
                    }).build();
                }
            });
        }
    }

    private void setContentData(View convertView, int index) {
        // The row is left unbound if the entry list is null or empty.
        if (welfareInfoList == null || welfareInfoList.isEmpty())
            return;
        final Welfare welfareInfo = welfareInfoList.get(index);
        NetworkImageView welfareBg = (NetworkImageView) convertView.findViewById(R.id.adapter_list_welfare_bg);
        ImageView ivStatus = (ImageView) convertView.findViewById(R.id.welfare_status);
        // An empty image URL leaves the view's current image untouched.
        if (!TextUtils.isEmpty(welfareInfo.getImage()))
            welfareBg.setImageWithUrl(PictureUtil.getAvatarUrl(welfareInfo.getImage()), R.drawable.icon_event_loading);
        if (!TextUtils.isEmpty(welfareInfo.getStatus())) {
            ivStatus.setVisibility(View.VISIBLE);
            // Statuses "1" to "4" pick one of four badge drawables. Any other non-empty status
            // shows the badge with whatever drawable it already had.
            switch (welfareInfo.getStatus()) {
                case "1":
                    ivStatus.setImageResource(R.drawable.welfare_no_start);
                    break;
                case "2":
                    ivStatus.setImageResource(R.drawable.welfare_going);
                    break;
                case "3":
                    ivStatus.setImageResource(R.drawable.welfare_end);
                    break;
                case "4":
                    ivStatus.setImageResource(R.drawable.welfare_overdue);
                    break;
            }
        } else {
            // A missing status hides the badge, so a recycled row doesn't keep the previous
            // entry's badge.
            ivStatus.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                    }
                }).build();
            }
        });
    }


    @Override
    public int getItemCount() {
        // Adds one row for the banner; without banners the count equals the entry count.
        return mBannerAdList != null && mBannerAdList.size() > 0
                ? welfareInfoList.size() + 1 : welfareInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The banner check runs first and only matches position 0. Next, 258 is returned for every
        // position while entries exist. Otherwise super.getItemViewType is returned, and
        // onBindViewHolder's switch binds nothing for that type.
        return mBannerAdList != null && mBannerAdList.size() > 0
                && position == 0 ? 257 : welfareInfoList != null
                && welfareInfoList.size() > 0 ? 258 : super.getItemViewType(position);
    }
}
