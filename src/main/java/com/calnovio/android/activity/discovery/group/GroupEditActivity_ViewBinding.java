/*
 * Binds GroupEditActivity's views to its fields and sends clicks on the avatar, the description
 * label and the submit button to the activity's doClick through debouncing listeners. The
 * one-argument constructor uses the activity window's decor view as the root to search. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupEditActivity_ViewBinding implements Unbinder {
    private GroupEditActivity target;

    @UiThread
    public GroupEditActivity_ViewBinding(GroupEditActivity target) {
        // Looks up views from the whole window, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupEditActivity_ViewBinding(final GroupEditActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error that names this field when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.group_user_head, "field 'mGroupUserHead' and method 'doClick'");
        target.mGroupUserHead = Utils.castView(view, R.id.group_user_head, "field 'mGroupUserHead'", NetworkImageView.class);
        // Kept so unbind can detach the listener, which also covers the button that has no field.
        viewGroupUserHead = view;
        // The debouncing listener lets a burst of rapid taps reach doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        target.mCbPublic = Utils.findRequiredViewAsType(source, R.id.cb_public, "field 'mCbPublic'", CheckBox.class);
        target.mCbReview = Utils.findRequiredViewAsType(source, R.id.cb_review, "field 'mCbReview'", CheckBox.class);
        target.mEditKeyWords = Utils.findRequiredViewAsType(source, R.id.edit_key_words, "field 'mEditKeyWords'", EditText.class);
        target.mLlGroupEditPublic = Utils.findRequiredViewAsType(source, R.id.ll_group_edit_public, "field 'mLlGroupEditPublic'", LinearLayout.class);
        target.mLlGroupEditReview = Utils.findRequiredViewAsType(source, R.id.ll_group_edit_review, "field 'mLlGroupEditReview'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_edit_lable, "field 'mTxtEditLable' and method 'doClick'");
        target.mTxtEditLable = Utils.castView(view, R.id.txt_edit_lable, "field 'mTxtEditLable'", TextView.class);
        viewTxtEditLable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
        // The submit button is bound only for its click and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_group_add, "method 'doClick'");
        viewBtnGroupAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doClick(clicked);
            }
        });
    }

    /**
     * A second call throws because target is already null. Fields are cleared first, then
     * listeners are detached from the saved views.
     */
    @Override
    public void unbind() {
        GroupEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupUserHead = null;
        target.mCbPublic = null;
        target.mCbReview = null;
        target.mEditKeyWords = null;
        target.mLlGroupEditPublic = null;
        target.mLlGroupEditReview = null;
        target.mTxtEditLable = null;

        viewGroupUserHead.setOnClickListener(null);
        viewGroupUserHead = null;
        viewTxtEditLable.setOnClickListener(null);
        viewTxtEditLable = null;
        viewBtnGroupAdd.setOnClickListener(null);
        viewBtnGroupAdd = null;
    }

    /**
     * Views held only so unbind can remove their click listeners.
     */
    private View viewGroupUserHead;
    private View viewTxtEditLable;
    private View viewBtnGroupAdd;
}
