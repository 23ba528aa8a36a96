/*
 * Builds the detail page of one circle post. Position 0 is the post header, shown with
 * CircleViewHolder on the same view_circle_list_item layout as the feed, and positions 1..n are
 * comments. Data comes from the constructor and setters, which only store references, so the
 * caller must notify the adapter after changing it. Header clicks go to OnItemClickListener with
 * the Circle and comment clicks go to OnCommentItemClickListener with the Comment. In both cases
 * the receiver tells actions apart by the clicked view.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solririx.common.library.view.MultiImageView;
import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.DiggUserModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import java.util.List;

/**
 * 朋友圈详情adapter
 */
public class CircleDetailAdapter extends RecyclerView.Adapter {

    /**
     * Comment i is shown at row i + 1, because row 0 is the header.
     */
    private List<Comment> mCommentModelList;

    /**
     * Users who praised the post; shown as a row of heads in the header only when the list is
     * non-empty.
     */
    private List<DiggUserModel> mPraiseModelList;

    private Context mContext;

    private Circle mCircle;

    /**
     * getItemViewType returns ITEM_TYPE_HEADER only for position 0, and ITEM_TYPE_COMMENT for
     * every other row.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    /**
     * Both listeners are called directly from click handlers, so each must be set before the user
     * can tap the rows it serves.
     */
    private OnItemClickListener listener;
    private OnCommentItemClickListener commentListener;

    public CircleDetailAdapter(Context context, Circle circleModel) {
        mContext = context;
        mCircle = circleModel;
    }

    /**
     * Stores the list by reference; for example, 5 comments make getItemCount report 6 rows from
     * the next layout pass.
     */
    public void setCommentModelList(List<Comment> commentModelList) {
        mCommentModelList = commentModelList;
    }

    public void setPraiseModelList(List<DiggUserModel> praiseModelList) {
        mPraiseModelList = praiseModelList;
    }

