/*
 * Lets the user pick a place from an AMap point-of-interest search and returns its title, plus its
 * coordinates when known, to the caller as the activity result. On start it searches with an empty
 * keyword, which is limited to 3000 metres around the location held by AMapLBSManager. After that,
 * every edit to the text box starts a keyword search in the city code that the same manager
 * supplies. Results arrive asynchronously in onPoiSearched, which refills mPoiItems for the
 * adapter. A tap on a row finishes the activity with that row's item.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchAddressAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;

import butterknife.BindView;

public class SelectAddressActivity extends BaseAppActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.address_edit_box)
    EditText mAddressEditBox;
    @BindView(R.id.address_result_list)
    RecyclerView mAddressResultList;
    /**
     * Handed to the adapter at construction; onPoiSearched refills this same instance in place and
     * then notifies the adapter.
     */
    ArrayList<PoiItem> mPoiItems = new ArrayList<>();
    SearchAddressAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("选择位置", true);
        mAdapter = new SearchAddressAdapter(this, mPoiItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAddressResultList.setLayoutManager(linearLayoutManager);
        mAddressResultList.setAdapter(mAdapter);
        mAddressResultList.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A position at or past the list size is ignored, so a tap never indexes outside
                // mPoiItems.
                if (position < mPoiItems.size()) {
                    Intent intent = new Intent();
                    PoiItem item = mPoiItems.get(position);
                    intent.putExtra("SELECT_ADDRESS", item.getTitle());
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    if (latLonPoint != null) {
                        double latitude = latLonPoint.getLatitude();
                        double longitude = latLonPoint.getLongitude();
                        // A zero latitude or longitude counts as no coordinate. For example, a
                        // point at latitude 0 and longitude 116.4 yields an intent with only
                        // SELECT_ADDRESS, so callers must treat the coordinate extras as optional.
                        if (latitude != 0 && longitude != 0) {
                            intent.putExtra("SELECT_LATITUDE", latitude);
                            intent.putExtra("SELECT_LONGITUDE", longitude);
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }));
        mAddressEditBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke starts its own asynchronous search, and each successful callback
                // replaces the list, so the list shows whichever result arrived last.
                doSearchPOI(s.toString());
            }
        });
        // Runs the nearby search so the list is filled before the user types anything.
        doSearchPOI("");
    }

    public void doSearchPOI(String key) {
        // Passes an empty category, so only the keyword and the city code from AMapLBSManager
        // narrow the query.
        PoiSearch.Query poiQuery = new PoiSearch.Query(key, "", AMapLBSManager.newInstance().getCityCode());//keyWord表示搜索字符串，
        poiQuery.setPageSize(50);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);// 设置查第一页
        // Asks for the extended detail set on each returned item.
        poiQuery.setExtensions("all");
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
            // If the search object cannot be created, nothing is searched and the current list
            // stays as it is.
            return;
        }
        // Only an empty keyword gets a bound: a 3000-metre circle around the coordinates
        // AMapLBSManager currently holds. The opening list therefore shows nearby places, while
        // typed keywords search the whole city.
        if (TextUtils.isEmpty(key)) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(AMapLBSManager.newInstance().getLatitude(),
                    AMapLBSManager.newInstance().getLongitude()), 3000));//设置周边搜索的中心点以及半径
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // A failed search or a null result leaves both the list and the adapter untouched.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {//返回成功
            if (poiResult != null) {
                mPoiItems.clear();
                mPoiItems.addAll(poiResult.getPois());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void finish() {
        // Hides the soft keyboard before closing, whether finish comes from a row tap or from any
        // other path.
        KeyBoardUtil.closeKeybord(mAddressEditBox, this);
        super.finish();
    }
}
