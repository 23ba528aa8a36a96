/*
 * Binds one editable ticket row of an event to an EventPrice model: price, attendee limit, ticket
 * type, description and an optional purchase window. initView must run on every bind. It copies
 * the model into the widgets and refreshes mEventPrice and mPosition. The text watchers then copy
 * each edit back into whichever model is currently bound. Purchase times are stored as strings of
 * epoch seconds and shown through one shared date pattern, which showTime also uses to seed and
 * parse the picker. The focus listeners swap hints and clear zero values, reading mPosition when
 * they fire.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.modle.EventPrice;
import com.calnovio.android.util.AndroidUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.feezu.liuli.timeselector.TimeSelector;

public class EventPriceHolder extends RecyclerView.ViewHolder {

    public TextView tvAddEventPrice;
    public ImageView ivDeleteEventPrice;      //删除按钮
    public EditText etEventPrice;             //价钱
    public EditText etJoinCount;              //参加人数
    public EditText etEventType;              //票种
    public EditText etEventDes;               //描述

    private LinearLayout mLlStartTime;        //抢票开始时间
    private LinearLayout mLlEndTime;          //抢票结束时间
    private TextView mTvStarTime;
    private TextView mTvEndTime;

    /**
     * The model currently bound. The watchers and click listeners read this field when they fire
     * instead of capturing a model, so one set of listeners serves every item the holder is reused
     * for.
     */
    private EventPrice mEventPrice;
    private Context mContext;
    private View.OnFocusChangeListener mJoinCountFocusListener;
    private View.OnFocusChangeListener mEventPriceFocusListener;
    private View.OnFocusChangeListener mEventTypeFocusListener;
    /**
     * Adapter position from the last bind. Row 0 gets fixed hints and keeps them after focus
     * leaves.
     */
    private int mPosition;
    /**
     * Set once the four text watchers are attached, so later binds do not stack extra watchers
     * that would each write the same edit again.
     */
    private boolean mTextWatchersAdded;
    /**
     * Shared by display, parsing and the picker's base time, so text written to the time views can
     * be parsed back with the same pattern.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public EventPriceHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        tvAddEventPrice = (TextView) itemView.findViewById(R.id.tv_add_event_price);
        ivDeleteEventPrice = (ImageView) itemView.findViewById(R.id.iv_delete_event_price);
        etJoinCount = (EditText) itemView.findViewById(R.id.et_join_count);
        etEventPrice = (EditText) itemView.findViewById(R.id.et_event_price);
        etEventType = (EditText) itemView.findViewById(R.id.et_event_type);
        etEventDes = (EditText) itemView.findViewById(R.id.et_event_des);

        mLlStartTime = (LinearLayout) itemView.findViewById(R.id.ll_start_time);
        mLlEndTime = (LinearLayout) itemView.findViewById(R.id.ll_end_time);
        mTvStarTime = (TextView) itemView.findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);
    }

    /**
     * showDeleteIcon only chooses which drawable the delete button shows. position decides which
     * hint set the fields get.
     */
    public void initView(final EventPrice eventPrice, boolean showDeleteIcon, final int position) {
        // The model must be assigned before the setText calls below. On a rebind the watchers are
        // already attached and fire on setText, so they write the shown text into this item rather
        // than the previous one. A field that was null or empty ends up holding an empty string.
        mEventPrice = eventPrice;
        mPosition = position;
        ivDeleteEventPrice.setImageDrawable(ContextCompat.getDrawable(mContext, showDeleteIcon?
                R.drawable.icon_delete_event_price: R.drawable.icon_event_price_disable));
        //预置的文字
        etJoinCount.setText(!TextUtils.isEmpty(mEventPrice.getJoinCount()) ? mEventPrice.getJoinCount() : "");
        etEventPrice.setText(!TextUtils.isEmpty(mEventPrice.getEventPrice()) ? mEventPrice.getEventPrice() : "");
        etEventType.setText(!TextUtils.isEmpty(mEventPrice.getEventType())? mEventPrice.getEventType() : "");
        etEventDes.setText(!TextUtils.isEmpty(mEventPrice.getEventDes()) ? mEventPrice.getEventDes() : "");
        // Times are epoch seconds, so they are multiplied by 1000 for Date; "1500000000" becomes
        // 1500000000000 ms. A non-numeric string makes Long.parseLong throw, and an empty one
        // shows the placeholder text instead.
        mTvStarTime.setText(!TextUtils.isEmpty(mEventPrice.getBuyStartTime())?
                mDateFormat.format(new Date(Long.parseLong(mEventPrice.getBuyStartTime()) * 1000)) : "选填");
        mTvEndTime.setText(!TextUtils.isEmpty(mEventPrice.getBuyEndTime())?
                mDateFormat.format(new Date(Long.parseLong(mEventPrice.getBuyEndTime()) * 1000)) : "选填");

        //监听预填文字的改变
        if (!mTextWatchersAdded) {
        // Attached only on the first bind. Each watcher writes through mEventPrice, so it always
        // updates the model bound at the moment of the edit.
        mTextWatchersAdded = true;
        etJoinCount.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                mEventPrice.setJoinCount(editable.toString());
            }
        });

        etEventPrice.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                mEventPrice.setEventPrice(editable.toString());
            }
        });

        etEventType.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                mEventPrice.setEventType(editable.toString());
            }
        });

        etEventDes.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                mEventPrice.setEventDes(editable.toString());
            }
        });
        }

        mLlStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 means the purchase start time.
                showTime(1, mEventPrice);
            }
        });

        mLlEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end time can only be picked once the model has a start time; otherwise a
                // toast asks for the start first.
                if (TextUtils.isEmpty(mEventPrice.getBuyStartTime())) {
                    AndroidUtils.showToast("请先选择购票开始时间!");
                } else {
                    showTime(2, mEventPrice);
                }
            }
        });

        //第一个item控件显示的hint信息都是预置一样的
        if (position == 0) {
            // Only row 0 has its hints set here. Other rows get theirs from the focus listeners
            // when a field gains focus.
            etJoinCount.setHint("不限");
            etJoinCount.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
            etEventPrice.setHint("免费");
            etEventPrice.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
            etEventType.setHint("免费票");
            etEventType.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
        }

        // Each focus listener is created once per holder and reattached on every bind. It reads
        // mPosition when it fires, so it follows the row currently bound.
        if (mJoinCountFocusListener == null) {
            mJoinCountFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    EditText editText = (EditText) view;
                    if (hasFocus) {
                        if (mPosition == 0) {
                            editText.setHint("不限");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                        } else {
                            editText.setHint("默认不限");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.lableLightTextColor));
                        }
                    } else {
                        // On losing focus, text that does not parse as an int, or parses to 0, is
                        // cleared so the hint shows: "abc" and "0" are cleared, "5" is kept.
                        // Clearing also fires the watcher, which stores an empty join count in the
                        // model.
                        int count = 0;
                        try {
                            count = Integer.parseInt(editText.getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (count == 0) {
                            editText.setText("");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                        }
                        editText.setHint("不限");
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    }
                }
            };
        }
        etJoinCount.setOnFocusChangeListener(mJoinCountFocusListener);

        if (mEventPriceFocusListener == null) {
            mEventPriceFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    EditText editText = (EditText) view;
                    if (hasFocus) {
                        if (mPosition == 0) {
                            editText.setHint("免费");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                        } else {
                            editText.setHint("默认免费");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.lableLightTextColor));
                        }
                    } else {
                        // The price follows the same rule, parsed as a float: "0.00" parses to 0
                        // and is cleared, "12.5" is kept.
                        float price = 0;
                        try {
                            price = Float.parseFloat(editText.getText().toString());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (price == 0) {
                            editText.setText("");
                        }
                        editText.setHint("免费");
                        editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                    }
                }
            };
        }
        etEventPrice.setOnFocusChangeListener(mEventPriceFocusListener);

        if (mEventTypeFocusListener == null) {
            mEventTypeFocusListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    EditText editText = (EditText) view;
                    if (hasFocus) {
                        if (mPosition == 0) {
                            editText.setHint("免费票");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                        } else {
                            editText.setHint("免费票(例：早鸟票)");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.lableLightTextColor));
                        }
                    } else {
                        // Rows other than 0 keep the hint they were given when focus arrived.
                        if (mPosition == 0) {
                            editText.setHint("免费票");
                            editText.setHintTextColor(ContextCompat.getColor(mContext, R.color.dialog_content));
                        }
                    }
                }
            };
        }
        etEventType.setOnFocusChangeListener(mEventTypeFocusListener);
    }

    /**
     * Type 1 picks the purchase start; any other value picks the end. The picker runs from a base
     * time up to a fixed upper bound. The base is now for a start, or the displayed start text for
     * an end.
     */
    private void showTime(final int type, final EventPrice eventPrice) {
        String basic_time;
        if (type == 2) {
            if (TextUtils.isEmpty(mTvStarTime.getText().toString())) {
                AndroidUtils.showToast("请输入开始时间");
                return;
            }
            basic_time = mTvStarTime.getText().toString();
        } else {
            basic_time = mDateFormat.format(new Date());
        }
        TimeSelector timeSelector = new TimeSelector(mContext, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                try {
                    // The picker returns text in the same pattern. getTime()/1000 drops the
                    // milliseconds, so 1500000000123 ms is stored as "1500000000". A parse failure
                    // is only logged and leaves the model and views unchanged.
                    Date selectTime = mDateFormat.parse(time);
                    if (type == 1) {
                        eventPrice.setBuyStartTime(selectTime.getTime() / 1000 + "");
                        mTvStarTime.setText(time);
                        // A new start clears any end time already chosen, in both the model and
                        // the view, so the end must be picked again against the new start.
                        if (!TextUtils.isEmpty(eventPrice.getBuyEndTime())) {
                            eventPrice.setBuyEndTime("");
                            mTvEndTime.setText("");
                        }
                    } else {
                        eventPrice.setBuyEndTime(selectTime.getTime() / 1000 + "");
                        mTvEndTime.setText(time);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, basic_time, "2050-12-31 23:59");
        timeSelector.setIsLoop(false);
        // Minute precision matches the yyyy-MM-dd HH:mm pattern that parses the result.
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }


}
