/*
 * Binds GroupAddDetailActivity's views from a root view. Four fields are looked up by id and cast,
 * and five views get click listeners that all forward to target.doClick, which switches on the
 * clicked view's id. Each clicked view is kept in a field so that unbind can detach its listener.
 * unbind clears the target's fields and the listeners in one pass and can run only once; a second
 * call throws IllegalStateException.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;

public class GroupAddDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    private GroupAddDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener from the same view it was set on.
     */
    private View view2131296477;
    private View view2131298389;
    private View view2131296693;
    private View view2131298391;
    private View view2131297768;

    public GroupAddDetailActivity_ViewBinding(GroupAddDetailActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GroupAddDetailActivity_ViewBinding(final GroupAddDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, and castView
        // fails if the view is not the stated type. The same view serves as both the field and a
        // click source.
        view = Utils.findRequiredView(source, R.id.txt_group_add_pic, "field 'mImgGroupAddPic' and method 'doClick'");
        target.mImgGroupAddPic = Utils.castView(view, R.id.txt_group_add_pic, "field 'mImgGroupAddPic'", ImageView.class);
        view2131298389 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the last
        // one, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_new_content, "field 'mRiceTextView' and method 'doClick'");
        target.mRiceTextView = Utils.castView(view, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_group_city, "field 'mTxtGroupCity' and method 'doClick'");
        target.mTxtGroupCity = Utils.castView(view, R.id.txt_group_city, "field 'mTxtGroupCity'", TextView.class);
        view2131298391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // mEditKeyWords is only looked up and gets no click listener.
        target.mEditKeyWords = Utils.findRequiredViewAsType(source, R.id.edit_key_words, "field 'mEditKeyWords'", EditText.class);
        // The submit button and the city row get a listener only; no field in the activity holds
        // them.
        view = Utils.findRequiredView(source, R.id.btn_group_add, "method 'doClick'");
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_choose_city, "method 'doClick'");
        view2131297768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupAddDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgGroupAddPic = null;
        target.mRiceTextView = null;
        target.mTxtGroupCity = null;
        target.mEditKeyWords = null;

        // Each listener is removed before its field is nulled, so the views keep no reference back
        // to the activity.
        view2131298389.setOnClickListener(null);
        view2131298389 = null;
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131298391.setOnClickListener(null);
        view2131298391 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131297768.setOnClickListener(null);
        view2131297768 = null;
    }
}
