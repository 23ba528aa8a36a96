/*
 * Maps one financing stage as a plain Serializable bean: an id and its display name, both stored
 * as strings with no checks.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One financing stage from the finance.json asset.
 */
public class Finance implements Serializable {
    private String stage_id;
    private String stage_name;

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }
}
