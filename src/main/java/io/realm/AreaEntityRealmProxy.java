/*
 * Maps a three-field string record (area_id, area_name, pid) onto a Realm table row so that the
 * entity's getters and setters read and write the row directly. initTable creates the table with
 * three nullable string columns, and validateTable checks an existing table against that layout
 * and yields the column indices that every accessor uses. Managed instances come from
 * createObject, JSON parsing or copy, and each fills the fields through the overridden setters.
 * createDetachedCopy goes the other way and builds plain objects from managed ones. Equality and
 * hashing identify a proxy by Realm path, table name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.AreaEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaEntityRealmProxy extends AreaEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of each field, looked up by name in the actual table, so accessors do
     * not depend on column order in the file.
     */
    static final class AreaEntityColumnInfo extends ColumnInfo {

        public final long area_idIndex;
        public final long area_nameIndex;
        public final long pidIndex;

        AreaEntityColumnInfo(String path, Table table) {
            // The same indices are also registered by field name through setIndicesMap, sized for
            // the three fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.area_idIndex = getValidColumnIndex(path, table, "AreaEntity", "area_id");
            indicesMap.put("area_id", this.area_idIndex);

            this.area_nameIndex = getValidColumnIndex(path, table, "AreaEntity", "area_name");
            indicesMap.put("area_name", this.area_nameIndex);

            this.pidIndex = getValidColumnIndex(path, table, "AreaEntity", "pid");
            indicesMap.put("pid", this.pidIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Must be the AreaEntityColumnInfo built for this table, because every getter and setter reads
     * its index fields.
     */
    private final AreaEntityColumnInfo columnInfo;

    /**
     * Field names in column order, wrapped unmodifiable so the shared list returned by
     * getFieldNames cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("area_id");
        fieldNames.add("area_name");
        fieldNames.add("pid");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AreaEntityRealmProxy(ColumnInfo columnInfo) {
        // Any other ColumnInfo subtype fails here with a ClassCastException.
        this.columnInfo = (AreaEntityColumnInfo) columnInfo;
    }

    @Override
    public String getArea_id() {
        // Each accessor calls checkIfValid before touching the row, so no read or write reaches
        // the row without that check first.
        realm.checkIfValid();
        return row.getString(columnInfo.area_idIndex);
    }

    @Override
    public void setArea_id(String value) {
        realm.checkIfValid();
        // Null is written with setNull rather than setString; initTable creates the column as
        // nullable and validateTable requires it to be, so a null value is allowed to reach the
        // row.
        if (value == null) {
            row.setNull(columnInfo.area_idIndex);
            return;
        }
        row.setString(columnInfo.area_idIndex, value);
    }

    @Override
    public String getArea_name() {
        realm.checkIfValid();
        return row.getString(columnInfo.area_nameIndex);
    }

    @Override
    public void setArea_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.area_nameIndex);
            return;
        }
        row.setString(columnInfo.area_nameIndex, value);
    }

    @Override
    public String getPid() {
        realm.checkIfValid();
        return row.getString(columnInfo.pidIndex);
    }

    @Override
    public void setPid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pidIndex);
            return;
        }
        row.setString(columnInfo.pidIndex, value);
    }

    /**
     * Idempotent: on the first call the table and its three nullable string columns are added, and
     * on later calls the existing table is returned unchanged, with its layout left for
     * validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table = null;
        if (!transaction.hasTable("class_AreaEntity")) {
            table = transaction.getTable("class_AreaEntity");
            table.addColumn(RealmFieldType.STRING, "area_id", true);
            table.addColumn(RealmFieldType.STRING, "area_name", true);
            table.addColumn(RealmFieldType.STRING, "pid", true);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_AreaEntity");
        }
        return table;
    }

    /**
     * Checks run in a fixed order and the first mismatch throws RealmMigrationNeededException: the
     * table must exist and have exactly three columns, then each of area_id, area_name and pid
     * must be present, of type STRING and nullable.
     */
    public static AreaEntityColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AreaEntity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AreaEntity class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AreaEntity");
        if (table.getColumnCount() != 3) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 3 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from columns 0 through 2; the count check above means these
        // are all the columns.
        for (long i = 0; i < 3; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullable checks below
        // look columns up by its resolved indices.
        final AreaEntityColumnInfo columnInfo = new AreaEntityColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("area_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'area_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'area_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.area_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'area_id' is required. Either set @Required to field 'area_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("area_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'area_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'area_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.area_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'area_name' is required. Either set @Required to field 'area_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("pid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pid' is required. Either set @Required to field 'pid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_AreaEntity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new managed row; the update flag does not change that. A key that is absent
     * leaves its field as created, while an explicit JSON null stores null, so {"pid":null}
     * differs from {}.
     */
    public static com.calnovio.android.modle.AreaEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.calnovio.android.modle.AreaEntity obj = realm.createObject(com.calnovio.android.modle.AreaEntity.class);
        if (json.has("area_id")) {
            if (json.isNull("area_id")) {
                obj.setArea_id(null);
            } else {
                obj.setArea_id(json.getString("area_id"));
            }
        }
        if (json.has("area_name")) {
            if (json.isNull("area_name")) {
                obj.setArea_name(null);
            } else {
                obj.setArea_name(json.getString("area_name"));
            }
        }
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                obj.setPid(null);
            } else {
                obj.setPid(json.getString("pid"));
            }
        }
        return obj;
    }

    public static com.calnovio.android.modle.AreaEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.calnovio.android.modle.AreaEntity obj = realm.createObject(com.calnovio.android.modle.AreaEntity.class);
        // Fields may come in any order, and unknown names are skipped with skipValue so that their
        // whole value is consumed.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("area_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token has to be consumed before storing null; otherwise the reader
                    // would still be positioned on the value when nextName is called.
                    reader.skipValue();
                    obj.setArea_id(null);
                } else {
                    obj.setArea_id(reader.nextString());
                }
            } else if (name.equals("area_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setArea_name(null);
                } else {
                    obj.setArea_name(reader.nextString());
                }
            } else if (name.equals("pid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPid(null);
                } else {
                    obj.setPid(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm with the same path is returned as is; a standalone
     * object, or one from another Realm file, is copied into this Realm.
     */
    public static com.calnovio.android.modle.AreaEntity copyOrUpdate(Realm realm, com.calnovio.android.modle.AreaEntity object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        return (object.realm != null && object.realm.getPath().equals(realm.getPath())) ? object : copy(realm, object, update, cache);
    }

    public static com.calnovio.android.modle.AreaEntity copy(Realm realm, com.calnovio.android.modle.AreaEntity newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.calnovio.android.modle.AreaEntity realmObject = realm.createObject(com.calnovio.android.modle.AreaEntity.class);
        // The source object is mapped to its new managed copy before the fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setArea_id(newObject.getArea_id());
        realmObject.setArea_name(newObject.getArea_name());
        realmObject.setPid(newObject.getPid());
        return realmObject;
    }

    /**
     * Builds a standalone object holding the row's values, so it can be used without the managed
     * row. Depth is bounded by maxDepth: past it, or for a null input, the result is null.
     */
    public static com.calnovio.android.modle.AreaEntity createDetachedCopy(com.calnovio.android.modle.AreaEntity realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        com.calnovio.android.modle.AreaEntity standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            // The cache keeps one standalone instance per source object, together with the
            // smallest depth it was seen at.
            CacheData<com.calnovio.android.modle.AreaEntity> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new com.calnovio.android.modle.AreaEntity();
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setArea_id(realmObject.getArea_id());
            standaloneObject.setArea_name(realmObject.getArea_name());
            standaloneObject.setPid(realmObject.getPid());
            return standaloneObject;
        }
    }

    @Override
    public String toString() {
        // A proxy that fails isValid prints a fixed marker instead of reading its row.
        if (!isValid()) { return "Invalid object"; }
        // Output has the form AreaEntity = [{area_id:7},{area_name:null},{pid:1}], with null
        // fields written as the text null.
        StringBuilder stringBuilder = new StringBuilder("AreaEntity = [");
        stringBuilder.append("{area_id:");
        stringBuilder.append(getArea_id() != null ? getArea_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area_name:");
        stringBuilder.append(getArea_name() != null ? getArea_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pid:");
        stringBuilder.append(getPid() != null ? getPid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, which keeps the two methods
        // consistent: two proxies on the same row hash alike even if their field values later
        // change.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its high and low halves; for
        // example, index 5 gives 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another object of exactly this proxy class can compare equal, so a standalone
        // object with the same values never does.
        if (o == null || getClass() != o.getClass()) return false;

        AreaEntityRealmProxy aAreaEntity = (AreaEntityRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAreaEntity.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAreaEntity.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same Realm path, same table and same row index mean both proxies point at one stored
        // row.
        if (row.getIndex() != aAreaEntity.row.getIndex()) return false;

        return true;
    }

}
