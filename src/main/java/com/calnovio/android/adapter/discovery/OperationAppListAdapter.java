/*
 * Shows operation tags as rows of name and value, and when mBundle is "1" a tap on a row opens
 * ProjectOperationUpdate for that tag. The intent carries the tag name, operate id, tag id, value,
 * project id and tag type under fixed keys, so the receiving activity must read those same keys.
 * Empty names and values are written as empty strings so recycled rows lose old text.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.ProjectOperationUpdate;
import com.calnovio.android.modle.OperationInfo;

import java.util.List;

public class OperationAppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OperationInfo> baseInfoList;
    private Context context;
    /**
     * Mode string from the caller; only "1" enables the tap, and it must be non-null because the
     * tap handler calls equals on it.
     */
    String mBundle;

    public OperationAppListAdapter(Context context, List<OperationInfo> baseInfoList, String mBundle){
        this.context = context;
        this.baseInfoList = baseInfoList;
        this.mBundle = mBundle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_operation_base_list, parent, false);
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

        if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
            operation_base_name.setText(groupInfo.getTag_name());
        } else {
            operation_base_name.setText("");
        }

        if (!TextUtils.isEmpty(groupInfo.getValue())) {
            operation_base_value.setText(groupInfo.getValue());
        } else {
            operation_base_value.setText("");
        }

        // A fresh listener on each bind captures this row's groupInfo, replacing the one left from
        // the row's earlier binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other mode value leaves the tap without effect.
                if(mBundle.equals("1")){
                    Intent intent = new Intent(context, ProjectOperationUpdate.class);
                    intent.putExtra("NAME", groupInfo.getTag_name());
                    intent.putExtra("ID", groupInfo.getOperate_id());
                    intent.putExtra("TAGID", groupInfo.getTag_id());
                    intent.putExtra("VALUE", groupInfo.getValue());
                    intent.putExtra("PROJECTID", groupInfo.getProject_id());
                    intent.putExtra("TYPE", groupInfo.getTag_type());
                    context.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }
}
