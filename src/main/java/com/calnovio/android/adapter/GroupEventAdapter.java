/*
 * Shows a list of events, one row each. A row holds the cover picture, city, a status image chosen
 * from start and end times, title, start date, cost, head count, and the avatar and cert badge of
 * the event's user. Tapping a row starts EventDetailActivity for a result through the hosting
 * Activity, which gets the outcome back under the request code set here.
 */
package com.calnovio.android.adapter;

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
import com.calnovio.android.activity.EventDetailActivity;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class GroupEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as Activity rather than Context because startActivityForResult is an Activity method.
     */
    private Activity context;
    private List<Event> eventList;

    /**
     * Read once at construction and reused on each bind as the requested and displayed cover
     * width.
     */
    private int mScreenWidth;

    public GroupEventAdapter(Activity context, List<Event> eventList) {
        this.context = context;
        this.eventList = eventList;
        mScreenWidth = AndroidUtils.getScreenWidth(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!eventList.isEmpty() && position != eventList.size()) {
            final Event event = eventList.get(position);

            View view = holder.itemView;
            NetworkImageView mIvEventPicture = (NetworkImageView) view.findViewById(R.id.event_pic);
            TextView mTvAddress = (TextView) view.findViewById(R.id.tv_address);
            ImageView mIvStatus = (ImageView) view.findViewById(R.id.iv_status);
            NetworkImageView mIvUserHead = (NetworkImageView) view.findViewById(R.id.user_head);
            TextView mTvEventTitle = (TextView) view.findViewById(R.id.tv_event_title);
            TextView mTvDate = (TextView) view.findViewById(R.id.event_date);
            TextView mTvPrice = (TextView) view.findViewById(R.id.tv_price);
            TextView mTvCount = (TextView) view.findViewById(R.id.tv_count);
            ImageView ivVipCert = (ImageView) view.findViewById(R.id.iv_vip_cert);

            // Each event must carry user info, since it is dereferenced here and again for the
            // avatar. TextUtils.equals tolerates a null type, which falls to the else branch and
            // hides the badge.
            Vipcert vipcert = event.getUserInfo().getVipcert();
            if (vipcert!=null){
                ivVipCert.setVisibility(View.VISIBLE);
                if (TextUtils.equals("4",vipcert.getType())){
                    ivVipCert.setImageResource(R.drawable.yellow_logo_v);
                }else if (TextUtils.equals("5",vipcert.getType())){
                    ivVipCert.setImageResource(R.drawable.blue_logo_v);
                }else {
                    ivVipCert.setVisibility(View.GONE);
                }
            }else {
                ivVipCert.setVisibility(View.GONE);
            }

            // The cover is requested at screen width by 160 and shown at that size, with a loading
            // placeholder until it arrives.
            mIvEventPicture.setImageWithUrl(
                    PictureUtil.getAvatarUrl(context, event.getCover(), mScreenWidth, 160),
                    R.drawable.icon_event_loading, mScreenWidth, 160);
            mTvAddress.setText(event.getCity_name());
            // ViewIdUtils picks the status drawable from the raw start and end time strings.
            mIvStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(),
                    event.getEtime()));
            mTvEventTitle.setText(event.getTitle());
            // The start time is parsed as decimal seconds and scaled to milliseconds; for example,
            // "90" becomes 90000. A non-numeric value throws NumberFormatException during binding.
            mTvDate.setText(TimeUtils.getTime(Long.parseLong(event.getStime()) * 1000L));
            // Cost and head count are shown with fixed unit suffixes appended to the raw values.
            mTvPrice.setText(event.getCost() + "元");
            mTvCount.setText(event.getPeople() + "人");
            // No placeholder or size is passed for the avatar, unlike the cover above.
            mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(event.getUserInfo()
                    .getAvatar()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,
                            EventDetailActivity.class);
                    intent.putExtra("eventId", event.getEvent_id());
                    // Request code 2000 is what the hosting Activity's onActivityResult receives
                    // for this launch.
                    context.startActivityForResult(intent,
                            2000);

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }
}
