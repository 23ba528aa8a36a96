/*
 * Copies the views of one inflated project-detail layout into the matching package-private fields
 * of a ProjectViewHolder, and later clears those fields again. bind looks up each required id in
 * the given source, casts it to the field's declared type and stores it on the target. unbind sets
 * the same 25 fields back to null. The id list here must stay in step with the @Bind annotations
 * in ProjectViewHolder, because ButterKnife.bind reaches the holder's fields only through this
 * binder.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solririx.common.library.view.MultiImageView;
import com.calnovio.android.R;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;

/**
 * The type bound means the binder also serves subclasses of ProjectViewHolder. Sitting in the same
 * package lets it assign the holder's package-private fields directly, with no setters or
 * reflection.
 */
public class ProjectViewHolder$$ViewBinder<T extends com.calnovio.android.adapter.ProjectViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is handled with the same pair of calls: findRequiredView fails with an exception
   * naming the field if the id is not in the source view, and castView fails the same way if the
   * view is not of the field's type. The quoted description string exists only for those error
   * messages. A layout without any one of these ids stops the whole bind, so every id listed must
   * exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The head view is cast to NetworkImageView, the holder's declared type, so the layout must
    // use that class for this id.
    view = finder.findRequiredView(source, R.id.adapter_user_head, "field 'adapterUserHead'");
    target.adapterUserHead = finder.castView(view, R.id.adapter_user_head, "field 'adapterUserHead'");
    view = finder.findRequiredView(source, R.id.adapter_user_name, "field 'adapterUserName'");
    target.adapterUserName = finder.castView(view, R.id.adapter_user_name, "field 'adapterUserName'");
    view = finder.findRequiredView(source, R.id.adapter_user_age, "field 'adapterUserAge'");
    target.adapterUserAge = finder.castView(view, R.id.adapter_user_age, "field 'adapterUserAge'");
    view = finder.findRequiredView(source, R.id.adpater_user_rezheng, "field 'adpaterUserRezheng'");
    target.adpaterUserRezheng = finder.castView(view, R.id.adpater_user_rezheng, "field 'adpaterUserRezheng'");
    view = finder.findRequiredView(source, R.id.adpater_user_country, "field 'adpaterUserCountry'");
    target.adpaterUserCountry = finder.castView(view, R.id.adpater_user_country, "field 'adpaterUserCountry'");
    view = finder.findRequiredView(source, R.id.project_detail_des, "field 'projectDetailDes'");
    target.projectDetailDes = finder.castView(view, R.id.project_detail_des, "field 'projectDetailDes'");
    // The grid id must map to a MultiImageView, since the holder calls setList and
    // setOnItemClickListener on it.
    view = finder.findRequiredView(source, R.id.project_grid_view, "field 'projectGridView'");
    target.projectGridView = finder.castView(view, R.id.project_grid_view, "field 'projectGridView'");
    view = finder.findRequiredView(source, R.id.project_grid_textView, "field 'projectGridTextView'");
    target.projectGridTextView = finder.castView(view, R.id.project_grid_textView, "field 'projectGridTextView'");
    view = finder.findRequiredView(source, R.id.apdater_user_detail, "field 'apdaterUserDetail'");
    target.apdaterUserDetail = finder.castView(view, R.id.apdater_user_detail, "field 'apdaterUserDetail'");
    view = finder.findRequiredView(source, R.id.finance_tv_detail, "field 'financeTvDetail'");
    target.financeTvDetail = finder.castView(view, R.id.finance_tv_detail, "field 'financeTvDetail'");
    view = finder.findRequiredView(source, R.id.finance_im_line, "field 'financeImLine'");
    target.financeImLine = finder.castView(view, R.id.finance_im_line, "field 'financeImLine'");
    view = finder.findRequiredView(source, R.id.history_tv_detail, "field 'historyTvDetail'");
    target.historyTvDetail = finder.castView(view, R.id.history_tv_detail, "field 'historyTvDetail'");
    view = finder.findRequiredView(source, R.id.history_im_line, "field 'historyImLine'");
    target.historyImLine = finder.castView(view, R.id.history_im_line, "field 'historyImLine'");
    // Both time lists must be MyListView instances, because the holder gives each one its own
    // FinanceDateAdapter.
    view = finder.findRequiredView(source, R.id.finance_listView_time, "field 'financeListViewTime'");
    target.financeListViewTime = finder.castView(view, R.id.finance_listView_time, "field 'financeListViewTime'");
    view = finder.findRequiredView(source, R.id.history_listView_time, "field 'historyListViewTime'");
    target.historyListViewTime = finder.castView(view, R.id.history_listView_time, "field 'historyListViewTime'");
    view = finder.findRequiredView(source, R.id.project_to_detail, "field 'projectToDetail'");
    target.projectToDetail = finder.castView(view, R.id.project_to_detail, "field 'projectToDetail'");
    view = finder.findRequiredView(source, R.id.base_operation_data, "field 'baseOperationData'");
    target.baseOperationData = finder.castView(view, R.id.base_operation_data, "field 'baseOperationData'");
    view = finder.findRequiredView(source, R.id.app_operation_data, "field 'appOperationData'");
    target.appOperationData = finder.castView(view, R.id.app_operation_data, "field 'appOperationData'");
    view = finder.findRequiredView(source, R.id.online_operation_data, "field 'onlineOperationData'");
    target.onlineOperationData = finder.castView(view, R.id.online_operation_data, "field 'onlineOperationData'");
    // These three ids must be RecyclerViews; the holder gives each one its own adapter and layout
    // manager after binding.
    view = finder.findRequiredView(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    target.recyclerviewHolder = finder.castView(view, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    view = finder.findRequiredView(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    target.recyclerviewAdimin = finder.castView(view, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    view = finder.findRequiredView(source, R.id.recyclerview_member, "field 'recyclerviewMember'");
    target.recyclerviewMember = finder.castView(view, R.id.recyclerview_member, "field 'recyclerviewMember'");
    view = finder.findRequiredView(source, R.id.tv_operation_data, "field 'tvOperationData'");
    target.tvOperationData = finder.castView(view, R.id.tv_operation_data, "field 'tvOperationData'");
    view = finder.findRequiredView(source, R.id.operation_data_line, "field 'operationDataLine'");
    target.operationDataLine = finder.castView(view, R.id.operation_data_line, "field 'operationDataLine'");
    view = finder.findRequiredView(source, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'");
    target.renzhenBlueYellow = finder.castView(view, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'");
  }

  /**
   * Clears exactly the 25 fields set in bind, so the holder stops referring to the layout's views.
   * It leaves the holder's adapters, data lists and context alone. After this call, any holder
   * method that touches a bound field would throw a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.adapterUserHead = null;
    target.adapterUserName = null;
    target.adapterUserAge = null;
    target.adpaterUserRezheng = null;
    target.adpaterUserCountry = null;
    target.projectDetailDes = null;
    target.projectGridView = null;
    target.projectGridTextView = null;
    target.apdaterUserDetail = null;
    target.financeTvDetail = null;
    target.financeImLine = null;
    target.historyTvDetail = null;
    target.historyImLine = null;
    target.financeListViewTime = null;
    target.historyListViewTime = null;
    target.projectToDetail = null;
    target.baseOperationData = null;
    target.appOperationData = null;
    target.onlineOperationData = null;
    target.recyclerviewHolder = null;
    target.recyclerviewAdimin = null;
    target.recyclerviewMember = null;
    target.tvOperationData = null;
    target.operationDataLine = null;
    target.renzhenBlueYellow = null;
  }
}
