/*
 * Assigns the rich-text screen's editor, image panel and keyboard toggle icon from the layout into
 * its fields. These are looked up by id and must each be of the stated type. unbind clears all
 * three fields again and can be called only once per binding.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.ImageTextEditor;

public class ImageTextActivity_ViewBinding implements Unbinder {
    private ImageTextActivity target;

    public ImageTextActivity_ViewBinding(ImageTextActivity target) {
        // Searches from the window's decor view, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ImageTextActivity_ViewBinding(ImageTextActivity target, View source) {
        this.target = target;

        target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", ImageTextEditor.class);
        target.mPostImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'mPostImg'", RelativeLayout.class);
        target.imageTextDown = Utils.findRequiredViewAsType(source, R.id.image_text_down, "field 'imageTextDown'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageTextActivity target = this.target;
        // A null target means unbind already ran, so the call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNewContent = null;
        target.mPostImg = null;
        target.imageTextDown = null;
    }
}
