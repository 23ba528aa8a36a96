/*
 * Contacts screen built from two sources. getFriendList sends a stored per-user value through
 * UserInfoManager.sendPhone and fills AddressListAdapter with a follow list and an invite list; a
 * successful follow or invite SMS requests both lists again. Separately, when READ_CONTACTS is
 * already held, initPhone queries the device phone book asynchronously, and MyAsyncQueryHandler
 * turns the rows into ContactBean entries, one per contact id. Only once that list exists is the
 * toolbar search wired up. Search filters contacts by pinyin or name prefix and offers to send an
 * invite SMS to the chosen one.
 */
package com.calnovio.android.activity.personal;

import android.Manifest;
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

import butterknife.BindView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.AddressListAdapter;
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
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.Pinyin4jUtil;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.dialog.CretDialog;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class AddressListActivityNew extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener{

    /**
     * Both lists are replaced wholesale by each server response in getFriendList, not merged.
     */
    private List<FollowBean> mFollowList = new ArrayList<>();
    private List<InviteBean> mInviteList = new ArrayList<>();


    @BindView(R.id.search_view)
    MaterialSearchView mSearchView;
    @BindView(R.id.tintView)
    View mTintView;
    private RecyclerView mRecyclerView;
    private SearchSuggestAdapter mSuggestAdapter;
    /**
     * Maps each phone-book contact id to the first ContactBean built for it, so later rows for the
     * same contact are skipped. It is rebuilt on every non-empty query result.
     */
    private Map<Integer,ContactBean> contactIdMap =null;
    /**
     * Full phone-book list that search filters over; it is null until a non-empty query result
     * arrives.
     */
    private ArrayList<ContactBean> list;
    private AsyncQueryHandler asyncQueryHandler;
    private AddressListAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_address_list_new;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("通讯录", true);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_follow);
        // Order matters: initRecyclerView must create mAdapter before getFriendList, because its
        // callback calls mAdapter.notifyData. The contacts query started here finishes later, on
        // its own.
        requestPermission();
        initRecyclerView();
        getFriendList();
    }

    private void requestPermission() {
        String[] perms = {Manifest.permission.READ_CONTACTS};
        // The phone-book query starts here only if the permission is already granted; otherwise
        // only the request is issued, with request code 1000.
        if (!EasyPermissions.hasPermissions(MobSDK.getContext(), perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this, "请允许我是海归获取以下手机权限，确保我是海归可以进行正常工作", 1000, perms);
        }else {
            initPhone();
        }
    }
    private void initRecyclerView() {
        mAdapter = new AddressListAdapter(mInviteList, mFollowList, 0, 0, AddressListActivityNew.this, new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int btnType, Object data) {
                // btnType 1 means follow, and data is cast to FollowBean; any other value is
                // treated as an invite, and data is cast to InviteBean, so the adapter must pair
                // them this way.
                if (btnType == 1) {
                    addFollow((FollowBean) data);
                } else {
                    inviteFriend((InviteBean) data);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AddressListActivityNew.this));
    }

    //获取通讯录好友信息列表
    private void getFriendList() {
        showProgressDialog();
        // The preference key is per user, built from the login uid plus a fixed suffix. When
        // nothing is stored, "1" is sent.
        String KEY_LOGIN_PHOTO = AccountManager.newInstance().getLoginUid() + "USER_LOGIN_PHOTO";
        String KEY_LOGOUT_PHOTO = SharedPreferencesUtil.getStringByKey(AddressListActivityNew.this, KEY_LOGIN_PHOTO, "1");

        UserInfoManager.newInstance().sendPhone(KEY_LOGOUT_PHOTO,new PhoneListCallback() {
            @Override
            public void onPhoneListSuccess(List<InviteBean> inviteBeanList, List<FollowBean> followsBeanList, int followNum, int inviteNum) {
                //请求成功后，获取数据
                dismissProgressDialog();
                // New lists and both counts reach the adapter together through notifyData.
                mFollowList = followsBeanList;
                mInviteList = inviteBeanList;
                mAdapter.notifyData(mInviteList, mFollowList, followNum, inviteNum);
            }

            @Override
            public void onPhoneListError(String errorMsg) {
                // On error, the earlier lists stay on screen and only the progress dialog closes.
                dismissProgressDialog();
            }
        });
    }

    //增加好友
    private void addFollow(FollowBean followBean) {
        String uid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().follow(uid, followBean.getUid(), 1, new IFollowCallBack() {
            @Override
            public void followSuccess() {
                // Both lists are fetched again afterwards, so the followed account's entry
                // reflects the server.
                showToast("关注成功");
                //重新刷新数据
                getFriendList();
            }

            @Override
            public void followFailed(int code, String errorMsg) {
                // For this code, a CretDialog is built in addition to the error toast.
                if (code == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
                    CretDialog.builder(AddressListActivityNew.this).build();
                }
                showToast(errorMsg);
            }
        });
    }

    private void inviteFriend(final InviteBean inviteBean) {
        //弹框提示邀请信息
        DialogCommon.Builder inviteDialog = new DialogCommon.Builder(this);
        inviteDialog.setTitle("发送")
                .setMessage("您是否确定发送【我是海归】邀请信息给" + inviteBean.getName() + "?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                       // The SMS goes to the entry's mobile number only after confirmation, and
                       // success reloads the friend lists.
                       CommonManager.newInstance().friendsms(inviteBean.getMobile(), new IFriendSmsCallback() {
                           @Override
                           public void smsSuccess() {
                               showToast("发送成功");
                               getFriendList();
                           }

                           @Override
                           public void smsFail(String errorMsg) {
                               showToast(errorMsg);
                           }
                       });
                    }
                }).create().show();
    }

    // 获取通讯录
    private void initPhone() {
        // onQueryComplete reads columns by position, so the projection order below must match its
        // indexes: 1 name, 2 number, 3 sort key, 4 contact id, 5 photo id, 6 lookup key.
        asyncQueryHandler = new MyAsyncQueryHandler(getContentResolver());

        // 联系人的Uri
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 查询的字段
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY};
        // 按照sort_key升序查询
        asyncQueryHandler.startQuery(0, null, uri, projection, null,
                null,
                "sort_key COLLATE LOCALIZED asc");
    }

    /**
     * Called only from onQueryComplete after contacts were collected, so the query listener, which
     * filters this.list, is registered only once list is non-null.
     */
    private void initView() {
        //异步获取到数据后回调对MaterialSearchView进行初始化
        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a suggestion row and tapping its invite button both lead to
                // finishWithData for the same contact.
                ContactBean contact = mSuggestAdapter.getContactByPosition(position);
                finishWithData(contact);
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
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Attaching the menu item lets the search view open from this toolbar icon.
        mSearchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // null, returned for an empty query, hides the suggestions. Any non-null list is shown,
        // even one with no matches.
        List<ContactBean> list = getContactsByFilter(s);
        if (list != null) {
            mSuggestAdapter.setContacts(list);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    /**
     * Suggestion list for the search view; each row shows the contact's display name, or empty
     * text when it has none, plus an invite button.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private List<ContactBean> mContacts;
        private Context mContext;

        public SearchSuggestAdapter(Context context) {
            mContext = context;
        }

        public void setContacts(List<ContactBean> contacts) {
            mContacts = contacts;
            notifyDataSetChanged();
        }

        /**
         * Returns null when no list is set or the position is past its end.
         */
        public ContactBean getContactByPosition(int position) {
            if (mContacts != null && position < mContacts.size())
                return mContacts.get(position);
            return null;
        }

        @Override
        public int getCount() {
            return mContacts == null ? 0 : mContacts.size();
        }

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
            // Reuses the recycled row when one is supplied and inflates a new one otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.adapter_invite_address_list, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.address_list_name);
            TextView inviteAddTv = (TextView) convertView.findViewById(R.id.invite_add_tv);

            if (!TextUtils.isEmpty(mContacts.get(position).getDesplayName()))
                name.setText(mContacts.get(position).getDesplayName());
            else
                name.setText("");
            // A fresh listener is set on each bind, so a recycled row invites the contact now at
            // its position.
            inviteAddTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithData(getContactByPosition(position));
                }
            });
            return convertView;
        }
    }

    /**
     * A contact matches when its pinyin starts with the filter upper-cased or as typed, or its
     * display name starts with the raw filter. Example: pinyin "ZW" matches both "z" and "Z". An
     * empty filter returns null rather than an empty list.
     */
    public List<ContactBean> getContactsByFilter(String filterStr) {
        ArrayList<ContactBean> list = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr))
            return null;
        for (ContactBean contact : this.list) {
            if (contact.getPinyin().startsWith(filterStr.toUpperCase()) || contact.getPinyin().startsWith
                    (filterStr) || contact.getDesplayName().startsWith(filterStr))
                list.add(contact);
        }
        return list;
    }

    /**
     * Closes the search and asks for confirmation. On confirm, it sends an invite SMS to the
     * contact's phone number, with a progress dialog shown until the request reports back.
     */
    private void finishWithData(final ContactBean contact) {
        mSearchView.closeSearch();
        DialogCommon.Builder inviteDialog = new DialogCommon.Builder(this);
        inviteDialog.setTitle("发送")
                .setMessage("您是否确定发送【我是海归】邀请信息给" + contact.getDesplayName() + "?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showProgressDialog();
                        CommonManager.newInstance().friendsms(contact.getPhoneNum(), new IFriendSmsCallback() {
                            @Override
                            public void smsSuccess() {
                                dismissProgressDialog();
                                showToast("发送成功");
                            }

                            @Override
                            public void smsFail(String errorMsg) {
                                dismissProgressDialog();
                                showToast(errorMsg);
                            }
                        });
                    }
                }).create().show();
    }

    public void onClickBg() {
        mSearchView.closeSearch();
    }


    /**
     * 查询手机联系人的异步查询
     */
    private class MyAsyncQueryHandler extends AsyncQueryHandler {

        public MyAsyncQueryHandler(ContentResolver cr) {
            super(cr);

        }

        @Override
        protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

            // A null or empty cursor leaves list and contactIdMap as they were, and search stays
            // unwired.
            if (cursor != null && cursor.getCount() > 0) {
                //存放联系人id的集合
                contactIdMap = new HashMap<Integer, ContactBean>();
                list = new ArrayList<ContactBean>();// 联系人
                // 移动到第一条
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // 得到联系人姓名
                    String phoneName = cursor
                            .getString(1);
                    // 得到手机号码
                    String number = cursor
                            .getString(2);

                    //得到排序键
                    String sortKey = cursor
                            .getString(3);

                    //得到联系人ID
                    Integer contactid = cursor.getInt(4);

                    //得到联系人头像ID
                    Long photoid = cursor.getLong(5);

                    String lookupKey = cursor
                            .getString(6);

                    // A contact with several numbers yields several rows. Only its first row in
                    // sort order is kept, so that number is the one used for invites.
                    if(!contactIdMap.containsKey(contactid)){
                        ContactBean contact = new ContactBean();
                        contact.setDesplayName(phoneName);
                        contact.setPhoneNum(number);
                        // A missing sort key puts the contact under "#", stored both as pinyin and
                        // as sort key.
                        if (TextUtils.isEmpty(sortKey)) {
                            contact.setPinyin("#");
                            sortKey = "#";
                        } else {
                            // 曾是多音字，要注意
                            if (sortKey.startsWith("曾")) {
                                // Such keys get the pinyin "z" directly, without conversion.
                                contact.setPinyin("z");
                            } else {
                                String pinyin = Pinyin4jUtil.converterToFirstSpell(sortKey);
                                // An empty conversion result also falls back to "#".
                                if (TextUtils.isEmpty(pinyin))
                                    pinyin = "#";
                                // 正常情况
                                contact.setPinyin(pinyin);
                            }

                        }
                        // The raw sort key is stored, or "#" when it was empty.
                        contact.setSortKey(sortKey);
                        contact.setPhotoId(photoid);
                        contact.setLookUpKey(lookupKey);
                        list.add(contact);
                        contactIdMap.put(contactid, contact);
                    }
                }
                if (list.size() > 0) {
                    initView();
                }
            }
            // The cursor is closed once every row has been copied into ContactBean objects, so
            // nothing reads it later.
            super.onQueryComplete(token, cookie, cursor);
            if (cursor != null)
                cursor.close();
        }
    }

}
