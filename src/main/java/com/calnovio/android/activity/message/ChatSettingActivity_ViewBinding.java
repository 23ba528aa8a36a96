/*
 * Connects five clickable rows of a ChatSettingActivity layout to the activity's single
 * doClick(View) handler, and later detaches them. The two-argument constructor looks up each row
 * in the given source view, stores it in a field and installs a debouncing listener that forwards
 * the tapped view. The one-argument form uses the activity window's decor view as the source.
 * unbind undoes this once: it clears the target, removes every listener and drops the stored
 * views.
 */
package com.calnovio.android.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public final class ChatSettingActivity_ViewBinding implements Unbinder {
  private ChatSettingActivity target;

  /**
   * Kept only so unbind can remove this row's listener. The other four View fields below serve the
   * same purpose for their rows.
   */
  private View view2131297838;

  private View view2131297766;

  private View view2131297764;

  private View view2131297765;

  private View view2131297763;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    // The whole window is searched, so each row id must be present somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text names the bound method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_user_profile, "method 'doClick'");
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five rows call the same doClick with the tapped view, so the activity has to tell
        // the rows apart from that view, for example by its id.
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_setting_attention, "method 'doClick'");
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_block, "method 'doClick'");
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_report, "method 'doClick'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chat_bg, "method 'doClick'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws instead of silently doing nothing, because target is already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
  }
}
