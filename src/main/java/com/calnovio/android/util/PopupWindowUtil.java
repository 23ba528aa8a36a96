/*
 * Computes screen coordinates for a popup anchored to a view and swaps the content's background to
 * match. The popup opens below the anchor when there is room and above it otherwise. Horizontally
 * it is right-aligned to the screen edge in both cases.
 */
package com.calnovio.android.util;

import android.view.View;
import android.widget.LinearLayout;

import com.cjt2325.cameralibrary.util.ScreenUtils;
import com.calnovio.android.R;

public class PopupWindowUtil {

    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtils.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtils.getScreenWidth(anchorView.getContext());
        // Measuring with UNSPECIFIED specs gives the popup's natural size before it is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // The content view must contain ll_vote_remove; otherwise the next call throws
        // NullPointerException.
        LinearLayout llVoteRemove = (LinearLayout) contentView.findViewById(R.id.ll_vote_remove);
        llVoteRemove.setBackgroundResource(isNeedShowUp ? R.drawable.bg_vote_remove2 : R.drawable.bg_vote_remove);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }
}
