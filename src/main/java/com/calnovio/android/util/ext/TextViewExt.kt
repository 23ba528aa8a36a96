/*
 * Makes a message in a TextView tappable in two places: characters 0–5 run the first listener and
 * characters 7–12 run the second, both drawn in one fixed color without underline. The message
 * needs at least 13 characters, or setSpan throws for the second range. Once the spans are set,
 * the tap highlight is hidden and LinkMovementMethod is installed so touches reach the spans.
 */
package com.calnovio.android.util.ext

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

object TextViewExt {
    /**
     * 设置textview,span文章即时监听
     */
    fun TextView.privacy(msg: String, listener1: () -> Unit = {}, listener2: () -> Unit = {}) {

        val spannableString = SpannableStringBuilder()

        // Spans can only cover text already in the builder, so the message goes in before either
        // range is set.
        spannableString.append(msg) //必须先append一次

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener1()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#fdd270")
                    ds.isUnderlineText = false
                }
            },
            0,
            6,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    listener2()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#fdd270")
                    ds.isUnderlineText = false
                }
            },
            7,
            13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // A transparent highlight keeps the pressed range from showing a colored background.
        highlightColor = Color.TRANSPARENT

        text = spannableString
        movementMethod = LinkMovementMethod.getInstance()  //一定要记得加事件
    }
}
