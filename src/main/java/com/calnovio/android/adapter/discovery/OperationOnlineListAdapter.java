/*
 * Lists OperationInfo entries as name and value rows and, when the bundle string given at
 * construction is "1", opens the ProjectOperationUpdate screen for the tapped item. The item's
 * name, operate id, tag id, value, project id and tag type travel to that screen as Intent extras.
 * With any other bundle value the rows show the same text but taps do nothing.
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

public class OperationOnlineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OperationInfo> baseInfoList;
    private Context context;

    /**
     * Set once in the constructor; only the exact string "1" turns on the click-through in
     * onBindViewHolder.
     */
    String mBundle;

    public OperationOnlineListAdapter(Context context, List<OperationInfo> baseInfo_list, String bundle) {
        this.context = context;
        this.baseInfoList = baseInfo_list;
        this.mBundle = bundle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_operation_base_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (!baseInfoList.isEmpty()) {
            if (position != baseInfoList.size()) {
                final OperationInfo groupInfo = baseInfoList.get(position);
                View itemView = holder.itemView;
                TextView name = (TextView) itemView.findViewById(R.id.operation_base_name);
                TextView value = (TextView) itemView.findViewById(R.id.operation_base_value);

                // An empty name or value is written as empty text, so a recycled row loses the
                // previous item's strings.
                if (!TextUtils.isEmpty(groupInfo.getTag_name())) {
                    name.setText(groupInfo.getTag_name());
                } else {
                    name.setText("");
                }

                if (!TextUtils.isEmpty(groupInfo.getValue())) {
                    value.setText(groupInfo.getValue());
                } else {
                    value.setText("");
                }

                // A new listener replaces the old one on every bind, so a recycled row opens the
                // item now at its position, captured as groupInfo.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBundle.equals("1")) {
                            Intent intent = new Intent(context, ProjectOperationUpdate.class);
                            intent.putExtra("NAME", groupInfo.getTag_name());
                            intent.putExtra("ID", groupInfo.getOperate_id());
                            intent.putExtra("TAGID", groupInfo.getTag_id());
                            intent.putExtra("VALUE", groupInfo.getValue());
                            intent.putExtra("PROJECTID", groupInfo.getProject_id());
                            intent.putExtra("TYPE", groupInfo.getTag_type());
                            // Starts the screen from the context passed to the constructor; the
                            // keys NAME, ID, TAGID, VALUE, PROJECTID and TYPE name the extras it
                            // receives.
                            context.startActivity(intent);
                        }
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        return baseInfoList.size();
    }


}
