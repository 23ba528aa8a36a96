/*
 * Shows a fixed-width popup list of cities, each row labelled with the city's region name, and
 * reports the tapped city together with an integer type tag. The popup owns its own copy of the
 * list. The constructor fills it in the given order, while resetData replaces it sorted by initial
 * and refreshes the inner adapter. The adapter and the click handler both index that same list, so
 * a tapped position always maps to the city shown in that row, and the handler reads the type
 * current at tap time.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PopCityList extends PopupWindow {


    /**
     * The popup's own copy of the cities: callers' lists are copied in and never kept, so later
     * changes to them do not reach the popup.
     */
    private List<City> stringList = new ArrayList<>();
    /**
     * Fixed row height in pixels, converted from 30dp in the constructor and applied to every row
     * in getView.
     */
    private int height;
    private Context context;
    private final StringAdpater stringAdpater;
    private PopStringListener listener;
    private int type;

    /**
     * A null list leaves the current rows untouched and skips the refresh, yet the type is still
     * replaced. Entries are ordered by comparing getInitial values, so a city with a null initial
     * can make the sort throw.
     */
    public void resetData(int type, List<City> stringList) {
        this.type = type;
        if (stringList != null) {
            this.stringList.clear();
            this.stringList.addAll(stringList);

            Collections.sort(this.stringList, new Comparator<City>() {

                @Override
                public int compare(City o1, City o2) {
                    return o1.getInitial().compareTo(o2.getInitial());
                }
            });
            stringAdpater.notifyDataSetChanged();
        }
    }

    public interface PopStringListener {
        void checkedPosition(int type, City string);
    }

    public PopCityList(Context context, int type, List<City> stringList, PopStringListener listener) {
        if (stringList != null) {
            this.stringList.addAll(stringList);
        }
        this.type = type;
        this.height = AndroidUtils.dip2px(context, 30);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pop_string, null);
        setContentView(view);
        ButterKnife.bind(view);
        setWidth(AndroidUtils.dip2px(context, 120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(false);
        setOutsideTouchable(true);
        ListView listView = (ListView) view.findViewById(R.id.pop_listview);
        // The city is read from stringList at tap time, after any re-sort by resetData, and the
        // popup closes whether or not a listener was given.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.checkedPosition(PopCityList.this.type, PopCityList.this.stringList.get(position));
                }

                dismiss();
            }
        });
        this.stringAdpater = new StringAdpater();
        listView.setAdapter(this.stringAdpater);
    }

    class StringAdpater extends BaseAdapter {


        private int left = AndroidUtils.dip2px(context, 3);

        @Override
        public int getCount() {

            return PopCityList.this.stringList.size();
        }

        @Override
        public Object getItem(int position) {

            return PopCityList.this.stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // A fresh TextView is built on every call and convertView is ignored; each row gets
            // 3dp padding on all sides and the fixed row height.
            String string = stringList.get(position).getRegion_name();
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.text_normal_gray));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setText(string);
            textView.setGravity(4);
            textView.setPadding(left, left, left, left);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams
                    (AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            params.height = height;
            textView.setLayoutParams(params);
            return textView;
        }
    }
}
