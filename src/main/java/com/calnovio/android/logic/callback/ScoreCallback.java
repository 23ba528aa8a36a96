package com.calnovio.android.logic.callback;

import java.util.List;

public interface ScoreCallback extends IBaseAppCallBack {
    /**
     * dscore, rank and vip all arrive as strings, alongside a message list.
     */
    public void onScoreSuccess(List<String> msgs, String dscore,String rank,String vip);

    public void onScoreFailed(String errorMsg);
}
