/*
 * Looks up the view with id coment_recyclerview in the source and stores it, cast to RecyclerView,
 * in the target's commentRecyclerView field. unbind clears that field again, so the target stops
 * holding the view.
 */
package com.calnovio.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectManageDetailFragment$$ViewBinder<T extends com.calnovio.android.fragment.ProjectManageDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.coment_recyclerview, "field 'commentRecyclerView'");
    target.commentRecyclerView = (RecyclerView) finder.castView(view, R.id.coment_recyclerview, "field 'commentRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared; the view itself and its adapter are left as they are.
    target.commentRecyclerView = null;
  }
}
