/*
 * Backs an AdapterView list of TalkMainModel tags, one CheckBox row per model, taking the checked
 * state and label from the model. Construction also fetches the inflater and stores a quarter of
 * the screen width in mGridWidth. getView reuses the row view passed in when there is one, and
 * keeps a ViewHolder in that view's tag.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.calnovio.android.R;
import com.calnovio.android.modle.TalkMainModel;

import java.util.List;

public class TalkSelectAdapter extends BaseAdapter {
    private List<TalkMainModel> mPhotoModelList;
    private Context mContext;
    private LayoutInflater mInflater;
    private final int mGridWidth;

    public TalkSelectAdapter(Context context, List<TalkMainModel> list) {
        mContext = context;
        mPhotoModelList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int width = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display.getSize exists from HONEYCOMB_MR2 onward; older releases fall back to
        // Display.getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            width = point.x;
        } else {
            width = windowManager.getDefaultDisplay().getWidth();
        }
        // Integer division truncates: a screen 1080 pixels wide gives 270, and one 1083 pixels
        // wide also gives 270.
        mGridWidth = width / 4;
    }

    @Override
    public int getCount() {
        return mPhotoModelList.size();
    }

    @Override
    public TalkMainModel getItem(int position) {
        return mPhotoModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids stay stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        final TalkMainModel model = getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_type_select,
                    parent, false);
            vh = new ViewHolder();
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.name = (CheckBox) convertView.findViewById(R.id.adapter_horn_name);
        // Both branches set the state explicitly, because a reused row still carries the previous
        // model's check mark.
        if (model.isChecked()) {
            vh.name.setChecked(true);
        } else {
            vh.name.setChecked(false);
        }
        vh.name.setText(model.getTag_name());
        return convertView;
    }

    static class ViewHolder {
        public CheckBox name;
    }
}
