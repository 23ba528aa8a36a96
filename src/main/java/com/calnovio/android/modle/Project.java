/*
 * Holds one project domain and its child areas as a two-level tree. Each Project has an id, a
 * name, a list of ProjectArrEntity children and a check flag set by the picker.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A project domain from the project.json asset, with its areas.
 */
public class Project implements Serializable {
    private String area_id;
    private String area_name;
    /**
     * _child stays null unless it is set or filled from the data, so loops over it need a null
     * check.
     */
    private List<ProjectArrEntity> _child;
    /**
     * Selection state in the domain picker.
     */
    private boolean isChecked;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<ProjectArrEntity> get_child() {
        return _child;
    }

    public void set_child(List<ProjectArrEntity> _child) {
        this._child = _child;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * A child area has the same id and name pair as its parent but no children or check flag of
     * its own, so the tree stops at two levels.
     */
    public static class ProjectArrEntity implements Serializable {
        private String area_id;
        private String area_name;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }
    }
}
