/*
 * Backs a TalkNewMessage record with one row of the "class_TalkNewMessage" table, so each getter
 * and setter reads or writes that row directly after calling checkIfValid on the owning Realm. The
 * static methods either build the table, creating the linked UserInfo, Talk and Comment tables on
 * demand, or check an existing table against the seven expected columns. That check yields a
 * TalkNewMessageColumnInfo whose column indices every accessor uses. Other static methods fill a
 * row from a JSONObject or a JsonReader, copy an unmanaged object into a Realm or update the row
 * with the same message_id, or make a depth-limited detached copy. Shared cache maps make an
 * object that is reached twice be copied only once, and linked objects are handed to the proxy of
 * their own type.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Talk;
import com.calnovio.android.modle.TalkNewMessage;
import com.calnovio.android.modle.UserInfo;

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
 * 
 * 消息Message model
 * 
 *
 */
public class TalkNewMessageRealmProxy extends TalkNewMessage implements RealmObjectProxy{

    /**
     * Column names in the same order that initTable adds the columns, wrapped as unmodifiable so
     * that callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("message_id");
        fieldNames.add("user");
        fieldNames.add("thread");
        fieldNames.add("comment");
        fieldNames.add("ctime");
        fieldNames.add("action");
        fieldNames.add("status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices resolved once for this table; every accessor reads its column number from
     * here instead of looking up names on each call.
     */
    private final TalkNewMessageColumnInfo columnInfo;

