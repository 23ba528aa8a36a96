/*
 * Shows ReportTypeBean entries in an easy-recyclerview list, one item_report row per entry that
 * shows only its reason_title text. Every view type gets a ReportTypeHolder, which finds its text
 * view once and refills it on each setData.
 */
package com.calnovio.android.adapter.event;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.ReportTypeBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 举报类型适配器
 */

public class ReportTypeAdapter extends RecyclerArrayAdapter<ReportTypeBean> {
    private Activity context;

    public ReportTypeAdapter(Context context) {
        super(context);
        // The cast means the constructor throws ClassCastException unless the context passed in is
        // an Activity.
        this.context = (Activity) context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportTypeHolder(parent);
    }

    private class ReportTypeHolder extends BaseViewHolder<ReportTypeBean> {
        private TextView mTxtReportTitle;

        public ReportTypeHolder(ViewGroup parent) {
            super(parent, R.layout.item_report);
            // $ looks the id up inside the item_report view inflated by the super constructor.
            mTxtReportTitle = $(R.id.txt_report_title);
        }

        @Override
        public void setData(ReportTypeBean data) {
            mTxtReportTitle.setText(data.reason_title);
        }
    }

}
