/*
 * Feeds a RecyclerView with a ranking list in which the first three entries and the viewer's own
 * entry share one header row, and each later entry gets a row of its own. Adapter position 0 is
 * the header, which BillboardHolder.setAdvertiseView fills from the whole list, the own-entry
 * object, the title and the url. Any position p above 0 reads list index p + 2, so position 1
 * shows index 3. Tapping a row opens that user's profile, and the follow icon sends a follow
 * request for entries that are not yet followed.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单adapter
 */
public class BillboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  // 头部试图
  public final static int TYPE_ADVERTISE = 0x10;
  // 列表试图
  public final static int TYPE_USER = 0x11;

  /**
   * Shared with the header holder, which reads indices 0 to 2; the constructor keeps the caller's
   * reference and only swaps null for an empty list.
   */
  private List<RankListInfo> userInfoList;
  /**
   * Viewer's own entry; the header shows it only when it is non-null and has a non-empty ranking.
   */
  private RankListInfo mRankListInfo;
  private Context context;
  private String title;
  private String url;

  public BillboardAdapter(Context context, List<RankListInfo> userInfos, RankListInfo rankListInfo,
      String title, String url) {
    this.context = context;
    this.userInfoList = userInfos;
    this.mRankListInfo = rankListInfo;
    this.title = title;
    this.url = url;
    // Null becomes an empty list, so getItemCount and the bind checks always have a list to read
    // and report zero rows.
    if (userInfoList == null) {
      userInfoList = new ArrayList<>();
    }
  }

  /**
   * Only swaps the reference; the header shows the new entry the next time position 0 is bound, so
   * the caller has to trigger a rebind.
   */
  public void setRank(RankListInfo rank) {
    this.mRankListInfo = rank;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView;
    // The header is inflated with the adapter's context and list rows with the parent's; neither
    // is attached to the parent at inflate time.
    if (viewType == TYPE_ADVERTISE) {
      itemView =
          LayoutInflater.from(this.context).inflate(R.layout.item_user_billboard, parent, false);
      return new BillboardHolder(itemView);
    } else {
      itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.adapter_billboard, parent, false);
      // Plain rows keep no cached views, so an anonymous ViewHolder is enough and each bind looks
      // its views up by id.
      return new RecyclerView.ViewHolder(itemView) {
      };
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // With no entries nothing is bound; getItemCount is zero in that case anyway.
    if (userInfoList == null || userInfoList.isEmpty()) {
      // 无数据
      return;
    }
    // Position 0 is the header; any other position p reads index p + 2, skipping the three entries
    // the header shows, e.g. position 1 reads index 3 and position 2 reads index 4.
    if (getItemViewType(position) == TYPE_ADVERTISE) {
      //头部试图
      ((BillboardHolder) holder).setAdvertiseView(context, mRankListInfo, title, url, userInfoList);
    } else {
      // 下方普通试图，前三名在头部展示
      final RankListInfo userInfo = userInfoList.get(position + 2);
      View itemView = holder.itemView;
      // 榜单名次id
      TextView rangkingId = (TextView) itemView.findViewById(R.id.ranking_id);
      // 头像
      NetworkImageView billHead = (NetworkImageView) itemView.findViewById(R.id.adapter_bill_head);
      // 认证（蓝v，黄v）
      ImageView renzhenVBillBoard =
          (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow);
      // 用户名
      TextView billName = (TextView) itemView.findViewById(R.id.bill_user_name);
      // 年龄段
      ImageView billAge = (ImageView) itemView.findViewById(R.id.adapter_bill_age);
      // 国籍
      ImageView billCountry = (ImageView) itemView.findViewById(R.id.adpater_bill_country);
      // 榜单类型
      TextView billType = (TextView) itemView.findViewById(R.id.adapter_bill_type);
      // 榜单数量
      TextView billNum = (TextView) itemView.findViewById(R.id.adapter_bill_num);
      // 添加关注
      final ImageView imBillFollow = (ImageView) itemView.findViewById(R.id.bill_add_follow);

      rangkingId.setText(userInfo.getRanking());
      billHead.setImageWithUrl(
          PictureUtil.getAvatarUrl(context, userInfo.getUser_info().getAvatar(), 50, 50),
          R.drawable.default_head_icon);
      // Personal verification wins over company: personal "1" shows the yellow badge, otherwise
      // company "1" shows the blue one, otherwise the badge is hidden; each branch sets visibility
      // because a recycled row may carry an earlier state.
      if (userInfo.getUser_info().getVerified() != null) {
        if ("1".equals(userInfo.getUser_info().getVerified().getPersonal())) {
          renzhenVBillBoard.setVisibility(View.VISIBLE);
          renzhenVBillBoard.setImageResource(R.drawable.yellow_logo_v);
        } else if ("1".equals(userInfo.getUser_info().getVerified().getCompany())) {
          renzhenVBillBoard.setVisibility(View.VISIBLE);
          renzhenVBillBoard.setImageResource(R.drawable.blue_logo_v);
        } else {
          renzhenVBillBoard.setVisibility(View.GONE);
        }
      } else {
        renzhenVBillBoard.setVisibility(View.GONE);
      }
      billName.setText(userInfo.getUser_info().getUname());

      // 年龄段
      String ageValue = userInfo.getUser_info().getAge_value();
      // Blank age and sex fall back to "00" and "1", so an entry with neither looks up the
      // drawable named year_1_00.
      if (TextUtils.isEmpty(ageValue)) {
        ageValue = "00";
      }

      String sex = userInfo.getUser_info().getSex();
      if (TextUtils.isEmpty(sex)) {
        sex = "1";
      }
      int ageId =
          ViewIdUtils.getDrawableResourceByName(context, "year_" + sex + "_" + ageValue);
      // The id is applied only when positive; otherwise the view keeps the image it already had.
      if (ageId > 0) {
        billAge.setImageResource(ageId);
      }

      // 国籍
      int countryId = ViewIdUtils.getDrawableResourceByName(context,
          "country_" + userInfo.getUser_info().getCountry_id());
      billCountry.setImageResource(countryId);

      // 榜单类型
      billType.setText(userInfo.getRankname());
      // 榜单数量
      billNum.setText(userInfo.getRankvalue());

      // 备注：0:未关注 1:已关注
      if (userInfo.getUser_info().getFavorite() == 0) {
        imBillFollow.setVisibility(View.VISIBLE);
        imBillFollow.setImageResource(R.drawable.follow_true_bg);
      } else {
        imBillFollow.setVisibility(View.VISIBLE);
        imBillFollow.setImageResource(R.drawable.follow_false_bg);
      }
      // Only unfollowed entries get a click handler; the else branch clears it so that a recycled
      // row showing a followed user does not keep the previous row's handler.
      if (userInfo.getUser_info().getFavorite() == 0) {
        imBillFollow.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // 关注操作
            String loginUserId = AccountManager.newInstance().getLoginUid();
            // Sends the logged-in uid, the target uid and the value 1; on success the model's
            // favorite flag becomes 1, so the next bind shows the followed image and attaches no
            // handler.
            UserInfoManager.newInstance().follow(loginUserId, userInfo.getUser_info().getUid(), 1,
                new IFollowCallBack() {
                  @Override public void followSuccess() {
                    userInfo.getUser_info().setFavorite(1);
                    imBillFollow.setImageResource(R.drawable.follow_false_bg);
                  }

                  @Override public void followFailed(String errMsg) {

                  }
                });
          }
        });
      } else {
        imBillFollow.setOnClickListener(null);
      }

      // 点击进入对方个人详情页
      itemView.setOnClickListener(new View.OnClickListener() {
        // The listener is replaced on every bind, so the row always opens the uid of the entry
        // bound last.
        @Override public void onClick(View view) {
          UserProfileActivity.startActivity(BillboardAdapter.this.context,
              userInfo.getUser_info().getUid());
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // Two fewer than the entries, because three of them share the single header row. For example,
    // 10 entries give 8 rows (the header, then indices 3 to 9), 3 entries give 1 row, and fewer
    // than 3 give 0, so the header is never bound without its three entries.
    return userInfoList == null ? 0 : Math.max(0, userInfoList.size() - 2);
  }

  @Override
  public int getItemViewType(int position) {
    // With no entries the default view type 0 is returned, which matches neither constant;
    // getItemCount is zero then, so no row is created with it.
    if (userInfoList == null || userInfoList.size() <= 0) {
      return super.getItemViewType(position);
    }
    if (position == 0) {
      return TYPE_ADVERTISE;
    } else {
      return TYPE_USER;
    }
  }
}
