/*
 * Draws three copies of one sine wave, each filled as vertical lines from the wave down to the
 * bottom edge, sliding sideways at different speeds and raised by a fill level. onSizeChanged
 * builds a reference line array for the current size, and it must run before onDraw because the
 * arrays are allocated there. Each onDraw shifts the reference into three arrays, draws them,
 * advances the offsets, and moves nowProgress one step toward progress. It then posts a delayed
 * message whose handler calls postInvalidate, so drawing keeps itself running about every 20 ms.
 * setProgress only changes the target and the starting level.
 */
package com.calnovio.android.view.waveview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.solririx.common.library.util.DensityUtil;
import com.calnovio.android.R;

/**
 * 动画基于 View
 */
public class WaveView3 extends View {

    // 振幅
    private static final float STRETCH_FACTOR_A = 18;
    // 偏离Y
    private static final int OFFSET_Y = 0;
    // 第一条水波移动速度
    private static final int TRANSLATE_X_SPEED_ONE = 3;
    // 第二条水波移动速度
    private static final int TRANSLATE_X_SPEED_TWO = 2;
    // 第三条水波移动速度
    private static final int TRANSLATE_X_SPEED_THIRD = 1;

    /**
     * 波纹颜色
     **/
    private static int WAVE_PAINT_COLOR1 = 0x473770DD;

    // 波长
    private float mCycleFactorW;

    // 总宽度
    private int mTotalWidth;
    // 总高度
    private int mTotalHeight;
    // 第一条波纹的位移X
    private int mXOffsetSpeedOne;
    // 第二条波纹的位移X
    private int mXOffsetSpeedTwo;

    // 第三条波纹的位移X
    private int mXOffsetSpeedThrid;

    // 第一条波纹Y值，定义为参考波纹为了后边绘制两条游动的波纹的对齐
    private float[] mYPositions;

    // 第一条波纹的Y值
    private float[] mResetOneYPositions;

    // 第二条波纹的Y值
    private float[] mResetTwoYPositions;
    // 第三条波纹的Y值
    private float[] mResetThirdYPositions;

    /**
     * Current horizontal shift in pixels of each wave, grown by its speed every frame and wrapped
     * back to 0 at the view width.
     */
    private int mXOneOffset;
    private int mXTwoOffset;

    private int mXThirdOffset;
    // 波纹颜色
    private int mWave1Color = WAVE_PAINT_COLOR1;

    private Paint mWavePaint1;
    private Paint mWavePaint2;
    private Paint mWavePaint3;

