package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

/**
 * Lays out icon images in rows of 32dp slots and shows at most five icons.
 */
public class HonorImageView extends LinearLayout {

    private List<String>      mPraiseList;
    /**
     * Shared by every instance and set once, by the first onMeasure with a positive width.
     * After that, lists are drawn as soon as they are set.
     */
    public static int         MAX_WIDTH       = 0;
    private static final int  DIMEN_VIEW_SIZE = 28;
    private static final int  DIMEN_ROW_SIZE  = 32;

    public HonorImageView(Context context) {
        super(context);
        initView();
    }

    public HonorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public HonorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The latest list is kept for redrawing from onMeasure. Null or empty input, or an unknown
     * width, leaves the view empty.
     */
    public void setHeadViewList(List<String> list) {
        mPraiseList = list;
        addView(new View(getContext()));
        removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        if (MAX_WIDTH == 0) {
            return;
        }
        // e.g. if 32dp converts to 96 px, a 1080 px width gives 11 slots per row.
        int iMaxPerRowCount = MAX_WIDTH / AndroidUtils.dip2px(getContext(), DIMEN_ROW_SIZE);

        // Rows are counted from the whole list, not from the five shown. With 12 entries at 4 per
        // row, three row layouts are added, but icons go only to positions 0 to 4 (four in the
        // first row, one in the second).
        int row = list.size() % iMaxPerRowCount == 0 ? list.size() / iMaxPerRowCount : list.size() / iMaxPerRowCount + 1;
        for (int i = 0; i < row; i++) {
            LinearLayout linearLayout = addHorizontalLayout();
            for (int j = 0; j < iMaxPerRowCount; j++) {
                int position = 0;
                if (i == 0) {
                    position = j;
                } else {
                    position = i * iMaxPerRowCount + j;
                }
                if (position < (list.size() < 5 ? list.size() : 5)) { // 限制最多显示5个认证图标
                    String imageUrl = list.get(position);
                    linearLayout.addView(addHeadView(imageUrl, AndroidUtils.dip2px(getContext(), DIMEN_VIEW_SIZE)));
                }

            }
            addView(linearLayout);
        }

    }

    private LinearLayout addHorizontalLayout() {
        LinearLayout horizontalLayout = new LinearLayout(getContext());
        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
        horizontalLayout.setLayoutParams(
                new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return horizontalLayout;
    }


    private ImageView addHeadView(String imageUrl, int iSize) {
        NetworkImageView imageView = new NetworkImageView(getContext());
        imageView.setImageWithUrl(PictureUtil.getAvatarUrl(imageUrl));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(iSize, iSize);
        // The top margin is also what spaces the rows apart vertically.
        layparam.setMargins(AndroidUtils.dip2px(getContext(), 10), AndroidUtils.dip2px(getContext(), 10), 0, 0);
        imageView.setLayoutParams(layparam);
        return imageView;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs only until a width is stored, and rebuilds the icons before super.onMeasure so they
        // are measured in this pass.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (mPraiseList != null && mPraiseList.size() > 0) {
                    setHeadViewList(mPraiseList);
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
}
