/*
 * Maps a Ticket onto one row of the Realm table class_Ticket, which holds two nullable string
 * columns, ticket and qr_url. Their indices are looked up once and kept in TicketColumnInfo.
 * initTable creates the table when it is missing. validateTable checks an existing table and
 * returns the column info that the constructor needs, so it must succeed before any getter or
 * setter can address a column. Static helpers build managed objects from plain Tickets, a
 * JSONObject or a JsonReader stream, and createDetachedCopy turns a managed object back into a
 * standalone Ticket. Equality and hashing use the Realm path, table name and row index, not field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.Ticket;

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

public class TicketRealmProxy extends Ticket
    implements RealmObjectProxy
{

    /**
     * Holds the column indices for ticket and qr_url, found by name in the given table when
     * constructed, and registers them with the base class as a name-to-index map.
     */
    static final class TicketColumnInfo extends ColumnInfo
    {

        public final long qr_urlIndex;
        public final long ticketIndex;

        TicketColumnInfo(String path, Table table)
        {
            HashMap<String, Long> indicesMap = new HashMap<String, Long>(2);
            ticketIndex = getValidColumnIndex(path, table, "Ticket", "ticket");
            indicesMap.put("ticket", Long.valueOf(ticketIndex));
            qr_urlIndex = getValidColumnIndex(path, table, "Ticket", "qr_url");
            indicesMap.put("qr_url", Long.valueOf(qr_urlIndex));
            setIndicesMap(indicesMap);
        }
    }


    /**
     * Field names in column order, filled once by the static initializer and exposed read-only.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices used by every accessor; the constructor casts the given ColumnInfo, so any
     * other ColumnInfo subtype fails with ClassCastException there.
     */
    private final TicketColumnInfo columnInfo;

    TicketRealmProxy(ColumnInfo info)
    {
        columnInfo = (TicketColumnInfo)info;
    }

    /**
     * Creates a new managed Ticket and copies both fields across; the source is mapped to its
     * managed copy in the cache before the fields are set.
     */
    public static Ticket copy(Realm realm, Ticket newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        Ticket realmObject = (Ticket)realm.createObject(Ticket.class);
        cache.put(newObject, (RealmObjectProxy)realmObject);
        realmObject.setTicket(newObject.getTicket());
        realmObject.setQr_url(newObject.getQr_url());
        return realmObject;
    }

    public static Ticket copyOrUpdate(Realm realm, Ticket object, boolean update, Map<RealmObject, RealmObjectProxy> cache)
    {
        // An object already managed by a Realm with the same path is returned unchanged; a
        // standalone object or one from another Realm file is copied into a new row.
        if (object.realm == null || !object.realm.getPath().equals(realm.getPath()))
            return copy(realm, object, update, cache);
        else
            return object;
    }

    public static Ticket createDetachedCopy(Ticket realmObject, int currentDepth, int maxDepth, Map<RealmObject, RealmObjectProxy.CacheData<RealmObject>> cache)
    {
        // Returns null past maxDepth or for null input. The cache keeps one standalone copy per
        // managed object, together with the shallowest depth at which it was filled.
        if (currentDepth <= maxDepth && realmObject != null)
        {
            CacheData cachedObject = (CacheData)cache.get(realmObject);
            Ticket standaloneObject;
            if (cachedObject == null)
            {
                standaloneObject = new Ticket();
                cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
            } else
            {
                // A copy filled at the same or a shallower depth is reused as is. For example, a
                // copy cached at depth 2 and reached again at depth 1 gives 1 < 2, so the fields
                // are copied again and minDepth becomes 1; a later visit at depth 3 returns the
                // cached copy.
                if (currentDepth >= cachedObject.minDepth)
                    return (Ticket)cachedObject.object;
                standaloneObject = (Ticket)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            standaloneObject.setTicket(realmObject.getTicket());
            standaloneObject.setQr_url(realmObject.getQr_url());
            return standaloneObject;
        } else
        {
            return null;
        }
    }

    public static Ticket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        // A new row is created on every call. A key absent from the JSON leaves that field unset,
        // while an explicit JSON null stores null.
        Ticket obj = (Ticket)realm.createObject(Ticket.class);
        if (json.has("ticket"))
        {
            if (json.isNull("ticket"))
                obj.setTicket(null);
            else
                obj.setTicket(json.getString("ticket"));
        }
        if (json.has("qr_url"))
        {
            if (json.isNull("qr_url"))
                obj.setQr_url(null);
            else
                obj.setQr_url(json.getString("qr_url"));
        }
        return obj;
    }

    public static Ticket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        Ticket obj = (Ticket)realm.createObject(Ticket.class);
        reader.beginObject();
        // Reads name/value pairs until the object ends; each recognised key consumes its value and
        // then continues, so it skips the skipValue at the bottom.
        do
        {
            if (!reader.hasNext())
                break;
            String name = reader.nextName();
            if (name.equals("ticket"))
            {
                if (reader.peek() == JsonToken.NULL)
                {
                    // The null token must still be consumed so that the reader moves on to the
                    // next name.
                    reader.skipValue();
                    obj.setTicket(null);
                } else
                {
                    obj.setTicket(reader.nextString());
                }
                continue;
            }
            if (name.equals("qr_url"))
            {
                if (reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    obj.setQr_url(null);
                } else
                {
                    obj.setQr_url(reader.nextString());
                }
                continue;
            }
            // Values of unknown keys, including nested objects or arrays, are skipped so that
            // parsing can continue.
            reader.skipValue();
        } while (true);
        reader.endObject();
        return obj;
    }

    public static String getTableName()
    {
        return "class_Ticket";
    }

    public static Table initTable(ImplicitTransaction transaction)
    {
        // Only a missing table is created, with both columns marked nullable; an existing table is
        // returned without checks, which are left to validateTable.
        if (!transaction.hasTable("class_Ticket"))
        {
            Table table = transaction.getTable("class_Ticket");
            table.addColumn(RealmFieldType.STRING, "ticket", true);
            table.addColumn(RealmFieldType.STRING, "qr_url", true);
            table.setPrimaryKey("");
            return table;
        } else
        {
            return transaction.getTable("class_Ticket");
        }
    }

    public static TicketColumnInfo validateTable(ImplicitTransaction transaction)
    {
        if (transaction.hasTable("class_Ticket"))
        {
            Table table = transaction.getTable("class_Ticket");
            // Exactly two columns are required, so an extra or a missing column fails here before
            // any names or types are compared.
            if (table.getColumnCount() != 2L)
                throw new RealmMigrationNeededException(transaction.getPath(), (new StringBuilder()).append("Field count does not match - expected 2 but was ").append(table.getColumnCount()).toString());
            HashMap<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Maps each column name to its type so the checks below can find fields by name,
            // whatever their column order.
            for (long i = 0L; i < 2L; i++)
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));

            // Built before the per-field checks because the nullability checks below read its
            // indices.
            TicketColumnInfo columnInfo = new TicketColumnInfo(transaction.getPath(), table);
            if (!columnTypes.containsKey("ticket"))
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ticket' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if (columnTypes.get("ticket") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ticket' in existing Realm file.");
            // The column must be nullable because the String setter stores null as a column null;
            // a non-nullable column requires a migration.
            if (!table.isColumnNullable(columnInfo.ticketIndex))
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ticket' is required. Either set @Required to field 'ticket' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            if (!columnTypes.containsKey("qr_url"))
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'qr_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            if (columnTypes.get("qr_url") != RealmFieldType.STRING)
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'qr_url' in existing Realm file.");
            if (!table.isColumnNullable(columnInfo.qr_urlIndex))
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'qr_url' is required. Either set @Required to field 'qr_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            else
                return columnInfo;
        } else
        {
            throw new RealmMigrationNeededException(transaction.getPath(), "The Ticket class is missing from the schema for this Realm.");
        }
    }

    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Two proxies are equal only when they have the same class and refer to the same row index in
     * a table of the same name, in a Realm with the same path; rows holding equal strings at
     * different indices are not equal.
     */
    public boolean equals(Object o)
    {
        boolean result;
        boolean sameClass;
        if (this == o)
        {
            result = true;
        } else
        {
            if (o != null)
                sameClass = getClass().equals(o.getClass());
            else
                sameClass = false;
            if (sameClass)
            {
                TicketRealmProxy aTicket = (TicketRealmProxy)o;
                String path = realm.getPath();
                String otherPath = aTicket.realm.getPath();
                boolean samePath;
                if (path != null)
                    samePath = path.equals(otherPath);
                else
                    samePath = otherPath == null;
                if (samePath)
                {
                    String tableName = row.getTable().getName();
                    String otherTableName = aTicket.row.getTable().getName();
                    boolean sameTable;
                    if (tableName != null)
                        sameTable = tableName.equals(otherTableName);
                    else
                        sameTable = otherTableName == null;
                    if (sameTable)
                    {
                        if (row.getIndex() == aTicket.row.getIndex())
                            result = true;
                        else
                            result = false;
                    } else
                    {
                        result = false;
                    }
                } else
                {
                    result = false;
                }
            } else
            {
                result = false;
            }
        }
        return result;
    }

    public String getQr_url()
    {
        // checkIfValid runs before the column is read, so a Realm that can no longer be used is
        // caught first.
        realm.checkIfValid();
        return row.getString(columnInfo.qr_urlIndex);
    }

    public String getTicket()
    {
        realm.checkIfValid();
        return row.getString(columnInfo.ticketIndex);
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always hash the same.
     * With a null path, a null table name and row index 5: partial = 31 * 527 = 16337, and the
     * result is 31 * 16337 + 5 = 506452.
     */
    public int hashCode()
    {
        int tableHash = 0;
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();
        int realmHash;
        int partial;
        if (realmName != null)
            realmHash = realmName.hashCode();
        else
            realmHash = 0;
        partial = 31 * (realmHash + 527);
        if (tableName != null)
            tableHash = tableName.hashCode();
        // Folds the 64-bit row index into an int by XORing its high and low halves.
        return 31 * (partial + tableHash) + (int)(rowIndex ^ rowIndex >>> 32);
    }

    public void setQr_url(String value)
    {
        realm.checkIfValid();
        // Null is written as a column null rather than as a string, which the nullable column
        // permits.
        if (value == null)
            row.setNull(columnInfo.qr_urlIndex);
        else
            row.setString(columnInfo.qr_urlIndex, value);
    }

    public void setTicket(String value)
    {
        realm.checkIfValid();
        if (value == null)
            row.setNull(columnInfo.ticketIndex);
        else
            row.setString(columnInfo.ticketIndex, value);
    }

    public String toString()
    {
        // A proxy whose row is no longer valid returns a fixed marker instead of reading its
        // columns.
        boolean valid = isValid();
        String result = null;
        if (valid)
        {
            StringBuilder stringBuilder = (new StringBuilder()).append("Ticket = [").append("{ticket:");
            String ticketValue;
            if (getTicket() != null)
                ticketValue = getTicket();
            else
                ticketValue = "null";
            StringBuilder builderWithTicket = stringBuilder.append(ticketValue).append("}").append(",").append("{qr_url:");
            if (getQr_url() != null)
                result = getQr_url();
            else
                result = "null";
            // For example, with ticket A and a null qr_url this gives Ticket =
            // [{ticket:A},{qr_url:null}].
            result = builderWithTicket.append(result).append("}").append("]").toString();
        } else
        {
            result = "Invalid object";
        }
        return result;
    }

    static 
    {
        // The order matches the column order that initTable creates.
        ArrayList<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ticket");
        fieldNames.add("qr_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }
}
