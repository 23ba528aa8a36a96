/*
 * Feeds a RecyclerView that shows one talk post followed by its comments. Position 0 is always the
 * post header, bound from the NewTalkModel given to setTalkDetail(NewTalkModel). Every later
 * position p shows the comment at index p - 1 of the list given to setTalkCommentList, so three
 * comments yield four rows. getItemViewType and onCreateViewHolder agree on this split, which lets
 * onBindViewHolder cast the holder by position alone. Store, reply, like and long-press events go
 * to the OnCommentItemClickListener from the constructor, while avatar taps open a profile and
 * album taps open an image viewer directly.
 */
package com.calnovio.android.adapter.discovery;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;

public class OldTalkDetailAdapter extends RecyclerView.Adapter {

    private Context                 mContext;
    /**
     * Comments shown after the header; null is allowed and counts as no comments.
     */
    private List<Comment>           mDataList;
    /**
     * Post shown at position 0; it must be set before the header row is bound, since binding reads
     * from it.
     */
    private NewTalkModel            mTalkModel;
    /**
     * Receives store, reply, like and long-press events, and is also handed to each comment's
     * reply layout.
     */
    private OnCommentItemClickListener listener;

    private static final int TYPE_TALK_CONTENT = 1;
    private static final int TYPE_TALK_COMMENT = 2;

    public OldTalkDetailAdapter(Context context, OnCommentItemClickListener listener) {
        mContext = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type inflates the post layout; any other type, in practice TYPE_TALK_COMMENT,
        // inflates the comment layout.
        switch (viewType) {
            case TYPE_TALK_CONTENT:
                return new OldTalkDetailViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.item_old_talk_detail, parent, false));
            default:
                return new TalkCommentViewHolder(
                        LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0 is the post and row p maps to comment p - 1, e.g. row 1 shows mDataList.get(0).
        if (position == 0) {
            setTalkDetail((OldTalkDetailViewHolder) holder);
        } else {
            setCommentView(
                    (TalkCommentViewHolder) holder, position, mDataList.get(position - 1));
        }
    }

