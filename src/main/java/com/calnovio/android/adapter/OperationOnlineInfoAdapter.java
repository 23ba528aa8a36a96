/*
 * Fills a RecyclerView with OperationInfo entries, one adapter_operation_list row each, showing
 * tag name and value. Every row except the final one displays the iv_line image. The adapter holds
 * the caller's list reference, not its own list, so any change to that list must be followed by a
 * notify call.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.OperationInfo;

import java.util.List;

/**
 * TODO : 上线数据加载
 */
public class OperationOnlineInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OperationInfo> baseInfoList;

    public OperationOnlineInfoAdapter(Context context, List<OperationInfo> baseInfoList) {
        this.context = context;
        this.baseInfoList = baseInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView itself attaches the row.
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operation_list, parent, false);
        RecyclerView.ViewHolder childHolder = new RecyclerView.ViewHolder(view) {
        };
        return childHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding happens only for a non-empty list and a position that is not size(). With
        // getItemCount returning size(), positions are 0 to size()-1.
        if (!baseInfoList.isEmpty() && position != baseInfoList.size()) {// 判断集合是否为空
            final OperationInfo groupInfo = baseInfoList.get(position);
            View itemView = holder.itemView;
            TextView name = (TextView) itemView.findViewById(R.id.operation_base_name);
            TextView number = (TextView) itemView.findViewById(R.id.operation_base_value);
            ImageView iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
            // TextUtils.isEmpty is true for both null and "". Setting "" then keeps a reused row
            // from showing the previous entry's text.
            if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
                name.setText(groupInfo.getTag_name());
            } else {
                name.setText("");
            }
            if (!TextUtils.isEmpty(groupInfo.getValue())) {
                number.setText(groupInfo.getValue());
            } else {
                number.setText("");
            }
            // For 2 entries, position 0 shows iv_line and position 1 hides it, because 2 == 1 + 1.
            // A single entry hides it at position 0. Setting VISIBLE in the else branch undoes a
            // hide left on a recycled row.
            if (baseInfoList.size() == 1 || baseInfoList.size() == position + 1) {
                iv_line.setVisibility(View.GONE);
            } else {
                iv_line.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rows match the list size; an empty list shows none.
        return baseInfoList.size();
    }

}
