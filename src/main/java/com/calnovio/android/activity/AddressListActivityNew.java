/*
 * Invite-friends screen fed by two sources. A server call sends a stored value and fills the list
 * with follow and invite entries, where a tap follows a user or confirms an SMS invitation, each
 * success reloading the list. In parallel an AsyncQueryHandler reads the device's phone contacts,
 * keeps one ContactBean per contact with a pinyin index, and wires up the search view only when at
 * least one contact is found. Typing then filters those contacts into suggestions, and picking one
 * confirms and sends an invitation SMS to that number.
 */
package com.calnovio.android.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.logic.callback.IFriendSmsCallback;
import com.calnovio.android.logic.callback.PhoneListCallback;
import com.calnovio.android.modle.ContactBean;
import com.calnovio.android.modle.FollowBean;
import com.calnovio.android.modle.InviteBean;
import com.calnovio.android.util.Pinyin4jUtil;
import com.calnovio.android.view.DialogCommon;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @show 用户好友
 */
public class AddressListActivityNew extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener {

    private RecyclerView mRecyclerView;
    private AddressListAdapter mAdapter;
    /**
     * Both lists start empty so the adapter can be created before the server replies;
     * getFriendList later swaps in new list instances.
     */
    private List<FollowBean> mFollowList = new ArrayList<>();
    private List<InviteBean> mInviteList = new ArrayList<>();

    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;
    @Bind(R.id.transparent_view)
    View mTintView;

    /**
     * Deduplicated contacts from the phone query; this stays null until a query result with rows
     * arrives, and getCitysByFilter searches it.
     */
    private ArrayList<ContactBean> list;

