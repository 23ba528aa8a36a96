/*
 * Draws a press-and-hold button on a canvas and drives it with a three-state machine (idle,
 * pressed, recording) and two Runnables on the main-thread handler. ACTION_DOWN enters the pressed
 * state and, unless only capture is allowed, schedules longPressRunnable after 300 ms. If the
 * finger is still down then, recording starts, recordStart is called and progressRunnable begins
 * redrawing the progress arc every 50 ms until the duration limit ends it. A release before the
 * delay is a tap that calls takePictures unless only recording is allowed. A release while
 * recording goes through endRecord, which chooses recordShort or recordEnd.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnovio.android.util.AndroidUtils;
import com.cjt2325.cameralibrary.listener.CaptureListener;

/**
 * 录音按钮：按住开始录音（recordStart），外圈显示已录时长，松手结束。
 * 录音短于 1.5 秒回调 recordShort，否则回调 recordEnd；达到最长时长时自动结束。
 * 单击在允许拍照时回调 takePictures。
 */
public class CaptureButton2 extends View {

    /**
     * 只能拍照
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    /**
     * 只能录音
     */
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    /**
     * 两者都可以
     */
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * IDLE waits for a touch; PRESS means the finger is down but recording has not begun;
     * RECORDING lasts from the long-press delay until release or the time limit.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PRESS = 1;
    private static final int STATE_RECORDING = 2;

    /**
     * Milliseconds a press must last before it becomes a recording; shorter presses end as taps.
     */
    private static final long LONG_PRESS_DELAY = 300;
    /**
     * Recordings shorter than this many milliseconds go to recordShort instead of recordEnd.
     */
    private static final long MIN_DURATION = 1500;
    /**
     * Milliseconds between elapsed-time updates and redraws while recording.
     */
    private static final long PROGRESS_INTERVAL = 50;

    private int state = STATE_IDLE;
    private int buttonState = BUTTON_STATE_BOTH;
    /**
     * Maximum recording length in milliseconds (10,000 by default); onDraw also divides by it to
     * get the arc sweep.
     */
    private int duration = 10 * 1000;
    /**
     * Taken from uptimeMillis, so time the device spends in deep sleep is not counted.
     */
    private long recordStartTime;
    private long recordedTime;
    private CaptureListener captureListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private final int defaultSize;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // A release or resetState may already have left the pressed state, and in that case no
            // recording starts.
            if (state != STATE_PRESS) {
                return;
            }
            state = STATE_RECORDING;
            recordStartTime = SystemClock.uptimeMillis();
            recordedTime = 0;
            if (captureListener != null) {
                captureListener.recordStart();
            }
            // Posted without delay so the first elapsed-time update runs on the next loop pass.
            handler.post(progressRunnable);
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_RECORDING) {
                return;
            }
            // For example, started at 10,000 and now 12,550 gives 2,550 ms recorded.
            recordedTime = SystemClock.uptimeMillis() - recordStartTime;
            invalidate();
            // Clamped so the arc is drawn exactly full and the listener gets the limit, not an
            // overshoot of up to 50 ms.
            if (recordedTime >= duration) {
                recordedTime = duration;
                endRecord();
            } else {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public CaptureButton2(Context context) {
        this(context, null);
    }

    public CaptureButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultSize = AndroidUtils.dip2px(context, 80);
    }

    public void setCaptureLisenter(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    /**
     * 按钮功能：BUTTON_STATE_ONLY_CAPTURE、BUTTON_STATE_ONLY_RECORDER、BUTTON_STATE_BOTH
     */
    public void setButtonFeatures(int state) {
        // Sets the allowed features in buttonState; the touch state is left unchanged.
        this.buttonState = state;
    }

    /**
     * 最长录制时长（毫秒）
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 回到初始状态（不回调）
     */
    public void resetState() {
        // A recording in progress keeps its state, so the next ACTION_UP still ends it through
        // endRecord, but progress updates and the automatic stop at the limit no longer run.
        handler.removeCallbacks(longPressRunnable);
        handler.removeCallbacks(progressRunnable);
        if (state != STATE_RECORDING) {
            state = STATE_IDLE;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 80 dp on each side unless the parent's spec requires another size.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 240 px side: stroke 16, outer radius 104, inner disc radius 72.8.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float strokeWidth = size / 15f;
        float outRadius = size / 2f - strokeWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawCircle(cx, cy, outRadius, paint);
        // The inner disc is white when idle and orange while pressed or recording.
        paint.setColor(state == STATE_IDLE ? Color.WHITE : Color.parseColor("#FBAF4B"));
        canvas.drawCircle(cx, cy, outRadius * 0.7f, paint);
        if (state == STATE_RECORDING) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.parseColor("#FBAF4B"));
            // The arc is stroked on the outer circle's radius, so it overlaps the grey disc's edge
            // by half the stroke.
            rectF.set(cx - outRadius, cy - outRadius, cx + outRadius, cy + outRadius);
            // Starts at 12 o'clock (-90°); 2,500 of 10,000 ms sweeps 360 * 0.25 = 90°.
            canvas.drawArc(rectF, -90, 360f * recordedTime / duration, false, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press is ignored unless the button is idle.
                if (state != STATE_IDLE) {
                    break;
                }
                state = STATE_PRESS;
                invalidate();
                // When only capture is allowed no long press is scheduled, so even a long hold
                // ends as a tap on release.
                if (buttonState != BUTTON_STATE_ONLY_CAPTURE) {
                    handler.postDelayed(longPressRunnable, LONG_PRESS_DELAY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancels a pending long press so a quick release does not start recording
                // afterwards.
                handler.removeCallbacks(longPressRunnable);
                if (state == STATE_PRESS) {
                    state = STATE_IDLE;
                    invalidate();
                    if (buttonState != BUTTON_STATE_ONLY_RECORDER && captureListener != null) {
                        captureListener.takePictures();
                    }
                } else if (state == STATE_RECORDING) {
                    // The exact elapsed time at release is used, not the value from the last 50 ms
                    // update.
                    recordedTime = SystemClock.uptimeMillis() - recordStartTime;
                    endRecord();
                }
                break;
            default:
                break;
        }
        // Consuming every event, including ACTION_DOWN, makes the view receive the following UP or
        // CANCEL.
        return true;
    }

    private void endRecord() {
        // Stops the updates; the state goes to idle before the listener runs, so a new press is
        // accepted right away.
        handler.removeCallbacks(progressRunnable);
        state = STATE_IDLE;
        invalidate();
        if (captureListener == null) {
            return;
        }
        // For example, 1,200 ms calls recordShort(1200); 1,500 ms or more calls recordEnd.
        if (recordedTime < MIN_DURATION) {
            captureListener.recordShort(recordedTime);
        } else {
            captureListener.recordEnd(recordedTime);
        }
    }
}
