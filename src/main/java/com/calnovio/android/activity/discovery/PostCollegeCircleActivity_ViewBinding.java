/*
 * Binds six views of PostCollegeCircleActivity's layout to its fields, with no click handlers, and
 * clears them again in unbind. Binding must follow the layout being set; each lookup throws
 * IllegalStateException if an id is missing or its view has another type. unbind works only once:
 * it nulls target first and throws on a second call.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.GroupImageTextEditor;

@SuppressWarnings("all")
public class PostCollegeCircleActivity_ViewBinding implements Unbinder {
    private PostCollegeCircleActivity target;

    /**
     * Searches the whole window by starting from the decor view.
     */
    public PostCollegeCircleActivity_ViewBinding(PostCollegeCircleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PostCollegeCircleActivity_ViewBinding(PostCollegeCircleActivity target, View source) {
        this.target = target;

        target.etNewTitle = Utils.findRequiredViewAsType(source, R.id.et_new_title, "field 'etNewTitle'", EditText.class);
        target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", GroupImageTextEditor.class);
        target.imageTextDown = Utils.findRequiredViewAsType(source, R.id.image_text_down, "field 'imageTextDown'", ImageView.class);
        target.imageTextPhone = Utils.findRequiredViewAsType(source, R.id.image_text_phone, "field 'imageTextPhone'", ImageView.class);
        target.imageLlDown = Utils.findRequiredViewAsType(source, R.id.image_ll_down, "field 'imageLlDown'", LinearLayout.class);
        target.imageLlPhone = Utils.findRequiredViewAsType(source, R.id.image_ll_phone, "field 'imageLlPhone'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PostCollegeCircleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity holds no views of the old layout after unbind.
        target.etNewTitle = null;
        target.etNewContent = null;
        target.imageTextDown = null;
        target.imageTextPhone = null;
        target.imageLlDown = null;
        target.imageLlPhone = null;
    }
}
