/*
 * Reads a score payload: the body is parsed as a JSON object, the "score_rule" string is kept as
 * is and also decoded a second time into a list of strings, and the score and ratio strings are
 * copied out for the getters.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreResponse extends BaseAppResponse {

    private String score_rule;
    private String score_ratio;
    private String score;
    private List<String> scoreInfoList;

    public String getScore_rule() {
        return score_rule;
    }

    public void setScore_rule(String score_rule) {
        this.score_rule = score_rule;
    }

    public String getScore_ratio() {
        return score_ratio;
    }

    public void setScore_ratio(String score_ratio) {
        this.score_ratio = score_ratio;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public void parseJsonData(String dataJson) {
        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            score_rule = jsonObject.optString("score_rule");
            // score_rule itself holds JSON text, so it is decoded again; for example a value of
            // ["a","b"] yields a two-item scoreInfoList.
            scoreInfoList = mGson.fromJson(score_rule, new TypeToken<List<String>>() {
            }.getType());
            score = jsonObject.optString("score");
            score_ratio = jsonObject.optString("score_ratio");

        } catch (JSONException e) {
            // When the body is not a JSON object nothing is assigned and all four fields keep
            // their previous values.
            e.printStackTrace();
        }

    }

    public List<String> getScoreInfoList() {
        return scoreInfoList;
    }

    public void setScoreInfoList(List<String> scoreInfoList) {
        this.scoreInfoList = scoreInfoList;
    }
}
