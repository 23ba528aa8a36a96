/*
 * A ListView adapter that shows one row per reply in a Realm list. Each row shows the replier's
 * name and country flag, the replied-to user's name and flag, the content and the time. getView
 * reuses a recycled row and its holder from the view tag, or inflates a new one. It then rewrites
 * every field, so no earlier reply's data stays behind.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.modle.Reply;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;

import io.realm.RealmList;

public class TalkCommentReplyAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * A null list is allowed and counts as empty.
     */
    private final RealmList<Reply> mReplyArrayList;

    public TalkCommentReplyAdapter(Context context, RealmList<Reply> replyArrayList) {
        mContext = context;
        mReplyArrayList = replyArrayList;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so getView is never asked for a row.
        return mReplyArrayList == null ? 0 : mReplyArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_talk_comment_reply, null);
            holder = new ViewHolder(view);
            // The holder is stored in the tag, so recycled rows skip the ButterKnife lookup.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // i is within getCount, so the list index is valid.
        Reply reply = mReplyArrayList.get(i);
        // Name and flag are cleared first and set only when user info exists, so a recycled row
        // does not keep the text and flag of the reply it showed before.
        holder.mTalkCommentReplyName.setText(null);
        holder.mTalkCommentReplyCountry.setImageDrawable(null);
        if (reply.getUserInfo() != null) {
            holder.mTalkCommentReplyName.setText(reply.getUserInfo().getUname());
            // The flag drawable is found by name. Country id 86 looks up "country_86", and a
            // result of 0 or less leaves the flag empty.
            int counrtyRes = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + reply.getUserInfo().getCountry_id());
            if (counrtyRes > 0) {
                holder.mTalkCommentReplyCountry.setImageResource(counrtyRes);
            }
        }
        // The replied-to user's name and flag are cleared and refilled the same way as the
        // replier's.
        holder.mTalkCommentBeReplyName.setText(null);
        holder.mTalkCommentBeReplyCountry.setImageDrawable(null);
        if (reply.getBeReplyUserInfo() != null) {
            holder.mTalkCommentBeReplyName.setText(reply.getBeReplyUserInfo().getUname());
            int counrtyRes = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + reply.getBeReplyUserInfo().getCountry_id());
            if (counrtyRes > 0) {
                holder.mTalkCommentBeReplyCountry.setImageResource(counrtyRes);
            }
        }

        holder.mTalkCommentReplyContent.setText(reply.getContent());
        // ctime is formatted by TimeUtils.format.
        holder.mTalkMessageTime.setText(TimeUtils.format(reply.getCtime()));

        return view;
    }

    /**
     * ButterKnife fills these package-private fields in the constructor, using the ids in their
     * annotations.
     */
    static class ViewHolder {
        @BindView(R.id.talk_comment_reply_name)
        TextView mTalkCommentReplyName;
        @BindView(R.id.talk_comment_reply_country)
        ImageView mTalkCommentReplyCountry;
        @BindView(R.id.talk_comment_be_reply_name)
        TextView mTalkCommentBeReplyName;
        @BindView(R.id.talk_comment_be_reply_country)
        ImageView mTalkCommentBeReplyCountry;
        @BindView(R.id.talk_message_time)
        TextView mTalkMessageTime;
        @BindView(R.id.talk_comment_reply_content)
        TextView mTalkCommentReplyContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
