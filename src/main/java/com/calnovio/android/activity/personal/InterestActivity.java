/*
 * Shows a fixed list of interest tags that the user toggles, at most six at once, and returns the
 * selection to the caller. Each toggle rebuilds intrestString (names followed by spaces) and
 * starid (ids followed by commas) from all checked entries, leaving out entry 0 in both. Row 0
 * ("增加") toggles like the others and then opens AddInterestActivity. When that screen returns
 * text, this activity finishes at once with the same three extras the done item sends. The done
 * item finishes only when at least one tag other than row 0 is checked.
 */
package com.calnovio.android.activity.personal;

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

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 选择兴趣
 */
public class InterestActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.interst_listview)
    ListView mListView;

    private InterestAdapter interestAdapter;

    /**
     * 兴趣标签
     */
    public InterestModel[] interestes = newInterests();

    /**
     * 一组新的兴趣标签（都未选中），下标即 interestes 的下标
     */
    public static InterestModel[] newInterests() {
        // getView and onItemClick treat position 0 as the add entry, so it must stay first; each
        // id string equals its array index.
        return new InterestModel[]{
                new InterestModel("增加", "0"), new InterestModel("户外", "1"), new InterestModel("体育", "2"), new InterestModel("看书", "3"),
                new InterestModel("听歌", "4"), new InterestModel("电影", "5"), new InterestModel("唱歌", "6"), new InterestModel("美食", "7"),
                new InterestModel("旅游", "8"), new InterestModel("购物", "9"), new InterestModel("古玩", "10"), new InterestModel("摄影", "11"),
                new InterestModel("收藏", "12"), new InterestModel("篮球", "13"), new InterestModel("足球", "14"), new InterestModel("羽毛球", "15"),
                new InterestModel("游泳", "16")
        };
    }

    /**
     * ischeck is flipped in place by onItemClick and starts false, so a fresh array from
     * newInterests has nothing checked.
     */
    public static class InterestModel{
        public String name;
        boolean ischeck;
        public String id;

        InterestModel(String name, String id){
            this.name = name;
            this.id = id;
        }
    }

    /**
     * Rebuilt on every tap; checking 户外 and 看书 gives "户外 看书 ", with a trailing space.
     */
    private String intrestString = "";

    /**
     * Filled only from AddInterestActivity's result; empty otherwise.
     */
    private String addIntrestString = "";//用户自己增加的兴趣

    /**
     * Checking ids 1 and 3 gives "1,3,"; id "0" is never added.
     */
    private String starid = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_interest;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("选择兴趣", true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        interestAdapter = new InterestAdapter();
        mListView.setAdapter(interestAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position equals array index because the adapter serves interestes in order.
        InterestModel i = interestes[position];
        if(i.ischeck){
            i.ischeck = false;
        }else{
            // The count includes row 0 when it is checked, so the add entry can take one of the
            // six slots.
            int c = 0;
            for(InterestModel m : interestes){
                if(m.ischeck){
                    c++;
                }
            }
            // Checking stops at six, so the count never passes six; returning here skips the
            // rebuild and, for row 0, the add screen.
            if(c == 6){
                showToast("不能超过六个");
                return;
            }
            i.ischeck = true;
        }
        // Rebuilt from scratch, so the order follows the array, not the order of taps.
        intrestString = "";
        starid = "";
        interestAdapter.notifyDataSetChanged();
        for(InterestModel m : interestes){
            if(m.ischeck){
                if(!m.name.equals("增加")){
                    intrestString += m.name + " ";
                }
                if(!m.id.equals("0")){
                    starid += m.id + ",";
                }
            }
        }
        // Runs after row 0 has been toggled, so tapping it a second time unchecks it yet still
        // opens the add screen, passing the current names under "interest".
        if(position == 0){
            Bundle bundle = new Bundle();
            bundle.putString("interest", intrestString);
            gotoActivityForResult(REQUEST_CODE_SELECT_INTER, AddInterestActivity.class, bundle);
        }
    }

    class InterestAdapter extends BaseAdapter{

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
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder h = null;
            if(convertView == null){
                convertView = LayoutInflater.from(InterestActivity.this).inflate(R.layout.adapter_interest, null);
                h = new Holder();
                h.checkBox = (ImageView) convertView.findViewById(R.id.adapter_interest_check);
                h.name = (TextView) convertView.findViewById(R.id.adapter_interest_name);
                convertView.setTag(h);
            }else{
                h = (Holder) convertView.getTag();
            }
            InterestModel i = interestes[position];
            h.name.setText(i.name);
            // Checked rows show the check image; unchecked rows hide it.
            if(i.ischeck) {
                h.checkBox.setVisibility(View.VISIBLE);
                h.checkBox.setImageDrawable(getResources().getDrawable(R.drawable.interset_checked));
            }else{
                h.checkBox.setVisibility(View.GONE);
            }
            // Row 0 always shows the next icon, overriding the checked state set above.
            if(position == 0){
                h.checkBox.setVisibility(View.VISIBLE);
                h.checkBox.setImageDrawable(getResources().getDrawable(R.drawable.post_event_next_icon));
            }
            return convertView;
        }
    }

    class Holder{
        public TextView name;
        public ImageView checkBox;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // intrestString leaves out row 0, so checking only row 0 still shows the toast.
        if(intrestString.length() != 0){
            Bundle bundle = new Bundle();
            bundle.putString("SELECT_INTEREST", intrestString);
            bundle.putString("SELECT_STRID", starid);
            bundle.putString("KEY_SELECT_INTEREST_STRING", addIntrestString);
            // The result extras are added to the intent that launched this screen and sent back
            // with it.
            setResult(RESULT_OK, getIntent().putExtras(bundle));
            finish();
        }else{
            showToast("至少选择一个兴趣标签！");
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Shared by the request in onItemClick and the check in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_INTER = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add screen, or one returning no SELECT_ADD_INTEREST, keeps this screen open
        // with the selection intact.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_INTER && data != null && data.hasExtra("SELECT_ADD_INTEREST")){
            addIntrestString = data.getStringExtra("SELECT_ADD_INTEREST");
            Bundle bundle = new Bundle();
            bundle.putString("SELECT_INTEREST", intrestString);
            bundle.putString("SELECT_STRID", starid);
            bundle.putString("KEY_SELECT_INTEREST_STRING", addIntrestString);
            // Unlike the done item, this finishes even when intrestString is empty.
            setResult(RESULT_OK, getIntent().putExtras(bundle));
            finish();
        }
    }
}
