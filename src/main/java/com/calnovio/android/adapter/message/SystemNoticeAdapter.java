/*
 * Lists system messages with time, title and content. A message is clickable when it has a URL, or
 * both an aid and an oid. Clickable rows show a divider and detail view. A tap opens the URL in a
 * web page, or else jumps to a screen chosen from aid and oid. Messages whose uid is "0" show up
 * to 200 content lines; others show 2.
 */
package com.calnovio.android.adapter.message;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.holder.SystemNoticeHolder;
import com.calnovio.android.modle.Message;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.TimeUtils;

import java.util.List;

/**
 * 系统消息
 */
public class SystemNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Message> mDataList;

    public SystemNoticeAdapter(Activity context, List<Message> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public SystemNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same SystemNoticeHolder, which is why onBindViewHolder can cast
        // without checking.
        return new SystemNoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null or the position is past its end, and below for null
        // entries.
        if (mDataList == null || mDataList.size() <= position) {
            return;
        }
        Message message = mDataList.get(position);
        if (message == null) {
            return;
        }
        setData((SystemNoticeHolder) holder, message);
    }

    private void setData(SystemNoticeHolder holder, final Message message) {
        holder.tvNoticeTime.setText(TimeUtils.getNoticeTime(message.getCtime()));
        holder.tvNoticeTitle.setText(message.getTitle());
        holder.tvNoticeContent.setText(message.getContent());
        // A uid of "0" allows up to 200 lines of content; any other uid cuts it at 2 lines.
        holder.tvNoticeContent.setMaxLines("0".equals(message.getUid()) ? 200 : 2);
        final boolean clickable = isViewClickable(message);
        // The divider and detail view only appear on rows a tap can act on.
        holder.viewLine.setVisibility(clickable ? View.VISIBLE :View.GONE);
        holder.viewDetail.setVisibility(clickable ? View.VISIBLE :View.GONE);
        holder.viewLayout.setClickable(clickable);
        holder.viewLayout.setOnClickListener(v -> {
            // setOnClickListener makes the view clickable again, so check here
            if (!clickable) {
                return;
            }

            // A non-empty URL wins over aid and oid; when it is empty, clickable means both aid
            // and oid are non-empty, and aid is parsed as an int, so "12" becomes 12.
            if (!TextUtils.isEmpty(message.getUrl())) {
                WebViewActivity.jumpActivity(mContext, message.getTitle(), message.getUrl(), -1);
            }else {
                JumpUtils.toActivityByAID(mContext,Integer.parseInt(message.getAid()),message.getOid(),false);
            }

        });

    }

    @Override
    public int getItemCount() {
        // Same as the list size, or 0 for a null list.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 0;
    }

    /**
     * 查看aid ,oid 是否有数据填充
     */
    private boolean isViewClickable(Message message) {
        // A message with a URL is always clickable; without a URL both aid and oid must be
        // non-empty, so aid "5" with an empty oid gives false.
        boolean aclick = true;
        if (TextUtils.isEmpty(message.getUrl())) {
            if (TextUtils.isEmpty(message.getAid()) || TextUtils.isEmpty(message.getOid())) {
                aclick = false;
            }
        }
        return aclick;
    }
}
