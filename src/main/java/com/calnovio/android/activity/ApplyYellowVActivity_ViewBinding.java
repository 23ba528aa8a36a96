/*
 * Connects ApplyYellowVActivity's layout to its fields: two NetworkImageView areas, two EditTexts,
 * a pay Button and a GridView are found under the source view and stored on the activity. The two
 * image areas and the pay button get debounced click listeners calling clickIcon, clickIconPerson
 * and clickPayBtn. Their views are kept so unbind can detach the listeners. unbind releases
 * everything and throws if called again.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ApplyYellowVActivity_ViewBinding implements Unbinder {
  private ApplyYellowVActivity target;

  private View payYellowBtnView;
  private View personYellowBgView;
  private View personYellowCardView;

  public ApplyYellowVActivity_ViewBinding(ApplyYellowVActivity target) {
    // The one-argument form searches the activity's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyYellowVActivity_ViewBinding(final ApplyYellowVActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type stops binding with an exception that quotes this
    // field and method description.
    view = Utils.findRequiredView(source, R.id.person_yellow_bg, "field 'personYellowBg' and method 'clickIcon'");
    target.personYellowBg = Utils.castView(view, R.id.person_yellow_bg, "field 'personYellowBg'", NetworkImageView.class);
    personYellowBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_yellow_card, "field 'personYellowCard' and method 'clickIconPerson'");
    target.personYellowCard = Utils.castView(view, R.id.person_yellow_card, "field 'personYellowCard'", NetworkImageView.class);
    personYellowCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIconPerson();
      }
    });
    // The EditTexts and the grid have no click handler, so a single lookup-and-cast call stores
    // each of them.
    target.yellowImDes = Utils.findRequiredViewAsType(source, R.id.yellow_im_des, "field 'yellowImDes'", EditText.class);
    target.applyYellowMes = Utils.findRequiredViewAsType(source, R.id.apply_yellow_mes, "field 'applyYellowMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_yellow_btn, "field 'payYellowBtn' and method 'clickPayBtn'");
    target.payYellowBtn = Utils.castView(view, R.id.pay_yellow_btn, "field 'payYellowBtn'", Button.class);
    payYellowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    target.anotherYellowGrid = Utils.findRequiredViewAsType(source, R.id.another_yellow_grid, "field 'anotherYellowGrid'", GridView.class);
  }

  @Override
  public void unbind() {
    ApplyYellowVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.personYellowBg = null;
    target.personYellowCard = null;
    target.yellowImDes = null;
    target.applyYellowMes = null;
    target.payYellowBtn = null;
    target.anotherYellowGrid = null;

    // Listeners are removed so the views stop calling back into a released activity.
    payYellowBtnView.setOnClickListener(null);
    payYellowBtnView = null;
    personYellowBgView.setOnClickListener(null);
    personYellowBgView = null;
    personYellowCardView.setOnClickListener(null);
    personYellowCardView = null;
  }
}
