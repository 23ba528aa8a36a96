/*
 * Looks up the view with id et_new_content in the source view, casts it to RichTextLinearLayout
 * and assigns it to the fragment's mRiceTextView, and unbind sets that field back to null. unbind
 * can succeed once per binding, because the first call clears target and any later call throws
 * IllegalStateException.
 */
package com.calnovio.android.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;

public class SchoolDetailIntroduceFragment_ViewBinding implements Unbinder {
    private SchoolDetailIntroduceFragment target;

    public SchoolDetailIntroduceFragment_ViewBinding(SchoolDetailIntroduceFragment target, View source) {
        this.target = target;

        target.mRiceTextView = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
    }

    @Override
    public void unbind() {
        SchoolDetailIntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRiceTextView = null;
    }
}
