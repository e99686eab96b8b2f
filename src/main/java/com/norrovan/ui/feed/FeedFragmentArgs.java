/*
 * Holds the navigation arguments of the feed screen, a single "type" SortType, in a key/value map
 * and moves it to and from a Bundle or SavedStateHandle. Reading falls back to SortType.NEW when
 * the key is absent and throws IllegalArgumentException when it is present but null. Writing
 * stores NEW when the map lacks the key. Builder copies or fills the same map, and equality and
 * hashing depend only on the type.
 */
package com.norrovan.ui.feed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.norrovan.ui.feed.sorting.SortType;

import java.io.Serializable;
import java.util.HashMap;

public class FeedFragmentArgs implements NavArgs {

    /**
     * Null only for an instance whose map lacks "type", such as one built from a Builder with no
     * setType call; toBundle still writes NEW for it.
     */
    @Nullable
    public SortType getType() {
        return (SortType) arguments.get("type");
    }
    private final HashMap arguments = new HashMap();

    private FeedFragmentArgs() {}

    
    private FeedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    
    public static FeedFragmentArgs fromBundle(Bundle bundle) {
        FeedFragmentArgs __result = new FeedFragmentArgs();
        // Sets the class loader so the SortType value can be unmarshalled; the bundle must be
        // non-null.
        bundle.setClassLoader(FeedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            // FeedFragment stores SortType with putSerializable, so it is Serializable and this
            // branch is taken; the else branch only guards types that are neither.
            if (Parcelable.class.isAssignableFrom(SortType.class) || Serializable.class.isAssignableFrom(SortType.class)) {
                SortType type = (SortType) bundle.get("type");
                if (type == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("type", type);
            } else {
                throw new UnsupportedOperationException(SortType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("type", SortType.NEW);
        }
        return __result;
    }

    
    @SuppressWarnings("unchecked")
    public static FeedFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FeedFragmentArgs __result = new FeedFragmentArgs();
        if (savedStateHandle.contains("type")) {
            SortType type = savedStateHandle.get("type");
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("type", type);
        } else {
            __result.arguments.put("type", SortType.NEW);
        }
        return __result;
    }

    
    @SuppressWarnings("unchecked")
    @SuppressLint("SyntheticAccessor")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("type")) {
            SortType type = (SortType) arguments.get("type");
            // A null value is routed to putParcelable; non-null values reach the Serializable
            // branch when SortType is not Parcelable.
            if (Parcelable.class.isAssignableFrom(SortType.class) || type == null) {
                __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
            } else if (Serializable.class.isAssignableFrom(SortType.class)) {
                __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
            } else {
                throw new UnsupportedOperationException(SortType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("type", SortType.NEW);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("SyntheticAccessor")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("type")) {
            SortType type = (SortType) arguments.get("type");
            if (Parcelable.class.isAssignableFrom(SortType.class) || type == null) {
                __result.set("type", (Parcelable) Parcelable.class.cast(type));
            } else if (Serializable.class.isAssignableFrom(SortType.class)) {
                __result.set("type", (Serializable) Serializable.class.cast(type));
            } else {
                throw new UnsupportedOperationException(SortType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("type", SortType.NEW);
        }
        return __result;
    }

    
    /**
     * Two instances are equal when both have or both lack the key and their types match, so two
     * instances built without a type are equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedFragmentArgs that = (FeedFragmentArgs) object;
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no type the hash is 31; otherwise 31 plus the enum's hashCode.
        int result = 1;
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedFragmentArgs{"
                + "type=" + getType()
                + "}";
    }

    
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        
        /**
         * Copies the map, so later setType calls on the builder leave original unchanged.
         */
        public Builder(FeedFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public FeedFragmentArgs build() {
            FeedFragmentArgs result = new FeedFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setType(@NonNull SortType type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("type", type);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public SortType getType() {
            return (SortType) arguments.get("type");
        }

    }
}
