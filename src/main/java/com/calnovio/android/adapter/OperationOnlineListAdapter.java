/*
 * Shows OperationInfo entries as rows from adapter_operation_base_list, each with its tag name and
 * value. If the mBundle string passed to the constructor equals "1", tapping a row starts
 * ProjectOperationUpdate with that entry's fields as extras. For any other string, taps do
 * nothing. The list is held by reference, so the caller must notify the adapter after changing it.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectOperationUpdate;
import com.calnovio.android.modle.OperationInfo;

import java.util.List;

/**
 * TODO : 上线数据列表
 */
public class OperationOnlineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OperationInfo> baseInfoList;
    /**
     * Evaluated at click time. Only the exact string "1" lets a tap start ProjectOperationUpdate.
     */
    String mBundle;

    public OperationOnlineListAdapter(Context context, List<OperationInfo> baseInfoList, String bundle) {
        this.context = context;
        this.baseInfoList = baseInfoList;
        this.mBundle = bundle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operation_base_list, parent, false);
        RecyclerView.ViewHolder childHolder = new RecyclerView.ViewHolder(view) {
        };
        return childHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Skips binding for an empty list or a position equal to size(). Because getItemCount
        // returns size(), positions are 0 to size()-1.
        if (!baseInfoList.isEmpty() && position != baseInfoList.size()) {// 判断集合是否为空
            final OperationInfo groupInfo = baseInfoList.get(position);
            View itemView = holder.itemView;
            final TextView name = (TextView) itemView.findViewById(R.id.operation_base_name);
            final TextView number = (TextView) itemView.findViewById(R.id.operation_base_value);
            // A null or empty name or value is shown as "" so a recycled row loses the text of its
            // earlier entry.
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
            // A fresh listener replaces the previous one on each bind. The final groupInfo means
            // the tap acts on the entry bound to this row at that time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBundle.equals("1")) {
                        // Tag name, operate id, tag id, value, project id and tag type are passed
                        // under fixed keys, so renaming a key alters what the started activity
                        // receives. The start uses the context from the constructor.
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
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return baseInfoList.size();
    }

}
