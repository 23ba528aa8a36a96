/*
 * Binds GroupAlbumFragment's grid from its layout and releases it. The constructor looks up
 * R.id.my_photo_grid and assigns it to mMyPhotoGrid, and the lookup fails if the view is missing
 * or of another type. unbind clears the field and throws if called twice.
 */
package com.calnovio.android.fragment.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.MyGridView;

public class GroupAlbumFragment_ViewBinding implements Unbinder {
  private GroupAlbumFragment target;

  public GroupAlbumFragment_ViewBinding(GroupAlbumFragment target, View source) {
    this.target = target;

    target.mMyPhotoGrid = Utils.findRequiredViewAsType(source, R.id.my_photo_grid, "field 'mMyPhotoGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    GroupAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyPhotoGrid = null;
  }
}
