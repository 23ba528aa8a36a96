/*
 * Looks up HelpActivity's views by id under a root view, stores them in the activity's fields and
 * installs ButterKnife debouncing click listeners that forward taps to the activity's handlers.
 * Each clickable view is also kept in a private field so unbind can later remove its listener. A
 * missing or wrongly typed view makes construction fail, and the description string passed with
 * each lookup names the field or method in that error. unbind clears everything once, and a second
 * call throws IllegalStateException.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private HelpActivity target;

  /**
   * Kept only so unbind can detach each listener. Without them the listeners, which capture
   * target, would keep the activity reachable from its views.
   */
  private View helpBackView;
  private View helpIconView;
  private View helpUserView;
  private View helpVersionView;
  private View helpGoodView;
  private View useHelpView;
  /**
   * rl_privacy has a click method but no matching field in HelpActivity, so only this view
   * reference is held.
   */
  private View privacyView;

    public HelpActivity_ViewBinding(HelpActivity target) {
        // Defaults to the window's decor view, so every view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.help_back, "field 'helpBack' and method 'back'");
        target.helpBack = Utils.castView(view, R.id.help_back, "field 'helpBack'", ImageView.class);
    helpBackView = view;
        // The debouncing listener collapses rapid repeat taps before calling back.
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    target.back();
                }
    });
        view = Utils.findRequiredView(source, R.id.help_icon, "field 'helpIcon' and method 'helpIcon'");
        target.helpIcon = Utils.castView(view, R.id.help_icon, "field 'helpIcon'", ImageView.class);
    helpIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    // Only helpIcon receives the clicked view. The other handlers take no
                    // arguments.
                    target.helpIcon(p0);
                }
    });
        target.helpTvVersion = Utils.findRequiredViewAsType(source, R.id.help_tv_version, "field 'helpTvVersion'", TextView.class);
        target.helpTvTitle = Utils.findRequiredViewAsType(source, R.id.help_tv_title, "field 'helpTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.help_user, "field 'helpUser' and method 'agreement'");
        target.helpUser = Utils.castView(view, R.id.help_user, "field 'helpUser'", RelativeLayout.class);
    helpUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    target.agreement();
                }
    });
        view = Utils.findRequiredView(source, R.id.help_version, "field 'helpVersion' and method 'about'");
        target.helpVersion = Utils.castView(view, R.id.help_version, "field 'helpVersion'", RelativeLayout.class);
    helpVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    target.about();
                }
    });
        view = Utils.findRequiredView(source, R.id.help_good, "field 'helpGood' and method 'goods'");
        target.helpGood = Utils.castView(view, R.id.help_good, "field 'helpGood'", RelativeLayout.class);
    helpGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    target.goods();
                }
    });
        view = Utils.findRequiredView(source, R.id.use_help, "field 'useHelp' and method 'usehelp'");
        target.useHelp = Utils.castView(view, R.id.use_help, "field 'useHelp'", RelativeLayout.class);
    useHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
                public void doClick(View p0) {
                    target.usehelp();
                }
    });
    // Only a click handler is wired here, and no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'privacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even a partial unbind counts as done.
        this.target = null;

        target.helpBack = null;
        target.helpIcon = null;
        target.helpTvVersion = null;
        target.helpTvTitle = null;
        target.helpUser = null;
        target.helpVersion = null;
        target.helpGood = null;
        target.useHelp = null;

    // Each stored view loses its listener and the reference is dropped, matching every view that
    // got a listener in the constructor.
    helpBackView.setOnClickListener(null);
    helpBackView = null;
    helpIconView.setOnClickListener(null);
    helpIconView = null;
    helpUserView.setOnClickListener(null);
    helpUserView = null;
    helpVersionView.setOnClickListener(null);
    helpVersionView = null;
    helpGoodView.setOnClickListener(null);
    helpGoodView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
