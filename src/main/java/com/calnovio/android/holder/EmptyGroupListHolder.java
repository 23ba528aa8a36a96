/*
 * Placeholder row for an empty group list; its Boolean data picks one of two fixed tip texts.
 */
package com.calnovio.android.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class EmptyGroupListHolder extends BaseViewHolder<Boolean> {

    public TextView tvTip;

    public EmptyGroupListHolder(ViewGroup parent) {
        super(parent, R.layout.item_empty_group_list);
        tvTip = $(R.id.tv_empty_tip);
    }

    @Override
    public void setData(Boolean data) {
        super.setData(data);
        // True selects the first text, false the second.
        tvTip.setText(data ? "暂无创建小组" : "暂无加入小组");
    }
}
