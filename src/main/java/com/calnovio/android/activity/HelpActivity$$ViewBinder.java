/*
 * Wires HelpActivity's views and click handlers. bind looks up each of eight views by id in the
 * source, casts it into the matching field of the target, and gives six of them a click listener
 * that forwards to one handler method on the target. unbind clears the same eight fields again.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout and puts the quoted description in
   * its message, so every id listed here must exist in the activity's layout. The local view is
   * reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_back, "field 'helpBack' and method 'back'");
    target.helpBack = finder.castView(view, R.id.help_back, "field 'helpBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on a row runs its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The icon and the version label are only stored; neither gets a listener.
    view = finder.findRequiredView(source, R.id.help_icon, "field 'helpIcon'");
    target.helpIcon = finder.castView(view, R.id.help_icon, "field 'helpIcon'");
    view = finder.findRequiredView(source, R.id.help_tv_version, "field 'helpTvVersion'");
    target.helpTvVersion = finder.castView(view, R.id.help_tv_version, "field 'helpTvVersion'");
    view = finder.findRequiredView(source, R.id.help_feedback, "field 'helpFeedback' and method 'feedback'");
    target.helpFeedback = finder.castView(view, R.id.help_feedback, "field 'helpFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.feedback();
      }
    });
    view = finder.findRequiredView(source, R.id.help_user, "field 'helpUser' and method 'agreement'");
    target.helpUser = finder.castView(view, R.id.help_user, "field 'helpUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.agreement();
      }
    });
    view = finder.findRequiredView(source, R.id.help_version, "field 'helpVersion' and method 'about'");
    target.helpVersion = finder.castView(view, R.id.help_version, "field 'helpVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.help_good, "field 'helpGood' and method 'goods'");
    target.helpGood = finder.castView(view, R.id.help_good, "field 'helpGood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goods();
      }
    });
    view = finder.findRequiredView(source, R.id.use_help, "field 'useHelp' and method 'usehelp'");
    target.useHelp = finder.castView(view, R.id.use_help, "field 'useHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.usehelp();
      }
    });
  }

  /**
   * Only the eight fields are nulled; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.helpBack = null;
    target.helpIcon = null;
    target.helpTvVersion = null;
    target.helpFeedback = null;
    target.helpUser = null;
    target.helpVersion = null;
    target.helpGood = null;
    target.useHelp = null;
  }
}
