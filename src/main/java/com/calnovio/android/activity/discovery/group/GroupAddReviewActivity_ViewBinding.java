/*
 * Binds GroupAddReviewActivity's message text and wires the btn_group_add button to its doClick,
 * keeping the button so that unbind can detach the listener. unbind nulls the target and its field
 * and may run only once; a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupAddReviewActivity_ViewBinding implements Unbinder {
    private GroupAddReviewActivity target;

    private View view2131296477;

    public GroupAddReviewActivity_ViewBinding(GroupAddReviewActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public GroupAddReviewActivity_ViewBinding(final GroupAddReviewActivity target, View source) {
        this.target = target;

        View view;
        // Fails if txt_add_review is missing or is not a TextView.
        target.mTxtAddReview = Utils.findRequiredViewAsType(source, R.id.txt_add_review, "field 'mTxtAddReview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_group_add, "method 'doClick'");
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupAddReviewActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtAddReview = null;

        view2131296477.setOnClickListener(null);
        view2131296477 = null;
    }
}
