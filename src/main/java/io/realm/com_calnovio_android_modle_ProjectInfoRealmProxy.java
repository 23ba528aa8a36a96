/*
 * Maps the ProjectInfo model onto a Realm table. Each proxy instance wraps one table row through
 * proxyState and reads or writes its 23 columns by column index. Static methods create, copy,
 * insert, update or detach ProjectInfo rows. ProjectInfoColumnInfo resolves the column indices
 * from the schema, and every accessor and bulk writer then addresses columns through it.
 * Construction has a fixed order: BaseRealm.objectContext must hold the realm, row and column info
 * before a proxy is instantiated, so realm$injectObjectContext can pick them up, and it must be
 * cleared afterwards. The string project_id is the primary key, so a lookup by it decides whether
 * a write reuses a row, fails as a duplicate or creates one; linked AvatarEntity, UserInfo and
 * ShareInfo objects go to their own proxy classes with a shared identity cache.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.calnovio.android.modle.AvatarEntity;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.UserInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed ProjectInfo whose realmGet$/realmSet$ methods read and write the bound row directly
 * instead of Java fields. Every accessor calls checkIfValid on the owning realm before it touches
 * the row. Setters take one of two paths: while the proxy is still under construction they write
 * through the Table with the default flag and may be suppressed; afterwards they write through the
 * Row.
 */
