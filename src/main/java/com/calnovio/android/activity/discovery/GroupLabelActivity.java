/*
 * Shows a fixed list of interest labels and lets the user check up to three of them, not counting
 * the first row. Each check state lives in the InterestModel objects of the interestes array, and
 * InterestAdapter draws rows straight from that array. Every tap rebuilds the selected names and
 * ids from the array. Tapping row 0 opens AddInterestActivity for a result. The 完成 menu item, or a
 * result from that page, returns the names, ids and added text to the caller and closes the
 * screen.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.AddInterestActivity;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 选择兴趣标签，可跳转到添加兴趣页面。
 *
 */
public class GroupLabelActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    /**
     * Package-private so GroupLabelActivity_ViewBinding, in the same package, can assign it from
     * the layout.
     */
    ListView interstListview;

    private InterestAdapter interestAdapter;
    public static final String INTERST_STRING = "INTERST_STRING";
    public static final String INTERST_STRID = "INTERST_STRID";
    private String checkInterest;
    /**
     * Used both to start AddInterestActivity and to recognise its reply in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_INTER = 1;

    /**
     * Adapter position equals array index. Index 0 is the 增加 entry with id "0", which is left out
     * of the three-label limit and out of both result strings.
     */
    public InterestModel[] interestes = new InterestModel[]{
            new InterestModel("增加", "0"),
            new InterestModel("户外", "1"),
            new InterestModel("体育", "2"),
            new InterestModel("看书", "3"),
            new InterestModel("听歌", "4"),
            new InterestModel("电影", "5"),
            new InterestModel("唱歌", "6"),
            new InterestModel("美食", "7"),
            new InterestModel("旅游", "8"),
            new InterestModel("购物", "9"),
            new InterestModel("古玩", "10"),
            new InterestModel("摄影", "11"),
            new InterestModel("收藏", "12"),
            new InterestModel("篮球", "13"),
            new InterestModel("足球", "14"),
            new InterestModel("羽毛球", "15"),
            new InterestModel("游泳", "16"),};
    private String intrestString = ""; //保存已经选择好的兴趣标签；
    /**
     * Text returned by AddInterestActivity under SELECT_ADD_INTEREST. It stays empty until that
     * page replies with RESULT_OK.
     */
    private String addIntrestString = "";
    /**
     * Ids of the checked labels, each followed by a comma. For example, checking 户外 and 看书 gives
     * "1,3,".
     */
    private String starid = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_interest;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("选择兴趣");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        interstListview.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The adapter reads interestes directly, so changing ischeck and calling
        // notifyDataSetChanged is enough to redraw the marks.
        interestAdapter= new InterestAdapter();
        interstListview.setAdapter(interestAdapter);
        interstListview.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Safe to index by position because getCount is the array length and rows are not
        // reordered.
        InterestModel model = interestes[position];
        //判断是否选中
        if (model.ischeck) {
            model.ischeck = false;
        } else {
            // At most three labels may be checked, and row 0 does not count. A fourth label tap
            // only shows a toast and returns, so the strings below are not rebuilt.
            int check = 0;
            for (InterestModel interestModel : interestes) {
                if (interestModel.ischeck && !interestModel.id.equals("0"))
                    check++;
            }
            if (check == 3 && position != 0) {
                showToast("不能超过三个");
                return;
            } else {
                model.ischeck = true;
            }
        }
        // Both strings are rebuilt from scratch, so they follow array order, not tap order.
        // Tapping 看书 and then 户外 gives "户外 看书 " with a trailing space.
        intrestString = "";
        starid = "";
        interestAdapter.notifyDataSetChanged();
        for (InterestModel interestModel : interestes) {
            if (interestModel.ischeck) {
                // Row 0 is skipped here by name and below by id. Its own check state never reaches
                // the results.
                if (!interestModel.name.equals("增加")) {
                    intrestString = intrestString + interestModel.name + " ";
                }
                if (!interestModel.id.equals("0")) {
                    starid = starid + interestModel.id + ",";
                }

            }
        }
        //点击“增加”时跳转到添加兴趣页面
        if (position == 0) {
            // Passes the names checked so far, so the add page can see the current selection.
            Bundle bundle = new Bundle();
            bundle.putString("interest", intrestString);
            gotoActivityForResult(REQUEST_CODE_SELECT_INTER, AddInterestActivity.class, bundle);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add("完成")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the names string is tested. Having just row 0 checked still leaves it empty and
        // shows the toast.
        if (intrestString.length() != 0) {

            Bundle bundle = new Bundle();
            bundle.putString("SELECT_INTEREST", intrestString);
            bundle.putString("SELECT_STRID", starid);
            bundle.putString("KEY_SELECT_INTEREST_STRING", addIntrestString);
            // The extras are added to the intent that started this screen, so the caller gets back
            // its original extras along with the three selection keys.
            setResult(RESULT_OK, getIntent().putExtras(bundle));
            finish();
        } else {
            showToast("至少选择一个兴趣标签！");
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add page leaves the current selection untouched and the screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_INTER:
                if (data != null) {
                    // When the add page returns text, the screen closes at once with the same
                    // three keys as the 完成 path, so the user does not have to press 完成.
                    if (data.hasExtra("SELECT_ADD_INTEREST")) {
                        addIntrestString = data.getStringExtra("SELECT_ADD_INTEREST");
                        Bundle bundle = new Bundle();
                        bundle.putString("SELECT_INTEREST", intrestString);
                        bundle.putString("SELECT_STRID", starid);
                        bundle.putString("KEY_SELECT_INTEREST_STRING", addIntrestString);
                        setResult(RESULT_OK, getIntent().putExtras(bundle));
                        finish();

                    }
                }
                break;
        }
    }


    /**
     * Inner class, so each instance belongs to an activity. ischeck starts false.
     */
    public class InterestModel {
        public boolean ischeck;//是否选择
        public String name;
        public String id;


        public InterestModel(String name, String id) {
            this.name = name;
            this.id = id;
        }
    }

    class InterestAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return interestes.length;
        }

        @Override
        public Object getItem(int position) {
            return interestes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // View-holder pattern: the holder is stored in the tag of a newly inflated row and
            // read back from recycled rows, so findViewById runs once per row view.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(GroupLabelActivity.this).inflate(R.layout.adapter_interest, null);
                holder = new Holder();
                holder.checkBox = (ImageView) convertView.findViewById(R.id.adapter_interest_check);
                holder.name = (TextView) convertView.findViewById(R.id.adapter_interest_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            InterestModel m = interestes[position];
            //设置名字
            holder.name.setText(m.name);
            //判断是否被选择
            if (m.ischeck) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setImageDrawable(getResources().getDrawable(R.drawable.interset_checked));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // Row 0 always shows the arrow icon, whatever its ischeck value, and this overrides
            // the branch above.
            if (position == 0) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setImageDrawable(getResources().getDrawable(R.drawable.post_event_next_icon));
            }
            return convertView;
        }

    }

    class Holder {
        public TextView name;
        public ImageView checkBox;
    }
}
