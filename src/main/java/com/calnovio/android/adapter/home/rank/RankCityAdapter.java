/*
 * Drives a city picker list. Its first row, made from an Integer item, offers a search entry and
 * four hot-city shortcuts, and each City item after it gets its own row. A shortcut opens a
 * sub-region dialog for that hot city. A chosen sub-region or a tapped city row is reported by
 * posting an EVENT_RANK_CITY event with the region code and name on the default EventBus. The
 * search entry starts RankSelectSearchCityActivity instead, and hot-city data comes from
 * AssetResourceUtil.getHotCityList, with null treated as an empty list.
 */
package com.calnovio.android.adapter.home.rank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.RankSelectSearchCityActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.RankHotCity;
import com.calnovio.android.util.AssetResourceUtil;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.view.dialog.RankCityDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankCityAdapter extends RecyclerArrayAdapter<Object> {

    private static final int VIEW_TYPE_LIST = 0x28;
    private static final int VIEW_TYPE_SEARCH = 0x25;
    /**
     * Host activity, cast from the constructor's Context, so the adapter must be built with an
     * Activity.
     */
    private Activity context;

    public RankCityAdapter(Context mContext) {
        super(mContext);
        this.context = (Activity) mContext;
    }

    @Override
    public int getViewType(int position) {
        // An Integer item, whatever its value, marks the search header row; City items become list
        // rows.
        Object obj = getItem(position);
        if (obj instanceof Integer) {
            return VIEW_TYPE_SEARCH;
        } else if (obj instanceof City) {
            return VIEW_TYPE_LIST;
        } else {
            return getViewType(position);
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SEARCH:
                return new RankCitySearchHolder(parent);
            case VIEW_TYPE_LIST:
                return new RankCityListHolder(parent);
            default:
                return onCreateViewHolder(parent, viewType);
        }
    }

    public class RankCitySearchHolder extends BaseViewHolder<Integer> implements View
            .OnClickListener {
        private TextView mTxtCityBj, mTxtCitySh, mTxtCityGz, mTxtCitySz;
        private RelativeLayout mRlSearch;
        /**
         * Dialog opened by the latest shortcut tap, kept so the pick callback can dismiss it.
         */
        Dialog dialog;

        public RankCitySearchHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_hot_rank_city);
            mTxtCityBj = $(R.id.tv_hot_city_bj);
            mTxtCitySh = $(R.id.tv_hot_city_sh);
            mTxtCityGz = $(R.id.tv_hot_city_gz);
            mTxtCitySz = $(R.id.tv_hot_city_sz);
            mRlSearch = $(R.id.search_layout_city);
        }

        @Override
        public void setData(Integer data) {
            // The holder itself handles clicks for all five views and dispatches on the view id in
            // onClick.
            mTxtCityBj.setOnClickListener(this);
            mTxtCitySh.setOnClickListener(this);
            mTxtCityGz.setOnClickListener(this);
            mTxtCitySz.setOnClickListener(this);
            mRlSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each shortcut passes a fixed index into the hot-city list: bj 0, sh 1, gz 2, sz 3.
            switch (view.getId()) {
                case R.id.search_layout_city://搜索城市
                    JumpUtils.gotoActivity(context, RankSelectSearchCityActivity.class);
                    break;
                case R.id.tv_hot_city_bj://热门北京
                    getProvinceCity(0);
                    break;
                case R.id.tv_hot_city_gz://热门广州
                    getProvinceCity(2);
                    break;
                case R.id.tv_hot_city_sh://热门上海
                    getProvinceCity(1);
                    break;
                case R.id.tv_hot_city_sz://热门深圳
                    getProvinceCity(3);
                    break;
            }
        }

        /**
         * 热门省和市
         */
        private void getProvinceCity(int index) {
            // The index is read directly, so the hot-city list must hold at least index + 1 cities
            // in that order. The city's whole sub-region list, including any "全部" entry, is
            // offered.
            List<City> cityList = getProvinceHotCity(context);
            List<RankHotCity> cityAreaList = cityList.get(index).getCity_provincial();
            String cityName = cityList.get(index).getCity_name();
            dialog = RankCityDialog.showJoinHandleDialog(context, cityAreaList, cityName, (regionCode, regionName) -> {

                // Picking "全部" reports that entry's code with the city's own name, so the event
                // carries the city name rather than the placeholder.
                if ("全部".equals(regionName)) {
                    regionName = cityName;
                }
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_CITY);
                event.setAppId(regionCode);
                event.setTypeId(regionName);
                EventBus.getDefault().post(event);
                // Dismissed after posting, through the holder's dialog field set when the dialog
                // was shown.
                dialog.dismiss();
            });
        }
    }

    //城市列表
    public class RankCityListHolder extends BaseViewHolder<City> {
        private TextView mTxtCityName;

        public RankCityListHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_hot_province_city);
            mTxtCityName = $(R.id.tv_city_name);
        }

        @Override
        public void setData(City data) {
            // Tapping the name reports the city's code and name directly, with no sub-region
            // dialog.
            mTxtCityName.setText(data.getCity_name());
            mTxtCityName.setOnClickListener(view -> {
                String cityName = data.getCity_name();
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_CITY);
                event.setAppId(data.getCity_code());
                event.setTypeId(cityName);
                EventBus.getDefault().post(event);
            });
        }
    }

    /**
     * 获取所有热门省列表
     */
    private List<City> getProvinceHotCity(Context context) {
        List<City> cityList = AssetResourceUtil.getHotCityList(context).getHot_city();
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        return cityList;
    }
}
