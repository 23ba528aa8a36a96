/*
 * Maps the Reply model onto a Realm table named class_Reply, with nine nullable string columns,
 * one non-nullable integer status column and two links to UserInfo rows. Instances are the managed
 * form of a Reply, and their getters and setters read and write one row. Static methods create the
 * table, check an existing table against the twelve expected columns, copy standalone objects into
 * a Realm, build detached copies, and fill new rows from a JSONObject or a streaming JsonReader.
 * ReplyColumnInfo, returned by validateTable and passed to the constructor, holds each column's
 * index so accessors never look columns up by name. Linked UserInfo objects are always handed to
 * UserInfoRealmProxy, with the caller's cache passed along.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.Reply;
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

public class ReplyRealmProxy extends Reply
    implements RealmObjectProxy
{

    /**
     * Resolves the column index of every Reply field once per table. The indices go into public
     * fields for direct use by the proxy accessors, and the same name-to-index pairs are
     * registered with the base class through setIndicesMap.
     */
    static final class ReplyColumnInfo extends ColumnInfo
    {

        /**
         * The indices are final and fixed at construction, so an instance describes only the table
         * layout that existed when it was built.
         */
        public final long aidIndex;
        public final long beReplyUserInfoIndex;
        public final long comment_idIndex;
        public final long contentIndex;
        public final long ctimeIndex;
        public final long oidIndex;
        public final long statusIndex;
        public final long to_comment_idIndex;
        public final long to_comment_unameIndex;
        public final long uidIndex;
        public final long unameIndex;
        public final long userInfoIndex;

        ReplyColumnInfo(String path, Table table)
        {
            // Sized for the twelve fields that follow. Each index is stored in its typed field and
            // also put into this map under the same field name.
            Map map = new HashMap(12);
            aidIndex = getValidColumnIndex(path, table, "Reply", "aid");
            map.put("aid", Long.valueOf(aidIndex));
            comment_idIndex = getValidColumnIndex(path, table, "Reply", "comment_id");
            map.put("comment_id", Long.valueOf(comment_idIndex));
            contentIndex = getValidColumnIndex(path, table, "Reply", "content");
            map.put("content", Long.valueOf(contentIndex));
            ctimeIndex = getValidColumnIndex(path, table, "Reply", "ctime");
            map.put("ctime", Long.valueOf(ctimeIndex));
            oidIndex = getValidColumnIndex(path, table, "Reply", "oid");
            map.put("oid", Long.valueOf(oidIndex));
            statusIndex = getValidColumnIndex(path, table, "Reply", "status");
            map.put("status", Long.valueOf(statusIndex));
            to_comment_idIndex = getValidColumnIndex(path, table, "Reply", "to_comment_id");
            map.put("to_comment_id", Long.valueOf(to_comment_idIndex));
            to_comment_unameIndex = getValidColumnIndex(path, table, "Reply", "to_comment_uname");
            map.put("to_comment_uname", Long.valueOf(to_comment_unameIndex));
            uidIndex = getValidColumnIndex(path, table, "Reply", "uid");
            map.put("uid", Long.valueOf(uidIndex));
            unameIndex = getValidColumnIndex(path, table, "Reply", "uname");
            map.put("uname", Long.valueOf(unameIndex));
            userInfoIndex = getValidColumnIndex(path, table, "Reply", "userInfo");
            map.put("userInfo", Long.valueOf(userInfoIndex));
            beReplyUserInfoIndex = getValidColumnIndex(path, table, "Reply", "beReplyUserInfo");
            map.put("beReplyUserInfo", Long.valueOf(beReplyUserInfoIndex));
            // Hands the completed name-to-index map to the base class, so lookups by field name
            // there agree with the typed fields above.
            setIndicesMap(map);
        }
    }


    /**
     * Names of the twelve persisted fields in table column order. The static initializer at the
     * end of the class fills it once, and getFieldNames exposes it.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices for this proxy's table, supplied at construction. Every getter and setter
     * uses it to address its column in row.
     */
    private final ReplyColumnInfo columnInfo;

    /**
     * The argument must really be a ReplyColumnInfo, such as the one validateTable returns. Any
     * other ColumnInfo subclass fails the cast with a ClassCastException.
     */
    ReplyRealmProxy(ColumnInfo columninfo)
    {
        columnInfo = (ReplyColumnInfo)columninfo;
    }

    /**
     * Creates a new row in realm, copies every field of newObject into it, and returns the managed
     * result. createObject needs an open write transaction.
     */
    public static Reply copy(Realm realm, Reply newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        // createObject adds a fresh row, and the proxy it returns is filled field by field below.
        // The update flag has no effect on this row itself.
        Reply realmObject = (Reply)realm.createObject(Reply.class);
        // The source object is mapped to its managed copy before any link is followed. Any later
        // lookup of this same source object in the shared cache therefore returns this row rather
        // than creating a second copy.
        cache.put(newObject, (RealmObjectProxy)realmObject);
        realmObject.setAid(newObject.getAid());
        realmObject.setComment_id(newObject.getComment_id());
        realmObject.setContent(newObject.getContent());
        realmObject.setCtime(newObject.getCtime());
        realmObject.setOid(newObject.getOid());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setTo_comment_id(newObject.getTo_comment_id());
        realmObject.setTo_comment_uname(newObject.getTo_comment_uname());
        realmObject.setUid(newObject.getUid());
        realmObject.setUname(newObject.getUname());
        UserInfo userinfo = newObject.getUserInfo();
        if(userinfo != null)
        {
            // A UserInfo already copied during this operation is reused from the cache. If
            // userInfo and beReplyUserInfo are the same object, the beReplyUserInfo lookup below
            // finds the row made here, so both links point at one row.
            UserInfo cachedUserInfo = (UserInfo)cache.get(userinfo);
            if(cachedUserInfo != null)
            {
                realmObject.setUserInfo(cachedUserInfo);
            } else
            {
                // Otherwise the UserInfo proxy is given the same update flag and cache, and
                // whatever managed object it returns is linked.
                realmObject.setUserInfo(UserInfoRealmProxy.copyOrUpdate(realm, userinfo, update, cache));
            }
        } else
        {
            // A null link on the source is written explicitly as a null link on the new row.
            realmObject.setUserInfo(null);
        }
        UserInfo beReplyUserInfo = newObject.getBeReplyUserInfo();
        if(beReplyUserInfo != null)
        {
            UserInfo cachedBeReplyUserInfo = (UserInfo)cache.get(beReplyUserInfo);
            if(cachedBeReplyUserInfo != null)
            {
                realmObject.setBeReplyUserInfo(cachedBeReplyUserInfo);
            } else
            {
                realmObject.setBeReplyUserInfo(UserInfoRealmProxy.copyOrUpdate(realm, beReplyUserInfo, update, cache));
            }
        } else
        {
            realmObject.setBeReplyUserInfo(null);
        }
        return realmObject;
    }

    /**
     * Returns reply unchanged when it already belongs to a Realm whose file path matches realm. A
     * standalone object, whose realm field is null, or an object from another file goes through
     * copy. The update flag is only passed on to copy; this method does no lookup of an existing
     * row.
     */
    public static Reply copyOrUpdate(Realm realm, Reply reply, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        // Comparing paths rather than Realm instances treats two instances opened on the same file
        // as the same Realm.
        if(reply.realm == null || !reply.realm.getPath().equals(realm.getPath()))
            return copy(realm, reply, update, cache);
        else
            return reply;
    }

    /**
     * Builds a standalone Reply that holds the values of a managed one, following links only down
     * to maxDepth. It returns null when realmObject is null or currentDepth already exceeds
     * maxDepth. For example, with maxDepth 2, a Reply reached at depth 3 yields null, while one
     * reached at depth 2 is copied and its links are requested at depth 3.
     */
    public static Reply createDetachedCopy(Reply realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache)
    {
        // Stopping past maxDepth ends the recursion, so links beyond the limit are left null in
        // the detached graph.
        if(currentDepth > maxDepth || realmObject == null)
            return null;
        Reply standaloneObject;
        RealmObjectProxy.CacheData cachedata = (RealmObjectProxy.CacheData)cache.get(realmObject);
        if(cachedata != null)
        {
            // An earlier copy made at the same or a shallower depth already reached at least this
            // far down, so it is returned as is. Otherwise the cached object is refilled from this
            // point and its recorded depth lowered, so links cut off on the deeper visit are now
            // followed. Example: an entry cached at minDepth 2 and now reached at depth 1 requests
            // its links at depth 2 instead of 3.
            if(currentDepth >= cachedata.minDepth)
                return (Reply)cachedata.object;
            standaloneObject = (Reply)cachedata.object;
            cachedata.minDepth = currentDepth;
        } else
        {
            // The first visit to this managed object creates the standalone copy and records the
            // depth at which it was reached.
            standaloneObject = new Reply();
            // Registering the entry before copying the links means any nested call with the same
            // cache that reaches this Reply again gets this object back instead of building
            // another.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        }
        standaloneObject.setAid(realmObject.getAid());
        standaloneObject.setComment_id(realmObject.getComment_id());
        standaloneObject.setContent(realmObject.getContent());
        standaloneObject.setCtime(realmObject.getCtime());
        standaloneObject.setOid(realmObject.getOid());
        standaloneObject.setStatus(realmObject.getStatus());
        standaloneObject.setTo_comment_id(realmObject.getTo_comment_id());
        standaloneObject.setTo_comment_uname(realmObject.getTo_comment_uname());
        standaloneObject.setUid(realmObject.getUid());
        standaloneObject.setUname(realmObject.getUname());
        // Both links are copied one level deeper and share the cache with the rest of this copy.
        standaloneObject.setUserInfo(UserInfoRealmProxy.createDetachedCopy(realmObject.getUserInfo(), currentDepth + 1, maxDepth, cache));
        standaloneObject.setBeReplyUserInfo(UserInfoRealmProxy.createDetachedCopy(realmObject.getBeReplyUserInfo(), currentDepth + 1, maxDepth, cache));
        return standaloneObject;
    }

    /**
     * Always creates a new Reply row and fills it from the keys present in jsonobject; the update
     * flag reaches only nested UserInfo objects. An absent key leaves its column at the value
     * createObject gave it. An explicit JSON null stores null in the string and link columns. This
     * must run inside a write transaction.
     */
    public static Reply createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonobject, boolean update)
        throws JSONException
    {
        Object obj = (Reply)realm.createObject(Reply.class);
        // For instance, {"aid":null,"uid":"7"} sets aid to null and uid to "7", and leaves the
        // other seven strings, status and both links untouched.
        if(jsonobject.has("aid"))
        {
            if(jsonobject.isNull("aid"))
                ((Reply) (obj)).setAid(null);
            else
                ((Reply) (obj)).setAid(jsonobject.getString("aid"));
        }
        if(jsonobject.has("comment_id"))
        {
            if(jsonobject.isNull("comment_id"))
                ((Reply) (obj)).setComment_id(null);
            else
                ((Reply) (obj)).setComment_id(jsonobject.getString("comment_id"));
        }
        if(jsonobject.has("content"))
        {
            if(jsonobject.isNull("content"))
                ((Reply) (obj)).setContent(null);
            else
                ((Reply) (obj)).setContent(jsonobject.getString("content"));
        }
        if(jsonobject.has("ctime"))
        {
            if(jsonobject.isNull("ctime"))
                ((Reply) (obj)).setCtime(null);
            else
                ((Reply) (obj)).setCtime(jsonobject.getString("ctime"));
        }
        if(jsonobject.has("oid"))
        {
            if(jsonobject.isNull("oid"))
                ((Reply) (obj)).setOid(null);
            else
                ((Reply) (obj)).setOid(jsonobject.getString("oid"));
        }
        if(jsonobject.has("status"))
        {
            // status is a primitive int column, so a JSON null cannot be stored. It is rejected
            // with IllegalArgumentException rather than being turned into 0.
            if(jsonobject.isNull("status"))
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            ((Reply) (obj)).setStatus(jsonobject.getInt("status"));
        }
        if(jsonobject.has("to_comment_id"))
        {
            if(jsonobject.isNull("to_comment_id"))
                ((Reply) (obj)).setTo_comment_id(null);
            else
                ((Reply) (obj)).setTo_comment_id(jsonobject.getString("to_comment_id"));
        }
        if(jsonobject.has("to_comment_uname"))
        {
            if(jsonobject.isNull("to_comment_uname"))
                ((Reply) (obj)).setTo_comment_uname(null);
            else
                ((Reply) (obj)).setTo_comment_uname(jsonobject.getString("to_comment_uname"));
        }
        if(jsonobject.has("uid"))
        {
            if(jsonobject.isNull("uid"))
                ((Reply) (obj)).setUid(null);
            else
                ((Reply) (obj)).setUid(jsonobject.getString("uid"));
        }
        if(jsonobject.has("uname"))
        {
            if(jsonobject.isNull("uname"))
                ((Reply) (obj)).setUname(null);
            else
                ((Reply) (obj)).setUname(jsonobject.getString("uname"));
        }
        if(jsonobject.has("userInfo"))
            if(jsonobject.isNull("userInfo"))
            {
                ((Reply) (obj)).setUserInfo(null);
            } else
            {
                // The UserInfo proxy turns the nested object into a UserInfo, using the same realm
                // and update flag, and the result is linked. getJSONObject throws JSONException if
                // the value is present but is not an object.
                UserInfo userInfoObj = UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, jsonobject.getJSONObject("userInfo"), update);
                ((Reply) (obj)).setUserInfo(userInfoObj);
            }
        if(jsonobject.has("beReplyUserInfo"))
            if(jsonobject.isNull("beReplyUserInfo"))
            {
                ((Reply) (obj)).setBeReplyUserInfo(null);
            } else
            {
                // Same handling as userInfo above, applied to the second link.
                UserInfo beReplyUserInfoObj = UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, jsonobject.getJSONObject("beReplyUserInfo"), update);
                ((Reply) (obj)).setBeReplyUserInfo(beReplyUserInfoObj);
            }
        return ((Reply) (obj));
    }

    /**
     * Reads one JSON object from jsonreader into a newly created Reply and leaves the reader just
     * after that object's closing brace. Keys are handled in the order they arrive. Names not
     * listed here are skipped along with their whole value. A key that appears twice is applied
     * twice, and the later value wins.
     */
    public static Reply createUsingJsonStream(Realm realm, JsonReader jsonreader)
        throws IOException
    {
        Reply reply = (Reply)realm.createObject(Reply.class);
        // beginObject needs the reader positioned at an object; any other token makes it throw.
        jsonreader.beginObject();
        do
        {
            // The loop ends when no name remains in the current object, which leaves the reader at
            // the closing brace for endObject below.
            if(!jsonreader.hasNext())
                break;
            String name = jsonreader.nextName();
            if(name.equals("aid"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    // A null token has to be consumed explicitly. Without that, the reader would
                    // still sit on the value and the next nextName call would fail.
                    jsonreader.skipValue();
                    reply.setAid(null);
                } else
                {
                    // nextString also accepts a numeric token and returns its text, so "aid": 12
                    // is stored as "12".
                    reply.setAid(jsonreader.nextString());
                }
            } else
            if(name.equals("comment_id"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setComment_id(null);
                } else
                {
                    reply.setComment_id(jsonreader.nextString());
                }
            } else
            if(name.equals("content"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setContent(null);
                } else
                {
                    reply.setContent(jsonreader.nextString());
                }
            } else
            if(name.equals("ctime"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setCtime(null);
                } else
                {
                    reply.setCtime(jsonreader.nextString());
                }
            } else
            if(name.equals("oid"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setOid(null);
                } else
                {
                    reply.setOid(jsonreader.nextString());
                }
            } else
            if(name.equals("status"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    // A null status is rejected because the column is a non-nullable integer; the
                    // null token is consumed before the throw.
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                }
                // nextInt accepts a number or a numeric string. A value that does not fit an int,
                // such as 3.5, throws NumberFormatException.
                reply.setStatus(jsonreader.nextInt());
            } else
            if(name.equals("to_comment_id"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setTo_comment_id(null);
                } else
                {
                    reply.setTo_comment_id(jsonreader.nextString());
                }
            } else
            if(name.equals("to_comment_uname"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setTo_comment_uname(null);
                } else
                {
                    reply.setTo_comment_uname(jsonreader.nextString());
                }
            } else
            if(name.equals("uid"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setUid(null);
                } else
                {
                    reply.setUid(jsonreader.nextString());
                }
            } else
            if(name.equals("uname"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setUname(null);
                } else
                {
                    reply.setUname(jsonreader.nextString());
                }
            } else
            if(name.equals("userInfo"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setUserInfo(null);
                } else
                {
                    // The reader is passed on while positioned at the nested object. This loop
                    // relies on that call consuming the whole object, because its next step reads
                    // a name.
                    UserInfo userInfoObj = UserInfoRealmProxy.createUsingJsonStream(realm, jsonreader);
                    reply.setUserInfo(userInfoObj);
                }
            } else
            if(name.equals("beReplyUserInfo"))
            {
                if(jsonreader.peek() == JsonToken.NULL)
                {
                    jsonreader.skipValue();
                    reply.setBeReplyUserInfo(null);
                } else
                {
                    UserInfo beReplyUserInfoObj = UserInfoRealmProxy.createUsingJsonStream(realm, jsonreader);
                    reply.setBeReplyUserInfo(beReplyUserInfoObj);
                }
            } else
            {
                // Unrecognised names are skipped together with their value, including any nested
                // arrays or objects.
                jsonreader.skipValue();
            }
        } while(true);
        // Consumes the closing brace, so a caller reading an array of replies can move on to the
        // next element.
        jsonreader.endObject();
        return reply;
    }

    /**
     * Returns the existing class_Reply table, or builds it with twelve columns in FIELD_NAMES
     * order: nine nullable strings, a non-nullable integer status, and two links to
     * class_UserInfo.
     */
    public static Table initTable(ImplicitTransaction implicittransaction)
    {
        // An existing table is returned as is, even if its columns differ; validateTable is what
        // checks them.
        if(implicittransaction.hasTable("class_Reply"))
            return implicittransaction.getTable("class_Reply");
        // Reaching here means the table did not exist, and the table obtained here receives every
        // column below. This order determines the indices that ReplyColumnInfo later finds by name
        // and the twelve positions validateTable reads.
        Table table = implicittransaction.getTable("class_Reply");
        // The third argument marks the column nullable, which lets the setters store null through
        // setNull.
        table.addColumn(RealmFieldType.STRING, "aid", true);
        table.addColumn(RealmFieldType.STRING, "comment_id", true);
        table.addColumn(RealmFieldType.STRING, "content", true);
        table.addColumn(RealmFieldType.STRING, "ctime", true);
        table.addColumn(RealmFieldType.STRING, "oid", true);
        // status is the only column created non-nullable. This matches its primitive int field and
        // the validateTable check that rejects a nullable status column.
        table.addColumn(RealmFieldType.INTEGER, "status", false);
        table.addColumn(RealmFieldType.STRING, "to_comment_id", true);
        table.addColumn(RealmFieldType.STRING, "to_comment_uname", true);
        table.addColumn(RealmFieldType.STRING, "uid", true);
        table.addColumn(RealmFieldType.STRING, "uname", true);
        // A link column needs its target table, so class_UserInfo is created first when missing.
        // The same check runs again before the second link, so each link column is covered on its
        // own.
        if(!implicittransaction.hasTable("class_UserInfo"))
            UserInfoRealmProxy.initTable(implicittransaction);
        table.addColumnLink(RealmFieldType.OBJECT, "userInfo", implicittransaction.getTable("class_UserInfo"));
        if(!implicittransaction.hasTable("class_UserInfo"))
            UserInfoRealmProxy.initTable(implicittransaction);
        table.addColumnLink(RealmFieldType.OBJECT, "beReplyUserInfo", implicittransaction.getTable("class_UserInfo"));
        table.setPrimaryKey("");
        return table;
    }

    /**
     * Returns the shared unmodifiable list; any attempt to add or remove elements throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * The same class_-prefixed name that initTable creates and validateTable looks up.
     */
    public static String getTableName()
    {
        return "class_Reply";
    }

    /**
     * Checks an existing class_Reply table against the Reply fields and returns the resolved
     * column indices, or throws RealmMigrationNeededException for the first mismatch. Checks run
     * in this order: the table exists; it has exactly twelve columns; each field is present with
     * the right type and nullability. For the two links, it also checks that class_UserInfo exists
     * and matches the link target's schema.
     */
    public static ReplyColumnInfo validateTable(ImplicitTransaction implicittransaction)
    {
        // A missing table means the schema includes the Reply class but the file does not contain
        // it.
        if(!implicittransaction.hasTable("class_Reply"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "The Reply class is missing from the schema for this Realm.");
        Table table = implicittransaction.getTable("class_Reply");
        // Requiring an exact count catches a missing column and an extra one before any field is
        // checked by name. For example, a table with a thirteenth column fails with "expected 12
        // but was 13".
        if(table.getColumnCount() != 12L)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), (new StringBuilder()).append("Field count does not match - expected 12 but was ").append(table.getColumnCount()).toString());
        Map map = new HashMap();
        // Maps every column name to its type, so each field below is checked by name whatever its
        // position.
        for(long columnIndex = 0L; columnIndex < 12L; columnIndex++)
            map.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));

        // Built before the per-field checks because the nullability and link checks need its
        // column indices.
        ReplyColumnInfo replycolumninfo = new ReplyColumnInfo(implicittransaction.getPath(), table);
        if(!map.containsKey("aid"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'aid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("aid") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'aid' in existing Realm file.");
        // Every string field must be nullable in the file, since the setters store a Java null as
        // a database null.
        if(!table.isColumnNullable(replycolumninfo.aidIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'aid' is required. Either set @Required to field 'aid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("comment_id"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("comment_id") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'comment_id' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.comment_idIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'comment_id' is required. Either set @Required to field 'comment_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("content"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("content") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.contentIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("ctime"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'ctime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("ctime") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'ctime' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.ctimeIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'ctime' is required. Either set @Required to field 'ctime' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("oid"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'oid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("oid") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'oid' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.oidIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'oid' is required. Either set @Required to field 'oid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("status"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("status") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        // status follows the opposite rule: a nullable column is rejected because the int field
        // cannot represent null.
        if(table.isColumnNullable(replycolumninfo.statusIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        if(!map.containsKey("to_comment_id"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'to_comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("to_comment_id") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'to_comment_id' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.to_comment_idIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'to_comment_id' is required. Either set @Required to field 'to_comment_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("to_comment_uname"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'to_comment_uname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("to_comment_uname") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'to_comment_uname' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.to_comment_unameIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'to_comment_uname' is required. Either set @Required to field 'to_comment_uname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("uid"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("uid") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.uidIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'uid' is required. Either set @Required to field 'uid' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("uname"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'uname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("uname") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'String' for field 'uname' in existing Realm file.");
        if(!table.isColumnNullable(replycolumninfo.unameIndex))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Field 'uname' is required. Either set @Required to field 'uname' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        if(!map.containsKey("userInfo"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'userInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("userInfo") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'UserInfo' for field 'userInfo'");
        // Each link field needs its target table, and both link fields check for it separately.
        if(!implicittransaction.hasTable("class_UserInfo"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing class 'class_UserInfo' for field 'userInfo'");
        Table table1 = implicittransaction.getTable("class_UserInfo");
        // hasSameSchema compares the link's actual target table with the current class_UserInfo
        // table. A link pointing at some other table is therefore reported even when both tables
        // exist.
        if(!table.getLinkTarget(replycolumninfo.userInfoIndex).hasSameSchema(table1))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'userInfo': '").append(table.getLinkTarget(replycolumninfo.userInfoIndex).getName()).append("' expected - was '").append(table1.getName()).append("'").toString());
        if(!map.containsKey("beReplyUserInfo"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing field 'beReplyUserInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(map.get("beReplyUserInfo") != RealmFieldType.OBJECT)
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Invalid type 'UserInfo' for field 'beReplyUserInfo'");
        if(!implicittransaction.hasTable("class_UserInfo"))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), "Missing class 'class_UserInfo' for field 'beReplyUserInfo'");
        Table table2 = implicittransaction.getTable("class_UserInfo");
        // Passing this last check means all twelve fields matched. The same ReplyColumnInfo used
        // for the checks is then returned for proxies on this table.
        if(!table.getLinkTarget(replycolumninfo.beReplyUserInfoIndex).hasSameSchema(table2))
            throw new RealmMigrationNeededException(implicittransaction.getPath(), (new StringBuilder()).append("Invalid RealmObject for field 'beReplyUserInfo': '").append(table.getLinkTarget(replycolumninfo.beReplyUserInfoIndex).getName()).append("' expected - was '").append(table2.getName()).append("'").toString());
        else
            return replycolumninfo;
    }

    /**
     * Two proxies are equal when they have the same class and refer to the same row index, in a
     * table with the same name, in a Realm at the same path. Two Realm instances opened on one
     * file therefore still compare equal. Both objects need realm and row set, or the dereferences
     * below throw.
     */
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            // Using getClass rather than instanceof means a standalone Reply is never equal to a
            // proxy, even when every field value matches.
            if(obj == null || getClass() != obj.getClass())
                return false;
            ReplyRealmProxy other = (ReplyRealmProxy)obj;
            String path = realm.getPath();
            String otherPath = other.realm.getPath();
            boolean sameIndex;
            // Null paths are handled on both sides: two null paths count as equal, and one null
            // with one non-null counts as different.
            if(path != null ? !path.equals(otherPath) : otherPath != null)
                return false;
            String tableName = row.getTable().getName();
            String otherTableName = other.row.getTable().getName();
            if(tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
                return false;
            // Row indices, not field values, decide equality, so two rows with identical contents
            // are still different.
            sameIndex = row.getIndex() == other.row.getIndex();
            if(!sameIndex)
                return false;
        }
        return true;
    }

    /**
     * Every getter follows one pattern: check the Realm, then read this proxy's row at the column
     * index taken from columnInfo.
     */
    public String getAid()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.aidIndex);
    }

    public UserInfo getBeReplyUserInfo()
    {
        UserInfo userinfo;
        realm.checkIfValid();
        // A link column that points nowhere yields null. Otherwise the target row index is wrapped
        // as a managed UserInfo from the same Realm.
        if(row.isNullLink(columnInfo.beReplyUserInfoIndex))
            userinfo = null;
        else
            userinfo = (UserInfo)realm.get(UserInfo.class, row.getLink(columnInfo.beReplyUserInfoIndex));
        return userinfo;
    }

    public String getComment_id()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.comment_idIndex);
    }

    public String getContent()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.contentIndex);
    }

    public String getCtime()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.ctimeIndex);
    }

    public String getOid()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.oidIndex);
    }

    /**
     * The column holds a long. The cast to int loses nothing for values written through setStatus,
     * since that method only receives an int.
     */
    public int getStatus()
    {
        realm.checkIfValid();
        return (int)row.getLong(columnInfo.statusIndex);
    }

    public String getTo_comment_id()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.to_comment_idIndex);
    }

    public String getTo_comment_uname()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.to_comment_unameIndex);
    }

    public String getUid()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    public String getUname()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.unameIndex);
    }

    public UserInfo getUserInfo()
    {
        UserInfo userinfo;
        realm.checkIfValid();
        if(row.isNullLink(columnInfo.userInfoIndex))
            userinfo = null;
        else
            userinfo = (UserInfo)realm.get(UserInfo.class, row.getLink(columnInfo.userInfoIndex));
        return userinfo;
    }

    /**
     * Uses the same three inputs that equals compares, so equal proxies hash alike. Example: with
     * a null path, a null table name and row index 5, realmHash 0 gives (0 + 527) * 31 = 16337;
     * tableHash 0 gives 31 * 16337 = 506447; the row index adds 5, giving 506452.
     */
    public int hashCode()
    {
        int tableHash = 0;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int realmHash;
        if(realmName != null)
            realmHash = realmName.hashCode();
        else
            realmHash = 0;
        if(tableName != null)
            tableHash = tableName.hashCode();
        // The index is folded the way Long.hashCode does it, mixing its high 32 bits into the low
        // ones before the cast to int.
        return (31 * (tableHash + ((realmHash + 527) * 31)) + (int)(rowIndex ^ rowIndex >>> 32));
    }

    /**
     * String setters store null through setNull, which the nullable columns created in initTable
     * permit. Any other value is stored through setString.
     */
    public void setAid(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.aidIndex);
        else
            row.setString(columnInfo.aidIndex, value);
    }

    /**
     * Link setters accept null to clear the link. Otherwise the value must be a valid managed
     * UserInfo from this very Realm, because only its row index is stored.
     */
    public void setBeReplyUserInfo(UserInfo userinfo)
    {
        realm.checkIfValid();
        if(userinfo == null)
        {
            row.nullifyLink(columnInfo.beReplyUserInfoIndex);
        } else
        {
            if(!userinfo.isValid())
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            // This check compares references, so a UserInfo from a different Realm instance on the
            // same file is refused. equals, by contrast, compares only paths.
            if(userinfo.realm != realm)
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            row.setLink(columnInfo.beReplyUserInfoIndex, userinfo.row.getIndex());
        }
    }

    public void setComment_id(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.comment_idIndex);
        else
            row.setString(columnInfo.comment_idIndex, value);
    }

    public void setContent(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.contentIndex);
        else
            row.setString(columnInfo.contentIndex, value);
    }

    public void setCtime(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.ctimeIndex);
        else
            row.setString(columnInfo.ctimeIndex, value);
    }

    public void setOid(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.oidIndex);
        else
            row.setString(columnInfo.oidIndex, value);
    }

    /**
     * The int is widened to long for storage, so any int value, negatives included, comes back
     * unchanged through getStatus.
     */
    public void setStatus(int value)
    {
        realm.checkIfValid();
        row.setLong(columnInfo.statusIndex, value);
    }

    public void setTo_comment_id(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.to_comment_idIndex);
        else
            row.setString(columnInfo.to_comment_idIndex, value);
    }

    public void setTo_comment_uname(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.to_comment_unameIndex);
        else
            row.setString(columnInfo.to_comment_unameIndex, value);
    }

    public void setUid(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.uidIndex);
        else
            row.setString(columnInfo.uidIndex, value);
    }

    public void setUname(String value)
    {
        realm.checkIfValid();
        if(value == null)
            row.setNull(columnInfo.unameIndex);
        else
            row.setString(columnInfo.unameIndex, value);
    }

    public void setUserInfo(UserInfo userinfo)
    {
        realm.checkIfValid();
        if(userinfo == null)
        {
            row.nullifyLink(columnInfo.userInfoIndex);
        } else
        {
            if(!userinfo.isValid())
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            if(userinfo.realm != realm)
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            row.setLink(columnInfo.userInfoIndex, userinfo.row.getIndex());
        }
    }

    /**
     * Builds a one-line dump such as "Reply = [{aid:null},...,{beReplyUserInfo:null}]". Links
     * appear only as the word UserInfo or as null, so printing never descends into linked objects.
     * When isValid is false, the method returns "Invalid object" before any getter runs.
     */
    public String toString()
    {
        if(!isValid())
            return "Invalid object";
        StringBuilder stringbuilder = new StringBuilder("Reply = [");
        stringbuilder.append("{aid:").append(getAid() != null ? getAid() : "null").append("}").append(",");
        stringbuilder.append("{comment_id:").append(getComment_id() != null ? getComment_id() : "null").append("}").append(",");
        stringbuilder.append("{content:").append(getContent() != null ? getContent() : "null").append("}").append(",");
        stringbuilder.append("{ctime:").append(getCtime() != null ? getCtime() : "null").append("}").append(",");
        stringbuilder.append("{oid:").append(getOid() != null ? getOid() : "null").append("}").append(",");
        stringbuilder.append("{status:").append(getStatus()).append("}").append(",");
        stringbuilder.append("{to_comment_id:").append(getTo_comment_id() != null ? getTo_comment_id() : "null").append("}").append(",");
        stringbuilder.append("{to_comment_uname:").append(getTo_comment_uname() != null ? getTo_comment_uname() : "null").append("}").append(",");
        stringbuilder.append("{uid:").append(getUid() != null ? getUid() : "null").append("}").append(",");
        stringbuilder.append("{uname:").append(getUname() != null ? getUname() : "null").append("}").append(",");
        stringbuilder.append("{userInfo:").append(getUserInfo() != null ? "UserInfo" : "null").append("}").append(",");
        stringbuilder.append("{beReplyUserInfo:").append(getBeReplyUserInfo() != null ? "UserInfo" : "null").append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    /**
     * Fills FIELD_NAMES once when the class loads, in the column order initTable uses, and wraps
     * the list so callers of getFieldNames cannot modify it.
     */
    static 
    {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("aid");
        fieldNames.add("comment_id");
        fieldNames.add("content");
        fieldNames.add("ctime");
        fieldNames.add("oid");
        fieldNames.add("status");
        fieldNames.add("to_comment_id");
        fieldNames.add("to_comment_uname");
        fieldNames.add("uid");
        fieldNames.add("uname");
        fieldNames.add("userInfo");
        fieldNames.add("beReplyUserInfo");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
