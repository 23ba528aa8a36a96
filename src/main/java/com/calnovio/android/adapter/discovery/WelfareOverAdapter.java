/*
 * Shows Welfare entries as adapter_welfare image rows, binding the same way as WelfareAdapter
 * except when an entry has no image. In that case it sets the default_head_icon drawable instead
 * of requesting a URL. A tap builds a LoginDialog whose completion callback opens the entry's URL
 * in WebViewWelfareActivity, and the image view is found by id on every bind.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.WebViewWelfareActivity;
import com.calnovio.android.modle.Welfare;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.List;

public class WelfareOverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Welfare> welfareInfoList;
    private Context context;

    public WelfareOverAdapter(Context context, List<Welfare> welfareInfoList) {
        this.context = context ;
        this.welfareInfoList = welfareInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_welfare, parent, false);
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!welfareInfoList.isEmpty() && !(position == welfareInfoList.size())) {
            Welfare welfareInfo = welfareInfoList.get(position);

            View itemView = holder.itemView;
            NetworkImageView ivBg = itemView.findViewById(R.id.adapter_welfare_bg);
            // TextUtils.isEmpty treats null and zero-length values alike, so both cases avoid
            // building a URL and show the default drawable directly.
            if (!TextUtils.isEmpty(welfareInfo.getImage())) {
                ivBg.setImageWithUrl(
                        PictureUtil.getAvatarUrl(welfareInfo.getImage()),
                        R.drawable.default_head_icon);
            } else {
                ivBg.setImageResource(R.drawable.default_head_icon);
            }

            // The listener is set anew on each bind, so a reused row never keeps the previous
            // entry's handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    LoginDialog.builder(context).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            // welfareInfo is captured when the row is bound, and its URL is read
                            // only once the completion callback fires.
                            WebViewWelfareActivity.jumpWelfareActivity(context, welfareInfo.getUrl());
                        }
                    }).build();

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return welfareInfoList.size();
    }
}
