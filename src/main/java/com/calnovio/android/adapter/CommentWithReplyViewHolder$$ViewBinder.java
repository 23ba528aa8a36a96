/*
 * Binds the four comment views of a CommentWithReplyViewHolder from its item layout and releases
 * them again. bind looks up each id as a required view and casts it into the matching holder
 * field. unbind sets the same four fields back to null.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentWithReplyViewHolder$$ViewBinder<T extends CommentWithReplyViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent, so a
		// layout without any one of these four ids cannot be bound.
		view = finder.findRequiredView(source, R.id.adapter_comment_head, "field 'mAdapterCommentHead'");
		target.mAdapterCommentHead = finder.castView(view, R.id.adapter_comment_head, "field 'mAdapterCommentHead'");
		view = finder.findRequiredView(source, R.id.adapter_comment_name, "field 'mAdapterCommentName'");
		target.mAdapterCommentName = finder.castView(view, R.id.adapter_comment_name, "field 'mAdapterCommentName'");
		view = finder.findRequiredView(source, R.id.adapter_comment_time, "field 'mAdapterCommentTime'");
		target.mAdapterCommentTime = finder.castView(view, R.id.adapter_comment_time, "field 'mAdapterCommentTime'");
		view = finder.findRequiredView(source, R.id.adapter_comment_context, "field 'mAdapterCommentContext'");
		target.mAdapterCommentContext = finder.castView(view, R.id.adapter_comment_context, "field 'mAdapterCommentContext'");
	}

	@Override
	public void unbind(T target) {
		// Dropping the references means the holder no longer keeps the row's views after
		// unbinding.
		target.mAdapterCommentHead = null;
		target.mAdapterCommentName = null;
		target.mAdapterCommentTime = null;
		target.mAdapterCommentContext = null;
	}
}
