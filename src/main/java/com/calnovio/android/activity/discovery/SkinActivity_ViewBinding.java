/*
 * Assigns the JZVideoPlayerStandardLoopVideo view found under a given root to a SkinActivity's
 * mJzvdStd field, and sets it back to null on unbind. The lookup fails if the layout lacks that
 * view, and a second unbind throws an IllegalStateException.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.JZVideoPlayerStandardLoopVideo;

public class SkinActivity_ViewBinding implements Unbinder {
  private SkinActivity target;

  public SkinActivity_ViewBinding(SkinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkinActivity_ViewBinding(SkinActivity target, View source) {
    this.target = target;

    target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mJzvdStd'", JZVideoPlayerStandardLoopVideo.class);
  }

  @Override
  public void unbind() {
    SkinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzvdStd = null;
  }
}
