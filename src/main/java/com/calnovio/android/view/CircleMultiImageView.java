/*
 * Shows a list of image URLs either as one proportionally sized image or as a grid of square
 * thumbnails. setList only clears the child views and copies the URLs. The child views are built
 * later in onMeasure, once, when there are no children and the measured width is known. That width
 * sets the single-image width (two thirds) and the grid cell side (a third of the width less two
 * gaps). Each image view carries its list index as a tag, and the shared click listener passes
 * that index to the OnItemClickListener.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solririx.common.library.util.DensityUtil;
import com.solririx.common.library.view.NetworkBaseImageView;
import com.calnovio.android.R;
import com.calnovio.android.util.PictureUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子图片：1张的时候按比率显示，多张的时候按宫格排列
 */
public class CircleMultiImageView extends LinearLayout {

    private final String TAG = this.getClass().getSimpleName();
    private List<String> mImageList;
    private int mViewWidth = 0;
    private int pxMoreWandH = 0;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already
     * available here.
     */
    private int pxImagePadding = DensityUtil.dip2px(getContext(), 5);
    private LayoutParams mSingleImageLayoutParams, rowPara, morePara,
            moreParaColumnFirst;
    /**
     * Reassigned in addMultiImageView and read again in createMultiImageView, so it must be set
     * before any grid cell is created.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示最大数
    private OnItemClickListener mOnItemClickListener;
    private View.OnClickListener mImageViewOnClickListener = new View
            .OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag read here is the Integer index set in createSingleImageView or
            // createMultiImageView.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, (int) v.getTag(R.id.adapter_position_tag_key));
        }
    };

    private int mDefaultDrawableResId;
    private boolean mNeedClick;

    public interface OnItemClickListener {

        void onItemClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public CircleMultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public CircleMultiImageView(Context context) {
        super(context);
        initData();
    }

    private void initData() {
        setOrientation(VERTICAL); // 单图时需要
        mImageList = new ArrayList<String>();
    }

    /**
     * removeAllViews also requests a new layout, so the next onMeasure finds no children and
     * rebuilds from the new list. A null list leaves the view empty, and needClick false leaves
     * the images unclickable.
     */
    public void setList(List<String> list, int defaultDrawableResId, boolean needClick) {

        this.removeAllViews();
        this.mImageList.clear();
        this.mDefaultDrawableResId = defaultDrawableResId;
        this.mNeedClick = needClick;
        if (list != null)
            this.mImageList.addAll(list);
    }

    public void setList(List<String> list, int defaultDrawableResId) {
        setList(list, defaultDrawableResId, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 必须，不然后续无法获得宽度
        // Views are built only while there are no children; after that, width changes alone do not
        // rebuild, and only a new setList does.
        if (getChildCount() == 0) {
            if (mImageList.isEmpty())
                return;
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                // Three cells share the width with two gaps: a width of 330 with a 10 px gap gives
                // cells of (330 - 20) / 3 = 103.
                pxMoreWandH = (mViewWidth - pxImagePadding * 2) / 3;
                initView();
            }
        }
    }

    private void addSingleImageView() {
        if (mSingleImageLayoutParams == null) {
            createSingleLayoutParams();
        }
        addView(createSingleImageView()); // 单图直接添加
    }

    private void createSingleLayoutParams() {
        // The product is divided in integer arithmetic before the Double wrap, so a width of 330
        // gives 220.
        int width = new Double(mViewWidth * 2 / 3).intValue();
        mSingleImageLayoutParams = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
    }

