/*
 * Shows a privacy prompt whose message has two fixed character ranges that act as tappable links,
 * plus confirm and cancel views whose click handlers the caller sets. setUpdateInfo builds the
 * styled message, and setPositiveClick and setNegativeClick attach the listeners. None of them
 * dismisses the dialog.
 */
package com.calnovio.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class PriDialog extends Dialog {

    private TextView mMsgTxtView;
    private TextView mPositiveTxtView;
    private TextView mNegativeTxtView;

    public PriDialog(Context context) {
        super(context, R.style.LoadingStyle);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null);
        mMsgTxtView = (TextView) view.findViewById(R.id.dialog_content);
        mPositiveTxtView = (TextView) view.findViewById(R.id.dialog_sure);
        mNegativeTxtView = (TextView) view.findViewById(R.id.dialog_cancle);
        setContentView(view);
    }

    /**
     * Marks characters 121 to 126 and 129 to 134 of the message as links; the end indexes 127 and
     * 135 are exclusive. The message must be at least 135 characters long, or setSpan throws
     * IndexOutOfBoundsException. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a range
     * joins that link.
     */
    private void setTextConfig(SpannableStringBuilder builder,
                               View.OnClickListener listener1,
                               View.OnClickListener listener2) {

        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fdd270"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (listener1 != null) {
                    listener1.onClick(widget);
                }
            }
        }, 121, 127, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#fdd270"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (listener2 != null) {
                    listener2.onClick(widget);
                }
            }
        }, 129, 135, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public void setUpdateInfo(String msg,
                              View.OnClickListener listener1,
                              View.OnClickListener listener2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(msg);
        setTextConfig(builder, listener1, listener2);
        // LinkMovementMethod routes taps to the ClickableSpans. The transparent highlight hides
        // the colored background that would otherwise appear on a tapped link.
        mMsgTxtView.setHighlightColor(Color.TRANSPARENT);
        mMsgTxtView.setText(builder);
        mMsgTxtView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setPositiveClick(View.OnClickListener listener) {
        mPositiveTxtView.setOnClickListener(listener);
    }

    public void setNegativeClick(View.OnClickListener listener) {
        mNegativeTxtView.setOnClickListener(listener);
    }

}
