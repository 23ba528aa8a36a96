/*
 * Binds HonorShareActivity's sixteen view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. Each field is looked up by id and cast to its declared type. unbind sets all of
 * them to null and drops the activity reference.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class HonorShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity is held only until unbind; null afterwards marks the binding as cleared.
   */
  private HonorShareActivity target;

  public HonorShareActivity_ViewBinding(HonorShareActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public HonorShareActivity_ViewBinding(HonorShareActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, naming the field in the
    // quoted text, when the id is missing or the view has a different type. A layout change that
    // breaks a binding therefore surfaces here.
    target.ivHonorImgShare = Utils.findRequiredViewAsType(source, R.id.iv_honor_img_share, "field 'ivHonorImgShare'", NetworkImageView.class);
    target.ivHonorTxtShare = Utils.findRequiredViewAsType(source, R.id.iv_honor_txt_share, "field 'ivHonorTxtShare'", NetworkImageView.class);
    target.mTvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'mTvShareContent'", TextView.class);
    target.adapterUserHead = Utils.findRequiredViewAsType(source, R.id.adapter_user_head, "field 'adapterUserHead'", NetworkImageView.class);
    target.adapterUserName = Utils.findRequiredViewAsType(source, R.id.adapter_user_name, "field 'adapterUserName'", TextView.class);
    target.adapterUserAge = Utils.findRequiredViewAsType(source, R.id.adapter_user_age, "field 'adapterUserAge'", ImageView.class);
    target.userRezheng = Utils.findRequiredViewAsType(source, R.id.user_rezheng, "field 'userRezheng'", ImageView.class);
    target.userCountry = Utils.findRequiredViewAsType(source, R.id.user_country, "field 'userCountry'", ImageView.class);
    target.scareBg = Utils.findRequiredViewAsType(source, R.id.scare_bg, "field 'scareBg'", NetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.ivHonorBg = Utils.findRequiredViewAsType(source, R.id.iv_honor_bg, "field 'ivHonorBg'", NetworkImageView.class);
    // These four share buttons are the ones the activity's onClick tells apart by id.
    target.mShareFriend = Utils.findRequiredViewAsType(source, R.id.honor_share_friend, "field 'mShareFriend'", ImageView.class);
    target.mShareCircle = Utils.findRequiredViewAsType(source, R.id.honor_share_circle, "field 'mShareCircle'", ImageView.class);
    target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.honor_share_qq, "field 'mShareQQ'", ImageView.class);
    target.mShareWechat = Utils.findRequiredViewAsType(source, R.id.honor_share_wechat, "field 'mShareWechat'", ImageView.class);
  }

  @Override
  public void unbind() {
    HonorShareActivity target = this.target;
    // A second unbind call fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivHonorImgShare = null;
    target.ivHonorTxtShare = null;
    target.mTvShareContent = null;
    target.adapterUserHead = null;
    target.adapterUserName = null;
    target.adapterUserAge = null;
    target.userRezheng = null;
    target.userCountry = null;
    target.scareBg = null;
    target.tvName = null;
    target.tvLv = null;
    target.ivHonorBg = null;
    target.mShareFriend = null;
    target.mShareCircle = null;
    target.mShareQQ = null;
    target.mShareWechat = null;
  }
}
