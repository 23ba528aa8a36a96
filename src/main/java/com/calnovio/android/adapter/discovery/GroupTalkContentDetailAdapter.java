/*
 * Builds a content detail page as one RecyclerView: an optional group header, then the content
 * itself, then one row per first-level comment. setData supplies the comments, the content and
 * whether the header is shown. getItemCount, getItemViewType and onBindViewHolder all derive the
 * row order from isShowHead, so they must agree, or the holder casts in onBindViewHolder fail.
 * Most user actions are not handled here but posted as FinishActivityEvent objects on the default
 * EventBus. The exceptions are avatar taps, which open a profile after LoginDialog completes, and
 * the header tap, which opens the group.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.group.holder.GroupTalkContentHeadHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupTalkContentHolder;
import com.calnovio.android.adapter.discovery.group.holder.GroupTalkContentTitleHolder;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.group.CommentListOneLayerBean;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupTalkContentDetailAdapter extends RecyclerView.Adapter {

    /**
     * View type ids; onCreateViewHolder maps each one to its own holder class and layout.
     */
    public static final int TYPE_TALK_CONTENT = 1;
    public static final int TYPE_TALK_COMMENT = 2;
    public static final int TYPE_TALK_HEAD = 3;
    private Context mContext;
    private List<CommentListOneLayerBean> mCommentListBean;
    private GroupContentDetail mContentInfo;
    /**
     * When true, an extra header row sits at position 0 and every other row moves down by one.
     */
    private boolean isShowHead;

    public GroupTalkContentDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type, which in practice is TYPE_TALK_COMMENT, gets a comment holder.
        if (viewType == TYPE_TALK_CONTENT) {
            return new GroupTalkContentTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_content_detail, null));
        } else if (viewType == TYPE_TALK_HEAD) {
            return new GroupTalkContentHeadHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_content_head, null));
        }
        return new GroupTalkContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_group_comment, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With the header on and three comments, positions are 0 head, 1 content and 2 to 4
        // comments; with it off, 0 is the content and 1 to 3 are comments.
        if (isShowHead) {
            if (position == 0) {
                setHeadView((GroupTalkContentHeadHolder) holder, position);
            } else if (position == 1) {
                setTalkDetail((GroupTalkContentTitleHolder) holder);
            } else {
                setCommentView((GroupTalkContentHolder) holder, position);
            }
        } else {
            if (position == 0) {
                setTalkDetail((GroupTalkContentTitleHolder) holder);
            } else {
                setCommentView((GroupTalkContentHolder) holder, position);
            }
        }
    }

    private void setHeadView(GroupTalkContentHeadHolder holder, int position) {
        holder.mTxtGroupName.setText(mContentInfo.groupteam_info.name);
        // people_num is shown with a suffix, so 12 becomes "12 人 >".
        holder.mTxtGroupNum.setText(mContentInfo.groupteam_info.people_num + " 人 >");
        holder.mImgGroupHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mContentInfo.groupteam_info.avatar, 45, 45));
        setLayoutView(holder, mContentInfo.groupteam_info.people_avatar);
        holder.mLltopicFrom.setOnClickListener(view -> GroupDetailActivity.startGroupDetail(mContext,mContentInfo.groupteam_info.groupteam_id));
    }

    private void setLayoutView(GroupTalkContentHeadHolder holder, List<String> people_avatar) {
        // Avatars added by an earlier bind are removed first, because each bind adds new views to
        // the same container.
        if (holder.mLLGroupDerail.getChildCount() > 0) {
            holder.mLLGroupDerail.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                AndroidUtils.dip2px(mContext, 22), AndroidUtils.dip2px(mContext, 22));
        // At most six avatars are shown: nine URLs give six views and two URLs give two. All of
        // them share one 22dp square LayoutParams.
        for (int i = 0; i < people_avatar.size() && i < 6; i++) {
            String url = people_avatar.get(i);
            NetworkImageView avatarView = new NetworkImageView(mContext);
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatarView.setOval(true);
            avatarView.setLayoutParams(params);
            // The URL asks for a 60dp square converted to pixels, larger than the 22dp view it is
            // drawn in.
            avatarView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, url, AndroidUtils.dip2px(mContext, 60), AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon);
            holder.mLLGroupDerail.addView(avatarView);
        }
    }

    private void setCommentView(GroupTalkContentHolder holder, int position) {
        // Skips the header and content rows to turn the adapter position into a comment index, so
        // position 4 with the header on reads comment 2.
        int pos = isShowHead ? position - 2 : position - 1;
        CommentListOneLayerBean commentListOneLayerBean = mCommentListBean.get(pos);
        // Looks up a drawable by name, e.g. country_id 86 gives "country_86". Without a positive
        // id the flag is cleared, so a recycled row does not keep the previous flag.
        String pic = "country_" + commentListOneLayerBean.userInfo.country_id;
        int resource = ViewIdUtils.getDrawableResourceByName(mContext, pic);
        if (resource > 0) {
            holder.mImgGroupCountry.setImageResource(resource);
        } else {
            holder.mImgGroupCountry.setImageDrawable(null);
        }
        holder.mImgTalkHeader.setImageWithUrl(PictureUtil.getAvatarUrl(commentListOneLayerBean.userInfo.avatar));
        // The profile opens only from the LoginDialog completion callback, using the comment
        // author's uid.
        holder.mImgTalkHeader.setOnClickListener(view -> LoginDialog.builder(mContext).setOnCompleteListener(() -> {
            UserProfileActivity.startActivity(mContext, commentListOneLayerBean.uid);
        }).build());
        holder.mTxtUserName.setText(commentListOneLayerBean.userInfo.uname);
        holder.mTxtGroupDate.setText(TimeUtils.format(commentListOneLayerBean.ctime) + " · 回复");
        holder.mTvEventContent.setText(commentListOneLayerBean.content);
        holder.mTxtDiggCount.setText(commentListOneLayerBean.digg_count);
        // The like icon is chosen from digg_bool on every bind, so a like set by the tap handler
        // below still shows after recycling.
        holder.mImgContent.setImageResource(commentListOneLayerBean.digg_bool ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
        String id = AccountManager.newInstance().getLoginUid();
        // The delete action is visible only when the comment's uid equals the logged-in uid from
        // AccountManager.
        holder.mTxtDelComment.setVisibility(commentListOneLayerBean.uid.equals(id) ? View.VISIBLE : View.GONE);
        // A null reply name hides the quoted reply. Otherwise the replied user's name and reply
        // text are joined as HTML in two font colours, separated by a full-width colon.
        if (commentListOneLayerBean.reply.uname == null) {
            holder.mTxtEventContent.setVisibility(View.GONE);
        } else {
            holder.mTxtEventContent.setVisibility(View.VISIBLE);
            String text = "<font color='#FFD270'>" + commentListOneLayerBean.reply.uname + "：</font>" +
                    "<font color='#707070'>" + commentListOneLayerBean.reply.content + "</font>";
            holder.mTxtEventContent.setText(Html.fromHtml(text));
        }
        // A row tap posts EVENT_ITEM_CONTENT_CLICK with the comment id in two fields and the
        // commenter's name as the type id.
        holder.mRlGroupItem.setOnClickListener(view -> {
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_ITEM_CONTENT_CLICK);
            event.setAppId(commentListOneLayerBean.comment_id);
            event.setChatUserId(commentListOneLayerBean.comment_id);
            event.setTypeId(commentListOneLayerBean.userInfo.uname);
            EventBus.getDefault().post(event);
        });
        // A comment that is already liked ignores the tap. The flag and icon change before the
        // event is posted, so a second tap is ignored too. The count text is not updated here.
        holder.mRlDigg.setOnClickListener(view -> {
            if (commentListOneLayerBean.digg_bool) {
                return;
            }
            commentListOneLayerBean.digg_bool = true;
            holder.mImgContent.setImageResource(R.drawable.circle_ic_praise_checked);
            FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_GROUP_TALK_DZ);
            event.setAppId(commentListOneLayerBean.comment_id);
            EventBus.getDefault().post(event);
        });
        // The delete event, code 133 with the comment id, is posted only from the dialog's confirm
        // callback.
        holder.mTxtDelComment.setOnClickListener(v -> {
            DialogUtils.showDialog(mContext, "您确定删除此条回复？", (dialog, which) -> {
                FinishActivityEvent event = new FinishActivityEvent(133);
                event.setAppId(commentListOneLayerBean.comment_id);
                EventBus.getDefault().post(event);
            });
        });
    }

    private void setTalkDetail(GroupTalkContentTitleHolder holder) {
        // The author's flag drawable is looked up by name and applied only when one exists.
        String pic = "country_" + mContentInfo.user_info.country_id;
        int resource = ViewIdUtils.getDrawableResourceByName(mContext, pic);
        if (resource > 0) {
            holder.mImgGroupCountry.setImageResource(resource);
        }
        holder.mTxtTitle.setText(mContentInfo.title);
        holder.mTxtEventContent.setText(mContentInfo.content);
        holder.mImgTalkHeader.setImageWithUrl(PictureUtil.getAvatarUrl(mContentInfo.user_info.avatar), R.drawable.default_head_icon);
        holder.mImgTalkHeader.setOnClickListener(view -> LoginDialog.builder(mContext).setOnCompleteListener(() -> {
            UserProfileActivity.startActivity(mContext, mContentInfo.uid);
        }).build());
        holder.mTxtUserName.setText(mContentInfo.user_info.uname);
        holder.mTxtGroupDate.setText(TimeUtils.getNoticeTime(mContentInfo.ctime));
        holder.mImgTalkStore.setImageResource(mContentInfo.favorite_status ? R.drawable.store : R.drawable.unstore);
        // A tap posts event 126 asking for the opposite favourite state: "0" when favorite_status
        // is true and "1" when it is false. The icon itself is not changed here.
        holder.mImgTalkStore.setOnClickListener(view -> {
            FinishActivityEvent event = new FinishActivityEvent(126);
            event.setAppId(mContentInfo.favorite_status ? "0" : "1");
            EventBus.getDefault().post(event);
        });
        setRichTextView(holder, mContentInfo.content, mContentInfo.album);
    }

    private void setRichTextView(GroupTalkContentTitleHolder holder, String content, List<GroupTypeListBean.Album> album) {
        // Views from an earlier bind are cleared before new ones are added.
        holder.mRiceTextView.removeAllViews();
        // Without pictures, the whole content becomes a single text view, and empty content adds
        // nothing.
        if (album == null || album.size() == 0) {
            if (!TextUtils.isEmpty(content)) {
                holder.mRiceTextView.addTextViewAtIndex(content);
            }
            return;
        }
        ArrayList<String> imgUrlList = new ArrayList<>();
        List<String> strList = StringUtils.cutStringByImgTag(content);
        // index counts the images placed so far and picks the next album entry, so pictures match
        // tags in order. For example, segments text, tag, text, tag with two pictures give text,
        // album[0], text, album[1].
        int index = 0;
        for (int i = 0; i < strList.size(); i++) {
            // image tags beyond the album size are shown as plain text
            if (strList.get(i).contains("[IM_IMG]") && index < album.size()) {
                String albumString = PictureUtil.getAvatarUrl(album.get(index).filepath);
                imgUrlList.add(albumString);
                // imgUrlList holds the URLs added so far and is passed along with each image and
                // its position among the pictures.
                holder.mRiceTextView.addImageViewAtIndex(albumString, true, imgUrlList, index++);
            } else {
                holder.mRiceTextView.addTextViewAtIndex(strList.get(i));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is one row for the content, plus one for the header when shown, so three
        // comments give 5 or 4. mCommentListBean must be set through setData first.
        return isShowHead ? mCommentListBean.size() + 2 : mCommentListBean.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (isShowHead) {
                return TYPE_TALK_HEAD;
            } else {
                return TYPE_TALK_CONTENT;
            }
        } else if (position == 1) {
            if (isShowHead) {
                return TYPE_TALK_CONTENT;
            }
        }
        return TYPE_TALK_COMMENT;
    }

    /**
     * Only stores the values; there is no notify call here, so the rows change on the adapter's
     * next refresh.
     */
    public void setData(List<CommentListOneLayerBean> listOneLayerBeanList, GroupContentDetail contentInfo, boolean isShowHead) {
        mCommentListBean = listOneLayerBeanList;
        this.mContentInfo = contentInfo;
        this.isShowHead = isShowHead;
    }
}
