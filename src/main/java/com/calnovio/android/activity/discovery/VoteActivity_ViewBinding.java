/*
 * Connects `VoteActivity`'s view fields and the comment send button to the inflated layout. Lookup
 * starts from the window's decor view unless a source view is given. `unbind` clears every field
 * and the click listener, and a second call throws.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class VoteActivity_ViewBinding implements Unbinder {

    private VoteActivity target;
    private View txtCommentSendView;

    public VoteActivity_ViewBinding(VoteActivity target) {
        // Using the decor view searches the whole window, so this must run after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    public VoteActivity_ViewBinding(final VoteActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout or the view has a
        // different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh,
                "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRlVote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'mRlVote'", RelativeLayout.class);
        target.mLlCommentAdd = Utils.findRequiredViewAsType(source, R.id.layout_back,"field 'mLlCommentAdd'", LinearLayout.class);
        target.mEditCommentContent = Utils.findRequiredViewAsType(source, R.id.edit_comment_content,"field 'mEditCommentContent'", EditText.class);
        target.mImgCommentHead = Utils.findRequiredViewAsType(source, R.id.img_comment_head,"field 'mImgCommentHead'", NetworkImageView.class);
        View view = Utils.findRequiredView(source, R.id.txt_comment_send, "method 'doClick'");
        txtCommentSendView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the view to
        // `VoteActivity.doClick`, which checks its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoteActivity target = this.target;
        // Clearing `target` first makes any later call fail here instead of touching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mRlVote = null;
        target.mLlCommentAdd = null;
        target.mEditCommentContent = null;
        target.mImgCommentHead = null;
        // Removing the listener drops the button's reference to the activity.
        txtCommentSendView.setOnClickListener(null);
        txtCommentSendView = null;
    }
}
