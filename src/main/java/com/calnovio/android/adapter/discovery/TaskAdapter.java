/*
 * Binds a list of Task entries to adapter_task_list rows, each showing the task name, the reward
 * text and a CheckBox that serves as the task's action button. Rows are marked non-recyclable, and
 * their child views are looked up by id on every bind. A tap on an unfinished task's CheckBox is
 * passed, with the row position and the task, to the OnItemClickListener given through
 * setOnItemClickListener. That listener must be set before the user taps, because the click
 * handler calls it without a null check.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Task;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Task> honorInfoList;
    private Context context;
    private ItemClickListener itemClickListener;
    private OnItemClickListener listener;

    public TaskAdapter(Context context, List<Task> honorInfoList) {
        this.context = context;
        this.honorInfoList = honorInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_task_list, parent, false);
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!honorInfoList.isEmpty() && !(position == honorInfoList.size())) {
            // With recycling turned off for this holder, RecyclerView does not put it back in the
            // pool for another position, so the listener and check state set below stay with this
            // row.
            holder.setIsRecyclable(false);
            Task taskInfo = honorInfoList.get(position);
            View itemView = holder.itemView;

            TextView tvTaskName = itemView.findViewById(R.id.tv_write);
            TextView tvReward = itemView.findViewById(R.id.tv_contnet);
            CheckBox mCheckBox = itemView.findViewById(R.id.adapter_task_name);
            ImageView ivAllLine = itemView.findViewById(R.id.iv_all_line);
            ImageView ivLeftLine = itemView.findViewById(R.id.iv_left_line);
            TextView tvTaskTell = itemView.findViewById(R.id.tv_task_tell);

            tvTaskName.setText(taskInfo.getTask_name());
            tvReward.setText(taskInfo.getReward_str());

            mCheckBox.setText(taskInfo.getBtnstr());
            // 1完成 否则进行中
            if ("1".equals(taskInfo.getFinish())) {
                // A finished task shows unchecked and disabled, so its CheckBox takes no taps; any
                // other finish value leaves it checked and tappable.
                mCheckBox.setChecked(false);
                mCheckBox.setEnabled(false);
            } else {
                mCheckBox.setChecked(true);
                mCheckBox.setEnabled(true);
            }

            // Rows 0 and 4 show ivAllLine; every other row shows ivLeftLine instead.
            if (position == 0 || position == 4) {
                ivAllLine.setVisibility(View.VISIBLE);
                ivLeftLine.setVisibility(View.GONE);
            } else {
                ivAllLine.setVisibility(View.GONE);
                ivLeftLine.setVisibility(View.VISIBLE);
            }

            // Only the last row shows tvTaskTell; with five tasks, that is position 4.
            if (position == honorInfoList.size()-1) {
                tvTaskTell.setVisibility(View.VISIBLE);
            } else {
                tvTaskTell.setVisibility(View.GONE);
            }


            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox toggles before onClick runs. A checked, unfinished task turns
                    // unchecked on tap and reaches the listener, while a later tap that turns it
                    // back to checked returns early.
                    if (mCheckBox.isChecked()) {
                        return;
                    }

                    listener.onItemClickListener(mCheckBox,position,taskInfo);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return honorInfoList.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {

        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClickListener(View view, int position,Task taskInfo);
    }

}
