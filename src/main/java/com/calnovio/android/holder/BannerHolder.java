/*
 * Keeps the rolling pager view that each banner row's layout provides, so a RecyclerView adapter
 * can fill it without looking it up again.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;
import com.jude.rollviewpager.RollPagerView;

public class BannerHolder extends RecyclerView.ViewHolder {

    public RollPagerView pagerView;

    public BannerHolder(View itemView) {
        super(itemView);

        pagerView= (RollPagerView) itemView.findViewById(R.id.roll_pager);
    }
}
