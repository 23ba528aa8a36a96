/*
 * Splits its height into equal slots, one per LETTERS entry, and draws each label at the bottom of
 * its slot, highlighting the entry at index choose. dispatchTouchEvent maps the touch Y to a slot.
 * When the slot changes it notifies the listener, updates choose and shows the overlay with that
 * label. Up or cancel clears choose and hides the overlay.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.util.AndroidUtils;

/**
 * 列表右侧的字母索引条："热门" 和 A-Z。按住或滑动时回调所在的字母，并在 overlay 上显示该字母，松开后隐藏。
 */
public class SideLetterBar extends View {

    private static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Index of the highlighted entry; -1 means none, so the first touch of a gesture always counts
     * as a change.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private boolean showBg = false;
    private OnLetterChangedListener onLetterChangedListener;
    private TextView overlay;

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示当前字母的浮层
     */
    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(Color.TRANSPARENT);
        }
        int height = getHeight();
        int width = getWidth();
        // Integer slot height, so leftover pixels sit below the last entry. Example: 540px / 27
        // entries = 20px.
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setTextSize(AndroidUtils.dip2px(getContext(), 11));
            paint.setColor(Color.parseColor("#909090"));
            paint.setAntiAlias(true);
            if (i == choose) {
                paint.setColor(Color.parseColor("#FBAF4B"));
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                paint.setTypeface(Typeface.DEFAULT);
            }
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // Baseline on the slot's bottom edge keeps each label inside its slot. Example: with
            // 20px slots, entry 0 has its baseline at 20 and entry 1 at 40.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears size, colour, typeface and anti-aliasing, which is why the loop sets
            // them again at the top of every pass.
            paint.reset();
        }
    }

    /**
     * Overrides dispatch and returns true for every action, so the bar keeps the whole gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Scales Y to a slot index. Example: y = 300 on a 540px bar gives 300 / 540 * 27 = 15,
        // which is "O"; out-of-range results are skipped below.
        final int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Fires only when the slot changes, so holding still or moving within one slot
                // does not repeat the callback.
                if (oldChoose != c && c >= 0 && c < LETTERS.length) {
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[c]);
                    }
                    choose = c;
                    invalidate();
                    if (overlay != null) {
                        overlay.setVisibility(VISIBLE);
                        overlay.setText(LETTERS[c]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                // Clearing choose makes the next press report its letter even if it lands on the
                // same slot.
                choose = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
