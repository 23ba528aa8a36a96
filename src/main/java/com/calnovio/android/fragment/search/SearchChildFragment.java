/*
 * Shows search results for a keyword. CircleManager is asked with the category id mAid, the type,
 * the keyword and the page, and the SearchBean's per-category lists are turned into adapter rows.
 * The category named by mAid is listed first and the others follow in a fixed order. Type "1"
 * frames each category with a header and a "view more" row and has no paging. pageIndex is shared
 * by refresh, load-more and the error handler, and setInfo must run before the view is set up.
 */
package com.calnovio.android.fragment.search;

import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchChildAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.modle.search.SearchBean;
import com.calnovio.android.modle.search.SearchNewResultBean;
import com.calnovio.android.util.ToastUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchChildFragment extends BaseFragment {

    EasyRecyclerView recyclerView;

    private SearchChildAdapter mAdapter;
    /**
     * Category id whose results are listed first. setDataType calls mAid.equals, so it must be
     * non-null before any response arrives.
     */
    private String mAid;
    /**
     * With "1", categories get headers and "view more" rows and no load-more footer. "2" also
     * affects the empty-topic-list check in setDataType.
     */
    private String type;
    private String keyword;
    /**
     * A 1-based page, advanced by onLoadMore and stepped back when a later page fails.
     */
    protected int pageIndex = 1;

    /**
     * Must be called before initEventAndData, because initRecyclerView passes type and keyword to
     * the adapter and sends the first request.
     */
    public void setInfo(String aid, String type, String keyword) {
        this.mAid = aid;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new SearchChildAdapter(getActivity(), type, keyword);
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setErrorView(R.layout.view_error);
        // Only types other than "1" get a load-more footer; type "1" loads a single page.
        if (!"1".equals(type)) {
            mAdapter.setMore(R.layout.view_more, this::onLoadMore);
        }
        // The first page is requested straight away, while setAdapterWithProgress shows its
        // progress view.
        onRefresh();
        // Tapping the error view shows progress again and restarts from page 1.
        recyclerView.getErrorView().setOnClickListener(v -> {
            recyclerView.showProgress();
            onRefresh();
        });
    }

    public void onRefresh() {
        pageIndex = 1;
        getSearchData();
    }

    public void onLoadMore() {
        pageIndex++;
        getSearchData();
    }

    private void getSearchData() {
        CircleManager.newInstance().getNewSearch(mAid, type, keyword, pageIndex, new IBaseRequestCallback<SearchBean>
                () {
            @Override
            public void onRequestSuccess(SearchBean data) {
                setDataType(data);
            }

            @Override
            public void onRequestError(final int code, final String message) {
                // A failed later page is stepped back so the next load-more asks for the same
                // page, and the footer pauses. A failed first page replaces the list with the
                // error view.
                if (pageIndex > 1) {
                    pageIndex--;
                    mAdapter.pauseMore();
                } else {
                    recyclerView.showError();
                }
                ToastUtil.showToast(message);
            }
        });
    }

    private void setDataType(SearchBean data) {
        boolean isNo = false;
        // On page 1 outside type "1", each category whose list came back non-null but empty is
        // flagged by adding its integer id to the adapter as an item. Category 13 is flagged only
        // when both aid_14 and aid_13 are empty; a null list is never flagged.
        if (pageIndex == 1 && !"1".equals(type)) {
            if (data.aid_1 != null && data.aid_1.size() == 0) {
                mAdapter.add(1);
                isNo = true;
            }
            if (data.aid_2 != null && data.aid_2.size() == 0) {
                mAdapter.add(2);
                isNo = true;
            }
            if (data.aid_3 != null && data.aid_3.size() == 0) {
                mAdapter.add(3);
                isNo = true;
            }
            if (data.aid_4 != null && data.aid_4.size() == 0) {
                mAdapter.add(4);
                isNo = true;
            }
            if (data.aid_8 != null && data.aid_8.size() == 0) {
                mAdapter.add(8);
                isNo = true;
            }
            if (data.aid_9 != null && data.aid_9.size() == 0) {
                mAdapter.add(9);
                isNo = true;
            }
            if (data.aid_14 != null && data.aid_14.size() == 0 && data.aid_13 != null && data.aid_13.size() == 0) {
                mAdapter.add(13);
                isNo = true;
            }
        }
        // Once any marker has been added, nothing else from this response is listed. Example:
        // aid_1 is an empty list and aid_2 holds five entries. The adapter gets the item 1, and
        // the method returns before the five entries are added.
        if (isNo) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The non-short-circuit | evaluates every term, and each term checks for null first, so
        // none can throw. If any category has rows, the view_nomore2 footer is set; otherwise the
        // adapter gets an empty addAll.
        if ((data.aid_1 != null && data.aid_1.size() != 0) |
                (data.aid_2 != null && data.aid_2.size() != 0) |
                (data.aid_3 != null && data.aid_3.size() != 0) |
                (data.aid_4 != null && data.aid_4.size() != 0) |
                (data.aid_8 != null && data.aid_8.size() != 0) |
                (data.aid_9 != null && data.aid_9.size() != 0) |
                (data.aid_14 != null && data.aid_14.size() != 0) |
                (data.aid_13 != null && data.aid_13.size() != 0)) {
            mAdapter.setNoMore(R.layout.view_nomore2);
        } else {
            mAdapter.addAll(new ArrayList());
        }
        // The loop finds mAid among these ids, lists that category first, and breaks. The blocks
        // after the loop list every other category in the fixed order 1, 2, 3, 4, 8, 9, then
        // groups and group topics under 13. An mAid that is not in the array matches nothing here,
        // so all categories come out in that order.
        String[] aids = {"1", "2", "3", "4", "8", "9", "13"};
        for (final String s : aids) {
            if (mAid.equals(s)) {
                // For type "1", each category is framed by a header string and a "view more" bean
                // carrying its aid; other types add the rows alone.
                if (data.aid_1 != null && data.aid_1.size() > 0 && mAid.equals("1")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "1";
                    newBean.name = "查看更多用户";
                    if ("1".equals(type)) mAdapter.add("用户");
                    mAdapter.addAll(data.aid_1);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                if (data.aid_2 != null && data.aid_2.size() > 0 && mAid.equals("2")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "2";
                    newBean.name = "查看更多海归圈";
                    if ("1".equals(type)) mAdapter.add("海归圈");
                    mAdapter.addAll(data.aid_2);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                if (data.aid_3 != null && data.aid_3.size() > 0 && mAid.equals("3")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "3";
                    newBean.name = "查看更多活动";
                    if ("1".equals(type)) mAdapter.add("活动");
                    mAdapter.addAll(data.aid_3);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                if (data.aid_4 != null && data.aid_4.size() > 0 && mAid.equals("4")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "4";
                    newBean.name = "查看更多海谈";
                    if ("1".equals(type)) mAdapter.add("海谈");
                    mAdapter.addAll(data.aid_4);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                if (data.aid_8 != null && data.aid_8.size() > 0 && mAid.equals("8")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "8";
                    newBean.name = "查看更多学校";
                    if ("1".equals(type)) mAdapter.add("学校");
                    mAdapter.addAll(data.aid_8);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                if (data.aid_9 != null && data.aid_9.size() > 0 && mAid.equals("9")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "9";
                    newBean.name = "查看更多组织";
                    if ("1".equals(type)) mAdapter.add("组织");
                    mAdapter.addAll(data.aid_9);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                // && binds tighter than ||, so this holds for type "2" with no topic list, or for
                // any type whose topic list has fewer than 20 entries, such as 7. The same check
                // runs again after the loop, so when mAid is listed the adapter can get an empty
                // addAll twice.
                if ("2".equals(type) && data.aid_13 == null || data.aid_13 != null && data.aid_13.size() < 20) {
                    mAdapter.addAll(new ArrayList());
                }
                if (data.aid_14 != null && data.aid_14.size() > 0 && mAid.equals("13")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "13";
                    newBean.name = "查看更多小组";
                    // isGroupThree and isGroupTalkTitle are set only here, when groups are listed
                    // first; the groups block after the loop leaves them unset.
                    newBean.isGroupThree = data.aid_14.size() > 3;
                    newBean.isGroupTalkTitle = data.aid_13 != null && data.aid_13.size() > 0;
                    if ("1".equals(type)) mAdapter.add("小组");
                    List<GroupBean.GroupTeamBean> aid_14 = data.aid_14;
                    // aid_14 is the same list object as data.aid_14, so the last group is removed
                    // from the response itself: four groups leave three rows, and five leave four.
                    if (data.aid_14.size() > 3) {
                        aid_14.remove(aid_14.size() - 1);
                    }
                    // Groups and their "more" row are added only on page 1, though for type "1"
                    // the header string is added on any page.
                    if (pageIndex == 1) {
                        mAdapter.addAll(data.aid_14);
                        mAdapter.add(newBean);
                    }
                }
                if (data.aid_13 != null && data.aid_13.size() > 0 && mAid.equals("13")) {
                    SearchNewResultBean newBean = new SearchNewResultBean();
                    newBean.aid = "13";
                    newBean.name = "查看更多小组话题";
                    if ("1".equals(type)) mAdapter.add("小组话题");
                    mAdapter.addAll(data.aid_13);
                    if ("1".equals(type)) mAdapter.add(newBean);
                }
                break;
            }
        }
        // Each of these categories is skipped when it equals mAid, since the loop has already
        // listed it.
        if (data.aid_1 != null && data.aid_1.size() > 0 && !mAid.equals("1")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "1";
            newBean.name = "查看更多用户";
            if ("1".equals(type)) mAdapter.add("用户");
            mAdapter.addAll(data.aid_1);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if (data.aid_2 != null && data.aid_2.size() > 0 && !mAid.equals("2")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "2";
            newBean.name = "查看更多海归圈";
            if ("1".equals(type)) mAdapter.add("海归圈");
            mAdapter.addAll(data.aid_2);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if (data.aid_3 != null && data.aid_3.size() > 0 && !mAid.equals("3")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "3";
            newBean.name = "查看更多活动";
            if ("1".equals(type)) mAdapter.add("活动");
            mAdapter.addAll(data.aid_3);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if (data.aid_4 != null && data.aid_4.size() > 0 && !mAid.equals("4")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "4";
            newBean.name = "查看更多海谈";
            if ("1".equals(type)) mAdapter.add("海谈");
            mAdapter.addAll(data.aid_4);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if (data.aid_8 != null && data.aid_8.size() > 0 && !mAid.equals("8")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "8";
            newBean.name = "查看更多学校";
            if ("1".equals(type)) mAdapter.add("学校");
            mAdapter.addAll(data.aid_8);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if (data.aid_9 != null && data.aid_9.size() > 0 && !mAid.equals("9")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "9";
            newBean.name = "查看更多组织";
            if ("1".equals(type)) mAdapter.add("组织");
            mAdapter.addAll(data.aid_9);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        if ("2".equals(type) && data.aid_13 == null || data.aid_13 != null && data.aid_13.size() < 20) {
            mAdapter.addAll(new ArrayList());
        }
        // When groups are not listed first, they are added untrimmed, and only on page 1.
        if (data.aid_14 != null && data.aid_14.size() > 0 && !mAid.equals("13")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "13";
            newBean.name = "查看更多小组";
            if ("1".equals(type)) mAdapter.add("小组");
            if (pageIndex == 1) {
                mAdapter.addAll(data.aid_14);
                mAdapter.add(newBean);
            }
        }
        if (data.aid_13 != null && data.aid_13.size() > 0 && !mAid.equals("13")) {
            SearchNewResultBean newBean = new SearchNewResultBean();
            newBean.aid = "13";
            newBean.name = "查看更多小组话题";
            if ("1".equals(type)) mAdapter.add("小组话题");
            mAdapter.addAll(data.aid_13);
            if ("1".equals(type)) mAdapter.add(newBean);
        }
        // One notification covers every add made in this pass, including the markers and empty
        // lists.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_child_ranking;
    }
}
