/*
 * Supplies album thumbnails to a list or grid widget, optionally preceded by an upload tile at
 * position 0 when mIsNeedShowPostImage is set. With the tile shown, each thumbnail position is
 * shifted down by one to reach its Album. Tapping the tile opens the album screen for adding
 * photos unless 18 already exist. Tapping a thumbnail opens a full-screen viewer over the whole
 * album list at that photo.
 */
package com.calnovio.android.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserAlbumActivity;
import com.calnovio.android.modle.Album;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

/**
 * 用户相册列表 adapter
 */
public class UserAlbumListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Album> mDataList;
    private boolean mIsNeedShowPostImage;
    private String mUserId;

    public UserAlbumListAdapter(Context context, List<Album> dataList, boolean isNeedShowPostImage, String userId) {
        mContext = context;
        mDataList = dataList;
        mIsNeedShowPostImage = isNeedShowPostImage;
        mUserId = userId;
    }

    @Override
    public int getCount() {
        // Caps the cell count at 8, and below that adds one for the upload tile. For example, 5
        // albums with the tile give 6 cells, while 10 albums give 8 with or without it.
        return mDataList.size() >= 8 ? 8 : (mDataList.size() + (mIsNeedShowPostImage ? 1 : 0));
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new cell inflates the layout for its type and stores its holder as the tag. A recycled
        // convertView reuses its tag, relying on the widget to pass back a view of the same type,
        // as reported by getItemViewType.
        if (convertView == null) {
            holder = new ViewHolder();
            if (getItemViewType(position) == TYPE_POST_IMAGE) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_album_post_image, null);
                holder.img = (ImageView) convertView.findViewById(R.id.iv_post_image);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_album_list, null);
                holder.imageView = (NetworkImageView) convertView.findViewById(R.id.iv_user_album);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (getItemViewType(position) == TYPE_POST_IMAGE) {
            holder.img.setOnClickListener(v -> {
                // At 18 or more photos a toast is shown and nothing opens. Otherwise the current
                // photo count and user id are passed to the album screen.
                if (mDataList.size() >= 18) {
                    AndroidUtils.showToast("最多只能选择18张图片");
                    return;
                }
                UserAlbumActivity.startActivity(v.getContext(), true, mDataList.size(), mUserId);
            });
        } else {
            // The thumbnail index drops by one when the upload tile takes position 0, so position
            // 3 reads album 2. Images are requested at 100x100.
            holder.imageView.setImageWithUrl(
                    PictureUtil.getAvatarUrl(mContext, mDataList.get(mIsNeedShowPostImage ? position - 1 : position).getFilepath(), 100, 100));
            holder.imageView.setOnClickListener(v -> {
                // mContext must be an Activity because it is cast here. The viewer gets the full
                // parsed album list with the same shifted index.
                ImageViewerActivity.startActivity((Activity) mContext, PictureUtil.parseAlbumUrlList(mDataList),
                        mIsNeedShowPostImage ? position - 1 : position, R.drawable.icon_event_loading, false, 0);
            });
        }
        return convertView;
    }

    static class ViewHolder {
        public NetworkImageView imageView;
        public ImageView img;
    }

    /**
     * Type codes must stay below getViewTypeCount, which returns TYPE_NORMAL + 1 (5) so that both
     * 3 and 4 are valid.
     */
    public static final int TYPE_POST_IMAGE = 3;
    public static final int TYPE_NORMAL = 4;

    @Override
    public int getItemViewType(int position) {
        return (mIsNeedShowPostImage && position == 0) ? TYPE_POST_IMAGE : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_NORMAL + 1;
    }
}
