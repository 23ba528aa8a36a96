/*
 * Wires the profile-editing screen's views and row taps into a MineInfoActivity instance, looking
 * each view up in the given source. bind handles one id at a time. It finds the view, casts it to
 * the type of the matching field and stores it on the target. For each tappable row it also
 * attaches a click listener that calls one of the target's handler methods. unbind only clears the
 * fields that bind set, so the two are meant to be called in that order. The fields are assigned
 * directly, so they must not be private on the target.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

/**
 * The type parameter lets this binder serve MineInfoActivity or any subclass, because every field
 * and handler it touches is declared on MineInfoActivity.
 */
public class MineInfoActivity$$ViewBinder<T extends MineInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in source order, so if an id is missing from the source, the lookup for that id
   * fails and every field after it stays unset. The quoted text in each call names the field, and
   * the handler where there is one, for that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.mine_name, "field 'mineName'");
    // castView converts the view to the declared type of mineName, an EditText, so the layout must
    // put an EditText under this id or the cast fails here rather than later.
    target.mineName = finder.castView(view, R.id.mine_name, "field 'mineName'");
    view = finder.findRequiredView(source, R.id.mine_birthday, "field 'mineBirthday'");
    target.mineBirthday = finder.castView(view, R.id.mine_birthday, "field 'mineBirthday'");
    // Row containers get both a field and a click handler, which is why this description names
    // both.
    view = finder.findRequiredView(source, R.id.mine_layout_birthday, "field 'mineLayoutBirthday' and method 'showBirthDayDialog'");
    target.mineLayoutBirthday = finder.castView(view, R.id.mine_layout_birthday, "field 'mineLayoutBirthday'");
    // Attached while view still holds the birthday row found just above; moving this below the
    // next lookup would hang the handler on the sex value view instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base class drops rapid repeat taps, so a fast double tap opens the
        // birthday popup once. The tapped view passed in is not used.
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sex, "field 'mineSex'");
    target.mineSex = finder.castView(view, R.id.mine_sex, "field 'mineSex'");
    view = finder.findRequiredView(source, R.id.mine_layout_sex, "field 'mineLayoutSex' and method 'clickSex'");
    target.mineLayoutSex = finder.castView(view, R.id.mine_layout_sex, "field 'mineLayoutSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSex();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_country, "field 'mineCountry'");
    target.mineCountry = finder.castView(view, R.id.mine_country, "field 'mineCountry'");
    view = finder.findRequiredView(source, R.id.mine_layout_country, "field 'mineLayoutCountry' and method 'jumpToSelectCountry'");
    target.mineLayoutCountry = finder.castView(view, R.id.mine_layout_country, "field 'mineLayoutCountry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCountry();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_school, "field 'mineSchool'");
    target.mineSchool = finder.castView(view, R.id.mine_school, "field 'mineSchool'");
    view = finder.findRequiredView(source, R.id.mine_layout_school, "field 'mineLayoutSchool' and method 'jumpToSelectSchool'");
    target.mineLayoutSchool = finder.castView(view, R.id.mine_layout_school, "field 'mineLayoutSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectSchool();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_stat, "field 'mineStat'");
    target.mineStat = finder.castView(view, R.id.mine_stat, "field 'mineStat'");
    view = finder.findRequiredView(source, R.id.mine_layout_stat, "field 'mineLayoutStat' and method 'clickStat'");
    target.mineLayoutStat = finder.castView(view, R.id.mine_layout_stat, "field 'mineLayoutStat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStat();
      }
    });
    // This row has a field and a handler but no value view of its own; its label mineV and the two
    // badge images are bound near the end.
    view = finder.findRequiredView(source, R.id.mine_layout_plusv, "field 'mineLayoutPlusV' and method 'clickPlusV'");
    target.mineLayoutPlusV = finder.castView(view, R.id.mine_layout_plusv, "field 'mineLayoutPlusV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlusV();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_vocation, "field 'mineVocation'");
    target.mineVocation = finder.castView(view, R.id.mine_vocation, "field 'mineVocation'");
    view = finder.findRequiredView(source, R.id.right_vocation, "field 'rightVocation'");
    target.rightVocation = finder.castView(view, R.id.right_vocation, "field 'rightVocation'");
    view = finder.findRequiredView(source, R.id.mine_layout_vocation, "field 'mineLayoutVocation' and method 'clickVocation'");
    target.mineLayoutVocation = finder.castView(view, R.id.mine_layout_vocation, "field 'mineLayoutVocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVocation();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_vocaion_text, "field 'mineVocaionText'");
    target.mineVocaionText = finder.castView(view, R.id.mine_vocaion_text, "field 'mineVocaionText'");
    view = finder.findRequiredView(source, R.id.mine_horn, "field 'mineHorn'");
    target.mineHorn = finder.castView(view, R.id.mine_horn, "field 'mineHorn'");
    view = finder.findRequiredView(source, R.id.right_horn, "field 'rightHorn'");
    target.rightHorn = finder.castView(view, R.id.right_horn, "field 'rightHorn'");
    view = finder.findRequiredView(source, R.id.mine_layout_horn, "field 'mineLayoutHorn' and method 'clickHorn'");
    target.mineLayoutHorn = finder.castView(view, R.id.mine_layout_horn, "field 'mineLayoutHorn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHorn();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_want, "field 'mineWant'");
    target.mineWant = finder.castView(view, R.id.mine_want, "field 'mineWant'");
    view = finder.findRequiredView(source, R.id.mine_sign_text, "field 'mineSignText'");
    target.mineSignText = finder.castView(view, R.id.mine_sign_text, "field 'mineSignText'");
    view = finder.findRequiredView(source, R.id.mine_love, "field 'mineLove'");
    target.mineLove = finder.castView(view, R.id.mine_love, "field 'mineLove'");
    view = finder.findRequiredView(source, R.id.mine_layout_love, "field 'mineLayoutLove' and method 'clickLove'");
    target.mineLayoutLove = finder.castView(view, R.id.mine_layout_love, "field 'mineLayoutLove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLove();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_star, "field 'mineStar'");
    target.mineStar = finder.castView(view, R.id.mine_star, "field 'mineStar'");
    view = finder.findRequiredView(source, R.id.mine_layout_star, "field 'mineLayoutStar' and method 'clickStar'");
    target.mineLayoutStar = finder.castView(view, R.id.mine_layout_star, "field 'mineLayoutStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStar();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_intrest, "field 'mineIntrest'");
    target.mineIntrest = finder.castView(view, R.id.mine_intrest, "field 'mineIntrest'");
    view = finder.findRequiredView(source, R.id.mine_layout_intrest, "field 'mineLayoutIntrest' and method 'clickIntrest'");
    target.mineLayoutIntrest = finder.castView(view, R.id.mine_layout_intrest, "field 'mineLayoutIntrest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIntrest();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_city, "field 'mineCity'");
    target.mineCity = finder.castView(view, R.id.mine_city, "field 'mineCity'");
    view = finder.findRequiredView(source, R.id.mine_layout_city, "field 'mineLayoutCity' and method 'jumpToSelectCity'");
    target.mineLayoutCity = finder.castView(view, R.id.mine_layout_city, "field 'mineLayoutCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectCity();
      }
    });
    view = finder.findRequiredView(source, R.id.mine_home_text, "field 'mineHomeText'");
    target.mineHomeText = finder.castView(view, R.id.mine_home_text, "field 'mineHomeText'");
    // These four indicators get no listener. The activity's certification callbacks set their text
    // and visibility after bind has run, so they must be bound before those callbacks arrive.
    view = finder.findRequiredView(source, R.id.mine_red_dot, "field 'mineRedDot'");
    target.mineRedDot = finder.castView(view, R.id.mine_red_dot, "field 'mineRedDot'");
    view = finder.findRequiredView(source, R.id.mine_v, "field 'mineV'");
    target.mineV = finder.castView(view, R.id.mine_v, "field 'mineV'");
    view = finder.findRequiredView(source, R.id.apply_red_dot, "field 'applyRedDot'");
    target.applyRedDot = finder.castView(view, R.id.apply_red_dot, "field 'applyRedDot'");
    view = finder.findRequiredView(source, R.id.apply_blue_yellow, "field 'applyBlueYellow'");
    target.applyBlueYellow = finder.castView(view, R.id.apply_blue_yellow, "field 'applyBlueYellow'");
  }

  /**
   * Sets back to null each of the 34 fields that bind assigned, in the same order, so the target
   * no longer refers to the views. It does not remove the click listeners attached in bind.
   */
  @Override
  public void unbind(T target) {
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
  }
}
