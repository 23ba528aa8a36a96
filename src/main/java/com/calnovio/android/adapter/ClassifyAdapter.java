/*
 * Adapter for a list or grid of talk tags in which at most one tag is highlighted as selected.
 * getView styles each tag by comparing its position with indexId. A click stores the tapped
 * position, hands the tag's id (parsed to int) to the registered listener, and redraws everything.
 * This redraw moves the highlight. The listener must be registered before views are drawn for taps
 * to work.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.TalkTag;

import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    private Context mContext;
    private List<TalkTag> mPhotoModelList;
    private LayoutInflater mInflater;

    public ClassifyAdapter(Context context, List<TalkTag> photoModelList) {
        this.mContext = context;
        this.mPhotoModelList = photoModelList;
        // The inflater is taken once from the system service and reused for every row.
        mInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mPhotoModelList.size();
    }

    @Override
    public TalkTag getItem(int position) {
        return mPhotoModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a tag if the list changes.
        return position;
    }

    /**
     * Position of the selected tag, with -1 meaning none is selected. Selection follows the
     * position, not the tag.
     */
    int indexId = -1;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TalkTag photoModel = getItem(position);
        ViewHolder holder;
        // A null convertView means no view is being recycled, so a new one is inflated and a
        // holder is stored in its tag; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.talk_tag_textview, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The TextView is looked up again on every call, even for a reused holder.
        holder.cbClass = (TextView) convertView.findViewById(R.id.cb_class);
        holder.cbClass.setText(photoModel.getTag_name());
        // Both branches set the background and the text colour, because a recycled view may still
        // carry the other style.
        if (indexId == position) {
            holder.cbClass.setBackgroundResource(R.drawable.operation_solid_bg);
            holder.cbClass.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.cbClass.setBackgroundResource(R.drawable.operation_bg);
            holder.cbClass.setTextColor(mContext.getResources().getColor(R.color.tabTextSelected));
        }

        // 点击回调
        if (mOnItemClickLitener != null) {
            holder.cbClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    indexId = position;
                    // The tag id string is parsed to an int, so a non-numeric id throws
                    // NumberFormatException inside the click.
                    mOnItemClickLitener.onItemClick(v, Integer.parseInt(photoModel.getTag_id()));
                    // Redrawing every row clears the old highlight and applies the new one.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        TextView cbClass;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int pos);
    }
}
