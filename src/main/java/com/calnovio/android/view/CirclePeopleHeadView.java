/*
 * Lays out the circular avatars of a user list in rows, fitting as many 28 dp avatars into each
 * row as the static MAX_WIDTH allows. MAX_WIDTH is shared by every instance and is set by the
 * first onMeasure that sees a nonzero width. Until then setHeadViewList keeps the list but builds
 * nothing, and that first measure replays it before the normal measure runs. Each call clears and
 * rebuilds all rows.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;

import java.util.List;

public class CirclePeopleHeadView extends LinearLayout {
	private static final int DIMEN_VIEW_SIZE = 28;
	/**
	 * Column pitch in dp: the avatar plus its 5dp margin. Column count is derived from this.
	 */
	private static final int DIMEN_ROW_SIZE = DIMEN_VIEW_SIZE + 5;

	private List<UserInfo> mPraiseList;

	public CirclePeopleHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public CirclePeopleHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();

	}

	public CirclePeopleHeadView(Context context) {
		super(context);
		initView();

	}

	private void initView() {
		setOrientation(VERTICAL);
	}

	public void setHeadViewList(List<UserInfo> list) {
		// The latest list is stored, so the replay from onMeasure uses the most recent one.
		mPraiseList = list;
		addView(new View(getContext())); // 先添加再清空子视图，触发重新布局

		this.removeAllViews();
		if (list == null || list.size() == 0)
			return;
		// With no width yet, the stored list is built later by onMeasure.
		if (MAX_WIDTH == 0)
			return;
		int maxWidth = MAX_WIDTH;
		// With MAX_WIDTH 660 and a 33 dp pitch that dip2px turns into 66 px, each row holds 10
		// avatars.
		int columnCount = maxWidth / AndroidUtils.dip2px(getContext(), DIMEN_ROW_SIZE);

		LinearLayout rowLayout;
		// Rounds up: 23 avatars in rows of 10 give 3 rows, the last holding 3.
		int rowCount = list.size() % columnCount != 0 ? list.size() / columnCount + 1 : list.size() / columnCount;
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			rowLayout = addHorizontalLayout();
			for (int colIndex = 0; colIndex < columnCount; colIndex++) {
				// The first row indexes by colIndex directly, which equals rowIndex * columnCount
				// + colIndex when rowIndex is 0.
				if (rowIndex == 0) {
					if (colIndex < list.size())
						rowLayout.addView(addHeadView(list.get(colIndex).getAvatar(),
								AndroidUtils.dip2px(getContext(), DIMEN_VIEW_SIZE)));
				} else {
					int dataIndex = rowIndex * columnCount + colIndex;
					if (dataIndex < list.size())
						rowLayout.addView(addHeadView(list.get(dataIndex).getAvatar(),
								AndroidUtils.dip2px(getContext(), DIMEN_VIEW_SIZE)));
				}
			}
			addView(rowLayout);
		}
	}

	private LinearLayout addHorizontalLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(HORIZONTAL);
		LayoutParams para = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(para);
		return layout;
	}

	private ImageView addHeadView(String url, int size) {
		NetworkImageView view = new NetworkImageView(getContext());
		view.setOval(true);
		// The avatar URL is requested at 45 by 45, whatever the displayed size.
		view.setImageWithUrl(PictureUtil.getAvatarUrl(getContext(), url, 45, 45));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LayoutParams para = new LayoutParams(size, size);
		// These 5 dp top and left margins are the extra 5 dp counted in DIMEN_ROW_SIZE.
		para.setMargins(AndroidUtils.dip2px(getContext(), 5), AndroidUtils.dip2px(getContext(), 5), 0, 0);
		view.setLayoutParams(para);
		return view;
	}

	/**
	 * Static, so one measured width serves all instances; once set, it is not reset anywhere in
	 * this class.
	 */
	public static int MAX_WIDTH = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The rebuild runs before super.onMeasure, so the new rows are measured in this same pass.
		if (MAX_WIDTH == 0) { 
			int w = measureWidth(widthMeasureSpec);
			if (w > 0) {
				MAX_WIDTH = w;
				if(mPraiseList!=null&&mPraiseList.size()>0){	
					 setHeadViewList(mPraiseList);
				}
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		// EXACTLY and AT_MOST give the spec size; UNSPECIFIED gives 0.
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		}
		return result;
	}
}
