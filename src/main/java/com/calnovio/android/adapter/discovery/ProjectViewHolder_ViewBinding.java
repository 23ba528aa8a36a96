/*
 * Connects ProjectViewHolder's view fields to views in its inflated item layout; ButterKnife.bind
 * in the holder's constructor reaches this class by its _ViewBinding name. The constructor looks
 * up each of the 25 view ids under source and assigns the typed view to the matching
 * package-private field. unbind nulls those fields and the target reference, and it can succeed
 * only once.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;

public class ProjectViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written; unbind sets it to null so that a repeated unbind is
   * detected.
   */
  private ProjectViewHolder target;

  /**
   * Each lookup is independent, so their order does not matter. findRequiredViewAsType throws,
   * naming the field from the description string, if the id is absent under source or the view is
   * not of the given class. The layout must therefore contain all 25 ids with matching view types.
   */
  public ProjectViewHolder_ViewBinding(ProjectViewHolder target, View source) {
    this.target = target;

    // source is the holder's inflated item view, so ids are resolved within that one card only.
    target.adapterUserHead = Utils.findRequiredViewAsType(source, R.id.adapter_user_head, "field 'adapterUserHead'", NetworkImageView.class);
    target.adapterUserName = Utils.findRequiredViewAsType(source, R.id.adapter_user_name, "field 'adapterUserName'", TextView.class);
    target.adapterUserAge = Utils.findRequiredViewAsType(source, R.id.adapter_user_age, "field 'adapterUserAge'", ImageView.class);
    target.adpaterUserRezheng = Utils.findRequiredViewAsType(source, R.id.adpater_user_rezheng, "field 'adpaterUserRezheng'", ImageView.class);
    target.adpaterUserCountry = Utils.findRequiredViewAsType(source, R.id.adpater_user_country, "field 'adpaterUserCountry'", ImageView.class);
    target.projectDetailDes = Utils.findRequiredViewAsType(source, R.id.project_detail_des, "field 'projectDetailDes'", TextView.class);
    target.projectGridView = Utils.findRequiredViewAsType(source, R.id.project_grid_view, "field 'projectGridView'", CircleMultiImageView.class);
    target.projectGridTextView = Utils.findRequiredViewAsType(source, R.id.project_grid_textView, "field 'projectGridTextView'", TextView.class);
    target.apdaterUserDetail = Utils.findRequiredViewAsType(source, R.id.apdater_user_detail, "field 'apdaterUserDetail'", TextView.class);
    target.financeTvDetail = Utils.findRequiredViewAsType(source, R.id.finance_tv_detail, "field 'financeTvDetail'", TextView.class);
    target.financeImLine = Utils.findRequiredViewAsType(source, R.id.finance_im_line, "field 'financeImLine'", ImageView.class);
    target.historyTvDetail = Utils.findRequiredViewAsType(source, R.id.history_tv_detail, "field 'historyTvDetail'", TextView.class);
    target.historyImLine = Utils.findRequiredViewAsType(source, R.id.history_im_line, "field 'historyImLine'", ImageView.class);
    target.financeListViewTime = Utils.findRequiredViewAsType(source, R.id.finance_listView_time, "field 'financeListViewTime'", MyListView.class);
    target.historyListViewTime = Utils.findRequiredViewAsType(source, R.id.history_listView_time, "field 'historyListViewTime'", MyListView.class);
    target.projectToDetail = Utils.findRequiredViewAsType(source, R.id.project_to_detail, "field 'projectToDetail'", RelativeLayout.class);
    target.baseOperationData = Utils.findRequiredViewAsType(source, R.id.base_operation_data, "field 'baseOperationData'", LinearLayout.class);
    target.appOperationData = Utils.findRequiredViewAsType(source, R.id.app_operation_data, "field 'appOperationData'", LinearLayout.class);
    target.onlineOperationData = Utils.findRequiredViewAsType(source, R.id.online_operation_data, "field 'onlineOperationData'", LinearLayout.class);
    target.recyclerviewHolder = Utils.findRequiredViewAsType(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'", RecyclerView.class);
    target.recyclerviewAdimin = Utils.findRequiredViewAsType(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'", RecyclerView.class);
    target.recyclerviewMember = Utils.findRequiredViewAsType(source, R.id.recyclerview_member, "field 'recyclerviewMember'", RecyclerView.class);
    target.tvOperationData = Utils.findRequiredViewAsType(source, R.id.tv_operation_data, "field 'tvOperationData'", TextView.class);
    target.operationDataLine = Utils.findRequiredViewAsType(source, R.id.operation_data_line, "field 'operationDataLine'", ImageView.class);
    target.renzhenBlueYellow = Utils.findRequiredViewAsType(source, R.id.renzhen_blue_yellow, "field 'renzhenBlueYellow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProjectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references its views; a resetView call after
    // unbind would dereference null.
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
