/*
 * Endless carousel of Rank items. getItemCount returns Integer.MAX_VALUE and each bind takes the
 * position modulo the list size, so the list repeats for as long as the user scrolls. Each card
 * shows an avatar, name and intro, and a tap opens RankingActivity for that rank's id.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.RankingActivity;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 自动轮播
 */

public class AutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Rank> userInfoList;

    public AutoPollAdapter(Context context, List<Rank> userInfos) {
        this.context = context;
        this.userInfoList = userInfos;
        // A null list becomes an empty one so that the bind-time checks and size() calls work.
        if (userInfoList == null) {
            userInfoList = new ArrayList<Rank>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking, parent, false);

        return new RecyclerView.ViewHolder(view) {


        };

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With no ranks, rows are created but left unbound.
        if(userInfoList== null || userInfoList.isEmpty()){
            return;
        }
        // Wraps the position into the list: with 3 ranks, position 7 shows index 7 % 3 = 1.
        final Rank userInfo=userInfoList.get(position%(userInfoList.size()));
        View view = holder.itemView;
        NetworkImageView imgHead = (NetworkImageView) view.findViewById(R.id.iv_ranking_avatar);
        TextView tvName = (TextView) view.findViewById(R.id.rank_title);
        TextView tvContent = (TextView) view.findViewById(R.id.rank_content);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.item_rank);
        // The avatar URL is requested at 52 by 52 and the default head icon is shown in its place.
        imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(context, userInfo.getImage(),52,52),
                R.drawable.default_head_icon);
        tvName.setText(userInfo.getName());
        tvContent.setText(userInfo.getIntro());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the rank captured at this bind, so recycled rows open the right
                // entry.
                RankingActivity.startActivity(context,userInfo.getRank_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at the largest int even when the list is empty, which is what makes the carousel
        // endless.
        return Integer.MAX_VALUE;
    }

}
