/*
 * Feeds a looping ranking strip: getItemCount reports Integer.MAX_VALUE and each position is
 * wrapped onto rankList by modulo, so the same ranks repeat in order without end. Each row shows a
 * rank's name, intro and three avatars. A tap opens RankActivity for the rank's region, using the
 * region code and name saved in SharedPreferences when the rank has none, and logs a statistics
 * event. The constructor swaps a null list for an empty one, so the later size and get calls
 * always have a list to read.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.RankActivity;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜 自动循环滚动 adapter
 */
public class AutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * 存放 item data
     */
    private List<Rank> rankList;

    public AutoPollAdapter(Context context, List<Rank> rankList) {
        this.context = context;
        this.rankList = rankList;
        if (rankList == null) {
            this.rankList = new ArrayList<Rank>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);
        // A bare anonymous ViewHolder is enough because each child view is found through itemView
        // on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }


    /**
     * 开启 循环列表
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list leaves the row unbound; the modulo below would throw ArithmeticException
        // on a size of zero.
        if (rankList == null || rankList.isEmpty()) {
            return;
        }
        // Any position wraps into range; with 4 ranks, position 9 gives 9 % 4 = 1, the second
        // rank.
        Rank rank = rankList.get(position % rankList.size());
        View itemView = holder.itemView;
        NetworkImageView head1 = (NetworkImageView) itemView.findViewById(R.id.iv_ranking_avatar_1);
        NetworkImageView head2 = (NetworkImageView) itemView.findViewById(R.id.iv_ranking_avatar_2);
        NetworkImageView head3 = (NetworkImageView) itemView.findViewById(R.id.iv_ranking_avatar_3);
        NetworkImageView uheadImg1 = (NetworkImageView) itemView.findViewById(R.id.iv_head_1);
        NetworkImageView uheadImg2 = (NetworkImageView) itemView.findViewById(R.id.iv_head_2);
        NetworkImageView uheadImg3 = (NetworkImageView) itemView.findViewById(R.id.iv_head_3);
        TextView title = (TextView) itemView.findViewById(R.id.rank_title);
        TextView content = (TextView) itemView.findViewById(R.id.rank_content);
        List<String> uheadImgs = rank.getImage();
        // The avatar block shows only when the rank has exactly three image URLs, and is hidden
        // otherwise; both cases are set because rows are recycled.
        if (uheadImgs == null || uheadImgs.size() != 3) {
            itemView.findViewById(R.id.item_rank).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.item_rank).setVisibility(View.VISIBLE);
            // Index 1 goes to the first avatar view, index 0 to the second and index 2 to the
            // third, each requested at 52 by 52.
            head1.setImageWithUrl(PictureUtil.getAvatarUrl(context, uheadImgs.get(1),
                    52, 52), R.drawable.default_head_icon);
            head2.setImageWithUrl(PictureUtil.getAvatarUrl(context, uheadImgs.get(0),
                    52, 52), R.drawable.default_head_icon);
            head3.setImageWithUrl(PictureUtil
                    .getAvatarUrl(context, uheadImgs.get(2), 52, 52), R.drawable
                    .default_head_icon);
        }
        title.setText(rank.getName());
        content.setText(rank.getIntro());
        final long TIME = 500L;
        // A one-element array lets the lambda update the last accepted tap time. It is made anew
        // on each bind, so the guard covers the listener set by this bind, which ignores taps
        // within 500 ms of the last accepted one.
        final long[] lastTime = {0L};
        itemView.setOnClickListener(v -> {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastTime[0] > TIME) {
                lastTime[0] = currentTimeMillis;
                // Both saved values default to empty and are used only when the rank's own code or
                // name is empty.
                String regionCode = SharedPreferencesUtil.getStringByKey(context, "region_code", "");
                String regionName = SharedPreferencesUtil.getStringByKey(context, "region_name", "");
                String regioncode = rank.getRegioncode();
                String regionNow = rank.getRegion_now_str();
                if (StringUtil.isEmpty(regioncode)) {
                    regioncode = regionCode;
                }

                if (StringUtil.isEmpty(regionNow)) {
                    regionNow = regionName;
                }
                // The page opens with the resolved region values, and the event is recorded only
                // for accepted taps.
                RankActivity.startRankActivity(context, regioncode, regionNow, 0);
                UMengEventUtil.onEvent(context, UMengEventUtil.UMengEvent.ranking_list_statistics);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The huge count, together with the modulo in onBindViewHolder, lets the strip keep
        // scrolling through the ranks in a loop.
        return Integer.MAX_VALUE;
    }
}
