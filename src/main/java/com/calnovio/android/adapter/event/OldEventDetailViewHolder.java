/*
 * Shows a past event in the header row of OldEventDetailAdapter: title, address, contact, price,
 * content, time range, people limit, album and the avatars of users who joined. setEventDetailView
 * fills every view from one Event and attaches the click handlers. The end of the time range is
 * formatted according to whether the start and end share a day, a month or a year, which the three
 * static helpers check. Tapping the avatar strip opens EventPeopleListActivity, and tapping the
 * phone row or number opens a dialog that can start a call. Butter Knife binds the views in the
 * constructor, so the layout must contain every bound id.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventPeopleListActivity;
import com.calnovio.android.holder.HorizontalScrollViewSocialAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.HorizontalListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OldEventDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.fra_event_title)
    TextView fraEventTitle;
    @BindView(R.id.fra_event_address)
    TextView fraEventAddress;
    @BindView(R.id.start_event_time)
    TextView startEventTime;
    @BindView(R.id.fra_event_time)
    TextView fraEventTime;
    @BindView(R.id.fra_event_content)
    TextView fraEventContent;
    @BindView(R.id.fra_event_price)
    TextView fraEventPrice;
    @BindView(R.id.fra_event_uname)
    TextView fraEventUname;
    @BindView(R.id.fra_event_n)
    TextView fraEventN;
    @BindView(R.id.fra_event_phone)
    TextView fraEventPhone;
    @BindView(R.id.event_post_btn)
    Button eventPostBtn;
    @BindView(R.id.event_grid_view)
    CircleMultiImageView eventGridView;
    @BindView(R.id.event_people_num)
    TextView eventPeopleNum;
    @BindView(R.id.id__horizontal_scrollview)
    HorizontalListView mHorizontalScrollview;
    @BindView(R.id.layout_avatar_list)
    View mAvatarView;
    @BindView(R.id.rl_event_phone)
    RelativeLayout mRlEventPhone;

    private ItemClickListener itemClickListener;
    /**
     * The event start and end, parsed back at minute precision; they are used only for the
     * same-day, same-month and same-year tests.
     */
    private Date mStartTime;
    private Date mStopTime;
    Context mContext;
    private String mLoginUserId = AccountManager.newInstance().getLoginUid();

    OldEventDetailViewHolder(View itemView, ItemClickListener itemClickListener) {
        super(itemView);
        mContext = itemView.getContext();
        this.itemClickListener = itemClickListener;
        // Binding must happen before setEventDetailView runs, because that method writes to the
        // bound fields.
        ButterKnife.bind(this, itemView);
    }


    public void setEventDetailView(Event event) {
        fraEventTitle.setText(event.getTitle());
        fraEventAddress.setText(event.getAddress());
        fraEventPhone.setText(event.getMobile());
        fraEventPrice.setText( event.getCost() + "元/人");
        fraEventUname.setText(event.getContact());
        fraEventContent.setText(event.getContent());
        // Server times are strings of seconds and are multiplied by 1000 to get milliseconds, so
        // "120" becomes 120000; a non-numeric string makes Long.parseLong throw.
        Long startTime = Long.parseLong(event.getCftime()) * 1000;
        Long startEventTime = Long.parseLong(event.getStime()) * 1000;
        Long stopEventTime = Long.parseLong(event.getEtime()) * 1000;

        // Expects TimeUtils.getTime to produce text in this pattern. On a ParseException the trace
        // is printed, and any field not yet parsed keeps its earlier value.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            mStartTime = format.parse(TimeUtils.getTime(startEventTime));
            mStopTime = format.parse(TimeUtils.getTime(stopEventTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The tests run from narrowest to widest, and the first that holds picks the TimeUtils
        // formatter for the end time; if the years differ, getTimeNew is used for both ends.
        if (isSameDate(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(startEventTime) + " -- " + TimeUtils.getHourTime(stopEventTime));
        } else if (isSameMonth(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(startEventTime) + " -- " + TimeUtils.getMonthHourTime(stopEventTime));
        } else if (isSameYear(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(startEventTime) + " -- " + TimeUtils.getDayHourTimeNew(stopEventTime));
        } else {
            fraEventTime.setText(TimeUtils.getTimeNew(startEventTime) + " -- " + TimeUtils.getTimeNew(stopEventTime));
        }

        // A second line shows the start and end again with getTime and getDayHourTime, whichever
        // branch was taken above.
        this.startEventTime.setText(String.format(Locale.getDefault(),"活动时间:%s - - %s", TimeUtils.getTime(startEventTime), TimeUtils.getDayHourTime(stopEventTime)));

        // A people value of 0 shows a fixed label instead of the number with its unit.
        if (event.getPeople() == 0) {
            fraEventN.setText("不限");

        } else {
            fraEventN.setText(event.getPeople() + "人");
        }

        // The album is parsed into URLs only when it is non-empty; tapping an image parses it
        // again and opens ImageViewerActivity at that index. With an empty album, eventGridView
        // keeps whatever list an earlier bind gave it.
        if (event.getAlbum() != null && !event.getAlbum().isEmpty()) {
            eventGridView.setList(PictureUtil.parseAlbumUrlList(event.getAlbum()), R.drawable.icon_event_loading);
            eventGridView.setOnItemClickListener(new CircleMultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity(itemView.getContext(),
                            PictureUtil.parseAlbumUrlList(event.getAlbum()), position, R.drawable.icon_event_loading);
                }
            });
        }
        List<String> joinEventUserList = event.getJoinEventUserAvatarList();
        // Shows the joined count over the limit: 3 joined with a limit of 10 gives "3/10", and a
        // limit of 0 shows a fixed label in place of 0.
        eventPeopleNum.setText(event.getJoinEventUserCount() + "/" + (event.getPeople() == 0 ? "无限" : event.getPeople()));
        // The strip and its container are both hidden when the avatar list is null or empty, but
        // the adapter is still given that list.
        mHorizontalScrollview.setVisibility(joinEventUserList == null || joinEventUserList.size() == 0 ? View.GONE : View.VISIBLE);
        mAvatarView.setVisibility(joinEventUserList == null || joinEventUserList.size() == 0 ? View.GONE : View.VISIBLE);
        HorizontalScrollViewSocialAdapter adapter = new HorizontalScrollViewSocialAdapter(joinEventUserList, mContext);
        mHorizontalScrollview.setAdapter(adapter);
        // A tap on any avatar opens the people list for this event, with "belong" set to whether
        // the event's uid equals the logged-in uid.
        mHorizontalScrollview.setOnItemClickListener((parent, view, position, id) -> {

            Intent intent = new Intent(itemView.getContext(), EventPeopleListActivity.class);
            intent.putExtra("event_id", event.getEvent_id());
            intent.putExtra("belong", TextUtils.equals(event.getUid(), AccountManager.newInstance().getLoginUid()));
            itemView.getContext().startActivity(intent);
        });

        // The phone row and the number text both call phoneClick with the same mobile string.
        mRlEventPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneClick(event.getMobile());
            }
        });
        fraEventPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneClick(event.getMobile());
            }
        });
    }

    /**
     * Shows the number in a DialogCommon with confirm and cancel buttons. Only confirm starts an
     * ACTION_CALL intent for "tel:" plus the number, which Android allows only with the CALL_PHONE
     * permission.
     */
    private void phoneClick(final String phone) {
        DialogCommon.Builder builder = new DialogCommon.Builder(mContext);
        builder.setMessage(phone);
        builder.setTitle("拨打电话");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                mContext.startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Passes a click on any view that uses this holder as its listener to itemClickListener, with
     * the current adapter position; it does nothing when no listener was given.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * @return true if the dates are the same day
     */
    private static boolean isSameDate(Date date1, Date date2) {
        // Both calendars use the default time zone, so each date is split into fields the same way
        // before the year, month and day are compared.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
        return sameYear && sameMonth && sameDay;
    }

    /**
     * The year must match as well, because a month number alone recurs every year: March in two
     * different years is not the same month.
     */
    private static boolean isSameMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return sameYear && sameMonth;
    }

    /**
     * Only the year is compared; since the caller tests day and month first, this separates a
     * range within one year from one that spans years.
     */
    private static boolean isSameYear(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

}
