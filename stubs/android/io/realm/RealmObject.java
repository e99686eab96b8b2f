/*
 * Stand-in for io.realm.RealmObject (see Realm): the base of the app's stored model classes.
 */
package io.realm;

public abstract class RealmObject {
    Realm realm;

    public void deleteFromRealm() {
        // An unmanaged object is ignored; Realm throws.
        if (realm != null) realm.remove(this);
        realm = null;
    }
}
