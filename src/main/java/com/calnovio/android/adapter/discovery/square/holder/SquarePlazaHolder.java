/*
 * Shows one plaza entry as an image row built from the shared featured-row layout. It hides the
 * divider, title row and featured block, so only the icon image is filled.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnovio.android.R;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class SquarePlazaHolder extends BaseViewHolder<SquareBean.PlazaList> {

    private NetworkImageView mImgSquareIc;
    private LinearLayout mLineSquareTitle;
    private RelativeLayout mRlSquareFeatured;
    private View mViewLine;

    public SquarePlazaHolder(ViewGroup parent) {
        super(parent, R.layout.item_square_featured);

        mImgSquareIc = (NetworkImageView) $(R.id.img_square_ic);
        mLineSquareTitle = (LinearLayout) $(R.id.line_square_title);
        mRlSquareFeatured = (RelativeLayout) $(R.id.rl_square_featured);
        mViewLine = $(R.id.view_line);
    }

    @Override
    public void setData(SquareBean.PlazaList data) {
        mViewLine.setVisibility(View.GONE);
        mLineSquareTitle.setVisibility(View.GONE);
        mRlSquareFeatured.setVisibility(View.GONE);

        // data.image is dereferenced directly, so each entry must carry a non-null image;
        // PictureUtil turns its filepath into a URL the image view can load.
        mImgSquareIc.setImageWithUrl(PictureUtil.getAvatarUrl(data.image.filepath));
    }
}
