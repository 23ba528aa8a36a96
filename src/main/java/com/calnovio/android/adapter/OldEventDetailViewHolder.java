/*
 * Fills one event detail row from an Event and decides what the row's action button does.
 * setEventDetailView writes the text and times and picks the button label from the registration
 * status string. It attaches the button's click handler from inside a LoginDialog completion
 * callback, and it wires the album grid and the joined-people strip to other activities. Times
 * arrive as strings of seconds and are multiplied by 1000 before they are formatted or compared
 * with System.currentTimeMillis(). getEventState classifies the event against the clock to decide
 * whether registration is still open.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solririx.common.library.view.MultiImageView;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.EventDetailActivity;
import com.calnovio.android.activity.EventPeopleListActivity;
import com.calnovio.android.activity.FillOrderActivity;
import com.calnovio.android.activity.MyEventActivity;
import com.calnovio.android.activity.PaymentActivity;
import com.calnovio.android.activity.PerfectDataSubmitActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.EventPeopleHeadView;
import com.calnovio.android.view.LoginDialog;

import java.util.List;
import java.util.Locale;

public class OldEventDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.fra_event_title)
    TextView fraEventTitle;
    @Bind(R.id.fra_event_address)
    TextView fraEventAddress;
    @Bind(R.id.fra_event_time)
    TextView fraEventTime;
    @Bind(R.id.fra_event_price)
    TextView fraEventPrice;
    @Bind(R.id.fra_event_uname)
    TextView fraEventUname;
    @Bind(R.id.fra_event_n)
    TextView fraEventN;
    @Bind(R.id.fra_event_phone)
    TextView fraEventPhone;
    @Bind(R.id.event_post_btn)
    Button eventPostBtn;
    @Bind(R.id.fra_event_content)
    TextView fraEventContent;
    @Bind(R.id.event_grid_view)
    MultiImageView eventGridView;
    @Bind(R.id.event_people_num)
    TextView eventPeopleNum;
    @Bind(R.id.event_people_head)
    EventPeopleHeadView eventPeopleHead;
    @Bind(R.id.layout_avatar_list)
    View mAvatarView;
    @Bind(R.id.start_event_time)
    TextView startEventTime;
    /**
     * Taken from itemView in the constructor, and every Intent here starts from it; registration
     * results only come back when it is an EventDetailActivity.
     */
    Context mContext;
    private ItemClickListener itemClickListener;
    /**
     * The field initializer runs once, when the holder is built, so the button handler compares
     * event owners against the uid that was logged in at that moment.
     */
    private String mLoginUserId = AccountManager.newInstance().getLoginUid();

    OldEventDetailViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        mContext = itemView.getContext();
        itemClickListener = listener;
        // Binding runs after the context and listener are set and fills the @Bind fields through
        // the generated ViewBinder; setEventDetailView relies on those fields, so it must not run
        // before this.
        ButterKnife.bind(this, itemView);
    }

    public void setEventDetailView(final Event event) {
        fraEventTitle.setText(event.getTitle());
        fraEventAddress.setText(event.getAddress());
        fraEventN.setText(event.getPeople() + "人");
        fraEventPhone.setText(event.getMobile());
        fraEventPrice.setText(event.getCost() + "元/人");
        fraEventUname.setText(event.getContact());
        fraEventContent.setText(event.getContent());
        // The deadline in seconds becomes milliseconds, e.g. "1500000000" gives 1500000000000. A
        // non-numeric string throws NumberFormatException, which is not caught in this method.
        Long cutTime = Long.parseLong(event.getCftime()) * 1000;
        fraEventTime.setText(String.format(Locale.getDefault(),
                "报名截止时间:%s", TimeUtils.getTime(cutTime)));
        Long startTime = Long.parseLong(event.getStime()) * 1000;
        Long endTime = Long.parseLong(event.getEtime()) * 1000;
        // The start and end are rendered by two different TimeUtils formatters and placed in one
        // label.
        startEventTime.setText(String.format(Locale.getDefault(),
                "活动时间:%s - - %s",
                TimeUtils.getTime(startTime),
                TimeUtils.getDayHourTime(endTime)));

        // Status "true" shows the pay label. "2" shows the already-registered label and makes the
        // button unclickable. "false" shows the withdraw label to the event's owner and the
        // sign-up label to anyone else. An empty or unlisted value leaves the button's label and
        // clickability unchanged.
        if (!TextUtils.isEmpty(event.getReg_status())) {
            switch (event.getReg_status()) {
                case "true":
                    eventPostBtn.setClickable(true);
                    eventPostBtn.setText("去支付");
                    break;
                case "2":
                    eventPostBtn.setText("已报名");
                    eventPostBtn.setClickable(false);
                    break;
                case "false":
                    eventPostBtn.setClickable(true);
                    UserInfo info = AccountManager.newInstance().getLoginUser();
                    // This owner check uses the login user fetched now, whereas the click handler
                    // uses mLoginUserId; with no login user it falls through to the sign-up label.
                    if (info != null && event.getUserInfo().getUid().equals(info.getUid()))
                        eventPostBtn.setText("我要提现");
                    else
                        eventPostBtn.setText("我要报名");
                    break;
            }
        }

        // The post button receives its click handler only when the dialog's completion callback
        // runs, so this code gives the button no click handling before then.
        LoginDialog.builder(mContext).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                eventPostBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //活动详情页面的活动报名按钮
                        if ("false".equals(event.getReg_status())) {
                            // The event's owner is sent to MyEventActivity instead of registering
                            // for their own event.
                            if (mLoginUserId.equals(event.getUserInfo().getUid())) {
                                Intent intent = new Intent(mContext, MyEventActivity.class);
                                mContext.startActivity(intent);
                            } else if (getEventState(event.getStime(), event.getEtime()) == 1
                                    && System.currentTimeMillis() < Long.parseLong(event.getCftime()) * 1000) {
                                // Reached only when the event has not started (state 1) and the
                                // current time is still before the deadline. An event starting
                                // tomorrow whose deadline has passed goes to the toast instead,
                                // and so does a state of -1 from unparsable times.
                                Intent intent;
                                // Type 9 collects details through PerfectDataSubmitActivity; every
                                // other type goes to the order form.
                                if (event.getType() == 9) {
                                    intent = new Intent(mContext, PerfectDataSubmitActivity.class);
                                } else {
                                    intent = new Intent(mContext, FillOrderActivity.class);
                                }
                                intent.putExtra("event_info", event);
                                // Result code 2000 returns to EventDetailActivity; from any other
                                // context the intent is built but never started.
                                if (mContext instanceof EventDetailActivity) {
                                    ((EventDetailActivity) mContext).startActivityForResult(intent, 2000);
                                }
                            } else {
                                Toast.makeText(mContext, "活动已过报名截止时间!", Toast.LENGTH_SHORT).show();
                            }
                        } else if ("true".equals(event.getReg_status())) {
                            //活动详情页面的去支付按钮
                            Intent intent = new Intent(mContext, PaymentActivity.class);
                            intent.putExtra("event_info", event);
                            mContext.startActivity(intent);
                        } else {
                            // Covers "2" and any other status: only the event's owner is taken
                            // anywhere, to MyEventActivity.
                            if (mLoginUserId.equals(event.getUserInfo().getUid())) {
                                Intent intent = new Intent(mContext, MyEventActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }).build();

        // The grid is filled and made clickable only when the album string is non-empty; each tap
        // parses the album again and opens the viewer at the tapped position.
        if (event.getAlbum() != null && !event.getAlbum().isEmpty()) {
            eventGridView.setList(PictureUtil.parseAlbumUrlList(event.getAlbum()), R.drawable.default_circle_icon);
            eventGridView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity(itemView.getContext(),
                            PictureUtil.parseAlbumUrlList(event.getAlbum()), position, R.drawable.default_circle_icon);
                }
            });
        }

        List<String> avatarList = event.getJoinEventUserAvatarList();
        // When users have joined, the strip shows their avatars and a joined/capacity count such
        // as 3/10; otherwise the whole avatar area is hidden.
        if (avatarList != null && avatarList.size() > 0) {
            mAvatarView.setVisibility(View.VISIBLE);
            eventPeopleHead.addHeadUrl(avatarList);
            eventPeopleNum.setText(event.getJoinEventUserCount() + "/" + event.getPeople());
        } else {
            mAvatarView.setVisibility(View.GONE);
        }
        eventPeopleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), EventPeopleListActivity.class);
                intent.putExtra("event_id", event.getEvent_id());
                // belong is true when the logged-in uid, read at tap time, equals the event's uid.
                intent.putExtra("belong", TextUtils.equals(event.getUid(),
                        AccountManager.newInstance().getLoginUid()));
                itemView.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Forwards the tap to the adapter's listener with the row's current adapter position; with
        // no listener the tap is ignored.
        if (itemClickListener != null) itemClickListener.onItemClick(v, getAdapterPosition());
    }


    /**
     * 根据活动开始和结束时间判断活动的状态
     * 活动状态(0-已结束;1-未开始;2-进行中;)
     */
    private int getEventState(String startTime, String endTime) {
        // Stays -1 when either time fails to parse, and the registration branch treats that like
        // any state other than 1.
        int state = -1;
        try {
            Long startTimeL = Long.parseLong(startTime) * 1000;
            Long endTimeL = Long.parseLong(endTime) * 1000;
            Long curTimeL = System.currentTimeMillis();

            // At the boundaries, a current time equal to the end counts as ended and one equal to
            // the start counts as running. E.g. start 1000 s, end 2000 s and now 1500000 ms, which
            // is 1500 s, give 2.
            if (curTimeL >= endTimeL) {
                //已结束
                state = 0;
            } else if (curTimeL < startTimeL) {
                //未开始
                state = 1;
            } else {
                //进行中
                state = 2;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return state;
    }
}
