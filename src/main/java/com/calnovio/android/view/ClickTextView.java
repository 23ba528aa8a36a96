/*
 * Makes ClickableSpan links in a TextView clickable through a touch listener instead of a movement
 * method. On a down or up touch the listener turns the touch point into a character offset and
 * looks for ClickableSpans there; on up it calls the first one's onClick. It returns true when a
 * span is hit, consuming the touch, and false otherwise so the TextView handles the touch
 * normally. All instances share one listener that keeps no state.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 含ClickableSpan的TextView，通过 ClickableSpan的 onClick去跳转。
 */
public class ClickTextView extends AppCompatTextView {

    public ClickTextView(Context context) {
        this(context, null);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(LocalLinkMovementMethod.getInstance()); // 让ClickableSpan 的onClick生效
    }

    private static class LocalLinkMovementMethod implements View.OnTouchListener {

        static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView widget = (TextView) v;
            Object text = widget.getText();
            Spannable sBuffer = Spannable.Factory.getInstance().newSpannable((CharSequence) text);
            int action = event.getAction();
            // Moves and cancels are not consumed, so scrolling and other gestures carry on
            // normally.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return false;
            }

            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to text layout coordinates by removing padding and adding
            // the scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = sBuffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // The down event is consumed too, so the view stays the touch target until its up
                // event arrives.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                return true;  // 命中链接时拦截事件
            }
            return false;
        }
    }
}
