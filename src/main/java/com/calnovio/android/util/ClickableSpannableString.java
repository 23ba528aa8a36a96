/*
 * Wraps text and makes every #topic# run in it clickable; a click opens the circle search screen
 * with the matched text, hash marks included.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calnovio.android.activity.search.SearchCircleActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClickableSpannableString extends SpannableString {

	public ClickableSpannableString(CharSequence source, Context context) {
		super(source);
		initTopic(source, context);
	}

	private void initTopic(CharSequence source, final Context context) {
		// 创建正则规则对象
		Pattern pattern = Pattern.compile("#[^#]+#");
		// 创建匹配对象
		Matcher matcher = pattern.matcher(source);
		// 设置字样
		while (matcher.find()) {
			// The pattern needs at least one non-hash character between two hashes, and matching
			// resumes after the closing hash, so "#a#b#" yields only "#a#".
			final String find = matcher.group();
			if (TextUtils.isEmpty(find)) {
				continue;
			}
			// 获取起始点、终点
			int start = matcher.start();
			int end = matcher.end();

			ClickableSpan clickableSpan = new ClickableSpanImpl() {

				@Override
				public void onClick(View widget) {
					// find is final so each anonymous span keeps the text of its own match.
					SearchCircleActivity.startActivity(context, find);
				}
			};
			setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

}
