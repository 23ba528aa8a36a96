/*
 * Wires the views of a MineFragment's layout to its fields, using ButterKnife helpers, and routes
 * clicks on fifteen views to the fragment's single doClick method. The constructor looks up each
 * view in the source hierarchy and stores it on the fragment. For clickable views it also keeps
 * the view in a private field, so the listener can be removed later. unbind reverses this: it may
 * run only once, clears every fragment field the constructor set and detaches each listener.
 * Construction must come before unbind, and the fragment's bound fields are null again afterwards.
 */
package com.calnovio.android.fragment.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * Holds the fragment and the clickable views between binding and unbinding, so the owner can
 * release them all through the single Unbinder call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind treats null here as a sign that it was
   * already called.
   */
  private MineFragment target;

  /**
   * Each view field keeps a clickable view only so unbind can clear its listener. Two of them
   * (mine_add_task and mine_layout_info) are also stored on the fragment. The other thirteen are
   * reachable only through these fields.
   */
  private View view2131755601;

  private View view2131755603;

  private View view2131755609;

  private View view2131755611;

  private View view2131755613;

  private View view2131755615;

  private View view2131755617;

  private View view2131755621;

  private View view2131755623;

  private View view2131755625;

  private View view2131755628;

  private View view2131755629;

  private View view2131755627;

  private View view2131755618;

  private View view2131755630;

  /**
   * source is the root view to search. Every lookup is required, so a missing id or a view of
   * another class stops construction with an exception whose message uses the description string
   * passed alongside.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // this view is needed twice: as the typed fragment field and as the untyped holder of the
    // listener.
    view = Utils.findRequiredView(source, R.id.mine_add_task, "field 'mineAddTask' and method 'doClick'");
    target.mineAddTask = Utils.castView(view, R.id.mine_add_task, "field 'mineAddTask'", RelativeLayout.class);
    view2131755601 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap fires doClick once. The anonymous class captures the
    // final target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same doClick with the clicked view, so the fragment has
        // to tell the sources apart from that view, for example by its id.
        target.doClick(p0);
      }
    });
    // Views bound only as fields get no listener and no private copy here; unbind just sets them
    // to null on the fragment.
    target.renzhenBlueYellow = Utils.findRequiredViewAsType(source, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'", ImageView.class);
    target.adapterUserHead = Utils.findRequiredViewAsType(source, R.id.adapter_user_head, "field 'adapterUserHead'", NetworkImageView.class);
    target.adapterUserName = Utils.findRequiredViewAsType(source, R.id.adapter_user_name, "field 'adapterUserName'", TextView.class);
    target.adapterUserAge = Utils.findRequiredViewAsType(source, R.id.adapter_user_age, "field 'adapterUserAge'", TextView.class);
    target.userRezheng = Utils.findRequiredViewAsType(source, R.id.user_rezheng, "field 'userRezheng'", ImageView.class);
    target.mineRedDot = Utils.findRequiredViewAsType(source, R.id.view_mine_red_dot, "field 'mineRedDot'", ImageView.class);
    target.userCountry = Utils.findRequiredViewAsType(source, R.id.user_country, "field 'userCountry'", ImageView.class);
    target.mineFollow = Utils.findRequiredViewAsType(source, R.id.mine_follow, "field 'mineFollow'", TextView.class);
    target.mineFans = Utils.findRequiredViewAsType(source, R.id.mine_fans, "field 'mineFans'", TextView.class);
    target.mineAddFans = Utils.findRequiredViewAsType(source, R.id.mine_add_fans, "field 'mineAddFans'", TextView.class);
    target.mineNewFans = Utils.findRequiredViewAsType(source, R.id.mine_new_fans, "field 'mineNewFans'", TextView.class);
    target.mineLook = Utils.findRequiredViewAsType(source, R.id.mine_look, "field 'mineLook'", TextView.class);
    target.mineNewLook = Utils.findRequiredViewAsType(source, R.id.mine_new_look, "field 'mineNewLook'", TextView.class);
    target.mineAddLook = Utils.findRequiredViewAsType(source, R.id.mine_add_look, "field 'mineAddLook'", TextView.class);
    target.mineStat = Utils.findRequiredViewAsType(source, R.id.mine_stat, "field 'mineStat'", TextView.class);
    target.mineRedStaDot = Utils.findRequiredViewAsType(source, R.id.mine_red_dot, "field 'mineRedStaDot'", ImageView.class);
    target.mineApplyStat = Utils.findRequiredViewAsType(source, R.id.mine_apply_stat, "field 'mineApplyStat'", TextView.class);
    target.applyRedDot = Utils.findRequiredViewAsType(source, R.id.apply_red_dot, "field 'applyRedDot'", ImageView.class);
    target.applyBlueYellow = Utils.findRequiredViewAsType(source, R.id.apply_blue_yellow, "field 'applyBlueYellow'", ImageView.class);
    target.taskRedDot = Utils.findRequiredViewAsType(source, R.id.task_red_dot, "field 'taskRedDot'", ImageView.class);
    target.mtoolbarTvWrite = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_write, "field 'mtoolbarTvWrite'", TextView.class);
    target.mtoolbarImgWrite = Utils.findRequiredViewAsType(source, R.id.toolbar_img_write, "field 'mtoolbarImgWrite'", ImageView.class);
    target.textLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'textLv'", TextView.class);
    target.imgHonor = Utils.findRequiredViewAsType(source, R.id.iv_honor_bg, "field 'imgHonor'", NetworkImageView.class);
    target.mLlToolbarWrite = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_write, "field 'mLlToolbarWrite'", LinearLayout.class);
    // Same pattern as mine_add_task: a typed field on the fragment plus a listener. The shared
    // local view variable is reassigned for each such lookup.
    view = Utils.findRequiredView(source, R.id.mine_layout_info, "field 'mRlInfo' and method 'doClick'");
    target.mRlInfo = Utils.castView(view, R.id.mine_layout_info, "field 'mRlInfo'", RelativeLayout.class);
    view2131755603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mLlPbMine = Utils.findRequiredViewAsType(source, R.id.ll_pb_mine, "field 'mLlPbMine'", LinearLayout.class);
    // From here on the views only get listeners. The description string names just the method
    // because no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.mine_layout_fans, "method 'doClick'");
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_follow, "method 'doClick'");
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout_look, "method 'doClick'");
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_authenticate, "method 'doClick'");
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_add_v, "method 'doClick'");
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_add, "method 'doClick'");
    view2131755621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help, "method 'doClick'");
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "method 'doClick'");
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_ziliao, "method 'doClick'");
    view2131755628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_friend, "method 'doClick'");
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_talk, "method 'doClick'");
    view2131755627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_circle, "method 'doClick'");
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Last of the fifteen click targets. Adding another needs a new private field here and a
    // matching clear in unbind, or its listener would keep the fragment reachable after unbinding.
    view = Utils.findRequiredView(source, R.id.help_feedback, "method 'doClick'");
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  /**
   * Releases the bindings; valid once, after the constructor has run.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The field is read into a local first, so a second unbind is rejected with
    // IllegalStateException instead of failing partway through clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so once this line runs any later call is rejected, even if clearing
    // below throws.
    this.target = null;

    // Sets to null exactly the twenty-eight fragment fields the constructor assigned. Fragment
    // code that runs after unbind must expect these views to be null.
    target.mineAddTask = null;
    target.renzhenBlueYellow = null;
    target.adapterUserHead = null;
    target.adapterUserName = null;
    target.adapterUserAge = null;
    target.userRezheng = null;
    target.mineRedDot = null;
    target.userCountry = null;
    target.mineFollow = null;
    target.mineFans = null;
    target.mineAddFans = null;
    target.mineNewFans = null;
    target.mineLook = null;
    target.mineNewLook = null;
    target.mineAddLook = null;
    target.mineStat = null;
    target.mineRedStaDot = null;
    target.mineApplyStat = null;
    target.applyRedDot = null;
    target.applyBlueYellow = null;
    target.taskRedDot = null;
    target.mtoolbarTvWrite = null;
    target.mtoolbarImgWrite = null;
    target.textLv = null;
    target.imgHonor = null;
    target.mLlToolbarWrite = null;
    target.mRlInfo = null;
    target.mLlPbMine = null;

    // Listeners are removed through the private fields because thirteen of these views are not
    // held by the fragment. Setting each field to null afterwards drops this object's reference to
    // the view.
    view2131755601.setOnClickListener(null);
    view2131755601 = null;
    view2131755603.setOnClickListener(null);
    view2131755603 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755628.setOnClickListener(null);
    view2131755628 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;
    view2131755627.setOnClickListener(null);
    view2131755627 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    // After this line the binding holds no reference to the fragment or any of its views.
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
  }
}
