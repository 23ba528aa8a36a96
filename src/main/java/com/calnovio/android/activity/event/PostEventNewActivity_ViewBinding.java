/*
 * Binds the PostEventNewActivity view fields to views found by id in a source view, with each
 * field getting the cast its type needs. The binding keeps a reference to the activity until
 * unbind sets that reference to null and nulls every field it set. A second unbind throws
 * IllegalStateException. The order of the lookups does not matter, because each one finds a
 * separate view by its own id and writes a different field.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.util.RichTextLinearLayout;

public class PostEventNewActivity_ViewBinding implements Unbinder {
  private PostEventNewActivity target;

  /**
   * The decor view holds the whole window, so every id set by the activity's content view can be
   * found from it; this constructor only works once that content view has been set.
   */
  public PostEventNewActivity_ViewBinding(PostEventNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without any one of these ids, or with a view of a
   * different type, makes this constructor throw and nothing after that lookup is bound.
   */
  public PostEventNewActivity_ViewBinding(PostEventNewActivity target, View source) {
    this.target = target;

    target.imgPostEventBg = Utils.findRequiredViewAsType(source, R.id.img_post_event_bg, "field 'imgPostEventBg'", ImageView.class);
    target.mRlPostTitle = Utils.findRequiredViewAsType(source, R.id.rl_post_title, "field 'mRlPostTitle'", RelativeLayout.class);
    target.mRlPostStart = Utils.findRequiredViewAsType(source, R.id.rl_post_start, "field 'mRlPostStart'", RelativeLayout.class);
    target.mRlPostEnd = Utils.findRequiredViewAsType(source, R.id.rl_post_end, "field 'mRlPostEnd'", RelativeLayout.class);
    target.mRlPostAddress = Utils.findRequiredViewAsType(source, R.id.rl_post_address, "field 'mRlPostAddress'", RelativeLayout.class);
    target.mRlPostFree = Utils.findRequiredViewAsType(source, R.id.rl_post_free, "field 'mRlPostFree'", RelativeLayout.class);
    target.mRlPostType = Utils.findRequiredViewAsType(source, R.id.rl_post_type, "field 'mRlPostType'", RelativeLayout.class);
    target.mTvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'mTvPostTitle'", TextView.class);
    target.mTvPostType = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'mTvPostType'", TextView.class);
    target.tvPublicEventPc = Utils.findRequiredViewAsType(source, R.id.tv_public_event_pc, "field 'tvPublicEventPc'", TextView.class);
    target.mLlHightSetting = Utils.findRequiredViewAsType(source, R.id.ll_hight_setting, "field 'mLlHightSetting'", LinearLayout.class);
    target.mTvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_post_address, "field 'mTvPostAddress'", TextView.class);
    target.mTvPostStart = Utils.findRequiredViewAsType(source, R.id.tv_post_start, "field 'mTvPostStart'", TextView.class);
    target.mTvPostEnd = Utils.findRequiredViewAsType(source, R.id.tv_post_end, "field 'mTvPostEnd'", TextView.class);
    target.mIvEventContent = Utils.findRequiredViewAsType(source, R.id.iv_event_content, "field 'mIvEventContent'", ImageView.class);
    // The id et_new_content is cast to RichTextLinearLayout here, so the layout for this activity
    // has to declare that id with that type, and not with the editor type that
    // PostEventFourActivity uses.
    target.mRiceTextView = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'mRiceTextView'", RichTextLinearLayout.class);
    target.mBtnPostNow = Utils.findRequiredViewAsType(source, R.id.btn_post_now, "field 'mBtnPostNow'", TextView.class);
    target.mTvPostFree = Utils.findRequiredViewAsType(source, R.id.tv_post_free, "field 'mTvPostFree'", TextView.class);
    target.mLlEye = Utils.findRequiredViewAsType(source, R.id.ll_eye, "field 'mLlEye'", LinearLayout.class);
  }

  /**
   * Unbind clears the binding's own reference first and then every view field set by the
   * constructor, so the activity no longer holds those views.
   */
  @Override
  public void unbind() {
    PostEventNewActivity target = this.target;
    // The null check is what makes a second unbind throw and not quietly do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPostEventBg = null;
    target.mRlPostTitle = null;
    target.mRlPostStart = null;
    target.mRlPostEnd = null;
    target.mRlPostAddress = null;
    target.mRlPostFree = null;
    target.mRlPostType = null;
    target.mTvPostTitle = null;
    target.mTvPostType = null;
    target.tvPublicEventPc = null;
    target.mLlHightSetting = null;
    target.mTvPostAddress = null;
    target.mTvPostStart = null;
    target.mTvPostEnd = null;
    target.mIvEventContent = null;
    target.mRiceTextView = null;
    target.mBtnPostNow = null;
    target.mTvPostFree = null;
    target.mLlEye = null;
  }
}