public class com_calnovio_android_modle_ProjectInfoRealmProxy extends ProjectInfo
    implements RealmObjectProxy, com_calnovio_android_modle_ProjectInfoRealmProxyInterface {

    /**
     * Holds one long column index per persisted ProjectInfo property, looked up by name in the
     * object schema. Every getter, setter and native insert path reads its column position from
     * here, so no code in this class assumes the order of the columns in the table.
     */
    static final class ProjectInfoColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key. Every lookup of an existing row (copyOrUpdate,
         * createOrUpdateUsingJsonObject, insert, insertOrUpdate) searches this column with
         * findFirstString, or with findFirstNull when the key is null.
         */
        long project_idIndex;
        long uidIndex;
        long nameIndex;
        long logoIndex;
        long urlIndex;
        long desIndex;
        long contentIndex;
        long city_idIndex;
        long stage_idIndex;
        long area_idIndex;
        long hotIndex;
        long ctimeIndex;
        long utimeIndex;
        long statusIndex;
        long city_nameIndex;
        long stage_nameIndex;
        long comment_countIndex;
        long browse_countIndex;
        long favorite_statusIndex;
        long digg_statusIndex;
        long digg_countIndex;
        /**
         * Index of the link column that points at a UserInfo row. It is read with getLink and
         * isNullLink, not as a value column.
         */
        long user_infoIndex;
        /**
         * Index of the link column that points at a ShareInfo row. Like the logo and user_info
         * links, it holds a target row index rather than the object itself.
         */
        long share_infoIndex;

        ProjectInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity for 23 column entries: one per index field of this class and per property
            // declared in createExpectedObjectSchemaInfo. Adding a persisted field means raising
            // this count, adding an index field, a lookup here and a line in copy.
            super(23);
            // The lookup key must equal the internal class name used everywhere else in this class
            // ("ProjectInfo", see getSimpleClassName and ClassNameHelper); a mismatch would fail
            // to find the object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProjectInfo");
            // addColumnDetails takes the Java field name and the stored column name, which are
            // identical for every field here, and returns the resolved column index kept in the
            // matching field.
            this.project_idIndex = addColumnDetails("project_id", "project_id", objectSchemaInfo);
            this.uidIndex = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.logoIndex = addColumnDetails("logo", "logo", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.desIndex = addColumnDetails("des", "des", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.city_idIndex = addColumnDetails("city_id", "city_id", objectSchemaInfo);
            this.stage_idIndex = addColumnDetails("stage_id", "stage_id", objectSchemaInfo);
            this.area_idIndex = addColumnDetails("area_id", "area_id", objectSchemaInfo);
            this.hotIndex = addColumnDetails("hot", "hot", objectSchemaInfo);
            this.ctimeIndex = addColumnDetails("ctime", "ctime", objectSchemaInfo);
            this.utimeIndex = addColumnDetails("utime", "utime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.city_nameIndex = addColumnDetails("city_name", "city_name", objectSchemaInfo);
            this.stage_nameIndex = addColumnDetails("stage_name", "stage_name", objectSchemaInfo);
            this.comment_countIndex = addColumnDetails("comment_count", "comment_count", objectSchemaInfo);
            this.browse_countIndex = addColumnDetails("browse_count", "browse_count", objectSchemaInfo);
            this.favorite_statusIndex = addColumnDetails("favorite_status", "favorite_status", objectSchemaInfo);
            this.digg_statusIndex = addColumnDetails("digg_status", "digg_status", objectSchemaInfo);
            this.digg_countIndex = addColumnDetails("digg_count", "digg_count", objectSchemaInfo);
            // Link columns are resolved the same way as value columns; the target class of each
            // link is fixed by the schema, not here.
            this.user_infoIndex = addColumnDetails("user_info", "user_info", objectSchemaInfo);
            this.share_infoIndex = addColumnDetails("share_info", "share_info", objectSchemaInfo);
        }

        /**
         * The copy constructor lets the base class record the mutability flag, then copies every
         * index field from src into this new instance, so both address the same columns.
         */
        ProjectInfoColumnInfo(ColumnInfo src, boolean mutable) {
            // The base constructor must run before copy, since Java requires it first and copy
            // only fills the subclass fields.
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProjectInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectInfoColumnInfo src = (ProjectInfoColumnInfo) rawSrc;
            final ProjectInfoColumnInfo dst = (ProjectInfoColumnInfo) rawDst;
            dst.project_idIndex = src.project_idIndex;
            dst.uidIndex = src.uidIndex;
            dst.nameIndex = src.nameIndex;
            dst.logoIndex = src.logoIndex;
            dst.urlIndex = src.urlIndex;
            dst.desIndex = src.desIndex;
            dst.contentIndex = src.contentIndex;
            dst.city_idIndex = src.city_idIndex;
            dst.stage_idIndex = src.stage_idIndex;
            dst.area_idIndex = src.area_idIndex;
            dst.hotIndex = src.hotIndex;
            dst.ctimeIndex = src.ctimeIndex;
            dst.utimeIndex = src.utimeIndex;
            dst.statusIndex = src.statusIndex;
            dst.city_nameIndex = src.city_nameIndex;
            dst.stage_nameIndex = src.stage_nameIndex;
            dst.comment_countIndex = src.comment_countIndex;
            dst.browse_countIndex = src.browse_countIndex;
            dst.favorite_statusIndex = src.favorite_statusIndex;
            dst.digg_statusIndex = src.digg_statusIndex;
            dst.digg_countIndex = src.digg_countIndex;
            dst.user_infoIndex = src.user_infoIndex;
            dst.share_infoIndex = src.share_infoIndex;
        }
    }

    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo, so every
     * caller sees the same schema description instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the bound table. They are set only in realm$injectObjectContext, so every
     * accessor relies on that call having happened first.
     */
    private ProjectInfoColumnInfo columnInfo;
    /**
     * Per-instance binding to the realm, the row, the accept-default flag and the excluded link
     * fields. It is null until realm$injectObjectContext runs, and every accessor dereferences it
     * without a null check.
     */
    private ProxyState<ProjectInfo> proxyState;

    /**
     * Package-private; instances are created here only right after BaseRealm.objectContext.set, as
     * in createOrUpdateUsingJsonObject and copyOrUpdate. proxyState must already be populated by
     * realm$injectObjectContext when this body runs, otherwise the call below would hit a null.
     */
    com_calnovio_android_modle_ProjectInfoRealmProxy() {
        // Ends the construction phase. From here on, setters take the post-construction branch:
        // they write through the Row and no longer check acceptDefaultValue or excludeFields.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is the hand-off channel between a caller and the constructor. Callers fill
        // it with objectContext.set just before construction and clear it in a finally block
        // afterwards, so a stale entry is not left behind for the next proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with the ProjectInfo column info; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (ProjectInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProjectInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is under construction reach
        // the row at all. copyOrUpdate, copy and the update path of createOrUpdateUsingJsonObject
        // pass false; the JSON create path passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that the construction-phase setters must leave alone.
        // createOrUpdateUsingJsonObject uses this list for the links present in the JSON, which it
        // sets itself after construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.project_idIndex);
    }

    /**
     * The primary key can only be given at row creation, through the key argument of
     * createObjectInternal or createRowWithPrimaryKey. That is why copy, update and
     * createOrUpdateUsingJsonObject never call this setter on a managed object.
     */
    public void realmSet$project_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for any call after construction, even when the value equals the current key. The
        // validity check just above runs first, so a call on an unusable realm reports that
        // failure instead.
        throw new RealmException("Primary key field 'project_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Reads the nullable uid string column. A column holding null yields null, never an empty
        // string.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidIndex);
    }

    /**
     * Writes uid on both paths. During construction a false accept-default flag drops the value;
     * otherwise it is written through the Table with the trailing true flag marking it as a
     * default. After construction the validity check runs, then the value goes to the Row, where
     * null clears the column.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is taken from proxyState rather than cached, and the Table-level call needs
            // its row index because the default-flagged overload addresses the column and row
            // explicitly.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.uidIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Post-construction path. It is the path taken by createOrUpdateUsingJsonObject, copy and
        // update when they fill fields, since they call setters on an already constructed proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.uidIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Reads the nullable name column; used by toString and by every copy path.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-path write as realmSet$uid for the name column. Null is accepted because the schema
     * declares name as a nullable string, so it clears the column instead of throwing.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Resolves the logo link. A null link yields null. Otherwise the target row index from getLink
     * is turned into a managed AvatarEntity through the realm's get, with no excluded fields.
     */
    public AvatarEntity realmGet$logo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.logoIndex)) {
            return null;
        }
        // The third argument is false, and the empty list means no fields of the linked object are
        // excluded.
        return proxyState.getRealm$realm().get(AvatarEntity.class, proxyState.getRow$realm().getLink(columnInfo.logoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter with an extra construction-phase rule: if "logo" is in the excluded fields it
     * does nothing, because the JSON create path sets the link itself once the row exists. An
     * unmanaged AvatarEntity passed during construction is first copied into the realm so that a
     * row index exists to link to.
     */
    public void realmSet$logo(AvatarEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("logo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast to Realm means this branch expects a typed Realm instance; any other
                // BaseRealm subclass would throw ClassCastException here.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.logoIndex);
            } else {
                // checkValidObject is called before the target's proxy state is read, so an
                // unusable value fails before its row index is taken.
                proxyState.checkValidObject(value);
                // Links store the target's row index, taken from the target proxy's own Row. The
                // value must therefore be a RealmObjectProxy at this point, which the copy step
                // above arranges for unmanaged input.
                row.getTable().setLink(columnInfo.logoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Post-construction link write: null clears the link; otherwise the value is checked and
        // its row index stored.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.logoIndex);
        } else {
            proxyState.checkValidObject(value);
            // Unlike the construction path, this branch does not copy an unmanaged value first:
            // the value goes to checkValidObject as it is, and its proxy row is read for the link.
            proxyState.getRow$realm().setLink(columnInfo.logoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable url column; a missing value yields null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Two-path nullable string write for url, as described for realmSet$uid. During construction
     * the write is dropped when acceptDefaultValue is false.
     */
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$des() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable des column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.desIndex);
    }

    /**
     * Nullable string write for des. In createOrUpdateUsingJsonObject it runs only when the JSON
     * has a "des" key, so an absent key leaves the stored value unchanged.
     */
    public void realmSet$des(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.desIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.desIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.desIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.desIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable content column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    /**
     * Nullable string write for content. copy and update both call it unconditionally with the
     * source value, so a null source clears the stored content.
     */
    public void realmSet$content(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$city_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads city_id, which is stored as a nullable string, not a number.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city_idIndex);
    }

    /**
     * Nullable string write for city_id. Any text is stored as given; the code does no numeric
     * parsing or checking.
     */
    public void realmSet$city_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.city_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stage_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads stage_id as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stage_idIndex);
    }

    /**
     * Nullable string write for stage_id, following the construction and post-construction
     * branches of realmSet$uid.
     */
    public void realmSet$stage_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stage_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stage_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stage_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stage_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$area_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads area_id as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.area_idIndex);
    }

    /**
     * Nullable string write for area_id. A null value clears the column through setNull rather
     * than writing an empty string.
     */
    public void realmSet$area_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.area_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.area_idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.area_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.area_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$hot() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads hot as a nullable string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.hotIndex);
    }

    /**
     * Nullable string write for hot. createOrUpdateUsingJsonObject reads this field with
     * json.getString, so a JSON number here arrives as its string form.
     */
    public void realmSet$hot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hotIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hotIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hotIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hotIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$ctime() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads ctime as a nullable string; no date parsing happens in this class.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ctimeIndex);
    }

    /**
     * Nullable string write for ctime. The text is stored unchanged.
     */
    public void realmSet$ctime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ctimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ctimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ctimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ctimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$utime() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads utime as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.utimeIndex);
    }

    /**
     * Nullable string write for utime, following the same two branches as the other string
     * setters.
     */
    public void realmSet$utime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.utimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.utimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.utimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.utimeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads status as a nullable string column, not as a boolean or number.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Nullable string write for status.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$city_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads city_name as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city_nameIndex);
    }

    /**
     * Nullable string write for city_name; it is stored independently of city_id, and nothing here
     * keeps the two consistent.
     */
    public void realmSet$city_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.city_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stage_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads stage_name as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stage_nameIndex);
    }

    /**
     * Nullable string write for stage_name; like city_name, it is not checked against its id
     * column.
     */
    public void realmSet$stage_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stage_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stage_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stage_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stage_nameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$comment_count() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads comment_count as a nullable string; counts are kept as text in this table.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.comment_countIndex);
    }

    /**
     * Nullable string write for comment_count. Since the column is a string, any text is accepted,
     * not only digits.
     */
    public void realmSet$comment_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comment_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.comment_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.comment_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.comment_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$browse_count() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads browse_count as a nullable string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.browse_countIndex);
    }

    /**
     * Nullable string write for browse_count.
     */
    public void realmSet$browse_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.browse_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.browse_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.browse_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.browse_countIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$favorite_status() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required boolean favorite_status column. The getter returns a primitive, so
        // there is no null case.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.favorite_statusIndex);
    }

    /**
     * Boolean write for favorite_status. It has no null branch because the parameter is primitive
     * and the column is declared required. Null values are rejected earlier, by the JSON readers,
     * with IllegalArgumentException.
     */
    public void realmSet$favorite_status(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Construction-path write with the default flag, the same as the string setters but
            // through setBoolean.
            row.getTable().setBoolean(columnInfo.favorite_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Post-construction write straight to the Row, after the validity check.
        proxyState.getRow$realm().setBoolean(columnInfo.favorite_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$digg_status() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the required boolean digg_status column.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.digg_statusIndex);
    }

    /**
     * Boolean write for digg_status, with the same construction and post-construction branches as
     * realmSet$favorite_status.
     */
    public void realmSet$digg_status(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.digg_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.digg_statusIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$digg_count() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads digg_count as a nullable string, unlike the boolean digg_status next to it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.digg_countIndex);
    }

    /**
     * Nullable string write for digg_count.
     */
    public void realmSet$digg_count(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.digg_countIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.digg_countIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.digg_countIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.digg_countIndex, value);
        }
    }

    /**
     * Resolves the user_info link as a managed UserInfo, or null when the link is empty, the same
     * way as realmGet$logo.
     */
    public UserInfo realmGet$user_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.user_infoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(UserInfo.class, proxyState.getRow$realm().getLink(columnInfo.user_infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for user_info. During construction it is skipped when acceptDefaultValue is
     * false or "user_info" is excluded, and an unmanaged value is copied into the realm first;
     * after construction the value is checked and linked by row index.
     */
    public void realmSet$user_info(UserInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("user_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.user_infoIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.user_infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.user_infoIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.user_infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the share_info link as a managed ShareInfo, or null when the link is empty.
     */
    public ShareInfo realmGet$share_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.share_infoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ShareInfo.class, proxyState.getRow$realm().getLink(columnInfo.share_infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for share_info with the same construction rules as realmSet$logo. After
     * construction, null nullifies the link, and any other value must pass checkValidObject before
     * its row index is stored.
     */
    public void realmSet$share_info(ShareInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("share_info")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.share_infoIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.share_infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.share_infoIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.share_infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the table this proxy expects: 23 persisted properties and no computed ones. The
     * arguments to addPersistedProperty after the type are primary-key, indexed and required
     * flags. The order of the additions here matches the order of the lookups in
     * ProjectInfoColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProjectInfo", 23, 0);
        // project_id is the primary key and indexed but not required, so a null key is allowed;
        // every lookup path has a separate findFirstNull branch for that case.
        builder.addPersistedProperty("project_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("uid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        // Link properties name the target class by its internal name; that name must match the
        // schema name of the linked class.
        builder.addPersistedLinkProperty("logo", RealmFieldType.OBJECT, "AvatarEntity");
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("des", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stage_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("area_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("hot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ctime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("utime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("city_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stage_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comment_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("browse_count", RealmFieldType.STRING, false, false, false);
        // The two boolean properties are the only ones marked required, which is why their setters
        // have no null handling and the JSON readers throw on null.
        builder.addPersistedProperty("favorite_status", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("digg_status", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("digg_count", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("user_info", RealmFieldType.OBJECT, "UserInfo");
        builder.addPersistedLinkProperty("share_info", RealmFieldType.OBJECT, "ShareInfo");
        return builder.build();
    }

    /**
     * Returns the instance built once in the static field; it is not rebuilt on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column indices from the given schema. The result belongs to that schema's table
     * layout.
     */
    public static ProjectInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table class name, which must equal the name used in
     * ProjectInfoColumnInfo and createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "ProjectInfo";
    }

    public static final class ClassNameHelper {
        /**
         * Constant form of the same internal class name, usable where a compile-time constant is
         * needed.
         */
        public static final String INTERNAL_CLASS_NAME = "ProjectInfo";
    }

    /**
     * Creates or updates one ProjectInfo from a JSONObject inside the caller's write. With update
     * set, an existing row with the same project_id is bound to a new proxy; otherwise, or when no
     * row matches, a new row is created with the key. Only keys present in the JSON are then
     * written, so absent keys keep a reused row's values. Example: update true and
     * {"project_id":"7","name":null} finds row "7" and clears only its name.
     */
    @SuppressWarnings("cast")
    public static ProjectInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // At most three names are ever added: logo, user_info and share_info.
        final List<String> excludeFields = new ArrayList<String>(3);
        ProjectInfo obj = null;
        if (update) {
            Table table = realm.getTable(ProjectInfo.class);
            ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
            long pkColumnIndex = columnInfo.project_idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. So with update set and no
            // project_id in the JSON, this searches for a row whose key is null, and it reuses
            // that row if one exists.
            if (json.isNull("project_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("project_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false, so any setters run during
                    // construction leave the existing values alone. The context is cleared in the
                    // finally block even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProjectInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_calnovio_android_modle_ProjectInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Links present in the JSON are excluded
        // from construction-time writes because they are set from the JSON below, after the row
        // exists.
        if (obj == null) {
            if (json.has("logo")) {
                excludeFields.add("logo");
            }
            if (json.has("user_info")) {
                excludeFields.add("user_info");
            }
            if (json.has("share_info")) {
                excludeFields.add("share_info");
            }
            if (json.has("project_id")) {
                if (json.isNull("project_id")) {
                    // createObjectInternal is called with acceptDefaultValue true, so
                    // construction-time setters write into the new row, except for the excluded
                    // links. A JSON null key creates a row whose key is null.
                    obj = (io.realm.com_calnovio_android_modle_ProjectInfoRealmProxy) realm.createObjectInternal(ProjectInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_calnovio_android_modle_ProjectInfoRealmProxy) realm.createObjectInternal(ProjectInfo.class, json.getString("project_id"), true, excludeFields);
                }
            } else {
                // A new row needs a key, so a JSON without project_id fails here. With update set,
                // this is reached only when no row with a null key existed.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_id'.");
            }
        }

        // From here every setter runs after construction and writes straight to the row.
        // project_id is not set again, because its setter would throw.
        final com_calnovio_android_modle_ProjectInfoRealmProxyInterface objProxy = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) obj;
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                objProxy.realmSet$uid(null);
            } else {
                objProxy.realmSet$uid((String) json.getString("uid"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                objProxy.realmSet$logo(null);
            } else {
                // The nested object is created or updated by its own proxy class with the same
                // update flag, then linked by row.
                AvatarEntity logoObj = com_calnovio_android_modle_AvatarEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("logo"), update);
                objProxy.realmSet$logo(logoObj);
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("des")) {
            if (json.isNull("des")) {
                objProxy.realmSet$des(null);
            } else {
                objProxy.realmSet$des((String) json.getString("des"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmSet$content((String) json.getString("content"));
            }
        }
        if (json.has("city_id")) {
            if (json.isNull("city_id")) {
                objProxy.realmSet$city_id(null);
            } else {
                objProxy.realmSet$city_id((String) json.getString("city_id"));
            }
        }
        if (json.has("stage_id")) {
            if (json.isNull("stage_id")) {
                objProxy.realmSet$stage_id(null);
            } else {
                objProxy.realmSet$stage_id((String) json.getString("stage_id"));
            }
        }
        if (json.has("area_id")) {
            if (json.isNull("area_id")) {
                objProxy.realmSet$area_id(null);
            } else {
                objProxy.realmSet$area_id((String) json.getString("area_id"));
            }
        }
        if (json.has("hot")) {
            if (json.isNull("hot")) {
                objProxy.realmSet$hot(null);
            } else {
                objProxy.realmSet$hot((String) json.getString("hot"));
            }
        }
        if (json.has("ctime")) {
            if (json.isNull("ctime")) {
                objProxy.realmSet$ctime(null);
            } else {
                objProxy.realmSet$ctime((String) json.getString("ctime"));
            }
        }
        if (json.has("utime")) {
            if (json.isNull("utime")) {
                objProxy.realmSet$utime(null);
            } else {
                objProxy.realmSet$utime((String) json.getString("utime"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                objProxy.realmSet$city_name(null);
            } else {
                objProxy.realmSet$city_name((String) json.getString("city_name"));
            }
        }
        if (json.has("stage_name")) {
            if (json.isNull("stage_name")) {
                objProxy.realmSet$stage_name(null);
            } else {
                objProxy.realmSet$stage_name((String) json.getString("stage_name"));
            }
        }
        if (json.has("comment_count")) {
            if (json.isNull("comment_count")) {
                objProxy.realmSet$comment_count(null);
            } else {
                objProxy.realmSet$comment_count((String) json.getString("comment_count"));
            }
        }
        if (json.has("browse_count")) {
            if (json.isNull("browse_count")) {
                objProxy.realmSet$browse_count(null);
            } else {
                objProxy.realmSet$browse_count((String) json.getString("browse_count"));
            }
        }
        // A JSON null for this required boolean throws. Fields set above have already been written
        // to the row at that point.
        if (json.has("favorite_status")) {
            if (json.isNull("favorite_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favorite_status' to null.");
            } else {
                // org.json getBoolean accepts a boolean or the strings "true"/"false"; any other
                // value throws JSONException.
                objProxy.realmSet$favorite_status((boolean) json.getBoolean("favorite_status"));
            }
        }
        if (json.has("digg_status")) {
            if (json.isNull("digg_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'digg_status' to null.");
            } else {
                objProxy.realmSet$digg_status((boolean) json.getBoolean("digg_status"));
            }
        }
        if (json.has("digg_count")) {
            if (json.isNull("digg_count")) {
                objProxy.realmSet$digg_count(null);
            } else {
                objProxy.realmSet$digg_count((String) json.getString("digg_count"));
            }
        }
        if (json.has("user_info")) {
            if (json.isNull("user_info")) {
                objProxy.realmSet$user_info(null);
            } else {
                // The nested UserInfo goes through its own createOrUpdateUsingJsonObject, so with
                // update set a matching UserInfo row can be reused there too.
                UserInfo user_infoObj = com_calnovio_android_modle_UserInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user_info"), update);
                objProxy.realmSet$user_info(user_infoObj);
            }
        }
        if (json.has("share_info")) {
            if (json.isNull("share_info")) {
                objProxy.realmSet$share_info(null);
            } else {
                // Same nested handling for share_info; the result is linked only after it exists
                // as a row.
                ShareInfo share_infoObj = com_calnovio_android_modle_ShareInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("share_info"), update);
                objProxy.realmSet$share_info(share_infoObj);
            }
        }
        // The returned object is the managed proxy bound to the created or reused row.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged ProjectInfo, then copies it into the realm in one
     * step. This path never updates an existing row. Keys may come in any order, unknown keys are
     * skipped, and the primary key is checked only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    public static ProjectInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are collected on a plain ProjectInfo, so the setters called in the loop are the
        // model's own setters, not this proxy's row setters.
        final ProjectInfo obj = new ProjectInfo();
        final com_calnovio_android_modle_ProjectInfoRealmProxyInterface objProxy = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) obj;
        reader.beginObject();
        // Set for any project_id entry, including an explicit null, so {"project_id":null} passes
        // the check below while {} fails it.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("project_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$project_id((String) reader.nextString());
                } else {
                    // A null token must be consumed with skipValue before moving on, otherwise the
                    // next nextName call would find the reader still on the value.
                    reader.skipValue();
                    objProxy.realmSet$project_id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logo(null);
                } else {
                    // Nested objects are read from the same reader by their own proxy classes,
                    // which consume the whole nested object before this loop continues.
                    AvatarEntity logoObj = com_calnovio_android_modle_AvatarEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$logo(logoObj);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("des")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$des((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$des(null);
                }
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$content((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                }
            } else if (name.equals("city_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_id(null);
                }
            } else if (name.equals("stage_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stage_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stage_id(null);
                }
            } else if (name.equals("area_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$area_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$area_id(null);
                }
            } else if (name.equals("hot")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hot((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hot(null);
                }
            } else if (name.equals("ctime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ctime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ctime(null);
                }
            } else if (name.equals("utime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$utime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$utime(null);
                }
            } else if (name.equals("status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                }
            } else if (name.equals("city_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$city_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$city_name(null);
                }
            } else if (name.equals("stage_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stage_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stage_name(null);
                }
            } else if (name.equals("comment_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comment_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$comment_count(null);
                }
            } else if (name.equals("browse_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$browse_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$browse_count(null);
                }
            } else if (name.equals("favorite_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before the exception is thrown, but the object is
                    // abandoned either way; nothing has been written to the realm yet on this
                    // path.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favorite_status' to null.");
                } else {
                    objProxy.realmSet$favorite_status((boolean) reader.nextBoolean());
                }
            } else if (name.equals("digg_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'digg_status' to null.");
                } else {
                    objProxy.realmSet$digg_status((boolean) reader.nextBoolean());
                }
            } else if (name.equals("digg_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$digg_count((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$digg_count(null);
                }
            } else if (name.equals("user_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_info(null);
                } else {
                    UserInfo user_infoObj = com_calnovio_android_modle_UserInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user_info(user_infoObj);
                }
            } else if (name.equals("share_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$share_info(null);
                } else {
                    ShareInfo share_infoObj = com_calnovio_android_modle_ShareInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$share_info(share_infoObj);
                }
            } else {
                // Keys with no matching field are skipped with their whole value, including nested
                // objects and arrays, so extra JSON content is ignored.
                reader.skipValue();
            }
        }
        // Closes the object; a reader left inside the object would throw here.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_id'.");
        }
        // Only now is anything written to the realm: copyToRealm persists the collected values,
        // with the key given at creation.
        return realm.copyToRealm(obj);
    }

    /**
     * Entry point for copying a ProjectInfo into this realm. A proxy from another thread is
     * rejected, and one already in this realm file is returned as it is. Otherwise the identity
     * cache is consulted. With update set, a row with the same key is bound and overwritten
     * through update; if there is no such row, or update is false, copy creates a new row.
     */
    public static ProjectInfo copyOrUpdate(Realm realm, ProjectInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Proxies are tied to the thread of their realm, so copying from another thread's
                // instance fails before any row is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives here, so it is returned unchanged
                // and nothing is written, not even with update set.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front because the update branch binds a proxy to the found row through this
        // context before constructing it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this copy operation. An
        // object reached twice, for instance through two links, is therefore written once, and the
        // result points at one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProjectInfo) cachedRealmObject;
        } else {
            ProjectInfo realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(ProjectInfo.class);
                ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
                long pkColumnIndex = columnInfo.project_idIndex;
                long rowIndex = Table.NO_MATCH;
                // The key is read from the source, whether managed or not, and selects the null
                // search or the string search.
                String value = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$project_id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // acceptDefaultValue false keeps construction-time setters from touching
                        // the existing row; the context is cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProjectInfo.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_calnovio_android_modle_ProjectInfoRealmProxy();
                        // The source is cached before update runs, so links inside the graph that
                        // lead back to this object resolve to this proxy instead of being copied
                        // again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the method falls back to creating one. copy still
                    // receives the original update flag and passes it on to linked objects.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's project_id and copies every other field onto it
     * through the managed setters. Linked objects reuse a proxy already in the cache or go through
     * their own copyOrUpdate. The returned object is the new managed proxy.
     */
    public static ProjectInfo copy(Realm realm, ProjectInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProjectInfo) cachedRealmObject;
        } else {
            // default values are not accepted for the new object.
            ProjectInfo realmObject = realm.createObjectInternal(ProjectInfo.class, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) newObject).realmGet$project_id(), false, Collections.<String>emptyList());
            // Cached before any field is copied, so a link cycle that returns to newObject ends at
            // this row instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            com_calnovio_android_modle_ProjectInfoRealmProxyInterface realmObjectSource = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) newObject;
            com_calnovio_android_modle_ProjectInfoRealmProxyInterface realmObjectCopy = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) realmObject;

            // Post-construction setters write directly to the new row; project_id is skipped
            // because it was fixed at creation.
            realmObjectCopy.realmSet$uid(realmObjectSource.realmGet$uid());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());

            // A null source link clears the link. A linked object already seen in this operation
            // reuses its cached proxy. Any other is copied or updated first and then linked.
            AvatarEntity logoObj = realmObjectSource.realmGet$logo();
            if (logoObj == null) {
                realmObjectCopy.realmSet$logo(null);
            } else {
                AvatarEntity cachelogo = (AvatarEntity) cache.get(logoObj);
                if (cachelogo != null) {
                    realmObjectCopy.realmSet$logo(cachelogo);
                } else {
                    realmObjectCopy.realmSet$logo(com_calnovio_android_modle_AvatarEntityRealmProxy.copyOrUpdate(realm, logoObj, update, cache));
                }
            }
            realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
            realmObjectCopy.realmSet$des(realmObjectSource.realmGet$des());
            realmObjectCopy.realmSet$content(realmObjectSource.realmGet$content());
            realmObjectCopy.realmSet$city_id(realmObjectSource.realmGet$city_id());
            realmObjectCopy.realmSet$stage_id(realmObjectSource.realmGet$stage_id());
            realmObjectCopy.realmSet$area_id(realmObjectSource.realmGet$area_id());
            realmObjectCopy.realmSet$hot(realmObjectSource.realmGet$hot());
            realmObjectCopy.realmSet$ctime(realmObjectSource.realmGet$ctime());
            realmObjectCopy.realmSet$utime(realmObjectSource.realmGet$utime());
            realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
            realmObjectCopy.realmSet$city_name(realmObjectSource.realmGet$city_name());
            realmObjectCopy.realmSet$stage_name(realmObjectSource.realmGet$stage_name());
            realmObjectCopy.realmSet$comment_count(realmObjectSource.realmGet$comment_count());
            realmObjectCopy.realmSet$browse_count(realmObjectSource.realmGet$browse_count());
            // The boolean fields are copied as plain values; they cannot be null.
            realmObjectCopy.realmSet$favorite_status(realmObjectSource.realmGet$favorite_status());
            realmObjectCopy.realmSet$digg_status(realmObjectSource.realmGet$digg_status());
            realmObjectCopy.realmSet$digg_count(realmObjectSource.realmGet$digg_count());

            // Same three-way link handling as logo: null clears, a cached proxy is reused,
            // anything else is copied or updated with the same update flag.
            UserInfo user_infoObj = realmObjectSource.realmGet$user_info();
            if (user_infoObj == null) {
                realmObjectCopy.realmSet$user_info(null);
            } else {
                UserInfo cacheuser_info = (UserInfo) cache.get(user_infoObj);
                if (cacheuser_info != null) {
                    realmObjectCopy.realmSet$user_info(cacheuser_info);
                } else {
                    realmObjectCopy.realmSet$user_info(com_calnovio_android_modle_UserInfoRealmProxy.copyOrUpdate(realm, user_infoObj, update, cache));
                }
            }

            // The share_info link follows the same rule; the cache is shared across all three
            // links and the whole object graph.
            ShareInfo share_infoObj = realmObjectSource.realmGet$share_info();
            if (share_infoObj == null) {
                realmObjectCopy.realmSet$share_info(null);
            } else {
                ShareInfo cacheshare_info = (ShareInfo) cache.get(share_infoObj);
                if (cacheshare_info != null) {
                    realmObjectCopy.realmSet$share_info(cacheshare_info);
                } else {
                    realmObjectCopy.realmSet$share_info(com_calnovio_android_modle_ShareInfoRealmProxy.copyOrUpdate(realm, share_infoObj, update, cache));
                }
            }
            // The result is the managed proxy; the source object is not changed and does not
            // become managed.
            return realmObject;
        }
    }

    /**
     * Inserts one new ProjectInfo row through native table calls, without creating a proxy, and
     * returns its row index. A row with the same key makes it throw. Null strings and links are
     * skipped because the new row starts empty. Linked objects are inserted through their own
     * proxy classes unless the cache already holds their row index.
     */
    public static long insert(Realm realm, ProjectInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm file already has a row, so its index is
                    // returned and nothing is written; the cache is not updated on this path.
                    return objectWithProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(ProjectInfo.class);
        long tableNativePtr = table.getNativePtr();
        ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$project_id();
        if (primaryKeyValue == null) {
            // A null key searches for a row whose key is null, so only one such row can exist
            // before the duplicate check below throws.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key is written when the row is created, since the key setter refuses later
            // changes.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached when the key is already present; insert never overwrites, and insertOrUpdate
            // is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before fields and links are written, so a link back to this object found during
        // the recursive inserts below gets this row index instead of a second insert.
        cache.put(object, rowIndex);
        String realmGet$uid = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$uid();
        // A null string is simply not written, which leaves the new row's column at its initial
        // state.
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        }
        String realmGet$name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }

        AvatarEntity logoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$logo();
        if (logoObj != null) {
            // The cache maps source objects to row indices. A hit avoids inserting the same
            // AvatarEntity twice when several objects share it.
            Long cacheFieldlogo = cache.get(logoObj);
            if (cacheFieldlogo == null) {
                cacheFieldlogo = com_calnovio_android_modle_AvatarEntityRealmProxy.insert(realm, logoObj, cache);
            }
            // Links are set by target row index; the trailing false marks these writes as not
            // being defaults.
            Table.nativeSetLink(tableNativePtr, columnInfo.logoIndex, rowIndex, cacheFieldlogo, false);
        }
        String realmGet$url = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$des = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$des();
        if (realmGet$des != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
        }
        String realmGet$content = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        String realmGet$city_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_id();
        if (realmGet$city_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_idIndex, rowIndex, realmGet$city_id, false);
        }
        String realmGet$stage_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_id();
        if (realmGet$stage_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stage_idIndex, rowIndex, realmGet$stage_id, false);
        }
        String realmGet$area_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$area_id();
        if (realmGet$area_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_idIndex, rowIndex, realmGet$area_id, false);
        }
        String realmGet$hot = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$hot();
        if (realmGet$hot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotIndex, rowIndex, realmGet$hot, false);
        }
        String realmGet$ctime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$ctime();
        if (realmGet$ctime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ctimeIndex, rowIndex, realmGet$ctime, false);
        }
        String realmGet$utime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$utime();
        if (realmGet$utime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.utimeIndex, rowIndex, realmGet$utime, false);
        }
        String realmGet$status = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$city_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        }
        String realmGet$stage_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_name();
        if (realmGet$stage_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, realmGet$stage_name, false);
        }
        String realmGet$comment_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comment_countIndex, rowIndex, realmGet$comment_count, false);
        }
        String realmGet$browse_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$browse_count();
        if (realmGet$browse_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.browse_countIndex, rowIndex, realmGet$browse_count, false);
        }
        // The booleans are written unconditionally because primitives have no null case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favorite_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$favorite_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.digg_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$digg_status(), false);
        String realmGet$digg_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$digg_count();
        if (realmGet$digg_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digg_countIndex, rowIndex, realmGet$digg_count, false);
        }

        UserInfo user_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$user_info();
        if (user_infoObj != null) {
            Long cacheFielduser_info = cache.get(user_infoObj);
            if (cacheFielduser_info == null) {
                cacheFielduser_info = com_calnovio_android_modle_UserInfoRealmProxy.insert(realm, user_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_infoIndex, rowIndex, cacheFielduser_info, false);
        }

        ShareInfo share_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$share_info();
        if (share_infoObj != null) {
            Long cacheFieldshare_info = cache.get(share_infoObj);
            if (cacheFieldshare_info == null) {
                cacheFieldshare_info = com_calnovio_android_modle_ShareInfoRealmProxy.insert(realm, share_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheFieldshare_info, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert for many objects of this type. The table, native pointer, column info
     * and key column are looked up once, outside the loop. An object already in the cache,
     * inserted earlier in this batch or through a link, is skipped entirely. A key that exists
     * already throws, which stops the batch partway through.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProjectInfo.class);
        long tableNativePtr = table.getNativePtr();
        ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        ProjectInfo object = null;
        while (objects.hasNext()) {
            object = (ProjectInfo) objects.next();
            // Skipping objects already in the cache prevents inserting one object twice when it
            // appears in the iterator more than once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A managed object from this realm is recorded with its existing row
                            // index so that later links can point at it; no new row is made.
                            cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$project_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created only when the key is absent.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // A duplicate key throws, leaving rows inserted earlier in this batch in place
                    // within the caller's write.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before fields and links so that self-references within the batch resolve
                // to this row.
                cache.put(object, rowIndex);
                String realmGet$uid = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
                }
                String realmGet$name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }

                AvatarEntity logoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$logo();
                if (logoObj != null) {
                    Long cacheFieldlogo = cache.get(logoObj);
                    if (cacheFieldlogo == null) {
                        cacheFieldlogo = com_calnovio_android_modle_AvatarEntityRealmProxy.insert(realm, logoObj, cache);
                    }
                    // Links here go through table.setLink with the target row index from the cache
                    // or from a recursive insert.
                    table.setLink(columnInfo.logoIndex, rowIndex, cacheFieldlogo, false);
                }
                String realmGet$url = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                String realmGet$des = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$des();
                if (realmGet$des != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
                }
                String realmGet$content = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
                String realmGet$city_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_id();
                if (realmGet$city_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_idIndex, rowIndex, realmGet$city_id, false);
                }
                String realmGet$stage_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_id();
                if (realmGet$stage_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stage_idIndex, rowIndex, realmGet$stage_id, false);
                }
                String realmGet$area_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$area_id();
                if (realmGet$area_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_idIndex, rowIndex, realmGet$area_id, false);
                }
                String realmGet$hot = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$hot();
                if (realmGet$hot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotIndex, rowIndex, realmGet$hot, false);
                }
                String realmGet$ctime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$ctime();
                if (realmGet$ctime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ctimeIndex, rowIndex, realmGet$ctime, false);
                }
                String realmGet$utime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$utime();
                if (realmGet$utime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.utimeIndex, rowIndex, realmGet$utime, false);
                }
                String realmGet$status = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$city_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_name();
                if (realmGet$city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
                }
                String realmGet$stage_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_name();
                if (realmGet$stage_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, realmGet$stage_name, false);
                }
                String realmGet$comment_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$comment_count();
                if (realmGet$comment_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comment_countIndex, rowIndex, realmGet$comment_count, false);
                }
                String realmGet$browse_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$browse_count();
                if (realmGet$browse_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.browse_countIndex, rowIndex, realmGet$browse_count, false);
                }
                // Both required booleans are written for every object, whatever their value.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favorite_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$favorite_status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.digg_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$digg_status(), false);
                String realmGet$digg_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$digg_count();
                if (realmGet$digg_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.digg_countIndex, rowIndex, realmGet$digg_count, false);
                }

                UserInfo user_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$user_info();
                if (user_infoObj != null) {
                    Long cacheFielduser_info = cache.get(user_infoObj);
                    if (cacheFielduser_info == null) {
                        cacheFielduser_info = com_calnovio_android_modle_UserInfoRealmProxy.insert(realm, user_infoObj, cache);
                    }
                    table.setLink(columnInfo.user_infoIndex, rowIndex, cacheFielduser_info, false);
                }

                ShareInfo share_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$share_info();
                if (share_infoObj != null) {
                    Long cacheFieldshare_info = cache.get(share_infoObj);
                    if (cacheFieldshare_info == null) {
                        cacheFieldshare_info = com_calnovio_android_modle_ShareInfoRealmProxy.insert(realm, share_infoObj, cache);
                    }
                    table.setLink(columnInfo.share_infoIndex, rowIndex, cacheFieldshare_info, false);
                }
            }
        }
    }

    /**
     * Upserts one ProjectInfo through native calls and returns its row index. An existing row with
     * the same key is reused instead of throwing. Because that row may hold old data, every column
     * is written: null strings become setNull and null links are nullified. Linked objects go
     * through their own insertOrUpdate unless cached.
     */
    public static long insertOrUpdate(Realm realm, ProjectInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
            if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null) {
                if (objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this realm file returns its row index untouched; its
                    // values are not rewritten.
                    return objectWithProxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(ProjectInfo.class);
        long tableNativePtr = table.getNativePtr();
        ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$project_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row is created only when no row has this key; otherwise the found row index is
        // kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before the recursive link upserts so that cycles resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$uid = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$uid();
        if (realmGet$uid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
        } else {
            // Explicit null write: a reused row may still hold an old uid, which would survive
            // without this call.
            Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
        }
        String realmGet$name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        AvatarEntity logoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$logo();
        if (logoObj != null) {
            Long cacheFieldlogo = cache.get(logoObj);
            if (cacheFieldlogo == null) {
                // The linked AvatarEntity is upserted too, so its own existing row is reused by
                // its key rules rather than duplicated.
                cacheFieldlogo = com_calnovio_android_modle_AvatarEntityRealmProxy.insertOrUpdate(realm, logoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logoIndex, rowIndex, cacheFieldlogo, false);
        } else {
            // A null source link clears any link left on a reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.logoIndex, rowIndex);
        }
        String realmGet$url = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$des = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$des();
        if (realmGet$des != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.desIndex, rowIndex, false);
        }
        String realmGet$content = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        String realmGet$city_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_id();
        if (realmGet$city_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_idIndex, rowIndex, realmGet$city_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_idIndex, rowIndex, false);
        }
        String realmGet$stage_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_id();
        if (realmGet$stage_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stage_idIndex, rowIndex, realmGet$stage_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stage_idIndex, rowIndex, false);
        }
        String realmGet$area_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$area_id();
        if (realmGet$area_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_idIndex, rowIndex, realmGet$area_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.area_idIndex, rowIndex, false);
        }
        String realmGet$hot = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$hot();
        if (realmGet$hot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotIndex, rowIndex, realmGet$hot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotIndex, rowIndex, false);
        }
        String realmGet$ctime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$ctime();
        if (realmGet$ctime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ctimeIndex, rowIndex, realmGet$ctime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ctimeIndex, rowIndex, false);
        }
        String realmGet$utime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$utime();
        if (realmGet$utime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.utimeIndex, rowIndex, realmGet$utime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.utimeIndex, rowIndex, false);
        }
        String realmGet$status = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$city_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_name();
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_nameIndex, rowIndex, false);
        }
        String realmGet$stage_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_name();
        if (realmGet$stage_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, realmGet$stage_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, false);
        }
        String realmGet$comment_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$comment_count();
        if (realmGet$comment_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comment_countIndex, rowIndex, realmGet$comment_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comment_countIndex, rowIndex, false);
        }
        String realmGet$browse_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$browse_count();
        if (realmGet$browse_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.browse_countIndex, rowIndex, realmGet$browse_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.browse_countIndex, rowIndex, false);
        }
        // The booleans are always overwritten with the source values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.favorite_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$favorite_status(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.digg_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$digg_status(), false);
        String realmGet$digg_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$digg_count();
        if (realmGet$digg_count != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.digg_countIndex, rowIndex, realmGet$digg_count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.digg_countIndex, rowIndex, false);
        }

        UserInfo user_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$user_info();
        if (user_infoObj != null) {
            Long cacheFielduser_info = cache.get(user_infoObj);
            if (cacheFielduser_info == null) {
                cacheFielduser_info = com_calnovio_android_modle_UserInfoRealmProxy.insertOrUpdate(realm, user_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_infoIndex, rowIndex, cacheFielduser_info, false);
        } else {
            // Clears a stale user_info link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.user_infoIndex, rowIndex);
        }

        ShareInfo share_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$share_info();
        if (share_infoObj != null) {
            Long cacheFieldshare_info = cache.get(share_infoObj);
            if (cacheFieldshare_info == null) {
                cacheFieldshare_info = com_calnovio_android_modle_ShareInfoRealmProxy.insertOrUpdate(realm, share_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheFieldshare_info, false);
        } else {
            // Clears a stale share_info link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate. Table handles are hoisted out of the loop, objects already
     * in the cache are skipped, and each remaining object either reuses the row with its key or
     * gets a new one. All columns are then overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProjectInfo.class);
        long tableNativePtr = table.getNativePtr();
        ProjectInfoColumnInfo columnInfo = (ProjectInfoColumnInfo) realm.getSchema().getColumnInfo(ProjectInfo.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        ProjectInfo object = null;
        while (objects.hasNext()) {
            object = (ProjectInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectWithProxy = (RealmObjectProxy) object;
                    if (objectWithProxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (objectWithProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A managed object of this realm is only recorded with its row index,
                            // so later links in the batch can reach it.
                            cache.put(object, objectWithProxy.realmGet$proxyState().getRow$realm().getIndex());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$project_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Missing keys create a row; existing keys fall through and have their row
                    // overwritten, so the batch never fails on duplicates.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Recorded before the field writes so that links back to this object within the
                // batch reuse this row.
                cache.put(object, rowIndex);
                String realmGet$uid = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$uid();
                if (realmGet$uid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.uidIndex, rowIndex, realmGet$uid, false);
                } else {
                    // A null source value clears the column, because the row may have been reused.
                    Table.nativeSetNull(tableNativePtr, columnInfo.uidIndex, rowIndex, false);
                }
                String realmGet$name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                AvatarEntity logoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$logo();
                if (logoObj != null) {
                    Long cacheFieldlogo = cache.get(logoObj);
                    if (cacheFieldlogo == null) {
                        cacheFieldlogo = com_calnovio_android_modle_AvatarEntityRealmProxy.insertOrUpdate(realm, logoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.logoIndex, rowIndex, cacheFieldlogo, false);
                } else {
                    // A null logo on the source removes any existing link on the reused row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.logoIndex, rowIndex);
                }
                String realmGet$url = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                String realmGet$des = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$des();
                if (realmGet$des != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.desIndex, rowIndex, realmGet$des, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.desIndex, rowIndex, false);
                }
                String realmGet$content = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
                }
                String realmGet$city_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_id();
                if (realmGet$city_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_idIndex, rowIndex, realmGet$city_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_idIndex, rowIndex, false);
                }
                String realmGet$stage_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_id();
                if (realmGet$stage_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stage_idIndex, rowIndex, realmGet$stage_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stage_idIndex, rowIndex, false);
                }
                String realmGet$area_id = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$area_id();
                if (realmGet$area_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_idIndex, rowIndex, realmGet$area_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.area_idIndex, rowIndex, false);
                }
                String realmGet$hot = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$hot();
                if (realmGet$hot != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotIndex, rowIndex, realmGet$hot, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hotIndex, rowIndex, false);
                }
                String realmGet$ctime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$ctime();
                if (realmGet$ctime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ctimeIndex, rowIndex, realmGet$ctime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ctimeIndex, rowIndex, false);
                }
                String realmGet$utime = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$utime();
                if (realmGet$utime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.utimeIndex, rowIndex, realmGet$utime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.utimeIndex, rowIndex, false);
                }
                String realmGet$status = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$city_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$city_name();
                if (realmGet$city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_nameIndex, rowIndex, false);
                }
                String realmGet$stage_name = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$stage_name();
                if (realmGet$stage_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, realmGet$stage_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stage_nameIndex, rowIndex, false);
                }
                String realmGet$comment_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$comment_count();
                if (realmGet$comment_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comment_countIndex, rowIndex, realmGet$comment_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comment_countIndex, rowIndex, false);
                }
                String realmGet$browse_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$browse_count();
                if (realmGet$browse_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.browse_countIndex, rowIndex, realmGet$browse_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.browse_countIndex, rowIndex, false);
                }
                // Required booleans are written on every pass, with no null branch.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.favorite_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$favorite_status(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.digg_statusIndex, rowIndex, ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface)object).realmGet$digg_status(), false);
                String realmGet$digg_count = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$digg_count();
                if (realmGet$digg_count != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.digg_countIndex, rowIndex, realmGet$digg_count, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.digg_countIndex, rowIndex, false);
                }

                UserInfo user_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$user_info();
                if (user_infoObj != null) {
                    Long cacheFielduser_info = cache.get(user_infoObj);
                    if (cacheFielduser_info == null) {
                        cacheFielduser_info = com_calnovio_android_modle_UserInfoRealmProxy.insertOrUpdate(realm, user_infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.user_infoIndex, rowIndex, cacheFielduser_info, false);
                } else {
                    // Clears an old user_info link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.user_infoIndex, rowIndex);
                }

                ShareInfo share_infoObj = ((com_calnovio_android_modle_ProjectInfoRealmProxyInterface) object).realmGet$share_info();
                if (share_infoObj != null) {
                    Long cacheFieldshare_info = cache.get(share_infoObj);
                    if (cacheFieldshare_info == null) {
                        cacheFieldshare_info = com_calnovio_android_modle_ShareInfoRealmProxy.insertOrUpdate(realm, share_infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheFieldshare_info, false);
                } else {
                    // Clears an old share_info link when the source has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ProjectInfo, following links up to maxDepth. Links
     * beyond that depth come back as null. The cache holds one copy per source object plus the
     * shallowest depth at which it was filled, so shared and cyclic references map to the same
     * copy.
     */
    public static ProjectInfo createDetachedCopy(ProjectInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source and for any level deeper than maxDepth. That is how links
        // past the limit end up null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Example with maxDepth 1: an object first reached through a link at depth 1 is filled
        // with its links cut off at depth 2. If it is later reached at depth 0, its cached
        // minDepth of 1 is greater than 0, so it is filled again and its links are copied to depth
        // 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProjectInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProjectInfo();
            // The new copy is cached before any field is filled, so a cycle back to this source
            // returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already filled at this depth or a shallower one, so the existing copy is returned as
            // it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProjectInfo)cachedObject.object;
            }
            // The existing copy object is reused and refilled at the shallower depth, so
            // references already handed out see the fuller data.
            unmanagedObject = (ProjectInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_calnovio_android_modle_ProjectInfoRealmProxyInterface unmanagedCopy = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) unmanagedObject;
        com_calnovio_android_modle_ProjectInfoRealmProxyInterface realmSource = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) realmObject;
        // The copy is unmanaged, so its key can be set here, unlike on a managed proxy.
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of logo
        unmanagedCopy.realmSet$logo(com_calnovio_android_modle_AvatarEntityRealmProxy.createDetachedCopy(realmSource.realmGet$logo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$des(realmSource.realmGet$des());
        unmanagedCopy.realmSet$content(realmSource.realmGet$content());
        unmanagedCopy.realmSet$city_id(realmSource.realmGet$city_id());
        unmanagedCopy.realmSet$stage_id(realmSource.realmGet$stage_id());
        unmanagedCopy.realmSet$area_id(realmSource.realmGet$area_id());
        unmanagedCopy.realmSet$hot(realmSource.realmGet$hot());
        unmanagedCopy.realmSet$ctime(realmSource.realmGet$ctime());
        unmanagedCopy.realmSet$utime(realmSource.realmGet$utime());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$city_name(realmSource.realmGet$city_name());
        unmanagedCopy.realmSet$stage_name(realmSource.realmGet$stage_name());
        unmanagedCopy.realmSet$comment_count(realmSource.realmGet$comment_count());
        unmanagedCopy.realmSet$browse_count(realmSource.realmGet$browse_count());
        // The booleans are copied as plain values.
        unmanagedCopy.realmSet$favorite_status(realmSource.realmGet$favorite_status());
        unmanagedCopy.realmSet$digg_status(realmSource.realmGet$digg_status());
        unmanagedCopy.realmSet$digg_count(realmSource.realmGet$digg_count());

        // Deep copy of user_info
        unmanagedCopy.realmSet$user_info(com_calnovio_android_modle_UserInfoRealmProxy.createDetachedCopy(realmSource.realmGet$user_info(), currentDepth + 1, maxDepth, cache));

        // Deep copy of share_info
        unmanagedCopy.realmSet$share_info(com_calnovio_android_modle_ShareInfoRealmProxy.createDetachedCopy(realmSource.realmGet$share_info(), currentDepth + 1, maxDepth, cache));

        // The returned object is a plain ProjectInfo with no tie to the realm; later changes to it
        // do not reach the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject and
     * returns realmObject. Null source values clear the matching columns. Links reuse a cached
     * proxy or go through the linked class's copyOrUpdate with update forced to true. project_id
     * is left alone because the row was found by that key.
     */
    static ProjectInfo update(Realm realm, ProjectInfo realmObject, ProjectInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_calnovio_android_modle_ProjectInfoRealmProxyInterface realmObjectTarget = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) realmObject;
        com_calnovio_android_modle_ProjectInfoRealmProxyInterface realmObjectSource = (com_calnovio_android_modle_ProjectInfoRealmProxyInterface) newObject;
        // Setters run on a constructed proxy, so each value goes straight to the row.
        realmObjectTarget.realmSet$uid(realmObjectSource.realmGet$uid());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        // A null source link clears the link. Otherwise the cached proxy is used, or the linked
        // object is copied or updated into the realm first.
        AvatarEntity logoObj = realmObjectSource.realmGet$logo();
        if (logoObj == null) {
            realmObjectTarget.realmSet$logo(null);
        } else {
            AvatarEntity cachelogo = (AvatarEntity) cache.get(logoObj);
            if (cachelogo != null) {
                realmObjectTarget.realmSet$logo(cachelogo);
            } else {
                // update is passed as true, so a linked AvatarEntity with an existing key
                // overwrites that row rather than creating a new one.
                realmObjectTarget.realmSet$logo(com_calnovio_android_modle_AvatarEntityRealmProxy.copyOrUpdate(realm, logoObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectTarget.realmSet$des(realmObjectSource.realmGet$des());
        realmObjectTarget.realmSet$content(realmObjectSource.realmGet$content());
        realmObjectTarget.realmSet$city_id(realmObjectSource.realmGet$city_id());
        realmObjectTarget.realmSet$stage_id(realmObjectSource.realmGet$stage_id());
        realmObjectTarget.realmSet$area_id(realmObjectSource.realmGet$area_id());
        realmObjectTarget.realmSet$hot(realmObjectSource.realmGet$hot());
        realmObjectTarget.realmSet$ctime(realmObjectSource.realmGet$ctime());
        realmObjectTarget.realmSet$utime(realmObjectSource.realmGet$utime());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$city_name(realmObjectSource.realmGet$city_name());
        realmObjectTarget.realmSet$stage_name(realmObjectSource.realmGet$stage_name());
        realmObjectTarget.realmSet$comment_count(realmObjectSource.realmGet$comment_count());
        realmObjectTarget.realmSet$browse_count(realmObjectSource.realmGet$browse_count());
        // The required booleans are overwritten unconditionally.
        realmObjectTarget.realmSet$favorite_status(realmObjectSource.realmGet$favorite_status());
        realmObjectTarget.realmSet$digg_status(realmObjectSource.realmGet$digg_status());
        realmObjectTarget.realmSet$digg_count(realmObjectSource.realmGet$digg_count());
        UserInfo user_infoObj = realmObjectSource.realmGet$user_info();
        if (user_infoObj == null) {
            realmObjectTarget.realmSet$user_info(null);
        } else {
            UserInfo cacheuser_info = (UserInfo) cache.get(user_infoObj);
            if (cacheuser_info != null) {
                realmObjectTarget.realmSet$user_info(cacheuser_info);
            } else {
                // A linked UserInfo is upserted through its own proxy class with update true.
                realmObjectTarget.realmSet$user_info(com_calnovio_android_modle_UserInfoRealmProxy.copyOrUpdate(realm, user_infoObj, true, cache));
            }
        }
        ShareInfo share_infoObj = realmObjectSource.realmGet$share_info();
        if (share_infoObj == null) {
            realmObjectTarget.realmSet$share_info(null);
        } else {
            ShareInfo cacheshare_info = (ShareInfo) cache.get(share_infoObj);
            if (cacheshare_info != null) {
                realmObjectTarget.realmSet$share_info(cacheshare_info);
            } else {
                // A linked ShareInfo is upserted the same way.
                realmObjectTarget.realmSet$share_info(com_calnovio_android_modle_ShareInfoRealmProxy.copyOrUpdate(realm, share_infoObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Formats every field as {name:value}, comma-separated inside "ProjectInfo = proxy[...]". Each
     * nullable string getter is called twice, once for the null test and once for the value, and
     * each call does its own validity check and row read.
     */
    @Override
    public String toString() {
        // Guards against reading a deleted or unusable row; the text "Invalid object" is returned
        // instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProjectInfo = proxy[");
        stringBuilder.append("{project_id:");
        stringBuilder.append(realmGet$project_id() != null ? realmGet$project_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        // A link prints only the target class name or "null", so the output never recurses into
        // linked objects.
        stringBuilder.append(realmGet$logo() != null ? "AvatarEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{des:");
        stringBuilder.append(realmGet$des() != null ? realmGet$des() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_id:");
        stringBuilder.append(realmGet$city_id() != null ? realmGet$city_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stage_id:");
        stringBuilder.append(realmGet$stage_id() != null ? realmGet$stage_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area_id:");
        stringBuilder.append(realmGet$area_id() != null ? realmGet$area_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hot:");
        stringBuilder.append(realmGet$hot() != null ? realmGet$hot() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ctime:");
        stringBuilder.append(realmGet$ctime() != null ? realmGet$ctime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{utime:");
        stringBuilder.append(realmGet$utime() != null ? realmGet$utime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_name:");
        stringBuilder.append(realmGet$city_name() != null ? realmGet$city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stage_name:");
        stringBuilder.append(realmGet$stage_name() != null ? realmGet$stage_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_count:");
        stringBuilder.append(realmGet$comment_count() != null ? realmGet$comment_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{browse_count:");
        stringBuilder.append(realmGet$browse_count() != null ? realmGet$browse_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite_status:");
        stringBuilder.append(realmGet$favorite_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{digg_status:");
        stringBuilder.append(realmGet$digg_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{digg_count:");
        stringBuilder.append(realmGet$digg_count() != null ? realmGet$digg_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_info:");
        stringBuilder.append(realmGet$user_info() != null ? "UserInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_info:");
        stringBuilder.append(realmGet$share_info() != null ? "ShareInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is based on where the row lives, not on field values: the realm path, the table
        // name and the row index. Two proxies for the same row in the same file therefore hash
        // alike, and editing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 31-multiplier combination. Example: with a zero contribution from the path and
        // the name, the result would be 31*(31*17) plus the folded row index, so row index 5 adds
        // 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its upper and lower halves. For an
        // index below 2^32 this is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: the same proxy class, the same realm path, the same table name
     * and the same row index. An unmanaged ProjectInfo is never equal to a proxy, because the
     * classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A getClass comparison rather than instanceof, so only this exact proxy class can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        com_calnovio_android_modle_ProjectInfoRealmProxy aProjectInfo = (com_calnovio_android_modle_ProjectInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProjectInfo.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null path counts as
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProjectInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the path and table match, the row index decides equality. Proxies for different
        // rows are unequal even when all their field values match.
        if (proxyState.getRow$realm().getIndex() != aProjectInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
