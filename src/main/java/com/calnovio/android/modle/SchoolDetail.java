/*
 * Serializable detail record for a school page: names, images, counts kept as text, member and
 * alumni lists, group teams, content lists, threads, circles and share info. Its inner classes are
 * non-static, so each instance is tied to the SchoolDetail it was built from. getPraiseCount turns
 * the text praise count into an int. localHasPraise is a separate boolean that only its setter
 * changes.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolDetail implements Serializable {
    /**
     * Fixed UID, so serialized data still loads after compatible changes to the class; without it
     * the UID is computed from the class shape and changes with any member edit.
     */
    private static final long serialVersionUID = 2757563082072735094L;

    /**
     * Reachable both directly and through the getter and setter below. The setter keeps the
     * caller's list itself, so later edits to that list show up here.
     */
    public ArrayList <SchoolContentList> groupteam_content;

    public ArrayList <SchoolContentList> getGroupteam_content() {
        return groupteam_content;
    }

    public void setGroupteam_content(ArrayList <SchoolContentList> groupteam_content) {
        this.groupteam_content = groupteam_content;
    }


    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing
     * SchoolDetail, so one can only be built from a SchoolDetail, and serializing it also writes
     * that SchoolDetail out. It has no fixed UID, so its serialized form changes whenever its
     * members change.
     */
    public class SchoolContentList implements Serializable{
        private String content_id;
        private String  title;
        private List <Album> album;
        private String  ctime;
        private String  utime;
        private String   comment_num;
        private UserInfo user_info;
        private String   browse_count;

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List <Album> getAlbum() {
            return album;
        }

        public void setAlbum(List <Album> album) {
            this.album = album;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUtime() {
            return utime;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
        }
    }
    /**
     * No setter or other code in this class assigns content, basic_info, the counts, logo, names,
     * album, alumni or member, so their values must arrive by deserialization or reflection rather
     * than through method calls.
     */
    private String content;

    private SocialInfo basic_info;
    private String             alumni_num;
    private String             member_num;
    /**
     * Praise count kept as text; getPraiseCount converts it and falls back to 0.
     */
    private String             dig;
    private String             number;
    private String             logo;
    private String             cn_name;
    private String             name;
    private String             country_id;
    private String             college_circle_num;
    /**
     * Starts false and changes only through setLocalHasPraise; nothing here ties it to dig, so the
     * two can disagree.
     */
    private boolean            localHasPraise;
    private String             college_thread_num;
    private String             is_college_user;
    private List<Album>        album;
    private List<SchoolOrganization> alumni;
    private List<SchoolMember> member;
    /**
     * Unlike the fields above, the circle and thread lists and their counts have setters; each
     * setter keeps the given list itself.
     */
    private List <Circle>  college_circle_list ;
    private List <NewTalkModel> college_thread_list;
    private String                 school_id;
    private String                 cover;
    private List<GroupTeam>        groupteam;
    private String                 groupteam_num;
    private ShareInfo              share_info;

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public List <GroupTeam> getGroupteam() {
        return groupteam;
    }

    public void setGroupteam(List <GroupTeam> groupteam) {
        this.groupteam = groupteam;
    }

    public String getGroupteam_num() {
        return groupteam_num;
    }

    public void setGroupteam_num(String groupteam_num) {
        this.groupteam_num = groupteam_num;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getCover() {
        return cover;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public String getCn_name() {
        return cn_name;
    }

    public String getNumber() {
        return number;
    }

    public String getDig() {
        return dig;
    }

    public List<SchoolMember> getMember() {
        return member;
    }

    public String getLogo() {
        return logo;
    }

    public String getContent() {
        return content;
    }

    public SocialInfo getBasic_info() {
        return basic_info;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public List<SchoolOrganization> getAlumni() {
        return alumni;
    }

    public String getAlumni_num() {
        return alumni_num;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getCollege_circle_num() {
        return college_circle_num;
    }

    public String getIs_college_user() {
        return is_college_user;
    }

    public void setLocalHasPraise(boolean localHasPraise) {
        this.localHasPraise = localHasPraise;
    }

    public boolean isLocalHasPraise() {
        return localHasPraise;
    }

    public String getCollege_thread_num() {
        return college_thread_num;
    }

    public void setCollege_thread_num(String college_thread_num) {
        this.college_thread_num = college_thread_num;
    }

    public void setCollege_circle_num(String college_circle_num) {
        this.college_circle_num = college_circle_num;
    }

    public List <NewTalkModel> getCollege_thread_list() {
        return college_thread_list;
    }

    public void setCollege_thread_list(List<NewTalkModel> college_thread_list) {
        this.college_thread_list = college_thread_list;
    }

    public List<Circle> getCollege_circle_list() {
        return college_circle_list;
    }

    public void setCollege_circle_list(List<Circle> college_circle_list) {
        this.college_circle_list = college_circle_list;
    }

    /**
     * Read-only inner type for an alumni organization, with getters only and a fixed UID; like the
     * other inner classes it carries a reference to its SchoolDetail when serialized.
     */
    public class SchoolOrganization implements Serializable {
        private static final long serialVersionUID = -3192468552282322483L;

        private String logo;
        private String english_name;
        private String name;
        private String group_id;

        public String getName() {
            return name;
        }

        public String getEnglish_name() {
            return english_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getGroup_id() {
            return group_id;
        }
    }

    /**
     * Group team entry with full getters and setters. It has no fixed UID, so stored serialized
     * copies stop loading once its members change.
     */
    public class GroupTeam implements Serializable {
        private String groupteam_id;
        private String official;
        private String name;
        private String des;
        private String logo;
        private String people_num;



        private List<Album> album;

        public List <Album> getAlbum() {
            return album;
        }

        public void setAlbum(List <Album> album) {
            this.album = album;
        }


        /**
         * Avatar image strings for people in the team, kept apart from people_num, which is a
         * separate text count.
         */
        private List <String> people_avatar;

        private String user_status;


        public List <String> getPeople_avatar() {
            return people_avatar;
        }

        public void setPeople_avatar(List <String> people_avatar) {
            this.people_avatar = people_avatar;
        }

        public String getUser_status() {
            return user_status;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public String getGroupteam_id() {
            return groupteam_id;
        }

        public void setGroupteam_id(String groupteam_id) {
            this.groupteam_id = groupteam_id;
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }
    }

    /**
     * Minimal member entry, just a uid and an avatar, readable only through getters.
     */
    public class SchoolMember implements Serializable {
        private static final long serialVersionUID = -2845649484525388267L;

        private String uid;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Parses dig as a base-10 int: "12" gives 12, while null, "", "1.5" or "3000000000" (past int
     * range) all throw NumberFormatException and give 0.
     */
    public int getPraiseCount() {
        try {
            return Integer.parseInt(dig);
        } catch (NumberFormatException e) {
            // The stack trace is printed and 0 returned, so callers cannot tell a real zero from
            // an unreadable value.
            e.printStackTrace();
            return 0;
        }
    }
}
