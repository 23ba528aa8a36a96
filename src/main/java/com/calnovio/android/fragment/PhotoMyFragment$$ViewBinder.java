/*
 * Binds the my_photo_grid view to PhotoMyFragment's mMyPhotoGrid field when ButterKnife binds the
 * fragment, and clears the field on unbind.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class PhotoMyFragment$$ViewBinder<T extends com.calnovio.android.fragment.PhotoMyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails, quoting the given field description, if the layout lacks this
        // id.
        view = finder.findRequiredView(source, R.id.my_photo_grid, "field 'mMyPhotoGrid'");
        target.mMyPhotoGrid = (MyGridView) finder.castView(view, R.id.my_photo_grid, "field 'mMyPhotoGrid'");
    }

    @Override
    public void unbind(T target) {
        target.mMyPhotoGrid = null;
    }
}
