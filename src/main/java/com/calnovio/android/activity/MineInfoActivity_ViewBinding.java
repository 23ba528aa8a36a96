/*
 * Binds MineInfoActivity's profile screen: thirty-four views are looked up under the source view
 * and stored on the activity. Twelve row layouts get debounced listeners that call
 * showBirthDayDialog, clickSex, jumpToSelectCountry, jumpToSelectSchool, clickStat, clickPlusV,
 * clickVocation, clickHorn, clickLove, clickStar, clickIntrest and jumpToSelectCity. Most rows
 * pair a value TextView with a separate clickable layout, while the EditTexts and status
 * ImageViews get no handler. The twelve clicked views are kept in fields so unbind can detach them
 * after nulling the activity's fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding already released.
   */
  private MineInfoActivity target;

  /**
   * One held view per listener, twelve in all, matching the setOnClickListener(null) calls in
   * unbind.
   */
  private View mineLayoutHornView;
  private View mineLayoutStatView;
  private View mineLayoutVocationView;
  private View mineLayoutLoveView;
  private View mineLayoutStarView;
  private View mineLayoutIntrestView;
  private View mineLayoutSexView;
  private View mineLayoutPlusvView;
  private View mineLayoutBirthdayView;
  private View mineLayoutCityView;
  private View mineLayoutSchoolView;
  private View mineLayoutCountryView;

  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The decor view is searched, so setContentView must have run or the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can call back into the activity.
   */
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // Lookups run in field order; the first missing id or wrong type throws and leaves the later
    // fields unset.
    this.target = target;

    View view;
    // mineName is free text with no click handler here.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", EditText.class);
    target.mineBirthday = Utils.findRequiredViewAsType(source, R.id.mine_birthday, "field 'mineBirthday'", TextView.class);
    // The birthday row, a LinearLayout, calls showBirthDayDialog; mineBirthday above only shows
    // the value.
    view = Utils.findRequiredView(source, R.id.mine_layout_birthday, "field 'mineLayoutBirthday' and method 'showBirthDayDialog'");
    target.mineLayoutBirthday = Utils.castView(view, R.id.mine_layout_birthday, "field 'mineLayoutBirthday'", LinearLayout.class);
    mineLayoutBirthdayView = view;
    // Debounced, so a double tap calls the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each doClick forwards to the activity with no view argument; p0 is ignored.
        target.showBirthDayDialog();
      }
    });
    target.mineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mineSex'", TextView.class);
    // Same pattern as birthday: mineSex shows the value and the LinearLayout row takes the tap.
    view = Utils.findRequiredView(source, R.id.mine_layout_sex, "field 'mineLayoutSex' and method 'clickSex'");
    target.mineLayoutSex = Utils.castView(view, R.id.mine_layout_sex, "field 'mineLayoutSex'", LinearLayout.class);
    mineLayoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    target.mineCountry = Utils.findRequiredViewAsType(source, R.id.mine_country, "field 'mineCountry'", TextView.class);
    // The country and school rows follow the same display-plus-row pattern, each cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.mine_layout_country, "field 'mineLayoutCountry' and method 'jumpToSelectCountry'");
    target.mineLayoutCountry = Utils.castView(view, R.id.mine_layout_country, "field 'mineLayoutCountry'", LinearLayout.class);
    mineLayoutCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCountry();
      }
    });
    target.mineSchool = Utils.findRequiredViewAsType(source, R.id.mine_school, "field 'mineSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_school, "field 'mineLayoutSchool' and method 'jumpToSelectSchool'");
    target.mineLayoutSchool = Utils.castView(view, R.id.mine_layout_school, "field 'mineLayoutSchool'", LinearLayout.class);
    mineLayoutSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectSchool();
      }
    });
    target.mineStat = Utils.findRequiredViewAsType(source, R.id.mine_stat, "field 'mineStat'", TextView.class);
    // The rows for stat, PlusV, vocation and horn are cast to RelativeLayout and the other eight
    // to LinearLayout; the layout must match each type or castView throws.
    view = Utils.findRequiredView(source, R.id.mine_layout_stat, "field 'mineLayoutStat' and method 'clickStat'");
    target.mineLayoutStat = Utils.castView(view, R.id.mine_layout_stat, "field 'mineLayoutStat'", RelativeLayout.class);
    mineLayoutStatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat();
      }
    });
    // mineLayoutPlusV has no paired text field; its id is mine_layout_plusv and its held view uses
    // the spelling mineLayoutPlusvView.
    view = Utils.findRequiredView(source, R.id.mine_layout_plusv, "field 'mineLayoutPlusV' and method 'clickPlusV'");
    target.mineLayoutPlusV = Utils.castView(view, R.id.mine_layout_plusv, "field 'mineLayoutPlusV'", RelativeLayout.class);
    mineLayoutPlusvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusV();
      }
    });
    // The vocation group binds two ImageViews, the clickable row and the mineVocaionText EditText;
    // only the row has a listener.
    target.mineVocation = Utils.findRequiredViewAsType(source, R.id.mine_vocation, "field 'mineVocation'", ImageView.class);
    target.rightVocation = Utils.findRequiredViewAsType(source, R.id.right_vocation, "field 'rightVocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_vocation, "field 'mineLayoutVocation' and method 'clickVocation'");
    target.mineLayoutVocation = Utils.castView(view, R.id.mine_layout_vocation, "field 'mineLayoutVocation'", RelativeLayout.class);
    mineLayoutVocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVocation();
      }
    });
    target.mineVocaionText = Utils.findRequiredViewAsType(source, R.id.mine_vocaion_text, "field 'mineVocaionText'", EditText.class);
    // The horn group has the same shape: a TextView, an ImageView and the clickable row calling
    // clickHorn.
    target.mineHorn = Utils.findRequiredViewAsType(source, R.id.mine_horn, "field 'mineHorn'", TextView.class);
    target.rightHorn = Utils.findRequiredViewAsType(source, R.id.right_horn, "field 'rightHorn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_horn, "field 'mineLayoutHorn' and method 'clickHorn'");
    target.mineLayoutHorn = Utils.castView(view, R.id.mine_layout_horn, "field 'mineLayoutHorn'", RelativeLayout.class);
    mineLayoutHornView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHorn();
      }
    });
    // mineWant and mineSignText are plain EditTexts with no handler.
    target.mineWant = Utils.findRequiredViewAsType(source, R.id.mine_want, "field 'mineWant'", EditText.class);
    target.mineSignText = Utils.findRequiredViewAsType(source, R.id.mine_sign_text, "field 'mineSignText'", EditText.class);
    target.mineLove = Utils.findRequiredViewAsType(source, R.id.mine_love, "field 'mineLove'", TextView.class);
    // mineLove, mineStar, mineIntrest and mineCity each pair with a LinearLayout row bound right
    // after it.
    view = Utils.findRequiredView(source, R.id.mine_layout_love, "field 'mineLayoutLove' and method 'clickLove'");
    target.mineLayoutLove = Utils.castView(view, R.id.mine_layout_love, "field 'mineLayoutLove'", LinearLayout.class);
    mineLayoutLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLove();
      }
    });
    target.mineStar = Utils.findRequiredViewAsType(source, R.id.mine_star, "field 'mineStar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_star, "field 'mineLayoutStar' and method 'clickStar'");
    target.mineLayoutStar = Utils.castView(view, R.id.mine_layout_star, "field 'mineLayoutStar'", LinearLayout.class);
    mineLayoutStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    target.mineIntrest = Utils.findRequiredViewAsType(source, R.id.mine_intrest, "field 'mineIntrest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_intrest, "field 'mineLayoutIntrest' and method 'clickIntrest'");
    target.mineLayoutIntrest = Utils.castView(view, R.id.mine_layout_intrest, "field 'mineLayoutIntrest'", LinearLayout.class);
    mineLayoutIntrestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntrest();
      }
    });
    target.mineCity = Utils.findRequiredViewAsType(source, R.id.mine_city, "field 'mineCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_layout_city, "field 'mineLayoutCity' and method 'jumpToSelectCity'");
    target.mineLayoutCity = Utils.castView(view, R.id.mine_layout_city, "field 'mineLayoutCity'", LinearLayout.class);
    mineLayoutCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
    // mineHomeText is the last EditText; no listener is set on any EditText here.
    target.mineHomeText = Utils.findRequiredViewAsType(source, R.id.mine_home_text, "field 'mineHomeText'", EditText.class);
    // The remaining four views are display-only: two ImageViews with dot ids, a TextView and an
    // ImageView, none clickable through this binding.
    target.mineRedDot = Utils.findRequiredViewAsType(source, R.id.mine_red_dot, "field 'mineRedDot'", ImageView.class);
    target.mineV = Utils.findRequiredViewAsType(source, R.id.mine_v, "field 'mineV'", TextView.class);
    target.applyRedDot = Utils.findRequiredViewAsType(source, R.id.apply_red_dot, "field 'applyRedDot'", ImageView.class);
    target.applyBlueYellow = Utils.findRequiredViewAsType(source, R.id.apply_blue_yellow, "field 'applyBlueYellow'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineInfoActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure in the clean-up below still leaves the binding marked
    // as released.
    this.target = null;

    // All thirty-four activity fields set by the constructor are cleared, in binding order.
    target.mineName = null;
    target.mineBirthday = null;
    target.mineLayoutBirthday = null;
    target.mineSex = null;
    target.mineLayoutSex = null;
    target.mineCountry = null;
    target.mineLayoutCountry = null;
    target.mineSchool = null;
    target.mineLayoutSchool = null;
    target.mineStat = null;
    target.mineLayoutStat = null;
    target.mineLayoutPlusV = null;
    target.mineVocation = null;
    target.rightVocation = null;
    target.mineLayoutVocation = null;
    target.mineVocaionText = null;
    target.mineHorn = null;
    target.rightHorn = null;
    target.mineLayoutHorn = null;
    target.mineWant = null;
    target.mineSignText = null;
    target.mineLove = null;
    target.mineLayoutLove = null;
    target.mineStar = null;
    target.mineLayoutStar = null;
    target.mineIntrest = null;
    target.mineLayoutIntrest = null;
    target.mineCity = null;
    target.mineLayoutCity = null;
    target.mineHomeText = null;
    target.mineRedDot = null;
    target.mineV = null;
    target.applyRedDot = null;
    target.applyBlueYellow = null;

    // Detaches the twelve listeners in a different order from binding; the order does not matter
    // because each view is handled on its own.
    mineLayoutHornView.setOnClickListener(null);
    mineLayoutHornView = null;
    mineLayoutStatView.setOnClickListener(null);
    mineLayoutStatView = null;
    mineLayoutVocationView.setOnClickListener(null);
    mineLayoutVocationView = null;
    mineLayoutLoveView.setOnClickListener(null);
    mineLayoutLoveView = null;
    mineLayoutStarView.setOnClickListener(null);
    mineLayoutStarView = null;
    mineLayoutIntrestView.setOnClickListener(null);
    mineLayoutIntrestView = null;
    mineLayoutSexView.setOnClickListener(null);
    mineLayoutSexView = null;
    mineLayoutPlusvView.setOnClickListener(null);
    mineLayoutPlusvView = null;
    mineLayoutBirthdayView.setOnClickListener(null);
    mineLayoutBirthdayView = null;
    mineLayoutCityView.setOnClickListener(null);
    mineLayoutCityView = null;
    mineLayoutSchoolView.setOnClickListener(null);
    mineLayoutSchoolView = null;
    mineLayoutCountryView.setOnClickListener(null);
    mineLayoutCountryView = null;
  }
}
