/*
 * Builds the rows of one ranking list from a mixed list of items, choosing a row layout from each
 * item's class. Ranking headers and entries come from holder classes in the holder package, while
 * two inner holders draw the no-data and no-more-data rows. The no-data row lets the user join a
 * region's ranking. For most regions that takes a single confirmation. For four listed region
 * codes the user first picks a sub-region from a city dialog. A successful join is announced on
 * the default EventBus, and the region given at construction decides which header layout the whole
 * list uses.
 */
package com.calnovio.android.adapter.home.rank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.adapter.home.rank.holder.RankChildHeadAllHolder;
import com.calnovio.android.adapter.home.rank.holder.RankChildHeadHolder;
import com.calnovio.android.adapter.home.rank.holder.RankChildListHolder;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.RankEmptyBean;
import com.calnovio.android.modle.RankHotCity;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.util.AssetResourceUtil;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.view.dialog.RankCityDialog;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankChildAdapter extends RecyclerArrayAdapter<Object> {

    private static final int VIEW_TYPE_HEAD = 0x25;
    private static final int VIEW_TYPE_DATA_EMPTY = 0x26;
    private static final int VIEW_TYPE_EMPTY = 0x27;
    private static final int VIEW_TYPE_LIST = 0x28;
    private static final int VIEW_TYPE_HEAD_ALL = 0x29;
    /**
     * Region this list belongs to; null or empty selects the all-regions header for MyData items.
     */
    private String region;
    /**
     * Host activity, cast from the constructor's Context, so callers must pass an Activity or the
     * cast throws ClassCastException.
     */
    private Activity mContext;
    /**
     * Last city dialog opened by an empty-row holder, kept so its pick callback can dismiss it.
     */
    private Dialog dialog;

    public RankChildAdapter(Context mContext, String region) {
        super(mContext);
        this.mContext = (Activity) mContext;
        this.region = region;
    }

    @Override
    public int getViewType(int position) {
        // The item's class picks the type: MyData becomes a header, Datas a ranking row,
        // RankEmptyBean the no-data row and a String the no-more-data footer. For example, with
        // region "0755" a MyData item yields VIEW_TYPE_HEAD, while with region "" it yields
        // VIEW_TYPE_HEAD_ALL.
        Object obj = getItem(position);
        if (obj instanceof RankListInfo.MyData) {
            if (!TextUtils.isEmpty(region)) {
                return VIEW_TYPE_HEAD;
            } else {
                return VIEW_TYPE_HEAD_ALL;
            }
        } else if (obj instanceof RankListInfo.Datas) {
            return VIEW_TYPE_LIST;
        } else if (obj instanceof RankEmptyBean) {
            return VIEW_TYPE_EMPTY;
        } else if (obj instanceof String) {
            return VIEW_TYPE_DATA_EMPTY;
        } else {
            return getViewType(position);
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type constant maps to one holder; the header and list holders also receive the host
        // activity.
        switch (viewType) {
            case VIEW_TYPE_HEAD://排行榜头视图
                return new RankChildHeadHolder(parent, mContext);
            case VIEW_TYPE_HEAD_ALL:
                return new RankChildHeadAllHolder(parent, mContext);
            case VIEW_TYPE_LIST://排行榜列表
                return new RankChildListHolder(parent, mContext);
            case VIEW_TYPE_DATA_EMPTY://暂无更多数据
                return new RankEmptyHolder(parent);
            case VIEW_TYPE_EMPTY://无数据状态
                return new RankChildEmptyHolder(parent);
            default:
                return onCreateViewHolder(parent, viewType);
        }
    }

    //空数据视图
    public class RankChildEmptyHolder extends BaseViewHolder<RankEmptyBean> {
        private TextView mTxtTopTitle, mTxtRankAdd, mTxtRankRegion;
        private LinearLayout mLlRankJoined, mLlRankJoin;

        public RankChildEmptyHolder(ViewGroup parent) {
            super(parent, R.layout.item_rank_child_empty);
            mTxtRankAdd = $(R.id.txt_rank_add);
            mTxtTopTitle = $(R.id.txt_top_title);
            mLlRankJoined = $(R.id.ll_rank_joined);
            mLlRankJoin = $(R.id.ll_rank_join);
            mTxtRankRegion = $(R.id.txt_rank_region);
        }

        @Override
        public void setData(final RankEmptyBean data) {
            // Listeners are set on every bind so they capture the currently bound item rather than
            // one left from a recycled view.
            mTxtTopTitle.setOnClickListener(view -> WebViewActivity.jumpActivity(mContext, data.title, data.url, false));
            String status = data.join_status;
            // Only "1" and "2" change visibility; any other status leaves both layouts as the
            // layout file or an earlier bind set them.
            if ("1".equals(status)) {//未加入
                mLlRankJoined.setVisibility(View.GONE);
                mLlRankJoin.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {//已加入
                mLlRankJoined.setVisibility(View.VISIBLE);
                mLlRankJoin.setVisibility(View.GONE);
            }
            mTxtRankRegion.setText("您已成功加入" + data.region_after_str + "地区排行榜");
            mTxtRankAdd.setOnClickListener(view -> {
                // Regions outside the four listed codes are joined directly after one
                // confirmation, using the item's own code and name.
                if (!("010".equals(data.region) || "021".equals(data.region) || "020".equals(data.region) || "0755".equals(data.region))) {
                    DialogUtils.showDialog(mContext, "确定加入" + data.regionName + "地区排行？", (dialog, which) -> {
                        joinRegion(data.region, data.regionName);
                    });
                } else {//一级城市加入弹窗
                    // For the listed codes, the matching hot city's sub-regions are offered
                    // instead, minus the "全部" entry, so the user joins a concrete sub-region. If
                    // no city code matches, the dialog opens with an empty list and an empty city
                    // name.
                    List<City> cityList = getProvinceHotCity(mContext);
                    List<RankHotCity> cityHandleList = new ArrayList<>();
                    String cityName = "";
                    for (City city : cityList) {
                        if (city.getCity_code().equals(data.region)) {
                            cityName = city.getCity_name();
                            for (RankHotCity rankHotCity : city.getCity_provincial()) {
                                if (!"全部".equals(rankHotCity.getRegion_name())) {
                                    cityHandleList.add(rankHotCity);
                                }
                            }
                        }
                    }
                    // The pick callback dismisses the dialog through the adapter's dialog field,
                    // then asks for confirmation and joins the chosen code and name; the
                    // confirmation lambda's dialog parameter shadows that field.
                    dialog = RankCityDialog.showJoinHandleDialog(mContext, cityHandleList, cityName, (code, name) -> {
                        dialog.dismiss();
                        DialogUtils.showDialog(mContext, "确定加入" + name + "地区排行？", (dialog, which) -> {
                            joinRegion(code, name);
                        });
                    });
                }
            });
        }

        /**
         * The parameters shadow the adapter's region field, so the join uses the chosen code
         * rather than the list's own region.
         */
        private void joinRegion(String region, String regionName) {
            // On success, posts an EVENT_RANK_JOIN event carrying the code as app id and the name
            // as type id; errors are ignored, so nothing is posted and the row stays as it is.
            TalkManager.newInstance().joinRegion(region, new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String str) {
                    FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_JOIN);
                    event.setAppId(region);
                    event.setTypeId(regionName);
                    EventBus.getDefault().post(event);
                }

                @Override
                public void onRequestError(int errorNo, String strMsg) {

                }
            });
        }

        /**
         * 获取所有热门省列表
         */
        private List<City> getProvinceHotCity(Context context) {
            // A null hot-city list becomes an empty list, so the caller's loop simply finds no
            // match.
            List<City> cityList = AssetResourceUtil.getHotCityList(context).getHot_city();
            if (cityList == null) {
                cityList = new ArrayList<>();
            }
            return cityList;
        }
    }

    //暂无更多视图
    public class RankEmptyHolder extends BaseViewHolder<String> {

        /**
         * Shows a fixed footer; the String item's value is never read.
         */
        public RankEmptyHolder(ViewGroup parent) {
            super(parent, R.layout.view_nomore);
        }
    }


}
