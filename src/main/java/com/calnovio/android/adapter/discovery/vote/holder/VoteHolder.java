/*
 * Binds one vote card in a list built on EasyRecyclerView's `BaseViewHolder`, showing a title, a
 * count line and two options with animated waves. `$` looks up views once in the constructor, and
 * `setData` fills them from a `VoteListBean` and keeps that bean for later taps. Taps are routed
 * through this holder's `onClick` by view id. The title opens the vote's detail screen. Each
 * option posts event code 134 on the default EventBus with the option's item id, this card's data
 * position and the side, and does so only while the bean's `camp` is "0". Like the detail header,
 * an unvoted card hides the percentages and draws both waves at 0.2.
 */
package com.calnovio.android.adapter.discovery.vote.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.VoteLinearLayout;
import com.calnovio.android.view.waveview.WaveView2;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class VoteHolder extends BaseViewHolder<VoteListBean> implements View.OnClickListener {
    private TextView mTxtVoteTitle;
    private TextView mTxtVoteTips;
    private NetworkImageView mImgBgVote;
    private WaveView2 mWavaView;
    private TextView mTxtVotePercent;
    private TextView mTxtVoteName;
    private VoteLinearLayout mTxtVoteDes;
    private NetworkImageView mImgBgVote2;
    private WaveView2 mWavaView2;
    private TextView mTxtVotePercent2;
    private TextView mTxtVoteName2;
    private VoteLinearLayout mTxtVoteDes2;
    private Context context;
    private FrameLayout mFlVote1;
    private FrameLayout mFlVote2;
    /**
     * The bean bound last; `onClick` reads it, so clicks rely on `setData` having run.
     */
    private VoteListBean mVoteListBean;

    public VoteHolder(ViewGroup parent, Activity mContext) {
        // The base class inflates `item_vote` into the parent; `$` then finds views inside it.
        super(parent, R.layout.item_vote);
        this.context = mContext;
        mTxtVoteTitle = $(R.id.txt_vote_title);
        mTxtVoteTips = $(R.id.txt_vote_tips);
        mImgBgVote = $(R.id.img_bg_vote);
        mWavaView = $(R.id.wave_view);
        mTxtVotePercent = $(R.id.txt_vote_percent);
        mTxtVoteName = $(R.id.txt_vote_name);
        mTxtVoteDes = $(R.id.txt_vote_des);
        mImgBgVote2 = $(R.id.img_bg_vote2);
        mWavaView2 = $(R.id.wave_view2);
        mTxtVotePercent2 = $(R.id.txt_vote_percent2);
        mTxtVoteName2 = $(R.id.txt_vote_name2);
        mTxtVoteDes2 = $(R.id.txt_vote_des2);
        mFlVote1 = $(R.id.fl_vote1);
        mFlVote2 = $(R.id.fl_vote2);
    }

    @Override
    public void setData(VoteListBean voteListBean) {
        mVoteListBean = voteListBean;
        // Listeners are set on each bind, after the bean is stored, so a recycled card always acts
        // on its current vote.
        mFlVote1.setOnClickListener(this);
        mFlVote2.setOnClickListener(this);
        mTxtVoteTitle.setOnClickListener(this);
        mTxtVoteTitle.setText(voteListBean.title + " >");
        mTxtVoteTips.setText(voteListBean.vote_num + "人投票     " + voteListBean.comment_num + "条评论");
        // The vote needs at least two items, because both indexes are read without a check.
        final VoteListBean.VoteItem user1 = voteListBean.vote_item.get(0);
        final VoteListBean.VoteItem user2 = voteListBean.vote_item.get(1);
        mImgBgVote.setVoteImageWithUrl(PictureUtil.getAvatarUrl(user1.cover));
        mTxtVoteName.setText(user1.name);

        mImgBgVote2.setVoteImageWithUrl(PictureUtil.getAvatarUrl(user2.cover));
        mTxtVoteName2.setText(user2.name);

        // Both waves are started and coloured with fixed ARGB ints on every bind: the first option
        // in one colour, the second in another.
        mWavaView.start();
        mWavaView2.start();
        mWavaView.setWave1Color(0x99D13921);
        mWavaView.setWave2Color(0x99D13921);
        mWavaView2.setWave1Color(0x9913C5EB);
        mWavaView2.setWave2Color(0x9913C5EB);

        final Drawable drawable = context.getResources().getDrawable(R.drawable.ic_vote_choose);
        // Uses the minimum width for both sides, so the check icon is square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        mTxtVotePercent.setCompoundDrawables("1".equals(voteListBean.camp) ? drawable : null, null, null, null);
        mTxtVotePercent2.setCompoundDrawables("2".equals(voteListBean.camp) ? drawable : null, null, null, null);
        if (!"0".equals(voteListBean.camp)) {
            // Unlike the detail header, no 0.2 floor is applied here. For example, "45" gives 0.45
            // and "5" gives 0.05. A null or non-numeric percent makes `parseFloat` throw.
            mWavaView.setWaveHeightPercent(Float.parseFloat(user1.percent) / 100);
            mTxtVotePercent.setText(user1.percent + "%");
            mTxtVoteDes.setData(user1.des);
            mWavaView2.setWaveHeightPercent(Float.parseFloat(user2.percent) / 100);
            mTxtVotePercent2.setText(user2.percent + "%");
            mTxtVoteDes2.setData(user2.des);
            mTxtVotePercent.setVisibility(View.VISIBLE);
            mTxtVotePercent2.setVisibility(View.VISIBLE);
        } else {
            // Unvoted cards show both waves at a fixed 0.2 and hide the percentages.
            mWavaView.setWaveHeightPercent(0.2f);
            mTxtVotePercent.setVisibility(View.GONE);
            mWavaView2.setWaveHeightPercent(0.2f);
            mTxtVotePercent2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_vote_title:
                // The data position is passed as a string so the detail screen can tell which card
                // it came from.
                VoteDetailActivity.startVoteAc(context, mVoteListBean.vote_id, String.valueOf(getDataPosition()));
                break;
            case R.id.fl_vote1:
                // Only a vote that has not yet been cast can be voted on; otherwise the tap is
                // ignored.
                if (!"0".equals(mVoteListBean.camp)) return;
                FinishActivityEvent event = new FinishActivityEvent(134);
                event.setAppId(mVoteListBean.vote_item.get(0).item_id);
                // The card's data position travels in the video-id slot, and the side in the type
                // id.
                event.setVideoId(String.valueOf(getDataPosition()));
                event.setTypeId("1");
                EventBus.getDefault().post(event);
                break;
            case R.id.fl_vote2:
                if (!"0".equals(mVoteListBean.camp)) return;
                FinishActivityEvent event2 = new FinishActivityEvent(134);
                // Same as the first option, but with item index 1 and side "2".
                event2.setAppId(mVoteListBean.vote_item.get(1).item_id);
                event2.setVideoId(String.valueOf(getDataPosition()));
                event2.setTypeId("2");
                EventBus.getDefault().post(event2);
                break;
        }
    }
}
