/*
 * Shows a two-sided vote in a list: one header row with the two options, then one row per comment.
 * Position 0 always gets the header view type and the header holder, and position n gets comment
 * n-1, so `getItemViewType` and `onBindViewHolder` must keep the same split. `setData` has to run
 * before the list asks for its size, because `getItemCount` reads the comment list. Taps do not do
 * the work here. Voting, liking, deleting and opening a comment are each posted as a
 * `FinishActivityEvent` on the default EventBus for another component to handle.
 */
package com.calnovio.android.adapter.discovery.vote;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.vote.holder.VoteContentHeadHolder;
import com.calnovio.android.adapter.discovery.vote.holder.VoteContentListHolder;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VoteDetailAdapter extends RecyclerView.Adapter {
    /**
     * View type for the single vote header row at position 0.
     */
    public static final int TYPE_TALK_HEAD = 0x1;
    /**
     * View type for every comment row after the header.
     */
    public static final int TYPE_TALK_COMMENT = 0x2;
    private Context mContext;
    /**
     * Comments in display order; list index i is shown at adapter position i + 1.
     */
    private List<VoteDetailBean.CommentList> mCommentListBean;
    /**
     * The vote shown in the header; its `camp` also decides, when a vote option is tapped, whether
     * the tap does anything.
     */
    private VoteDetailBean mContentInfo;

    public VoteDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TALK_HEAD) {
            // The row is inflated with no parent, so it is not attached here; the RecyclerView
            // attaches it later.
            return new VoteContentHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vote_detail, null));
        } else {
            return new VoteContentListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vote_comment_list, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast matches `getItemViewType`, which returns the header type only for position 0.
        if (position == 0) {
            setTalkDetail((VoteContentHeadHolder) holder);
        } else {
            setCommentView((VoteContentListHolder) holder, position);
        }
    }

    /**
     * Needs `vote_item` to hold at least two entries, because indexes 0 and 1 are read without a
     * check. `camp` "0" is treated as not yet voted: percentages and backgrounds are hidden and
     * taps on the options are accepted. "1" or "2" marks the chosen side with the check icon.
     */
    private void setTalkDetail(final VoteContentHeadHolder headHolder) {
        headHolder.mTxtVoteTitle.setText(mContentInfo.title);
        headHolder.mTxtVoteTips.setText(mContentInfo.vote_num + "人投票     " + mContentInfo.comment_num + "条评论");
        final VoteDetailBean.VoteItem user1 = mContentInfo.vote_item.get(0);
        final VoteDetailBean.VoteItem user2 = mContentInfo.vote_item.get(1);
        headHolder.mImgBgVote.setVoteImageWithUrl(PictureUtil.getAvatarUrl(user1.cover));
        headHolder.mTxtVoteName.setText(user1.name);

        headHolder.mImgBgVote2.setVoteImageWithUrl(PictureUtil.getAvatarUrl(user2.cover));
        headHolder.mTxtVoteName2.setText(user2.name);

        final Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_vote_choose);
        // The minimum width is used for both width and height, so the icon is drawn square.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
        headHolder.mTxtVotePercent.setCompoundDrawables("1".equals(mContentInfo.camp) ? drawable : null, null, null, null);
        headHolder.mTxtVotePercent2.setCompoundDrawables("2".equals(mContentInfo.camp) ? drawable : null, null, null, null);

        if (!"0".equals(mContentInfo.camp)) {
            // The percent string is a whole-number percentage scaled to 0..1, and the wave is
            // never drawn below 0.2. For example, "12" gives 0.12 and is raised to 0.2, while "65"
            // gives 0.65. A null or non-numeric percent makes `parseFloat` throw.
            float percentFloat = Float.parseFloat(user1.percent) / 100;
            headHolder.mWavaView.setProgress(percentFloat >= 0.2f ? percentFloat : 0.2f, 500);
            headHolder.mTxtVotePercent.setText(user1.percent + "%");
            headHolder.mTxtVoteDes.setData(user1.des);

            float percentFloat2 = Float.parseFloat(user2.percent) / 100;
            headHolder.mWavaView2.setProgress(percentFloat2 >= 0.2f ? percentFloat2 : 0.2f, 500);
            headHolder.mTxtVotePercent2.setText(user2.percent + "%");
            headHolder.mTxtVoteDes2.setData(user2.des);

            headHolder.mTxtVotePercent.setVisibility(View.VISIBLE);
            headHolder.mTxtVotePercent2.setVisibility(View.VISIBLE);
            headHolder.mViewBg.setVisibility(View.VISIBLE);
            headHolder.mViewBg2.setVisibility(View.VISIBLE);
        } else {
            // When no vote has been cast, both waves sit at the 0.2 floor and the descriptions are
            // cleared, so a recycled header keeps no earlier result.
            headHolder.mWavaView.setProgress(0.2f, 500);
            headHolder.mTxtVotePercent.setVisibility(View.GONE);
            headHolder.mTxtVoteDes.setData(null);
            headHolder.mWavaView2.setProgress(0.2f, 500);
            headHolder.mTxtVotePercent2.setVisibility(View.GONE);
            headHolder.mViewBg.setVisibility(View.GONE);
            headHolder.mViewBg2.setVisibility(View.GONE);
            headHolder.mTxtVoteDes2.setData(null);
        }

        // This listener replaces the one the holder registered. It posts event code 135 with
        // option 0's item id and side "1", then shows and animates both descriptions right away.
        // It reads `mContentInfo.camp` when tapped, so it does nothing once the current data marks
        // a side.
        headHolder.mFlVote1.setOnClickListener(view -> {
            if (!"0".equals(mContentInfo.camp)) return;
            FinishActivityEvent event = new FinishActivityEvent(135);
            event.setAppId(mContentInfo.vote_item.get(0).item_id);
            event.setTypeId("1");
            EventBus.getDefault().post(event);
            headHolder.mTxtVoteDes.setData(user1.des);
            headHolder.mTxtVoteDes.btnScaleSelf();
            headHolder.mTxtVoteDes2.setData(user2.des);
            headHolder.mTxtVoteDes2.btnScaleSelf();
        });

        headHolder.mFlVote2.setOnClickListener(view -> {
            if (!"0".equals(mContentInfo.camp)) return;
            FinishActivityEvent event = new FinishActivityEvent(135);
            // Same as the first option, but with option 1's item id and side "2".
            event.setAppId(mContentInfo.vote_item.get(1).item_id);
            event.setTypeId("2");
            EventBus.getDefault().post(event);
            headHolder.mTxtVoteDes.setData(user1.des);
            headHolder.mTxtVoteDes.btnScaleSelf();
            headHolder.mTxtVoteDes2.setData(user2.des);
            headHolder.mTxtVoteDes2.btnScaleSelf();
        });
    }

    private void setCommentView(VoteContentListHolder commentHolder, int position) {
        // Subtract 1 because position 0 is the header.
        final VoteDetailBean.CommentList bean = mCommentListBean.get(position - 1);
        commentHolder.mImgTalkHeader.setImageWithUrl(PictureUtil.getAvatarUrl(bean.userInfo.avatar));
        commentHolder.mImgTalkHeader.setOnClickListener((view) -> {
            // The profile opens only from the dialog's completion callback.
            LoginDialog.builder(mContext).setOnCompleteListener(() -> {
                UserProfileActivity.startActivity(mContext, bean.uid);
            }).build();
        });
        commentHolder.mTxtUserName.setText(bean.userInfo.uname);
        commentHolder.mTxtGroupDate.setText(TimeUtils.format(bean.ctime) + " · 回复TA");
        commentHolder.mTvEventContent.setText(bean.content);
        // A count of 0 or less shows empty text instead of "0".
        commentHolder.mTxtDigg.setText(bean.digg_count > 0 ? bean.digg_count + "" : "");
        commentHolder.mTxtDigg.setTextColor(ContextCompat.getColor(mContext, bean.digg_bool ? R.color.text_normal_yellow : R.color.dialog_content));
        int drawableId = bean.digg_bool ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal;
        commentHolder.mTxtDigg.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // A comment that is already liked cannot be liked again from this row.
        commentHolder.mTxtDigg.setEnabled(!bean.digg_bool);

        String uid = AccountManager.newInstance().getLoginUid();
        // Delete is shown only when the comment's uid equals the logged-in uid; `bean.uid` must
        // not be null.
        commentHolder.mTxtDelComment.setVisibility(bean.uid.equals(uid) ? View.VISIBLE : View.GONE);
        // The flag drawable is looked up by name from "country_" plus the user's country id.
        int countryId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + bean.userInfo.country_id);
        commentHolder.mImgCountry.setImageResource(countryId);

        // Comment camp "1" gets the red badge and "2" the blue one; any other value hides the
        // badge.
        if ("1".equals(bean.camp)) {
            commentHolder.mTxtVoteCamp.setVisibility(View.VISIBLE);
            commentHolder.mTxtVoteCamp.setText("红方");
            commentHolder.mTxtVoteCamp.setBackgroundResource(R.drawable.shape_comment_list_red);
        } else if ("2".equals(bean.camp)) {
            commentHolder.mTxtVoteCamp.setVisibility(View.VISIBLE);
            commentHolder.mTxtVoteCamp.setText("蓝方");
            commentHolder.mTxtVoteCamp.setBackgroundResource(R.drawable.shape_comment_list_blue);
        } else {
            commentHolder.mTxtVoteCamp.setVisibility(View.GONE);
        }

        // `reply` must not be null; a reply whose `uname` is null counts as no quoted reply and
        // hides the whole block.
        if (bean.reply.uname == null) {
            commentHolder.mLlVote.setVisibility(View.GONE);
        } else {
            commentHolder.mLlVote.setVisibility(View.VISIBLE);
            commentHolder.mTxtEventContent.setVisibility(View.VISIBLE);
            commentHolder.mTxtContentName.setText(bean.reply.uname);

            // Tapping the quoted user's name opens that user's profile, again through the login
            // dialog.
            commentHolder.mTxtContentName.setOnClickListener(view -> {
                LoginDialog.builder(mContext).setOnCompleteListener(() ->
                        UserProfileActivity.startActivity(mContext, bean.reply.uid)).build();
            });

            if ("1".equals(bean.reply.camp)) {
                commentHolder.mTxtVoteCampComment.setVisibility(View.VISIBLE);
                commentHolder.mTxtVoteCampComment.setText("红方");
                commentHolder.mTxtVoteCampComment.setBackgroundResource(R.drawable.shape_comment_list_red);
                commentHolder.mTxtEventContent.setText(bean.reply.content);
            } else if ("2".equals(bean.reply.camp)) {
                commentHolder.mTxtVoteCampComment.setVisibility(View.VISIBLE);
                commentHolder.mTxtVoteCampComment.setText("蓝方");
                commentHolder.mTxtVoteCampComment.setBackgroundResource(R.drawable.shape_comment_list_blue);
                commentHolder.mTxtEventContent.setText(bean.reply.content);
            } else {
                commentHolder.mTxtVoteCampComment.setVisibility(View.GONE);
                commentHolder.mTxtEventContent.setText(bean.reply.content);
            }
        }

        commentHolder.mRlGroupItem.setOnClickListener((view) -> {
            // The comment id is sent as both app id and chat user id, and the author's name is
            // sent as type id.
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_ITEM_CONTENT_CLICK);
            event.setAppId(bean.comment_id);
            event.setChatUserId(bean.comment_id);
            event.setTypeId(bean.userInfo.uname);
            EventBus.getDefault().post(event);
        });

        commentHolder.mRlDigg.setOnClickListener((view) -> {
            // The guard checks the bound flag. The UI is switched to the liked look and disabled
            // before the like is posted with the comment id.
            if (bean.digg_bool) return;
            commentHolder.mTxtDigg.setTextColor(ContextCompat.getColor(mContext, R.color.text_normal_yellow));
            commentHolder.mTxtDigg.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_ic_praise_checked, 0);
            commentHolder.mTxtDigg.setEnabled(false);
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TALK_DZ);
            event.setAppId(bean.comment_id);
            EventBus.getDefault().post(event);
        });

        commentHolder.mTxtDelComment.setOnClickListener((view) -> {
            // Event code 133 with the comment id is posted only after the user confirms the
            // dialog.
            DialogUtils.showDialog(mContext, "您确定删除此条回复？", (dialog, which) -> {
                FinishActivityEvent event = new FinishActivityEvent(133);
                event.setAppId(bean.comment_id);
                EventBus.getDefault().post(event);
            });
        });
    }

    @Override
    public int getItemCount() {
        // One extra item for the header; this throws if `setData` has not supplied a comment list.
        return mCommentListBean.size() + 1;
    }

    /**
     * Only stores the references and does not notify the adapter, so the caller must trigger a
     * refresh.
     */
    public void setData(List<VoteDetailBean.CommentList> mCommentListBean, VoteDetailBean mContentInfo) {
        this.mCommentListBean = mCommentListBean;
        this.mContentInfo = mContentInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 is a comment row.
        int type = TYPE_TALK_COMMENT;
        if (position == 0) {
            type = TYPE_TALK_HEAD;
        }
        return type;
    }
}
