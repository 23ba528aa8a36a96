/*
 * Lists system notices in a RecyclerView with a single holder type. Each bind fills time, title
 * and content, and uses the message's url, aid and oid to decide whether the row shows a detail
 * hint and reacts to taps. A tap opens the url in a web view when one is present, and otherwise
 * jumps by aid and oid.
 */
package com.calnovio.android.adapter;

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

public class SystemNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Message> mDataList;

    public SystemNoticeAdapter(Activity context, List<Message> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public SystemNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemNoticeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of a null or shorter list are ignored and null messages are not
        // bound, so binding never reads outside the list.
        if (mDataList == null || mDataList.size() <= position) {
            return;
        }
        Message message = mDataList.get(position);
        if (null != message) {
            setData((SystemNoticeHolder) holder, message);
        }
    }

    private void setData(SystemNoticeHolder holder, final Message message) {
        holder.tvNoticeTime.setText(TimeUtils.getNoticeTime(message.getCtime()));
        holder.tvNoticeTitle.setText(message.getTitle());
        holder.tvNoticeContent.setText(message.getContent());
        // Notices whose uid is "0" show up to 200 lines of content; all others are cut to 2 lines.
        holder.tvNoticeContent.setMaxLines("0".equals(message.getUid()) ? 200 : 2);
        // The separator line and detail hint are shown only for rows that lead somewhere, so what
        // the row looks like matches whether it can be tapped.
        boolean isViewClickable = isViewClickable(message);
        holder.viewLine.setVisibility(isViewClickable ? View.VISIBLE : View.GONE);
        holder.viewDetail.setVisibility(isViewClickable ?  View.VISIBLE : View.GONE );
        holder.viewLayout.setClickable(isViewClickable);
        holder.viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener makes the view clickable again, so check here too
                if (!isViewClickable(message)) {
                    return;
                }
                if (!TextUtils.isEmpty(message.getUrl())) {
                    WebViewActivity.jumpActivity(mContext, message.getTitle(), message.getUrl(), -1);
                } else {
                    // Reached only when url is empty, so isViewClickable has already ensured aid
                    // is non-empty. It must also parse as a decimal int, or parseInt throws
                    // NumberFormatException.
                    JumpUtils.toActivityByAID(mContext, Integer.parseInt(message.getAid()), message.getOid(), false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        return mDataList != null && mDataList.size() > 0 ? mDataList.size() : 0;
    }

    /**
     * item view 是否可以点击
     *
     * @param message
     * @return
     */
    private boolean isViewClickable(Message message) {
        // A row can be tapped when a url exists, or when aid and oid are both non-empty and oid is
        // not "0". For example, an empty url with aid "5" and oid "0" gives false; the same with
        // oid "17" gives true.
        return !TextUtils.isEmpty(message.getUrl())
                || (!TextUtils.isEmpty(message.getAid()) && !TextUtils.isEmpty(message.getOid()) && !"0".equals(message.getOid()));
    }
}
