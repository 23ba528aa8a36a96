/*
 * Connects VoteDetailActivity's view fields to views found by resource id and sends clicks on the
 * submit button to its doClick. The constructor does all the lookups and fails if a required view
 * is missing. unbind nulls those fields and detaches the click listener, and it can run only once.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class VoteDetailActivity_ViewBinding implements Unbinder {
  private VoteDetailActivity target;

  /**
   * Keeps the submit button so that unbind can remove its click listener.
   */
  private View view2131297960;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public VoteDetailActivity_ViewBinding(VoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailActivity_ViewBinding(final VoteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mEditCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'mEditCommentContent'", EditText.class);
    target.mImgCommentHead = Utils.findRequiredViewAsType(source, R.id.img_comment_head, "field 'mImgCommentHead'", NetworkImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_comment, "method 'doClick'");
    view2131297960 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VoteDetailActivity target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEditCommentContent = null;
    target.mImgCommentHead = null;

    view2131297960.setOnClickListener(null);
    view2131297960 = null;
  }
}
