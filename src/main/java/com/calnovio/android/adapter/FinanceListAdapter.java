/*
 * Lists a project's finance records in a RecyclerView, and each row shows a year-and-month label
 * and a description. The edit icon opens ProjectUpdateFinanceActivity for that record. Rows are
 * read from the list given to the constructor, and their views are looked up again on each bind
 * instead of being cached in the holder.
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
import com.calnovio.android.activity.ProjectUpdateFinanceActivity;
import com.calnovio.android.modle.FinanceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FinanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<FinanceList> financeInfoList;
    private Context context;
    public FinanceListAdapter(Context mcontext, List<FinanceList> mlist) {
        this.context = mcontext;
        this.financeInfoList = mlist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_finance_list,parent,false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(view) {          };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions run from 0 to size minus 1 because getItemCount returns the list size, so this
        // guard skips binding only when the list is empty.
        if((!financeInfoList.isEmpty()) &&(position != (financeInfoList.size()))) {
            final FinanceList projectInfo = financeInfoList.get(position);
            final View view = holder.itemView;
            TextView tv_time = (TextView) view.findViewById(R.id.adapter_finance_time);
            TextView tv_des = (TextView) view.findViewById(R.id.adapter_finance_des);
            ImageView iv_editor = (ImageView) view.findViewById(R.id.adpater_finance_editor);
            // The pattern keeps only year and month, and formats in the device's default time
            // zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
            // The text is parsed as a long and multiplied by 1000 to give milliseconds, so "90"
            // becomes 90000; text that isn't numeric throws NumberFormatException, and empty text
            // leaves the label unset.
            if (!TextUtils.isEmpty(projectInfo.getTime())) {
                // time is stored in seconds
                tv_time.setText(simpleDateFormat.format(new Date(Long.parseLong(projectInfo.getTime()) * 1000)));
            }
            if (!TextUtils.isEmpty(projectInfo.getDes())) {
                tv_des.setText(projectInfo.getDes());
            }
            // The listener captures this row's record and passes its project id, finance id,
            // description and raw time string to the editor.
            iv_editor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ProjectUpdateFinanceActivity.class);
                                intent.putExtra("projectid", projectInfo.getProject_id());
                                intent.putExtra("financeid", projectInfo.getFinance_id());
                                intent.putExtra("financeDes", projectInfo.getDes());
                                intent.putExtra("financeTime", projectInfo.getTime());
                                context.startActivity(intent);
                            }
                   });
        }
    }

    @Override
    public int getItemCount() {
        return financeInfoList.size();
    }

}
