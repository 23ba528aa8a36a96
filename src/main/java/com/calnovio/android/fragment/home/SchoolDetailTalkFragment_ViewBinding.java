/*
 * Finds the view with id recyclerview in the source view, casts it to EasyRecyclerView and stores
 * it in the fragment's recyclerview field for initEventAndData to use. unbind nulls the field
 * again and throws IllegalStateException if the binding was already cleared.
 */
package com.calnovio.android.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SchoolDetailTalkFragment_ViewBinding implements Unbinder {
    private SchoolDetailTalkFragment target;

    public SchoolDetailTalkFragment_ViewBinding(SchoolDetailTalkFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        SchoolDetailTalkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
