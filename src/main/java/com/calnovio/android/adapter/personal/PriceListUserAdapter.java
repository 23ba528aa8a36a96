/*
 * A ListView adapter that draws one row per Price in the list it was given and lets the user pick
 * one option whose status is "1" and set how many tickets to buy for it. The click handlers change
 * the shared Price objects directly: the ticket count, the add and remove flags, and the checked
 * flag. They then call notifyDataSetChanged, so getView redraws every row from that state. The
 * OnItemClickListener is told after a selection or a count change, so it must be set through
 * setOnItemClickListener before any row is tapped.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Price;
import com.calnovio.android.util.ToastUtil;

import java.util.List;

public class PriceListUserAdapter extends BaseAdapter {
    private Context context;
    private List<Price> priceList;
    private OnItemClickListener listener;

    public PriceListUserAdapter(Context context, List<Price> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so getView, which reads priceList without a check, is never
        // reached in that case.
        if (priceList == null) {
            return 0;
        } else {
            return priceList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (priceList == null) {
            return null;
        } else {
            return priceList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        View viewItem;
        // Rows are inflated once and their child views are cached in the tag. Because recycled
        // rows keep their old state, every text and visibility below must be set on each bind.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            viewItem = LayoutInflater.from(context).inflate(R.layout.adapter_price_list_user, parent, false);
            viewHolder.tvName = (TextView) viewItem.findViewById(R.id.tv_name);
            viewHolder.tvPrice = (TextView) viewItem.findViewById(R.id.tv_price);
            viewHolder.tvIntro = (TextView) viewItem.findViewById(R.id.tv_intro);
            viewHolder.mRlPriceList = (RelativeLayout) viewItem.findViewById(R.id.rl_price_list);
            viewHolder.mLlOrderCount = (LinearLayout) viewItem.findViewById(R.id.rl_order_count);
            viewHolder.ivOver = (ImageView) viewItem.findViewById(R.id.iv_over_bg);
            viewHolder.tvOrderGrab = (TextView) viewItem.findViewById(R.id.txt_order_grab);
            viewHolder.imgOrderAdd = (ImageView) viewItem.findViewById(R.id.img_event_add);
            viewHolder.tvOrderNum = (TextView) viewItem.findViewById(R.id.txt_event_num);
            viewHolder.imgOrderRemove = (ImageView) viewItem.findViewById(R.id.img_event_remove);
            viewHolder.mLlOrderDisDes = (LinearLayout) viewItem.findViewById(R.id.ll_order_dis_des);
            viewHolder.txtDisDes = (TextView) viewItem.findViewById(R.id.txt_dis_des);
            viewItem.setTag(viewHolder);

        } else {
            viewItem = convertView;
            viewHolder = (ViewHolder) viewItem.getTag();
        }

        final Price mAdapterPrice = priceList.get(position);
        viewHolder.tvName.setText(mAdapterPrice.getName());
        // A cost of zero shows the free label; any other cost gets a currency prefix, e.g. 50
        // becomes "¥50".
        if (mAdapterPrice.getCost() == 0) {
            viewHolder.tvPrice.setText("免费");
        } else {
            viewHolder.tvPrice.setText("¥" + String.valueOf(mAdapterPrice.getCost()));
        }
        // The count controls appear only on the checked row, and the grab label only on rows that
        // can be picked but aren't yet.
        viewHolder.mLlOrderCount.setVisibility(mAdapterPrice.isChecked() ? View.VISIBLE : View.GONE);
        viewHolder.tvOrderGrab.setVisibility( mAdapterPrice.getStatus().equals("1") && !mAdapterPrice.isChecked() ? View.VISIBLE : View.GONE);
        viewHolder.tvIntro.setText(mAdapterPrice.getIntro());
        viewHolder.txtDisDes.setText(mAdapterPrice.getDiscount_des());
        viewHolder.tvOrderNum.setText(mAdapterPrice.getTicketNum() + "");
        // An empty limit becomes 0, so ticketNum < limitNum is never true and each add tap only
        // shows the toast and sets the add flag. A limit of "3" gives 3; the limit text must be
        // numeric for Integer.valueOf.
        final int limitNum;
        if (TextUtils.isEmpty(mAdapterPrice.getLimit())) {
            limitNum = 0;
        } else {
            limitNum = Integer.valueOf(mAdapterPrice.getLimit());
        }
        // The add icon is greyed once the add flag is set or the count reaches the limit. The
        // remove icon is greyed once the remove flag is set or the count is 1.
        viewHolder.imgOrderAdd.setImageDrawable(ContextCompat.getDrawable(context, mAdapterPrice.isAdd() || limitNum == mAdapterPrice.getTicketNum() ? R.drawable.ic_event_add_no : R.drawable.ic_event_add));
        viewHolder.imgOrderRemove.setImageDrawable(ContextCompat.getDrawable(context, mAdapterPrice.isRm() || mAdapterPrice.getTicketNum() == 1 ? R.drawable.ic_event_rm_no : R.drawable.ic_event_rm));
        viewHolder.imgOrderAdd.setOnClickListener(v -> {
                // With a limit of 1 the count can't grow, so the toast shows and no flag or count
                // changes.
                if (limitNum == 1) {
                    ToastUtil.showToast("此票种最多购买 " +  limitNum + " 张");
                    return;
                }
                int ticketNum = mAdapterPrice.getTicketNum();
                // Trace with a limit of 3: at count 2 a tap raises it to 3, tells the listener and
                // clears the remove flag. The next tap finds 3 not below 3, so it shows the toast
                // and sets the add flag, which greys the icon on redraw.
                if (ticketNum < limitNum) {
                    ticketNum ++;
                    priceList.get(position).setTicketNum(ticketNum);
                    // mAdapterPrice was taken from the same list slot at bind time, so the
                    // listener sees the count just stored.
                    listener.onItemClickListener(v, mAdapterPrice);
                    priceList.get(position).setRm(false);
                } else {
                    ToastUtil.showToast("此票种最多购买 " +  limitNum + " 张");
                    priceList.get(position).setAdd(true);
                }
                notifyDataSetChanged();
        });
        viewHolder.imgOrderRemove.setOnClickListener(v -> {
                int ticketNum = mAdapterPrice.getTicketNum();
                // The count never goes below 1; a tap at 1 only sets the remove flag, which greys
                // the remove icon.
                if (ticketNum > 1) {
                    ticketNum --;
                    priceList.get(position).setTicketNum(ticketNum);
                    listener.onItemClickListener(v, mAdapterPrice);
                    priceList.get(position).setAdd(false);
                } else {
                    priceList.get(position).setRm(true);
                }
                notifyDataSetChanged();
        });
        viewHolder.mRlPriceList.setOnClickListener(v -> {
                // Only an unchecked row with status "1" can be selected. Every Price is reset to
                // count 1, both flags are cleared and each is unchecked, and then this one is
                // checked. This keeps at most one checked row, each starting at one ticket.
                if (!mAdapterPrice.isChecked()) {
                    if (mAdapterPrice.getStatus().equals("1")) {
                        for (Price info : priceList) {
                            info.setTicketNum(1);
                            info.setAdd(false);
                            info.setRm(false);
                            info.setIsChecked(false);
                        }
                        priceList.get(position).setIsChecked(true);
                        notifyDataSetChanged();
                        listener.onItemClickListener(v, mAdapterPrice);
                    }
                }
        });
        // Selectable rows show intro and discount text only while checked, with the discount also
        // needing getDiscount_bool() == 1. Other statuses show both texts whenever they are
        // non-empty, grey the price and show the overlay image.
        if (mAdapterPrice.getStatus().equals("1")) {

            viewHolder.tvIntro.setVisibility(mAdapterPrice.isChecked() && !TextUtils.isEmpty(mAdapterPrice.getIntro()) ? View.VISIBLE : View.GONE);
            viewHolder.mLlOrderDisDes.setVisibility(mAdapterPrice.isChecked() && mAdapterPrice.getDiscount_bool() == 1 && !TextUtils.isEmpty(mAdapterPrice.getDiscount_des()) ? View.VISIBLE : View.GONE);
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.colorAccent));
            viewHolder.ivOver.setVisibility(View.GONE);

        } else {

            viewHolder.tvIntro.setVisibility(!TextUtils.isEmpty(mAdapterPrice.getIntro()) ? View.VISIBLE : View.GONE);
            viewHolder.mLlOrderDisDes.setVisibility(!TextUtils.isEmpty(mAdapterPrice.getDiscount_des()) ? View.VISIBLE : View.GONE);
            viewHolder.tvPrice.setTextColor(context.getResources().getColor(R.color.color_909090));
            viewHolder.ivOver.setVisibility(View.VISIBLE);
            // When the row has neither intro nor discount text, the "_false" variants of the
            // overlay drawables are used. Statuses "0", "-1" and "2" each pick their own image.
            if (TextUtils.isEmpty(mAdapterPrice.getIntro()) && TextUtils.isEmpty(mAdapterPrice.getDiscount_des())) {
                if ("0".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.iv_over_bg_false);
                } else if ("-1".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.ic_over_soldout_false);
                } else if ("2".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.ic_over_unsold_false);
                }

            } else {
                if ("0".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.iv_over_bg);
                } else if ("-1".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.ic_over_soldout);
                } else if ("2".equals(mAdapterPrice.getStatus())) {
                    viewHolder.ivOver.setImageResource(R.drawable.ic_over_unsold);
                }

            }
        }

        return viewItem;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        TextView tvName;
        TextView tvPrice;
        TextView tvIntro;
        RelativeLayout mRlPriceList;
        LinearLayout mLlOrderCount;
        ImageView ivOver;
        TextView tvOrderGrab;
        ImageView imgOrderAdd;
        ImageView imgOrderRemove;
        TextView tvOrderNum;
        LinearLayout mLlOrderDisDes;
        TextView txtDisDes;
    }

    /**
     * Called with the row's Price after a selection change or a successful count change.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View v, Price priceInfo);
    }
}
