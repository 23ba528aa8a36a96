/*
 * Binds the grid view of PhotoMyFragment from the inflated layout and clears it again on unbind.
 */
package com.calnovio.android.fragment.discovery;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PhotoMyFragment_ViewBinding implements Unbinder {
    private PhotoMyFragment target;

    @UiThread
    public PhotoMyFragment_ViewBinding(PhotoMyFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks my_photo_grid or if that view is not a MyGridView.
        target.mMyPhotoGrid = Utils.findRequiredViewAsType(source, R.id.my_photo_grid, "field 'mMyPhotoGrid'", MyGridView.class);
    }

    @Override
    public void unbind() {
        PhotoMyFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyPhotoGrid = null;
    }
}
