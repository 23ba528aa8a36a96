/*
 * Lets the user tick up to three interests from a fixed list and returns them to the caller. Each
 * tap flips the ischeck flag of the matching InterestModel, then rebuilds two strings from every
 * ticked model: the names joined by spaces and the ids joined by commas. The adapter draws the
 * ticks from the same array. The done menu item returns both strings only when at least one name
 * is ticked. Row 0 opens AddInterestActivity with the current names, and when that screen answers
 * with an added-interest string, the activity returns all three values at once and closes.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class GroupLabelActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {
    /**
     * Filled by the generated ViewBinder inside ButterKnife.bind in onCreate, so it is null before
     * that call.
     */
    @Bind(R.id.interst_listview)
    ListView interstListview;
    private String checkInterest;

    /**
     * Ticked names, each followed by one space, rebuilt after every tap; while it is empty the
     * done item refuses to return.
     */
    private String intrestString = "";
    /**
     * Text handed back by the add screen; it stays empty unless onActivityResult receives it.
     */
    private String addIntrestString="";
    /**
     * Ticked ids, each followed by a comma; ticking rows 1 and 2 gives "1,2,".
     */
    private String starid = "";
    public static final int REQUEST_CODE_SELECT_INTER = 1;

    public final static String INTERST_STRING = "INTERST_STRING";
    public final static String INTERST_STRID = "INTERST_STRID";

    private InterestAdapter interestAdapter;

    /**
     * List position i maps to interestes[i], and each id equals its index; row 0 is the add entry
     * and the only row with id "0".
     */
    public InterestModel[] interestes = {new InterestModel("增加", "0"), new InterestModel("户外", "1"),
            new InterestModel("体育", "2"), new InterestModel("看书", "3"), new InterestModel("听歌", "4"),
            new InterestModel("电影", "5"), new InterestModel("唱歌", "6"), new InterestModel("美食", "7"),
            new InterestModel("旅游", "8"), new InterestModel("购物", "9"), new InterestModel("古玩", "10"),
            new InterestModel("摄影", "11"), new InterestModel("收藏", "12"), new InterestModel("篮球", "13"),
            new InterestModel("足球", "14"), new InterestModel("羽毛球", "15"), new InterestModel("游泳", "16")

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interest);
        // Binding has to come before the adapter and listener setup below, which use
        // interstListview.
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("选择兴趣");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        interstListview.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        interestAdapter = new InterestAdapter();
        interstListview.setAdapter(interestAdapter);
        interstListview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InterestModel models = interestes[position];
        if (position == 0) {
            // Row 0 only opens the add screen; it is never ticked and never uses a slot.
        } else if (models.ischeck) {
            models.ischeck = false;
        } else {
            // Every ticked row counts toward the three slots.
            int yesNum = 0;
            for (InterestModel interestModel : interestes) {
                if (interestModel.ischeck){
                    yesNum++;
                }
            }
            // With three already ticked the tap is refused here.
            if (yesNum == 3){
                showToast(this, "不能超过三个");
                return;
            }else {
                models.ischeck = true;
            }
        }
        // Both strings are rebuilt over the whole array rather than patched, so their order
        // follows the array, not the tap order: tapping row 5 and then row 2 gives starid "2,5,".
        intrestString = "";
        starid = "";
        interestAdapter.notifyDataSetChanged();
        for (InterestModel interestModel : interestes) {
            if (interestModel.ischeck){
                if (!interestModel.name.equals("增加")){
                    intrestString = intrestString + interestModel.name+" ";
                }
                if (!interestModel.id.equals("0")){
                    starid = starid + interestModel.id + ",";
                }
            }
        }
        // The add screen receives the names picked so far.
        if (position==0) {
            Bundle bundle = new Bundle();
            bundle.putString("interest", intrestString);
            // The request code is what onActivityResult checks to recognise this screen's answer.
            gotoActivityForResult(REQUEST_CODE_SELECT_INTER,AddInterestActivity.class, bundle);
        }
    }


    public class InterestModel {
        public InterestModel(String name, String id) {
            this.name = name;
            this.id = id;
        }
        public String name;
        public boolean ischeck;
        public String id;
    }

    /**
     * Reads interestes directly, so a changed flag only reaches the screen after
     * notifyDataSetChanged.
     */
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Row views are recycled through the Holder tag, so the branches below must reset
            // visibility and image on every call rather than rely on the inflated defaults.
            if (convertView == null) {
                convertView = LayoutInflater.from(GroupLabelActivity.this).inflate(R.layout.adapter_interest, null);
                holder = new Holder();
                holder.checkBox = (ImageView) convertView.findViewById(R.id.adapter_interest_check);
                holder.name = (TextView) convertView.findViewById(R.id.adapter_interest_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            InterestModel model = interestes[position];
            holder.name.setText(model.name);
            if (model.ischeck) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The image is set again because a recycled view that last showed row 0 still
                // carries the arrow icon.
                holder.checkBox.setImageDrawable(getResources().getDrawable(R.drawable.interset_checked));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            // Row 0 always shows the arrow icon, overriding whatever the checked branch set.
            if (position==0){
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // An add-screen string is only included if onActivityResult stored one; otherwise it goes
        // back empty.
        if (intrestString.length()!=0) {
            Bundle bundle = new Bundle();
            bundle.putString("SELECT_INTEREST",intrestString);
            bundle.putString("SELECT_STRID",starid);
            bundle.putString("KEY_SELECT_INTEREST_STRING",addIntrestString);
            // The extras are put on the launching intent, which is then sent back as the result.
            setResult(RESULT_OK, getIntent().putExtras(bundle));
            finish();
        }else {
            showToast(this,"至少选择一个兴趣标签！");
        }
        return super.onMenuItemClick(item);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK answer with data from the add screen is handled; a cancelled add screen
        // leaves this one open with its ticks intact.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_INTER&&data!=null) {
            // With this extra present the activity returns at once, even when no interest is
            // ticked, unlike the done item.
            if (data.hasExtra("SELECT_ADD_INTEREST")){
                addIntrestString=data.getStringExtra("SELECT_ADD_INTEREST");
                Bundle bundle = new Bundle();
                bundle.putString("SELECT_INTEREST",intrestString);
                bundle.putString("SELECT_STRID",starid);
                bundle.putString("KEY_SELECT_INTEREST_STRING",addIntrestString);
                setResult(RESULT_OK, getIntent().putExtras(bundle));
                finish();
            }
        }
    }
}
