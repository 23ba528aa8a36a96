/*
 * Shows a row of images from two parallel lists of drawable ids, drawing the selected position
 * from the second list and every other position from the first. The selected position lives in
 * indexId. It starts at 0, changes when a row is tapped, and is reset by indexUpdate. Each change
 * is followed by a full rebind so the old and new rows swap images. Taps reach the optional
 * listener only if it was set before the rows were bound.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnovio.android.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    /**
     * Position drawn from mDataImg; only one row at a time uses it. Example: with three items and
     * indexId 2, rows 0 and 1 use mDatas and row 2 uses mDataImg.
     */
    int indexId = 0;

    private LayoutInflater mInflater;
    private List<Integer> mDatas;
    /**
     * Read at the same indexes as mDatas, so it must hold at least as many entries as mDatas,
     * whose size sets the item count.
     */
    private List<Integer> mDataImg;

    public GalleryAdapter(Context context, List<Integer> datat, List<Integer> dataImg)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datat;
        mDataImg = dataImg;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View arg0)
        {
            super(arg0);
        }

        ImageView mImg;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        View view = mInflater.inflate(R.layout.activity_index_gallery_item, viewGroup,   false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mImg = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);

        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i)
    {
        if (indexId == i)
        {
            viewHolder.mImg.setImageResource(mDataImg.get(i));

        } else
        {
            viewHolder.mImg.setImageResource(mDatas.get(i));
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null)
        {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    indexId = viewHolder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    notifyDataSetChanged();//如果不添加这条语句，则不能实现实时更新
                }
            });
        }
    }

    public static interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }

    public void  indexUpdate()
    {
        indexId = 0;
        notifyDataSetChanged();
    }
}