    private DrawFilter mDrawFilter;
    /**
     * progress is the target level, nowProgress the level drawn, startProgress the level held when
     * setProgress was called, and continueTime the transition length in ms. At level 0 the wave
     * sits at the bottom; at 1 it is lifted by the height minus the amplitude.
     */
    private float progress = 1F;
    private float nowProgress = 0F;
    private float startProgress = 0F;
    private int continueTime = 0;
    /**
     * Each message only requests a redraw, and onDraw sends the next message, so the two form the
     * animation loop.
     */
    private Handler handler = new Handler(){
    	@Override
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		WaveView3.this.postInvalidate();
    	}
    };
    
    public WaveView3(Context context) {
        super(context);
        initView(null, context);
    }
    
    public WaveView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView3);
        initView(a, context);
        a.recycle();
    }

    public WaveView3(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView3, defStyle, 0);
        initView(a, context);
        a.recycle();
    }
    
    public WaveView3(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveView3, defStyle, defStyleRes);
        initView(a, context);
        a.recycle();
    }
    
    /**
     * 设置完成进度
     * progress 1~0 只从1设置到0
     * continueTime 过度动画的持续时间
     */
    public void setProgress(float progress, int continueTime){
    	// Recording the drawn level as the start lets a decrease be split evenly from there:
    	// nowProgress 1, progress 0.5, continueTime 1000 gives 50 frames of 0.01 each.
    	this.progress = progress;
    	this.startProgress = nowProgress;
    	this.continueTime = continueTime;
    	postInvalidate();
    }
    
    /**
     * 初始化View
     * @param a 样式属性，可为null
     * @param context 上下文
     */
    private void initView(TypedArray a, Context context){
    	if(a != null){
            // Reads styleable index 0 and falls back to the static default, which
            // setWavePaintColor1 may have changed.
            mWave1Color = a.getColor(0, WAVE_PAINT_COLOR1);
    	}else{
    		mWave1Color = WAVE_PAINT_COLOR1;
    	}
        initPaint(context);
    }

    /**
     * 初始化画笔
     *
     * @param context 上下文
     */
    private void initPaint(Context context) {

        // Speeds are dp per frame turned into pixels per frame.
        mXOffsetSpeedOne = DensityUtil.dip2px(context, TRANSLATE_X_SPEED_ONE);
        mXOffsetSpeedTwo = DensityUtil.dip2px(context, TRANSLATE_X_SPEED_TWO);
        mXOffsetSpeedThrid = DensityUtil.dip2px(context, TRANSLATE_X_SPEED_THIRD);

        mWavePaint1 = new Paint();
        mWavePaint1.setAntiAlias(true);

        // 设置风格为实线
        mWavePaint1.setStyle(Paint.Style.FILL);

        // 第一条波纹颜色
        mWavePaint1.setColor(mWave1Color);

        mWavePaint2 = new Paint();
        mWavePaint2.setAntiAlias(true);
        // 设置风格为实线
        mWavePaint2.setStyle(Paint.Style.FILL);

        // 第二条波纹颜色
        mWavePaint2.setColor(mWave1Color);

        mWavePaint3 = new Paint();
        mWavePaint3.setAntiAlias(true);
        // 设置风格为实线
        mWavePaint3.setStyle(Paint.Style.FILL);
        // 第三条波纹颜色
        mWavePaint3.setColor(mWave1Color);

        // 有了Paint的这个构造函数后，就不用setFilterBitmap(true);了
        mDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(mDrawFilter);
        // Must come before drawing so the arrays hold this frame's offsets and level.
        resetPositonY();
        // drawLines takes four floats per line, so each pixel column is one vertical line.
        canvas.drawLines(mResetOneYPositions, mWavePaint1);
        canvas.drawLines(mResetTwoYPositions, mWavePaint2);
        canvas.drawLines(mResetThirdYPositions, mWavePaint3);
        // 改变三条波纹的移动点
        mXOneOffset += mXOffsetSpeedOne;
        mXTwoOffset += mXOffsetSpeedTwo;
        mXThirdOffset += mXOffsetSpeedThrid;

        if (mXOneOffset >= mTotalWidth) {
            mXOneOffset = 0;
        }

        if (mXTwoOffset > mTotalWidth) {
            mXTwoOffset = 0;
        }

        if (mXThirdOffset > mTotalWidth) {
            mXThirdOffset = 0;
        }
        // The step count is continueTime/20, one step per 20 ms frame, and never below 1.
        if (progress < nowProgress) {
            // A lower target is approached by equal steps over continueTime, from the level held
            // when setProgress was called.
            nowProgress = Math.max(progress, nowProgress - (startProgress - progress)/(continueTime/20 <=0 ? 1:continueTime/20));
        } else {
        // A rise adds progress/steps per frame: progress 1 with continueTime 200 gives 10 steps of
        // 0.1 from 0.
        nowProgress = nowProgress + progress/(continueTime/20 <=0 ? 1:continueTime/20); 
        // Clamp to the target.
        nowProgress = nowProgress >= progress ? progress : nowProgress;
        }
        // Schedules the next frame 20 ms later.
        handler.sendEmptyMessageDelayed(0, 20);
    }

    /**
     * 重置位置
     */
    private void resetPositonY() {
        // Column i's reference y goes into the y slot of column (i+offset) mod width, so the wave
        // slides right. With width 100, offset 3 and i 98, the index is 405 % 400 = 5, column 1's
        // y. Every y is lifted by (height - 18) * nowProgress; x values and bottom endpoints are
        // never rewritten here.
        for(int i=0; i<mTotalWidth; i++){
        	int yPosition1 = ((mXOneOffset + i)*4+1)%((mTotalWidth)*4);
        	mResetOneYPositions[yPosition1] = (mYPositions[i*4+1] - (mTotalHeight-STRETCH_FACTOR_A)*nowProgress);
        	int yPosition2 = ((mXTwoOffset + i)*4+1)%((mTotalWidth)*4);
        	mResetTwoYPositions[yPosition2] = (mYPositions[i*4+1] - (mTotalHeight-STRETCH_FACTOR_A)*nowProgress);
        	int yPosition3 = ((mXThirdOffset + i)*4+1)%((mTotalWidth)*4);
        	mResetThirdYPositions[yPosition3] = (mYPositions[i*4+1] - (mTotalHeight-STRETCH_FACTOR_A)*nowProgress);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 记录下view的宽高
        mTotalWidth = w;
        mTotalHeight = h;
        // 用于保存原始波纹的y值
        mYPositions = new float[mTotalWidth * 4];

        // 用于保存波纹一的y值
        mResetOneYPositions = new float[mTotalWidth * 4];

        // 用于保存波纹二的y值
        mResetTwoYPositions = new float[mTotalWidth * 4];

        // 用于保存波纹三的y值
        mResetThirdYPositions = new float[mTotalWidth * 4];

        // 将周期定为view总宽度
        mCycleFactorW = (float) (2 * Math.PI / mTotalWidth);

        // The wave y stays within 18 px above or below the bottom edge.
        for (int i = 0; i < mTotalWidth; i++) {
        	// 减掉mTotalHeight这个似乎不妥,先调试一下,还不行再修改
        	mYPositions[i * 4 + 0] = i;  //x
            mYPositions[i * 4 + 1] = (float) (mTotalHeight - (STRETCH_FACTOR_A * Math.sin(mCycleFactorW * i) + OFFSET_Y)); //y
            mYPositions[i * 4 + 2] = i;
            mYPositions[i * 4 + 3] = mTotalHeight;
        }
        // 将y值全部放入临时数组中以便于及时刷新
        System.arraycopy(mYPositions, 0, mResetOneYPositions, 0, mTotalWidth * 4);
        System.arraycopy(mYPositions, 0, mResetTwoYPositions, 0, mTotalWidth * 4);
        System.arraycopy(mYPositions, 0, mResetThirdYPositions, 0, mTotalWidth * 4);

    }
    
    /**
     * The static color is shared by all instances and read only in initView, so changing it
     * affects views created afterward, not existing ones.
     */
    public static int getWavePaintColor1() {
        return WAVE_PAINT_COLOR1;
    }

    public static void setWavePaintColor1(int waveColor1) {
        WAVE_PAINT_COLOR1 = waveColor1;
    }
}
