/*
 * Serializable record for a group profile: names, images, text, praise count, member count, join
 * state, a card, an event list, photo albums and share info. Its inner CardInfo and SocialAlbum
 * classes are non-static, so each keeps a reference to the Social it came from and is serialized
 * with it. getPraiseCount turns the text praise count into an int, and localHasPraise is a
 * separate flag changed only through its setter.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class Social implements Serializable{
    /**
     * Fixed UID, so stored serialized copies keep loading after compatible edits to the class.
     */
    private static final long serialVersionUID = -3857688004721694575L;

    private String logo;
    private String cover;
    private String name;
    private String association_id;
    private String cn_name;
    private String dig;
    private String content;
    private String correlation_uid;

    private CardInfo card_info;
    private List<Event> event_list;
    private ShareInfo share_info;
    private String    event_title;
    /**
     * An int count kept apart from the member list, so it need not equal member.size().
     */
    private int       member_num;

    private List<MemberInfo>    member;
    private List<Album>         album;
    private List<SocialAlbum>   photo_album;
    private SocialInfo          basic_info;

    private int join_status;
    private String join_url;
    /**
     * Starts false and changes only through setLocalHasPraise; it is not derived from dig.
     */
    private boolean localHasPraise;

    public String getCorrelation_uid() {
        return correlation_uid;
    }

    public void setCorrelation_uid(String correlation_uid) {
        this.correlation_uid = correlation_uid;
    }

    public String getJoin_url() {
        return join_url;
    }

    public void setJoin_url(String join_url) {
        this.join_url = join_url;
    }

    public List<MemberInfo> getMember() {
        return member;
    }

    public void setMember(List<MemberInfo> member) {
        this.member = member;
    }

    public List<Event> getEvent_list() {
        return event_list;
    }

    public void setEvent_list(List<Event> event_list) {
        this.event_list = event_list;
    }

    public String getEvent_title() {

        return event_title;
    }

    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }

    public int getMember_num() {
        return member_num;
    }

    public void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public CardInfo getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfo card_info) {
        this.card_info = card_info;
    }

    /**
     * Non-static inner class with no fixed UID. Each card keeps its enclosing Social and is
     * written with it, and its serialized form changes whenever its members change.
     */
    public class CardInfo implements Serializable {

        private String card_title;
        private String avatar;
        private String uname;
        private String zhiwei_name;
        private String card_url;

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getZhiwei_name() {
            return zhiwei_name;
        }

        public void setZhiwei_name(String zhiwei_name) {
            this.zhiwei_name = zhiwei_name;
        }

        public String getCard_url() {
            return card_url;
        }

        public void setCard_url(String card_url) {
            this.card_url = card_url;
        }

    }


    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    /**
     * logo, cover, names, dig, album, basic_info, photo_album and content have getters only;
     * nothing in this class assigns them, so they are filled by deserialization or reflection.
     */
    public String getAssociation_id() {
        return association_id;
    }
    public String getLogo() {
        return logo;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getDig() {
        return dig;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public SocialInfo getBasic_info() {
        return basic_info;
    }
    public List<SocialAlbum> getPhoto_album() {
        return photo_album;
    }

    public String getContent() {
        return content;
    }


    public boolean isLocalHasPraise() {
        return localHasPraise;
    }

    public void setLocalHasPraise(boolean localHasPraise) {
        this.localHasPraise = localHasPraise;
    }

    /**
     * Parses dig as a base-10 int: "7" gives 7, while null, "" or "abc" throw
     * NumberFormatException, print a stack trace and give 0, the same result as a real zero.
     */
    public int getPraiseCount(){
        try {
            return (Integer.parseInt(dig));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A named group of album images with a fixed UID; as a non-static inner class it carries its
     * Social along when serialized.
     */
    public class SocialAlbum implements Serializable {
        private static final long serialVersionUID = 7920817044424890396L;
        private String name;
        private List<Album> album;

        public String getName() {
            return name;
        }

        public List<Album> getAlbum() {
            return album;
        }


    }

}
