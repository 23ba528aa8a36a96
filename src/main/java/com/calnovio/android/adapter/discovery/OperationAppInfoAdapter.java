/*
 * Shows operation tags as read-only rows of name and value, with a divider image under each row
 * except the last. Both texts are set on every bind, to the value or to an empty string, so
 * recycled rows never show stale text.
 */
package com.calnovio.android.adapter.discovery;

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

public class OperationAppInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OperationInfo> baseInfoList;
    private Context context;

    public OperationAppInfoAdapter(Context context, List<OperationInfo> baseInfoList){
        this.context = context;
        this.baseInfoList = baseInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_operation_list, parent, false);
        // Views are found by id on each bind, so the holder needs no fields.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(baseInfoList.isEmpty()){//如果数据源的长度为0则返回
            return;
        }

        if (position == baseInfoList.size()) {//位置超出数据范围，则什么都不显示
            return;
        }

        final OperationInfo groupInfo = baseInfoList.get(position);
        final View view = holder.itemView;

        TextView operation_base_name = (TextView) view.findViewById(R.id.operation_base_name);
        TextView operation_base_value = (TextView) view.findViewById(R.id.operation_base_value);
        ImageView line = (ImageView) view.findViewById(R.id.iv_line);

        if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
            operation_base_name.setText(groupInfo.getTag_name());
        } else {
            operation_base_name.setText("");
        }

        // With an empty value, the view's text is cleared.
        if (!TextUtils.isEmpty(groupInfo.getValue())) {
            operation_base_value.setText(groupInfo.getValue());
        } else {
            operation_base_value.setText("");
        }

        // The divider hides on the last row: with 3 items, positions 0 and 1 show it and position
        // 2 hides it, and a single item has none.
        if(baseInfoList.size() == 1 || baseInfoList.size() == position+1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }
}
