/*
 * Maps FinanceList objects onto rows of a Realm table named "class_FinanceList" that has five
 * nullable string columns. initTable creates that table in a new file, and validateTable checks an
 * existing one. validateTable returns a FinanceListColumnInfo, and the getters and setters use its
 * column indices through the shared columnInfo field. Each accessor calls realm.checkIfValid
 * before it reads or writes the bound row. The static JSON, copy and detached-copy helpers create
 * or fill objects through those same setters.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.FinanceList;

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

public class FinanceListRealmProxy extends FinanceList
    implements RealmObjectProxy {

    /**
     * Column names in declaration order, wrapped as unmodifiable so callers of getFieldNames share
     * one list without being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("history_id");
        fieldNames.add("finance_id");
        fieldNames.add("project_id");
        fieldNames.add("des");
        fieldNames.add("time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this table, resolved once. The constructor casts the generic ColumnInfo
     * it receives, so passing any other ColumnInfo subclass fails here with a ClassCastException.
     */
    private final FinanceListColumnInfo columnInfo;

    FinanceListRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (FinanceListColumnInfo) columnInfo;
    }

    /**
     * Reads through the index held in columnInfo. checkIfValid runs first, so a read on a closed
     * or invalid Realm throws instead of touching a stale row. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String getHistory_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.history_idIndex);
    }

    /**
     * Null goes through setNull and anything else through setString. Every column is created and
     * validated as nullable, so writing null stays within the schema.
     */
    public void setHistory_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.history_idIndex);
            return;
        }
        row.setString(columnInfo.history_idIndex, value);
    }

    /**
     * Same pattern as getHistory_id: validity check first, then the finance_id column index from
     * columnInfo.
     */
    @SuppressWarnings("cast")
    public String getFinance_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.finance_idIndex);
    }

    /**
     * Null takes the setNull branch and returns early; any other value is stored as a string.
     */
    public void setFinance_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.finance_idIndex);
            return;
        }
        row.setString(columnInfo.finance_idIndex, value);
    }

    /**
     * Validity check, then a read of the project_id column.
     */
    @SuppressWarnings("cast")
    public String getProject_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.project_idIndex);
    }

    /**
     * Null is written with setNull; other values with setString.
     */
    public void setProject_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.project_idIndex);
            return;
        }
        row.setString(columnInfo.project_idIndex, value);
    }

    /**
     * Validity check, then a read of the des column.
     */
    @SuppressWarnings("cast")
    public String getDes() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.desIndex);
    }

    /**
     * Null is written with setNull; other values with setString.
     */
    public void setDes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.desIndex);
            return;
        }
        row.setString(columnInfo.desIndex, value);
    }

    /**
     * Validity check, then a read of the time column.
     */
    @SuppressWarnings("cast")
    public String getTime() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.timeIndex);
    }

    /**
     * Null is written with setNull; other values with setString.
     */
    public void setTime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.timeIndex);
            return;
        }
        row.setString(columnInfo.timeIndex, value);
    }

    /**
     * Adds the table and its columns only when the table is absent. An existing table is returned
     * untouched, and its shape is left for validateTable to check.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        if (!transaction.hasTable("class_FinanceList")) {
            table = transaction.getTable("class_FinanceList");
            // The final true makes the column nullable, which matches the isColumnNullable checks
            // in validateTable and lets the setters store null.
            table.addColumn(RealmFieldType.STRING, "history_id", true);
            table.addColumn(RealmFieldType.STRING, "finance_id", true);
            table.addColumn(RealmFieldType.STRING, "project_id", true);
            table.addColumn(RealmFieldType.STRING, "des", true);
            table.addColumn(RealmFieldType.STRING, "time", true);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_FinanceList");
        }
        return table;
    }

    /**
     * Compares the stored table with the expected schema and throws RealmMigrationNeededException
     * at the first mismatch. In order, it checks for a missing table, a column count other than 5,
     * and then, per field, a missing name, a type other than STRING, or a column that is not
     * nullable.
     */
    public static FinanceListColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_FinanceList")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The FinanceList class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_FinanceList");
        // The count is checked first, so the loop below reads exactly five columns, and a table
        // with an extra column is rejected even if the five expected ones are present.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        // A name-to-type map lets each field check work by name, regardless of column order. If
        // "des" were stored at index 0, it would still be found and typed correctly.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests need resolved column
        // indices. Its constructor looks up every column by name.
        final FinanceListColumnInfo columnInfo = new FinanceListColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("history_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'history_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("history_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'history_id' in existing Realm file.");
        }
        // A column stored as required fails this check because the setters here can write null
        // into it.
        if (!table.isColumnNullable(columnInfo.history_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'history_id' is required. Either set @Required to field 'history_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("finance_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'finance_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finance_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'finance_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.finance_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'finance_id' is required. Either set @Required to field 'finance_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("project_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'project_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("project_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'project_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.project_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'project_id' is required. Either set @Required to field 'project_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("des")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'des' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("des") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'des' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.desIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'des' is required. Either set @Required to field 'des' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' is required. Either set @Required to field 'time' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * The table name shared with initTable and validateTable.
     */
    public static String getTableName() {
        return "class_FinanceList";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always adds a new row through realm.createObject and then sets only the keys present in
     * json. Absent keys leave the new row's values as created, and an explicit JSON null writes
     * null. For example, {"des":"rent","time":null} sets des to "rent" and time to null and leaves
     * the other three columns alone. Because a row is added, a write transaction must be open.
     */
    @SuppressWarnings("cast")
    public static FinanceList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        FinanceList obj = realm.createObject(FinanceList.class);
        if (json.has("history_id")) {
            if (json.isNull("history_id")) {
                obj.setHistory_id(null);
            } else {
                obj.setHistory_id((String) json.getString("history_id"));
            }
        }
        if (json.has("finance_id")) {
            if (json.isNull("finance_id")) {
                obj.setFinance_id(null);
            } else {
                obj.setFinance_id((String) json.getString("finance_id"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                obj.setProject_id(null);
            } else {
                obj.setProject_id((String) json.getString("project_id"));
            }
        }
        if (json.has("des")) {
            if (json.isNull("des")) {
                obj.setDes(null);
            } else {
                obj.setDes((String) json.getString("des"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                obj.setTime(null);
            } else {
                obj.setTime((String) json.getString("time"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a newly created row. Names other than the five
     * fields are passed over with skipValue, so extra keys don't stop parsing. The reader must be
     * positioned at the start of an object.
     */
    public static FinanceList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FinanceList obj = realm.createObject(FinanceList.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("history_id")) {
                // A null token must be consumed with skipValue before null is stored. Otherwise
                // the reader would still sit on that token, and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHistory_id(null);
                } else {
                    obj.setHistory_id((String) reader.nextString());
                }
            } else if (name.equals("finance_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFinance_id(null);
                } else {
                    obj.setFinance_id((String) reader.nextString());
                }
            } else if (name.equals("project_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject_id(null);
                } else {
                    obj.setProject_id((String) reader.nextString());
                }
            } else if (name.equals("des")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDes(null);
                } else {
                    obj.setDes((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTime(null);
                } else {
                    obj.setTime((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown key, including nested objects or arrays, so
                // that the next hasNext and nextName calls line up with the following key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace and leaves the reader just after this object, so a caller can
        // go on reading, for example, the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the given object itself when it already belongs to a Realm at the same path.
     * Otherwise it copies the values into a new row. A standalone object has a null realm, so it
     * always takes the copy path.
     */
    public static FinanceList copyOrUpdate(Realm realm, FinanceList object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and registers it in cache under the source object before copying any
     * field. The values are read through the source's getters, so the source can be standalone or
     * managed by another Realm.
     */
    public static FinanceList copy(Realm realm, FinanceList newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        FinanceList realmObject = realm.createObject(FinanceList.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setHistory_id(newObject.getHistory_id());
        realmObject.setFinance_id(newObject.getFinance_id());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setDes(newObject.getDes());
        realmObject.setTime(newObject.getTime());
        return realmObject;
    }

    /**
     * Builds an unmanaged FinanceList from a managed one. It returns null when currentDepth
     * exceeds maxDepth or the input is null. The cache, keyed by the managed object, records the
     * shallowest depth at which each copy was made.
     */
    public static FinanceList createDetachedCopy(FinanceList realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        FinanceList standaloneObject;
        // Check if object is already cached and use the cached object.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<FinanceList> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A copy made at this depth or shallower is reused as it is. If it was made
                // deeper, the same instance is refilled and minDepth is lowered. For example, a
                // copy cached at minDepth 2 and requested at depth 3 is returned unchanged, while
                // a request at depth 1 refills it and sets minDepth to 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = (FinanceList) cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new FinanceList();
                // Stored before its fields are filled, so any lookup of the same object during the
                // copy finds this instance.
                cache.put(realmObject, new RealmObjectProxy.CacheData<FinanceList>(currentDepth, standaloneObject));
            }
            standaloneObject.setHistory_id(realmObject.getHistory_id());
            standaloneObject.setFinance_id(realmObject.getFinance_id());
            standaloneObject.setProject_id(realmObject.getProject_id());
            standaloneObject.setDes(realmObject.getDes());
            standaloneObject.setTime(realmObject.getTime());
        } else {
            standaloneObject = null;
        }
        return standaloneObject;
    }

    /**
     * Prints "Invalid object" for a row that is no longer valid. Otherwise the output looks like
     * FinanceList = [{history_id:h1},{finance_id:null},...], with a null value printed as the text
     * null.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FinanceList = [");
            stringBuilder.append("{history_id:");
            stringBuilder.append(getHistory_id() != null ? getHistory_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{finance_id:");
            stringBuilder.append(getFinance_id() != null ? getFinance_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{project_id:");
            stringBuilder.append(getProject_id() != null ? getProject_id() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{des:");
            stringBuilder.append(getDes() != null ? getDes() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{time:");
            stringBuilder.append(getTime() != null ? getTime() : "null");
            stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on the Realm path, the table name and the row index, never on field values,
     * so two proxies of the same row hash alike and changing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves, so rows whose
        // indices differ only in the upper 32 bits still tend to hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality uses the same three parts as hashCode: path, table name and row index. Two rows
     * with identical content but different indices are unequal. Because getClass must match
     * exactly, a plain FinanceList never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinanceListRealmProxy aFinanceList = (FinanceListRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aFinanceList.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aFinanceList.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aFinanceList.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the position of each of the five fields in the table, found by name, so the accessors
     * don't depend on the order in which the columns are stored.
     */
    static final class FinanceListColumnInfo extends ColumnInfo {

        public final long history_idIndex;
        public final long finance_idIndex;
        public final long project_idIndex;
        public final long desIndex;
        public final long timeIndex;

        /**
         * Each index is resolved with getValidColumnIndex and also recorded by field name in
         * indicesMap, which setIndicesMap hands to the base class for lookups by name. The map is
         * sized for the five entries.
         */
        FinanceListColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.history_idIndex = getValidColumnIndex(path, table, "FinanceList", "history_id");
            indicesMap.put("history_id", this.history_idIndex);
            this.finance_idIndex = getValidColumnIndex(path, table, "FinanceList", "finance_id");
            indicesMap.put("finance_id", this.finance_idIndex);
            this.project_idIndex = getValidColumnIndex(path, table, "FinanceList", "project_id");
            indicesMap.put("project_id", this.project_idIndex);
            this.desIndex = getValidColumnIndex(path, table, "FinanceList", "des");
            indicesMap.put("des", this.desIndex);
            this.timeIndex = getValidColumnIndex(path, table, "FinanceList", "time");
            indicesMap.put("time", this.timeIndex);

            setIndicesMap(indicesMap);
        }
    }
}
