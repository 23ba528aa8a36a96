/*
 * Shows at most three image URLs in a single row of network images, each cell a third of the
 * measured width, and reports taps with the tapped image's list position. setList stores the list
 * and default drawable and, once the width is known, derives the cell size and shared LayoutParams
 * before initView rebuilds the children. Until then a placeholder child is shown. The first
 * onMeasure with a positive width records it and calls setList again, so the children exist before
 * super.onMeasure measures them. Each image carries its position as a tag, and the shared click
 * listener passes that position on.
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

import java.util.List;

/**
 * 
 * 根据一组图片中图片的个数来动态的向中添加图片
 */
public class ImageFormViewNew extends LinearLayout {

    private List<String>          imagesList;
    private int                   mParentViewWidth      = 0;
    private int                   mImageWidth           = 0;
    private int                   mImageHeight          = 0;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private int                   pxImagePadding        = DensityUtil.dip2px(getContext(), 5);
    private LayoutParams          moreParaColumnFirst;
    private LayoutParams          morePara;
    private LayoutParams          rowPara;
    private int                   MAX_PER_ROW_COUNT     = 3;
    /**
     * May be null, in which case taps are ignored. It is read at click time, so it can be set
     * before or after setList.
     */
    private OnItemClickListener   mOnItemClickListener;
    private int                   defaultDrawableResId;

    public interface OnItemClickListener {
        public void onItemClick(View v, int position);
    }

    public ImageFormViewNew(Context context) {
        super(context);
    }

    public ImageFormViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public void setList(List<String> list, int defaultDrawableResId) throws IllegalArgumentException {
        // Null or empty input returns early and leaves the previous list and children in place.
        if (list == null || list.size() == 0) {
            return;
        }
        this.defaultDrawableResId = defaultDrawableResId;
        this.imagesList = list;
        if (mParentViewWidth > 0) {
            // Example: a width of 1080 px and 15 px padding give (1080 - 30) / 3 = 350 px wide and
            // 350 / 1.22 = 286.88 px, truncated to 286 px high.
            mImageWidth = (mParentViewWidth - pxImagePadding * 2) / 3;
            mImageHeight = Float.valueOf(((float) mImageWidth) / 1.22f).intValue();
            initImageLayoutParams();
        }
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is latched once, so later measure passes with other widths do not resize the
        // cells.
        if (mParentViewWidth == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                mParentViewWidth = width;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList, defaultDrawableResId);
                }

            }

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Determine the width of the view based on its measure spec
     * @param measureSpec the measureSpec value
     * @return int
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Take the largest size the measure spec allows
            result = specSize;
        } else {
            // need to calculate the size ourself
            result = 0;
        }

        return result;
    }

    private void initImageLayoutParams() {
        moreParaColumnFirst = new LayoutParams(mImageWidth, mImageHeight);
        morePara = new LayoutParams(mImageWidth, mImageHeight);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        removeAllViews();
        // The placeholder child stays until onMeasure learns the width and rebuilds.
        if (mParentViewWidth == 0) {
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        // 最多显示3张图片
        final int maxSize = imagesList.size() > 3 ? 3 : imagesList.size();
        if (maxSize == 4) {
            MAX_PER_ROW_COUNT = 2;
        } else {
            MAX_PER_ROW_COUNT = 3;
        }

        // 获取到行数
        int rows = maxSize / MAX_PER_ROW_COUNT + (maxSize % MAX_PER_ROW_COUNT > 0 ? 1 : 0);
        // 动态的添加条目中的条目
        for (int i = 0; i < rows; i++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setLayoutParams(rowPara);
            // 如果不是第一行
            if (i != 0) {
                rowLayout.setPadding(0, pxImagePadding, 0, 0);
            }
            // 给当前行添加图片
            int columnCount = MAX_PER_ROW_COUNT;
            // 如果是最后一行
            if (maxSize % MAX_PER_ROW_COUNT != 0) {
                // With the cap of three there is a single row. One or two images leave that many
                // columns, and three images fill the row.
                columnCount = maxSize % MAX_PER_ROW_COUNT;
            }
            if (i != rows - 1) {
                columnCount = MAX_PER_ROW_COUNT;
            }

            addView(rowLayout);
            for (int j = 0; j < columnCount; j++) {
                int index = i * MAX_PER_ROW_COUNT + j;
                rowLayout.addView(createImageView(index));
            }
        }
    }

    private ImageView createImageView(final int i) {
        String url = imagesList.get(i);
        NetworkBaseImageView imageView = new NetworkBaseImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Cells at the start of a row take the params without a left margin, so padding falls only
        // between images. Both params objects are shared by all cells.
        imageView.setLayoutParams(i % MAX_PER_ROW_COUNT == 0 ? moreParaColumnFirst : morePara);
        imageView.setTag(R.id.adapter_position_tag_key, i);
        imageView.setId(url.hashCode());
        imageView.setImageWithUrl(PictureUtil.getAvatarUrl(getContext(), url, mImageWidth, mImageHeight, false), defaultDrawableResId);
        // All images share one listener instance, which tells them apart by their tag.
        imageView.setOnClickListener(mImageViewOnClickListener);
        return imageView;
    }

    private OnClickListener mImageViewOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The position comes from the tag set in createImageView and is an index into the
                // stored list.
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag(R.id.adapter_position_tag_key));
            }
        }
    };

}
