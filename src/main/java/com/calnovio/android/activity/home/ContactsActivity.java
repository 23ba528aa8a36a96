/*
 * Lists the phone's contacts, filters them by pinyin prefix in a search view, and sends an SMS
 * invitation to a picked contact. initEventAndData starts an asynchronous query of phone rows
 * sorted by localized sort key. MyAsyncQueryHandler turns the cursor into one ContactBean per
 * contact id, and only then does initView set up the sticky-header list and search suggestions. A
 * pick from either the list or the suggestions goes to finishWithData, which confirms in a dialog
 * and calls CommonManager.friendsms; the outcome returns through smsSuccess or smsFail.
 */
package com.calnovio.android.activity.home;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.ContactListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IFriendSmsCallback;
import com.calnovio.android.modle.ContactBean;
import com.calnovio.android.util.Pinyin4jUtil;
import com.calnovio.android.view.DialogCommon;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description: 邀请好友
 */
public class ContactsActivity extends BaseAppActivity implements MaterialSearchView
        .OnQueryTextListener, IFriendSmsCallback {


    RecyclerView mCityRecyclerView;
    MaterialSearchView mSearchView;
    View mTintView;
    /**
     * Filled only by MyAsyncQueryHandler and stays null until a query returns at least one row;
     * the list adapter and the pinyin filter both read it.
     */
    private ArrayList<ContactBean> list;
    private ContactListAdapter mAdapter;
    private SearchSuggestAdapter mSuggestAdapter;
    /**
     * Keyed by contact id so a contact with several phone rows yields one entry.
     */
    private Map<Integer, ContactBean> contactIdMap = null;
    private AsyncQueryHandler asyncQueryHandler;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("邀请好友", true);
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());
        init();
    }

    private void init() {
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Column order matters: onQueryComplete reads these by index, 1 for name through 6 for
        // lookup key, so reordering here breaks that mapping.
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract
                .CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone
                .NUMBER, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract
                .CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone
                .LOOKUP_KEY};
        // Rows come back in localized sort-key order and are kept in that order, which is the
        // order the sticky-header list shows.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY + " COLLATE " +
                "LOCALIZED asc";
        // Token 0 and the null cookie are not read in onQueryComplete; the result arrives there
        // asynchronously.
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null,
                sortOrder);
    }

    /**
     * Closes the progress dialog opened in finishWithData before the send.
     */
    @Override
    public void smsSuccess() {
        dismissProgressDialog();
        showToast("发送成功");
    }

    @Override
    public void smsFail(String error) {
        dismissProgressDialog();
        showToast(error);
    }

    /**
     * Runs only after list is built, so the adapters, search listeners and click handlers do not
     * exist before the query completes.
     */
    private void initView() {
        mAdapter = new ContactListAdapter(this, list);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration
                (mAdapter);
        mCityRecyclerView.setAdapter(mAdapter);
        mCityRecyclerView.addItemDecoration(headersDecor);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new
                RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finishWithData(mAdapter.getCityByPosition(position));
            }
        }));

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                finishWithData(mSuggestAdapter.getContactByPosition(i));
            }
        });
        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                mTintView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                mTintView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is handed to mSearchView, which uses it to open the search box.
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSearchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // null comes back only for empty text and hides suggestions; a text with no matches
        // returns an empty list, so suggestions are shown with no rows.
        List<ContactBean> contacts = getContactsByFilter(newText);
        if (contacts != null) {
            mSuggestAdapter.setContacts(contacts);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * 获取拼音匹配的联系人数据
     */
    public List<ContactBean> getContactsByFilter(String condition) {
        ArrayList<ContactBean> filteredList = new ArrayList<>();
        if (TextUtils.isEmpty(condition)) {
            return null;
        }
        for (ContactBean contact : list) {
            if (contact.getPinyin().startsWith(condition.toUpperCase())|| contact.getPinyin().startsWith(condition)){
                filteredList.add(contact);
            }
        }
        return filteredList;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search and only leaves the screen when search is closed.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Suggestion list for the search view; callers look items up with getContactByPosition, not
     * getItem.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private List<ContactBean> mContacts;
        private Context mContext;

        /**
         * Replaces the list reference, not a copy, and redraws the suggestions.
         */
        public void setContacts(List<ContactBean> contacts) {
            this.mContacts = contacts;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context context) {
            this.mContext = context;
        }

        public ContactBean getContactByPosition(int position) {
            // Out-of-range positions give null instead of throwing.
            if (mContacts != null && position < mContacts.size()) {
                return mContacts.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return mContacts == null ? 0 : mContacts.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // convertView is reused when given; the cast below requires the inflated layout's root
            // to be a TextView, and each row reads "name:number".
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout
                        .view_select_suggest_item, parent, false);
            }
            ((TextView) convertView).setText(mContacts.get(i).getDesplayName() + ":" + mContacts.get
                    (i).getPhoneNum());
            return convertView;
        }
    }

    /**
     * Closes the search, then asks for confirmation; cancel only dismisses the dialog, while
     * confirm shows progress and sends the invitation SMS to the contact's number.
     */
    private void finishWithData(final ContactBean contact) {
        mSearchView.closeSearch();
        new DialogCommon.Builder(this).setTitle("发送")
                .setMessage("您是否确定发送【我是海归】邀请信息给" + contact
                        .getDesplayName() + "?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Stays up until smsSuccess or smsFail dismisses it.
                showProgressDialog();
                CommonManager.newInstance().friendsms(contact.getPhoneNum(),
                        ContactsActivity.this);
            }
        }).create().show();

    }

    /**
     * Called by the view binding when the transparent tint view behind the search is tapped.
     */
    public void onClickBg() {
        mSearchView.closeSearch();
    }

    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor leaves list and contactIdMap unchanged and initView is not
            // called.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                contactIdMap = new HashMap<Integer, ContactBean>();
                list = new ArrayList<ContactBean>();
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    // 获取联系人姓名
                    String name = cursor.getString(1);
                    // 获取联系人号码
                    String number = cursor.getString(2);
                    // 获取联系人拼音名称
                    String sortKey = cursor.getString(3);
                    // 获取联系人id号
                    int contactId = cursor.getInt(4);
                    // 获取联系人头像id号
                    Long photoId = cursor.getLong(5);
                    // 获取联系人ContactsContract.Contacts.LOOKUP_KEY
                    String lookUpKey = cursor.getString(6);
                    // Only the first row per contact id is kept, in the query's sort order; for
                    // example, a contact with two numbers becomes one ContactBean holding the
                    // number of its first row.
                    if (!contactIdMap.containsKey(contactId)) {
                        // 无重复
                        ContactBean cb = new ContactBean();
                        cb.setDesplayName(name);
                        cb.setPhoneNum(number);
                        // Empty sort keys get "#" for both pinyin and sort key, keys starting with
                        // 曾 get "z", and others get Pinyin4jUtil's first-spell result, falling
                        // back to "#" when that is empty.
                        String pinyin = "#";
                        if (TextUtils.isEmpty(sortKey)) {
                            pinyin = "#";
                            sortKey = "#";
                        } else if (sortKey.startsWith("曾")) {
                            pinyin = "z";
                        } else {
                            String pin = Pinyin4jUtil.converterToFirstSpell(sortKey);
                            if (!TextUtils.isEmpty(pin))
                                pinyin = pin;
                        }
                        cb.setPinyin(pinyin);
                        // 设置联系人的拼音首字母，若没有拼音，则默认为#号
                        cb.setSortKey(sortKey);
                        // 设置联系人的排序名称
                        cb.setPhotoId(photoId);
                        // 设置联系人的头像id
                        cb.setLookUpKey(lookUpKey);
                        // 设置联系人的ContactsContract.Contacts.LOOKUP_KEY

                        list.add(cb);
                        contactIdMap.put(contactId, cb);
                        // 以contactId为key,contactPerson为值，
                        // 保证不会有重复的记录
                    }

                }

                if (list.size() > 0) {
                    initView();
                }
            }
            // The base handler is called before the cursor is closed here, after all rows have
            // been copied into ContactBean objects.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private String getAlpha(String str) {
        if (str == null) {
            return "#";
        }

        if (str.trim().length() == 0) {
            return "#";
        }

        char c = str.trim().substring(0, 1).charAt(0);
        // 正则表达式，判断首字母是否是英文字母
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(c + "").matches()) {
            return (c + "").toUpperCase();
        } else {
            return "#";
        }
    }
}
