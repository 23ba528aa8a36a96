/*
 * Feeds a RecyclerView that shows one talk thread: position 0 is the thread body built from a
 * NewTalkModel, and each later position is a Comment read from the list at index position minus
 * one. The owner supplies the thread through setTalkDetail(NewTalkModel) and the comments through
 * setTalkCommentList, and each of these triggers a full rebind. The thread model must be set
 * before the header is bound, because setTalkDetail(holder) uses it without checks. Avatar taps
 * open a user profile, while store, reply and long-press delete actions go to the
 * OnCommentItemClickListener given to the constructor.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;
import java.util.Locale;

/**
 * Function:话议详情Adapter
 */

public class TalkDetailAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType: the content type is used only for position 0,
     * and the comment type for every other position.
     */
    public static final int TYPE_TALK_CONTENT = 1;
    public static final int TYPE_TALK_COMMENT = 2;

    private Context mContext;
    private NewTalkModel mTalkModel;
    private List<Comment> mDataList;
    /**
     * Set to false as soon as the header is bound, so later binds of position 0 skip
     * setTalkDetail(holder); neither public setter sets it back to true.
     */
    private boolean mNeedReloadDetailView = true;

    private OnCommentItemClickListener listener;

    public TalkDetailAdapter(Context context, OnCommentItemClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the layout from the view type alone: TYPE_TALK_CONTENT gets the header holder, and
        // any other value gets a comment holder.
        return viewType == TYPE_TALK_CONTENT ? new TalkDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_detail, null)) :
                new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, null));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Comment positions are shifted by one for the header, so position 1 reads mDataList index
        // 0.
        if (position == 0) {
            if (mNeedReloadDetailView) {
                final TalkDetailViewHolder talkDetailHolder = (TalkDetailViewHolder)holder;
                setTalkDetail(talkDetailHolder);
            }
        } else {
            Comment model = mDataList.get(position - 1);
            setCommentView((TalkCommentViewHolder)holder, position, model);
        }
    }

    private void setTalkDetail(final TalkDetailViewHolder holder) {
        mNeedReloadDetailView = false;
        holder.topView.setVisibility(mTalkModel.getIntStick() > 0 ? View.VISIBLE : View.GONE);
        holder.bestView.setVisibility(mTalkModel.getIntElite() == 1 ? View.VISIBLE : View.GONE);
        // The localized format string takes the badge padding first and the title second, so with
        // only the stick badge visible getSpaceWidth(true, false) returns the shorter run of
        // spaces.
        holder.tvTitle.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_title), getSpaceWidth(holder.topView.getVisibility() == View.VISIBLE, holder.bestView.getVisibility() == View.VISIBLE), mTalkModel.getTitle()));
        holder.tvUserName.setText(mTalkModel.getUserName());
        holder.ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getAvatar(), 45, 45));
        holder.ivHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext, mTalkModel.getUid());
            }
        });
        // The icon is applied only when the lookup returns a positive id; otherwise the image view
        // keeps whatever it showed before.
        int ageId = ViewIdUtils.getResourceByValues(mContext, mTalkModel.getUserAge(), mTalkModel.getUserSex());
        if (ageId > 0) {
            holder.ivUserAge.setImageResource(ageId);
        }
        // The flag resource is found by name, for example country id 86 gives "country_86".
        int countryId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + mTalkModel.getCountryId());
        if (countryId > 0) {
            holder.ivCountry.setImageResource(countryId);
        }
        holder.vipView.setVisibility(mTalkModel.isVipUser() ? View.VISIBLE : View.GONE);
        // The icon reflects favorite status at bind time; the tap handler below only passes this
        // icon view to the listener.
        holder.ivStore.setImageResource(mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
        holder.tvTalkTime.setText(TimeUtils.format(mTalkModel.getCtime()));
        // Browse count is the first format argument and comment count the second.
        holder.tvCommentCount.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_browse_comment), mTalkModel.getBrowse_count(), mTalkModel.getComment_count()));
        setRichTextView(holder.mRiceTextView);
        holder.ivStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStoreClick(holder.ivStore);
            }
        });
    }

    /**
     * Splits the content at image tags and rebuilds it as text and image views. Each piece that
     * contains the [IM_IMG] marker takes the next album entry in order, tracked by tempIndex, and
     * once the album runs out the remaining marker pieces are added as text. For example, pieces
     * [text, marker, text, marker] with one album photo give text, image, text, text.
     */
    private void setRichTextView(RichTextLinearLayout mRiceTextView) {
        List<String> textList = StringUtils.cutStringByImgTag(mTalkModel.getContent());
        for (int i = 0, tempIndex = 0; i < textList.size(); i++) {
            if (textList.get(i).contains("[IM_IMG]") && tempIndex < mTalkModel.getAlbum().size()) {
                List<Album> album = mTalkModel.getAlbum();
                String imageURL = PictureUtil.getAvatarUrl(album.get(tempIndex++).getFilepath());
                mRiceTextView.addImageViewAtIndex(imageURL);
            } else {
                mRiceTextView.addTextViewAtIndex(textList.get(i));
            }
        }
    }

    /**
     * Returns padding for the title: an empty string when no badge is visible, one run of spaces
     * when exactly one is, and a longer run when both are.
     */
    private String getSpaceWidth(boolean isTopShown, boolean isBestShown) {
        String space = "";
        if (isTopShown) {
            space = "          ";
            if (isBestShown) {
                space = "                ";
            }
        } else if (isBestShown) {
            space = "          ";
        }
        return space;
    }

    /**
     * Binds one comment row. Each view is set in both branches of every condition (shown or
     * hidden, flag or none, replies or empty), so a recycled holder carries nothing over from the
     * comment it showed before.
     */
    private void setCommentView(final TalkCommentViewHolder holder, int position, final Comment model) {
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getAvatar(), 45, 45));
        holder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext, model.getUid());
            }
        });
        holder.tvContent.setText(model.getContent());
        holder.tvTime.setText(TimeUtils.format(model.getCtime()));
        // The divider is shown only on the first comment row, position 1.
        holder.viewLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // The identity icon shows only when the status string equals "2", and the vip logo is
        // yellow for type "4", blue for "5" and hidden otherwise; getUserInfo() and getVipcert()
        // must both be non-null here.
        holder.ivIdentity.setVisibility("2".equals(model.getUserInfo().getStatus()) ? View.VISIBLE : View.GONE);
        if ("4".equals(model.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(model.getUserInfo().getVipcert().getType())){
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.blue_logo_v);
        } else {
            holder.ivVipLogo.setVisibility(View.GONE);
        }
        int countryId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + model.getUserInfo().getCountry_id());
        if (countryId > 0) {
            holder.ivCountry.setImageResource(countryId);
        } else {
            holder.ivCountry.setImageDrawable(null);
        }
        holder.tvName.setText(model.getUname());
        // A non-empty reply list is built through the custom layout with the shared listener; a
        // null or empty list clears the layout, so a recycled row keeps no stale replies.
        if (model.getReply() != null && model.getReply().size() > 0) {
            holder.mReplyLayout.createReplyComment(model.getReply(), listener);
        } else {
            holder.mReplyLayout.removeAllViews();
        }
        // Reply is hidden on the logged-in user's own comments; equals is called on the login uid,
        // so that uid must be non-null.
        String userId = AccountManager.newInstance().getLoginUid();
        holder.tvReply.setVisibility(userId.equals(model.getUid()) ? View.GONE : View.VISIBLE);
        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentItemClick(v, model);
            }
        });
        // The long press is consumed (returns true) only when the comment belongs to the logged-in
        // user, and the listener then gets the comment id; otherwise returning false lets the
        // event go on.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean isDelete = false;
                if (canDeleteComment(model.getUid())) {
                    listener.onReplyItemLongClick(v, model.getComment_id());
                    isDelete = true;
                }
                return isDelete;
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always at least one row for the header: a null or empty list gives 1, and 3
        // comments give 4.
        return (mDataList == null || mDataList.size() <= 0) ? 1 : mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TALK_CONTENT : TYPE_TALK_COMMENT;
    }

    /**
     * Public overload of the private setTalkDetail(holder); it stores the model and rebinds every
     * row, but the header views are refilled only while mNeedReloadDetailView is still true.
     */
    public void setTalkDetail(NewTalkModel model) {
        mTalkModel = model;
        notifyDataSetChanged();
    }

    public void setTalkCommentList(List<Comment> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Deleting is allowed only when the given uid equals the logged-in uid.
     */
    private boolean canDeleteComment(String uid) {
        return AccountManager.newInstance().getLoginUid().equals(uid);
    }
}
