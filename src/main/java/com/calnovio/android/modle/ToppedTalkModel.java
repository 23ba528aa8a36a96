/*
 * Serializable holder for a talk tag's number, cover, name, intro and id, plus its stick_list of
 * NewTalkModel entries and their total count, read through getters.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class ToppedTalkModel implements Serializable {
    private String number;

    private String cover;

    private String tag_name;

    private String intro;

    private String tag_id;

    private String stick_total_num;

    private List<NewTalkModel> stick_list;

    public String getNumber() {
        return number;
    }
    public String getCover() {
        return cover;
    }
    public String getTag_name() {
        return tag_name;
    }
    public String getIntro() {
        return intro;
    }
    public String getTag_id() {
        return tag_id;
    }
    public String getStick_total_num() {
        return stick_total_num;
    }
    public List<NewTalkModel> getStick_list() {
        return stick_list;
    }
    /**
     * Parses stick_total_num as an int, so "12" gives 12. A null, non-numeric or out-of-int-range
     * value such as "12a" makes parseInt throw; the trace is then printed and 0 is returned.
     */
    public int getIntStickTotalNumber(){
        try {
            return Integer.parseInt(stick_total_num);
        }catch (NumberFormatException e){
            e.printStackTrace();
            return 0;
        }
    }
}
