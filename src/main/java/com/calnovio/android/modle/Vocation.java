/*
 * Serializable model of a vocation with an id, name, image path and a list of pid/name
 * sub-entries, plus a local checked flag; it only holds data through getters and setters, with
 * toString for display.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class Vocation implements Serializable {

    private String vocation_id;

    private String vocation_name;

    private String small_image;

    private List<VocationArrEntity> vocation_arr;

    /**
     * Left out of toString, but as a non-transient field it is still written by Java serialization
     * with the rest of the object.
     */
    private boolean isChecked;

    public void setVocation_id(String vocation_id) {
        this.vocation_id = vocation_id;
    }

    public void setVocation_name(String vocation_name) {
        this.vocation_name = vocation_name;
    }

    public void setSmall_image(String small_image) {
        this.small_image = small_image;
    }

    public void setVocation_arr(List<VocationArrEntity> vocation_arr) {
        this.vocation_arr = vocation_arr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getVocation_id() {
        return vocation_id;
    }

    public String getVocation_name() {
        return vocation_name;
    }

    public String getSmall_image() {
        return small_image;
    }

    public List<VocationArrEntity> getVocation_arr() {
        return vocation_arr;
    }

    /**
     * The sub-entry list prints through List's toString, and VocationArrEntity does not override
     * toString, so each entry shows as its class name and hash.
     */
    @Override
    public String toString() {
        return "Vocation{" +
                "vocation_id='" + vocation_id + '\'' +
                ", vocation_name='" + vocation_name + '\'' +
                ", small_image='" + small_image + '\'' +
                ", vocation_arr=" + vocation_arr +
                '}';
    }

    public static class VocationArrEntity implements Serializable {
        /**
         * A fixed version id keeps serialized entries readable across builds; changing it makes
         * streams written with the old value fail to deserialize.
         */
        private static final long serialVersionUID = 6299056905696961684L;
        private String pid;
        private String name;


        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }
    }
}
