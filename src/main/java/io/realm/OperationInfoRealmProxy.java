/*
 * Maps the OperationInfo model onto a Realm table named class_OperationInfo that has six nullable
 * string columns. initTable creates that table when it is absent. validateTable checks an existing
 * table and builds an OperationInfoColumnInfo holding the column indices. Every proxy instance
 * uses those indices to read and write its own row, so a proxy must be constructed with that
 * column info before any accessor runs. The static helpers build managed objects from a
 * JSONObject, a JsonReader stream or an unmanaged instance, and make unmanaged copies of managed
 * ones.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.OperationInfo;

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

@SuppressWarnings("all")
public class OperationInfoRealmProxy extends OperationInfo
    implements RealmObjectProxy {

    /**
     * The six model field names, in the same order as the columns initTable adds. The list is
     * wrapped as unmodifiable because getFieldNames hands out this one shared instance to every
     * caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("tag_id");
        fieldNames.add("tag_name");
        fieldNames.add("tag_type");
        fieldNames.add("operate_id");
        fieldNames.add("project_id");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices are resolved once, during validation, and reused by every accessor below.
     * Each getter or setter passes exactly one of these indices to the inherited row.
     */
    private final OperationInfoColumnInfo columnInfo;

    /**
     * The cast assumes the caller passes the OperationInfoColumnInfo produced by validateTable.
     * Any other ColumnInfo subclass fails here with a ClassCastException.
     */
    OperationInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (OperationInfoColumnInfo) columnInfo;
    }

    @SuppressWarnings("cast")
    public String getTag_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tag_idIndex);
    }

    /**
     * A null value goes to setNull instead of setString. This branch depends on the column being
     * nullable, which initTable sets up and validateTable insists on.
     */
    public void setTag_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tag_idIndex);
            return;
        }
        row.setString(columnInfo.tag_idIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getTag_name() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tag_nameIndex);
    }

    /**
     * Null handling matches setTag_id, applied to the tag_name column.
     */
    public void setTag_name(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tag_nameIndex);
            return;
        }
        row.setString(columnInfo.tag_nameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getTag_type() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.tag_typeIndex);
    }

    /**
     * Writes tag_type, with a null value routed to setNull as in the other setters.
     */
    public void setTag_type(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.tag_typeIndex);
            return;
        }
        row.setString(columnInfo.tag_typeIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getOperate_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.operate_idIndex);
    }

    /**
     * Writes operate_id, with a null value routed to setNull.
     */
    public void setOperate_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.operate_idIndex);
            return;
        }
        row.setString(columnInfo.operate_idIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getProject_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.project_idIndex);
    }

    /**
     * Writes project_id, with a null value routed to setNull.
     */
    public void setProject_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.project_idIndex);
            return;
        }
        row.setString(columnInfo.project_idIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getValue() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    /**
     * Writes the value column. The parameter named value here is the new cell content, not the
     * column.
     */
    public void setValue(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, (String) value);
    }

    /**
     * Creates the table and its columns only when the table does not exist yet. An existing table
     * is returned as is, without any column checks, because that checking belongs to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OperationInfo")) {
            Table table = transaction.getTable("class_OperationInfo");
            // The third argument true makes each column nullable. The setters need this, because
            // they call setNull whenever they receive null.
            table.addColumn(RealmFieldType.STRING, "tag_id", true);
            table.addColumn(RealmFieldType.STRING, "tag_name", true);
            table.addColumn(RealmFieldType.STRING, "tag_type", true);
            table.addColumn(RealmFieldType.STRING, "operate_id", true);
            table.addColumn(RealmFieldType.STRING, "project_id", true);
            table.addColumn(RealmFieldType.STRING, "value", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_OperationInfo");
    }

    /**
     * Stops at the first mismatch and throws RealmMigrationNeededException. The order of checks
     * is: table present, then exactly six columns, then for each field its presence, its STRING
     * type and its nullability. An extra column also fails here; for example, seven columns yields
     * "expected 6 but was 7".
     */
    public static OperationInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_OperationInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The OperationInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_OperationInfo");
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Builds a map from column name to column type so that the fields are looked up by name.
        // Because of this, the on-disk column order does not have to match FIELD_NAMES.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Iterating over indices 0 to 5 is safe, because the count check above has already
        // confirmed exactly six columns.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability tests below
        // need its resolved indices.
        final OperationInfoColumnInfo columnInfo = new OperationInfoColumnInfo(transaction.getPath(), table);

        // The following checks repeat the same three tests for each of the six fields in turn:
        // present, of type STRING, and nullable.
        if (!columnTypes.containsKey("tag_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tag_id' in existing Realm file.");
        }
        // A column that is not nullable is rejected. Otherwise a later setTag_id(null) would try
        // to store null in a column that cannot hold it.
        if (!table.isColumnNullable(columnInfo.tag_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tag_id' is required. Either set @Required to field 'tag_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tag_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tag_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tag_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tag_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tag_name' is required. Either set @Required to field 'tag_name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("tag_type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tag_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tag_type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tag_typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tag_type' is required. Either set @Required to field 'tag_type' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("operate_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'operate_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operate_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'operate_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.operate_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'operate_id' is required. Either set @Required to field 'operate_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Only a table that passed every check gets here. The returned info is the object the
        // proxy constructor casts and stores.
        return columnInfo;
    }

    /**
     * This string must match the table name used in initTable and validateTable, or lookups would
     * target a different table.
     */
    public static String getTableName() {
        return "class_OperationInfo";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names from it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static OperationInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // realm.createObject needs an active write transaction, so the caller must have begun one.
        // A new row is added first, and only then are its cells filled in.
        OperationInfo obj = realm.createObject(OperationInfo.class);
        // Only keys present in the JSON are written, so an absent key leaves the new row's cell at
        // its default. A key set to an explicit JSON null stores null instead.
        if (json.has("tag_id")) {
            if (json.isNull("tag_id")) {
                obj.setTag_id(null);
            } else {
                // Android's JSONObject.getString coerces non-string values to text, so a JSON
                // number 42 is stored as the string "42".
                obj.setTag_id((String) json.getString("tag_id"));
            }
        }
        if (json.has("tag_name")) {
            if (json.isNull("tag_name")) {
                obj.setTag_name(null);
            } else {
                obj.setTag_name((String) json.getString("tag_name"));
            }
        }
        if (json.has("tag_type")) {
            if (json.isNull("tag_type")) {
                obj.setTag_type(null);
            } else {
                obj.setTag_type((String) json.getString("tag_type"));
            }
        }
        if (json.has("operate_id")) {
            if (json.isNull("operate_id")) {
                obj.setOperate_id(null);
            } else {
                obj.setOperate_id((String) json.getString("operate_id"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                obj.setProject_id(null);
            } else {
                obj.setProject_id((String) json.getString("project_id"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.setValue(null);
            } else {
                obj.setValue((String) json.getString("value"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static OperationInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Creates the managed row before reading, so the same write-transaction requirement
        // applies here. The reader must be positioned at the start of an object.
        OperationInfo obj = realm.createObject(OperationInfo.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tag_id")) {
                // A null token must be consumed with skipValue before the cell is cleared.
                // Otherwise the next nextName call would land on the unread null and fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTag_id(null);
                } else {
                    // JsonReader.nextString also accepts a number token and returns its text, but
                    // it throws on an object or an array.
                    obj.setTag_id((String) reader.nextString());
                }
            } else if (name.equals("tag_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTag_name(null);
                } else {
                    obj.setTag_name((String) reader.nextString());
                }
            } else if (name.equals("tag_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTag_type(null);
                } else {
                    obj.setTag_type((String) reader.nextString());
                }
            } else if (name.equals("operate_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOperate_id(null);
                } else {
                    obj.setOperate_id((String) reader.nextString());
                }
            } else if (name.equals("project_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProject_id(null);
                } else {
                    obj.setProject_id((String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setValue(null);
                } else {
                    obj.setValue((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects,
                // so the reader stays aligned with the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object, for
        // example when reading the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm at the same path is returned unchanged, so no duplicate
     * row is created. A standalone object, whose realm is null, always goes to copy.
     */
    public static OperationInfo copyOrUpdate(Realm realm, OperationInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static OperationInfo copy(Realm realm, OperationInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The destination row is created first and recorded in the cache against its source.
        // Anything reaching the same source through the cache then resolves to this one managed
        // copy.
        OperationInfo realmObject = realm.createObject(OperationInfo.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The six fields are copied one by one through the source getters. A null in the source
        // becomes a null cell through the setters' null branch.
        realmObject.setTag_id(newObject.getTag_id());
        realmObject.setTag_name(newObject.getTag_name());
        realmObject.setTag_type(newObject.getTag_type());
        realmObject.setOperate_id(newObject.getOperate_id());
        realmObject.setProject_id(newObject.getProject_id());
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    /**
     * Builds an unmanaged OperationInfo from a managed one. It returns null when the object is
     * null or currentDepth is past maxDepth; for example, depth 2 with a max of 1 returns null.
     */
    public static OperationInfo createDetachedCopy(OperationInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        OperationInfo standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which its
        // copy was made.
        CacheData<OperationInfo> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        else {
            // The new standalone object is cached before its fields are filled, so a repeat lookup
            // of this source finds the instance that is being built.
            standaloneObject = new OperationInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<OperationInfo>(currentDepth, standaloneObject));
        }
        // The values are read through the managed getters and stored in a plain OperationInfo,
        // which is not tied to any row.
        standaloneObject.setTag_id(realmObject.getTag_id());
        standaloneObject.setTag_name(realmObject.getTag_name());
        standaloneObject.setTag_type(realmObject.getTag_type());
        standaloneObject.setOperate_id(realmObject.getOperate_id());
        standaloneObject.setProject_id(realmObject.getProject_id());
        standaloneObject.setValue(realmObject.getValue());
        return standaloneObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When isValid reports false, a fixed text is returned before any getter reads the row.
        if (!isValid()) {
            return "Invalid object";
        }
        // Produces text such as OperationInfo = [{tag_id:7},{tag_name:null},...,{value:x}], with
        // "null" written out for empty cells.
        StringBuilder stringBuilder = new StringBuilder("OperationInfo = [");
        stringBuilder.append("{tag_id:");
        stringBuilder.append(getTag_id() != null ? getTag_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_name:");
        stringBuilder.append(getTag_name() != null ? getTag_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_type:");
        stringBuilder.append(getTag_type() != null ? getTag_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operate_id:");
        stringBuilder.append(getOperate_id() != null ? getOperate_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(getProject_id() != null ? getProject_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the row's identity (Realm path, table name, row index) and not
        // from field contents. This keeps hashCode consistent with equals.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high half into its low half. For
        // example, index 5 contributes 5, and index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a proxy never equals a plain OperationInfo, even when all
        // six values match.
        if (o == null || getClass() != o.getClass()) return false;

        OperationInfoRealmProxy aOperationInfo = (OperationInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aOperationInfo.realm.getPath();
        // Two proxies are equal only if they share the Realm path, the table name and the row
        // index. Two different rows holding identical strings are therefore not equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aOperationInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aOperationInfo.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the six column indices that validateTable resolves, one for each model field. The
     * public fields are final, so the indices cannot change once a proxy holds them.
     */
    static final class OperationInfoColumnInfo extends ColumnInfo {

        public final long tag_idIndex;
        public final long tag_nameIndex;
        public final long tag_typeIndex;
        public final long operate_idIndex;
        public final long project_idIndex;
        public final long valueIndex;

        OperationInfoColumnInfo(String path, Table table) {
            // The map is sized for the six fields. The same name-to-index pairs are stored both in
            // the fields below and in the map passed to setIndicesMap.
            Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            // Each index is looked up by field name through getValidColumnIndex, which receives
            // the path, table, class name and field name.
            this.tag_idIndex = getValidColumnIndex(path, table, "OperationInfo", "tag_id");
            indicesMap.put("tag_id", this.tag_idIndex);
            this.tag_nameIndex = getValidColumnIndex(path, table, "OperationInfo", "tag_name");
            indicesMap.put("tag_name", this.tag_nameIndex);
            this.tag_typeIndex = getValidColumnIndex(path, table, "OperationInfo", "tag_type");
            indicesMap.put("tag_type", this.tag_typeIndex);
            this.operate_idIndex = getValidColumnIndex(path, table, "OperationInfo", "operate_id");
            indicesMap.put("operate_id", this.operate_idIndex);
            this.project_idIndex = getValidColumnIndex(path, table, "OperationInfo", "project_id");
            indicesMap.put("project_id", this.project_idIndex);
            this.valueIndex = getValidColumnIndex(path, table, "OperationInfo", "value");
            indicesMap.put("value", this.valueIndex);

            // Hands the name-to-index map to the ColumnInfo base class after all six entries have
            // been added.
            setIndicesMap(indicesMap);
        }
    }
}
