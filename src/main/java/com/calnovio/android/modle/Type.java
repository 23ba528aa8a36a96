/*
 * Holds one group type, its id and name, and the list type_arr of sub types, each a TypeArrEntity
 * with its own id and name.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A chat group type from the type.json asset, with its sub types.
 */
public class Type implements Serializable {
    private String type_id;
    private String type_name;
    /**
     * Null when the data has no type_arr or the setter was never called, so check it before
     * iterating.
     */
    private List<TypeArrEntity> type_arr;

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<TypeArrEntity> getType_arr() {
        return type_arr;
    }

    public void setType_arr(List<TypeArrEntity> type_arr) {
        this.type_arr = type_arr;
    }

    /**
     * Implements Serializable because Type holds a List of these; serializing a Type whose list
     * holds a non-serializable element would throw NotSerializableException.
     */
    public static class TypeArrEntity implements Serializable {
        private String type_id;
        private String type_name;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
