/*
 * Stand-in for io.realm.RealmResults (see Realm): a query's rows, as a list.
 */
package io.realm;

import java.util.ArrayList;

/**
 * Can be added to and removed from, unlike Realm's read-only results.
 */
public class RealmResults<E> extends ArrayList<E> {
}
