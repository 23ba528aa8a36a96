/*
 * Fills a RecyclerView that shows one post and its comments. Position 0 is the post header and
 * each later position shows one comment, so comment i sits at position i + 1. The owner supplies
 * data through setTalkDetail(NewTalkModel) and setTalkCommentList, and each of them redraws every
 * row. onCreateViewHolder and onBindViewHolder pick the holder by getItemViewType. The
 * mNeedReloadDetailView flag is shared by holder creation, header binding and the post setter, and
 * it limits how often the header is refilled. Avatar clicks open the user profile, while reply,
 * store and long-press actions go to the OnCommentItemClickListener given at construction.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.TalkCommentViewHolder;
import com.calnovio.android.adapter.discovery.TalkDetailViewHolder;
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
 * 学校里面看帖子的头部信息和评论信息
 */

public class SchoolCircleDetailAdapter extends RecyclerView.Adapter {
    /**
     * Header row type. Its value 1 is also used as the header's row count in getItemCount and as
     * the position compared in setCommentView.
     */
    public static final int TYPE_TALK_CONTENT = 0x01;
    public static final int TYPE_TALK_COMMENT = 0x02;
    private Context mContext;
    private OnCommentItemClickListener listener;
    /**
     * Comment rows, stored by reference from setTalkCommentList. When this is null or empty, only
     * the header row exists.
     */
    private List<Comment> mDataList;
    /**
     * Post shown in the header. It is read on every header fill and on avatar clicks, so
     * setTalkDetail(NewTalkModel) must have been called before position 0 is bound.
     */
    private NewTalkModel mTalkModel;
    /**
     * Starts true so the first bind of position 0 fills the header; once cleared, later binds of
     * position 0 leave the header views as they are until a new post or header holder sets it again.
     */
    private boolean mNeedReloadDetailView = true;

    public SchoolCircleDetailAdapter(Context context, OnCommentItemClickListener onCommentItemClickListener) {
        this.mContext = context;
        this.listener = onCommentItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A freshly inflated header holder has empty views, so the flag is set here. That makes
        // the next bind of position 0 fill the holder even if an earlier fill had cleared the
        // flag.
        if (viewType == TYPE_TALK_CONTENT) {
            mNeedReloadDetailView = true;
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_talk_detail, parent, false);
            return new TalkDetailViewHolder(convertView);
        }