    private void setTalkDetail(final OldTalkDetailViewHolder holder) {
        holder.tvTitle.setText(mTalkModel.getTitle());   //title
        holder.tvUserName.setText(mTalkModel.getUserName());

        holder.ivHeadView.setImageWithUrl(  //header
                PictureUtil.getAvatarUrl(mContext, mTalkModel.getAvatar(), 45, 45));
        holder.ivHeadView.setOnClickListener(v -> UserProfileActivity.startActivity(mContext, mTalkModel.getUid()));

        // The flag drawable is looked up by name, e.g. country id 86 gives "country_86"; when
        // nothing matches, the id is not positive and the image is left as it was.
        int countryResId = //country
                ViewIdUtils.getDrawableResourceByName(mContext, "country_" + mTalkModel.getCountryId());
        if (countryResId > 0) {
            holder.ivCountry.setImageResource(countryResId);
        }

        // The icon is chosen from the age and sex pair; a non-positive id means none was found and
        // the image is left unchanged.
        int sexResId = //age and sex
                ViewIdUtils.getResourceByValues(mContext, mTalkModel.getUserAge(), mTalkModel.getUserSex());
        if (sexResId > 0) {
            holder.ivUserAge.setImageResource(sexResId);
        }

        holder.ivVip.setVisibility( // vip
                mTalkModel.isVipUser() ? View.VISIBLE : View.GONE);

        holder.ivStore.setImageResource( //store
                mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);

        holder.tvTalkTime.setText(TimeUtils.format(mTalkModel.getCtime()));
        holder.tvCommentCount.setText(mTalkModel.getComment_count());
        holder.tvBrowse.setText(mTalkModel.getBrowse_count());

        // The listener receives the store ImageView itself rather than the model.
        holder.ivStore.setOnClickListener(v -> listener.onStoreClick(holder.ivStore));

        holder.mMultiImageView.setList(
                PictureUtil.parseAlbumUrlList(mTalkModel.getAlbum()),
                R.drawable.icon_event_loading);
        // The album string is parsed again on tap so the viewer gets the same URL list and opens
        // at the tapped index; mContext must be an Activity for this cast.
        holder.mMultiImageView.setOnItemClickListener(
                (view, position) -> ImageViewerActivity.startActivity((Activity) mContext,
                        PictureUtil.parseAlbumUrlList(mTalkModel.getAlbum()), position,
                        R.drawable.icon_event_loading, true, 1));

        // The level line is set only when a level value exists, e.g. "3" becomes "Lv.3".
        if(!TextUtils.isEmpty(mTalkModel.getUser_info().getLevel().getLv())){
            String lv = "Lv." + mTalkModel.getUser_info().getLevel().getLv();
            holder.textLv.setText(lv);
        }

        // A 16 by 16 icon URL is built from the small icon; when it comes back empty the honor
        // image is left alone, otherwise it is loaded with amb_icon passed alongside.
        if(!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16))){
            holder.imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16),R.drawable.amb_icon);
        }
        // The post body is an HTML page loaded into the WebView that the holder configured.
        holder.mWbTalkContent.loadUrl(mTalkModel.getHtmlUrl());
    }

    /**
     * Binds one comment row; position is the adapter position, so the first comment has position
     * 1, and it is passed on to the reply layout and the like callback.
     */
    private void setCommentView(final TalkCommentViewHolder holder, final int position,
                                final Comment commentInfo) {
        holder.ivHead.setImageWithUrl(
                PictureUtil.getAvatarUrl(mContext, commentInfo.getAvatar(), 45, 45));
        holder.ivHead.setOnClickListener(v -> UserProfileActivity.startActivity(mContext, commentInfo.getUid()));

        holder.tvContent.setText(commentInfo.getContent());
        holder.tvTime.setText(TimeUtils.format(commentInfo.getCtime()));

        // Only the first comment row, position 1, shows the line.
        holder.viewLine.setVisibility(
                position == 1 ? View.VISIBLE : View.GONE);

        // The identity icon shows only when the commenter's status string equals "2".
        holder.ivIdentity.setVisibility(// status
                "2".equals(commentInfo.getUserInfo().getStatus()) ? View.VISIBLE : View.GONE);

        // Types "4" and "5" pick different logo drawables and any other type hides the logo, so a
        // recycled row never keeps an old one.
        if ("4".equals(commentInfo.getUserInfo().getVipcert().getType())) {// vip or expert
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(commentInfo.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.blue_logo_v);
        } else {
            holder.ivVipLogo.setVisibility(View.GONE);
        }

        int countryResId = ViewIdUtils.getDrawableResourceByName(mContext,
                "country_" + commentInfo.getUserInfo().getCountry_id());
        if (countryResId > 0) {
            holder.ivCountry.setImageResource(countryResId);
        } else {
            // Cleared so a recycled row does not keep the previous commenter's flag.
            holder.ivCountry.setImageDrawable(null);
        }

        holder.tvName.setText(commentInfo.getUname());

        // A non-empty reply list is rendered into the reply layout; null or empty hides it and
        // removes child views left from an earlier binding.
        if (commentInfo.getReply() != null && commentInfo.getReply().size() > 0) {
            holder.mReplyLayout.setVisibility(View.VISIBLE);
            holder.mReplyLayout.createReplyComment(
                    commentInfo.getReply(), listener, position);
        } else {
            holder.mReplyLayout.setVisibility(View.GONE);
            holder.mReplyLayout.removeAllViews();
        }

        //commend mine can't reply, so hide it
        final String uid = AccountManager.newInstance().getLoginUid();

        // The comparison calls equals on the logged-in uid, so getLoginUid must return a non-null
        // value here.
        holder.tvReply.setVisibility(
                !uid.equals(commentInfo.getUid()) ? View.VISIBLE : View.GONE);
        holder.tvReply.setOnClickListener(v -> listener.onCommentItemClick(v, commentInfo));

        // A count of 0 shows empty text, while e.g. 5 shows "5".
        holder.tvReplyDigg.setText(
                commentInfo.getDigg_count() > 0 ? commentInfo.getDigg_count() + "" : "");
        holder.tvReplyDigg.setTextColor(ContextCompat.getColor(mContext,
                commentInfo.isDigg_bool() ?
                        R.color.text_normal_yellow : R.color.dialog_content));

        final int drawableId = commentInfo.isDigg_bool() ?
                R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal;

        holder.tvReplyDigg.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // Once liked, the view is disabled so the like click cannot fire again for this comment,
        // and its colour and icon switch to the checked state.
        holder.tvReplyDigg.setEnabled(!commentInfo.isDigg_bool());
        // This three-argument callback carries the row position, unlike the two-argument reply
        // callback above.
        holder.tvReplyDigg.setOnClickListener(
                v -> listener.onCommentItemClick(v, commentInfo, position));

        // A long press is consumed only on the logged-in user's own comments, passing the comment
        // id; returning false otherwise lets the event continue.
        holder.itemView.setOnLongClickListener(v -> {
            if (canDeleteComment(commentInfo.getUid())) {
                listener.onReplyItemLongClick(v, commentInfo.getComment_id());
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // At least one row is always reported so the header shows even with a null or empty
        // comment list; e.g. 3 comments give 4 rows.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() + 1 : 1;
    }

    /**
     * Replaces the post and redraws every row.
     */
    public void setTalkDetail(final NewTalkModel model) {
        mTalkModel = model;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference and redraws; later changes to that list appear only
     * after another notify.
     */
    public void setTalkCommentList(final List<Comment> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * True only when uid equals the logged-in uid.
     */
    private boolean canDeleteComment(final String uid) {
        return AccountManager.newInstance().getLoginUid().equals(uid);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TALK_CONTENT : TYPE_TALK_COMMENT;
    }
}
