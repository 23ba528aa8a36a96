/*
 * Models a square page payload as a tree: a header with a total and an image, then a list of plaza
 * entries. Each entry holds an image record and child types, and each child type lists group
 * teams. Every nested class writes itself into a Parcel and is rebuilt through its own CREATOR;
 * the outer writeToParcel recurses down, using writeParcelable for single objects and
 * writeTypedList for lists. Readers must take values in the writer's order, since positions, not
 * names, locate them. Lists here are written as they stand, so a null list comes back null rather
 * than empty.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SquareBean implements Parcelable {

  public PlazaHeader plaza_header;
  public List<PlazaList> plaza_list;

  /**
   * Header part: two strings, written and read in declaration order.
   */
  public static class PlazaHeader implements Parcelable {

    public String groupteam_total;
    public String image;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.groupteam_total);
      dest.writeString(this.image);
    }

    public PlazaHeader() {
    }

    protected PlazaHeader(Parcel in) {
      this.groupteam_total = in.readString();
      this.image = in.readString();
    }

    public static final Creator<PlazaHeader> CREATOR = new Creator<PlazaHeader>() {
      @Override
      public PlazaHeader createFromParcel(Parcel source) {
        return new PlazaHeader(source);
      }

      @Override
      public PlazaHeader[] newArray(int size) {
        return new PlazaHeader[size];
      }
    };
  }

  /**
   * Plaza entry: two strings, then one Images object, then the typed list of TypeChildren.
   */
  public static class PlazaList implements Parcelable {

    public String type_id;
    public String type_name;
    public Images image;
    public List<TypeChildren> type_children;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.type_id);
      dest.writeString(this.type_name);
      // writeParcelable records the object's class name before its contents, so the reader passes
      // a class loader to resolve it. A null image is written as a null marker and read back as
      // null.
      dest.writeParcelable(this.image, flags);
      dest.writeTypedList(this.type_children);
    }

    public PlazaList() {
    }

    protected PlazaList(Parcel in) {
      this.type_id = in.readString();
      this.type_name = in.readString();
      this.image = in.readParcelable(Images.class.getClassLoader());
      this.type_children = in.createTypedArrayList(TypeChildren.CREATOR);
    }

    public static final Creator<PlazaList> CREATOR = new Creator<PlazaList>() {
      @Override
      public PlazaList createFromParcel(Parcel source) {
        return new PlazaList(source);
      }

      @Override
      public PlazaList[] newArray(int size) {
        return new PlazaList[size];
      }
    };
  }

  /**
   * Child type of a plaza entry, carrying its id, its name and the group teams listed under it.
   */
  public static class TypeChildren implements Parcelable {

    public String type_id;
    public String type_name;
    public List<GroupTeam> groupteam;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.type_id);
      dest.writeString(this.type_name);
      dest.writeTypedList(this.groupteam);
    }

    public TypeChildren() {
    }

    protected TypeChildren(Parcel in) {
      this.type_id = in.readString();
      this.type_name = in.readString();
      // createTypedArrayList builds each element through GroupTeam.CREATOR and keeps the written
      // element order.
      this.groupteam = in.createTypedArrayList(GroupTeam.CREATOR);
    }

    public static final Creator<TypeChildren> CREATOR = new Creator<TypeChildren>() {
      @Override
      public TypeChildren createFromParcel(Parcel source) {
        return new TypeChildren(source);
      }

      @Override
      public TypeChildren[] newArray(int size) {
        return new TypeChildren[size];
      }
    };
  }

  /**
   * One group team. The parcel order puts avatar second, right after groupteam_id, unlike the
   * declaration order, and the constructor mirrors that order exactly.
   */
  public static class GroupTeam implements Parcelable {

    public String groupteam_id;
    public String name;
    public String city;
    public String des;
    public String avatar;
    public String people_num;
    public String official;
    public String open;
    public boolean isCheck;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.groupteam_id);
      dest.writeString(this.avatar);
      dest.writeString(this.name);
      dest.writeString(this.city);
      dest.writeString(this.des);
      dest.writeString(this.people_num);
      dest.writeString(this.official);
      dest.writeString(this.open);
      // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
      // nonzero byte as true.
      dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
    }

    public GroupTeam() {
    }

    protected GroupTeam(Parcel in) {
      this.groupteam_id = in.readString();
      this.avatar = in.readString();
      this.name = in.readString();
      this.city = in.readString();
      this.des = in.readString();
      this.people_num = in.readString();
      this.official = in.readString();
      this.open = in.readString();
      this.isCheck = in.readByte() != 0;
    }

    public static final Creator<GroupTeam> CREATOR = new Creator<GroupTeam>() {
      @Override
      public GroupTeam createFromParcel(Parcel source) {
        return new GroupTeam(source);
      }

      @Override
      public GroupTeam[] newArray(int size) {
        return new GroupTeam[size];
      }
    };
  }

  /**
   * Image record with every value, including width, height and filesize, kept as a string, so no
   * number parsing happens while parceling.
   */
  public static class Images implements Parcelable {

    public String image_id;
    public String filepath;
    public String width;
    public String height;
    public String filesize;
    public String ctime;

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.image_id);
      dest.writeString(this.filepath);
      dest.writeString(this.width);
      dest.writeString(this.height);
      dest.writeString(this.filesize);
      dest.writeString(this.ctime);
    }

    public Images() {
    }

    protected Images(Parcel in) {
      this.image_id = in.readString();
      this.filepath = in.readString();
      this.width = in.readString();
      this.height = in.readString();
      this.filesize = in.readString();
      this.ctime = in.readString();
    }

    public static final Creator<Images> CREATOR = new Creator<Images>() {
      @Override
      public Images createFromParcel(Parcel source) {
        return new Images(source);
      }

      @Override
      public Images[] newArray(int size) {
        return new Images[size];
      }
    };
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Header first, then the list; the Parcel constructor reads them in that same order.
    dest.writeParcelable(this.plaza_header, flags);
    dest.writeTypedList(this.plaza_list);
  }

  public SquareBean() {
  }

  protected SquareBean(Parcel in) {
    // Returns null when the writer stored a null header.
    this.plaza_header = in.readParcelable(PlazaHeader.class.getClassLoader());
    this.plaza_list = in.createTypedArrayList(PlazaList.CREATOR);
  }

  public static final Creator<SquareBean> CREATOR = new Creator<SquareBean>() {
    @Override
    public SquareBean createFromParcel(Parcel source) {
      return new SquareBean(source);
    }

    @Override
    public SquareBean[] newArray(int size) {
      return new SquareBean[size];
    }
  };
}