    /**
     * Maps a contact id to the first ContactBean built for it, so further numbers of the same
     * contact are skipped.
     */
    private Map<Integer, ContactBean> contactIdMap = null;
    private AsyncQueryHandler asyncQueryHandler;
    private SearchSuggestAdapter mSuggestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list_new);
        ButterKnife.bind(this);
        setupToolbar("邀请好友", true);


        // initRecyclerView must run before getFriendList, because the server callback updates
        // mAdapter.
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_follow);
        initRecyclerView();
        getFriendList();

        // The contact query runs in the background; search becomes usable only once it completes
        // with rows.
        initPhone();
    }

    private void initRecyclerView() {
        // The adapter starts with empty lists and zero counts. A click of type 1 follows the
        // FollowBean; any other type treats data as an InviteBean.
        mAdapter = new AddressListAdapter(mInviteList, mFollowList, 0, 0, this, new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, Object data) {
                if (type == 1) {//关注
                    addFollow((FollowBean) data);
                } else {//邀请
                    inviteFriend((InviteBean) data);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Shows a progress dialog and requests the follow and invite lists, sending the value stored
     * under the current uid plus "USER_LOGIN_PHOTO", or "1" when nothing is stored. Both outcomes
     * dismiss the dialog, but only success replaces the lists.
     */
    private void getFriendList() {
        showProgressDialog();
        String stringPhoto = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "USER_LOGIN_PHOTO", "1");
        UserInfoManager.newInstance().sendPhone(stringPhoto, new PhoneListCallback() {
            @Override
            public void onPhoneListSuccess(final List<InviteBean> inviteBase, final List<FollowBean> followApp,
                                           final int followNum, final int inviteNum) {
                dismissProgressDialog();
                mFollowList = followApp;
                mInviteList = inviteBase;
                // Arguments keep the callback's order: invite list, follow list, follow count,
                // invite count.
                mAdapter.notifyData(mInviteList, mFollowList, followNum, inviteNum);
            }

            @Override
            public void onPhoneListError(String errMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Follows data's user as the logged-in user. On success the list is reloaded so the entry
     * shows its new state; on failure the server's message is shown.
     */
    private void addFollow(FollowBean data) {

        String loginUserId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().follow(loginUserId, data.getUid(), 1, new IFollowCallBack() {
            @Override
            public void followSuccess() {
                showToast(AddressListActivityNew.this, "关注成功");
                getFriendList();
            }

            @Override
            public void followFailed(String msg) {
                showToast(AddressListActivityNew.this, msg);
            }
        });
    }

    /**
     * Asks for confirmation before sending the invitation SMS to data's mobile number, and cancel
     * only closes the dialog. Success reloads the list and failure shows the returned message.
     * Unlike finishWithData, no progress dialog is shown while sending.
     */
    private void inviteFriend(final InviteBean data) {
        new DialogCommon.Builder(this).setTitle("发送").setMessage("您是否确定发送【我是海归】邀请信息给" + data.getName() + "?").setNegativeButton
                ("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                CommonManager.newInstance().friendsms(data.getMobile(), new IFriendSmsCallback() {
                    @Override
                    public void smsSuccess() {
                        showToast(AddressListActivityNew.this, "发送成功");
                        getFriendList();
                    }

                    @Override
                    public void smsFail(String msg) {
                        showToast(AddressListActivityNew.this, msg);
                    }
                });
            }
        }).create().show();
    }

    /**
     * Starts a background query of the phone-number rows in the device contacts, sorted by
     * sort_key with localized collation; results arrive in MyAsyncQueryHandler.onQueryComplete.
     */
    private void initPhone() {

        // The projection's order fixes the column indexes read in onQueryComplete: 1 name, 2
        // number, 3 sort key, 4 contact id, 5 photo id, 6 lookup key.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());

        // 联系人的Uri
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 查询的字段
        String[] projection = {ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone
                .DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone
                .SORT_KEY_PRIMARY, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract
                .CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // 按照sort_key升序查询
        asyncQueryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");

    }

    /**
     * Wires the search view: text changes go to onQueryTextChange, suggestions come from
     * SearchSuggestAdapter, and picking a row confirms an invitation. The tint overlay tracks the
     * search view, shown while it is open and hidden when it closes. Called from onQueryComplete
     * only after at least one contact has been read.
     */
    private void initView() {
        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishWithData(mSuggestAdapter.getCityByPosition(position));
            }
        });

        // add a listener for open and close event of the search view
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
        // search item, bound to the search view
        MenuItem item = menu.add("搜索");
        // The item is always shown as an action and is handed to the search view, which is opened
        // through it.
        item.setIcon(R.drawable.event_search_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSearchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Returning false leaves submit handling to the search view; no filtering happens here.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Refilters on every text change. An empty query gives null and hides the suggestions; any
     * other query shows the result, even when nothing matches and the list is empty.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<ContactBean> citys = getCitysByFilter(newText);

        if (citys != null) {
            mSuggestAdapter.setCities(citys);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }


    /**
     * Returns null for an empty query; otherwise returns contacts whose pinyin index starts with
     * the query, either upper-cased or as typed, or whose display name starts with the query, in
     * list order. Example: query "z" finds a contact whose sort key starts with 曾 (index "z")
     * through the as-typed check, but "Z" does not, since neither form is lower case. A contact
     * without a sort key has index "#" and matches "#".
     */
    public List<ContactBean> getCitysByFilter(String newText) {
        ArrayList<ContactBean> strings = new ArrayList<>();

        if (TextUtils.isEmpty(newText)) {
            strings = null;
            return strings;
        }

        ContactBean city;
        for (int i = 0; i < list.size(); i++) {
            city = list.get(i);

            if (city.getPinyin().startsWith(newText.toUpperCase()) || city.getPinyin().startsWith(newText) || city
                    .getDesplayName().startsWith(newText))
                strings.add(city);
        }
        return strings;
    }

    /**
     * Supplies the search suggestions from the filtered contacts; setCities replaces the list and
     * redraws. Each row shows the display name, or blank when there is none, and its invite text
     * starts the same confirmation as picking the row.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private List<ContactBean> mCities;
        private Context mContext;

        public SearchSuggestAdapter(Context context) {
            this.mContext = context;
        }

        public void setCities(List<ContactBean> citys) {
            this.mCities = citys;
            notifyDataSetChanged();
        }

        /**
         * Bounds-checked lookup that returns null when no list is set or position is past the end.
         */
        public ContactBean getCityByPosition(int position) {
            return mCities != null && position < mCities.size() ?
                    mCities.get(position) : null;
        }

        @Override
        public int getCount() {
            return mCities == null ? 0 : mCities.size();
        }

        /**
         * getItem and getItemId carry no data; rows are read through getCityByPosition instead.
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
            // A row is inflated only when there is no recycled view, and then its text and
            // listener are reset for this position.
            if (null == convertView) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_invite_address_list, parent,
                        false);
            }

            TextView addressListName = (TextView) convertView.findViewById(R.id.address_list_name);
            TextView inviteAddTv = (TextView) convertView.findViewById(R.id.invite_add_tv);
            if (!TextUtils.isEmpty(mCities.get(position).getDesplayName())) {
                addressListName.setText(mCities.get(position).getDesplayName());
            } else {
                addressListName.setText("");
            }
            // A new listener on each bind captures this row's position, so a recycled view acts on
            // its current contact.
            inviteAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithData(getCityByPosition(position));
                }
            });


            return convertView;
        }
    }

    /**
     * Closes the search, then asks for confirmation before sending the invitation SMS to city's
     * phone number. A progress dialog covers the send and is dismissed on both outcomes; the
     * friend list is not reloaded here.
     */
    private void finishWithData(final ContactBean city) {
        mSearchView.closeSearch();
        new DialogCommon.Builder(this).setTitle("发送").setMessage("您是否确定发送【我是海归】邀请信息给" + city.getDesplayName() +
                "?").setNegativeButton
                ("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showProgressDialog();
                CommonManager.newInstance().friendsms(city.getPhoneNum(), new IFriendSmsCallback() {
                    @Override
                    public void smsSuccess() {
                        dismissProgressDialog();
                        showToast(AddressListActivityNew.this, "发送成功");
                    }

                    @Override
                    public void smsFail(String msg) {
                        dismissProgressDialog();
                        showToast(AddressListActivityNew.this, msg);
                    }
                });
            }
        }).create().show();
    }

    /**
     * Receives the contacts query result on the thread that created the handler, the main thread
     * here, so the contact list and search view can be built directly.
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);
        }

        // 当查询结束时，回调该函数
        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
            // A null or empty cursor leaves list and contactIdMap as they were and the search
            // unwired; otherwise both are rebuilt from scratch.
            if (cursor != null && cursor.getCount() > 0) {
                contactIdMap = new HashMap<>();
                list = new ArrayList<ContactBean>();
                cursor.moveToFirst(); // 游标移动到第一项
                // Rows are read by index, so moveToPosition places the cursor on each row before
                // it is read.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String desplayName = cursor.getString(1);// 获取姓名
                    String phoneNumber = cursor.getString(2);// 获取号码
                    String sort_key = cursor.getString(3);
                    int contact_id = cursor.getInt(4);
                    Long photoId = cursor.getLong(5);
                    String lookUpKey = cursor.getString(6);
                    // Only the first row read for each contact id becomes a bean; later numbers of
                    // that contact are dropped.
                    if (!contactIdMap.containsKey(contact_id)) {
                        ContactBean cb = new ContactBean();
                        cb.setDesplayName(desplayName);
                        cb.setPhoneNum(phoneNumber);
                        // 拼音首字母索引
                        String nameIndex;

                        // An empty sort key becomes "#" for both the index and the stored sort
                        // key. A key starting with 曾 is indexed "z"; any other key goes through
                        // converterToFirstSpell, falling back to "#" when that gives nothing.
                        if (TextUtils.isEmpty(sort_key)) {
                            nameIndex = "#";
                            sort_key = nameIndex;
                            cb.setPinyin(nameIndex);
                        } else {
                            if (sort_key.startsWith("曾")) {
                                nameIndex = "z";
                            } else {
                                String firstSpell = Pinyin4jUtil.converterToFirstSpell(sort_key);
                                nameIndex = TextUtils.isEmpty(firstSpell) ? "#" : firstSpell;
                            }
                            cb.setPinyin(nameIndex);
                        }
                        cb.setSortKey(sort_key);
                        cb.setPhotoId(photoId);
                        cb.setLookUpKey(lookUpKey);
                        list.add(cb);

                        contactIdMap.put(contact_id, cb);
                    }
                }
                // The search view is wired only once contacts exist.
                if (list.size() > 0) {
                    initView();
                }
            }
            // The cursor is closed after the superclass call, once every row has been read into
            // beans.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Tapping the tint overlay behind the open search closes the search.
     */
    @OnClick(R.id.transparent_view)
    public void onClickBg() {
        mSearchView.closeSearch();
    }
}
