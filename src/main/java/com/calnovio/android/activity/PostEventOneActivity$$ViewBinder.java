/*
 * Binds PostEventOneActivity's view fields to its layout for ButterKnife. bind looks up each
 * required view in source, casts it into the matching field on target, and attaches clickBg to the
 * cover image. unbind clears the same nine fields. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, and ButterKnife.unbind in onDestroy runs unbind, so the fields are non-null
 * only between those two calls.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PostEventOneActivity$$ViewBinder<T extends PostEventOneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the quoted text names
        // the field and method in that error message. The same view object is then reused to
        // attach the click listener below.
        view = finder.findRequiredView(source, R.id.img_post_event_bg, "field 'imgPostEventBg' and method 'clickBg'");
        target.imgPostEventBg = finder.castView(view, R.id.img_post_event_bg, "field 'imgPostEventBg'");
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid
        // taps on the cover image reach clickBg only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBg();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_post_close, "field 'rlPostClose'");
        target.rlPostClose = finder.castView(view, R.id.rl_post_close, "field 'rlPostClose'");
        view = finder.findRequiredView(source, R.id.rl_post_start, "field 'rlPostStart'");
        target.rlPostStart = finder.castView(view, R.id.rl_post_start, "field 'rlPostStart'");
        view = finder.findRequiredView(source, R.id.rl_post_end, "field 'rlPostEnd'");
        target.rlPostEnd = finder.castView(view, R.id.rl_post_end, "field 'rlPostEnd'");
        view = finder.findRequiredView(source, R.id.post_close, "field 'postCloseTime'");
        target.postCloseTime = finder.castView(view, R.id.post_close, "field 'postCloseTime'");
        view = finder.findRequiredView(source, R.id.post_start, "field 'postStartTime'");
        target.postStartTime = finder.castView(view, R.id.post_start, "field 'postStartTime'");
        view = finder.findRequiredView(source, R.id.post_end, "field 'postEndTime'");
        target.postEndTime = finder.castView(view, R.id.post_end, "field 'postEndTime'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
        target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
        view = finder.findRequiredView(source, R.id.tv_public_event_pc, "field 'tvPublicEventPc'");
        target.tvPublicEventPc = finder.castView(view, R.id.tv_public_event_pc, "field 'tvPublicEventPc'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the click listener set in bind stays attached to the
        // image view itself.
        target.imgPostEventBg = null;
        target.rlPostClose = null;
        target.rlPostStart = null;
        target.rlPostEnd = null;
        target.postCloseTime = null;
        target.postStartTime = null;
        target.postEndTime = null;
        target.tvNext = null;
        target.tvPublicEventPc = null;
    }
}
