/*
 * Shows one row of round avatar images loaded from URLs. addHeadUrl appends the URLs to heads and
 * estimates how many 40 dp avatars with a 5 dp gap fit across the screen. It then adds one
 * horizontal row of NetworkImageViews for the first rownum URLs. The row is built only while
 * rownum is 0, which is on the first call. Later calls only append to heads.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class EventPeopleHeadView extends LinearLayout {

    private List<String> heads;

    private List<LinearLayout> layouts;

    /**
     * Number of avatars that fit in a row, computed once; 0 means the row has not been built yet.
     */
    private int rownum;

    /**
     * Estimated row count, heads.size() / rownum + 1.
     */
    private int colnum;

    public EventPeopleHeadView(Context context) {
        super(context);
    }

    public EventPeopleHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventPeopleHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EventPeopleHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void addHeadUrl(List<String> headsTmp) {
        if (heads == null) {
            heads = new ArrayList<>();
        }
        if (layouts == null) {
            layouts = new ArrayList<>();
        }
        heads.addAll(headsTmp);
        int screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // The width is turned into dp so it can be divided by the dp step used below.
        screenWidth = AndroidUtils.px2dip(getContext(), screenWidth);
        int size = AndroidUtils.dip2px(getContext(), 40.0F);
        int space = AndroidUtils.dip2px(getContext(), 5.0F);
        if (rownum == 0) {
            // Takes 40 dp off for margins, then gives each avatar 45 dp (40 size plus 5 gap); a
            // 360 dp screen gives 320 / 45 = 7 avatars.
            screenWidth -= 40;
            rownum = screenWidth / 45;
            colnum = heads.size() / rownum + 1;
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(HORIZONTAL);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            param.setMargins(0, space, 0, 0);
            // Stops at whichever is smaller, the row capacity or the number of URLs.
            for (int i = 0; i < rownum && i < heads.size(); i++) {
                NetworkImageView imageView = new NetworkImageView(getContext());
                imageView.setImageWithUrl(heads.get(i));
                imageView.setOval(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                // Each avatar gets a left margin of space, which gives the 5 dp gap counted in the
                // 45 dp step.
                layoutParams.setMargins(space, 0, 0, 0);
                layout.addView(imageView, layoutParams);
            }
            addView(layout, param);
        }
    }
}
