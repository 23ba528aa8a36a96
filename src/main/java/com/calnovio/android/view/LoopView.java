/*
 * Draws a vertical wheel of strings that the user drags, keeping the position as initPosition plus
 * a pixel offset (totalScrollY) instead of moving the selection frame by frame. onTouchEvent adds
 * each drag delta to totalScrollY, clampScroll bounds it when looping is off, and onDraw turns
 * totalScrollY into a centre index plus a sub-row offset. On release snapToNearest rounds to a
 * whole row, animates there, stores selectedItem and calls the listener. setItems and
 * setInitPosition both reset totalScrollY to zero, so either returns the wheel to initPosition.
 */
package com.calnovio.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向排列的文字，中间一行为选中项，上下拖动选择，松手后对齐到最近的一项并回调
 * OnItemSelectedListener。默认首尾循环，setNotLoop 后不循环。
 */
public class LoopView extends View {

    /**
     * Rows the measured height is sized for; onDraw paints one extra row past each edge (half = 7
     * / 2 + 1 = 4, so nine rows), so rows sliding in from the edges are already drawn.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Row height as a multiple of the text size: 16sp text gives a 32sp row.
     */
    private static final float LINE_SPACING = 2.0f;

    private List<String> items = new ArrayList<>();
    private boolean isLoop = true;
    private int initPosition = 0;
    /**
     * Last index set by setInitPosition or reported by snapToNearest; dragging alone does not
     * change it.
     */
    private int selectedItem = 0;
    private float textSize;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnItemSelectedListener listener;

    /**
     * 相对 initPosition 的滚动距离（px），向上滚为正
     */
    private float totalScrollY = 0;
    /**
     * Raw (screen) Y of the previous touch event, so the drag delta does not depend on where the
     * view itself sits.
     */
    private float lastY;
    /**
     * Release animation; ACTION_DOWN cancels it so it does not keep writing totalScrollY while the
     * user drags again.
     */
    private ValueAnimator snapAnimator;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default text size is 16sp converted to pixels with the current display metrics.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paintCenter.setColor(Color.parseColor("#313131"));
        paintOuter.setColor(Color.parseColor("#AFAFAF"));
        paintLine.setColor(Color.parseColor("#C5C5C5"));
        applyTextSize();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // Null becomes an empty list. The given list is stored by reference, not copied.
        this.items = items == null ? new ArrayList<String>() : items;
        // Back to initPosition; requestLayout is needed because the measured width depends on the
        // widest item.
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setInitPosition(int initPosition) {
        // Negative positions become 0.
        this.initPosition = initPosition < 0 ? 0 : initPosition;
        this.selectedItem = this.initPosition;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * 文字大小，单位 sp
     */
    public void setTextSize(float size) {
        // Zero or negative sizes are ignored and the current size is kept.
        if (size > 0) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            applyTextSize();
            requestLayout();
            invalidate();
        }
    }

    /**
     * 当前选中项的位置
     */
    public int getSelectedItem() {
        return selectedItem;
    }

    private void applyTextSize() {
        paintCenter.setTextSize(textSize);
        paintOuter.setTextSize(textSize);
    }

    private float getItemHeight() {
        return textSize * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, (int) paintCenter.measureText(item));
        }
        // Width is the widest item plus four text sizes of room plus padding. Example: widest
        // 100px, textSize 48px gives 292px plus padding.
        int desiredWidth = maxTextWidth + (int) (textSize * 4) + getPaddingLeft() + getPaddingRight();
        // Height fits VISIBLE_ITEMS rows. Example: textSize 48px gives 96px rows and 672px plus
        // padding; resolveSize lets an exact or AT_MOST parent spec override it.
        int desiredHeight = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = items.size();
        if (size == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        // floor, not a cast, so negative scrolls work. Example: totalScrollY -150, row 100 gives
        // change -2, offset 50, and centre initPosition - 2; row initPosition - 1 is then drawn
        // 50px below the middle.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int center = initPosition + change;

        // The two divider lines bracket the centre row.
        float lineTop = centerY - itemHeight / 2;
        float lineBottom = centerY + itemHeight / 2;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, paintLine);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, paintLine);

        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = center + i;
            if (isLoop) {
                // The double modulo keeps negative indices in range. Example: index -1 with 5
                // items gives (-1 + 5) % 5 = 4.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            String text = items.get(index);
            float itemCenterY = centerY + i * itemHeight - offset;
            // The row whose centre lies within half a row of the middle uses the dark paint; every
            // other row uses the grey one.
            Paint paint = Math.abs(itemCenterY - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative and descent positive, so this baseline centres the glyphs
            // vertically on itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel does not take the gesture and View's default handling applies.
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                lastY = event.getRawY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, matching totalScrollY's rule that
                // scrolling up is positive.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            // Any action other than down or move, including up and cancel, ends in a snap.
            default:
                snapToNearest();
                break;
        }
        return true;
    }

    private void clampScroll() {
        if (isLoop) {
            return;
        }
        float itemHeight = getItemHeight();
        // Without looping, min puts item 0 in the centre and max puts the last item there.
        // Example: 10 items, initPosition 3, 100px rows gives [-300, 600].
        float min = -initPosition * itemHeight;
        float max = (items.size() - 1 - initPosition) * itemHeight;
        totalScrollY = Math.max(min, Math.min(max, totalScrollY));
    }

    private void snapToNearest() {
        float itemHeight = getItemHeight();
        // Nearest whole row. Math.round rounds halves upward, so -1.5 rows becomes -1.
        final int steps = Math.round(totalScrollY / itemHeight);
        float target = steps * itemHeight;
        snapAnimator = ValueAnimator.ofFloat(totalScrollY, target);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(animation -> {
            totalScrollY = (float) animation.getAnimatedValue();
            invalidate();
        });
        snapAnimator.start();
        // The index below comes from steps, not from the animated value, so the listener is called
        // at release rather than when the animation ends.
        totalScrollY = target;
        int size = items.size();
        int index = initPosition + steps;
        // Looping wraps the index into range; otherwise it is clamped to [0, size - 1].
        index = isLoop ? ((index % size) + size) % size : Math.max(0, Math.min(size - 1, index));
        selectedItem = index;
        if (listener != null) {
            // Called on every release, even when the index did not change.
            listener.onItemSelected(index);
        }
    }
}
