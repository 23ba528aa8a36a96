/*
 * Backs the Album model with a database table whose rows hold six string columns keyed by
 * image_id. initTable builds that table and validateTable checks an existing one and returns an
 * AlbumColumnInfo; the proxy constructor stores that info, and every getter and setter uses its
 * column indices on the current row. createOrUpdateUsingJsonObject, createUsingJsonStream,
 * copyOrUpdate, copy and update all write values through those setters into managed objects.
 * createDetachedCopy goes the other way, copying a managed row into a plain Album with a
 * depth-aware cache. equals and hashCode compare proxies by realm path, table name and row index
 * rather than by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * A managed Album. Its realm and row fields are not set by the constructor; callers such as
 * copyOrUpdate assign them right after construction, so no accessor may be used before both are
 * set.
 */
public class AlbumRealmProxy extends com.calnovio.android.modle.Album
    implements RealmObjectProxy {

    /**
     * Holds the column index of each Album field in one table, looked up once so the accessors
     * never search by name.
     */
    static final class AlbumColumnInfo extends ColumnInfo {

        /**
         * Each index is valid only for the table it was read from; a proxy over a different
         * table's rows would read the wrong columns.
         */
        public final long image_idIndex;
        public final long filepathIndex;
        public final long widthIndex;
        public final long heightIndex;
        public final long filesizeIndex;
        public final long ctimeIndex;

        /**
         * Each index comes from getValidColumnIndex with the Realm path and class name "Album",
         * which it can use to report a missing column. The same numbers are also put into a
         * name-keyed map of six entries and handed to setIndicesMap, so lookups by field name and
         * by field match.
         */
        AlbumColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.image_idIndex = getValidColumnIndex(path, table, "Album", "image_id");
            indicesMap.put("image_id", this.image_idIndex);
            this.filepathIndex = getValidColumnIndex(path, table, "Album", "filepath");
            indicesMap.put("filepath", this.filepathIndex);
            this.widthIndex = getValidColumnIndex(path, table, "Album", "width");
            indicesMap.put("width", this.widthIndex);
            this.heightIndex = getValidColumnIndex(path, table, "Album", "height");
            indicesMap.put("height", this.heightIndex);
            this.filesizeIndex = getValidColumnIndex(path, table, "Album", "filesize");
            indicesMap.put("filesize", this.filesizeIndex);
            this.ctimeIndex = getValidColumnIndex(path, table, "Album", "ctime");
            indicesMap.put("ctime", this.ctimeIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast once in the constructor from the general ColumnInfo, so a ColumnInfo of any other
     * subtype fails with ClassCastException at construction rather than on first field access.
     */
    private final AlbumColumnInfo columnInfo;
    /**
     * Field names in the same order initTable adds the columns. The list is wrapped as
     * unmodifiable because getFieldNames hands out this one shared instance.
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
     * Takes the column info from the schema, as copyOrUpdate does with realm.schema.getColumnInfo,
     * so that all proxies of one Realm share the same indices.
     */
    AlbumRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (AlbumColumnInfo) columnInfo;
    }

    /**
     * Each getter first calls realm.checkIfValid and only then reads its column from the current
     * row by the cached index. The cast on the result is redundant, which is why the cast warning
     * is suppressed.
     */
    @SuppressWarnings("cast")
    public String getImage_id() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.image_idIndex);
    }

    /**
     * image_id is the primary key and its column is created non-nullable, so null is refused here
     * with IllegalArgumentException before the row is touched.
     */
    public void setImage_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field image_id to null.");
        }
        row.setString(columnInfo.image_idIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFilepath() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.filepathIndex);
    }

    /**
     * The other five setters map a Java null to a null cell with setNull and return early; any
     * other value, including an empty string, is written as a string.
     */
    public void setFilepath(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filepathIndex);
            return;
        }
        row.setString(columnInfo.filepathIndex, value);
    }

    @SuppressWarnings("cast")
    public String getWidth() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.widthIndex);
    }

    public void setWidth(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.widthIndex);
            return;
        }
        row.setString(columnInfo.widthIndex, value);
    }

    @SuppressWarnings("cast")
    public String getHeight() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.heightIndex);
    }

    public void setHeight(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.heightIndex);
            return;
        }
        row.setString(columnInfo.heightIndex, value);
    }

    @SuppressWarnings("cast")
    public String getFilesize() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.filesizeIndex);
    }

    public void setFilesize(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.filesizeIndex);
            return;
        }
        row.setString(columnInfo.filesizeIndex, value);
    }

    @SuppressWarnings("cast")
    public String getCtime() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ctimeIndex);
    }

    public void setCtime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ctimeIndex);
            return;
        }
        row.setString(columnInfo.ctimeIndex, value);
    }

    /**
     * Creates the Album table only when it does not yet exist; otherwise it returns the existing
     * table unchanged, without checking its columns. validateTable does that checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Album")) {
            Table table = transaction.getTable("class_Album");
            // The third argument is nullability: image_id is the only column added as false.
            // validateTable expects exactly these flags, so changing one here means changing the
            // matching check there.
            table.addColumn(RealmFieldType.STRING, "image_id", false);
            table.addColumn(RealmFieldType.STRING, "filepath", true);
            table.addColumn(RealmFieldType.STRING, "width", true);
            table.addColumn(RealmFieldType.STRING, "height", true);
            table.addColumn(RealmFieldType.STRING, "filesize", true);
            table.addColumn(RealmFieldType.STRING, "ctime", true);
            // The search index is added before image_id is made the primary key; validateTable
            // later requires both on an existing file.
            table.addSearchIndex(table.getColumnIndex("image_id"));
            table.setPrimaryKey("image_id");
            return table;
        }
        return transaction.getTable("class_Album");
    }

    /**
     * Checks that an existing table matches this class and throws RealmMigrationNeededException,
     * carrying the Realm path, at the first mismatch. On success it returns the column info the
     * proxies use.
     */
    public static AlbumColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Album")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Album class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Album");
        // The count must be exactly 6. An extra column fails here even when all six expected ones
        // are present and correct.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Loads name-to-type pairs for columns 0 to 5. This relies on the count check above, which
        // guarantees these six indices exist.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability tests
        // below read their indices from it.
        final AlbumColumnInfo columnInfo = new AlbumColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("image_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image_id' in existing Realm file.");
        }
        // The key column must be non-nullable, matching the false flag initTable gives it and the
        // null check in setImage_id.
        if (table.isColumnNullable(columnInfo.image_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image_id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'image_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey must equal the image_id column index. For example, a table whose key is on
        // column 2 while image_id is column 0 fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("image_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'image_id' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("image_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'image_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("filepath")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'filepath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("filepath") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'filepath' in existing Realm file.");
        }
        // The remaining five fields are checked the opposite way from image_id: each must be
        // nullable, because their setters write nulls.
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
        // Reached only when all six fields exist, are strings, and have the expected nullability,
        // key and index.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_Album";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order seen by other
     * callers.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or refreshes an Album from a JSONObject. Only keys present in the JSON are written;
     * absent keys leave the column as it was on an updated row, or as createObject left it on a
     * new one.
     */
    public static com.calnovio.android.modle.Album createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.calnovio.android.modle.Album obj = null;
        // With update set, the row is first looked up by image_id. JSONObject.isNull is also true
        // for a missing key, so a JSON without image_id, or with it null, skips the lookup and
        // falls through to creating a new object.
        if (update) {
            Table table = realm.getTable(com.calnovio.android.modle.Album.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("image_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("image_id"));
                // findFirstString returns -1 when no row matches. A match is wrapped in a fresh
                // proxy over the existing row, so the setters below overwrite that row in place.
                if (rowIndex != -1L) {
                    obj = new AlbumRealmProxy(realm.schema.getColumnInfo(com.calnovio.android.modle.Album.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false or no row matched. The key goes to createObject when the
        // JSON has one, since the key must be known when the row is created.
        if (obj == null) {
            if (json.has("image_id")) {
                if (json.isNull("image_id")) {
                    obj = realm.createObject(com.calnovio.android.modle.Album.class, null);
                } else {
                    obj = realm.createObject(com.calnovio.android.modle.Album.class, json.getString("image_id"));
                }
            } else {
                obj = realm.createObject(com.calnovio.android.modle.Album.class);
            }
        }
        // The key is written again through setImage_id after creation, so a found or created row
        // ends with the JSON value. A JSON null here goes to setImage_id, which rejects null.
        if (json.has("image_id")) {
            if (json.isNull("image_id")) {
                obj.setImage_id(null);
            } else {
                obj.setImage_id(json.getString("image_id"));
            }
        }
        // For the nullable fields, an explicit JSON null clears the column, while a missing key
        // leaves it alone. For example, {"filepath":null} sets filepath to null, and {} keeps the
        // old filepath.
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
     * Streams one JSON object into a new Album. Unlike the JSONObject version it never looks up an
     * existing row, so every call creates one.
     */
    public static com.calnovio.android.modle.Album createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any token is read, so the row exists even if the stream
        // turns out to be empty, as in {}.
        com.calnovio.android.modle.Album obj = realm.createObject(com.calnovio.android.modle.Album.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("image_id")) {
                // A null token still has to be consumed with skipValue before setting null;
                // otherwise the next nextName call would find the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage_id(null);
                } else {
                    obj.setImage_id((String) reader.nextString());
                }
            } else if (name.equals("filepath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilepath(null);
                } else {
                    obj.setFilepath((String) reader.nextString());
                }
            } else if (name.equals("width")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWidth(null);
                } else {
                    obj.setWidth((String) reader.nextString());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setHeight(null);
                } else {
                    obj.setHeight((String) reader.nextString());
                }
            } else if (name.equals("filesize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFilesize(null);
                } else {
                    obj.setFilesize((String) reader.nextString());
                }
            } else if (name.equals("ctime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCtime(null);
                } else {
                    obj.setCtime((String) reader.nextString());
                }
            } else {
                // Names that are not Album fields have their value skipped, including nested
                // objects and arrays, so unknown keys do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed Album for the given object, reusing it, updating a matching row, or
     * copying it into a new row. The cache maps each source object to the proxy made for it.
     */
    public static com.calnovio.android.modle.Album copyOrUpdate(Realm realm, com.calnovio.android.modle.Album object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as-is, with no copy
        // and no cache entry. An object from a Realm at a different path falls through and is
        // copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.calnovio.android.modle.Album realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.calnovio.android.modle.Album.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a key to search by, so a null image_id is rejected here with
            // IllegalArgumentException when update is true.
            if (object.getImage_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // A match is cached before update runs, so the source object maps to the proxy for the
            // existing row.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getImage_id());
            if (rowIndex != -1L) {
                realmObject = new AlbumRealmProxy(realm.schema.getColumnInfo(com.calnovio.android.modle.Album.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row there is nothing to update, so the object is inserted
                // through copy instead. update is still passed on to copy unchanged.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Inserts a new row keyed by the source object's image_id and copies all six fields across.
     */
    public static com.calnovio.android.modle.Album copy(Realm realm, com.calnovio.android.modle.Album newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        com.calnovio.android.modle.Album realmObject = realm.createObject(com.calnovio.android.modle.Album.class, newObject.getImage_id());
        // The cache entry is recorded right after the row is created and before any field is set.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The key was already passed to createObject; setting it again writes the same value and
        // applies the setter's null check.
        realmObject.setImage_id(newObject.getImage_id());
        realmObject.setFilepath(newObject.getFilepath());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setFilesize(newObject.getFilesize());
        realmObject.setCtime(newObject.getCtime());
        return realmObject;
    }

    /**
     * Makes a plain Album from a managed one, sharing results through the cache so an object
     * reached twice yields one copy. Returns null when the input is null or currentDepth is past
     * maxDepth; for example, with maxDepth 0 a call at depth 1 returns null.
     */
    public static com.calnovio.android.modle.Album createDetachedCopy(com.calnovio.android.modle.Album realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        com.calnovio.android.modle.Album standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<com.calnovio.android.modle.Album> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // An object already copied at this depth or shallower is returned as it is. For
            // example, cached with minDepth 2 and reached again at depth 3, the cached copy is
            // returned without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.calnovio.android.modle.Album) cachedObject.object;
            } else {
                // Reached again at a shallower depth than before: the same copy is reused, but
                // minDepth is lowered and the fields are filled again. For example, cached at 3
                // and seen at 1 gives minDepth 1.
                standaloneObject = (com.calnovio.android.modle.Album) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The copy is put into the cache before its fields are filled, so a later lookup of
            // the same object finds this copy.
            standaloneObject = new com.calnovio.android.modle.Album();
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setImage_id(realmObject.getImage_id());
        standaloneObject.setFilepath(realmObject.getFilepath());
        standaloneObject.setWidth(realmObject.getWidth());
        standaloneObject.setHeight(realmObject.getHeight());
        standaloneObject.setFilesize(realmObject.getFilesize());
        standaloneObject.setCtime(realmObject.getCtime());
        return standaloneObject;
    }

    /**
     * Overwrites an existing row from a plain object. image_id is left out because the row was
     * found by that key and already holds the same value.
     */
    static com.calnovio.android.modle.Album update(Realm realm, com.calnovio.android.modle.Album realmObject, com.calnovio.android.modle.Album newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setFilepath(newObject.getFilepath());
        realmObject.setWidth(newObject.getWidth());
        realmObject.setHeight(newObject.getHeight());
        realmObject.setFilesize(newObject.getFilesize());
        realmObject.setCtime(newObject.getCtime());
        return realmObject;
    }

    /**
     * Builds a one-line dump of all six fields, for example Album =
     * [{image_id:a1},{filepath:null},{width:640},{height:null},{filesize:null},{ctime:null}].
     */
    @Override
    public String toString() {
        // A proxy whose row is no longer valid returns a fixed text instead of reading the row,
        // since the getters call realm.checkIfValid first.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Album = [");
        stringBuilder.append("{image_id:");
        // image_id is appended without a null check, since the column is non-nullable; the other
        // five fields print the text null for a null value.
        stringBuilder.append(getImage_id());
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
     * Hashes the same three things equals compares (realm path, table name, row index), so equal
     * proxies always give equal hashes. The value changes if the row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Uses the usual seed 17 and multiplier 31; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high half into its low half. For
        // example, row 5 gives 5, while row 4294967297 (high half 1, low half 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row index of the same table in a Realm
     * with the same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain Album or any other class is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        AlbumRealmProxy otherObject = (AlbumRealmProxy)o;

        String path = realm.getPath();
        String otherPath = otherObject.realm.getPath();
        // Paths are compared null-safely: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = otherObject.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. Two proxies on different rows are unequal even if every
        // stored field holds the same value.
        if (row.getIndex() != otherObject.row.getIndex()) return false;

        return true;
    }

}
