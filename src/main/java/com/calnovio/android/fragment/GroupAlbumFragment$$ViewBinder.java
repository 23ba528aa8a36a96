/*
 * Copies the grid view with id my_photo_grid from the inflated layout into the fragment's
 * mMyPhotoGrid field on bind, and sets that field back to null on unbind.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class GroupAlbumFragment$$ViewBinder<T extends GroupAlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_photo_grid, "field 'mMyPhotoGrid'");
    target.mMyPhotoGrid = finder.castView(view, R.id.my_photo_grid, "field 'mMyPhotoGrid'");
  }

  @Override public void unbind(T target) {
    target.mMyPhotoGrid = null;
  }
}
