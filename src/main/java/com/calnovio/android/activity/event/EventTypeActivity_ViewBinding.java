/*
 * Binds the list view of EventTypeActivity by id when constructed, and unbind nulls that field and
 * fails with an exception on a second call.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class EventTypeActivity_ViewBinding implements Unbinder {
  private EventTypeActivity target;

  public EventTypeActivity_ViewBinding(EventTypeActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EventTypeActivity_ViewBinding(EventTypeActivity target, View source) {
    this.target = target;

    target.educationListview = Utils.findRequiredViewAsType(source, R.id.education_listview, "field 'educationListview'", ListView.class);
  }

  @Override
  public void unbind() {
    EventTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.educationListview = null;
  }
}
