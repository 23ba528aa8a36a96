/*
 * Maps the Comment model onto a Realm table named class_Comment with thirteen columns: eleven
 * string columns, a single-object link to UserInfo and a list link to Reply. initTable creates
 * that table, and validateTable checks an existing file against it and returns the
 * CommentColumnInfo whose column indices every accessor uses to read and write the inherited row.
 * The static factories move data into rows from JSON (tree or stream), from unmanaged Comment
 * instances (copyOrUpdate, copy, update) and back out to unmanaged copies (createDetachedCopy).
 * They recurse into the UserInfo and Reply proxies and share a cache map so a source object
 * reached twice maps to one result. Equality and hashing use the Realm path, table name and row
 * index, never field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Reply;
import com.calnovio.android.modle.UserInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.TableOrView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides every Comment accessor so reads and writes go straight to the backing row instead of
 * Java fields. An instance is usable only after realm and row are assigned, as
 * createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
 */
public class CommentRealmProxy extends Comment
    implements RealmObjectProxy {

    /**
     * Resolves the column index of each Comment field once for a given table, keeping each both as
     * a final field for the accessors and in a name-to-index map passed to setIndicesMap.
     */
    static final class CommentColumnInfo extends ColumnInfo {

        /**
         * Each index is the position of the same-named column in class_Comment as found at
         * construction time; lookups are by name, so the indices need not follow the order of
         * FIELD_NAMES or initTable.
         */
        public final long comment_idIndex;
        public final long uidIndex;
        public final long aidIndex;
        public final long oidIndex;
        public final long to_comment_idIndex;
        public final long to_comment_unameIndex;
        public final long contentIndex;
        public final long ctimeIndex;
        public final long statusIndex;
        public final long unameIndex;
        public final long avatarIndex;
        public final long userInfoIndex;
        public final long replyIndex;

        /**
         * Runs thirteen lookups through getValidColumnIndex, each given the file path, the class
         * name Comment and the field name, then stores the result under that field name in
         * indicesMap.
         */
        CommentColumnInfo(String path, Table table) {
            // The initial capacity of 13 matches the thirteen entries put below.
            @SuppressWarnings("hiding") final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.comment_idIndex = getValidColumnIndex(path, table, "Comment", "comment_id");
            indicesMap.put("comment_id", this.comment_idIndex);

            this.uidIndex = getValidColumnIndex(path, table, "Comment", "uid");
            indicesMap.put("uid", this.uidIndex);

            this.aidIndex = getValidColumnIndex(path, table, "Comment", "aid");
            indicesMap.put("aid", this.aidIndex);

            this.oidIndex = getValidColumnIndex(path, table, "Comment", "oid");
            indicesMap.put("oid", this.oidIndex);

            this.to_comment_idIndex = getValidColumnIndex(path, table, "Comment", "to_comment_id");
            indicesMap.put("to_comment_id", this.to_comment_idIndex);

            this.to_comment_unameIndex = getValidColumnIndex(path, table, "Comment", "to_comment_uname");
            indicesMap.put("to_comment_uname", this.to_comment_unameIndex);

            this.contentIndex = getValidColumnIndex(path, table, "Comment", "content");
            indicesMap.put("content", this.contentIndex);

            this.ctimeIndex = getValidColumnIndex(path, table, "Comment", "ctime");
            indicesMap.put("ctime", this.ctimeIndex);

            this.statusIndex = getValidColumnIndex(path, table, "Comment", "status");
            indicesMap.put("status", this.statusIndex);

            this.unameIndex = getValidColumnIndex(path, table, "Comment", "uname");
            indicesMap.put("uname", this.unameIndex);

            this.avatarIndex = getValidColumnIndex(path, table, "Comment", "avatar");
            indicesMap.put("avatar", this.avatarIndex);

            this.userInfoIndex = getValidColumnIndex(path, table, "Comment", "userInfo");
            indicesMap.put("userInfo", this.userInfoIndex);

            this.replyIndex = getValidColumnIndex(path, table, "Comment", "reply");
            indicesMap.put("reply", this.replyIndex);

            // Called only after all thirteen entries are in the map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices shared with other proxies of this schema; the accessors never look up columns
     * by name.
     */
    private final CommentColumnInfo columnInfo;
    /**
     * Null until the first getReply call, which wraps the row's link list and keeps it here so
     * later calls return the same RealmList.
     */
    private RealmList<Reply> replyRealmList;
    /**
     * Field names in declaration order, the same order initTable adds the columns; wrapped as
     * unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("comment_id");
        fieldNames.add("uid");
        fieldNames.add("aid");
        fieldNames.add("oid");
        fieldNames.add("to_comment_id");
        fieldNames.add("to_comment_uname");
        fieldNames.add("content");
        fieldNames.add("ctime");
        fieldNames.add("status");
        fieldNames.add("uname");
        fieldNames.add("avatar");
        fieldNames.add("userInfo");
        fieldNames.add("reply");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means a ColumnInfo of any other class fails here with ClassCastException rather
     * than later inside an accessor.
     */
    CommentRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CommentColumnInfo) columnInfo;
    }

    /**
     * Primary-key column; it is declared non-nullable in initTable and setComment_id refuses null,
     * so a valid row holds a string here.
     */
    public String getComment_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.comment_idIndex);
    }

    /**
     * Null is rejected with IllegalArgumentException instead of calling setNull, because the
     * column is the non-nullable primary key.
     */
    public void setComment_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field comment_id to null.");
        }
        row.setString(columnInfo.comment_idIndex, value);
    }

    public String getUid() {
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    /**
     * A null value clears the cell with setNull and returns; the setters from setAid through
     * setAvatar follow the same pattern, matching the nullable columns that validateTable
     * requires.
     */
    public void setUid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.uidIndex);
            return;
        }
        row.setString(columnInfo.uidIndex, value);
    }

    public String getAid() {
        realm.checkIfValid();
        return row.getString(columnInfo.aidIndex);
    }

    public void setAid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.aidIndex);
            return;
        }
        row.setString(columnInfo.aidIndex, value);
    }

    public String getOid() {
        realm.checkIfValid();
        return row.getString(columnInfo.oidIndex);
    }

    public void setOid(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.oidIndex);
            return;
        }
        row.setString(columnInfo.oidIndex, value);
    }

    public String getTo_comment_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.to_comment_idIndex);
    }

    public void setTo_comment_id(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.to_comment_idIndex);
            return;
        }
        row.setString(columnInfo.to_comment_idIndex, value);
    }

    public String getTo_comment_uname() {
        realm.checkIfValid();
        return row.getString(columnInfo.to_comment_unameIndex);
    }

    public void setTo_comment_uname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.to_comment_unameIndex);
            return;
        }
        row.setString(columnInfo.to_comment_unameIndex, value);
    }

    public String getContent() {
        realm.checkIfValid();
        return row.getString(columnInfo.contentIndex);
    }

    public void setContent(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
            return;
        }
        row.setString(columnInfo.contentIndex, value);
    }

    public String getCtime() {
        realm.checkIfValid();
        return row.getString(columnInfo.ctimeIndex);
    }

    public void setCtime(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.ctimeIndex);
            return;
        }
        row.setString(columnInfo.ctimeIndex, value);
    }

    public String getStatus() {
        realm.checkIfValid();
        return row.getString(columnInfo.statusIndex);
    }

    public void setStatus(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.statusIndex);
            return;
        }
        row.setString(columnInfo.statusIndex, value);
    }

    public String getUname() {
        realm.checkIfValid();
        return row.getString(columnInfo.unameIndex);
    }

    public void setUname(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.unameIndex);
            return;
        }
        row.setString(columnInfo.unameIndex, value);
    }

    public String getAvatar() {
        realm.checkIfValid();
        return row.getString(columnInfo.avatarIndex);
    }

    public void setAvatar(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.avatarIndex);
            return;
        }
        row.setString(columnInfo.avatarIndex, value);
    }

    /**
     * A null link returns null; otherwise the stored row index of the target is handed to
     * realm.get to obtain a UserInfo for that row.
     */
    public UserInfo getUserInfo() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.userInfoIndex)) {
            return null;
        }
        return realm.get(UserInfo.class, row.getLink(columnInfo.userInfoIndex));
    }

    /**
     * Null clears the link. A non-null value must be a valid managed object held by this very
     * Realm instance (a reference comparison, not a path comparison), because the link stores only
     * the target's row index within this file.
     */
    public void setUserInfo(UserInfo value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userInfoIndex);
            return;
        }
        if (!value.isValid()) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value.realm != this.realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link column holds the target's row index in class_UserInfo, not the object itself.
        row.setLink(columnInfo.userInfoIndex, value.row.getIndex());
    }

    /**
     * Creating the RealmList once and caching it lets callers such as
     * createOrUpdateUsingJsonObject call getReply repeatedly and add to one list instance.
     */
    public RealmList<Reply> getReply() {
        realm.checkIfValid();
        // use the cached value if available
        if (replyRealmList != null) {
            return replyRealmList;
        } else {
            replyRealmList = new RealmList<Reply>(Reply.class, row.getLinkList(columnInfo.replyIndex), realm);
            return replyRealmList;
        }
    }

    /**
     * The current link list is cleared first, so null leaves an empty list rather than failing.
     * Elements are checked while they are added, so an invalid or foreign element throws after the
     * earlier elements have already been linked.
     */
    public void setReply(RealmList<Reply> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.replyIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            if (!linkedObject.isValid()) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (linkedObject.realm != realm) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index in class_Reply is stored.
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates class_Comment only when it is absent and otherwise returns the existing table
     * without checking its columns; validateTable does that. Link columns need their target tables
     * to exist, so the UserInfo and Reply tables are created first when missing. comment_id
     * receives a search index and becomes the primary key, which findFirstString in
     * createOrUpdateUsingJsonObject and copyOrUpdate relies on.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Comment")) {
            Table table = transaction.getTable("class_Comment");
            table.addColumn(RealmFieldType.STRING, "comment_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "uid", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "aid", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "oid", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "to_comment_id", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "to_comment_uname", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "content", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "ctime", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "status", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "uname", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "avatar", Table.NULLABLE);
            // addColumnLink below needs class_UserInfo to exist already, so it is created here on
            // demand.
            if (!transaction.hasTable("class_UserInfo")) {
                UserInfoRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "userInfo", transaction.getTable("class_UserInfo"));
            // Same requirement for the class_Reply target of the list link.
            if (!transaction.hasTable("class_Reply")) {
                ReplyRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "reply", transaction.getTable("class_Reply"));
            // The search index is added before the column is made the primary key.
            table.addSearchIndex(table.getColumnIndex("comment_id"));
            table.setPrimaryKey("comment_id");
            return table;
        }
        return transaction.getTable("class_Comment");
    }

    /**
     * Checks an existing file against this class and returns the column indices for the proxies.
     * Order of checks: the table exists, it has exactly 13 columns, then for each field its
     * presence, its type and its nullability; comment_id must also be non-nullable, the primary
     * key and indexed, and both link columns must target a table with the same schema as
     * class_UserInfo or class_Reply. Any mismatch throws RealmMigrationNeededException carrying
     * the file path.
     */
    public static CommentColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_Comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Comment class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_Comment");
        // The count must be exactly 13, so a file with 14 columns fails here even if all thirteen
        // expected fields are present.
        if (table.getColumnCount() != 13) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 13 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Reading columns 0 through 12 by position is in range because the count was just
        // confirmed to be 13.
        for (long i = 0; i < 13; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link checks below need its
        // indices.
        final CommentColumnInfo columnInfo = new CommentColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("comment_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'comment_id' in existing Realm file.");
        }
        // The primary-key column has to reject nulls, matching setComment_id.
        if (table.isColumnNullable(columnInfo.comment_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comment_id' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'comment_id' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with the index of comment_id, so any other
        // key column, or none, fails.
        if (table.getPrimaryKey() != table.getColumnIndex("comment_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'comment_id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("comment_id"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'comment_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // The remaining string columns must allow null, since their setters call setNull for a
        // null value.
        if (!table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("aid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'aid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'aid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.aidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'aid' is required. Either set @Required to field 'aid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("oid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'oid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("oid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'oid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.oidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'oid' is required. Either set @Required to field 'oid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("to_comment_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'to_comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to_comment_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'to_comment_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.to_comment_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'to_comment_id' is required. Either set @Required to field 'to_comment_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("to_comment_uname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'to_comment_uname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to_comment_uname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'to_comment_uname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.to_comment_unameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'to_comment_uname' is required. Either set @Required to field 'to_comment_uname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' is required. Either set @Required to field 'status' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("uname")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uname' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uname' is required. Either set @Required to field 'uname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("avatar")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.avatarIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // userInfo must be a single-object link column.
        if (columnTypes.get("userInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'UserInfo' for field 'userInfo'");
        }
        if (!transaction.hasTable("class_UserInfo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_UserInfo' for field 'userInfo'");
        }
        Table table_2 = transaction.getTable("class_UserInfo");
        // The link column's actual target table is compared by schema with the current
        // class_UserInfo table.
        if (!table.getLinkTarget(columnInfo.userInfoIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'userInfo': '" + table.getLinkTarget(columnInfo.userInfoIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("reply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'reply'");
        }
        // reply must be a list link column.
        if (columnTypes.get("reply") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Reply' for field 'reply'");
        }
        if (!transaction.hasTable("class_Reply")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_Reply' for field 'reply'");
        }
        Table table_3 = transaction.getTable("class_Reply");
        // Same target check for the reply list against class_Reply.
        if (!table.getLinkTarget(columnInfo.replyIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'reply': '" + table.getLinkTarget(columnInfo.replyIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The same name initTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_Comment";
    }

    /**
     * Returns the shared unmodifiable list, so no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a non-null comment_id in the JSON, an existing row with that key is
     * wrapped and edited; otherwise a new row is created. Each key present in the JSON then
     * overwrites its column and absent keys are left untouched. Example: update true, JSON
     * {"comment_id":"c1","content":"hi"} and an existing row c1: that row is reused, comment_id is
     * rewritten with the same value, content becomes "hi" and uid, status and the links keep their
     * old values.
     */
    public static Comment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Comment obj = null;
        if (update) {
            Table table = realm.getTable(Comment.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is missing, so JSON without comment_id
            // skips the lookup and falls through to creating a new object.
            if (!json.isNull("comment_id")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("comment_id"));
                if (rowIndex != TableOrView.NO_MATCH) {
                    // A proxy is assembled by hand from the schema's column info, then realm and
                    // row are set; every accessor needs both.
                    obj = new CommentRealmProxy(realm.schema.getColumnInfo(Comment.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached with update off or when no row matched; the JSON's comment_id, if any, becomes
        // the primary key passed to createObject.
        if (obj == null) {
            if (json.has("comment_id")) {
                if (json.isNull("comment_id")) {
                    obj = realm.createObject(Comment.class, null);
                } else {
                    obj = realm.createObject(Comment.class, json.getString("comment_id"));
                }
            } else {
                obj = realm.createObject(Comment.class);
            }
        }
        // Also runs for a matched row, writing back the same key value that was just found.
        if (json.has("comment_id")) {
            if (json.isNull("comment_id")) {
                obj.setComment_id(null);
            } else {
                obj.setComment_id(json.getString("comment_id"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("aid")) {
            if (json.isNull("aid")) {
                obj.setAid(null);
            } else {
                obj.setAid(json.getString("aid"));
            }
        }
        if (json.has("oid")) {
            if (json.isNull("oid")) {
                obj.setOid(null);
            } else {
                obj.setOid(json.getString("oid"));
            }
        }
        if (json.has("to_comment_id")) {
            if (json.isNull("to_comment_id")) {
                obj.setTo_comment_id(null);
            } else {
                obj.setTo_comment_id(json.getString("to_comment_id"));
            }
        }
        if (json.has("to_comment_uname")) {
            if (json.isNull("to_comment_uname")) {
                obj.setTo_comment_uname(null);
            } else {
                obj.setTo_comment_uname(json.getString("to_comment_uname"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.setContent(null);
            } else {
                obj.setContent(json.getString("content"));
            }
        }
        if (json.has("ctime")) {
            if (json.isNull("ctime")) {
                obj.setCtime(null);
            } else {
                obj.setCtime(json.getString("ctime"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                obj.setStatus(null);
            } else {
                obj.setStatus(json.getString("status"));
            }
        }
        if (json.has("uname")) {
            if (json.isNull("uname")) {
                obj.setUname(null);
            } else {
                obj.setUname(json.getString("uname"));
            }
        }
        if (json.has("avatar")) {
            if (json.isNull("avatar")) {
                obj.setAvatar(null);
            } else {
                obj.setAvatar(json.getString("avatar"));
            }
        }
        if (json.has("userInfo")) {
            if (json.isNull("userInfo")) {
                obj.setUserInfo(null);
            } else {
                // The nested object goes through UserInfoRealmProxy with the same update flag, so
                // it is either matched by its own key or created, and then linked.
                UserInfo userInfoObj = UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userInfo"), update);
                obj.setUserInfo(userInfoObj);
            }
        }
        // JSON null empties the list through setReply(null). An array replaces the whole list: it
        // is cleared, then each element is created or updated through ReplyRealmProxy and appended
        // in array order. Example: an existing list of 5 replies and an array of 2 leaves exactly
        // those 2.
        if (json.has("reply")) {
            if (json.isNull("reply")) {
                obj.setReply(null);
            } else {
                // getReply returns the cached RealmList, so clear and each add act on the same
                // list.
                obj.getReply().clear();
                JSONArray array = json.getJSONArray("reply");
                for (int i = 0; i < array.length(); i++) {
                    Reply item = ReplyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getReply().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new row before reading, with no primary-key lookup, then consumes one JSON
     * object from the reader key by key in stream order. Nested userInfo objects and reply
     * elements are parsed by the UserInfo and Reply proxies, which consume their own tokens from
     * the same reader.
     */
    public static Comment createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Comment obj = realm.createObject(Comment.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("comment_id")) {
                // A JSON null has to be consumed with skipValue before the setter runs; otherwise
                // the reader would still be positioned on it when nextName is next called.
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setComment_id(null);
                } else {
                    obj.setComment_id(reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("aid")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setAid(null);
                } else {
                    obj.setAid(reader.nextString());
                }
            } else if (name.equals("oid")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setOid(null);
                } else {
                    obj.setOid(reader.nextString());
                }
            } else if (name.equals("to_comment_id")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setTo_comment_id(null);
                } else {
                    obj.setTo_comment_id(reader.nextString());
                }
            } else if (name.equals("to_comment_uname")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setTo_comment_uname(null);
                } else {
                    obj.setTo_comment_uname(reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setContent(null);
                } else {
                    obj.setContent(reader.nextString());
                }
            } else if (name.equals("ctime")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setCtime(null);
                } else {
                    obj.setCtime(reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setStatus(null);
                } else {
                    obj.setStatus(reader.nextString());
                }
            } else if (name.equals("uname")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setUname(null);
                } else {
                    obj.setUname(reader.nextString());
                }
            } else if (name.equals("avatar")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setAvatar(null);
                } else {
                    obj.setAvatar(reader.nextString());
                }
            } else if (name.equals("userInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setUserInfo(null);
                } else {
                    UserInfo userInfoObj = UserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUserInfo(userInfoObj);
                }
            } else if (name.equals("reply")) {
                if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                    obj.setReply(null);
                } else {
                    // Elements are appended to whatever the list already holds; the list is not
                    // cleared first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Reply item = ReplyRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getReply().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // Closes the object opened at the start, leaving the reader after it for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a Realm on the same file path is returned unchanged. With
     * update set, the primary key is looked up: a match is wrapped, registered in the cache and
     * overwritten by update; no match, or update off, produces a new row through copy. A null
     * primary key with update set throws IllegalArgumentException.
     */
    public static Comment copyOrUpdate(Realm realm, Comment object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        Comment realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Comment.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getComment_id() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getComment_id());
            if (rowIndex != TableOrView.NO_MATCH) {
                realmObject = new CommentRealmProxy(realm.schema.getColumnInfo(Comment.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache entry is in place before update recurses into links, so nested copies
                // that reach this same source object can find its managed counterpart.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // Without a match the object is copied, while the original update flag still
                // reaches copy so nested objects can be matched by their own keys.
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
     * Creates a new row keyed by the source's comment_id, registers it in the cache before
     * following links, copies all string fields, then links UserInfo and each Reply. Linked
     * objects already in the cache are reused; the rest go through their proxies' copyOrUpdate
     * with the same update flag.
     */
    public static Comment copy(Realm realm, Comment newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        Comment realmObject = realm.createObject(Comment.class, newObject.getComment_id());
        // Registering here, before links are followed, lets any nested copy that reaches newObject
        // again reuse this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same key value that createObject already received.
        realmObject.setComment_id(newObject.getComment_id());
        realmObject.setUid(newObject.getUid());
        realmObject.setAid(newObject.getAid());
        realmObject.setOid(newObject.getOid());
        realmObject.setTo_comment_id(newObject.getTo_comment_id());
        realmObject.setTo_comment_uname(newObject.getTo_comment_uname());
        realmObject.setContent(newObject.getContent());
        realmObject.setCtime(newObject.getCtime());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setUname(newObject.getUname());
        realmObject.setAvatar(newObject.getAvatar());
        UserInfo userInfoObj = newObject.getUserInfo();
        if (userInfoObj != null) {
            UserInfo cacheuserInfo = (UserInfo) cache.get(userInfoObj);
            if (cacheuserInfo != null) {
                realmObject.setUserInfo(cacheuserInfo);
            } else {
                realmObject.setUserInfo(UserInfoRealmProxy.copyOrUpdate(realm, userInfoObj, update, cache));
            }
        } else {
            realmObject.setUserInfo(null);
        }
        // A null source list is skipped, leaving the new row's list empty; otherwise elements are
        // appended in source order.
        RealmList<Reply> replyList = newObject.getReply();
        if (replyList != null) {
            RealmList<Reply> replyRealmList = realmObject.getReply();
            for (int i = 0; i < replyList.size(); i++) {
                Reply replyItem = replyList.get(i);
                Reply cachereply = (Reply) cache.get(replyItem);
                if (cachereply != null) {
                    replyRealmList.add(cachereply);
                } else {
                    replyRealmList.add(ReplyRealmProxy.copyOrUpdate(realm, replyList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged Comment whose links are followed up to maxDepth levels; returns null
     * when realmObject is null or currentDepth already exceeds maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth it was filled at. Example: an object
     * first copied at depth 2 and reached again at depth 1 reuses that copy, lowers minDepth to 1
     * and refills it so its links reach one level deeper.
     */
    public static Comment createDetachedCopy(Comment realmObject, int currentDepth, int maxDepth, Map<RealmObject, CacheData<RealmObject>> cache) {
        Comment standaloneObject = null;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<Comment> cachedObject = (CacheData<Comment>) (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                // Already filled at this depth or a shallower one, so its links reach at least as
                // far as this call would; it is returned without refilling.
                if (currentDepth >= cachedObject.minDepth) {
                    return cachedObject.object;
                } else {
                    standaloneObject = cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new Comment();
                // Stored before the fields are filled so that a link chain leading back to this
                // object returns this copy instead of recursing without end.
                cache.put(realmObject, new CacheData<RealmObject>(currentDepth, standaloneObject));
            }
            standaloneObject.setComment_id(realmObject.getComment_id());
            standaloneObject.setUid(realmObject.getUid());
            standaloneObject.setAid(realmObject.getAid());
            standaloneObject.setOid(realmObject.getOid());
            standaloneObject.setTo_comment_id(realmObject.getTo_comment_id());
            standaloneObject.setTo_comment_uname(realmObject.getTo_comment_uname());
            standaloneObject.setContent(realmObject.getContent());
            standaloneObject.setCtime(realmObject.getCtime());
            standaloneObject.setStatus(realmObject.getStatus());
            standaloneObject.setUname(realmObject.getUname());
            standaloneObject.setAvatar(realmObject.getAvatar());
            // The linked UserInfo is detached one level deeper with the same cache; a null link is
            // passed on as null.
            standaloneObject.setUserInfo(UserInfoRealmProxy.createDetachedCopy(realmObject.getUserInfo(), currentDepth + 1, maxDepth, cache));
            // At the last allowed level the reply list is set to null rather than to an empty
            // list, so no Reply rows are read.
            if (currentDepth == maxDepth) {
                standaloneObject.setReply(null);
            } else {
                RealmList<Reply> managedreplyList = realmObject.getReply();
                // A fresh unmanaged list is attached before filling, then each managed Reply is
                // detached at the next depth in list order.
                RealmList<Reply> standalonereplyList = new RealmList<Reply>();
                standaloneObject.setReply(standalonereplyList);
                int nextDepth = currentDepth + 1;
                int size = managedreplyList.size();
                for (int i = 0; i < size; i++) {
                    Reply item = ReplyRealmProxy.createDetachedCopy(managedreplyList.get(i), nextDepth, maxDepth, cache);
                    standalonereplyList.add(item);
                }
            }
        }
        return standaloneObject;
    }

    /**
     * Overwrites every field of the existing row except the primary key with newObject's values,
     * nulls included, so a null uid in newObject clears uid in the row. Linked objects are
     * resolved through the cache or copyOrUpdate with update forced to true, regardless of the
     * caller's flag.
     */
    static Comment update(Realm realm, Comment realmObject, Comment newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUid(newObject.getUid());
        realmObject.setAid(newObject.getAid());
        realmObject.setOid(newObject.getOid());
        realmObject.setTo_comment_id(newObject.getTo_comment_id());
        realmObject.setTo_comment_uname(newObject.getTo_comment_uname());
        realmObject.setContent(newObject.getContent());
        realmObject.setCtime(newObject.getCtime());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setUname(newObject.getUname());
        realmObject.setAvatar(newObject.getAvatar());
        UserInfo userInfoObj = newObject.getUserInfo();
        if (userInfoObj != null) {
            UserInfo cacheuserInfo = (UserInfo) cache.get(userInfoObj);
            if (cacheuserInfo != null) {
                realmObject.setUserInfo(cacheuserInfo);
            } else {
                realmObject.setUserInfo(UserInfoRealmProxy.copyOrUpdate(realm, userInfoObj, true, cache));
            }
        } else {
            realmObject.setUserInfo(null);
        }
        RealmList<Reply> replyList = newObject.getReply();
        RealmList<Reply> replyRealmList = realmObject.getReply();
        // Cleared before the null check, so a null source list leaves the stored list empty
        // instead of keeping its old entries.
        replyRealmList.clear();
        if (replyList != null) {
            for (int i = 0; i < replyList.size(); i++) {
                Reply replyItem = replyList.get(i);
                Reply cachereply = (Reply) cache.get(replyItem);
                if (cachereply != null) {
                    replyRealmList.add(cachereply);
                } else {
                    replyRealmList.add(ReplyRealmProxy.copyOrUpdate(realm, replyList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * An invalid object prints only "Invalid object". comment_id is appended directly while other
     * strings print "null" when absent; userInfo prints just "UserInfo" or "null" and reply prints
     * only its size, for example "RealmList<Reply>[3]".
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Comment = [");
        stringBuilder.append("{comment_id:");
        stringBuilder.append(getComment_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid() != null ? getUid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aid:");
        stringBuilder.append(getAid() != null ? getAid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oid:");
        stringBuilder.append(getOid() != null ? getOid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_comment_id:");
        stringBuilder.append(getTo_comment_id() != null ? getTo_comment_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_comment_uname:");
        stringBuilder.append(getTo_comment_uname() != null ? getTo_comment_uname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ctime:");
        stringBuilder.append(getCtime() != null ? getCtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uname:");
        stringBuilder.append(getUname() != null ? getUname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(getAvatar() != null ? getAvatar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userInfo:");
        stringBuilder.append(getUserInfo() != null ? "UserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply:");
        stringBuilder.append("RealmList<Reply>[").append(getReply().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Derived from the Realm path, table name and row index, so two proxies of one row hash alike
     * and changing a field's value does not change the hash. Uses the usual 17 seed and 31
     * multiplier; the long row index is folded by XORing its high and low 32 bits, so index 5
     * contributes 5.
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
     * Two proxies are equal when they are the same class and refer to the same row index in the
     * same-named table of a Realm with the same path, even through different Realm instances;
     * field contents are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CommentRealmProxy aComment = (CommentRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aComment.realm.getPath();
        // A null path on one side equals only a null path on the other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aComment.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aComment.row.getIndex()) return false;

        return true;
    }

}
