/*
 * Serializable container for ranking data: one RankListInfo, a list of RankListInfo and a separate
 * list of RankNewListInfo, each with a plain getter and setter that keep the caller's reference,
 * null included.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class PublicRank implements Serializable{
    private RankListInfo rankInfo;
    private List<RankListInfo> rankListnfo;
    private List<RankNewListInfo> rankListnfo2;

    public List<RankNewListInfo> getRankListnfo2() {
        return rankListnfo2;
    }

    public void setRankListnfo2(List<RankNewListInfo> rankListnfo2) {
        this.rankListnfo2 = rankListnfo2;
    }

    public RankListInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankListInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public List<RankListInfo> getRankListnfo() {
        return rankListnfo;
    }

    public void setRankListnfo(List<RankListInfo> rankListnfo) {
        this.rankListnfo = rankListnfo;
    }
}
