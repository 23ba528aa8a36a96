/*
 * Shows a list of events in a RecyclerView, with a banner row at position 0 whenever CommonManager
 * returns a banner ad. getItemCount, getItemViewType and onBindViewHolder each call loadBannerAd()
 * on their own, so the row count, the view types and the index offset agree only while that call
 * keeps giving the same answer. View type 0 uses the banner layout and type 1 the event layout.
 * Tapping the banner goes through a login dialog before a web page opens. Tapping an event opens
 * EventDetailActivity for a result.
 */
package com.calnovio.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.List;

/**
 * Event list adapter with an optional banner at the top.
 */
public class MyEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to the list show up on the next count and
     * bind.
     */
    private List<Event> eventList;
    /**
     * Kept as an Activity, not a plain Context, because event taps call startActivityForResult on
     * it.
     */
    private Activity context;

    public MyEventAdapter(Activity context, List<Event> eventList) {
        this.context = context;
        this.eventList = eventList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates an event row, and any other type inflates the banner layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.item_event :
                R.layout.adapter_event_banner, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view, and
        // each bind looks up its children with findViewById.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BannerAD bannerAD  = CommonManager.newInstance().loadBannerAd();
        // Position 0 is treated as the banner only while a banner exists; with no banner it binds
        // as an event.
        if(getItemViewType(position) == 0 && bannerAD != null){
            NetworkImageView imageView = (NetworkImageView) holder.itemView.findViewById(R.id.adapter_event_banner);
            // The banner's image path is appended to a fixed server base.
            imageView.setImageWithUrl("http://api.example:81" + bannerAD.getImg());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap only builds the login dialog; the web page opens from its completion
                    // callback, using the banner's URL.
                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            WebViewActivity.jumpActivity(context,"",bannerAD.getUrl(),1);
                        }
                    }).build();
                }
            });
        }else {

            // Skips positions that map past the list. With a banner and 3 events the count is 4,
            // and position 3 maps to index 2. An empty list returns at once, leaving the row's
            // earlier content.
            if (eventList.isEmpty() || position - (bannerAD != null ? 1 : 0) >= eventList.size()) {
                return;
            }
            Event event;
            // the banner occupies position 0, so events are shifted by one when it is shown
            if(bannerAD != null){
                event = eventList.get(position - 1);
            }else{
                event = eventList.get(position);
            }

            final View itemView = holder.itemView;
            NetworkImageView mIvEventPicture = (NetworkImageView) itemView.findViewById(R.id.event_pic);
            TextView mTvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            ImageView mIvStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            NetworkImageView mIvUserHead = (NetworkImageView) itemView.findViewById(R.id.user_head);
            TextView mTvEventTitle = (TextView) itemView.findViewById(R.id.tv_event_title);
            TextView mTvDate = (TextView) itemView.findViewById(R.id.event_date);
            TextView mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            TextView mTvCount = (TextView) itemView.findViewById(R.id.tv_count);

            mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(event.getCover()));
            mTvAddress.setText(event.getCity_name());
            mIvStatus.setImageResource(ViewIdUtils.getIdByTime(event.getStime(), event.getEtime()));
            mTvEventTitle.setText(event.getTitle());
            // The start time is a string of seconds, scaled to milliseconds: "1500000000" becomes
            // 1500000000000. Text that is not a number throws NumberFormatException.
            mTvDate.setText(TimeUtils.getTime(Long.parseLong(event.getStime()) * 1000));
            // The cost is shown with the yuan sign 元, and the head count with 人.
            mTvPrice.setText(event.getCost() + "元");
            mTvCount.setText(event.getPeople() + "人");
            // The event's user info is used without a null check, so every event is expected to
            // carry one.
            mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(event.getUserInfo().getAvatar()));

            // A final copy lets the anonymous click listener capture the event.
            final Event eventForClick = event;
            itemView.setOnClickListener(new View.OnClickListener() {
                //跳转到详情页
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EventDetailActivity.class);
                    intent.putExtra("event_info", eventForClick);
                    // Request code 2000 is passed to startActivityForResult, so the result comes
                    // back to that activity's onActivityResult.
                    context.startActivityForResult(intent, 2000);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(CommonManager.newInstance().loadBannerAd() != null && position == 0) return 0;
        return 1;
    }

    @Override
    public int getItemCount() {
        // The number of events, plus one when a banner exists: 5 events with a banner give 6 rows.
        return eventList.size() + ((CommonManager.newInstance().loadBannerAd() == null ? 0 : 1));
    }
}
