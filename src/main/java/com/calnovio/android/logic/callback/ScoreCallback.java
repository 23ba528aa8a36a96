package com.calnovio.android.logic.callback;

import java.util.List;

public interface ScoreCallback extends IBaseAppCallBack {
    /**
     * score, scoreRatio and scoreRule all arrive as strings, after the score info list.
     */
    public void onScoreSuccess(List<String> scoreInfoList, String score,String scoreRatio,String scoreRule);

    public void onScoreFailed(String errorMsg);
}
