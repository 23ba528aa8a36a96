/*
 * Lists the UserInfo entries passed in the fragment's arguments under "userList" in a ListView,
 * with one SignInEventListHolder row per entry. The root view is inflated only once and then kept.
 * On later onCreateView calls it is first detached from its old parent, and every call builds a
 * new adapter from the arguments.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.holder.SignInEventListHolder;
import com.calnovio.android.modle.UserInfo;

import java.util.List;

public class SignInEventListFragment extends BaseFragment {

    private ListView mOrderStateListView;
    private BaseAppAdapter<UserInfo> mAdapter;
    public static final int REQUEST_CODE = 10000;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sign_in_event_list,
                    null);
            mOrderStateListView = (ListView) rootView.findViewById(R.id.lv_order_state);
        } else {
            // A View can have only one parent, and adding a view that is still attached elsewhere
            // throws an IllegalStateException, so the kept root is detached before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        initAdapter();
        return rootView;
    }

    private void initAdapter() {
        // The cast is unchecked: the argument must be a serializable List of UserInfo stored under
        // "userList".
        List<UserInfo> userList =
                (List<UserInfo>) getArguments().getSerializable("userList");

        mAdapter = new BaseAppAdapter<UserInfo>(getActivity(), userList) {
            @Override
            protected BaseHolder<UserInfo> getItemHolder(int position, ViewGroup parent) {
                return new SignInEventListHolder(getActivity());
            }
        };
        mOrderStateListView.setAdapter(mAdapter);
    }

}
