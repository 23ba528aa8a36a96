/*
 * Lists finance history entries, each showing a year-month date and a description. An edit icon
 * opens ProjectUpdateHistoryActivity for that entry. The list must be non-null because isEmpty and
 * size are called on it directly.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.ProjectUpdateHistoryActivity;
import com.calnovio.android.modle.FinanceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FinanceList> financeInfoList;

    public HistoryListAdapter(Context context, List<FinanceList> financeInfoList) {
        this.context = context;
        this.financeInfoList = financeInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_finance_list, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early for an empty list or a position equal to the list size, leaving the row's
        // views unbound.
        if (financeInfoList.isEmpty() || position == financeInfoList.size()) {
            return;
        }
        final FinanceList projectInfo = financeInfoList.get(position);
        View view = holder.itemView;
        TextView tvTime = (TextView) view.findViewById(R.id.adapter_finance_time);
        TextView tvDes = (TextView) view.findViewById(R.id.adapter_finance_des);
        ImageView ivEditor = (ImageView) view.findViewById(R.id.adpater_finance_editor);
        // A new formatter is built on each bind with the device's default locale and time zone.
        // The pattern prints only year and month with literal unit characters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        if (!TextUtils.isEmpty(projectInfo.getTime())) {
            // The stored time is seconds as a string; it is multiplied by 1000 for Date, for
            // example "60" becomes 60000 ms. A non-numeric value makes Long.parseLong throw.
            tvTime.setText(simpleDateFormat.format(new Date(Long.parseLong(projectInfo.getTime()) * 1000)));
        } else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(projectInfo.getDes())) {
            tvDes.setText(projectInfo.getDes());
        } else {
            tvDes.setText("");
        }
        // The edit screen receives the entry through four string-keyed extras; the time is passed
        // in its raw seconds form, not the formatted text.
        ivEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProjectUpdateHistoryActivity.class);
                intent.putExtra("historyid", projectInfo.getHistory_id());
                intent.putExtra("projectid", projectInfo.getProject_id());
                intent.putExtra("financeDes", projectInfo.getDes());
                intent.putExtra("financeTime", projectInfo.getTime());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return financeInfoList.size();
    }
}
