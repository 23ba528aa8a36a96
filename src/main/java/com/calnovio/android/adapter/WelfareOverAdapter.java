/*
 * Shows a list of Welfare entries in adapter_welfare rows, each with its image and a tap handler.
 * Tapping opens a LoginDialog, and the move to WebViewWelfareActivity with the entry's URL happens
 * only inside the dialog's completion callback.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewWelfareActivity;
import com.calnovio.android.modle.Welfare;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class WelfareOverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held by reference; its size and items are read live on every
     * layout and bind.
     */
    private List<Welfare> welfareInfoList;
    private Context context;

    public WelfareOverAdapter(Context context, List<Welfare> welfareInfos) {
        this.context = context;
        this.welfareInfoList = welfareInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_welfare, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the image
        // view is found again with findViewById on each bind.
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both guards keep get() from running on an empty list or at a position one past the last
        // entry.
        if (welfareInfoList.isEmpty()) return;

        if (position == welfareInfoList.size()) return;

        final Welfare welfareInfo = welfareInfoList.get(position);
        View convertView = holder.itemView;
        NetworkImageView welfareBg = (NetworkImageView) convertView.findViewById(R.id.adapter_welfare_bg);
        // An empty image URL skips loading and shows the default image instead.
        if (!TextUtils.isEmpty(welfareInfo.getImage()))
            welfareBg.setImageWithUrl(PictureUtil.getAvatarUrl(welfareInfo.getImage()), R.drawable.default_head_icon);
        else
            welfareBg.setImageResource(R.drawable.default_head_icon);

        // Rebinding replaces the listener, so a recycled row opens the entry it now shows.
        // welfareInfo is final so the nested callbacks can capture it.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        WebViewWelfareActivity.jumpWelfareActivity(context, welfareInfo.getUrl());
                    }
                }).build();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is exactly the list size, so positions run from 0 to size minus one.
        return welfareInfoList.size();
    }
}
