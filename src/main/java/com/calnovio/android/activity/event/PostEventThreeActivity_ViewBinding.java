/*
 * Binds the form views of a PostEventThreeActivity and releases them. The constructor looks up
 * each id under the source view, checks its type and assigns it to the activity field. Click and
 * check listeners are installed by the activity in initView, not here. unbind can run once: it
 * clears target, then nulls every field, and a second call throws IllegalStateException.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PostEventThreeActivity_ViewBinding implements Unbinder {
  private PostEventThreeActivity target;

  public PostEventThreeActivity_ViewBinding(PostEventThreeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PostEventThreeActivity_ViewBinding(PostEventThreeActivity target, View source) {
    this.target = target;

    target.mEtPlace = Utils.findRequiredViewAsType(source, R.id.event_place, "field 'mEtPlace'", EditText.class);
    target.eventMaxpeople = Utils.findRequiredViewAsType(source, R.id.event_maxpeople, "field 'eventMaxpeople'", EditText.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.event_price, "field 'eventPrice'", EditText.class);
    // The yes button is bound separately from its group because getYouji and the group listener
    // work on its checked state directly.
    target.eventYoujiYes = Utils.findRequiredViewAsType(source, R.id.event_youji_yes, "field 'eventYoujiYes'", RadioButton.class);
    // The field event_group is bound from the event_youji id; the activity installs its
    // checked-change listener.
    target.event_group = Utils.findRequiredViewAsType(source, R.id.event_youji, "field 'event_group'", RadioGroup.class);
    target.eventCity = Utils.findRequiredViewAsType(source, R.id.event_city, "field 'eventCity'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    // The layout_city and iv_arrow ids are the same ids the activity's onClick switches on.
    target.mLayoutCity = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'mLayoutCity'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    PostEventThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check.
    this.target = null;

    target.mEtPlace = null;
    target.eventMaxpeople = null;
    target.eventPrice = null;
    target.eventYoujiYes = null;
    target.event_group = null;
    target.eventCity = null;
    target.tvNext = null;
    target.tvPre = null;
    target.mLayoutCity = null;
    target.ivArrow = null;
  }
}
