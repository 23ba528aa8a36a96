/*
 * Fills eleven view fields of a MineFragment from a source view, and clears those same eleven
 * fields again. For each field, bind looks up the view by its layout id and casts it to the
 * field's declared type. The fragment's click wiring reads these fields, so bind has to run before
 * it. unbind should run when the fragment's view is torn down, so the fragment stops holding those
 * views.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class MineFragment$$ViewBinder<T extends com.calnovio.android.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if the layout lacks that id. The quoted field text such as "field
   * 'mineAdd'" only names the missing or wrongly typed view in the error, so a layout change shows
   * up here rather than as a later null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_add, "field 'mineAdd'");
    target.mineAdd = finder.castView(view, R.id.mine_add, "field 'mineAdd'");
    view = finder.findRequiredView(source, R.id.mine_help, "field 'mineHelp'");
    target.mineHelp = finder.castView(view, R.id.mine_help, "field 'mineHelp'");
    view = finder.findRequiredView(source, R.id.mine_set, "field 'mineSet'");
    target.mineSet = finder.castView(view, R.id.mine_set, "field 'mineSet'");
    view = finder.findRequiredView(source, R.id.mine_authenticate, "field 'mineAuthenticate'");
    target.mineAuthenticate = finder.castView(view, R.id.mine_authenticate, "field 'mineAuthenticate'");
    view = finder.findRequiredView(source, R.id.mine_add_v, "field 'mineAddV'");
    target.mineAddV = finder.castView(view, R.id.mine_add_v, "field 'mineAddV'");
    view = finder.findRequiredView(source, R.id.mine_layout_info, "field 'mineLayoutInfo'");
    target.mineLayoutInfo = finder.castView(view, R.id.mine_layout_info, "field 'mineLayoutInfo'");
    view = finder.findRequiredView(source, R.id.mine_invite_friend, "field 'mineInviteFriend'");
    target.mineInviteFriend = finder.castView(view, R.id.mine_invite_friend, "field 'mineInviteFriend'");
    view = finder.findRequiredView(source, R.id.mine_layout_follow, "field 'mineLayoutFollow'");
    target.mineLayoutFollow = finder.castView(view, R.id.mine_layout_follow, "field 'mineLayoutFollow'");
    view = finder.findRequiredView(source, R.id.mine_layout_fans, "field 'mineLayoutFans'");
    target.mineLayoutFans = finder.castView(view, R.id.mine_layout_fans, "field 'mineLayoutFans'");
    view = finder.findRequiredView(source, R.id.mine_layout_look, "field 'mineLayoutLook'");
    target.mineLayoutLook = finder.castView(view, R.id.mine_layout_look, "field 'mineLayoutLook'");
    view = finder.findRequiredView(source, R.id.user_ziliao, "field 'userZiliao'");
    target.userZiliao = finder.castView(view, R.id.user_ziliao, "field 'userZiliao'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same set of eleven, so a later bind can fill
   * them again from a fresh view.
   */
  @Override public void unbind(T target) {
    target.mineAdd = null;
    target.mineHelp = null;
    target.mineSet = null;
    target.mineAuthenticate = null;
    target.mineAddV = null;
    target.mineLayoutInfo = null;
    target.mineInviteFriend = null;
    target.mineLayoutFollow = null;
    target.mineLayoutFans = null;
    target.mineLayoutLook = null;
    target.userZiliao = null;
  }
}
