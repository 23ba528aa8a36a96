/*
 * Assigns FeedbackActivity's view fields from views found by id and routes taps on the submit
 * button to clickBtn. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackBtnView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.feedback_edt, "field 'mEditContent'", EditText.class);
    target.mEditFeedBackMobile = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_mobile, "field 'mEditFeedBackMobile'", EditText.class);
    target.mEditFeedBackMobileType = Utils.findRequiredViewAsType(source, R.id.edit_feed_back_mobile_type, "field 'mEditFeedBackMobileType'", EditText.class);
    target.feedbackNum = Utils.findRequiredViewAsType(source, R.id.feedback_num, "field 'feedbackNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'clickBtn'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", Button.class);
    feedbackBtnView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a quick double tap starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is nulled on the first call, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditContent = null;
    target.mEditFeedBackMobile = null;
    target.mEditFeedBackMobileType = null;
    target.feedbackNum = null;
    target.feedbackBtn = null;
    target.mRecyclerView = null;

    // Removing the listener drops the button's reference back to the activity.
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
  }
}
