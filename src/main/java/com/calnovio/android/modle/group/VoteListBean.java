/*
 * Models a vote as shown in a list: its counts, its choices and a few hot comments, plus a small
 * VoteAddComment record. Each class writes itself into a Parcel and is rebuilt through its
 * CREATOR. The outer writer puts the strings and vote_num first, then the VoteItem list, then the
 * HotComment list, and the constructor reads them back in that order.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteListBean implements Parcelable {

  public String vote_id;
  public String title;
  public String camp;
  public int vote_num;
  public String comment_num;
  public List<VoteItem> vote_item;
  public List<HotComment> hot_comment;

  /**
   * Has the same field set and parcel layout as VoteDetailBean.VoteItem, but it is a separate
   * class. Each has its own CREATOR, so the two are not interchangeable when reading a Parcel.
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
      // A null des is written as a null marker and read back as null by createStringArrayList; an
      // empty list stays empty.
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

  /**
   * Short comment preview holding just the name and the text, in that order in the Parcel.
   */
  public static class HotComment implements Parcelable {

    public String uname;
    public String content;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.uname);
      dest.writeString(this.content);
    }

    public HotComment() {
    }

    protected HotComment(Parcel in) {
      this.uname = in.readString();
      this.content = in.readString();
    }

    public static final Creator<HotComment> CREATOR = new Creator<HotComment>() {
      @Override
      public HotComment createFromParcel(Parcel source) {
        return new HotComment(source);
      }

      @Override
      public HotComment[] newArray(int size) {
        return new HotComment[size];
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
    // Lists are written as they stand, so a null hot_comment comes back null, not empty.
    dest.writeTypedList(this.hot_comment);
  }

  public VoteListBean() {
  }

  protected VoteListBean(Parcel in) {
    this.vote_id = in.readString();
    this.title = in.readString();
    this.camp = in.readString();
    this.vote_num = in.readInt();
    this.comment_num = in.readString();
    this.vote_item = in.createTypedArrayList(VoteItem.CREATOR);
    this.hot_comment = in.createTypedArrayList(HotComment.CREATOR);
  }

  public static final Creator<VoteListBean> CREATOR = new Creator<VoteListBean>() {
    @Override
    public VoteListBean createFromParcel(Parcel source) {
      return new VoteListBean(source);
    }

    @Override
    public VoteListBean[] newArray(int size) {
      return new VoteListBean[size];
    }
  };

  /**
   * Small record holding a position, a comment flag, a vote id and a camp flag, all moved through
   * a Parcel.
   */
  public static class VoteAddComment implements Parcelable {

    public int position;
    public boolean isHaveComment;
    public String voteId;
    /**
     * camp here is a boolean, while the outer class keeps camp as a String.
     */
    public boolean camp;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // The order is int, byte, string, byte. Each boolean takes one byte, 1 for true, and the
      // reader treats any nonzero byte as true.
      dest.writeInt(this.position);
      dest.writeByte(this.isHaveComment ? (byte) 1 : (byte) 0);
      dest.writeString(this.voteId);
      dest.writeByte(this.camp ? (byte) 1 : (byte) 0);
    }

    public VoteAddComment() {
    }

    protected VoteAddComment(Parcel in) {
      this.position = in.readInt();
      this.isHaveComment = in.readByte() != 0;
      this.voteId = in.readString();
      this.camp = in.readByte() != 0;
    }

    public static final Creator<VoteAddComment> CREATOR = new Creator<VoteAddComment>() {
      @Override
      public VoteAddComment createFromParcel(Parcel source) {
        return new VoteAddComment(source);
      }

      @Override
      public VoteAddComment[] newArray(int size) {
        return new VoteAddComment[size];
      }
    };
  }
}
