/*
 * Binds ProjectDetailFragment's comment list field to the RecyclerView with id
 * coment_recyclerview, throwing if it is absent, and nulls the field on unbind.
 */
package com.calnovio.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectDetailFragment$$ViewBinder<T extends ProjectDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coment_recyclerview, "field 'commentRecyclerView'");
    target.commentRecyclerView = finder.<RecyclerView>castView(view, R.id.coment_recyclerview, "field 'commentRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.commentRecyclerView = null;
  }
}
