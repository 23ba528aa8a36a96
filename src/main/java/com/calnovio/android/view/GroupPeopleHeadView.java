package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovio.android.modle.UserEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

/**
 * Shows user avatars as a single row of 25dp heads; how many fit depends on the width stored in
 * MAX_WIDTH.
 */
public class GroupPeopleHeadView extends LinearLayout {

    private List<UserEntity>      mPraiseList;
    /**
     * Shared by every instance and set only once, by the first onMeasure that gets a positive
     * width. Until then setHeadViewList draws nothing.
     */
    public static int             MAX_WIDTH = 0;

    public GroupPeopleHeadView(Context context) {
        super(context);
        initView();
    }

    public GroupPeopleHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public GroupPeopleHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The latest list is remembered, and that list is the one redrawn when onMeasure first learns
     * the width. A null or empty list, or an unknown width, leaves the view empty.
     */
    public void setHeadViewList(List<UserEntity> list) {
        mPraiseList = list;
        addView(new View(getContext()));
        removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        if (MAX_WIDTH == 0) {
            return;
        }
        // Each head takes a 45dp slot. If 45dp converts to 135 px, a 1080 px width gives 8 slots.
        // Only one row is built, so entries past those slots are not shown.
        int iMaxPerRowCount = MAX_WIDTH / AndroidUtils.dip2px(getContext(), 45);
        int row = 1;
        for (int i = 0; i < row; i++) {
            LinearLayout linearLayout = addHorizontalLayout();
            for (int j = 0; j < iMaxPerRowCount; j++) {
                int position = 0;
                if (i == 0) {
                    position = j;
                } else {
                    position = i * iMaxPerRowCount + j;
                }
                // With fewer users than slots, the rest of the row stays empty.
                if (position < list.size()) {
                    UserEntity userEntity = list.get(position);
                    linearLayout.addView(addHeadView(userEntity.getAvatar(), AndroidUtils.dip2px(getContext(), 25)));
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
        imageView.setImageWithUrl(PictureUtil.getAvatarUrl(getContext(), imageUrl, 25, 25));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(iSize, iSize);
        layparam.setMargins(AndroidUtils.dip2px(getContext(), 5), 0, 0, 0);
        imageView.setLayoutParams(layparam);
        return imageView;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilding here adds the heads before super.onMeasure, so they are measured in this same
        // pass.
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
