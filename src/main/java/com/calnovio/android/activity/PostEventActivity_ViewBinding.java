/*
 * Binds PostEventActivity's next and previous buttons, its NoScrollViewpager and its bottom bar by
 * id, and routes clicks on tv_next to nextBtn and on tv_pre to preBtn. Construction needs the
 * layout already set. unbind must follow once, nulling the fields and detaching both listeners.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NoScrollViewpager;

public class PostEventActivity_ViewBinding implements Unbinder {
  private PostEventActivity target;

  private View tvNextView;
  private View tvPreView;

  public PostEventActivity_ViewBinding(PostEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostEventActivity_ViewBinding(final PostEventActivity target, View source) {
    this.target = target;

    View view;
    // The id is read once, cast to TextView for the field, and the same view receives the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'nextBtn'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "field 'tvPre' and method 'preBtn'");
    target.tvPre = Utils.castView(view, R.id.tv_pre, "field 'tvPre'", TextView.class);
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preBtn();
      }
    });
    // The pager field is typed to the custom class, so a plain pager under this id fails the cast
    // check and throws.
    target.postEventViewpager = Utils.findRequiredViewAsType(source, R.id.post_event_viewpager, "field 'postEventViewpager'", NoScrollViewpager.class);
    target.layoutNextPre = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'layoutNextPre'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostEventActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvPre = null;
    target.postEventViewpager = null;
    target.layoutNextPre = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
  }
}
