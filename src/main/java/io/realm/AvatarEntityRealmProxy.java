/*
 * Maps AvatarEntity onto a Realm table named class_AvatarEntity whose six nullable string columns
 * hold image_id, filepath, width, height, filesize and ctime. initTable creates the schema or
 * validateTable checks it. validateTable returns the AvatarEntityColumnInfo of column indexes that
 * each proxy is constructed with, and every getter and setter then reads or writes the bound row
 * through those indexes after checking the Realm is valid. Static helpers build managed objects
 * from a JSONObject or a JsonReader stream, copy a standalone object into a Realm, or detach a
 * managed one into a plain AvatarEntity. Equality and hashing use Realm path, table name and row
 * index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.AvatarEntity;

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

public class AvatarEntityRealmProxy extends AvatarEntity
    implements RealmObjectProxy {

    /**
     * Holds the position of each column as resolved against the actual table, so the accessors
     * below address columns by cached index instead of by name.
     */
    static final class AvatarEntityColumnInfo extends ColumnInfo {

        public final long image_idIndex;
        public final long filepathIndex;
        public final long widthIndex;
        public final long heightIndex;
        public final long filesizeIndex;
        public final long ctimeIndex;

        /**
         * Resolves each of the six field names through getValidColumnIndex and keeps each result
         * twice: in a final field for the accessors and in a name-to-index map handed to
         * setIndicesMap.
         */
        AvatarEntityColumnInfo(String path, Table table) {
            // Sized for the six columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.image_idIndex = getValidColumnIndex(path, table, "AvatarEntity", "image_id");
            indicesMap.put("image_id", this.image_idIndex);
            this.filepathIndex = getValidColumnIndex(path, table, "AvatarEntity", "filepath");
            indicesMap.put("filepath", this.filepathIndex);
            this.widthIndex = getValidColumnIndex(path, table, "AvatarEntity", "width");
            indicesMap.put("width", this.widthIndex);
            this.heightIndex = getValidColumnIndex(path, table, "AvatarEntity", "height");
            indicesMap.put("height", this.heightIndex);
            this.filesizeIndex = getValidColumnIndex(path, table, "AvatarEntity", "filesize");
            indicesMap.put("filesize", this.filesizeIndex);
            this.ctimeIndex = getValidColumnIndex(path, table, "AvatarEntity", "ctime");
            indicesMap.put("ctime", this.ctimeIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Set once at construction and shared by every accessor of this proxy; all reads and writes go
     * through its indexes.
     */
    private final AvatarEntityColumnInfo columnInfo;

    /**
     * Field names in column order, wrapped unmodifiable so callers of getFieldNames cannot alter
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("image_id");
        fieldNames.add("filepath");
        fieldNames.add("width");
        fieldNames.add("height");
        fieldNames.add("filesize");
        fieldNames.add("ctime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must be an AvatarEntityColumnInfo, such as the one validateTable returns; any
     * other ColumnInfo subclass fails this cast with a ClassCastException.
     */
    AvatarEntityRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AvatarEntityColumnInfo) columnInfo;
    }

    /**
     * Each accessor first calls realm.checkIfValid and then addresses the row by the index cached
     * in columnInfo. The realm and row fields are inherited and not assigned here, so the proxy
     * must already be bound to a row when an accessor runs.
     */
    @Override
    public String getImage_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.image_idIndex);
    }

    /**
     * A null value becomes setNull on the column rather than setString. The column allows this
     * because initTable creates it nullable and validateTable rejects any table where it is not.
     */
    @Override
    public void setImage_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.image_idIndex);
            return;
        }
        row.setString(columnInfo.image_idIndex, value);
    }

    @Override
    public String getFilepath() {
        realm.checkIfValid();
        return row.getString(columnInfo.filepathIndex);
    }

    @Override
    public void setFilepath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filepathIndex);
            return;
        }
        row.setString(columnInfo.filepathIndex, value);
    }

    /**
     * Width, height and filesize are stored as strings like the other fields, so a value such as
     * "120" comes back as text and is never parsed.
     */
    @Override
    public String getWidth() {
        realm.checkIfValid();
        return row.getString(columnInfo.widthIndex);
    }

    @Override
    public void setWidth(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.widthIndex);
            return;
        }
        row.setString(columnInfo.widthIndex, value);
    }

    @Override
    public String getHeight() {
        realm.checkIfValid();
        return row.getString(columnInfo.heightIndex);
    }

    @Override
    public void setHeight(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.heightIndex);
            return;
        }
        row.setString(columnInfo.heightIndex, value);
    }

    @Override
    public String getFilesize() {
        realm.checkIfValid();
        return row.getString(columnInfo.filesizeIndex);
    }

    @Override
    public void setFilesize(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filesizeIndex);
            return;
        }
        row.setString(columnInfo.filesizeIndex, value);
    }

    @Override
    public String getCtime() {
        realm.checkIfValid();
        return row.getString(columnInfo.ctimeIndex);
    }

    @Override
    public void setCtime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ctimeIndex);
            return;
        }
        row.setString(columnInfo.ctimeIndex, value);
    }

    /**
     * Creates the table with its six columns only when it does not yet exist. An existing table is
     * returned as is, without checking its columns; that check is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AvatarEntity")) {
            Table table = transaction.getTable("class_AvatarEntity");
            // Column order here matches FIELD_NAMES, and the trailing true makes each column
            // nullable.
            table.addColumn(RealmFieldType.STRING, "image_id", true);
            table.addColumn(RealmFieldType.STRING, "filepath", true);
            table.addColumn(RealmFieldType.STRING, "width", true);
            table.addColumn(RealmFieldType.STRING, "height", true);
            table.addColumn(RealmFieldType.STRING, "filesize", true);
            table.addColumn(RealmFieldType.STRING, "ctime", true);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_AvatarEntity");
    }

    /**
     * Throws RealmMigrationNeededException carrying the Realm path at the first mismatch it finds,
     * so a caller sees only one problem at a time. On success it returns the resolved column
     * indexes used to construct proxies.
     */
    public static AvatarEntityColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_AvatarEntity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The AvatarEntity class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_AvatarEntity");
        // A table with an extra column fails here even when all six expected ones are correct: a
        // count of 7 gives "expected 6 but was 7".
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        // Maps each of the six column names to its type. Because the count was just checked to be
        // six, this covers every column, and a later name lookup that misses means a differently
        // named column sits in its place.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need its resolved
        // indexes.
        final AvatarEntityColumnInfo columnInfo = new AvatarEntityColumnInfo(transaction.getPath(), table);

        // Each field is checked in three steps, in this order: the name is present, its type is
        // STRING, and the column is nullable.
        if (!columnTypes.containsKey("image_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.image_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image_id' is required. Either set @Required to field 'image_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("filepath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'filepath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filepath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'filepath' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.filepathIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'filepath' is required. Either set @Required to field 'filepath' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("width")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'width' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("width") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'width' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.widthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'width' is required. Either set @Required to field 'width' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'height' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'height' is required. Either set @Required to field 'height' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("filesize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'filesize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filesize") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'filesize' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.filesizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'filesize' is required. Either set @Required to field 'filesize' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("ctime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ctime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ctime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ctime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ctimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ctime' is required. Either set @Required to field 'ctime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable pass to the transaction.
     */
    public static String getTableName() {
        return "class_AvatarEntity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new object in the Realm, so it must run inside a write transaction. It then
     * sets only the keys present in json: a key holding JSON null sets the column to null, and a
     * missing key leaves the new object's default. Non-string values go through getString, which
     * coerces them, so a number 120 is stored as "120".
     */
    public static AvatarEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        AvatarEntity obj = realm.createObject(AvatarEntity.class);
        if (json.has("image_id")) {
            if (json.isNull("image_id")) {
                obj.setImage_id(null);
            } else {
                obj.setImage_id(json.getString("image_id"));
            }
        }
        if (json.has("filepath")) {
            if (json.isNull("filepath")) {
                obj.setFilepath(null);
            } else {
                obj.setFilepath(json.getString("filepath"));
            }
        }
        if (json.has("width")) {
            if (json.isNull("width")) {
                obj.setWidth(null);
            } else {
                obj.setWidth(json.getString("width"));
            }
        }
        if (json.has("height")) {
            if (json.isNull("height")) {
                obj.setHeight(null);
            } else {
                obj.setHeight(json.getString("height"));
            }
        }
        if (json.has("filesize")) {
            if (json.isNull("filesize")) {
                obj.setFilesize(null);
            } else {
                obj.setFilesize(json.getString("filesize"));
            }
        }
        if (json.has("ctime")) {
            if (json.isNull("ctime")) {
                obj.setCtime(null);
            } else {
                obj.setCtime(json.getString("ctime"));
            }
        }
        return obj;
    }

    /**
     * Creates the Realm object first and then sets fields in the order their names appear in the
     * stream; an unknown name has its value skipped, so extra keys do not break parsing. A numeric
     * token such as 120 is read by nextString as "120".
     */
    public static AvatarEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AvatarEntity obj = realm.createObject(AvatarEntity.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("image_id")) {
                // For a null value, skipValue consumes the null token before the column is
                // cleared, which leaves the reader positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage_id(null);
                } else {
                    obj.setImage_id(reader.nextString());
                }
            } else if (name.equals("filepath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilepath(null);
                } else {
                    obj.setFilepath(reader.nextString());
                }
            } else if (name.equals("width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWidth(null);
                } else {
                    obj.setWidth(reader.nextString());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeight(null);
                } else {
                    obj.setHeight(reader.nextString());
                }
            } else if (name.equals("filesize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilesize(null);
                } else {
                    obj.setFilesize(reader.nextString());
                }
            } else if (name.equals("ctime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCtime(null);
                } else {
                    obj.setCtime(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object, for
        // example at the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object itself when a Realm with the same path already manages it, so it is not
     * duplicated; otherwise it is copied into realm. The update flag is passed through to copy
     * unchanged.
     */
    public static AvatarEntity copyOrUpdate(Realm realm, AvatarEntity object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh row and registers it in cache under the source object before copying fields,
     * so other callers sharing the cache can find the managed counterpart. Every getter value,
     * including null, goes through the setters above.
     */
    public static AvatarEntity copy(Realm realm, AvatarEntity newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        AvatarEntity realmObject = realm.createObject(AvatarEntity.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setImage_id(newObject.getImage_id());
        realmObject.setFilepath(newObject.getFilepath());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setFilesize(newObject.getFilesize());
        realmObject.setCtime(newObject.getCtime());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth is greater than maxDepth. The cache
     * keeps one standalone object per managed object, together with the shallowest depth at which
     * it was filled, so repeated visits reuse a single copy.
     */
    public static AvatarEntity createDetachedCopy(AvatarEntity realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        AvatarEntity standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<AvatarEntity> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // A hit at currentDepth 3 against minDepth 2 returns the cached copy untouched.
                // Reached at depth 1 instead, the code falls through, records 1 as the new
                // minDepth and rewrites the copy's fields.
                if (currentDepth >= cachedObject.minDepth) {
                    standaloneObject = cachedObject.object;
                    return standaloneObject;
                }
                standaloneObject = cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                standaloneObject = new AvatarEntity();
                // Cached before its fields are set, so a later visit of the same managed object
                // finds this instance.
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            }
            // All six fields are plain strings, so copying them neither recurses nor uses the
            // depth values.
            standaloneObject.setImage_id(realmObject.getImage_id());
            standaloneObject.setFilepath(realmObject.getFilepath());
            standaloneObject.setWidth(realmObject.getWidth());
            standaloneObject.setHeight(realmObject.getHeight());
            standaloneObject.setFilesize(realmObject.getFilesize());
            standaloneObject.setCtime(realmObject.getCtime());
            return standaloneObject;
        }
        return null;
    }

    /**
     * Produces text such as AvatarEntity = [{image_id:a1},{filepath:null},...], printing null
     * fields as the word null. An invalid object yields "Invalid object" without reading any
     * field.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AvatarEntity = [");
        stringBuilder.append("{image_id:");
        stringBuilder.append(getImage_id() != null ? getImage_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filepath:");
        stringBuilder.append(getFilepath() != null ? getFilepath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{width:");
        stringBuilder.append(getWidth() != null ? getWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(getHeight() != null ? getHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filesize:");
        stringBuilder.append(getFilesize() != null ? getFilesize() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ctime:");
        stringBuilder.append(getCtime() != null ? getCtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines Realm path, table name and row index with the 17/31 scheme, the same three values
     * equals compares, so equal proxies hash alike. The long row index is folded by XORing its
     * high 32 bits into the low ones: index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index,
     * even if they are distinct Java objects; field values are not compared. Any object of another
     * class, including a standalone AvatarEntity, is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AvatarEntityRealmProxy aAvatarEntity = (AvatarEntityRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aAvatarEntity.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aAvatarEntity.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aAvatarEntity.row.getIndex()) return false;

        return true;
    }

}
