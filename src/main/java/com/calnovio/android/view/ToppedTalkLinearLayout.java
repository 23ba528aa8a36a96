/*
 * Shows up to three pinned thread titles as clickable rows, each of which reports its thread id to
 * the listener passed in.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

public class ToppedTalkLinearLayout extends LinearLayout {

    public ToppedTalkLinearLayout(Context context) {
        this(context, null);
    }

    public ToppedTalkLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToppedTalkLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Appends rows without clearing old ones, so calling it twice doubles the list. The limit
     * counts list positions, not shown rows: for [null, a, b, c] the null is skipped and only a
     * and b appear. A null or empty list adds nothing.
     */
    public void setupViews(List<NewTalkModel> models, final OnToppedTalkOnClickListener listener) {
        setOrientation(VERTICAL);
        if (models != null && models.size() > 0) {
            for (int i = 0; i < models.size() && i < 3; i++) {
                final NewTalkModel finalModel = models.get(i);
                if (finalModel != null) {
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.item_topped_talk, null);
                    // Each row's handler captures its own model, so a click reports that row's
                    // thread id.
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onToppedTalkOnClick(finalModel.getThread_id());
                        }
                    });
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_topped_title);
                    tvTitle.setText(finalModel.getTitle());
                    addView(v);
                }
            }
        }
    }


    public interface OnToppedTalkOnClickListener {
        public void onToppedTalkOnClick(String threadId);
    }
}
