/*
 * Plain holder for one ranking entry, with getters and setters for position, value and name as
 * strings and the ranked user's details; unlike RankListInfo.Datas it is not Parcelable.
 */
package com.calnovio.android.modle;

public class RankNewListInfo {
    private String ranking;
    private String rankvalue;
    private String rankname;
    private UserRankInfo user_info;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getRankvalue() {
        return rankvalue;
    }

    public void setRankvalue(String rankvalue) {
        this.rankvalue = rankvalue;
    }

    public String getRankname() {
        return rankname;
    }

    public void setRankname(String rankname) {
        this.rankname = rankname;
    }

    public UserRankInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserRankInfo user_info) {
        this.user_info = user_info;
    }
}
