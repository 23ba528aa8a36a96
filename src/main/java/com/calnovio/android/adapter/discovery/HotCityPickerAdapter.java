/*
 * Builds a city picker list. Row 0 is a header holding a GridView of hot cities and a search bar.
 * Every later row shows one city from the province-ordered list. A tap on a grid cell or a city
 * row sends that City to the OnCitySelectListener passed to the constructor. A tap on the search
 * bar instead calls intnetData on the hosting HotCityPickerActivity when the context is one. The
 * grid reads mCityList through the inner HotCityGridAdapter, while the row count comes only from
 * mProvinceHotCity.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.HotCityPickerActivity;
import com.calnovio.android.modle.City;

import java.util.List;

/**
 * description：热门城市自定义适配器
 */
public class HotCityPickerAdapter extends RecyclerView.Adapter {
    /**
     * These types only tell the header (position 0) apart from the city rows.
     */
    private static final int TYPE_HOT_CITY = 5, TYPE_HOT_PROVINCE_CITY = 6;
    /**
     * Feeds the header grid only; its size does not affect the RecyclerView row count.
     */
    private List<City> mCityList;
    /**
     * Feeds rows 1 and up, offset by one because of the header.
     */
    private List<City> mProvinceHotCity;
    private Context mContext;
    private OnCitySelectListener mOnCitySelectListener;

    /**
     * 热门城市自适配器
     *
     * @param list         热门城市
     * @param provinceList 按省份排列的热门城市数据
     * @param context      上下文
     */
    public HotCityPickerAdapter(List<City> list, List<City> provinceList, Context context, OnCitySelectListener onCitySelectListener) {
        mCityList = list;
        mContext = context;
        mOnCitySelectListener = onCitySelectListener;
        mProvinceHotCity = provinceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HOT_CITY) {
            // Inflating against parent with attachToRoot false applies the parent's layout params;
            // RecyclerView attaches the view itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
            return new HotCityPickerViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_province_city, parent, false);
            return new HotProvinceCityViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType always makes position 0 the header, so this cast matches the holder
        // built in onCreateViewHolder.
        if (position == 0) {
            setHotCityView((HotCityPickerViewHolder) holder);
        } else {
            // Subtract one for the header, e.g. position 3 binds element 2 of mProvinceHotCity.
            setHotProvinceCityView((HotProvinceCityViewHolder) holder, mProvinceHotCity.get(position - 1));
        }
    }

    /**
     * 设置热门城市数据
     */
    private void setHotCityView(HotCityPickerViewHolder holder) {
        // A new grid adapter is set on each bind, so the grid re-reads mCityList whenever the
        // header is rebound.
        holder.gridHotCity.setAdapter(new HotCityGridAdapter());
        holder.rlSearchCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other context type makes the search bar tap do nothing.
                if (mContext instanceof HotCityPickerActivity) {
                    ((HotCityPickerActivity) mContext).intnetData();
                }
            }
        });
    }

    /**
     * 设置按省份排列的热门城市数据
     */
    private void setHotProvinceCityView(HotProvinceCityViewHolder holder, City bean) {
        holder.tvCityName.setText(bean.getCity_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bean is captured per bind, so a recycled row reports the city it was last bound
                // to.
                mOnCitySelectListener.onCitySelect(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the header; an empty province list still gives 1 row.
        return mProvinceHotCity.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HOT_CITY;
        } else {
            return TYPE_HOT_PROVINCE_CITY;
        }
    }

    /**
     * Receives the city picked from either the grid or a province row.
     */
    public interface OnCitySelectListener {
        void onCitySelect(City city);
    }

    /**
     * 热门城市gridView ViewHolder
     */
    private class HotCityPickerViewHolder extends RecyclerView.ViewHolder {
        GridView gridHotCity;
        RelativeLayout rlSearchCity;

        HotCityPickerViewHolder(View itemView) {
            super(itemView);
            gridHotCity = itemView.findViewById(R.id.grid_hot_city);
            rlSearchCity = itemView.findViewById(R.id.search_layout_city);
        }
    }

    /**
     * 热门城市gridView数据自定义适配器
     */
    private class HotCityGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCityList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard convertView reuse: the holder is stored in the view's tag on first inflate
            // and read back later.
            HotCityViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hot_city, parent, false);
                holder = new HotCityViewHolder();
                holder.name = ((TextView) convertView.findViewById(R.id.tv_hot_city_name));
                convertView.setTag(holder);
            } else {
                holder = (HotCityViewHolder) convertView.getTag();
            }
            holder.name.setText(mCityList.get(position).getCity_name());

            // Replaced on every getView because a reused convertView may have been showing another
            // position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCitySelectListener.onCitySelect(mCityList.get(position));
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the name TextView so findViewById runs only once per inflated grid cell.
     */
    private static class HotCityViewHolder {
        TextView name;
    }

    /**
     * 按省份排列的城市数据ViewHolder
     */
    private class HotProvinceCityViewHolder extends RecyclerView.ViewHolder {
        TextView tvCityName;

        HotProvinceCityViewHolder(View itemView) {
            super(itemView);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
