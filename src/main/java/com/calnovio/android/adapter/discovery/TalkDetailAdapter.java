/*
 * Shows one talk's detail followed by its comments in a single RecyclerView: row 0 is the talk and
 * row n is comment n - 1. The caller supplies data through setTalkDetail(NewTalkModel) and
 * setTalkCommentList, and each of these triggers a full rebind. The talk model must be set before
 * row 0 is bound. Clicks on the favourite icon, reply and like, and long-presses, are handed to
 * the OnCommentItemClickListener given to the constructor.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 话题帖子详情
 */

public class TalkDetailAdapter extends RecyclerView.Adapter {

    public static final int TYPE_TALK_CONTENT = 0x01;
    public static final int TYPE_TALK_COMMENT = 0x02;

    private Context mContext;
    private OnCommentItemClickListener listener;

    private NewTalkModel mTalkModel;
    private List<Comment> mDataList;
    /**
     * Starts true and is cleared the first time row 0 is bound. After that, binds of row 0 leave
     * the holder as it is, so the WebView is not reloaded and the rich text is not rebuilt on each
     * rebind. Nothing here sets it back to true.
     */
    private boolean mNeedReloadDetailView = true;

    public TalkDetailAdapter(Context mContext, OnCommentItemClickListener listener){
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TALK_CONTENT){
            // Both holders are inflated with a null parent, so the layout roots' own layout params
            // are not applied.
            return new TalkDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_detail, null));
        } else {
            return new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0){
            if (mNeedReloadDetailView){
                setTalkDetail((TalkDetailViewHolder) holder);
            }
        } else {
            // Comments are shifted by one because row 0 is the talk, so position 1 shows
            // mDataList.get(0).
            setCommentView((TalkCommentViewHolder) holder, position, mDataList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TALK_CONTENT : TYPE_TALK_COMMENT;
    }

    @Override
    public int getItemCount() {
        // Row 0 is always present, so a null or empty comment list still gives a count of 1.
        return mDataList != null && mDataList.size() > 0 ? 1 + mDataList.size() : 1;
    }

    private void setTalkDetail(TalkDetailViewHolder holder){
        mNeedReloadDetailView = false;

        //置顶
        holder.topView.setVisibility(mTalkModel.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        //精华
        holder.bestView.setVisibility(mTalkModel.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        // The spaces from getSpaceWidth go before the title in the new_talk_title format, so the
        // text starts after whichever top and best badges are visible; the visibilities set just
        // above decide the padding.
        holder.tvTitle.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_title),  getSpaceWidth(holder.topView.getVisibility() == View.VISIBLE, holder.bestView.getVisibility() == View.VISIBLE).toString(), mTalkModel.getTitle()));
        holder.tvUserName.setText(mTalkModel.getUserName());
        holder.ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,mTalkModel.getAvatar(), 45, 45));
        holder.ivHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileActivity.startActivity(mContext, mTalkModel.getUid());
            }
        });
        // The age and country icons are only set when a resource is found; otherwise the image
        // view keeps what it already shows.
        int ageResId = ViewIdUtils.getResourceByValues(mContext, mTalkModel.getUserAge() ,mTalkModel.getUserSex());
        if (ageResId > 0){
            holder.ivUserAge.setImageResource(ageResId);
        }
        int countryResId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + mTalkModel.getCountryId());
        if (countryResId > 0){
            holder.ivCountry.setImageResource(countryResId);
        }
        holder.vipView.setVisibility(mTalkModel.isVipUser() ? View.VISIBLE : View.GONE);
        holder.ivStore.setImageResource(mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
        holder.tvTalkTime.setText(TimeUtils.format(mTalkModel.getCtime()));
        holder.tvCommentCount.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_browse_comment), mTalkModel.getBrowse_count(), mTalkModel.getComment_count()));
        if (!TextUtils.isEmpty(mTalkModel.getUser_info().getLevel().getLv())) {
            String levelText = "Lv." + mTalkModel.getUser_info().getLevel().getLv();
            holder.textLv.setText(levelText);
        }
        // The 16x16 avatar URL is built twice: once to check that it is non-empty, then again to
        // load it with amb_icon passed as the second argument.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16))) {
            holder.imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16), R.drawable.amb_icon);
        }
        setRichTextView(holder.mRiceTextView);
        holder.ivStore.setOnClickListener(view -> listener.onStoreClick(holder.ivStore));
        holder.mWbTalkContent.loadUrl(mTalkModel.getHtmlUrl());
    }

    private void setRichTextView(RichTextLinearLayout mRiceTextView) {
        // Walks the pieces of the content split at image tags. Each piece containing [IM_IMG]
        // takes the next album picture, and once the album runs out any further pieces are added
        // as text. For example, pieces [text, img, img] with one album picture give a text view,
        // an image view with index 0, then a text view holding the second tag piece.
        List<String> list = StringUtils.cutStringByImgTag(mTalkModel.getContent());
        int albumIndex = 0;
        // Grows as images are added and is passed to each image view together with that image's
        // index in the album.
        ArrayList<String> albumPictureList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).contains("[IM_IMG]") && albumIndex < mTalkModel.getAlbum().size()){
                String url = PictureUtil.getAvatarUrl(mTalkModel.getAlbum().get(albumIndex).getFilepath());
                albumPictureList.add(url);
                mRiceTextView.addImageViewAtIndex(url, true, albumPictureList, albumIndex);
                albumIndex = albumIndex + 1;
            } else {
                mRiceTextView.addTextViewAtIndex(list.get(i));
            }
        }
    }

    private void setCommentView(TalkCommentViewHolder holder, int position, Comment comment){

        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext ,comment.getAvatar(), 45, 45));
        holder.ivHead.setOnClickListener(view -> UserProfileActivity.startActivity(mContext, comment.getUid()));
        holder.tvContent.setText(comment.getContent());
        holder.tvTime.setText(TimeUtils.format(comment.getCtime()));
        // The divider line shows only on the first comment row, adapter position 1.
        holder.viewLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        holder.ivIdentity.setVisibility("2".equals(comment.getUserInfo().getStatus()) ? View.VISIBLE : View.GONE);

        // Vipcert type "4" shows the yellow V badge, "5" shows the blue one, and any other value
        // hides it.
        if ("4".equals(comment.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(comment.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.blue_logo_v);
        } else {
            holder.ivVipLogo.setVisibility(View.GONE);
        }
        int ic_country = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + comment.getUserInfo().getCountry_id());
        if (ic_country > 0){
            holder.ivCountry.setImageResource(ic_country);
        } else {
            // Resource 0 clears the flag left over from a recycled row when no country drawable
            // matches.
            holder.ivCountry.setImageResource(0);
        }

        holder.tvName.setText(comment.getUname());

        // Rows without replies hide the reply area and drop its child views, since a recycled
        // holder may still hold replies from another comment.
        if (comment.getReply() != null && comment.getReply().size() > 0) {
            holder.mReplyLayout.setVisibility(View.VISIBLE);
            holder.mReplyLayout.createReplyComment(comment.getReply(), listener, position);
        } else {
            holder.mReplyLayout.setVisibility(View.GONE);
            holder.mReplyLayout.removeAllViews(); // 移除重用view中的子view
        }

        String myMid = AccountManager.newInstance().getLoginUid();
        // Users cannot reply to their own comments. The login uid is read without a null check, so
        // it must be non-null.
        boolean canReply = !myMid.equals(comment.getUid());
        holder.tvReply.setVisibility(canReply  ? View.VISIBLE : View.GONE);
        holder.tvReply.setOnClickListener(view -> listener.onCommentItemClick(view, comment));

        //点赞
        holder.tvReplyDigg.setText(comment.getDigg_count() > 0? comment.getDigg_count() + "" : "");
        // The like count is blank when it is zero. A liked comment gets the yellow colour, the
        // checked icon and a disabled button, so it can only be liked once from here.
        holder.tvReplyDigg.setTextColor(ContextCompat.getColor(mContext, comment.isDigg_bool() ? R.color.text_normal_yellow : R.color.dialog_content));
        int resId = comment.isDigg_bool() ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal;
        holder.tvReplyDigg.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        holder.tvReplyDigg.setEnabled(!comment.isDigg_bool());
        // The like click also passes the row position, through a different listener overload from
        // the one the reply click uses.
        holder.tvReplyDigg.setOnClickListener(view -> listener.onCommentItemClick(view, comment, position));

        // The long-press is consumed only on the user's own comments, where the listener gets the
        // comment id. Otherwise it returns false and the event is not handled here.
        holder.itemView.setOnLongClickListener(view -> {
            if (canDeleteComment(comment.getUid())) {
                listener.onReplyItemLongClick(view, comment.getComment_id());
                return true;
            }
            return false;
        });
    }

    /**
     * 设置话题详情
     *
     * @param model     话题
     */
    public void setTalkDetail(NewTalkModel model){
        // notifyDataSetChanged rebinds every row, but row 0 is only filled while
        // mNeedReloadDetailView is still true.
        this.mTalkModel = model;
        notifyDataSetChanged();
    }

    /**
     * 设置评论
     *
     * @param commentList   评论
     */
    public void setTalkCommentList(List<Comment> commentList){
        this.mDataList = commentList;
        notifyDataSetChanged();
    }

    /**
     * 当前回复者是否可删除
     *
     * @param uid   回复者的 uid
     * @return      是否可删除
     */
    private boolean canDeleteComment(String uid){
        String myMid = AccountManager.newInstance().getLoginUid();
        // True only when the comment's uid equals the login uid, which must be non-null.
        return myMid.equals(uid);
    }

    /**
     * 获取 topview 和 bestview 显示与否来获取不同的空格
     *
     * @param isShowTop     是否显示topView
     * @param isShowBest    是否显示bestView
     * @return              空格
     */
    private String getSpaceWidth(boolean isShowTop, boolean isShowBest){
        // The padding length follows the badges: both visible gets the longest run of spaces,
        // exactly one gets the shorter run, and none gets an empty string.
        String space = "          ";
        if (isShowTop){
            if (!isShowBest){
                space = "          ";
            } else {
                space = "                ";
            }
        } else {
            if (isShowBest){
                space = "          ";
            } else {
                space = "";
            }
        }
        return space;
    }
}
