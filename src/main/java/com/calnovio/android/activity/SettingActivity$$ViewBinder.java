/*
 * Wires up the settings screen: it binds the address row into settingAddress and attaches a click
 * handler to each of nine views, each handler calling the activity's matching method. Every
 * handler is a DebouncingOnClickListener, which ignores further debounced clicks until a reset
 * posted to the main thread has run, so a fast double tap does not fire twice. Each view id must
 * exist in the layout, because findRequiredView fails with the given description otherwise.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class SettingActivity$$ViewBinder<T extends com.calnovio.android.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The address row is both a bound field and a click target, so this one lookup serves both
    // purposes and its description names both.
    view = finder.findRequiredView(source, R.id.setting_address, "field 'settingAddress' and method 'clickAddress'");
    target.settingAddress = finder.castView(view, R.id.setting_address, "field 'settingAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_updatepsw, "method 'clickPsw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPsw();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_bind, "method 'clickBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBind();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_message, "method 'clickMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessage();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_bg, "method 'clickMsgBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsgBg();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_black, "method 'clickBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlack();
      }
    });
    // The update row calls checkUpdate, which starts a version check rather than opening another
    // screen.
    view = finder.findRequiredView(source, R.id.rl_update, "method 'checkUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear, "method 'clickClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear();
      }
    });
    view = finder.findRequiredView(source, R.id.setting_exit, "method 'clickExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExit();
      }
    });
  }

  /**
   * settingAddress is the only bound field. The other views were looked up only to attach
   * listeners, so there is no other reference to clear.
   */
  @Override public void unbind(T target) {
    target.settingAddress = null;
  }
}
