/*
 * Binds one Event into the header of the event detail screen. It fills text fields, a start–end
 * time range, the capacity, optional weixin and discount rows, a strip of participant avatars, and
 * rich text that mixes content segments with album images. setEventDetailView is the entry point
 * and also wires the taps: one opens the participant list, one confirms and places a phone call,
 * and one hands the address to an external map app. ButterKnife binds the views once in the
 * constructor. The parsed start and end dates are kept in fields that persist across binds.
 */
package com.calnovio.android.adapter.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventPeopleListActivity;
import com.calnovio.android.holder.HorizontalScrollViewSocialAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.HorizontalListView;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventDetailViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    @BindView(R.id.fra_event_title)
    TextView fraEventTitle;
    @BindView(R.id.fra_event_address)
    TextView fraEventAddress;
    @BindView(R.id.fra_event_phone)
    TextView fraEventPhone;
    @BindView(R.id.fra_event_price)
    TextView fraEventPrice;
    @BindView(R.id.fra_event_coast)
    TextView fraEventCoast;
    @BindView(R.id.tv_look)
    TextView mTvLook;
    @BindView(R.id.fra_event_time)
    TextView fraEventTime;
    @BindView(R.id.fra_event_uname)
    TextView fraEventUname;
    @BindView(R.id.space_layout)
    RichTextLinearLayout layoutRichText;
    @BindView(R.id.fra_event_n)
    TextView fraEventN;
    @BindView(R.id.fra_event_weixin)
    TextView fraEventWeixin;
    @BindView(R.id.event_post_btn)
    Button eventPostBtn;
    @BindView(R.id.rl_event_phone)
    RelativeLayout mRlEventPhone;
    @BindView(R.id.start_event_time)
    TextView startEventTime;
    @BindView(R.id.event_people_num)
    TextView eventPeopleNum;
    @BindView(R.id.tv_activity_discount)
    TextView mTvDiscount;
    @BindView(R.id.line_event)
    ImageView mLineEvent;
    @BindView(R.id.horizontal_scrollview)
    HorizontalListView mHorizontalScrollview;
    @BindView(R.id.line_event_weixin)
    ImageView mLineEventWeixin;
    @BindView(R.id.v_picture)
    View mAvatarView;//头像
    /**
     * Set by setEventDetailView from the event's start and end. If parsing fails, they keep the
     * value from the previous bind, which is null on the first bind.
     */
    private Date mStartTime;
    private Date mStopTime;

    EventDetailViewHolder(View view) {
        super(view);
        mContext = view.getContext();
        // Binding here makes every @BindView field usable before setEventDetailView runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Compares year, then month, then day in the default time zone, so e.g. the 5th of March in
     * two different years is not the same date.
     */
    private static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The year must match too, so March of two different years counts as different months.
     */
    private static boolean isSameMonth(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        return isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    private static boolean isSameYear(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }


    public void setEventDetailView(final Event event) {
        fraEventTitle.setText(event.getTitle());
        fraEventAddress.setText(event.getCity_name() + "·" + event.getSpecificAddress());
        fraEventPhone.setText(event.getMobile());
        fraEventPrice.setText(event.getCost() + "元/人");
        fraEventUname.setText(event.getContact());
        // Three literal zero forms, including a zero range, show the free label; any other string
        // such as "0.0" is shown as is. The value must be non-null because equals is called on it.
        String cost_new = event.getCost_new();//价格为0元，则显示免费
        if (cost_new.equals("0") || cost_new.equals("0.00") || cost_new.equals("0.00-0.00")) {
            fraEventCoast.setText("免费");
        } else {
            fraEventCoast.setText(event.getCost_new());
        }
        mTvLook.setText(String.format(Locale.getDefault(), "%s  人浏览", event.getBrowse_count()));
        // Start and end arrive as seconds in strings and are scaled to milliseconds, e.g.
        // "1500000000" becomes 1500000000000; a non-numeric string throws NumberFormatException.
        Long stime = Long.parseLong(event.getStime()) * 1000;
        Long etime = Long.parseLong(event.getEtime()) * 1000;
        // The dates are rebuilt by formatting the millis with TimeUtils.getTime and parsing the
        // result with this pattern, which drops seconds; the parse succeeds only if that string
        // fits the pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            mStartTime = simpleDateFormat.parse(TimeUtils.getTime(stime));
            mStopTime = simpleDateFormat.parse(TimeUtils.getTime(etime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Chooses the end label by the widest unit the two dates share: the same day shows only
        // the end's hour, the same month and the same year use shorter end formats, and otherwise
        // the end is written out like the start.
        if (isSameDate(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(stime) + " -- " + TimeUtils.getHourTime(etime));
        } else if (isSameMonth(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(stime) + " -- " + TimeUtils.getMonthHourTime(etime));
        } else if (isSameYear(mStartTime, mStopTime)) {
            fraEventTime.setText(TimeUtils.getTimeNew(stime) + " -- " + TimeUtils.getDayHourTimeNew(etime));
        } else {
            fraEventTime.setText(TimeUtils.getTimeNew(stime) + " -- " + TimeUtils.getTimeNew(etime));
        }
        // A second, independent label shows the range without the same-day shortening.
        startEventTime.setText(String.format(Locale.getDefault(), "活动时间:%s - - %s", TimeUtils.getTime(stime), TimeUtils.getDayHourTime(etime)));
        // A capacity of 0 means no limit and shows a no-limit label instead of a count.
        if (event.getPeople() == 0) {
            fraEventN.setText("不限");
        } else {
            fraEventN.setText(event.getPeople() + "人");
        }
        // The weixin text and its divider are shown or hidden together, and an empty string counts
        // as absent.
        if (!TextUtils.isEmpty(event.getWeixin())) {
            fraEventWeixin.setVisibility(View.VISIBLE);
            mLineEventWeixin.setVisibility(View.VISIBLE);
            fraEventWeixin.setText(event.getWeixin());
        } else {
            fraEventWeixin.setVisibility(View.GONE);
            mLineEventWeixin.setVisibility(View.GONE);
        }
        List<String> list = event.getJoinEventUserAvatarList();
        // Shows joined count over capacity, e.g. "3/20", or the count over the no-limit label when
        // capacity is 0.
        eventPeopleNum.setText(event.getJoinEventUserCount() + "/" + (event.getPeople() == 0 ? "无限" : event.getPeople()));
        mTvDiscount.setText(event.getDiscount_str());
        // The discount text and its divider line are toggled by the same emptiness test.
        mTvDiscount.setVisibility(TextUtils.isEmpty(event.getDiscount_str()) ? View.GONE : View.VISIBLE);//是否显示活动优惠
        mLineEvent.setVisibility(TextUtils.isEmpty(event.getDiscount_str()) ? View.GONE : View.VISIBLE);
        // The avatar strip and its companion view hide when the list is null or empty, but the
        // adapter is still set with that list.
        mHorizontalScrollview.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);//是否显示头像列表
        mAvatarView.setVisibility(list == null || list.size() == 0 ? View.GONE : View.VISIBLE);
        HorizontalScrollViewSocialAdapter horizontalScrollViewAdapter = new HorizontalScrollViewSocialAdapter(list, mContext);
        mHorizontalScrollview.setAdapter(horizontalScrollViewAdapter);
        // Every avatar tap opens the participant list and the tapped position is not used;
        // "belong" tells that screen whether the logged-in user owns the event.
        mHorizontalScrollview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(itemView.getContext(), EventPeopleListActivity.class);
            //跳转到参与人详情页时传事件id，以及当前用户是否为活动发起人
            intent.putExtra("event_id", event.getEvent_id());
            intent.putExtra("belong", TextUtils.equals(event.getUid(), AccountManager.newInstance().getLoginUid()));
            itemView.getContext().startActivity(intent);
        });

        // One listener is shared by the phone row and the number text, so both open the same
        // confirm dialog.
        View.OnClickListener clickListener = v -> {
            phoneClick(event.getMobile());
        };
        mRlEventPhone.setOnClickListener(clickListener);
        fraEventPhone.setOnClickListener(clickListener);
        // Navigation uses the event's stored address and coordinates, not the city and specific
        // address shown in the text.
        fraEventAddress.setOnClickListener(v -> startMap(event.getAddress(), event.getLatitude(), event.getLongitude()));
        setRichTextView(layoutRichText, event.getContent(), event.getAlbum());
    }

    /**
     * 拨号
     */
    private void phoneClick(final String phone) {
        // The CALL_PHONE check runs only after the user confirms; without that permission a toast
        // appears and no call is placed. ACTION_CALL dials directly instead of opening the dialer.
        DialogCommon.Builder builder = new DialogCommon.Builder(mContext);
        builder.setMessage(phone);
        builder.setTitle("拨打电话");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(
                    Intent.ACTION_CALL,
                    Uri.parse("tel:" + phone));
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AndroidUtils.showToast("无通话权限");
                return;
            }
            mContext.startActivity(intent);
        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void setRichTextView(RichTextLinearLayout richTextLinearLayout, String content, List<Album> mAlbum) {
        // Cleared first so that binding the same holder again does not append a second copy of the
        // content.
        richTextLinearLayout.removeAllViews();//清空
        if (mAlbum == null || mAlbum.size() == 0) {//没有服务器图片，只显示文字
            if (!TextUtils.isEmpty(content)) {
                richTextLinearLayout.addTextViewAtIndex(content);
            }
            return;
        }

        ArrayList<String> imageUrls = new ArrayList<>();

        // Each segment containing the image marker takes the next album image while images remain,
        // and surplus markers are rendered as text. E.g. segments [text, marker, text, marker]
        // with one album image give text, image 0, text, and then the second marker as plain text.
        List<String> divideString = StringUtils.cutStringByImgTag(content);
        int imageIndex = 0;
        for (int i = 0; i < divideString.size(); i++) {
            if (divideString.get(i).contains("[IM_IMG]") && imageIndex < mAlbum.size()) {
                String filepath = PictureUtil.getAvatarUrl(mAlbum.get(imageIndex).getFilepath());
                imageUrls.add(filepath);
                // Every image view receives the same list instance along with its own index; at
                // the moment of this call the list holds the URLs up to and including this image.
                richTextLinearLayout.addImageViewAtIndex(filepath, true, imageUrls, imageIndex);
                imageIndex++;
            } else {
                richTextLinearLayout.addTextViewAtIndex(divideString.get(i));
            }
        }
    }

    private void startMap(String address, String latitude, String longitude) {
        // No navigation starts unless both coordinates are present.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
        // One fixed coordinate pair is also skipped. The check compares strings, so it matches
        // only the exact text String.valueOf produces; e.g. "22.537250" would not match.
        if (String.valueOf(22.53725).equals(latitude) && String.valueOf(114.017534).equals(longitude)) {
            return;
        }
        // Requires one specific map app package to be installed; otherwise a toast is shown and
        // nothing opens.
        if (!AndroidUtils.hasAppInstalled("com.autonavi.minimap", mContext)) {
            AndroidUtils.showToast("您当前未安装高德地图或地图版本过低");
            return;
        }
        try {
            String addr = "";
            try {
                // The address is URL-encoded for the query and stays an empty string if UTF-8
                // encoding fails.
                addr = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Builds the map app's navigation URI from the encoded name and the raw coordinates. A
            // malformed URI only prints a stack trace, and no map is opened.
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=softName&poiname="
                    + addr + "&lat="
                    + latitude + "&lon=" + longitude + "&dev=0&style=" + 2);
            mContext.startActivity(intent);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }
}
