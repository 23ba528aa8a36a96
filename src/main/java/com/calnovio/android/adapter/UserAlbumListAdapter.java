/*
 * Backs an adapter view of album thumbnails capped at eight cells, with an optional leading cell
 * that opens UserAlbumActivity. getItemViewType marks position 0 as that cell when
 * mIsNeedShowPostImage is set. getView then shifts every other position down by one to index
 * mDataList. Tapping a thumbnail opens ImageViewerActivity over the whole album list.
 */
package com.calnovio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.UserAlbumActivity;
import com.calnovio.android.modle.Album;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class UserAlbumListAdapter extends BaseAdapter {

    public static final int TYPE_POST_IMAGE = 3;
    /**
     * Equals 4, and is only compared against TYPE_POST_IMAGE inside this adapter.
     */
    public static final int TYPE_NORMAL = TYPE_POST_IMAGE + 1;

    private Context mContext;
    private List<Album> mDataList;
    /**
     * When true, the first cell is the post-image cell and album indices are the position minus
     * one.
     */
    private boolean mIsNeedShowPostImage;
    private String mUserId;

    public UserAlbumListAdapter(Context context, List<Album> dataList, boolean isNeedShowPostImage, String userId) {
        mContext = context;
        mDataList = dataList;
        mIsNeedShowPostImage = isNeedShowPostImage;
        mUserId = userId;
    }

    /**
     * With fewer than eight albums, every album gets a cell plus the optional post cell; with
     * eight or more the count is fixed at 8. Example: 5 albums with the post cell give 6 cells; 10
     * albums give 8, so with the post cell only albums 0 to 6 appear.
     */
    @Override
    public int getCount() {
        return mDataList.size() < 8 ? mDataList.size() + (mIsNeedShowPostImage ? 1 : 0) : 8;
    }

    /**
     * Items are not exposed through getItem or getItemId; getView reads mDataList directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A view is inflated when no passed-in convertView of the right kind exists. Content and
        // listeners are set on every call.
        if (getItemViewType(position) == TYPE_POST_IMAGE) {
            // The presence of iv_post_image is what tells a reusable post-image view apart from an
            // album cell.
            if (convertView == null || convertView.findViewById(R.id.iv_post_image) == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_album_post_image, null);
            }
            convertView.findViewById(R.id.iv_post_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At 18 albums or more only a toast appears; otherwise UserAlbumActivity
                    // receives the current album count.
                    if (mDataList.size() >= 18) {
                        AndroidUtils.showToast(mContext, "最多只能选择18张图片");
                    } else {
                        UserAlbumActivity.startActivity(v.getContext(), true, mDataList.size(), mUserId);
                    }
                }
            });
        } else {
            if (convertView == null || convertView.findViewById(R.id.iv_user_album) == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_album_list, null);
            }
            NetworkImageView ivUserAlbum = (NetworkImageView) convertView.findViewById(R.id.iv_user_album);
            ivUserAlbum.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, mDataList.get(mIsNeedShowPostImage ? position - 1 : position).getFilepath(), 100, 100));
            ivUserAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is cast to Activity here, so the adapter must be built with an
                    // Activity context. The start index uses the same one-cell shift as the
                    // thumbnail.
                    ImageViewerActivity.startActivity((Activity) mContext, PictureUtil.parseAlbumUrlList(mDataList), mIsNeedShowPostImage ? position - 1 : position, R.drawable.default_circle_icon, false, 0);
                }
            });
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return (mIsNeedShowPostImage && position == 0) ? TYPE_POST_IMAGE : TYPE_NORMAL;
    }

    /**
     * Replaces the list and redraws the view, so getCount and the index shift read the new list on
     * the next pass.
     */
    public void setDataList(List<Album> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
