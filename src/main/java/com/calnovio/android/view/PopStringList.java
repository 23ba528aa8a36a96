/*
 * Displays a 120dp-wide dropdown of strings, with every row fixed at 30dp tall. The popup keeps
 * its own copy of the list, and the inner adapter reads it for count, items and row text.
 * resetData replaces that copy and refreshes the adapter. Tapping a row reports the string and its
 * position to PopStringListener and closes the popup.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class PopStringList extends PopupWindow {

    private PopStringListener listener;
    private Context context;
    /**
     * A separate list owned by the popup; later edits to the caller's list do not appear until
     * resetData is called.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Row height in pixels, computed once from 30dp and applied to every row the adapter builds.
     */
    private int height;
    private final StringAdpater stringAdpater;

    public PopStringList(Context context, List<String> list, final PopStringListener listener) {
        // A null list leaves the popup empty rather than failing.
        if (list != null) {
            stringList.addAll(list);
        }
        height = AndroidUtils.dip2px(context,30);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_string, null);
        setContentView(contentView);
        ButterKnife.bind(contentView);
        setWidth(AndroidUtils.dip2px(context,120));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable background, together with outside-touchable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so the window underneath keeps key and input focus.
        setFocusable(false);
        setOutsideTouchable(true);
        ListView listView = (ListView) contentView.findViewById(R.id.pop_listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position indexes stringList directly, which matches the rows because the
                    // adapter reads the same list.
                    listener.checkedPosition(stringList.get(position), position);
                }
                dismiss();
            }
        });
        stringAdpater = new StringAdpater();
        listView.setAdapter(stringAdpater);
    }

    /**
     * A null argument is ignored and keeps the current rows; an empty list clears them.
     */
    public void resetData(List<String> list) {
        if (list != null) {
            stringList.clear();
            stringList.addAll(list);
            stringAdpater.notifyDataSetChanged();
        }
    }

    public interface PopStringListener {
        void checkedPosition(String s, int position);
    }

    class StringAdpater extends BaseAdapter {

        /**
         * A 3dp padding in pixels for all four sides of each row. It is read when the adapter is
         * created, after the constructor has assigned context.
         */
        private int left = AndroidUtils.dip2px(context, 3);

        @Override
        public int getCount() {
            return stringList.size();
        }

        @Override
        public Object getItem(int position) {
            return stringList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String text = stringList.get(position);
            // Each call builds a fresh TextView, styled grey at 16sp, and forces its height to the
            // shared 30dp value.
            TextView view = new TextView(context);
            view.setTextColor(context.getResources().getColor(R.color.text_normal_gray));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setText(text);
            view.setGravity(4);
            view.setPadding(left, left, left, left);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
            params.height = height;
            view.setLayoutParams(params);
            return view;
        }
    }

}
