/*
 * Edits the list of ticket types and prices for an event and hands the edited list back to the
 * caller. The list arrives in the intent, or starts as one empty entry, and is changed in place by
 * the rows of EventPriceAdapter. On the way in, "0" values are shown as empty fields. When saving,
 * empty fields are set back to "0" and each entry is checked; the list is then returned as the
 * activity result under "data".
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.calnovio.android.R;
import com.calnovio.android.adapter.event.EventPriceAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.EventPrice;

import java.util.ArrayList;

public class EventPriceActivity extends BaseAppActivity {
	public static final String KEY_EVENT_PRICE_LIST = "KEY_EVENT_PRICE_LIST";
	private ArrayList<EventPrice> mDataList;

	@Override
	protected int getLayout() {
		return R.layout.activity_event_price;
	}

	@Override
	protected void initEventAndData() {
		setupToolbar("个人费用", true);
		initDataList();
		RecyclerView mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview);
		mRecyclerView.setAdapter(new EventPriceAdapter(mDataList, this));
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
	}

	private void initDataList() {
		// When no list is passed, one blank EventPrice gives the user a single row to fill in.
		mDataList = (ArrayList<EventPrice>)getIntent().getSerializableExtra(KEY_EVENT_PRICE_LIST);
		if(mDataList == null){
			EventPrice price = new EventPrice();
			mDataList = new ArrayList<EventPrice>();
			mDataList.add(price);
		}else{
			setDefaultData();
		}
	}

	/**
	 * Turns "0" counts and prices into empty strings so the fields show blank instead of a zero;
	 * checkCanSave converts them back.
	 */
	private void setDefaultData() {
		for(int i = 0; i < mDataList.size(); i++){
			EventPrice mEventPrice = mDataList.get(i);
			if("0".equals(mEventPrice.getJoinCount())){
				mEventPrice.setJoinCount("");
			}
			if("0".equals(mEventPrice.getEventPrice())){
				mEventPrice.setEventPrice("");
			}
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	/**
	 * Empty counts and prices become "0" first, so an entry left blank counts as free. With price
	 * "" and no type, the price becomes "0" and the type becomes the free-ticket label. With price
	 * "50" and no type, a toast asks for a description and false is returned. Entries before the
	 * failing one have already been changed in place.
	 */
	private boolean checkCanSave(){
		for(int i = 0; i < mDataList.size(); i++){
			EventPrice mEventPrice = mDataList.get(i);
			if(TextUtils.isEmpty(mEventPrice.getJoinCount())){
				mEventPrice.setJoinCount("0");
			}
			if(TextUtils.isEmpty(mEventPrice.getEventPrice())){
				mEventPrice.setEventPrice("0");
			}
			if(TextUtils.isEmpty(mEventPrice.getEventType())){
				if("0".equals(mEventPrice.getEventPrice())){
					mEventPrice.setEventType("免费票");
				}else{
					showToast("请填写票类说明");
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.add("");
		menuItem.setTitle("保存");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The result is set and the screen closed only when every entry passes; otherwise the user
		// stays on the page to fix it.
		if(checkCanSave()){
			Intent intent = new Intent();
			intent.putExtra("data", mDataList);
			setResult(RESULT_OK, intent);
			finish();
		}
		return super.onMenuItemClick(item);
	}
}
