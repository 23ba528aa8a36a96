/*
 * Binds HightSettingActivity's view fields to the views with matching ids, and clears them again.
 * The one-argument constructor searches the activity's window decor view; the two-argument form
 * searches any given root. Each lookup is required, so a layout that lacks one of these ids, or
 * holds a different view type there, fails binding instead of leaving a null field. unbind nulls
 * every field and may run only once.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class HightSettingActivity_ViewBinding implements Unbinder {

  private HightSettingActivity target;

  public HightSettingActivity_ViewBinding(HightSettingActivity target) {
    // Delegating with the decor view makes the lookup cover the whole window content.
    this(target, target.getWindow()
        .getDecorView());
  }

  public HightSettingActivity_ViewBinding(
      HightSettingActivity target, View source) {
    this.target = target;
    //是否游记
    target.eventYoujiYes = Utils.findRequiredViewAsType(source, R.id.event_youji_yes,
        "field 'eventYoujiYes'", RadioButton.class);
    // event_group maps to id event_youji, the RadioGroup whose listener drives eventYoujiYes.
    target.event_group = Utils.findRequiredViewAsType(source, R.id.event_youji,
            "field 'event_group'",
        RadioGroup.class);

    //截止时间RelativeLayout布局
    target.mRlPostClose = Utils.findRequiredViewAsType(source,
            R.id.rl_post_close, "field 'mRlPostClose'",
        RelativeLayout.class);

    //    自定义主办方RelativeLayout布局
    target.mRlPostSponsor = Utils.findRequiredViewAsType(
            source, R.id.rl_post_sponsor, "field " +
                    "'mRlPostSponsor'",
        RelativeLayout.class);

    //    联系电话RelativeLayout布局
    target.mRlPostPhone = Utils.findRequiredViewAsType(source,
            R.id.rl_post_phone, "field 'mRlPostPhone'",
        RelativeLayout.class);
    //微信RelativeLayout布局
    target.mRlPostWeixin = Utils.findRequiredViewAsType(source,
            R.id.rl_post_weixin, "field 'mRlPostWeixin'",
        RelativeLayout.class);


    //活动截止时间
    target.mPostClose = Utils.findRequiredViewAsType(source,
        R.id.post_close, "field 'mPostClose'",
        TextView.class);
    //    自定义主办方
    target.mPostSponsor = Utils.findRequiredViewAsType(
            source, R.id.post_sponsor, "field " +
        "'mPostSponsor'",
        TextView.class);
    //电话号码
    target.mPostPhone = Utils.findRequiredViewAsType(source,
            R.id.post_phone, "field " +
        "'mPostPhone'",
        TextView.class);
    //微信
    target.mPostWeixin = Utils.findRequiredViewAsType(source,
            R.id.post_weixin, "field " +
        "'mPostWeixin'",
        TextView.class);

  }

  @Override
  public void unbind() {
    HightSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind call hit the IllegalStateException
    // above.
    this.target = null;

    //是否游记
    target.eventYoujiYes = null;
    target.event_group = null;

    //截止时间RelativeLayout布局
    target.mRlPostClose = null;


    //    自定义主办方RelativeLayout布局
    target.mRlPostSponsor = null;

    //    联系电话RelativeLayout布局
    target.mRlPostPhone = null;

    //    微信RelativeLayout布局
    target.mRlPostWeixin = null;


    //截止时间
    target.mPostClose = null;

    //自定义主办方
    target.mPostSponsor = null;

    //电话号码
    target.mPostPhone = null;

    //微信
    target.mPostWeixin = null;


  }
}
