/*
 * Binds the AdvertInfo model to a Realm table of four nullable string columns. The nested
 * column-info class resolves each field's column index once. Every getter and setter of the proxy
 * checks the Realm, then reads or writes the inherited row through those indices. Static helpers
 * create the table, check an existing table against the expected schema, build rows from JSON
 * objects or streams, and copy objects into and out of a Realm. equals and hashCode treat two
 * proxies as the same when they point at the same row of the same table in the same Realm file.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.AdvertInfo;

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

public class AdvertInfoRealmProxy extends AdvertInfo
    implements RealmObjectProxy {

    /**
     * Caches the column index of each field for one table. Each index is looked up by name once,
     * so the accessors need no name lookups later. The map handed to the base class, sized 4 for
     * the four fields, also lets an index be found by field name.
     */
    static final class AdvertInfoColumnInfo extends ColumnInfo {

        public final long ad_idIndex;
        public final long posidIndex;
        public final long is_outIndex;
        public final long imgIndex;

        AdvertInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.ad_idIndex = getValidColumnIndex(path, table, "AdvertInfo", "ad_id");
            indicesMap.put("ad_id", this.ad_idIndex);
            this.posidIndex = getValidColumnIndex(path, table, "AdvertInfo", "posid");
            indicesMap.put("posid", this.posidIndex);
            this.is_outIndex = getValidColumnIndex(path, table, "AdvertInfo", "is_out");
            indicesMap.put("is_out", this.is_outIndex);
            this.imgIndex = getValidColumnIndex(path, table, "AdvertInfo", "img");
            indicesMap.put("img", this.imgIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final AdvertInfoColumnInfo columnInfo;

    /**
     * Field names in column order, wrapped read-only so callers of getFieldNames cannot change the
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ad_id");
        fieldNames.add("posid");
        fieldNames.add("is_out");
        fieldNames.add("img");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException unless it is given the AdvertInfoColumnInfo built for
     * this table.
     */
    AdvertInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AdvertInfoColumnInfo) columnInfo;
    }

    @Override
    public String getAd_id() {
        // Each accessor first checks the Realm through the inherited realm field, then uses the
        // inherited row at the cached column index.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ad_idIndex);
    }

    @Override
    public void setAd_id(String value) {
        realm.checkIfValid();
        // A null value is written with setNull instead of being passed to setString, so the
        // nullable column holds a real null. The other three setters follow the same pattern.
        if (value == null) {
            row.setNull(columnInfo.ad_idIndex);
            return;
        }
        row.setString(columnInfo.ad_idIndex, value);
    }

    @Override
    public String getPosid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.posidIndex);
    }

    @Override
    public void setPosid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.posidIndex);
            return;
        }
        row.setString(columnInfo.posidIndex, value);
    }

    @Override
    public String getIs_out() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.is_outIndex);
    }

    @Override
    public void setIs_out(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.is_outIndex);
            return;
        }
        row.setString(columnInfo.is_outIndex, value);
    }

    @Override
    public String getImg() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imgIndex);
    }

    @Override
    public void setImg(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imgIndex);
            return;
        }
        row.setString(columnInfo.imgIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // A missing table is created with four string columns, and the true flag makes each one
        // nullable. An existing table is returned unchanged; only validateTable checks its shape.
        if (!transaction.hasTable("class_AdvertInfo")) {
            Table table = transaction.getTable("class_AdvertInfo");
            table.addColumn(RealmFieldType.STRING, "ad_id", true);
            table.addColumn(RealmFieldType.STRING, "posid", true);
            table.addColumn(RealmFieldType.STRING, "is_out", true);
            table.addColumn(RealmFieldType.STRING, "img", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_AdvertInfo");
    }

    public static AdvertInfoColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AdvertInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AdvertInfo class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AdvertInfo");
        // The column count must be exactly 4, so an extra or a missing column fails here before
        // any field name is checked.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the per-field checks below find fields by name
        // whatever the column order is.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final AdvertInfoColumnInfo columnInfo = new AdvertInfoColumnInfo(transaction.getPath(), table);

        // Each field passes three checks in turn: the column exists, its type is STRING, and it is
        // nullable. The first failure throws with the Realm path, so a migration can be written
        // for it.
        if (!columnTypes.containsKey("ad_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ad_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("ad_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ad_id' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.ad_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ad_id' is required. Either set @Required to field 'ad_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("posid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'posid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("posid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'posid' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.posidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'posid' is required. Either set @Required to field 'posid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("is_out")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_out' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("is_out") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'is_out' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.is_outIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_out' is required. Either set @Required to field 'is_out' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("img")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.imgIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img' is required. Either set @Required to field 'img' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // This is reached only when all four fields pass, so callers can rely on every index it
        // holds.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_AdvertInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static AdvertInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is always created. Keys missing from the JSON leave that column untouched, and
        // a JSON null stores null. getString turns other values to text, so "ad_id": 12 is stored
        // as "12".
        AdvertInfo obj = realm.createObject(AdvertInfo.class);
        if (json.has("ad_id")) {
            if (json.isNull("ad_id")) {
                obj.setAd_id(null);
            } else {
                obj.setAd_id((String) json.getString("ad_id"));
            }
        }
        if (json.has("posid")) {
            if (json.isNull("posid")) {
                obj.setPosid(null);
            } else {
                obj.setPosid((String) json.getString("posid"));
            }
        }
        if (json.has("is_out")) {
            if (json.isNull("is_out")) {
                obj.setIs_out(null);
            } else {
                obj.setIs_out((String) json.getString("is_out"));
            }
        }
        if (json.has("img")) {
            if (json.isNull("img")) {
                obj.setImg(null);
            } else {
                obj.setImg((String) json.getString("img"));
            }
        }
        return obj;
    }

    public static AdvertInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AdvertInfo obj = realm.createObject(AdvertInfo.class);
        // Reads one JSON object key by key. A null token must still be consumed with skipValue
        // before null is stored, or the reader would stay on it. Unknown keys are skipped, so
        // extra fields do not break parsing.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ad_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAd_id(null);
                } else {
                    obj.setAd_id((String) reader.nextString());
                }
            } else if (name.equals("posid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPosid(null);
                } else {
                    obj.setPosid((String) reader.nextString());
                }
            } else if (name.equals("is_out")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIs_out(null);
                } else {
                    obj.setIs_out((String) reader.nextString());
                }
            } else if (name.equals("img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImg(null);
                } else {
                    obj.setImg((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static AdvertInfo copyOrUpdate(Realm realm, AdvertInfo object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object already held by a Realm with the same file path is returned as it is. Anything
        // else, including a standalone object whose realm is null, is copied into a new row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    public static AdvertInfo copy(Realm realm, AdvertInfo newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        AdvertInfo realmObject = realm.createObject(AdvertInfo.class);
        // The source is put in the cache before its fields are copied, mapping it to the new
        // proxy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setAd_id(newObject.getAd_id());
        realmObject.setPosid(newObject.getPosid());
        realmObject.setIs_out(newObject.getIs_out());
        realmObject.setImg(newObject.getImg());
        return realmObject;
    }

    public static AdvertInfo createDetachedCopy(AdvertInfo realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        AdvertInfo standaloneObject;
        // Returns null when currentDepth exceeds maxDepth or the input is null. On a cache hit, an
        // entry first reached at the same or a shallower depth is returned as it is. A deeper
        // entry is refilled and its minDepth lowered: for example, minDepth 2 seen again at depth
        // 1 is refilled and gets minDepth 1. A miss creates a new AdvertInfo and caches it at the
        // current depth.
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<AdvertInfo> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            else {
                standaloneObject = new AdvertInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
            }
            // All fields are strings, so the copy is flat and the depth only limits the top-level
            // object.
            standaloneObject.setAd_id((java.lang.String) realmObject.getAd_id());
            standaloneObject.setPosid((java.lang.String) realmObject.getPosid());
            standaloneObject.setIs_out((java.lang.String) realmObject.getIs_out());
            standaloneObject.setImg((java.lang.String) realmObject.getImg());
            return standaloneObject;
        }
        return null;
    }

    @Override
    public String toString() {
        // An invalid row prints a fixed message without touching any column. Otherwise the output
        // looks like AdvertInfo = [{ad_id:7},{posid:null},{is_out:0},{img:a.png}], with nulls
        // written as the text null.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdvertInfo = [");
        stringBuilder.append("{ad_id:");
        stringBuilder.append(getAd_id() != null ? getAd_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posid:");
        stringBuilder.append(getPosid() != null ? getPosid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_out:");
        stringBuilder.append(getIs_out() != null ? getIs_out() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img:");
        stringBuilder.append(getImg() != null ? getImg() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Combines the Realm path, table name and row index with the usual 17 and 31 factors. The
        // shift and xor fold the 64-bit index into 32 bits, so index 5 adds 5 and index 2^32 adds
        // 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses the same three parts as hashCode. Two separate proxy instances over the
        // same row compare equal, while an object of any other class never does.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdvertInfoRealmProxy aAdvertInfo = (AdvertInfoRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAdvertInfo.realm.getPath();
        // A null path on one side matches only a null path on the other; the table name check
        // below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAdvertInfo.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAdvertInfo.row.getIndex()) return false;

        return true;
    }

}
