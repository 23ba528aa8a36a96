/*
 * Binds one Social album: its name, an image grid and a toggle that expands or collapses the grid.
 * The grid is shown only for a non-empty album, and the toggle only when the album has more than
 * nine images. The expanded state lives in the toggle's own text, where "收起" means expanded.
 * initView reapplies that state each time the holder is rebound. Tapping an image opens a
 * full-screen viewer at that image's position.
 */
package com.calnovio.android.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.view.SocialImageView;

import java.util.List;

public class SocialAlbumLayoutViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvShowMoreImage;
    private Context mContext;
    private SocialImageView mSocialImage;
    private TextView mTvEventName;

    public SocialAlbumLayoutViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mTvEventName = (TextView) itemView.findViewById(R.id.tv_event_name);
        mSocialImage = (SocialImageView) itemView.findViewById(R.id.layout_social_image);
        mTvShowMoreImage = (TextView) itemView.findViewById(R.id.tv_more_image);

    }

    public void initView(Social.SocialAlbum socialAlbum) {
        // A null socialAlbum leaves an empty name and a null album, which hides both the grid and
        // the toggle.
        String name = "";
        List<Album> album = null;
        if (socialAlbum != null) {
            name = socialAlbum.getName();
            album = socialAlbum.getAlbum();
        }
        //超过九张图片的话显示更多图片
        mTvShowMoreImage.setVisibility((album != null && album.size() > 9) ? View.VISIBLE : View.GONE);
        mTvEventName.setText(name);
        //图片点击处理
        if (album != null && !album.isEmpty()) {
            mSocialImage.setVisibility(View.VISIBLE);
            mSocialImage.setOnItemClickListener(new SocialImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View item, int position) {
                    // The context is cast to Activity, so the holder must be built with an
                    // Activity context. The URL list is rebuilt from socialAlbum at click time.
                    ImageViewerActivity.startActivity((Activity) mContext, PictureUtil.parseAlbumUrlList(socialAlbum.getAlbum()), position, R.drawable.icon_event_loading, false, 0);
                }
            });
            mSocialImage.setList(PictureUtil.parseAlbumUrlList(album, false), R.drawable.icon_event_loading);
            // The state is read from the toggle's text, which the holder keeps across rebinds, so
            // the grid opens or closes to match it.
            if ("收起".equals(mTvShowMoreImage.getText().toString())) {
                mSocialImage.setViewVisible();
            } else {
                mSocialImage.setViewGone();
            }
        } else {
            mSocialImage.setVisibility(View.GONE);
        }
        // 显示更多的展开收起
        mTvShowMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textview = (TextView) v;
                // Flips the state. It swaps the label and the right-hand icon together, so the
                // next tap and the next rebind both read the new state.
                if ("收起".equals(textview.getText().toString())) {
                    mSocialImage.setViewGone();
                    textview.setText("查看更多");
                    TextUtil.setTextViewDrawableRight(textview, R.drawable.icon_social_expand);
                } else {
                    mSocialImage.setViewVisible();
                    textview.setText("收起");
                    TextUtil.setTextViewDrawableRight(textview, R.drawable.icon_social_reduce);
                }
            }
        });

    }
}
