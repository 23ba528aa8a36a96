/*
 * Builds a modal city picker. getDialog shows a dialog that is three quarters of the screen wide,
 * and showJoinHandleDialog fills it with the location text and a three-column grid of RankHotCity
 * items. The current selection lives in two one-element arrays that the click lambdas capture.
 * Clicking a cell moves the check flag from the old item to the new one and redraws, and the
 * confirm button passes the selected item's adcode and region name to the callback. The adapter
 * and holder draw each city's name with a yellow background while its check flag is set.
 */
package com.calnovio.android.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.RankHotCity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class RankCityDialog {


    public interface OnDisableSendMsgClick {
        void doClick(String adcode, String region_name);
    }

    /**
     * Shows the dialog first, then sets the window width to a fraction of the display width; with
     * a 1080-pixel display and width 0.75, the window becomes 810 pixels wide.
     */
    private static Dialog getDialog(Activity context, double width) {
        Dialog dialog = new Dialog(context, R.style.LoadingStyle);
        dialog.show();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (d.getWidth() * width);
        dialog.getWindow().setAttributes(lp);
        dialog.setCancelable(true);
        return dialog;
    }

    public static Dialog showJoinHandleDialog(Activity context, List<RankHotCity> data, String location, OnDisableSendMsgClick onDisableSendMsgClick) {
        // One-element arrays let the lambdas below change the selected and previous indices; index
        // 0 starts out selected, matching the flag set on the first item.
        final int[] oldPostion = {-1};
        final int[] postion = {0};
        Dialog dialog = getDialog(context, 0.75);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rank_city, null);

        TextView mLocation = view.findViewById(R.id.txt_rank_location);
        EasyRecyclerView mRankRecycleView = view.findViewById(R.id.recyclerView);
        Button mAgree = view.findViewById(R.id.btn_agree);
        ImageView mClose = view.findViewById(R.id.img_rank_close);

        mLocation.setText(location);

        RankCityDialogAdapter adapter = new RankCityDialogAdapter(context);
        mRankRecycleView.setAdapterWithProgress(adapter);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        mRankRecycleView.setLayoutManager(manager);
        // Requires data to hold at least one item, since the first one is marked checked before
        // the grid is shown.
        data.get(0).setCheck(true);
        adapter.addAll(data);
        // From the start state, clicking index 2 sets oldPostion to 0 and postion to 2, clears
        // item 0's flag, sets item 2's flag and redraws the whole grid.
        adapter.setOnItemClickListener(position -> {
            oldPostion[0] = postion[0];
            postion[0] = position;
            if (oldPostion[0] != -1) data.get(oldPostion[0]).setCheck(false);
            data.get(postion[0]).setCheck(true);
            adapter.notifyDataSetChanged();
        });
        // Confirming does not dismiss the dialog; only the close icon does, so closing after a
        // choice is left to the callback.
        mAgree.setOnClickListener(v -> {
            RankHotCity rankHotCity = data.get(postion[0]);
            onDisableSendMsgClick.doClick(rankHotCity.getAdcode(), rankHotCity.getRegion_name());
        });
        mClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        return dialog;
    }


    public static class RankCityDialogAdapter extends RecyclerArrayAdapter<RankHotCity> {

        private Context context;

        public RankCityDialogAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new RankCityDialogHolder(parent, context);
        }
    }

    public static class RankCityDialogHolder extends BaseViewHolder<RankHotCity> {

        private TextView mTxtCityName;

        private Context context;

        public RankCityDialogHolder(ViewGroup parent, Context context) {
            super(parent, R.layout.item_grid_rank_city);
            this.context = context;
            mTxtCityName = $(R.id.tv_hot_city_name);
        }

        @Override
        public void setData(RankHotCity mData) {
            super.setData(mData);
            // The null branch clears the highlight, which is needed because a reused holder may
            // have shown a checked city before.
            mTxtCityName.setBackground(mData.isCheck() ? ContextCompat.getDrawable(context, R.drawable.shape_yellow) : null);
            mTxtCityName.setText(mData.getRegion_name());
        }
    }
}
