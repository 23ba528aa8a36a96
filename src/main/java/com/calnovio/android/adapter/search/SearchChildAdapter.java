/*
 * Binds a mixed list of search results into a RecyclerView, where each item is a plain Object.
 * getViewType maps each item to a view-type constant by its runtime class; a bare String is a
 * title and a bare Integer is an empty-state code. OnCreateViewHolder then builds the matching
 * inner holder, and the library calls that holder's setData with the item. All holders are inner
 * classes, so they share the adapter's Activity, the search type string and the keyword passed to
 * the constructor. Taps open detail screens for the bound entity, except the "more" row, which
 * posts a FinishActivityEvent on the default EventBus carrying the result's aid.
 */
package com.calnovio.android.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.activity.home.SocialDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.activity.search.SearchMoreGroupActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.modle.search.SearchAssociationBean;
import com.calnovio.android.modle.search.SearchCircleBean;
import com.calnovio.android.modle.search.SearchEventBean;
import com.calnovio.android.modle.search.SearchNewResultBean;
import com.calnovio.android.modle.search.SearchSchoolBean;
import com.calnovio.android.modle.search.SearchTalkBean;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DistanceUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.InfoTextView;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SearchChildAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * These view-type codes are local to this adapter: getViewType returns them and
     * OnCreateViewHolder switches on them, so both must change together. They are unrelated to the
     * Integer codes that SearchEmptyHolder switches on.
     */
    private static final int VIEW_TYPE_USER = 1;
    private static final int VIEW_TYPE_CIRCLE = 2;
    private static final int VIEW_TYPE_TALK = 3;
    private static final int VIEW_TYPE_EVENT = 4;
    private static final int VIEW_TYPE_SCHOOL = 5;
    private static final int VIEW_TYPE_ASSOCIATION = 6;
    private static final int VIEW_TYPE_GROUP = 7;
    private static final int VIEW_TYPE_GROUP_TEAM = 8;
    private static final int VIEW_TYPE_TITLE = 9;
    private static final int VIEW_TYPE_MORE = 10;
    private static final int VIEW_TYPE_EMPTY = 11;
    /**
     * Search type supplied by the caller; only SearchMoreHolder reads it, comparing it with "2" to
     * choose between the group-link area and the plain "more" row.
     */
    private String mType;
    /**
     * Held as an Activity because the holders start activities with it and load drawables and
     * strings from it.
     */
    private Activity mContext;
    /**
     * Passed on to SearchMoreGroupActivity when the group link in the footer row is tapped.
     */
    private String mKeyword;

    public SearchChildAdapter(Context context, String type, String mKeyword) {
        super(context);
        // The cast means the caller must pass an Activity; any other Context throws
        // ClassCastException here.
        mContext = (Activity) context;
        this.mType = type;
        this.mKeyword = mKeyword;
    }

    /**
     * The checks run in order and the first instanceof match wins, so an item matching two tests
     * takes the earlier type. Bare String items are section titles and bare Integer items are
     * empty-state codes, so the caller mixes these markers into the same list as the result beans.
     * Anything else falls through to the library default.
     */
    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof FreshContentListBean.UserInfo) {
            return VIEW_TYPE_USER;
        } else if (getItem(position) instanceof SearchCircleBean) {
            return VIEW_TYPE_CIRCLE;
        } else if (getItem(position) instanceof SearchEventBean) {
            return VIEW_TYPE_EVENT;
        } else if (getItem(position) instanceof SearchTalkBean) {
            return VIEW_TYPE_TALK;
        } else if (getItem(position) instanceof SearchSchoolBean) {
            return VIEW_TYPE_SCHOOL;
        } else if (getItem(position) instanceof SearchAssociationBean) {
            return VIEW_TYPE_ASSOCIATION;
        } else if (getItem(position) instanceof GroupContentDetail) {
            return VIEW_TYPE_GROUP;
        } else if (getItem(position) instanceof GroupBean.GroupTeamBean) {
            return VIEW_TYPE_GROUP_TEAM;
        } else if (getItem(position) instanceof SearchNewResultBean) {
            return VIEW_TYPE_MORE;
        } else if (getItem(position) instanceof String) {
            return VIEW_TYPE_TITLE;
        } else if (getItem(position) instanceof Integer) {
            return VIEW_TYPE_EMPTY;
        }
        return super.getViewType(position);
    }

    /**
     * Each known code gets a fresh holder; only the circle and talk holders are also given the
     * Activity. A code not listed, including whatever the library default in getViewType returns,
     * is handed to the superclass.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_USER:
                return new SearchUserHolder(parent);
            case VIEW_TYPE_CIRCLE:
                return new SearchCircleHolder(parent, mContext);
            case VIEW_TYPE_TALK:
                return new SearchTalkHolder(parent, mContext);
            case VIEW_TYPE_EVENT:
                return new SearchEventHolder(parent);
            case VIEW_TYPE_SCHOOL:
                return new SearchSchoolHolder(parent);
            case VIEW_TYPE_ASSOCIATION:
                return new SearchAssociationHolder(parent);
            case VIEW_TYPE_GROUP:
                return new SearchGroupHolder(parent);
            case VIEW_TYPE_GROUP_TEAM:
                return new SearchGroupTeamHolder(parent);
            case VIEW_TYPE_TITLE:
                return new SearchTitleHolder(parent);
            case VIEW_TYPE_MORE:
                return new SearchMoreHolder(parent);
            case VIEW_TYPE_EMPTY:
                return new SearchEmptyHolder(parent);

        }
        return super.onCreateViewHolder(parent, viewType);
    }

    //空白页
    public class SearchEmptyHolder extends BaseViewHolder<Integer> {
        /**
         * Shown when a category returned nothing: the Integer item picks an icon, a message and an
         * action-button label.
         */
        private ImageView mImgSearchEmpty;
        private TextView mTxtSearchEmptyContent;
        private TextView mTxtSearchEmpty;


        public SearchEmptyHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_empty);
            mImgSearchEmpty = $(R.id.img_search_empty);
            mTxtSearchEmptyContent = $(R.id.txt_search_empty_content);
            mTxtSearchEmpty = $(R.id.txt_search_empty);

        }

        /**
         * The button is made visible first because cases 8 and 9 hide it, and a recycled holder
         * would otherwise keep it hidden for the next code. Case 1 sets only the icon and button
         * text, leaving the message as the layout or an earlier binding left it. A code with no
         * case changes only the button's visibility. Example: code 13 shows the group icon, a
         * no-groups message and a create-group label; code 8 shows the school icon and no button.
         */
        @Override
        public void setData(Integer type) {
            mTxtSearchEmpty.setVisibility(View.VISIBLE);
            switch (type) {
                case 1:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_user));
                    mTxtSearchEmpty.setText("+ 邀请好友");
                    break;
                case 2:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_circle));
                    mTxtSearchEmptyContent.setText("没有找到相关内容，换个词试试吧！");
                    mTxtSearchEmpty.setText("+ 发布");
                    break;
                case 3:
                        mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_event));
                    mTxtSearchEmptyContent.setText("没有找到相关内容，换个词试试吧！");
                    mTxtSearchEmpty.setText("+ 发布");
                    break;
                case 4:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_talk));
                    mTxtSearchEmptyContent.setText("没有找到相关内容，换个词试试吧！");
                    mTxtSearchEmpty.setText("+ 发布");
                    break;
                case 8:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_school));
                    mTxtSearchEmptyContent.setText("没有找到相关学校，敬请期待！");
                    mTxtSearchEmpty.setVisibility(View.GONE);
                    break;
                case 9:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_school));
                    mTxtSearchEmptyContent.setText("没有找到相关组织，敬请期待！");
                    mTxtSearchEmpty.setVisibility(View.GONE);
                    break;
                case 13:
                    mImgSearchEmpty.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_search_group));
                    mTxtSearchEmptyContent.setText("没有找到相关小组，换个词试试吧！");
                    mTxtSearchEmpty.setText("+ 创建小组");
                    break;
            }
        }
    }

    /**
     * Footer row below a result section; its layout holds both a group-link area and a plain
     * "more" row, and mType decides which one is revealed.
     */
    public class SearchMoreHolder extends BaseViewHolder<SearchNewResultBean> {
        private TextView mTxtSearchMore;
        private LinearLayout mLlSearchGroup;
        private RelativeLayout mRlSearchMore;
        private TextView mTxtSearchGroup;
        private TextView mTxtSearchGroupTalkTitle;

        public SearchMoreHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_title_more);
            mTxtSearchMore = $(R.id.txt_search_more);
            mLlSearchGroup = $(R.id.ll_search_group);
            mRlSearchMore = $(R.id.rl_search_more);
            mTxtSearchGroup = $(R.id.txt_search_group);
            mTxtSearchGroupTalkTitle = $(R.id.txt_search_talk_title);
        }

        /**
         * With mType "2", the group area shows, its two sub-views toggled by the bean's
         * isGroupThree and isGroupTalkTitle flags, and tapping the group link opens
         * SearchMoreGroupActivity with the adapter's keyword. Otherwise the "more" row shows name
         * followed by " >", and tapping anywhere on the item posts a FinishActivityEvent tagged
         * EVENT_SEARCH_TAG with the bean's aid, for subscribers to act on. Because mType is fixed
         * per adapter, a holder always takes the same branch, and this method never sets the other
         * area's visibility.
         */
        @Override
        public void setData(final SearchNewResultBean searchBean) {
            if ("2".equals(mType)) {
                mLlSearchGroup.setVisibility(View.VISIBLE);
                mTxtSearchGroup.setVisibility(searchBean.isGroupThree ? View.VISIBLE : View.GONE);
                mTxtSearchGroupTalkTitle.setVisibility(searchBean.isGroupTalkTitle ? View.VISIBLE : View.GONE);
                mTxtSearchGroup.setOnClickListener(v -> {
                    SearchMoreGroupActivity.startGroupFeatured(mContext, mKeyword);
                });
            } else {
                mRlSearchMore.setVisibility(View.VISIBLE);
                mTxtSearchMore.setText(searchBean.name + " >");
                itemView.setOnClickListener(v -> {
                    FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_SEARCH_TAG);
                    event.setAppId(searchBean.aid);
                    EventBus.getDefault().post(event);
                });
            }

        }
    }

    public class SearchTitleHolder extends BaseViewHolder<String> {

        private TextView mTxtSearchHotTitle;

        public SearchTitleHolder(ViewGroup parent) {
            // Reuses the footer layout and reveals only its title text view; the other areas keep
            // the layout's own visibility.
            super(parent, R.layout.item_search_title_more);
            mTxtSearchHotTitle = $(R.id.txt_search_hot_title);
        }

        @Override
        public void setData(String title) {
            mTxtSearchHotTitle.setText(title);
            mTxtSearchHotTitle.setVisibility(View.VISIBLE);
        }
    }

    public class SearchGroupTeamHolder extends BaseViewHolder<GroupBean.GroupTeamBean> {

        private NetworkImageView mImgSearchResultPic;
        private TextView mSearchResultTitle;
        private TextView mSearchResultDescription;
        private TextView mSearchResultNum;
        private RelativeLayout mRlSquareSearch;
        private RelativeLayout mRlSquareSearchBody;

        public SearchGroupTeamHolder(ViewGroup parent) {
            super(parent, R.layout.item_square_result_group);
            mImgSearchResultPic = $(R.id.img_square_result_pic);
            mSearchResultTitle = $(R.id.txt_square_title);
            mSearchResultDescription = $(R.id.txt_square_description);
            mSearchResultNum = $(R.id.txt_square_result_num);
            mRlSquareSearch = $(R.id.rl_square_result_group);
            mRlSquareSearchBody = $(R.id.rl_square_result_body);
        }

        /**
         * Hides the layout's header part and shows the body with name, description, avatar
         * (default head icon as fallback) and member count, so people_num 12 reads "12 人". Tapping
         * opens the group detail screen with groupteam_id.
         */
        @Override
        public void setData(final GroupBean.GroupTeamBean searchBean) {
            mRlSquareSearch.setVisibility(View.GONE);
            mRlSquareSearchBody.setVisibility(View.VISIBLE);
            mSearchResultTitle.setText(searchBean.name);
            mSearchResultDescription.setText(searchBean.des);
            mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(searchBean.avatar), R.drawable.default_head_icon);
            mSearchResultNum.setText(searchBean.people_num + " 人");
            itemView.setOnClickListener(v -> {
                GroupDetailActivity.startGroupDetail(mContext, searchBean.groupteam_id);
            });
        }
    }

    //小组想法
    public class SearchGroupHolder extends BaseViewHolder<GroupContentDetail> {
        private NetworkImageView mImgSearchResultPic;
        private NetworkImageView mImgUserTalkPic;
        private TextView mSearchResultTitle;
        private TextView mSearchResultDate;
        private TextView mTxtTalkName;
        private TextView mTxtSearchTalkNum;
        private RelativeLayout mRlSquareSearch;
        private RelativeLayout mRlSquareSearchBody;

        public SearchGroupHolder(ViewGroup parent) {
            super(parent, R.layout.item_square_result_talk);
            mImgSearchResultPic = $(R.id.img_square_result_pic);
            mImgUserTalkPic = $(R.id.img_result_talk_pic);
            mSearchResultTitle = $(R.id.txt_result_talk_content);
            mSearchResultDate = $(R.id.txt_result_talk_date);
            mTxtSearchTalkNum = $(R.id.txt_search_talk_num);
            mTxtTalkName = $(R.id.txt_search_talk_name);
            mRlSquareSearch = $(R.id.rl_square_result_talk);
            mRlSquareSearchBody = $(R.id.rl_square_result_body);

        }

        /**
         * Binds a group post: title, author name, browse count and formatted utime; user_info and
         * album are dereferenced without null checks. The large picture is first given the
         * author's avatar and then, if the album has entries, replaced by the first album file.
         * With an empty album it becomes INVISIBLE, so it keeps its space but shows nothing. The
         * small picture always shows the author's avatar.
         */
        @Override
        public void setData(final GroupContentDetail detail) {
            mSearchResultTitle.setText(detail.title);
            mTxtTalkName.setText(detail.user_info.uname);
            mTxtSearchTalkNum.setText(detail.browse_count);
            mSearchResultDate.setText(TimeUtils.format(detail.utime));

            mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(detail.user_info.avatar), R.drawable.default_head_icon);
            if (detail.album.size() > 0) {
                mImgSearchResultPic.setImageWithUrl(PictureUtil.getAvatarUrl(detail.album.get(0).filepath), R.drawable.default_head_icon);
                mImgSearchResultPic.setVisibility(View.VISIBLE);
            } else
                mImgSearchResultPic.setVisibility(View.INVISIBLE);

            mImgUserTalkPic.setImageWithUrl(PictureUtil.getAvatarUrl(detail.user_info.avatar), R.drawable.default_head_icon);
            mRlSquareSearch.setVisibility(View.GONE);
            mRlSquareSearchBody.setVisibility(View.VISIBLE);

            // Opens GroupTalkDetailActivity for the post's content_id, passing true as the third
            // argument.
            itemView.setOnClickListener(v -> {
                GroupTalkDetailActivity.startGroupTalkDetail(mContext, detail.content_id, true);
            });
        }
    }


    //组织
    public class SearchAssociationHolder extends BaseViewHolder<SearchAssociationBean> {

        private View recommendView;
        private View lineView;
        private NetworkImageView ivSchoolLogo;
        private TextView tvSchoolChineseName;
        private TextView tvSchoolEnglishName;

        public SearchAssociationHolder(ViewGroup parent) {
            // Shares item_search_school_friend with SearchSchoolHolder; the hot-search label and
            // divider in that layout are hidden for search results.
            super(parent, R.layout.item_search_school_friend);
            recommendView = $(R.id.tv_hot_search);
            lineView = $(R.id.view_line);
            ivSchoolLogo = $(R.id.iv_school_logo);
            tvSchoolChineseName = $(R.id.tv_school_chinese_name);
            tvSchoolEnglishName = $(R.id.tv_school_english_name);
        }

        @Override
        public void setData(final SearchAssociationBean bean) {

            recommendView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            // The logo URL is built for a 60dp square converted to pixels by dip2px, while 60, 60
            // is also passed to setImageWithUrl together with the default head icon fallback.
            ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, bean.logo, AndroidUtils.dip2px(mContext, 60),
                    AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon, 60, 60);

            tvSchoolChineseName.setText(bean.cn_name);
            tvSchoolEnglishName.setText(bean.name);

            // Tapping opens SocialDetailActivity with association_id.
            itemView.setOnClickListener(v -> SocialDetailActivity.startActivity(mContext, bean.association_id));
        }
    }

    //学校
    public class SearchSchoolHolder extends BaseViewHolder<SearchSchoolBean> {

        private View recommendView;
        private View lineView;
        private NetworkImageView ivSchoolLogo;
        private TextView tvSchoolChineseName;
        private TextView tvSchoolEnglishName;

        public SearchSchoolHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_school_friend);
            recommendView = $(R.id.tv_hot_search);
            lineView = $(R.id.view_line);
            ivSchoolLogo = $(R.id.iv_school_logo);
            tvSchoolChineseName = $(R.id.tv_school_chinese_name);
            tvSchoolEnglishName = $(R.id.tv_school_english_name);
        }

        /**
         * Same binding as the association row, plus a flag drawn left of the Chinese name,
         * resolved from country_id by ViewIdUtils; tapping opens SchoolDetailActivity with
         * school_id.
         */
        @Override
        public void setData(final SearchSchoolBean bean) {

            recommendView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            ivSchoolLogo.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, bean.logo, AndroidUtils.dip2px(mContext, 60),
                    AndroidUtils.dip2px(mContext, 60)), R.drawable.default_head_icon, 60, 60);

            tvSchoolChineseName.setText(bean.cn_name);
            TextUtil.setTextViewDrawableLeft(tvSchoolChineseName, ViewIdUtils.getCountryResByCountryId(mContext, bean.country_id));
            tvSchoolEnglishName.setText(bean.name);

            itemView.setOnClickListener(v -> SchoolDetailActivity.startActivity(mContext, bean.school_id));
        }
    }

    //活动
    public class SearchEventHolder extends BaseViewHolder<SearchEventBean> {

        private NetworkImageView mIvEventPicture;
        private NetworkImageView mIvUserHead;
        private TextView mTvAddress;
        private TextView mTvEventTitle;
        private TextView mTvDate;
        private TextView mTvCount;
        private TextView mTvCost;
        private ImageView mIvStatus;
        private ImageView ivVipCert;
        /**
         * Field initializers run when the holder is constructed, so the screen width is read once
         * per holder from the outer Activity and reused by every bind.
         */
        private int mScreenWidth = AndroidUtils.getScreenWidth(mContext);
        private LinearLayout mLlSocialEventMore;

        public SearchEventHolder(ViewGroup parent) {
            super(parent, R.layout.item_social_event);
            mIvEventPicture = $(R.id.event_pic);
            mIvUserHead = $(R.id.user_head);
            mTvAddress = $(R.id.tv_address);
            mTvEventTitle = $(R.id.tv_event_title);
            mTvDate = $(R.id.event_date);
            mTvCount = $(R.id.tv_count);
            mTvCost = $(R.id.tv_cost);
            mIvStatus = $(R.id.iv_status);
            ivVipCert = $(R.id.iv_vip_cert);
            mLlSocialEventMore =$(R.id.ll_social_event_more);
        }

        /**
         * userInfo must be non-null, since its verified field and avatar are read unconditionally.
         * The VIP badge appears only for verified type "4" (yellow) or "5" (blue); a null verified
         * or any other type hides it.
         */
        @Override
        public void setData(final SearchEventBean bean) {
            mLlSocialEventMore.setVisibility(View.GONE);
            FreshContentListBean.Verified verified = bean.userInfo.verified;
            if (verified != null){
                ivVipCert.setVisibility(View.VISIBLE);
                if (TextUtils.equals("4",verified.type)){
                    ivVipCert.setImageResource(R.drawable.yellow_logo_v);
                }else if (TextUtils.equals("5",verified.type)){
                    ivVipCert.setImageResource(R.drawable.blue_logo_v);
                }else {
                    ivVipCert.setVisibility(View.GONE);
                }
            }else {
                ivVipCert.setVisibility(View.GONE);
            }

            // The cover view is resized before loading, but the URL asks for a width/1.9 height.
            // With a 1080 px screen the view becomes 1080×620 (1080/1.74 truncated) while the
            // request is 1080×568.
            setImageViewHeight();
            mIvEventPicture.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, bean.cover, mScreenWidth, (int) (mScreenWidth / 1.9)), R.drawable.icon_event_loading);
            mTvAddress.setText(String.format("%s·%s", bean.city_name, bean.specific_address));
            // The status drawable is chosen by ViewIdUtils from the start time, end time and
            // cftime values.
            mIvStatus.setImageResource(ViewIdUtils.getIdByTime(bean.stime, bean.etime, bean.cftime));
            mTvEventTitle.setText(bean.title);
            // stime holds seconds and is multiplied by 1000L to give milliseconds; a null or
            // non-numeric value throws NumberFormatException from Long.parseLong.
            mTvDate.setText(TimeUtils.getYearTime(Long.parseLong(bean.stime) * 1000L));
            // An empty people value shows the unlimited label, e.g. "5/不限"; otherwise it shows
            // applications over capacity with a person suffix, so apply_number 5 and people 20
            // give "5/20人".
            if (TextUtils.isEmpty(bean.people)) {
                mTvCount.setText(String.format(Locale.getDefault(), "%s/%s", bean.apply_number, "不限"));
            } else {
                mTvCount.setText(String.format(Locale.getDefault(), "%s/%s人", bean.apply_number, bean.people));
            }
            // The host's avatar is requested at 50×50 with no fallback drawable, and the cost text
            // is formatted by TextUtil from cost_new.
            mIvUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, bean.userInfo.avatar, 50, 50));
            TextUtil.setEventCost(mTvCost, bean.cost_new);
            itemView.setOnClickListener(v -> EventDetailActivity.startActivity(mContext, bean.event_id));
        }

        /**
         * Edits the LayoutParams the picture got from inflation, so they must be non-null. Sets
         * width to the screen width and height to width/1.74 cast to int, then sets them back so
         * the view lays out at the new size.
         */
        private void setImageViewHeight() {
            ViewGroup.LayoutParams layoutParams = mIvEventPicture.getLayoutParams();
            layoutParams.width = mScreenWidth;
            layoutParams.height = (int) (mScreenWidth / 1.74);
            mIvEventPicture.setLayoutParams(layoutParams);
        }
    }

    //用户
    public class SearchUserHolder extends BaseViewHolder<FreshContentListBean.UserInfo> {
        private ImageView countryImg;
        private NetworkImageView imgHead;
        private ImageView renzhenBlueYellow;
        private TextView tvName;
        private TextView tvDisTime;
        private ImageView ageImg;
        private ImageView rezhenImg;
        private InfoTextView vocationTextView;
        private InfoTextView hornTextView;
        private TextView textViewVocation;
        private TextView textViewHorn;
        private TextView textLv;
        private NetworkImageView imgHonor;

        public SearchUserHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_user);

            countryImg = $(R.id.adpater_user_country);
            imgHead = $(R.id.adapter_user_head);
            renzhenBlueYellow = $(R.id.renzhen_blue_yellow);
            tvName = $(R.id.adapter_user_name);
            tvDisTime = $(R.id.apdater_user_dis_time);
            ageImg = $(R.id.adapter_user_age);
            rezhenImg = $(R.id.adpater_user_rezheng);
            vocationTextView = $(R.id.adapter_user_vocation);
            hornTextView = $(R.id.adapter_user_horn);
            textViewVocation = $(R.id.tv_user_vocation);
            textViewHorn = $(R.id.tv_user_horn);
            textLv = $(R.id.tv_lv);
            imgHonor = $(R.id.iv_honor_bg);
        }

        /**
         * Binds a user row: name and a 60×60 avatar, then level, honor icon, age and country
         * images, status badge, distance line, vocation, horn and verified badge.
         */
        @Override
        public void setData(final FreshContentListBean.UserInfo user) {
            tvName.setText(user.uname);
            imgHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, user.avatar, 60, 60), R.drawable.default_head_icon);
            // The level tag appears only when level exists and lv is non-empty; for example, lv
            // "7" shows "Lv.7".
            if (user.level != null && !TextUtils.isEmpty(user.level.lv)) {
                String lv = "Lv." + user.level.lv;
                textLv.setText(lv);
                textLv.setVisibility(View.VISIBLE);
            } else {
                textLv.setVisibility(View.GONE);
            }
            // Visibility follows icon_small, but the image request is still made when it is empty,
            // with amb_icon as the fallback.
            imgHonor.setVisibility(TextUtils.isEmpty(user.icon_small) ? View.GONE : View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, user.icon_small, 13, 13), R.drawable.amb_icon);

            // A missing age and sex default to "00" and "1", so the drawable name is always
            // complete. Sex "2" and age "25" look up "year_2_25"; both missing look up
            // "year_1_00".
            String age = user.age_value;
            if (TextUtils.isEmpty(age)) age = "00";

            String sex = user.sex;

            if (TextUtils.isEmpty(sex)) sex = "1";


            int ageResId = ViewIdUtils.getDrawableResourceByName(mContext, "year_" + sex + "_" + age);
            // A lookup result of 0 or less leaves the image untouched, so a recycled holder can
            // keep the previous user's age image.
            if (ageResId > 0) {
                ageImg.setImageResource(ageResId);
            }

            // Unlike the age image, the country lookup result is applied without any check,
            // whatever "country_" plus the id resolves to.
            int countryResId = ViewIdUtils.getDrawableResourceByName(mContext, "country_" + user.country_id);
            countryImg.setImageResource(countryResId);

            // The status badge shows only for status "2" or "99"; an empty or any other value
            // hides it.
            boolean showRez = true;
            if (TextUtils.isEmpty(user.status)) {
                showRez = false;
            } else if (!("2".equals(user.status) || "99".equals(user.status))) {
                showRez = false;
            }
            rezhenImg.setVisibility(showRez ? View.VISIBLE : View.GONE);

            FreshContentListBean.LocationBean locationBean = user.location;
            if (locationBean != null) {
                // The distance string resource combines the formatted distance with the formatted
                // location ctime; without a location the line is blanked, so a recycled row shows
                // no stale text.
                tvDisTime.setText(mContext.getString(R.string.distance, DistanceUtils.getFormatDistance(locationBean.distance), TimeUtils.format(locationBean.ctime)));
            } else {
                tvDisTime.setText("");
            }

            // Vocation has three outcomes. No id, or an id DataCenter doesn't know, hides both
            // views. A known vocation with a description shows the title-and-description view.
            // Without a description, the plain text view shows the name alone. In both shown cases
            // the name passes through getIntalVocation first.
            if (!TextUtils.isEmpty(user.vocation_id)) {
                Vocation vocation = DataCenter.getInstance().getVocationById(user.vocation_id);
                if (vocation != null) {
                    if (!TextUtils.isEmpty(user.vocation_description)) {
                        vocationTextView.setVisibility(View.VISIBLE);
                        textViewVocation.setVisibility(View.GONE);
                        vocationTextView.setTitle(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                        vocationTextView.setDesc(user.vocation_description);
                    } else {
                        vocationTextView.setVisibility(View.GONE);
                        textViewVocation.setVisibility(View.VISIBLE);
                        textViewVocation.setText(DataCenter.getInstance().getIntalVocation(vocation.getVocation_name()));
                    }
                } else {
                    vocationTextView.setVisibility(View.GONE);
                    textViewVocation.setVisibility(View.GONE);
                }
            } else {
                vocationTextView.setVisibility(View.GONE);
                textViewVocation.setVisibility(View.GONE);
            }

            // Horn follows the same three-way rule as vocation, using getHornById. Both shown
            // forms carry horn_icon: the info view through setNeedIcon, the plain text view as a
            // left compound drawable.
            if (!TextUtils.isEmpty(user.horn_id)) {

                Horn horn = DataCenter.getInstance().getHornById(user.horn_id);
                if (horn != null) {
                    if (!TextUtils.isEmpty(user.horn_description)) {
                        hornTextView.setVisibility(View.VISIBLE);
                        textViewHorn.setVisibility(View.GONE);

                        hornTextView.setNeedIcon(R.drawable.horn_icon);
                        hornTextView.setTitle(horn.getHorn_name());
                        hornTextView.setDesc(user.horn_description);
                    } else {
                        hornTextView.setVisibility(View.GONE);
                        textViewHorn.setVisibility(View.VISIBLE);
                        textViewHorn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.horn_icon, 0, 0, 0);
                        textViewHorn.setText(horn.getHorn_name());
                    }
                } else {
                    hornTextView.setVisibility(View.GONE);
                    textViewHorn.setVisibility(View.GONE);
                }
            } else {
                hornTextView.setVisibility(View.GONE);
                textViewHorn.setVisibility(View.GONE);
            }


            // A missing user.verified hides the badge.
            // Type "4" shows the yellow badge, "5" the blue one, and anything else hides it.
            if (user.verified != null && "4".equals(user.verified.type)) {
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else {
                if (user.verified != null && "5".equals(user.verified.type)) {
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                } else {
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            }

            // Tapping anywhere on the row opens UserProfileActivity with the user's uid.
            itemView.setOnClickListener(v -> UserProfileActivity.startActivity(mContext, user.uid));
        }
    }


}
