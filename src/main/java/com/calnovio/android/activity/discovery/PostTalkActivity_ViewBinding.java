/*
 * Assigns PostTalkActivity's text field, refresh layout and list by id, from the window's decor
 * view or a given root, and nulls them on unbind; a missing or mistyped view fails at
 * construction.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostTalkActivity_ViewBinding implements Unbinder {
  private PostTalkActivity target;

  public PostTalkActivity_ViewBinding(PostTalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostTalkActivity_ViewBinding(PostTalkActivity target, View source) {
    this.target = target;

    target.mPostTalkContent = Utils.findRequiredViewAsType(source, R.id.post_talk_content, "field 'mPostTalkContent'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostTalkActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostTalkContent = null;
    target.refresh = null;
    target.recyclerview = null;
  }
}