    public void setCircle(Circle circle) {
        this.mCircle = circle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_circle_list_item,
                    parent, false);
            CircleViewHolder circleHolder = new CircleViewHolder(view);
            holder = circleHolder;
            // The header uses the feed layout but gets the bgCommon background here, on the detail
            // page.
            circleHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bgCommon));
        } else {
            holder = new CommentViewHolderNew(LayoutInflater.from(mContext)
                    .inflate(R.layout.adapter_comment, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewType gave ITEM_TYPE_HEADER for position 0, so
        // onCreateViewHolder built a CircleViewHolder for it.
        if (position == 0) {
            setCircleDetailData((CircleViewHolder) holder);
        } else {
            // Row p maps to comment p - 1. A missing list or an out-of-range row leaves the holder
            // unbound.
            if (position > 0 && mCommentModelList != null && position - 1 < mCommentModelList.size()) {
                setCommentData((CommentViewHolderNew) holder, mCommentModelList.get(position - 1));
            }
        }
    }

    private void setCommentData(CommentViewHolderNew mHolder, final Comment commentModel) {
        if (commentModel != null) {
            mHolder.mAdapterCommentName.setText(commentModel.getUname());
            mHolder.mAdapterCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                    commentModel.getAvatar(), 56, 56), R.drawable.default_head_icon);
            mHolder.mAdapterCommentTime.setText(TimeUtils.format(commentModel.getCtime()));

            // A comment is a reply only when to_comment_id is non-empty and not "0". For example,
            // name "ab" and content "hi" give "回复 ab: hi". indexOf finds "ab" at 3, right after
            // the three-character prefix, and characters 3 to 5 are colored yellow.
            if (!TextUtils.isEmpty(commentModel.getTo_comment_id()) && !("0").equals(commentModel.getTo_comment_id())) {
                String toCommentUserName = commentModel.getTo_comment_uname();
                String format = String.format("回复 %s: %s", toCommentUserName, commentModel.getContent());
                SpannableString spannableString = new SpannableString(format);
                int start = format.indexOf(toCommentUserName);
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources()
                                .getColor(R.color.text_normal_yellow)),
                        start, start + toCommentUserName.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mHolder.mAdapterCommentContext.setText(spannableString);
            } else {
                mHolder.mAdapterCommentContext.setText(commentModel.getContent());
            }
            // Vipcert type "4" shows the yellow badge and "5" the blue one. Any other type sets
            // GONE explicitly, so a recycled row does not keep an earlier badge.
            if (("4").equals(commentModel.getUserInfo().getVipcert().getType())) {
                mHolder.ivVip.setVisibility(View.VISIBLE);
                mHolder.ivVip.setImageResource(R.drawable.yellow_logo_v);
            } else if (("5").equals(commentModel.getUserInfo().getVipcert().getType())) {
                mHolder.ivVip.setVisibility(View.VISIBLE);
                mHolder.ivVip.setImageResource(R.drawable.blue_logo_v);
            } else {
                mHolder.ivVip.setVisibility(View.GONE);
            }
            // The delete control appears only on comments whose author uid equals the logged-in
            // uid.
            if (commentModel.getUserInfo().getUid().equals(AccountManager.newInstance().getLoginUid())) {
                mHolder.mTvDeleteComment.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTvDeleteComment.setVisibility(View.GONE);
            }

            // The avatar, the comment body and the delete control all report the same Comment; the
            // listener decides the action from the view it receives.
            mHolder.mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentListener.onItemClickListener(v, commentModel);
                }
            });

            mHolder.mCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentListener.onItemClickListener(v, commentModel);
                }
            });

            mHolder.mTvDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentListener.onItemClickListener(v, commentModel);
                }
            });

        }
    }

    /**
     * Fills the single header row. Nothing is bound when mCircle or its user info is null.
     */
    private void setCircleDetailData(final CircleViewHolder holder) {
        if (mCircle == null)
            return;
        UserInfo userInfoModel = mCircle.getUser_info();
        if (userInfoModel != null) {
            // The same 56 is used both to request the avatar URL and as the target size for the
            // image view.
            int headSize = 56;
            holder.headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                    userInfoModel.getAvatar(), headSize, headSize), R.drawable.default_head_icon,
                    headSize, headSize);
            holder.tvUserName.setText(userInfoModel.getUname());
            // One string resource joins the formatted distance and the formatted post time.
            holder.tvDistance.setText(mContext.getString(R.string.distance,
                    DistanceUtils.getFormatDistance(mCircle.getDistance()),
                    TimeUtils.format(mCircle.getCtime())));
            holder.ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(mContext,
                    userInfoModel.getAge_value(), userInfoModel.getSex()));
            // The flag drawable is looked up by name; for example, country_id 86 looks up
            // "country_86".
            holder.ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(mContext,
                    "country_" + userInfoModel.getCountry_id()));
            holder.ivAuthentication.setVisibility(ViewIdUtils.hasIdentification(userInfoModel.getStatus()) ?
                    View.VISIBLE : View.GONE);
            //设置数据
            holder.tvContent.setMaxLines(1000);
            // setMaxLines(1000) together with selectable text lets the whole post be read and
            // copied on the detail page.
            holder.tvContent.setTextIsSelectable(true);
            holder.tvContent.setText(mCircle.getContent());
            // The album field is parsed into a URL list; each image shows default_circle_icon
            // until it loads.
            holder.multiImageView.setList(PictureUtil.parseAlbumUrlList(mCircle.getAlbum()),
                    R.drawable.default_circle_icon);
            holder.tvPraiseCount.setText(String.format(
                    mContext.getString(R.string.str_format_praise_num), mCircle.getDigg_count()));
            holder.tvComment.setText(String.format(
                    mContext.getString(R.string.str_format_comment_num), mCircle.getComment_count()));

            holder.tvReadCount.setText(String.format(mContext.getString(R.string.str_format_browse_num),
                    mCircle.getBrowse_count()));
            //是否点赞，设置图片
            holder.ivPraise.setImageResource(mCircle.isDigg_status() ? R.drawable.circle_ic_praise_checked
                    : R.drawable.circle_ic_praise_normal);
            //设置删除按钮，只有登陆用户才显示删除
            holder.tvDeleteCircle.setVisibility(AccountManager.newInstance()
                    .isCurrentLoginUser(mCircle.getUid()) ? View.VISIBLE : View.GONE);
            //头像列表可见性控制
            if (mPraiseModelList != null && mPraiseModelList.size() > 0) {
                // The head list is refreshed from mPraiseModelList on every header bind, so
                // setPraiseModelList followed by a notify updates it.
                holder.headLayout.setVisibility(View.VISIBLE);
                holder.circlePeopleHeadView.setHeadViewList(mPraiseModelList);
            } else {
                holder.headLayout.setVisibility(View.GONE);
            }
            // 有没有可转发的文章，没有 就隐藏翻正layout
            WebLink webLinkModel = mCircle.getShare();
            // The link row needs a share with a URL or a non-zero aid; an empty URL with aid 0
            // hides it. is_out 0 or 1 shows the icon and title, and any other value hides the row.
            if (webLinkModel != null && !(TextUtils.isEmpty(webLinkModel.getUrl())
                    && webLinkModel.getAid() == 0)) {
                holder.webLinkLayout.setVisibility(View.VISIBLE);
                switch (webLinkModel.getIs_out()) {
                    case 0:
                    case 1:
                        holder.webLinkLayout.setVisibility(View.VISIBLE);
                        //设置图标
                        holder.webLinkIcon.setImageWithUrl(
                                PictureUtil.getAvatarUrl(webLinkModel.getPhoto()),
                                R.drawable.default_head_icon);
                        holder.tvWebLinkText.setText(webLinkModel.getTitle());
                        break;
                    default:
                        holder.webLinkLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                holder.webLinkLayout.setVisibility(View.GONE);
            }
            //添加listener
            holder.headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click reports the header's current adapter position, which is 0, plus the
                    // Circle.
                    listener.onItemClickListener(v, holder.getAdapterPosition(), mCircle);
                }
            });

            holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // For image clicks the position argument is the image's index in the album,
                    // not the adapter position; the receiver can tell the cases apart because the
                    // view is multiImageView.
                    listener.onItemClickListener(holder.multiImageView, position, mCircle);
                }
            });

            holder.ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, holder.getAdapterPosition(), mCircle);
                }
            });

            holder.tvDeleteCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, holder.getAdapterPosition(), mCircle);
                }
            });

            holder.webLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, holder.getAdapterPosition(), mCircle);
                }
            });

            holder.mCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, holder.getAdapterPosition(), mCircle);
                }
            });
        }
    }

    public void setCommentListener(OnCommentItemClickListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // There is always one header row, even when no comments have been set.
        if (mCommentModelList == null)
            return 1;
        else
            return mCommentModelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_COMMENT;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, Circle circle);
    }

    public interface OnCommentItemClickListener {
        void onItemClickListener(View view, Comment comment);
    }
}
