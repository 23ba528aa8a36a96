/*
 * Lists financing history entries as rows with a month label, a description and an edit button.
 * Rows are inflated from one layout and filled in onBindViewHolder, which looks up the row's views
 * on every bind. Tapping edit opens ProjectUpdateHistoryActivity with the entry's history id,
 * project id, description and raw time as extras.
 */
package com.calnovio.android.adapter.search;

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
import com.calnovio.android.activity.discovery.ProjectUpdateHistoryActivity;
import com.calnovio.android.modle.FinanceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<FinanceList> financeInfoList;
    //历史记录数据适配器

    public HistoryListAdapter(Context context, List<FinanceList> financeInfoList) {
        this.context = context;
        this.financeInfoList = financeInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_finance_list, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Binding is skipped for an empty list or a position equal to the list size.
        if (!financeInfoList.isEmpty() && position != financeInfoList.size()){
            final FinanceList projectInfo = financeInfoList.get(position);
        View view = holder.itemView;
        TextView financeTime = (TextView) view.findViewById(R.id.adapter_finance_time);
        TextView financeDes = (TextView) view.findViewById(R.id.adapter_finance_des);
        ImageView financeEdit = (ImageView) view.findViewById(R.id.adpater_finance_editor);
        // The pattern keeps only year and month, so entries from the same month get the same
        // label.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
            if (!TextUtils.isEmpty(projectInfo.getTime())){
                // getTime holds seconds as text and is multiplied by 1000 because Date takes
                // milliseconds, so "86400" becomes 86,400,000 ms. Text that is not a number makes
                // parseLong throw.
                financeTime.setText(formatter.format(new Date(Long.parseLong(projectInfo.getTime()) * 1000L)));
            } else {
                financeTime.setText("");
            }
            if (!TextUtils.isEmpty(projectInfo.getDes())){
                financeDes.setText(projectInfo.getDes());
            } else {
                financeDes.setText("");
            }
            // projectInfo is final, so the listener captures this row's entry; the raw time
            // string, not the formatted label, is sent to the edit screen.
            financeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到编辑界面
                    Intent intent = new Intent(context, ProjectUpdateHistoryActivity.class);
                    intent.putExtra("historyid",projectInfo.getHistory_id());
                    intent.putExtra("projectid",projectInfo.getProject_id());
                    intent.putExtra("financeDes",projectInfo.getDes());
                    intent.putExtra("financeTime",projectInfo.getTime());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per entry, with no header or footer rows.
        return financeInfoList.size();
    }
}
