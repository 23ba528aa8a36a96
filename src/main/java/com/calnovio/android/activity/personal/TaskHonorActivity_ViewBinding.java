/*
 * Butterknife binder for TaskHonorActivity. The constructor looks up each view in the source view
 * by id and writes it into the activity's package-private fields, and unbind clears them again.
 * Every lookup is required, so a missing id or a view of the wrong class fails at binding time,
 * with the quoted field name in the message. unbind may run only once; a second call throws
 * because the target reference is cleared first.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.VerticalScrollView;

public class TaskHonorActivity_ViewBinding implements Unbinder {
  private TaskHonorActivity target;

  /**
   * Binds against the activity's whole window through its decor view.
   */
  public TaskHonorActivity_ViewBinding(TaskHonorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call checks that the view exists and has the right type, so once
   * this constructor returns every field set here is non-null.
   */
  public TaskHonorActivity_ViewBinding(TaskHonorActivity target, View source) {
    this.target = target;

    target.mIvBackTask = Utils.findRequiredViewAsType(source, R.id.iv_back_task, "field 'mIvBackTask'", ImageView.class);
    target.mTvGradeMsg = Utils.findRequiredViewAsType(source, R.id.tv_grade_msg, "field 'mTvGradeMsg'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_id, "field 'mProgressBar'", ProgressBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ver_scroll_view, "field 'mScrollView'", VerticalScrollView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", NetworkImageView.class);
    target.mTaskHonorName = Utils.findRequiredViewAsType(source, R.id.task_honor_name, "field 'mTaskHonorName'", TextView.class);
    target.mTaskHonorAge = Utils.findRequiredViewAsType(source, R.id.task_honor_age, "field 'mTaskHonorAge'", ImageView.class);
    target.mTaskHonorRezheng = Utils.findRequiredViewAsType(source, R.id.task_honor_rezheng, "field 'mTaskHonorRezheng'", ImageView.class);
    target.mTaskHonorCountry = Utils.findRequiredViewAsType(source, R.id.task_honor_country, "field 'mTaskHonorCountry'", ImageView.class);
    target.mTvLv = Utils.findRequiredViewAsType(source, R.id.tv_lv, "field 'mTvLv'", TextView.class);
    target.mIvHonorBg = Utils.findRequiredViewAsType(source, R.id.iv_honor_bg, "field 'mIvHonorBg'", NetworkImageView.class);
    target.mTvUserTotal = Utils.findRequiredViewAsType(source, R.id.tv_user_total, "field 'mTvUserTotal'", TextView.class);
    target.mTvUserUse = Utils.findRequiredViewAsType(source, R.id.tv_user_use, "field 'mTvUserUse'", TextView.class);
    target.mTvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'mTvExp'", TextView.class);
    target.mTvLvStart = Utils.findRequiredViewAsType(source, R.id.tv_lv_start, "field 'mTvLvStart'", TextView.class);
    target.mTvLvEnd = Utils.findRequiredViewAsType(source, R.id.tv_lv_end, "field 'mTvLvEnd'", TextView.class);
    target.mTvExpStart = Utils.findRequiredViewAsType(source, R.id.tv_exp_start, "field 'mTvExpStart'", TextView.class);
    target.mTvExpEnd = Utils.findRequiredViewAsType(source, R.id.tv_exp_end, "field 'mTvExpEnd'", TextView.class);
    target.mTvNextNum = Utils.findRequiredViewAsType(source, R.id.tv_next_num, "field 'mTvNextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a repeated unbind hits the
    // IllegalStateException instead of nulling the fields again.
    TaskHonorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views releases the activity's references to the view tree; code that still runs
    // afterwards sees null fields.
    target.mIvBackTask = null;
    target.mTvGradeMsg = null;
    target.mProgressBar = null;
    target.mScrollView = null;
    target.mIvUserAvatar = null;
    target.mTaskHonorName = null;
    target.mTaskHonorAge = null;
    target.mTaskHonorRezheng = null;
    target.mTaskHonorCountry = null;
    target.mTvLv = null;
    target.mIvHonorBg = null;
    target.mTvUserTotal = null;
    target.mTvUserUse = null;
    target.mTvExp = null;
    target.mTvLvStart = null;
    target.mTvLvEnd = null;
    target.mTvExpStart = null;
    target.mTvExpEnd = null;
    target.mTvNextNum = null;
  }
}
