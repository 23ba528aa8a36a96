/*
 * Holds the views of one notice row (time, title, content, a detail label, a divider and the
 * enclosing layout), each found once by id. The last three are typed as plain View, so only View
 * methods apply to them without a cast.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * 公告消息页面holder
 */

public class SystemNoticeHolder extends RecyclerView.ViewHolder {

    public TextView tvNoticeTime;

    public TextView tvNoticeTitle;

    public TextView tvNoticeContent;

    public View viewDetail;

    public View viewLine;

    public View viewLayout;

    public SystemNoticeHolder(View itemView) {
        super(itemView);
        tvNoticeTime = (TextView) itemView.findViewById(R.id.tv_notice_time);
        tvNoticeTitle = (TextView) itemView.findViewById(R.id.tv_notice_title);
        tvNoticeContent = (TextView) itemView.findViewById(R.id.tv_notice_content);
        viewLine = itemView.findViewById(R.id.view_line);
        viewDetail = itemView.findViewById(R.id.tv_detail);
        viewLayout = itemView.findViewById(R.id.view_notice_layout);

    }
}