    private void createMultiLayoutParams() {
        moreParaColumnFirst = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void addMultiImageView() {
        // The grid params are built once and then reused, so they keep the cell size from the
        // first build.
        if (morePara == null || rowPara == null || moreParaColumnFirst == null) {
            createMultiLayoutParams();
        }

        int imageCount = mImageList.size();
        // Four images use a 2 by 2 grid; every other count uses up to three per row.
        if (imageCount == 4)
            MAX_PER_ROW_COUNT = 2;
        else
            MAX_PER_ROW_COUNT = 3;
        // Rounds the row count up: 7 images at 3 per row give 2 + 1 = 3 rows, and 6 images give 2.
        int allCount = (imageCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0) + imageCount /
                MAX_PER_ROW_COUNT; // 根据每行最多个数计算行数
        for (int i = 0; i < allCount; i++) { // 每次添加一行
            LinearLayout rowLayout = new LinearLayout(getContext()); // 容纳一行的LinearLayout
            int columnCount;
            if (i != allCount - 1) { // 不是最后一行
                columnCount = MAX_PER_ROW_COUNT;
            } else { // 是最后一行
                // The last row holds the remainder, or a full row when the count divides evenly; 7
                // images leave 1 in the last row.
                columnCount = imageCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT
                        : imageCount % MAX_PER_ROW_COUNT;
            }
            // Row i starts at list index i times the row size, so the third row of a 3-wide grid
            // starts at index 6.
            rowLayout = (LinearLayout) createRowLayout(rowLayout, i != 0, columnCount, i * MAX_PER_ROW_COUNT);

            addView(rowLayout);
        }
    }

    private View createRowLayout(LinearLayout layout, boolean isNotFirstRow, int columnCount,
                                 int rowOffset) {
        layout.setOrientation(HORIZONTAL);
        layout.setLayoutParams(rowPara);
        // Rows after the first get a top gap equal to the horizontal gap between cells.
        if (isNotFirstRow) {
            layout.setPadding(0, pxImagePadding, 0, 0);
        }
        for (int i = 0; i < columnCount; i++) {
            ImageView imageView = createMultiImageView(i + rowOffset);
            layout.addView(imageView);
        }
        return layout;
    }

    private void initView() {
        // Empty lists return earlier in onMeasure, so the else branch handles two or more images.
        if (mImageList.size() == 1) {
            addSingleImageView();
        } else {
            addMultiImageView();
        }

    }

    /**
     * The width is two thirds of the view width. With adjustViewBounds the height follows the
     * image aspect, up to the width, and FIT_START aligns the image to the top-left.
     */
    private ImageView createSingleImageView() {
        final String url = mImageList.get(0);
        NetworkBaseImageView imageView = new NetworkBaseImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setMaxHeight(mSingleImageLayoutParams.width); // 最大高度与宽度一致
        imageView.setLayoutParams(mSingleImageLayoutParams);
        imageView.setTag(R.id.adapter_position_tag_key, 0);
        // The id comes from the URL hash, so identical URLs give identical ids.
        imageView.setId(url.hashCode());
        imageView.setClickable(mNeedClick);
        if (mNeedClick)
            imageView.setOnClickListener(mImageViewOnClickListener);

        imageView.setImageWithUrl(url, mDefaultDrawableResId);

        return imageView;
    }


    private ImageView createMultiImageView(int index) {
        String url = mImageList.get(index);
        // Only URLs containing this path are rewritten to a thumbnail of the cell size; others
        // load as given, and the id below uses the rewritten URL.
        if (url.contains("/static/upload/")) {
            url = PictureUtil.buildThumbnail(getContext(), url, pxMoreWandH, pxMoreWandH, false);
        }
        NetworkBaseImageView imageView = new NetworkBaseImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The first cell of each row has no left margin and the rest get one gap, so three 103 px
        // cells plus two 10 px gaps take 329 of 330 px.
        imageView.setLayoutParams(index % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);

        imageView.setTag(R.id.adapter_position_tag_key, index);

        imageView.setId(url.hashCode());

        imageView.setClickable(mNeedClick);
        if (mNeedClick)
            imageView.setOnClickListener(mImageViewOnClickListener);

        imageView.setImageWithUrl(url, mDefaultDrawableResId);

        return imageView;
    }
}