        return new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType: position 0 always gets a TalkDetailViewHolder and
        // every other position gets a TalkCommentViewHolder. Comment rows are offset by one, so
        // position 3 binds mDataList.get(2).
        if (position == 0) {
            if (mNeedReloadDetailView) {
                setTalkDetail((TalkDetailViewHolder) holder);
            }
        } else {
            setCommentView((TalkCommentViewHolder) holder, position, mDataList.get(position - 1));
        }
    }


    /**
     * 文章详情
     *
     * @param holder
     */
    private void setTalkDetail(TalkDetailViewHolder holder) {
        // Cleared first, so a rebind of position 0 is skipped until a new post or header holder.
        mNeedReloadDetailView = false;

        // Both badges are hidden just before the title is built, so getSpaceWidth receives (false,
        // false) and returns an empty string, which leaves no padding before the title.
        holder.topView.setVisibility(View.GONE);
        holder.bestView.setVisibility(View.GONE);

        holder.tvTitle.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_title),
                getSpaceWidth(holder.topView.getVisibility() == View.VISIBLE,
                        holder.bestView.getVisibility() == View.VISIBLE), mTalkModel.getTitle()));
        holder.tvUserName.setText(mTalkModel.getUserName());

        holder.ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getAvatar(), 45, 45));
        // mTalkModel is read when the click happens, not when it is bound, so the profile opened
        // is that of whichever post is set at click time.
        holder.ivHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(mContext, mTalkModel.getUid());
            }
        });

        // A result of 0 or less is treated as no drawable found, and the image is left as it was
        // instead of being cleared.
        int ageSexRes = ViewIdUtils.getResourceByValues(mContext, mTalkModel.getUserAge(), mTalkModel.getUserSex());
        if (ageSexRes > 0) {
            holder.ivUserAge.setImageResource(ageSexRes);
        }

        int countryRes = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + mTalkModel.getCountryId());
        if (countryRes > 0) {
            holder.ivCountry.setImageResource(countryRes);
        }

        holder.vipView.setVisibility(mTalkModel.isVipUser() ? View.VISIBLE : View.GONE);
        holder.ivStore.setVisibility(View.GONE);

        holder.tvTalkTime.setText(TimeUtils.format(mTalkModel.getCtime()));
        holder.tvCommentCount.setText(String.format(Locale.getDefault(), mContext.getString(R.string.new_talk_browse_comment),
                mTalkModel.getBrowse_count(), mTalkModel.getComment_count()));

        // The level text is written only when it is non-empty; otherwise textLv keeps its previous
        // text. The call chain expects getUser_info() and getLevel() to be non-null.
        if (!TextUtils.isEmpty(mTalkModel.getUser_info().getLevel().getLv())) {
            String lv = "Lv." + mTalkModel.getUser_info().getLevel().getLv();
            holder.textLv.setText(lv);//等级
        }

        //头衔图片
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16))) {
            // The small title icon loads only when the built URL is non-empty, and amb_icon is
            // passed along with the URL.
            holder.imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mTalkModel.getUser_info().getIcon_small(), 16, 16),
                    R.drawable.amb_icon);
        }

        setRichTextView(holder.mRiceTextView);
        // The listener hands the ivStore view itself to onStoreClick.
        holder.ivStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoreClick(holder.ivStore);
            }
        });
    }

    /**
     * 文章详情主内容
     *
     * @param layout
     */
    private void setRichTextView(RichTextLinearLayout layout) {
        // The content is split into pieces around image tags. Each piece containing [IM_IMG] takes
        // the next album entry while entries remain, and every other piece becomes text. For
        // pieces [text, tag, text, tag] with one album entry, the layout gets text, image 0, text,
        // and then the second tag piece as plain text, because imgCount already equals the album
        // size.
        List<String> imgTagList = StringUtils.cutStringByImgTag(mTalkModel.getContent());
        int imgCount = 0;

        // The same growing list is passed with each image, together with that image's index, so at
        // each call it holds every URL added so far.
        ArrayList<String> imagesUrl = new ArrayList<>();
        for (int index = 0; index < imgTagList.size(); index++) {
            if (imgTagList.get(index).contains("[IM_IMG]") && imgCount < mTalkModel.getAlbum().size()) {
                String imgUrl = PictureUtil.getAvatarUrl(mTalkModel.getAlbum().get(imgCount).getFilepath());
                imagesUrl.add(imgUrl);
                layout.addImageViewAtIndex(imgUrl, true, imagesUrl, imgCount);
                imgCount++;
            } else {
                layout.addTextViewAtIndex(imgTagList.get(index));
            }
        }
    }

    /**
     * 评论
     *
     * @param holder   小留言的继承ViewHolder
     * @param position
     * @param model    comment的数据类型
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
        // Only the first comment row shows the divider, at position 1, which equals
        // TYPE_TALK_CONTENT; every later row hides it.
        holder.viewLine.setVisibility(position == TYPE_TALK_CONTENT ? View.VISIBLE : View.GONE);

        // Each badge below is set both ways, visible or gone, so a recycled row never keeps a
        // badge from a comment it showed before.
        holder.ivIdentity.setVisibility("2".equals(model.getUserInfo().getStatus()) ? View.VISIBLE : View.GONE);

        // Vipcert type "4" shows the yellow logo, "5" shows the blue one, and any other value
        // hides the logo.
        if ("4".equals(model.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(model.getUserInfo().getVipcert().getType())) {
            holder.ivVipLogo.setVisibility(View.VISIBLE);
            holder.ivVipLogo.setImageResource(R.drawable.blue_logo_v);
        } else {
            holder.ivVipLogo.setVisibility(View.GONE);
        }

        // Unlike the header, a missing flag clears the image here, because comment rows are
        // recycled between different users.
        int countryRes = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + model.getUserInfo().getCountry_id());
        if (countryRes > 0) {
            holder.ivCountry.setImageResource(countryRes);
        } else {
            holder.ivCountry.setImageDrawable(null);
        }
        holder.tvName.setText(model.getUname());

        // Replies are rebuilt when the list is non-empty. A null or empty list removes any reply
        // views left from a previous binding.
        if (model.getReply() != null && model.getReply().size() > 0) {
            holder.mReplyLayout.createReplyComment(model.getReply(), listener, position);
        } else {
            holder.mReplyLayout.removeAllViews();
        }

        // The reply action is hidden on the signed-in user's own comments. getLoginUid() must
        // return non-null, because equals is called on it.
        String loginUid = AccountManager.newInstance().getLoginUid();
        holder.tvReply.setVisibility(loginUid.equals(model.getUid()) ? View.GONE : View.VISIBLE);

        holder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentItemClick(v, model);
            }
        });

        // A long press is consumed only on the signed-in user's own comments, and it passes the
        // comment id on. For other comments it returns false, so the event is not consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (canDeleteComment(model.getUid())) {
                    listener.onReplyItemLongClick(v, model.getComment_id());
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // The header always counts as one row: a null or empty list gives 1, and three comments
        // give 4.
        return mDataList != null && mDataList.size() > 0 ? TYPE_TALK_CONTENT + mDataList.size() : TYPE_TALK_CONTENT;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TALK_CONTENT : TYPE_TALK_COMMENT;
    }

    /**
     * Replaces the post and redraws every row. mNeedReloadDetailView is set again here.
     */
    public void setTalkDetail(NewTalkModel model) {
        this.mTalkModel = model;
        mNeedReloadDetailView = true;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list itself, so later changes made by the caller show up at the next
     * bind or refresh.
     */
    public void setTalkCommentList(List<Comment> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns true when the given uid equals the signed-in uid; setCommentView passes the comment
     * author's uid.
     */
    private boolean canDeleteComment(String replyId) {
        String loginUid = AccountManager.newInstance().getLoginUid();
        return loginUid.equals(replyId);
    }

    /**
     * Returns a run of spaces that pads the title past the visible badges. It is the longer run
     * when both top and best show, the shorter run when exactly one shows, and an empty string
     * when neither does.
     */
    private String getSpaceWidth(final boolean isTopShow, final boolean isBestShow) {
        String width = "";
        if (isTopShow) {
            if (isBestShow) {
                width = "                ";
            } else {
                width = "          ";
            }
        } else if (isBestShow) {
            width = "          ";
        }
        return width;
    }
}
