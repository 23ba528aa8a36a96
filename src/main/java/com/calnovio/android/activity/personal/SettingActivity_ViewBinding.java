/*
 * Wires ten setting rows of a SettingActivity layout to the activity's single doClick method and
 * later detaches them. The constructor looks up each row in the source view, keeps it in a field
 * and attaches a debouncing listener that forwards the tapped view. Because every row forwards to
 * the same method, doClick must tell rows apart by the view it receives. unbind clears the target
 * and every listener, and may run only once after the constructor has filled all the fields.
 */
package com.calnovio.android.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target means the bindings were already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each view field keeps one bound row so unbind can remove its listener; the fields stay
   * non-null from construction until unbind.
   */
  private View view2131297900;

  private View view2131297901;

  private View view2131297895;

  private View view2131297893;

  private View view2131297899;

  private View view2131297894;

  private View view2131297896;

  private View view2131297837;

  private View view2131297897;

  private View view2131297898;

  /**
   * Binds against the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted string names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.setting_privacy, "method 'doClick'");
    view2131297900 = view;
    // The debouncing listener drops clicks that follow an accepted one before the main thread
    // resets it, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_updatepsw, "method 'doClick'");
    view2131297901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bind, "method 'doClick'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "method 'doClick'");
    view2131297893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message, "method 'doClick'");
    view2131297899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bg, "method 'doClick'");
    view2131297894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_black, "method 'doClick'");
    view2131297896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'doClick'");
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'doClick'");
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit, "method 'doClick'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reference it after unbind.
    view2131297900.setOnClickListener(null);
    view2131297900 = null;
    view2131297901.setOnClickListener(null);
    view2131297901 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297899.setOnClickListener(null);
    view2131297899 = null;
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297896.setOnClickListener(null);
    view2131297896 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
