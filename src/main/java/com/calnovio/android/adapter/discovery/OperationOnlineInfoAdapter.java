/*
 * Renders read-only name and value rows for OperationInfo entries, putting a divider image beneath
 * each one but the last. Name and value are reset on every bind, with an empty field giving empty
 * text, so recycled rows carry nothing over from their previous item.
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

public class OperationOnlineInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OperationInfo> baseInfoList;
    private Context context;

    public OperationOnlineInfoAdapter(Context context, List<OperationInfo> baseInfo_list) {
        this.context = context;
        this.baseInfoList = baseInfo_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets layout params from the
        // RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operation_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (!baseInfoList.isEmpty()) {
            if (position != baseInfoList.size()) {
                OperationInfo groupInfo = baseInfoList.get(position);
                View itemView = holder.itemView;
                TextView name = (TextView) itemView.findViewById(R.id.operation_base_name);
                TextView value = (TextView) itemView.findViewById(R.id.operation_base_value);
                ImageView line = (ImageView) itemView.findViewById(R.id.iv_line);
                // Setting empty text in the else branch clears a name left by the previous item of
                // a recycled row.
                if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
                    name.setText(groupInfo.getTag_name());
                } else {
                    name.setText("");
                }

                // An empty or null value clears the value view.
                if (!TextUtils.isEmpty(groupInfo.getValue())) {
                    value.setText(groupInfo.getValue());
                } else {
                    value.setText("");
                }
                // For size 4, positions 0 to 2 show the line and position 3 hides it because 4
                // equals 3 + 1; with one item the first test already hides it.
                if (baseInfoList.size() == 1) {
                    line.setVisibility(View.GONE);
                } else if (baseInfoList.size() == position + 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }


}
