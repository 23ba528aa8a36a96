/*
 * Shows funding entries in a RecyclerView. Each row has a year-and-month time, a description and
 * an edit button that opens ProjectUpdateFinanceActivity with the entry's ids, description and
 * time. Rows use a plain anonymous ViewHolder, so their views are looked up again on every bind.
 */
package com.calnovio.android.adapter.discovery;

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
import com.calnovio.android.activity.discovery.ProjectUpdateFinanceActivity;
import com.calnovio.android.modle.FinanceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FinanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private Context context;
	private List<FinanceList> financeInfoList;
	
	public FinanceListAdapter (Context context, List<FinanceList> financeInfoList) {
		this.context = context;
		this.financeInfoList = financeInfoList;
	}

	@Override
	public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
		View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_finance_list, parent, false);  
        // 返回一个Holder
		return new RecyclerView.ViewHolder(contactView){};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		
		// A row is filled only while the list has entries and the position lies inside it.
		if (!financeInfoList.isEmpty() && position != financeInfoList.size()) {
			final FinanceList projectInfo = financeInfoList.get(position);
			View view = holder.itemView;
			
			TextView financeTime = (TextView) view.findViewById(R.id.adapter_finance_time);
			TextView financeDes = (TextView) view.findViewById(R.id.adapter_finance_des);
			ImageView editor = (ImageView) view.findViewById(R.id.adpater_finance_editor);
			
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
			// An empty time or description clears the text, so a recycled row does not keep the
			// text it had before.
			if (!TextUtils.isEmpty(projectInfo.getTime())) {
				// Seconds times 1000 gives the milliseconds that Date expects; for example, 2
				// becomes 2000. A time that is not numeric throws NumberFormatException.
				String sd = sdf.format(new Date(Long.parseLong(projectInfo.getTime())*1000));
				financeTime.setText(sd);
			} else {
				financeTime.setText("");
			}
			if (!TextUtils.isEmpty(projectInfo.getDes())) {
				financeDes.setText(projectInfo.getDes());
			} else {
				financeDes.setText("");
			}
			
			// The listener captures the entry bound to this row, and rebinding replaces it. The
			// time is passed back as the raw seconds string, not the formatted text.
			editor.setOnClickListener(new View.OnClickListener() {
				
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
		// One row per entry, with no header or footer rows.
		return financeInfoList.size();
	}

}
