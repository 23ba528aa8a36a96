/*
 * Binds event records into cards showing cover, city, a status icon, title, start time, cost, head
 * count, organizer avatar and an optional vip badge, and opens the event detail screen on a tap.
 * It holds an Activity rather than a plain Context because the detail screen is started for a
 * result with request code 2000, which comes back to that activity. The screen width is read once
 * in the constructor and reused to size every cover request.
 */
package com.calnovio.android.adapter.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<Event> eventList;
    private int mScreenWidth;

    public GroupEventAdapter(Activity context, List<Event> eventList) {
        this.context = context;
        this.eventList = eventList;
        this.mScreenWidth = AndroidUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Rows are skipped without binding when the list is empty or the position equals its size.
        if (eventList.isEmpty() || i == eventList.size()) {
            return;
        }
        final Event event = eventList.get(i);
        //设置UI值
        View itemView = viewHolder.itemView;
        NetworkImageView picUrl = (NetworkImageView) itemView.findViewById(R.id.event_pic);
        TextView tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        ImageView ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
        NetworkImageView userHead = (NetworkImageView) itemView.findViewById(R.id.user_head);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_event_title);
        TextView tvTime = (TextView) itemView.findViewById(R.id.event_date);
        TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
        ImageView ivVipCert = (ImageView) itemView.findViewById(R.id.iv_vip_cert);

        // The event must carry user info, since both the badge and the avatar read from it without
        // a null check.
        Vipcert vipcert = event.getUserInfo().getVipcert();
        if (vipcert != null) {
            // The badge is made visible first and hidden again for any vip type other than "4"
            // (yellow) or "5" (blue).
            ivVipCert.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", vipcert.getType())) {
                ivVipCert.setImageResource(R.drawable.yellow_logo_v);
            } else if (TextUtils.equals("5", vipcert.getType())) {
                ivVipCert.setImageResource(R.drawable.blue_logo_v);
            } else {
                ivVipCert.setVisibility(View.GONE);
            }
        } else {
            ivVipCert.setVisibility(View.GONE);
        }

        // Requests the cover at full screen width by 160 and passes the same size to the view,
        // which shows the loading icon until the image arrives.
        picUrl.setImageWithUrl(PictureUtil.getAvatarUrl(context, event.getCover(), mScreenWidth, 160), R.drawable.icon_event_loading, mScreenWidth, 160);
        tvAddress.setText(event.getCity_name());
        ivStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(), event.getEtime(), event.getCftime()));
        tvTitle.setText(event.getTitle());
        // Start time is a string of seconds, turned into milliseconds for formatting: "1500000000"
        // becomes 1500000000000. A non-numeric value throws NumberFormatException.
        tvTime.setText(TimeUtils.getTime(Long.parseLong(event.getStime()) * 1000));
        // Cost and people count get fixed unit suffixes for yuan and persons.
        tvPrice.setText(event.getCost() + "元");
        tvCount.setText(event.getPeople() + "人");
        userHead.setImageWithUrl(PictureUtil.getAvatarUrl(event.getUserInfo().getAvatar()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到活动详情
                Intent i = new Intent(context, EventDetailActivity.class);
                i.putExtra("eventId", event.getEvent_id());
                context.startActivityForResult(i, 2000);
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

}