    /**
     * The argument must really be a TalkNewMessageColumnInfo or the cast throws
     * ClassCastException; copyOrUpdate and createOrUpdateUsingJsonObject pass the one the schema
     * holds for TalkNewMessage.
     */
    TalkNewMessageRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TalkNewMessageColumnInfo) columnInfo;
    }

    /**
     * 
     * 消息ID
     * 
     */
    @SuppressWarnings("cast")
    public String getMessage_id() {
        // checkIfValid runs before every read and write in this class, so no row access happens
        // without it.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.message_idIndex);
    }

    public void setMessage_id(String value) {
        realm.checkIfValid();
        // message_id is created as a non-nullable primary key column, so null is rejected here
        // with IllegalArgumentException instead of being written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field message_id to null.");
        }
        row.setString(columnInfo.message_idIndex, value);
    }

    /**
     * 
     * 用户
     * 
     */
    @SuppressWarnings("cast")
    public UserInfo getUser() {
        realm.checkIfValid();
        // A null link reads back as null; otherwise the stored row index is turned into a UserInfo
        // object of this same Realm.
        return row.isNullLink(columnInfo.userIndex) ? null : realm.get(UserInfo.class, row.getLink(columnInfo.userIndex));
    }

    public void setUser(UserInfo value) {
        realm.checkIfValid();
        // Passing null clears the link instead of failing, which copy and update rely on when the
        // source object has no user.
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // This is a reference comparison of Realm instances, not of file paths, so an object from
        // another instance opened on the same file is also refused.
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Only the target's row index is stored, which is why the target must belong to this
        // Realm: the index is read against this Realm's UserInfo table.
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    /**
     * 
     * 话题
     * 
     */
    @SuppressWarnings("cast")
    public Talk getThread() {
        realm.checkIfValid();
        // Reads the same way as getUser, returning null for an empty link and otherwise a Talk
        // built from the linked row index.
        return row.isNullLink(columnInfo.threadIndex) ? null : realm.get(Talk.class, row.getLink(columnInfo.threadIndex));
    }

    /**
     * Follows the same rules as setUser: null clears the link, and a non-null value must be a
     * valid object of this same Realm instance.
     */
    public void setThread(Talk value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.threadIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.threadIndex, value.row.getIndex());
    }

    /**
     * 
     * 评论
     * 
     */
    @SuppressWarnings("cast")
    public Comment getComment() {
        realm.checkIfValid();
        return row.isNullLink(columnInfo.commentIndex) ? null : realm.get(Comment.class, row.getLink(columnInfo.commentIndex));
    }

    /**
     * Follows the same rules as setUser for the Comment link, storing only the row index of a
     * valid object from this Realm.
     */
    public void setComment(Comment value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.commentIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.commentIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getCtime() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.ctimeIndex);
    }

    /**
     * Unlike message_id, the ctime, action and status columns are nullable, so null is stored as a
     * null cell rather than rejected.
     */
    public void setCtime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ctimeIndex);
            return;
        }
        row.setString(columnInfo.ctimeIndex, value);
    }

    /**
     * 
     * 行为
     * 
     */
    @SuppressWarnings("cast")
    public String getAction() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.actionIndex);
    }

    public void setAction(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.actionIndex);
            return;
        }
        row.setString(columnInfo.actionIndex, value);
    }

    /**
     * 
     * 状态
     * 
     */
    @SuppressWarnings("cast")
    public String getStatus() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.statusIndex);
    }

    public void setStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    /**
     * Creates and fills the table only when it is absent; an existing table is returned unchanged
     * and unchecked, since checking its shape is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TalkNewMessage")) {
            Table table = transaction.getTable("class_TalkNewMessage");
            table.addColumn(RealmFieldType.STRING, "message_id", false);
            // addColumnLink needs the target table to exist, so a missing UserInfo table is first
            // built by its own proxy in the same transaction.
            if (!transaction.hasTable("class_UserInfo")) {
                UserInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "user", transaction.getTable("class_UserInfo"));
            // The same ordering rule applies to the Talk target: its table is created before the
            // "thread" link column refers to it.
            if (!transaction.hasTable("class_Talk")) {
                TalkRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "thread", transaction.getTable("class_Talk"));
            // The Comment target table is created before the "comment" link column refers to it.
            if (!transaction.hasTable("class_Comment")) {
                CommentRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "comment", transaction.getTable("class_Comment"));
            // The third argument true makes ctime, action and status nullable, matching setters
            // that store null; message_id was added with false.
            table.addColumn(RealmFieldType.STRING, "ctime", true);
            table.addColumn(RealmFieldType.STRING, "action", true);
            table.addColumn(RealmFieldType.STRING, "status", true);
            // message_id gets both a search index and the primary key role; validateTable later
            // refuses a table missing either one.
            table.addSearchIndex(table.getColumnIndex("message_id"));
            table.setPrimaryKey("message_id");
            return table;
        }
        return transaction.getTable("class_TalkNewMessage");
    }

    /**
     * Runs its checks in a fixed order and throws RealmMigrationNeededException, carrying the file
     * path, at the first mismatch; only a table passing all of them yields column info.
     */
    public static TalkNewMessageColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_TalkNewMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The TalkNewMessage class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_TalkNewMessage");
        // An exact count is required, so a table with an extra column fails here even when all
        // seven expected fields are present.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // Maps each column name to its type so that the checks below match fields by name, not by
        // position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability and
        // link-target checks below read their column indices from it.
        final TalkNewMessageColumnInfo columnInfo = new TalkNewMessageColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("message_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message_id' in existing Realm file.");
        }
        // message_id has to be non-nullable, the primary key and indexed; each of the three is
        // tested separately so the message names the missing property.
        if (table.isColumnNullable(columnInfo.message_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message_id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'message_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary key column index with the index of message_id, so a primary
        // key on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("message_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'message_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("message_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'message_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserInfo' for field 'user'");
        }
        if (!transaction.hasTable("class_UserInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserInfo' for field 'user'");
        }
        Table table_1 = transaction.getTable("class_UserInfo");
        // The user column's link target must have the same schema as the class_UserInfo table
        // found in this transaction.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("thread")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'thread' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("thread") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Talk' for field 'thread'");
        }
        if (!transaction.hasTable("class_Talk")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Talk' for field 'thread'");
        }
        Table table_2 = transaction.getTable("class_Talk");
        // The thread column's link target is checked against the class_Talk table in the same way
        // as the user link.
        if (!table.getLinkTarget(columnInfo.threadIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'thread': '" + table.getLinkTarget(columnInfo.threadIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Comment' for field 'comment'");
        }
        if (!transaction.hasTable("class_Comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Comment' for field 'comment'");
        }
        Table table_3 = transaction.getTable("class_Comment");
        // The comment column's link target is checked against the class_Comment table in the same
        // way.
        if (!table.getLinkTarget(columnInfo.commentIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'comment': '" + table.getLinkTarget(columnInfo.commentIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("ctime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ctime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ctime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ctime' in existing Realm file.");
        }
        // Optional string fields must be nullable in the file; a non-nullable ctime column fails
        // here.
        if (!table.isColumnNullable(columnInfo.ctimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ctime' is required. Either set @Required to field 'ctime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("action")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'action' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("action") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'action' in existing Realm file.");
        }
        // action must be a nullable string column, just like ctime.
        if (!table.isColumnNullable(columnInfo.actionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'action' is required. Either set @Required to field 'action' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        // status is the last field checked; passing it means all seven columns matched name, type
        // and nullability.
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_TalkNewMessage";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row whose message_id matches the JSON and reuses it,
     * otherwise creates a row; then only keys present in the JSON are applied. Absent keys leave
     * the field untouched and JSON null clears it. For example, {"message_id":"a1","status":null}
     * with an existing row "a1" clears only status.
     */
    @SuppressWarnings("cast")
    public static TalkNewMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        TalkNewMessage obj = null;
        if (update) {
            Table table = realm.getTable(TalkNewMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so without a message_id value
            // rowIndex stays -1 and a new row is created below.
            if (!json.isNull("message_id")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("message_id"));
            }
            if (rowIndex != -1L) {
                obj = new TalkNewMessageRealmProxy(realm.schema.getColumnInfo(TalkNewMessage.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // When the key is present its value, possibly null, is passed to createObject as the
            // primary key; without the key the object is created without a key value.
            if (json.has("message_id")) {
                if (json.isNull("message_id")) {
                    obj = (TalkNewMessage) realm.createObject(TalkNewMessage.class, null);
                } else {
                    obj = (TalkNewMessage) realm.createObject(TalkNewMessage.class, json.getString("message_id"));
                }
            } else {
                obj = (TalkNewMessage) realm.createObject(TalkNewMessage.class);
            }
        }
        if (json.has("message_id")) {
            if (json.isNull("message_id")) {
                // setMessage_id throws on null, so a JSON object with an explicit null message_id
                // fails at this point.
                obj.setMessage_id(null);
            } else {
                obj.setMessage_id(json.getString("message_id"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // A nested user object goes through its own proxy with the same update flag, so it
                // may update an existing UserInfo row rather than add one.
                UserInfo userObj = UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("thread")) {
            if (json.isNull("thread")) {
                obj.setThread(null);
            } else {
                // The nested thread object is created or updated by the Talk proxy, following the
                // same update flag.
                Talk threadObj = TalkRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("thread"), update);
                obj.setThread(threadObj);
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.setComment(null);
            } else {
                // The nested comment object is created or updated by the Comment proxy before
                // being linked.
                Comment commentObj = CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("comment"), update);
                obj.setComment(commentObj);
            }
        }
        if (json.has("ctime")) {
            if (json.isNull("ctime")) {
                obj.setCtime(null);
            } else {
                obj.setCtime(json.getString("ctime"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                obj.setAction(null);
            } else {
                obj.setAction(json.getString("action"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.setStatus(null);
            } else {
                obj.setStatus(json.getString("status"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new row without first looking up message_id, then consumes exactly one JSON
     * object from the reader; nothing here updates an existing row.
     */
    @SuppressWarnings("cast")
    public static TalkNewMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TalkNewMessage obj = realm.createObject(TalkNewMessage.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("message_id")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would find the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage_id(null);
                } else {
                    obj.setMessage_id(reader.nextString());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    // The nested object is read from the same reader, which is left just after
                    // that object's end so the loop can continue with the next name.
                    UserInfo userObj = UserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("thread")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setThread(null);
                } else {
                    Talk threadObj = TalkRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setThread(threadObj);
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setComment(null);
                } else {
                    Comment commentObj = CommentRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setComment(commentObj);
                }
            } else if (name.equals("ctime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCtime(null);
                } else {
                    obj.setCtime(reader.nextString());
                }
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAction(null);
                } else {
                    obj.setAction(reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setStatus(null);
                } else {
                    obj.setStatus(reader.nextString());
                }
            } else {
                // Unknown names have their values skipped, whatever their shape, so the reader
                // stays aligned for the next field.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns an object already held by a Realm at the same path unchanged. Otherwise, with update
     * true, a row with the same message_id is overwritten through update; if no such row exists,
     * or update is false, copy adds a new row.
     */
    public static TalkNewMessage copyOrUpdate(Realm realm, TalkNewMessage object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Comparing paths rather than instances means an object managed by another instance on the
        // same file is returned as is, not copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        TalkNewMessage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TalkNewMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getMessage_id() == null) {
                // A lookup by primary key cannot use null, so an update without a message_id is
                // refused here.
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getMessage_id());
            if (rowIndex != -1L) {
                realmObject = new TalkNewMessageRealmProxy(realm.schema.getColumnInfo(TalkNewMessage.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached before update runs, so a linked chain that leads back to
                // this object reuses this row instead of recursing again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row exists, so the code falls back to copy; the original update flag
                // is still passed on so that linked objects may be updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates the row with the source's message_id as primary key and caches it at once, before
     * the links are copied, so cycles through linked objects end at this row.
     */
    public static TalkNewMessage copy(Realm realm, TalkNewMessage newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        TalkNewMessage realmObject = realm.createObject(TalkNewMessage.class, newObject.getMessage_id());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setMessage_id(newObject.getMessage_id());

        UserInfo userObj = newObject.getUser();
        if (userObj != null) {
            // The cache is keyed by source object; a hit means that object was already copied in
            // this pass, so the existing managed copy is linked instead.
            UserInfo cacheuser = (UserInfo) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // Linked objects not yet copied go through their own copyOrUpdate, carrying the
                // caller's update flag and the shared cache.
                realmObject.setUser(UserInfoRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }

        Talk threadObj = newObject.getThread();
        if (threadObj != null) {
            Talk cachethread = (Talk) cache.get(threadObj);
            if (cachethread != null) {
                realmObject.setThread(cachethread);
            } else {
                realmObject.setThread(TalkRealmProxy.copyOrUpdate(realm, threadObj, update, cache));
            }
        } else {
            realmObject.setThread(null);
        }

        Comment commentObj = newObject.getComment();
        if (commentObj != null) {
            Comment cachecomment = (Comment) cache.get(commentObj);
            if (cachecomment != null) {
                realmObject.setComment(cachecomment);
            } else {
                realmObject.setComment(CommentRealmProxy.copyOrUpdate(realm, commentObj, update, cache));
            }
        } else {
            realmObject.setComment(null);
        }
        // Plain strings are copied directly, including nulls, since these three setters accept
        // null.
        realmObject.setCtime(newObject.getCtime());
        realmObject.setAction(newObject.getAction());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    /**
     * Copies a managed object into a plain TalkNewMessage, following links only to maxDepth. With
     * maxDepth 0 the top object is copied but each link call gets depth 1, which exceeds 0, so
     * user, thread and comment come back null.
     */
    public static TalkNewMessage createDetachedCopy(TalkNewMessage realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        // Reject objects at depths larger than 'maxDepth' and null objects.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // If the cache contains the requested object, return the cached object. We know that it can be
        // reused safely since the cached reference is at least as deep as the deepest requested depth.
        CacheData<TalkNewMessage> cachedObject = (CacheData) cache.get(realmObject);
        TalkNewMessage standaloneObject;
        if (cachedObject != null) {
            // The cached copy was made at this depth or shallower, so it can be reused as is
            if (currentDepth >= cachedObject.minDepth){
                // A copy made at this depth or a shallower one already holds at least as many
                // levels of links as this call would produce.
                return cachedObject.object;
            }
            standaloneObject = cachedObject.object;
            cachedObject.minDepth = currentDepth; // Refill the cached copy from the shallower depth
        } else {
            standaloneObject = new TalkNewMessage();
            // The new copy is cached before the links are followed, so a cycle back to this object
            // returns the copy in progress instead of looping.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmObject>(currentDepth, standaloneObject));
        }
        // Deep copy of all fields - including RealmObjects and RealmLists
        standaloneObject.setMessage_id(realmObject.getMessage_id());

        // Each linked object is copied one level deeper through its own proxy, sharing the cache
        // so repeated targets become one detached instance.
        standaloneObject.setUser(UserInfoRealmProxy.createDetachedCopy(realmObject.getUser(), currentDepth + 1, maxDepth, cache));

        standaloneObject.setThread(TalkRealmProxy.createDetachedCopy(realmObject.getThread(), currentDepth + 1, maxDepth, cache));

        standaloneObject.setComment(CommentRealmProxy.createDetachedCopy(realmObject.getComment(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setCtime(realmObject.getCtime());
        standaloneObject.setAction(realmObject.getAction());
        standaloneObject.setStatus(realmObject.getStatus());
        return standaloneObject;
    }

    /**
     * Overwrites every field but message_id on an existing row, which keeps its key; a null link
     * or string in the source clears the stored value.
     */
    static TalkNewMessage update(Realm realm, TalkNewMessage realmObject, TalkNewMessage newObject, Map<RealmObject, RealmObjectProxy> cache) {

        UserInfo userObj = newObject.getUser();
        if (userObj != null) {
            UserInfo cacheuser = (UserInfo) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                // Linked objects are always passed to copyOrUpdate with update true here, whatever
                // flag the outer call started with.
                realmObject.setUser(UserInfoRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }

        Talk threadObj = newObject.getThread();
        if (threadObj != null) {
            Talk cachethread = (Talk) cache.get(threadObj);
            if (cachethread != null) {
                realmObject.setThread(cachethread);
            } else {
                realmObject.setThread(TalkRealmProxy.copyOrUpdate(realm, threadObj, true, cache));
            }
        } else {
            realmObject.setThread(null);
        }

        Comment commentObj = newObject.getComment();
        if (commentObj != null) {
            Comment cachecomment = (Comment) cache.get(commentObj);
            if (cachecomment != null) {
                realmObject.setComment(cachecomment);
            } else {
                realmObject.setComment(CommentRealmProxy.copyOrUpdate(realm, commentObj, true, cache));
            }
        } else {
            realmObject.setComment(null);
        }
        // These copies overwrite unconditionally, so a null ctime, action or status in the source
        // clears the stored value.
        realmObject.setCtime(newObject.getCtime());
        realmObject.setAction(newObject.getAction());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields fixed text without touching its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TalkNewMessage = [");
        stringBuilder.append("{message_id:");
        stringBuilder.append(getMessage_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        // Links are shown only by type name or "null", so printing never walks into linked objects
        // and cannot loop over cycles.
        stringBuilder.append(getUser() != null ? "UserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread:");
        stringBuilder.append(getThread() != null ? "Talk" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(getComment() != null ? "Comment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ctime:");
        stringBuilder.append(getCtime() != null ? getCtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(getAction() != null ? getAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash uses the same three inputs that equals compares (Realm path, table name and row
        // index), so equal proxies hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; a row index of
        // 5 contributes 5 because its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by stored row, not by field values: the same class, Realm path, table name
        // and row index.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TalkNewMessageRealmProxy aTalkNewMessage = (TalkNewMessageRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aTalkNewMessage.realm.getPath();
        // Paths are compared as strings, so two proxies from separate Realm instances on one file,
        // pointing at the same row, are equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aTalkNewMessage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aTalkNewMessage.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds this table's column indices once they are resolved, so accessors never look up columns
     * by name.
     */
    static final class TalkNewMessageColumnInfo extends ColumnInfo {

        public final long message_idIndex;
        public final long userIndex;
        public final long threadIndex;
        public final long commentIndex;
        public final long ctimeIndex;
        public final long actionIndex;
        public final long statusIndex;

        TalkNewMessageColumnInfo(String path, Table table) {
            // Capacity 7, one entry per field, matching the column count that validateTable
            // requires.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each index is resolved by name through getValidColumnIndex, with the path, table and
            // class name passed in for its error reporting.
            this.message_idIndex = getValidColumnIndex(path, table, "TalkNewMessage", "message_id");
            indicesMap.put("message_id", this.message_idIndex);

            this.userIndex = getValidColumnIndex(path, table, "TalkNewMessage", "user");
            indicesMap.put("user", this.userIndex);

            this.threadIndex = getValidColumnIndex(path, table, "TalkNewMessage", "thread");
            indicesMap.put("thread", this.threadIndex);

            this.commentIndex = getValidColumnIndex(path, table, "TalkNewMessage", "comment");
            indicesMap.put("comment", this.commentIndex);

            this.ctimeIndex = getValidColumnIndex(path, table, "TalkNewMessage", "ctime");
            indicesMap.put("ctime", this.ctimeIndex);

            this.actionIndex = getValidColumnIndex(path, table, "TalkNewMessage", "action");
            indicesMap.put("action", this.actionIndex);

            this.statusIndex = getValidColumnIndex(path, table, "TalkNewMessage", "status");
            indicesMap.put("status", this.statusIndex);

            // Hands the finished name-to-index map to the ColumnInfo base once all seven indices
            // are filled in.
            setIndicesMap(indicesMap);
        }
    }
}
