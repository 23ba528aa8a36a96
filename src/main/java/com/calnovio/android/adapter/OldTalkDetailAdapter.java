/*
 * Shows a talk and its comments in one RecyclerView list: position 0 is the talk header drawn from
 * mTalkModel, and each later position n draws comment n-1 from mDataList. Callers set the talk
 * with setTalkDetail(NewTalkModel) and the comments with setTalkCommentList, and each call
 * refreshes the whole list; nothing shows until the talk is set. Store taps, reply taps and long
 * presses on the user's own comments go to the OnCommentItemClickListener given at construction.
 * That listener is called without a null check.
 */
package com.calnovio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solririx.common.library.view.MultiImageView;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;

public class OldTalkDetailAdapter extends RecyclerView.Adapter {
    /**
     * The view type depends on position alone: position 0 gets the header type and every other
     * position the comment type.
     */
    public static final int TYPE_TALK_CONTENT = 0x01;
    public static final int TYPE_TALK_COMMENT = 0x02;

    private Context mContext;
    private List<Comment> mDataList;
    private OnCommentItemClickListener listener;
    private NewTalkModel mTalkModel;

    public OldTalkDetailAdapter(Context context, OnCommentItemClickListener l) {
        mContext = context;

        listener = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root's layout_* attributes.
        return viewType == TYPE_TALK_CONTENT ?
                new OldTalkDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_old_talk_detail, parent, false)) :
                new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 3, for example, binds mDataList.get(2); the casts rely on getItemViewType
        // giving position 0 the header holder.
        if (position == 0) {
            setTalkDetail((OldTalkDetailViewHolder) holder);
        } else {
            setCommentView((TalkCommentViewHolder) holder, position, mDataList.get(position - 1));
        }
    }

    private void setTalkDetail(final OldTalkDetailViewHolder holder) {
        holder.tvTitle.setText(mTalkModel.getTitle());
        holder.tvUserName.setText(mTalkModel.getUserName());
        holder.tvContent.setText(mTalkModel.getContent());
        holder.ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getAvatar(), 45, 45));
        // The flag drawable is looked up by name, e.g. country id 12 gives "country_12". It is
        // applied only when the result is above zero; otherwise the header keeps its previous
        // image.
        int resId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + mTalkModel.getCountryId());
        if (resId > 0) holder.ivCountry.setImageResource(resId);
        holder.ivVip.setVisibility(mTalkModel.isVipUser() ? View.VISIBLE : View.GONE);
        holder.ivStore.setImageResource(mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
        holder.tvTalkTime.setText(TimeUtils.format(mTalkModel.getCtime()));
        holder.tvCommentCount.setText(mTalkModel.getComment_count());
        holder.tvBrowse.setText(mTalkModel.getBrowse_count());
        holder.ivStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the store icon itself to the listener, which decides how to update it.
                listener.onStoreClick(holder.ivStore);
            }
        });
        holder.mMultiImageView.setList(PictureUtil.parseAlbumUrlList(mTalkModel.getAlbum()),
                R.drawable.default_circle_icon);
        holder.mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast needs mContext to be an Activity; any other context makes the tap throw
                // ClassCastException.
                ImageViewerActivity.startActivity((Activity) mContext,
                        PictureUtil.parseAlbumUrlList(mTalkModel.getAlbum()),
                        position,
                        R.drawable.default_circle_icon, true, 1);
            }
        });
    }

    private void setCommentView(TalkCommentViewHolder holder, int position, final Comment model) {
        //设置评论内容
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getAvatar(), 45, 45));
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext, model.getUid());
            }
        });
        holder.tvContent.setText(model.getContent());
        holder.tvTime.setText(TimeUtils.format(model.getCtime()));
        // The separator line shows only on the first comment, at position 1.
        holder.viewLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // User status "2" shows the identity badge. Vipcert type "4" gives the yellow V, "5" gives
        // the blue V, and any other type hides the logo.
        holder.ivIdentity.setVisibility("2".equals(model.getUserInfo().getStatus()) ? View.VISIBLE : View.GONE);
        if ("4".equals(model.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(model.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.blue_logo_v);
        } else {
            holder.ivVipLogo.setVisibility(View.GONE);
        }
        int resId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + model.getUserInfo().getCountry_id());
        // Unlike the header, a comment whose flag is not found gets its image cleared, so a
        // recycled row does not keep another user's flag.
        if (resId > 0) holder.ivCountry.setImageResource(resId);
        else holder.ivCountry.setImageDrawable(null);
        holder.tvName.setText(model.getUname());
        // Replies are rebuilt from the comment's reply list; with none, the layout is emptied so a
        // recycled row drops its old replies.
        if (model.getReply() != null && model.getReply().size() > 0) {
            holder.mReplyLayout.createReplyComment(model.getReply(), listener);
        } else {
            holder.mReplyLayout.removeAllViews();

        }
        String userId = AccountManager.newInstance().getLoginUid();
        // The reply action is hidden on the logged-in user's own comments.
        holder.tvReply.setVisibility(userId.equals(model.getUid()) ? View.GONE : View.VISIBLE);
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentItemClick(v, model);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the author's own comments report a long press for deletion and consume it;
                // returning false leaves every other long press unhandled.
                boolean handled = false;
                if (canDeleteComment(model.getUid())) {
                    listener.onReplyItemLongClick(v, model.getComment_id());
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Once the talk is set there is always at least one row, for the talk header, e.g.
        // 3 comments -> 4 items and no comments -> 1. Without the talk there are no rows.
        if (mTalkModel == null) return 0;
        return mDataList != null && mDataList.size() > 0 ?
                mDataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TALK_CONTENT : TYPE_TALK_COMMENT;
    }

    /**
     * Shares its name with the private row binder but sets the data instead. The full refresh
     * takes the item count from 0 to at least 1.
     */
    public void setTalkDetail(NewTalkModel model) {
        this.mTalkModel = model;
        notifyDataSetChanged();
    }

    /**
     * Only the reference is stored, so later changes to the caller's list show up only after
     * another notify.
     */
    public void setTalkCommentList(List<Comment> many) {
        this.mDataList = many;
        notifyDataSetChanged();
    }

    /**
     * True only when the login uid equals the comment author's uid; this gates the long-press
     * delete request.
     */
    private boolean canDeleteComment(String userId) {
        final String loginUserId = AccountManager.newInstance().getLoginUid();
        return loginUserId.equals(userId);
    }
}
