/*
 * Stand-in for Realm Java (io.realm), whose library loads only Android-native code and so cannot
 * run on the JVM host. An in-memory store with the members the app calls: one table of objects a
 * model class, rows replaced by their @PrimaryKey, queries through RealmQuery. The default
 * instance lives as long as the process, from Realm.init on. Transactions run at once under a
 * lock; an async transaction's onSuccess is posted to the calling thread's Looper, as Realm does.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static Realm defaultInstance;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    public static synchronized void init(Context context) {
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return defaultInstance;
    }

    /**
     * Does nothing, like commitTransaction; Realm opens a write transaction here and throws on
     * writes made outside one.
     */
    public synchronized void beginTransaction() {
    }

    public synchronized void commitTransaction() {
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        synchronized (this) {
            transaction.execute(this);
        }
        if (onSuccess == null) return;
        Looper looper = Looper.myLooper();
        if (looper != null) new Handler(looper).post(onSuccess::onSuccess);
        else onSuccess.onSuccess();
    }

    /**
     * Adds the object, or replaces the stored one with the same primary key.
     */
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        List<RealmObject> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        // Without a @PrimaryKey the object is simply appended; Realm throws for such a class.
        if (key != null) {
            Object id = RealmQuery.read(key, object);
            table.removeIf(row -> Objects.equals(RealmQuery.read(key, row), id));
        }
        object.realm = this;
        // Stores and returns the caller's own object, so later edits to it change the stored row;
        // Realm returns a managed copy.
        table.add(object);
        return object;
    }

    public synchronized void delete(Class<? extends RealmObject> clazz) {
        table(clazz).clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        return new ArrayList<>(table(clazz));
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).remove(object);
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }
}
