// Stand-in for Realm Java's annotations (io.realm): only Realm 10 is served, and it needs native
// code that cannot load on a JVM. Read at run time by the in-memory Realm in io.realm.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The field that keys a class's rows: copyToRealmOrUpdate replaces the row with the same value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
