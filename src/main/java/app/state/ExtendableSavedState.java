/*
 * Parcelable saved state that carries a set of String-keyed Bundles along with whatever the
 * superclass parcels. writeToParcel writes k first, then the entry count, then all keys as one
 * string array, then all Bundles as one typed array. The Parcel constructor reads in the same
 * order after super(p, cl) has run. Both sides must keep this order in step, or the keys and
 * Bundles are read from the wrong positions.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import s0.h_2;
import v1.a_2;

public final class ExtendableSavedState extends a_2 {
    @NonNull
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @NonNull
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel in, @Nullable ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Nullable
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Nullable
        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final h_2<String, Bundle> states;
    public ExtendableSavedState(@NonNull Parcel p, @Nullable ClassLoader cl) {
        super(p, cl);
        // The count sizes both arrays, so they match the lengths that writeToParcel wrote.
        final int size = p.readInt();
        final String[] keys = new String[size];
        p.readStringArray(keys);
        final Bundle[] bundles = new Bundle[size];
        p.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to the count up front; with a count of 0, both arrays are empty and nothing is
        // added.
        this.states = new h_2<>(size);
        for (int i = 0; i < size; i++) {
            // Keys and Bundles are paired by index, so keys[i] gets the Bundle written in the same
            // position.
            this.states.put(keys[i], bundles[i]);
        }
    }
    @Override
    @NonNull
    public String toString() {
        // The identity hash in hex lets logs tell apart two instances that hold equal states.
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Goes out first, ahead of the count, to mirror the constructor, where super(p, cl) runs
        // before the count is read.
        out.writeParcelable(k, flags);
        final h_2<String, Bundle> states = this.states;
        final int size = states.m;
        out.writeInt(size);
        final String[] keys = new String[size];
        final Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; i++) {
            // Copies the entry at index i into the two parallel arrays, which keeps each key and
            // its Bundle at the same index for the reader.
            keys[i] = states.i(i);
            bundles[i] = states.k(i);
        }
        out.writeStringArray(keys);
        // Flags of 0 are passed for each Bundle, rather than the caller's flags.
        out.writeTypedArray(bundles, 0);
    }
}
