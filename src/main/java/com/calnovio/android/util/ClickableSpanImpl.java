/*
 * Base for clickable text spans that draw in the accent color with no underline; subclasses supply
 * only onClick.
 */
package com.calnovio.android.util;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.R;

public abstract class ClickableSpanImpl extends ClickableSpan {

	/**
	 * 重写updateDrawState方法，去掉下划线，并设置字体颜色
	 */
	@Override
	public void updateDrawState(TextPaint ds) {
		// The application instance supplies the color, so no Context has to be passed in.
		ds.setColor(ContextCompat.getColor(HaiguiApplication.getInstance(), R.color.colorAccent));
		ds.setUnderlineText(false);
	}

}
