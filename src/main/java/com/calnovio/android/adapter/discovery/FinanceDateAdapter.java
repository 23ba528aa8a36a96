/*
 * Feeds a list with a time line of FinanceList entries, showing each entry's time as year and
 * month above its description, with a vertical line joining the rows. getView reuses rows through
 * a ViewHolder kept in each view's tag. It hides the line on the last row so the time line stops
 * there.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.FinanceList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FinanceDateAdapter extends BaseAdapter {

	
	private List<FinanceList> list;
	private Context context;
	
	public FinanceDateAdapter(Context context,List<FinanceList> list) {
		this.context = context;
		this.list = list;
	}
	
	@Override
	public int getCount() {
		if (list == null) {
			return 0;
		}
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		if (list == null) {
			return null;
		}
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		
		// A null convertView means a new row is needed. The row is inflated and its views are
		// looked up once, then kept in the tag for later reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.item_time_line, parent,
					false);
			holder.date = (TextView) view.findViewById(R.id.txt_date_time);
			holder.content = (TextView) view.findViewById(R.id.txt_date_content);
			holder.title = (RelativeLayout) view.findViewById(R.id.rl_title);
			holder.line = (ImageView) view.findViewById(R.id.img_line_out);
			holder.lineHeight = (LinearLayout) view.findViewById(R.id.layout_line_height);
			view.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}
		
		/*****时间线顶部对齐标题，底部对齐内容******/
		RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) holder.line.getLayoutParams();
        // The rules are added again on every bind, so a recycled row's line still runs from the
        // title to the bottom of the content.
        para.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_title);
        para.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.txt_date_content);
        holder.line.setLayoutParams(para);
		
		
        /*****将秒级时间戳格式化为年月******/
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");  
		// getTime holds seconds, so it is multiplied by 1000 for Date, which takes milliseconds;
		// for example, 1500 becomes 1500000. A time that is not numeric throws
		// NumberFormatException here.
		String sd = sdf.format(new Date(Long.parseLong(list.get(position).getTime().toString())*1000)); 
		holder.date.setText(sd);
		
		
		holder.content.setText(list.get(position).getDes());

		// Only the last row hides the line. Every other row shows it again, which resets a
		// recycled row that was last used at the end.
		if (position == list.size() -1) {
			holder.line.setVisibility(View.GONE);
		} else {
			holder.line.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

	
	/**
	 * Holds the views of one inflated row so getView does not search for them again on reuse.
	 */
	public static class ViewHolder {
		TextView date;
		TextView content;
		RelativeLayout title;
		ImageView line;
		LinearLayout lineHeight;
	}
	
}
