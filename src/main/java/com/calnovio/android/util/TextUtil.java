/*
 * Static helpers that style TextViews for the user, profile, and event screens. Most build a
 * SpannableString from fixed or given text and set a colour or size span over a computed character
 * range. Others attach compound drawables sized to their minimum dimensions. The three private
 * type lookups share the same codes (39, 41, 49, 51, 52). getUserTextByType and
 * getUserDrawableByType give setUserInfoTextViewMessage its label and icon for a category. A blank
 * label or a -1 icon comes back for any other code.
 */
package com.calnovio.android.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.network.BaseAppRequest;

import java.util.Locale;

public class TextUtil {

    /**
     * PROTOCOL_TEXT has the opening bracket 《 at index 7, so the accent colour runs from 《 to the
     * end of the string and leaves the leading seven characters in the default colour.
     */
    private static final int PROTOCOL_FORMAT_INDEX = 7;
    private static final String PROTOCOL_TEXT = "注册即表示同意《我是海归用户协议》";
    private static final String
            PROTOCOL_LINK_URL =
            BaseAppRequest.URL_BASE_SERVER + "/html/share/protocol";

    /**
     * 加载用户协议内容
     */
    public static void setProtocolStyle(TextView v) {
        SpannableString spannableString = new SpannableString(PROTOCOL_TEXT);
        spannableString.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(v.getContext(), R.color.colorAccent)),
                PROTOCOL_FORMAT_INDEX, PROTOCOL_TEXT.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        v.setText(spannableString);
        v.setMovementMethod(LinkMovementMethod.getInstance());
        // The whole TextView is clickable, not just the coloured span. A tap anywhere opens the
        // protocol page in WebViewActivity.
        v.setOnClickListener(v2 -> {
            WebViewActivity.jumpActivity(v.getContext(), "用户协议", PROTOCOL_LINK_URL);
        });
    }

    /**
     * Colours the leading digits of userCount, so userCount must start with count's decimal form.
     * For example, count 128 gives a length of 3 and colours characters 0 to 2 of "128人". If
     * userCount is shorter than that length, setSpan throws.
     */
    public static void setUserCountStyle(int count, String userCount, TextView tv) {
        SpannableString spannableString = new SpannableString(userCount);
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FDD270")),
                0, String.valueOf(count).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        tv.setText(spannableString);
    }

    /**
     * vip 用户的个人信息
     */
    public static void setUserVipMessage(TextView tv, String message, boolean isSpecialVip) {
        // An empty or null message returns before setText, so the view keeps whatever text it had.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        int color = Color.parseColor("#0175CF");
        String name = "IM认证：" + message;
        if (isSpecialVip) {
            color = Color.parseColor("#FDD270");
        }
        SpannableString spannableString = new SpannableString(name);
        // The prefix "IM认证：" is five characters (I, M, 认, 证, ：), so the span 0..5 colours exactly
        // the prefix and never the message.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * The category must be one of 39, 41, 49, 51 or 52. Any other value makes
     * getUserDrawableByType return -1, and loading resource -1 throws.
     */
    public static void setUserInfoTextViewMessage(TextView textView, int category) {
        String message = getUserTextByType(category);
        textView.setText(message);
        Drawable drawable = textView.getContext().getResources().getDrawable(getUserDrawableByType(category));
        // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set first or
        // the icon is drawn with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setTextViewDrawableLeft(TextView textView, int icon) {
        // A non-positive id leaves the view's existing drawables untouched rather than clearing
        // them.
        if(icon <= 0) return;
        Drawable drawable_textView = ContextCompat.getDrawable(textView.getContext(), icon);
        drawable_textView.setBounds(0, 0, drawable_textView.getMinimumWidth(),
                drawable_textView.getMinimumHeight());
        textView.setCompoundDrawables(drawable_textView, null, null, null);
    }

    /**
     * Each side whose id is not positive is passed as null, so that side's existing drawable is
     * removed.
     */
    public static void setTextViewDrawable(TextView textView, int leftIcon, int topIcon, int rightIcon, int bottomIcon){
        Drawable drawable_left = null;
        if(leftIcon > 0){
            drawable_left = ContextCompat.getDrawable(textView.getContext(), leftIcon);
            drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(),
                    drawable_left.getMinimumHeight());
        }
        Drawable drawable_top = null;
        if(topIcon > 0) {
            drawable_top = ContextCompat.getDrawable(textView.getContext(), topIcon);
            drawable_top.setBounds(0, 0, drawable_top.getMinimumWidth(), drawable_top.getMinimumHeight());
        }

        Drawable drawable_right = null;
        if(rightIcon > 0) {
            drawable_right = ContextCompat.getDrawable(textView.getContext(), rightIcon);
            drawable_right.setBounds(0, 0, drawable_right.getMinimumWidth(), drawable_right.getMinimumHeight());
        }

        Drawable drawable_bottom = null;
        if(bottomIcon > 0) {
            drawable_bottom = ContextCompat.getDrawable(textView.getContext(), bottomIcon);
            drawable_bottom.setBounds(0, 0, drawable_bottom.getMinimumWidth(),
                    drawable_bottom.getMinimumHeight());
        }

        textView.setCompoundDrawables(drawable_left, drawable_top, drawable_right, drawable_bottom);

    }

    /**
     * Unlike the left-only variant, this has no guard on the id. It also passes null for the left,
     * top and bottom sides, which clears them.
     */
    public static void setTextViewDrawableRight(TextView textView, int icon) {
        Drawable drawable_textView = ContextCompat.getDrawable(textView.getContext(), icon);
        drawable_textView.setBounds(0, 0, drawable_textView.getMinimumWidth(),
                drawable_textView.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable_textView, null);
    }

    /**
     * 获取入学年限
     */
    public static String returnTimeFormat(String create_time) {
        // "1" is a marker value for "currently studying". Any other string is read as Unix seconds
        // and shown as a year only. A non-numeric string becomes -1 ms via getUnixTime and is
        // formatted as the instant just before the epoch.
        if (TextUtils.isEmpty(create_time)) {
            return "";
        } else {
            if ("1".equals(create_time)) {
                return "留学中";
            } else {
                return TimeUtils.getTime(TimeUtils.getUnixTime(create_time), "yyyy年");
            }
        }
    }

    public static void setPerfectTextView(TextView textView) {
        String major = "专业  (选填)";
        int textColor = ContextCompat.getColor(textView.getContext(), R.color.color_909090);
        SpannableString spannableString = new SpannableString(major);
        // "专业  (选填)" is eight characters long (two after 专业, then two spaces and the bracketed
        // part), so the grey span 2..8 covers everything after 专业.
        spannableString.setSpan(
                new ForegroundColorSpan(textColor),
                2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableString);
    }

    // type: 39 相册, 41 活动, 49 海归圈, 51 海谈, 52 推荐
    public static String getUserByType(int type, boolean self) {
        String message = "";
        switch (type) {
            case 39:
                message = "TA还未上传图片!";
                break;
            case 41:
                if (self) {
                    message = "您还没参与活动哦!";
                } else {
                    message = "TA还未发布活动!";
                }
                break;
            case 49:
                if (self) {
                    message = "您还未发布海归圈哦!";
                } else {
                    message = "TA还未发布海归圈!";
                }
                break;
            case 51:
                if (self) {
                    message = "您还未发布海谈哦!";
                } else {
                    message = "TA还未发布海谈!";
                }
                break;
        }
        return message;
    }

    private static int getUserDrawableByType(int type) {
        int icon = -1;
        switch (type) {
            case 39:
                icon = R.drawable.icon_user_info_type_empty_ablum;
                break;
            case 41:
                icon = R.drawable.icon_user_info_type_empty_event;
                break;
            case 49:
                icon = R.drawable.icon_user_info_type_empty_circle;
                break;
            case 51:
                icon = R.drawable.icon_user_info_type_empty_talk;
                break;
            case 52:
                icon = R.drawable.icon_user_recommend;
                break;
        }
        return icon;
    }

    private static String getUserTextByType(int type) {
        String message = "";
        switch (type) {
            case 39:
                message = "相册";
                break;
            case 41:
                message = "活动";
                break;
            case 49:
                message = "海归圈";
                break;
            case 51:
                message = "海谈";
                break;
            case 52:
                message = "推荐";
                break;
        }
        return message;
    }

    /**
     * 设置活动价格
     */
    public static void setEventCost(TextView v, String cost) {
        // Only an empty value or the exact strings "0", "0.0" and "0.00" count as free. Something
        // like "0.000" is shown as a price.
        if (TextUtils.isEmpty(cost) || "0.00".equals(cost) || "0.0".equals(cost) || "0".equals(cost)) {
            v.setText("免费");
            // Both branches set the text size, so a reused view does not keep the size from the
            // other branch.
            v.setTextSize(17.0f);
        } else {
            String k = String.format(Locale.getDefault(), "¥%s 起", cost);
            SpannableString spannableString = new SpannableString(k);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
            // For cost "58" the text is "¥58 起" and 起 sits at index 4. The half-size span and the
            // grey span both cover just that one character.
            int startIndex = k.indexOf("起");
            spannableString.setSpan(sizeSpan, startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#D5D5D5")),
                    startIndex, startIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            v.setTextSize(22.0f);
            v.setText(spannableString);
        }
    }

    /**
     * Draws as a link would, then turns off underlining after URLSpan has applied its default link
     * style.
     */
    private static class NoUnderlineSpan extends URLSpan {

        NoUnderlineSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
