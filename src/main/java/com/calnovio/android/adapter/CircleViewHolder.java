/*
 * Binds one feed entry (a "circle") into a RecyclerView row. The constructor looks up each child
 * view once. setCircle then fills the author block, the content, images, counters, the address and
 * an optional shared-link block from the Circle and its UserInfo. It also wires every clickable
 * part to a single CircleListAdapter.OnItemClickListener. All listeners pass the view that was
 * tapped, so the receiver tells the actions apart by that view, and they pass the circle bound at
 * that moment.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solririx.common.library.view.MultiImageView;
import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CirclePeopleHeadView;
import com.calnovio.android.view.NetworkImageView;

public class CircleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private, so other classes in this package can reach the cached views
     * directly.
     */
    NetworkImageView headImageView, webLinkIcon;
    TextView tvUserName, tvDistance, tvContent, tvAddress, tvPraiseCount, tvComment, tvReadCount, tvWebLinkText, tvDeleteCircle;
    ImageView ivAgeTag, ivCounty, ivAuthentication, ivPraise;
    MultiImageView multiImageView;
    View circleLayout, headLayout, mCommentView, webLinkLayout;
    CirclePeopleHeadView circlePeopleHeadView;

    /**
     * Each findViewById lookup runs once per holder rather than once per bind; a recycled holder
     * reuses these references for every later circle.
     */
    CircleViewHolder(View itemView) {
        super(itemView);
        headImageView = (NetworkImageView) itemView.findViewById(R.id.circle_header_image);
        tvUserName = (TextView) itemView.findViewById(R.id.circle_nick_text);
        tvDistance = (TextView) itemView.findViewById(R.id.circle_distance_text);
        ivAgeTag = (ImageView) itemView.findViewById(R.id.circle_birthday_image);
        ivCounty = (ImageView) itemView.findViewById(R.id.circle_country_image);
        ivAuthentication = (ImageView) itemView.findViewById(R.id.circle_certificate_image);
        tvContent = (TextView) itemView.findViewById(R.id.circle_content_text);
        multiImageView = (MultiImageView) itemView.findViewById(R.id.circle_content_multi_image);
        tvAddress = (TextView) itemView.findViewById(R.id.circle_address_text);
        tvPraiseCount = (TextView) itemView.findViewById(R.id.circle_praise_num_text);
        tvComment = (TextView) itemView.findViewById(R.id.circle_comment_num_text);
        tvReadCount = (TextView) itemView.findViewById(R.id.circle_browse_num_text);
        webLinkIcon = (NetworkImageView) itemView.findViewById(R.id.iv_web_link_icon);
        tvWebLinkText = (TextView) itemView.findViewById(R.id.tv_web_link_title);
        webLinkLayout = itemView.findViewById(R.id.rl_web_link);
        ivPraise = (ImageView) itemView.findViewById(R.id.circle_praise_button);
        tvDeleteCircle = (TextView) itemView.findViewById(R.id.circle_delete_button);
        circleLayout = itemView.findViewById(R.id.view_circle_layout);
        headLayout = itemView.findViewById(R.id.head_layout);
        circlePeopleHeadView = (CirclePeopleHeadView) itemView.findViewById(R.id.circle_head_view);
        mCommentView = itemView.findViewById(R.id.circle_comment_button);
    }

    /**
     * Every field and every click listener is set only when the circle has user info; with no user
     * info the row is hidden.
     */
    void setCircle(final CircleListAdapter.OnItemClickListener listener, Context mContext, final Circle circleModel) {
        final UserInfo userInfoModel = circleModel.getUser_info();
        // Visibility is set on every bind, in both directions, because a recycled row that was
        // hidden for one circle must reappear for the next.
        itemView.setVisibility(null != userInfoModel ? View.VISIBLE : View.GONE);
        if (null != userInfoModel) {
            // The avatar URL is built for a 56 by 56 size, and default_head_icon is shown until
            // the image loads or if it fails.
            headImageView.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, userInfoModel.getAvatar(), 56, 56), R.drawable.default_head_icon, 0, 0);
            tvUserName.setText(userInfoModel.getUname());
            // One string resource combines two parts: the formatted distance and the creation time
            // run through TimeUtils.format.
            tvDistance.setText(mContext.getString(R.string.distance, DistanceUtils.getFormatDistance(circleModel.getDistance()), TimeUtils.format(circleModel.getCtime())));
            ivAgeTag.setImageResource(ViewIdUtils.getResourceByValues(mContext, userInfoModel.getAge_value(), userInfoModel.getSex()));
            // The flag drawable is looked up by name, so a country_id of 86 requests a drawable
            // named "country_86".
            ivCounty.setImageResource(ViewIdUtils.getDrawableResourceByName(mContext, "country_" + userInfoModel.getCountry_id()));
            ivAuthentication.setVisibility((ViewIdUtils.hasIdentification(userInfoModel.getStatus()) ? View.VISIBLE : View.GONE));
            tvContent.setTextIsSelectable(false);
            tvContent.setText(circleModel.getContent());
            multiImageView.setList(PictureUtil.parseAlbumUrlList(circleModel.getAlbum()), R.drawable.default_circle_icon);
            tvPraiseCount.setText(String.format(mContext.getString(R.string.str_format_praise_num), circleModel.getDigg_count()));
            tvComment.setText(String.format(mContext.getString(R.string.str_format_comment_num), circleModel.getComment_count()));
            tvReadCount.setText(String.format(mContext.getString(R.string.str_format_browse_num), circleModel.getBrowse_count()));
            // The address view is hidden whenever the address is null or empty, so a recycled row
            // never keeps the previous circle's address.
            if (!TextUtils.isEmpty(circleModel.getAddress())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(circleModel.getAddress());
            } else {
                tvAddress.setVisibility(View.GONE);
            }
            ivPraise.setImageResource(circleModel.isDigg_status() ? R.drawable.circle_ic_praise_checked : R.drawable.circle_ic_praise_normal);
            // The delete button appears only when the circle's uid belongs to the logged-in
            // account.
            tvDeleteCircle.setVisibility(AccountManager.newInstance().isCurrentLoginUser(circleModel.getUid()) ? View.VISIBLE : View.GONE);
            // 网络链接
            WebLink webLinkModel = circleModel.getShare();
            // The link block needs a share object with either a non-empty url or a non-zero aid.
            // For example, an empty url with aid 12 passes this check. After that, is_out decides
            // whether the block stays visible.
            if (webLinkModel != null && (!TextUtils.isEmpty(webLinkModel.getUrl()) || webLinkModel.getAid() != 0)) {
                webLinkLayout.setVisibility(View.VISIBLE);
                // Only is_out values 0 and 1 show the icon and title; any other value hides the
                // block even when a url is present.
                switch (webLinkModel.getIs_out()) {
                    case 0:
                    case 1:
                        webLinkIcon.setImageWithUrl(webLinkModel.getPhoto(), R.drawable.default_head_icon);
                        tvWebLinkText.setText(webLinkModel.getTitle());
                        break;
                    default:
                        webLinkLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                webLinkLayout.setVisibility(View.GONE);
            }
            // Listeners are created again on every bind and capture the current circleModel, so a
            // recycled row reports its new circle. getAdapterPosition is read at click time, not
            // at bind time.
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, getAdapterPosition(), circleModel);
                }
            });
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Unlike the other callbacks, this one passes the whole MultiImageView and the
                    // tapped image's index rather than the row's adapter position.
                    listener.onItemClickListener(multiImageView, position, circleModel);
                }
            });
            ivPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, getAdapterPosition(), circleModel);
                }
            });
            tvDeleteCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, getAdapterPosition(), circleModel);
                }
            });
            webLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, getAdapterPosition(), circleModel);
                }
            });
            // circleLayout receives taps on the rest of the entry area. It reports through the
            // same callback, with circleLayout as the view.
            circleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClickListener(v, getAdapterPosition(), circleModel);
                }
            });
        }
    }
}
