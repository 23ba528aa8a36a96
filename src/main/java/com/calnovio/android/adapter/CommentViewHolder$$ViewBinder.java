/*
 * Butter Knife binder for CommentViewHolder. bind finds each of the five annotated views by id in
 * the source, casts it to the field's type, and assigns it to the target. unbind sets the same
 * fields back to null. It works through the holder's package-private fields, so it must stay in
 * that class's package.
 */
package com.calnovio.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required view that is missing from the layout throws, and the description names the
        // field that could not be bound.
        view = finder.findRequiredView(source, R.id.adapter_comment_head, "field 'mAdapterCommentHead'");
        // castView converts the found View to the field's declared type, for example
        // NetworkImageView for the avatar.
        target.mAdapterCommentHead = finder.castView(view, R.id.adapter_comment_head, "field 'mAdapterCommentHead'");
        view = finder.findRequiredView(source, R.id.adapter_comment_name, "field 'mAdapterCommentName'");
        target.mAdapterCommentName = finder.castView(view, R.id.adapter_comment_name, "field 'mAdapterCommentName'");
        view = finder.findRequiredView(source, R.id.adapter_comment_time, "field 'mAdapterCommentTime'");
        target.mAdapterCommentTime = finder.castView(view, R.id.adapter_comment_time, "field 'mAdapterCommentTime'");
        view = finder.findRequiredView(source, R.id.adapter_comment_context, "field 'mAdapterCommentContext'");
        target.mAdapterCommentContext = finder.castView(view, R.id.adapter_comment_context, "field 'mAdapterCommentContext'");
        view = finder.findRequiredView(source, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'");
        target.renzhenBlueYellow = finder.castView(view, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'");
    }

    /**
     * Clears each bound reference so the target no longer holds the views.
     */
    @Override public void unbind(T target) {
        target.mAdapterCommentHead = null;
        target.mAdapterCommentName = null;
        target.mAdapterCommentTime = null;
        target.mAdapterCommentContext = null;
        target.renzhenBlueYellow = null;
    }
}
