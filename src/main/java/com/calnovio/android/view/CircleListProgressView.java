/*
 * Draws a circular progress ring, a percentage and up to two hint lines on top of the image that
 * the NetworkImageView superclass draws. onDraw lets the superclass paint first, then reuses one
 * Paint and one RectF for every stroke and text, changing color, width, style and size before each
 * draw. setProgress and setProgressNotInUiThread store the value and request a redraw. The hint,
 * maximum and line-width setters only store values, so their changes appear on the next redraw.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.calnovio.android.util.AndroidUtils;

public class CircleListProgressView extends NetworkImageView {
	private static final String TAG = "CircleProgressBar";

	private int mMaxProgress = 100;
	private int mProgress = 100;
	private int mCircleLineStrokeWidth = 14; // 圆环线宽

	private final int mTxtStrokeWidth = 6;
	private String mTxtHint1;
	private String mTxtHint2;

	private final RectF mRectF = new RectF();
	private final Paint mPaint = new Paint();

	public CircleListProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The whole overlay is skipped at 0 and at 100, which leaves only the superclass image.
		if (mProgress == 0 || mProgress == 100)
			return;
		int width = this.getWidth();
		int height = this.getHeight();

		// Ring and text use the smaller side, so in a non-square view they sit in a square
		// anchored at the top-left.
		if (width != height) {
			int min = Math.min(width, height);
			width = min;
			height = min;
		}

		mPaint.setAntiAlias(true); // 设置画笔为抗锯齿
		// Alpha is 0, so the full-circle track drawn below with this color is transparent.
		mPaint.setColor(Color.argb(0, 255, 255, 255)); // 设置画笔颜色
		canvas.drawColor( Color.TRANSPARENT); // 透明背景
		mPaint.setStrokeWidth(mCircleLineStrokeWidth); // 线宽
		mPaint.setStyle(Paint.Style.STROKE);

		// A stroke is centered on the arc, so insetting by half the stroke width keeps it inside
		// the view; with stroke 14 and a 5 dp inset that dip2px turns into 10 px, left is 7 + 10 =
		// 17.
		mRectF.left = mCircleLineStrokeWidth / 2 + AndroidUtils.dip2px(getContext(), 5); // 左上角x
		mRectF.top = mCircleLineStrokeWidth / 2 + AndroidUtils.dip2px(getContext(), 5); // 左上角y
		mRectF.right = width - mCircleLineStrokeWidth / 2 - AndroidUtils.dip2px(getContext(), 6); // 右下角x
		mRectF.bottom = height - mCircleLineStrokeWidth / 2 - AndroidUtils.dip2px(getContext(), 6); // 右下角y
		canvas.drawArc(mRectF, -90, 360, false, mPaint); // 绘制进度条背景圆圈
		mPaint.setColor(Color.rgb(229, 119, 90));
		// Drawing starts at -90 degrees (12 o'clock) and sweeps clockwise by the progress share;
		// 25 of 100 sweeps 90 degrees.
		canvas.drawArc(mRectF, -90, ((float) mProgress / mMaxProgress) * 360, false, mPaint); // 绘制进度圆弧

		mPaint.setColor(Color.rgb(211, 82, 47));
		mPaint.setStrokeWidth(mTxtStrokeWidth);
		String percent = mProgress + "%";
		// For a height of 200 the text is 50 px with its baseline at 125, which roughly centers it
		// vertically; x centers it by its measured width.
		int txtSize = height / 4;
		mPaint.setTextSize(txtSize);
		int txtWidth = (int) mPaint.measureText(percent, 0, percent.length());
		mPaint.setStyle(Paint.Style.FILL);
		canvas.drawText(percent, width / 2 - txtWidth / 2, height / 2 + txtSize / 2, mPaint); // 画出进度百分比

		// 开始写第一段文本
		if (!TextUtils.isEmpty(mTxtHint1)) {
			mPaint.setStrokeWidth(mTxtStrokeWidth);
			String textInfo = mTxtHint1;
			txtSize = height / 8;
			mPaint.setTextSize(txtSize);
			mPaint.setColor(Color.argb(255, 255, 255, 255));
			txtWidth = (int) mPaint.measureText(textInfo, 0, textInfo.length());
			mPaint.setStyle(Paint.Style.FILL);
			// Hint 1 is drawn in white at one-eighth of the height, centered on the upper quarter
			// line.
			canvas.drawText(textInfo, width / 2 - txtWidth / 2, height / 4 + txtSize / 2, mPaint);
		}

		// 开始写第二段文本
		if (!TextUtils.isEmpty(mTxtHint2)) {
			mPaint.setStrokeWidth(mTxtStrokeWidth);
			String textHint = mTxtHint2;
			txtSize = height / 8;
			// No color is set for hint 2, so it stays white when hint 1 was drawn and takes the
			// dark percentage color otherwise.
			mPaint.setTextSize((float) txtSize);
			txtWidth = (int) mPaint.measureText(textHint, 0, textHint.length());
			mPaint.setStyle(Paint.Style.FILL);
			canvas.drawText(textHint, width / 2 - txtWidth / 2, height * 3 / 4 + txtSize / 2, mPaint);
		}

	}

	public int getMaxProgress() {
		return mMaxProgress;
	}

	public void setMaxProgress(int maxProgress) {
		mMaxProgress = maxProgress;
	}

	public void setProgress(int mProgress) {
		this.mProgress = mProgress;
		invalidate();
	}

	/**
	 * postInvalidate queues the redraw on the UI thread, so this may be called from a worker
	 * thread; setProgress's invalidate must run on the UI thread.
	 */
	public void setProgressNotInUiThread(int progress) {
		this.mProgress = progress;
		postInvalidate();
	}

	public String getmTxtHint1() {
		return mTxtHint1;
	}

	public void setmTxtHint1(String mTxtHint1) {
		this.mTxtHint1 = mTxtHint1;
	}

	public String getmTxtHint2() {
		return mTxtHint2;
	}

	public void setmTxtHint2(String mTxtHint2) {
		this.mTxtHint2 = mTxtHint2;
	}

	public int getmCircleLineStrokeWidth() {
		return mCircleLineStrokeWidth;
	}

	public void setmCircleLineStrokeWidth(int mCircleLineStrokeWidth) {
		this.mCircleLineStrokeWidth = mCircleLineStrokeWidth;
	}

}
