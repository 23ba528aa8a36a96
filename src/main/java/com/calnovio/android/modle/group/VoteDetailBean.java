/*
 * Models one vote with its choices, its comments and its sharing data, and flattens the whole tree
 * into a Parcel. The outer writeToParcel writes the scalar fields, then the typed lists of
 * VoteItem and CommentList, then share_info. Each nested class writes its own fields as its list
 * is written and is rebuilt through its CREATOR. Readers take values in the exact writer order,
 * because a Parcel locates values by position.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteDetailBean implements Parcelable {

  public String vote_id;
  public String title;
  public String camp;
  /**
   * An int, unlike the other counts here, so it goes through writeInt and readInt rather than as a
   * string.
   */
  public int vote_num;
  public String comment_num;
  public List<VoteItem> vote_item;
  public List<CommentList> comment_list;
  public GroupTeamDetail.ShareInfo share_info;

  /**
   * One choice in the vote. des is a list of strings, written with writeStringList and rebuilt
   * with createStringArrayList, which gives back null when the written list was null.
   */
  public static class VoteItem implements Parcelable {

    public String item_id;
    public String name;
    public String cover;
    public List<String> des;
    public String num;
    public String percent;
    public String is_vote;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.item_id);
      dest.writeString(this.name);
      dest.writeString(this.cover);
      dest.writeStringList(this.des);
      dest.writeString(this.num);
      dest.writeString(this.percent);
      dest.writeString(this.is_vote);
    }

    public VoteItem() {
    }

    protected VoteItem(Parcel in) {
      this.item_id = in.readString();
      this.name = in.readString();
      this.cover = in.readString();
      this.des = in.createStringArrayList();
      this.num = in.readString();
      this.percent = in.readString();
      this.is_vote = in.readString();
    }

    public static final Creator<VoteItem> CREATOR = new Creator<VoteItem>() {
      @Override
      public VoteItem createFromParcel(Parcel source) {
        return new VoteItem(source);
      }

      @Override
      public VoteItem[] newArray(int size) {
        return new VoteItem[size];
      }
    };
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.vote_id);
    dest.writeString(this.title);
    dest.writeString(this.camp);
    dest.writeInt(this.vote_num);
    dest.writeString(this.comment_num);
    dest.writeTypedList(this.vote_item);
    dest.writeTypedList(this.comment_list);
    // Written last, together with its class name, so the reader resolves it with that type's class
    // loader; a null value reads back as null.
    dest.writeParcelable(this.share_info, flags);
  }

  public VoteDetailBean() {
  }

  protected VoteDetailBean(Parcel in) {
    this.vote_id = in.readString();
    this.title = in.readString();
    this.camp = in.readString();
    this.vote_num = in.readInt();
    this.comment_num = in.readString();
    // A list written as null comes back null, and an empty list comes back empty.
    this.vote_item = in.createTypedArrayList(VoteItem.CREATOR);
    // Each CommentList rebuilds its own nested userInfo and reply before the next element is read.
    this.comment_list = in.createTypedArrayList(CommentList.CREATOR);
    this.share_info = in.readParcelable(GroupTeamDetail.ShareInfo.class.getClassLoader());
  }

  public static final Creator<VoteDetailBean> CREATOR = new Creator<VoteDetailBean>() {
    @Override
    public VoteDetailBean createFromParcel(Parcel source) {
      return new VoteDetailBean(source);
    }

    @Override
    public VoteDetailBean[] newArray(int size) {
      return new VoteDetailBean[size];
    }
  };

  /**
   * One comment on the vote, with the author data and an optional reply nested as Parcelables.
   */
  public static class CommentList implements Parcelable {

    public String comment_id;
    public String uid;
    public String aid;
    public String oid;
    public String to_comment_id;
    public String to_comment_uname;
    public String camp;
    public String content;
    public String ctime;
    public int digg_count;
    public boolean digg_bool;
    public FreshContentListBean.UserInfo userInfo;
    public Reply reply;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.comment_id);
      dest.writeString(this.uid);
      dest.writeString(this.aid);
      dest.writeString(this.oid);
      dest.writeString(this.to_comment_id);
      dest.writeString(this.to_comment_uname);
      dest.writeString(this.camp);
      dest.writeString(this.content);
      dest.writeString(this.ctime);
      // Writes digg_count as an int, then digg_bool as a 1 or 0 byte, then userInfo and reply. The
      // constructor reads them in the same order and treats any nonzero byte as true.
      dest.writeInt(this.digg_count);
      dest.writeByte(this.digg_bool ? (byte) 1 : (byte) 0);
      dest.writeParcelable(this.userInfo, flags);
      // A null reply is written as a null marker, so a comment without a reply comes back with
      // reply set to null.
      dest.writeParcelable(this.reply, flags);
    }

    public CommentList() {
    }

    protected CommentList(Parcel in) {
      this.comment_id = in.readString();
      this.uid = in.readString();
      this.aid = in.readString();
      this.oid = in.readString();
      this.to_comment_id = in.readString();
      this.to_comment_uname = in.readString();
      this.camp = in.readString();
      this.content = in.readString();
      this.ctime = in.readString();
      this.digg_count = in.readInt();
      this.digg_bool = in.readByte() != 0;
      this.userInfo = in.readParcelable(FreshContentListBean.UserInfo.class.getClassLoader());
      this.reply = in.readParcelable(Reply.class.getClassLoader());
    }

    public static final Creator<CommentList> CREATOR = new Creator<CommentList>() {
      @Override
      public CommentList createFromParcel(Parcel source) {
        return new CommentList(source);
      }

      @Override
      public CommentList[] newArray(int size) {
        return new CommentList[size];
      }
    };
  }

  /**
   * Reply quoted inside a comment: four strings, written and read in declaration order.
   */
  public static class Reply implements Parcelable {

    public String uid;
    public String uname;
    public String content;
    public String camp;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.uid);
      dest.writeString(this.uname);
      dest.writeString(this.content);
      dest.writeString(this.camp);
    }

    public Reply() {
    }

    protected Reply(Parcel in) {
      this.uid = in.readString();
      this.uname = in.readString();
      this.content = in.readString();
      this.camp = in.readString();
    }

    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
      @Override
      public Reply createFromParcel(Parcel source) {
        return new Reply(source);
      }

      @Override
      public Reply[] newArray(int size) {
        return new Reply[size];
      }
    };
  }
}
