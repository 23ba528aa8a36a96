/*
 * Binds one photo album group on the social detail screen: its name, an image grid, and a toggle
 * that expands or collapses the grid. The toggle's label text doubles as the expanded state. It is
 * read on each bind and flipped on each tap, so the grid and the label stay in step. Tapping an
 * image opens a full-screen viewer over the album's URLs at that index.
 */
package com.calnovio.android.adapter;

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

    private SocialImageView mSocialImage;

    private TextView mTvEventName;

    private TextView mTvShowMoreImage;

    private Context mContext;

    /**
     * The context is later cast to Activity to launch the image viewer, so it must be an Activity.
     */
    public SocialAlbumLayoutViewHolder(View itemView , Context context) {
        super(itemView);
        mContext = context;
        mTvEventName = (TextView) itemView.findViewById(R.id.tv_event_name);
        mSocialImage = (SocialImageView) itemView.findViewById(R.id.layout_social_image);
        mTvShowMoreImage = (TextView) itemView.findViewById(R.id.tv_more_image);
    }

    public void initView(final Social.SocialAlbum socialAlbum){
        String albumName = "";
        List<Album> albumList = null;
        // A null album leaves the name empty and the list null, which hides both the grid and the
        // toggle; otherwise the toggle appears only past nine images, so ten images show it and
        // nine do not.
        if (socialAlbum != null){
            albumName = socialAlbum.getName();
            albumList = socialAlbum.getAlbum();
        }
        //是否显示 "更多" 按钮
        mTvShowMoreImage.setVisibility(albumList != null && albumList.size() > 9 ? View.VISIBLE : View.GONE);
        mTvEventName.setText(albumName);
        if (albumList != null && !albumList.isEmpty()){
            mSocialImage.setVisibility(View.VISIBLE);
            mSocialImage.setOnItemClickListener(new SocialImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageViewerActivity.startActivity((Activity)mContext, PictureUtil.parseAlbumUrlList(socialAlbum.getAlbum()), position, R.drawable.default_circle_icon,false,0);
                }
            });
            mSocialImage.setList(PictureUtil.parseAlbumUrlList(albumList,false), R.drawable.default_circle_icon);
            // The state is taken from the label, which keeps its text across binds of this
            // recycled holder; the label 收起 means the grid is expanded.
            if ("收起".equals(mTvShowMoreImage.getText().toString())){
                mSocialImage.setViewVisible();
            }else {
                mSocialImage.setViewGone();
            }
        }else {
            mSocialImage.setVisibility(View.GONE);
        }

        mTvShowMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the two labels and swaps the right-hand icon to match the new
                // state.
                if ("收起".equals(((TextView)v).getText().toString())){
                    mSocialImage.setViewGone();
                    ((TextView)v).setText("查看更多");
                    TextUtil.setTextViewDrawableRight((TextView)v, R.drawable.icon_social_expand);
                }else {
                    mSocialImage.setViewVisible();
                    ((TextView)v).setText("收起");
                    TextUtil.setTextViewDrawableRight((TextView) v, R.drawable.icon_social_reduce);
                }
            }
        });
    }

}
