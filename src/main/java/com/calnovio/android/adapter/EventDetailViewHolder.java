/*
 * Fills one event detail row from an Event and sends the sign-up button and the attendee avatars
 * to other screens. The constructor binds the view fields and keeps the item's Context.
 * setEventDetailView then writes the text fields, picks the button label from the registration
 * status, attaches click handlers, shows or hides the avatar strip, and renders the description as
 * text pieces and images. The button label reads the logged-in account when the row is bound, but
 * the click handler compares against a user id captured when the holder was created.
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

import com.calnovio.android.R;
import com.calnovio.android.activity.EventDetailActivity;
import com.calnovio.android.activity.EventPeopleListActivity;
import com.calnovio.android.activity.FillOrderActivity;
import com.calnovio.android.activity.MyEventActivity;
import com.calnovio.android.activity.PaymentActivity;
import com.calnovio.android.activity.PerfectDataSubmitActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.EventPeopleHeadView;
import com.calnovio.android.view.LoginDialog;

import java.util.List;
import java.util.Locale;

public class EventDetailViewHolder extends RecyclerView.ViewHolder {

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
    @Bind(R.id.event_people_num)
    TextView eventPeopleNum;
    @Bind(R.id.event_people_head)
    EventPeopleHeadView eventPeopleHead;
    @Bind(R.id.layout_avatar_list)
    View mAvatarView;
    @Bind(R.id.et_new_content)
    RichTextLinearLayout layoutRichText;
    @Bind(R.id.start_event_time)
    TextView startEventTime;

    Context mContext;
    /**
     * Read once at construction, so a login or logout after the holder exists is not seen by the
     * sign-up click handler.
     */
    private String mLoginUserId = AccountManager.newInstance().getLoginUid();
    EventDetailViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        // After this call every @Bind field is set, which setEventDetailView relies on. The
        // constructor is package-private, so holders are created only from this package.
        ButterKnife.bind(this, itemView);
    }

    public void setEventDetailView(Event event) {
        fraEventTitle.setText(event.getTitle());
        fraEventAddress.setText(event.getAddress());
        fraEventN.setText(event.getPeople() + "人");
        fraEventPhone.setText(event.getMobile());
        fraEventPrice.setText(event.getCost() + "元/人");
        fraEventUname.setText(event.getContact());
        // cftime holds seconds as a decimal string, and multiplying by 1000 gives milliseconds:
        // "1500000000" becomes 1500000000000. A null or non-numeric value makes parseLong throw
        // here, and the same applies to stime and etime below.
        Long cutTime = Long.parseLong(event.getCftime()) * 1000;
        fraEventTime.setText(String.format(Locale.getDefault(), "报名截止时间:%s", TimeUtils.getTime(cutTime)));

        Long startTime = Long.parseLong(event.getStime()) * 1000;
        Long endTime = Long.parseLong(event.getEtime()) * 1000;
        // The start time is formatted with getTime and the end time with getDayHourTime, joined by
        // " - - ".
        startEventTime.setText(String.format(Locale.getDefault(), "活动时间:%s - - %s",
                TimeUtils.getTime(startTime), TimeUtils.getDayHourTime(endTime)));

        // A null, empty or unrecognised status leaves the button's label and clickability as they
        // already were.
        if (!TextUtils.isEmpty(event.getReg_status())) {
            switch (event.getReg_status()) {
                // "true" means registered but unpaid, and the click handler sends this status to
                // PaymentActivity.
                case "true":
                    eventPostBtn.setClickable(true);
                    eventPostBtn.setText("去支付");
                    break;
                // The event owner gets the withdraw label. info is null when nobody is logged in,
                // and then the sign-up label is shown.
                case "false":
                    eventPostBtn.setClickable(true);
                    UserInfo info = AccountManager.newInstance().getLoginUser();
                    if (info != null && event.getUserInfo().getUid().equals(info.getUid())) {
                        eventPostBtn.setText("我要提现");
                    } else {
                        eventPostBtn.setText("我要报名");
                    }
                    break;
                // "2" marks the user as already registered and makes the button unclickable.
                case "2":
                    eventPostBtn.setText("已报名");
                    eventPostBtn.setClickable(false);
                    break;
            }
        }

        // The button's click listener is attached only inside the dialog's completion callback.
        // Until onComplete runs, the button keeps whatever listener it had before.
        LoginDialog.builder(mContext).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                eventPostBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 活动详情页报名按钮
                        if ("false".equals(event.getReg_status())) {
                            //该用户为未报名状态
                            if (mLoginUserId.equals(event.getUserInfo().getUid())) {
                                //该用户为做主查看状态时
                                Intent intent = new Intent(mContext, MyEventActivity.class);
                                mContext.startActivity(intent);
                            } else {
                                //非作主查看状态时
                                if (getEventState(event.getStime(), event.getEtime()) == 1) {
                                    //判断活动报名时间是否过期
                                    Intent intent;
                                    // Type 9 events go to PerfectDataSubmitActivity and all other
                                    // types to FillOrderActivity. Both get the Event as the
                                    // "event_info" extra.
                                    if (event.getType() == 9) {
                                        intent = new Intent(mContext, PerfectDataSubmitActivity.class);
                                    } else {
                                        intent = new Intent(mContext, FillOrderActivity.class);
                                    }
                                    intent.putExtra("event_info", event);
                                    // The activity is started with request code 2000, and only
                                    // when the context is an EventDetailActivity. With any other
                                    // context nothing is launched.
                                    if (mContext instanceof EventDetailActivity) {
                                        ((EventDetailActivity) mContext).startActivityForResult(intent, 2000);
                                    }
                                } else {
                                    Toast.makeText(mContext, "活动已过报名截止时间!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if ("true".equals(event.getReg_status())) {
                            //该用户为未支付状态
                            Intent intent = new Intent(mContext, PaymentActivity.class);
                            intent.putExtra("event_info", event);
                            mContext.startActivity(intent);
                        } else {
                            if (mLoginUserId.equals(event.getUserInfo().getUid())) {
                                //该用户为做主查看状态时
                                Intent intent = new Intent(mContext, MyEventActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }).build();

        List<String> avatarList = event.getJoinEventUserAvatarList();
        // The count text is set only when there are avatars; otherwise the whole strip is hidden.
        // For example, 3 joined out of a 20-person limit shows "3/20".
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
                // belong is true when the event's uid equals the login uid read at click time.
                // TextUtils.equals also returns true when both are null.
                intent.putExtra("belong", TextUtils.equals(event.getUid(), AccountManager.newInstance().getLoginUid()));
                itemView.getContext().startActivity(intent);
            }
        });

        //加载富文本
        setRichTextView(layoutRichText, event.getContent(), event.getAlbum());
    }

    /**
     * Walks the pieces returned by StringUtils.cutStringByImgTag. Each piece containing [IM_IMG]
     * takes the next album entry and becomes an image, and every other piece becomes a text view.
     * With a null or empty album list nothing is added at all, not even the text.
     */
    private void setRichTextView(RichTextLinearLayout mRiceTextView, String content, List<Album> albumList) {
        if (albumList == null) {
            return;
        }
        int count = albumList.size();
        if (count == 0) {
            return;
        }
        int tempIndex = 0;
        List<String> textList = StringUtils.cutStringByImgTag(content);
        for (int i = 0; i < textList.size(); i++) {
            // Once the album entries run out, further marker pieces are added as text. For
            // example, pieces ["intro", "[IM_IMG]", "[IM_IMG]"] with one album give a text view,
            // an image, and then the second marker as text.
            if (textList.get(i).contains("[IM_IMG]") && tempIndex < count) {
                String imageURL = PictureUtil.getAvatarUrl(albumList.get(tempIndex++).getFilepath());
                mRiceTextView.addImageViewAtIndex(imageURL);
            } else {
                mRiceTextView.addTextViewAtIndex(textList.get(i));
            }
        }
    }

    /**
     * 0:已结束  1:未开始 2:进行中 -1:时间解析失败
     */
    private int getEventState(String startTime, String endTime) {
        // Starts at -1, so a parse failure returns -1 unchanged.
        int eventState = -1;
        try {
            Long startTimeL = Long.parseLong(startTime) * 1000;
            Long endTimeL = Long.parseLong(endTime) * 1000;
            Long curTimeL = System.currentTimeMillis();
            // At the boundaries, a current time equal to the end counts as ended (0), and a
            // current time equal to the start counts as running (2).
            if (curTimeL >= endTimeL) {
                eventState = 0;
            } else if (curTimeL < startTimeL) {
                eventState = 1;
            } else {
                eventState = 2;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return eventState;
    }
}
