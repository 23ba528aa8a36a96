/*
 * Finds the text input and photo grid of PostTalkDetailActivity by id and stores them in its
 * fields. No click handlers are wired, so unbind only nulls the two fields. A lookup throws if
 * either id is missing or has another view type.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostTalkDetailActivity_ViewBinding implements Unbinder {
  private PostTalkDetailActivity target;

  public PostTalkDetailActivity_ViewBinding(PostTalkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostTalkDetailActivity_ViewBinding(PostTalkDetailActivity target, View source) {
    this.target = target;

    target.mPostTalkContent = Utils.findRequiredViewAsType(source, R.id.post_talk_content, "field 'mPostTalkContent'", EditText.class);
    target.mPostTaklPhotoGrid = Utils.findRequiredViewAsType(source, R.id.post_talk_photo_grid, "field 'mPostTaklPhotoGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    PostTalkDetailActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostTalkContent = null;
    target.mPostTaklPhotoGrid = null;
  }
}
