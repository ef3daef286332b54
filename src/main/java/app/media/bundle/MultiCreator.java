/*
 * A callback object whose kind, fixed at construction, picks the branch that each interface method
 * runs. The method c answers dependency-container requests: it returns scheduled executors,
 * forwards to registrar factory methods, or pairs a component set with a lazily created shared
 * object. The method g rebuilds many media value objects from Bundles, reading each field under a
 * key held as a static on the target type, with a fallback for missing entries. The methods apply,
 * a, accept, d and f adapt a single object passed in by their callers, and b loads an optional
 * FLAC extractor by reflection. Only the final kind field is state, so instances differ only in
 * which branch they take.
 */
package app.media.bundle;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import i2.b0_2;
import i2.c0_2;
import i2.d0_2;
import i2.f0_2;
import i2.g0_2;
import i2.h0_2;
import i2.k0_2;
import i2.o_2;
import i2.p_2;
import i2.r_2;
import i2.t_2;
import i2.y_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

import kotlinx.coroutines.internal.w_2;

import l2.a0_2;
import l2.n_2;

import p2.z_2;

import q2.v_2;

import q7.i0_2;
import q7.j0_2;
import q7.s_2;
import q7.u_2;

import v2.q_2;

import y2.l0_2;

// Shared callback object; the kind chosen at construction selects which branch each method runs.
public final class MultiCreator implements z7.e_2, i2.f_2.a_2, n_2.a_2, n_2.b_2, l2.f_2, q_2.f_2, h3.k_2.a_2.a_3, p7.d {
    /**
     * Read by every switch in this class; a value that matches no case runs that method's default
     * branch rather than failing, so a wrong kind silently selects different behaviour.
     */
    public final int kind;

    /**
     * Any int is accepted with no range check; the valid values depend on which interface method
     * the caller will invoke.
     */
    public MultiCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns the executor held in ExecutorsRegistrar.c and kind 1 returns
     * ExecutorSingleton.INSTANCE. Kinds 2 and 3 hand the container to registrar factory methods,
     * and every other kind builds an s8.b_2 from the container's s8.d set.
     */
    @Override
    public final Object c(z7.w_2 container) {
        switch (this.kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 1:
                z7.q_2<ScheduledExecutorService> executor = ExecutorsRegistrar.a;
                return ExecutorSingleton.INSTANCE;
            case 2:
                return TransportRegistrar.a(container);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            default:
                // The container is asked for every registered s8.d as one set, which is passed to
                // the new s8.b_2 below.
                Set components = container.e(z7.v_2.a(s8.d.class));
                s8.c_2 instance = s8.c_2.b;
                // Double-checked creation: the unlocked read skips locking once the shared
                // instance exists, and the second read inside the lock stops two threads that both
                // saw null from each storing a new one.
                if (instance == null) {
                    synchronized (s8.c_2.class) {
                        instance = s8.c_2.b;
                        if (instance == null) {
                            instance = new s8.c_2();
                            s8.c_2.b = instance;
                        }
                    }
                }
                // Each call returns a new s8.b_2, but every one of them shares the single s8.c_2
                // held in s8.c_2.b.
                return new s8.b_2(components, instance);
        }
    }

    /**
     * Kind 0 wraps an l2.c_2 in a new v_2. Any other kind returns the same object it received,
     * after a cast that throws ClassCastException when the input is not a y3.j_2.
     */
    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return new v_2((l2.c_2) input);
            default:
                y3.j_2 value = (y3.j_2) input;
                int unusedField = y3.g_2.y;
                return value;
        }
    }

    /**
     * Asks FlacLibrary.isAvailable by reflection and loads FlacExtractor only when that call
     * returns Boolean.TRUE, so the result is the extractor's int constructor or null. If the
     * FlacLibrary class cannot be found, Class.forName throws ClassNotFoundException instead of
     * returning null, so callers must handle both outcomes.
     */
    @Override
    public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<? extends h3.n_2> extractorClass;
        int[] unusedTable = h3.k_2.l;
        // The static method is invoked with a null receiver and no arguments; Boolean.TRUE.equals
        // also treats a null or non-Boolean result as unavailable.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            // asSubclass throws ClassCastException if the loaded class does not extend h3.n_2.
            extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(h3.n_2.class);
        } else {
            extractorClass = null;
        }
        // Integer.TYPE selects the constructor taking a primitive int, not one taking Integer.
        return extractorClass == null ? null : extractorClass.getConstructor(Integer.TYPE);
    }

    /**
     * Both branches cast the listener to b0_2.c_2. Kind 21 passes x0 a new p2.k_2 built from 2, a
     * w_2(1) and 1003, and every other kind calls c0 instead.
     */
    @Override
    public final void a(Object listener) {
        switch (this.kind) {
            case 21:
                b0_2.c_2 target = (b0_2.c_2) listener;
                int unusedCode = z_2.j0;
                target.x0(new p2.k_2(2, new w_2(1), 1003));
                return;
            default:
                ((b0_2.c_2) listener).c0();
                return;
        }
    }

    /**
     * The same for every kind: the object must be a u2.f_2.a_2, and its b method is called.
     */
    @Override
    public final void accept(Object obj) {
        ((u2.f_2.a_2) obj).b();
    }

    /**
     * Every case reads keys held as statics on the type it builds and returns a new instance.
     * Missing entries fall back to a getter default, to a field of a shared default object, or
     * leave the builder field unset. The kinds 6 and 8 fail with NullPointerException when their
     * required Uri is absent, and kind 18 fails the same way when its group bundle is absent.
     * Kinds not listed go to the default branch.
     */
    @Override
    public final i2.f_2 g(Bundle bundle) {
        // These stay null unless a case assigns them, so builders receive null for absent optional
        // values.
        r_2.a_2 uriConfig = null;
        byte[] bytesCopy = null;
        switch (this.kind) {
            case 1:
                ArrayList entryParcels = bundle.getParcelableArrayList(i2.b_2.s);
                // An absent list yields a zero-length array instead of null, so the constructor
                // below always receives an array.
                i2.b_2.a_2[] entries = entryParcels == null ? new i2.b_2.a_2[0] : new i2.b_2.a_2[entryParcels.size()];
                if (entryParcels != null) {
                    for (int index = 0; index < entryParcels.size(); index++) {
                        // Each child Bundle is decoded by the creator in i2.b_2.a_2.A and keeps
                        // its position in the list.
                        entries[index] = (i2.b_2.a_2) i2.b_2.a_2.A.g((Bundle) entryParcels.get(index));
                    }
                }
                String positionKey = i2.b_2.t;
                // When a key is missing, the position defaults to 0, the second long to
                // -9223372036854775807L (Long.MIN_VALUE + 1) and the int to 0.
                return new i2.b_2(null, entries, bundle.getLong(positionKey, 0L), bundle.getLong(i2.b_2.u, -9223372036854775807L), bundle.getInt(i2.b_2.v, 0));
            case 3:
                Object unusedTag = i2.h_2.p;
                // Missing int keys default to -1, and the byte array stays null when absent.
                return new i2.h_2(bundle.getInt(i2.h_2.q, -1), bundle.getByteArray(i2.h_2.t), bundle.getInt(i2.h_2.r, -1), bundle.getInt(i2.h_2.s, -1));
            case 5:
                o_2 unusedFormat = o_2.S;
                o_2.a_2 formatBuilder = new o_2.a_2();
                if (bundle != null) {
                    // The class loader is set on the bundle before any reads, because Bundle uses
                    // it when it unparcels stored Parcelable values.
                    ClassLoader classLoader = l2.b_2.class.getClassLoader();
                    int unusedSdk = a0_2.a;
                    bundle.setClassLoader(classLoader);
                }
                // Each string field falls back to the matching field of o_2.S when its key is
                // missing, while ints, longs and floats pass that default straight to the getter.
                String formatValue = bundle.getString(o_2.T);
                o_2 defaults = o_2.S;
                formatBuilder.a = formatValue == null ? defaults.k : formatValue;
                formatValue = bundle.getString(o_2.U);
                formatBuilder.b = formatValue == null ? defaults.l : formatValue;
                formatValue = bundle.getString(o_2.V);
                formatBuilder.c = formatValue == null ? defaults.m : formatValue;
                formatBuilder.d = bundle.getInt(o_2.W, defaults.n);
                formatBuilder.e = bundle.getInt(o_2.X, defaults.o);
                formatBuilder.f = bundle.getInt(o_2.Y, defaults.p);
                formatBuilder.g = bundle.getInt(o_2.Z, defaults.q);
                formatValue = bundle.getString(o_2.a0);
                formatBuilder.h = formatValue == null ? defaults.s : formatValue;
                i2.v_2 parcelValue = (i2.v_2) bundle.getParcelable(o_2.b0);
                formatBuilder.i = parcelValue == null ? defaults.t : parcelValue;
                formatValue = bundle.getString(o_2.c0);
                formatBuilder.j = formatValue == null ? defaults.u : formatValue;
                formatValue = bundle.getString(o_2.d0);
                formatBuilder.k = formatValue == null ? defaults.v : formatValue;
                formatBuilder.l = bundle.getInt(o_2.e0, defaults.w);
                ArrayList byteArrays = new ArrayList<>();
                int formatIndex = 0;
                // Byte arrays are stored under consecutive indexed keys until one is missing.
                while (true) {
                    // o_2.c turns a position into its key. For example, if arrays exist at
                    // positions 0, 1 and 3 but not at 2, the list holds two arrays and the one at
                    // 3 is never read.
                    byte[] data = bundle.getByteArray(o_2.c(formatIndex));
                    if (data == null) {
                        break;
                    }
                    byteArrays.add(data);
                    formatIndex++;
                }
                formatBuilder.m = byteArrays;
                // No default is supplied here, so an absent value leaves n null rather than
                // copying from o_2.S.
                formatBuilder.n = (i2.k_2) bundle.getParcelable(o_2.g0);
                formatBuilder.o = bundle.getLong(o_2.h0, defaults.z);
                formatBuilder.p = bundle.getInt(o_2.i0, defaults.A);
                formatBuilder.q = bundle.getInt(o_2.j0, defaults.B);
                formatBuilder.r = bundle.getFloat(o_2.k0, defaults.C);
                formatBuilder.s = bundle.getInt(o_2.l0, defaults.D);
                formatBuilder.t = bundle.getFloat(o_2.m0, defaults.E);
                formatBuilder.u = bundle.getByteArray(o_2.n0);
                formatBuilder.v = bundle.getInt(o_2.o0, defaults.G);
                Bundle nestedBundle = bundle.getBundle(o_2.p0);
                // The nested bundle is decoded by i2.h_2.u only when present; otherwise w keeps
                // the builder's starting value.
                if (nestedBundle != null) {
                    formatBuilder.w = (i2.h_2) i2.h_2.u.g(nestedBundle);
                }
                formatBuilder.x = bundle.getInt(o_2.q0, defaults.I);
                formatBuilder.y = bundle.getInt(o_2.r0, defaults.J);
                formatBuilder.z = bundle.getInt(o_2.s0, defaults.K);
                formatBuilder.A = bundle.getInt(o_2.t0, defaults.L);
                formatBuilder.B = bundle.getInt(o_2.u0, defaults.M);
                formatBuilder.C = bundle.getInt(o_2.v0, defaults.N);
                // Keys and builder fields are not paired in order: x0 feeds D, y0 feeds E and w0
                // feeds F.
                formatBuilder.D = bundle.getInt(o_2.x0, defaults.O);
                formatBuilder.E = bundle.getInt(o_2.y0, defaults.P);
                formatBuilder.F = bundle.getInt(o_2.w0, defaults.Q);
                return new o_2(formatBuilder);
            case 6:
                Uri configUri = (Uri) bundle.getParcelable(r_2.a_2.l);
                // getClass makes a missing Uri fail at once with NullPointerException, before the
                // builder is created.
                configUri.getClass();
                r_2.a_2.a_3 configBuilder = new r_2.a_2.a_3(configUri);
                return new r_2.a_2(configBuilder);
            case 7:
                // UUID.fromString throws NullPointerException when the key is missing and
                // IllegalArgumentException when the text is malformed.
                UUID uuid = UUID.fromString(bundle.getString(r_2.e_2.s));
                Uri uri = (Uri) bundle.getParcelable(r_2.e_2.t);
                Bundle emptyBundle = Bundle.EMPTY;
                Bundle entryBundle = bundle.getBundle(r_2.e_2.u);
                if (entryBundle == null) {
                    entryBundle = emptyBundle;
                }
                q7.v_2 stringMap;
                // This compares identity. Only an absent key, which was replaced by Bundle.EMPTY
                // above, selects the shared j0_2.q; a nested bundle that is present but empty
                // takes the else branch and yields a map built from no entries.
                if (entryBundle == emptyBundle) {
                    stringMap = j0_2.q;
                } else {
                    HashMap map = new HashMap<>();
                    if (entryBundle != emptyBundle) {
                        for (String entryKey : entryBundle.keySet()) {
                            String entryValue = entryBundle.getString(entryKey);
                            // Entries whose value is null, or is not a string, are skipped because
                            // getString returns null for them.
                            if (entryValue != null) {
                                map.put(entryKey, entryValue);
                            }
                        }
                    }
                    stringMap = q7.v_2.b(map);
                }
                boolean firstOption = bundle.getBoolean(r_2.e_2.v, false);
                boolean secondOption = bundle.getBoolean(r_2.e_2.w, false);
                boolean thirdOption = bundle.getBoolean(r_2.e_2.x, false);
                ArrayList intList = new ArrayList();
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(r_2.e_2.y);
                if (integerArrayList != null) {
                    intList = integerArrayList;
                }
                // An absent integer list becomes an empty list, never null.
                u_2 intCopy = u_2.j(intList);
                byte[] extraBytes = bundle.getByteArray(r_2.e_2.z);
                r_2.e_2.a_2 uuidBuilder = new r_2.e_2.a_2(uuid);
                uuidBuilder.b = uri;
                uuidBuilder.c = q7.v_2.b(stringMap);
                // firstOption goes to d, secondOption to e and thirdOption to f, so the boolean
                // keys v, w and x map to d, e and f.
                uuidBuilder.d = firstOption;
                uuidBuilder.f = thirdOption;
                uuidBuilder.e = secondOption;
                uuidBuilder.g = u_2.j(intCopy);
                if (extraBytes != null) {
                    // Arrays.copyOf gives the builder its own array, separate from the one
                    // returned by the bundle.
                    bytesCopy = Arrays.copyOf(extraBytes, extraBytes.length);
                }
                uuidBuilder.h = bytesCopy;
                return new r_2.e_2(uuidBuilder);
            case 8:
                Bundle configBundle = bundle.getBundle(r_2.g_2.u);
                // Each absent nested bundle leaves its config null, and each present one is
                // decoded by the matching static creator.
                r_2.e_2 uuidConfig = configBundle == null ? null : (r_2.e_2) r_2.e_2.A.g(configBundle);
                Bundle uriBundle = bundle.getBundle(r_2.g_2.v);
                if (uriBundle != null) {
                    uriConfig = (r_2.a_2) r_2.a_2.m.g(uriBundle);
                }
                ArrayList itemParcels = bundle.getParcelableArrayList(r_2.g_2.w);
                i0_2 creatorItems;
                // An absent list falls back to i0_2.o. A present list is handed to l2.b_2.a with
                // BundleFactory(12) as the element creator, and the later config list is handled
                // the same way with r_2.j_2.y.
                if (itemParcels == null) {
                    u_2.b_2 emptyMarker = u_2.l;
                    creatorItems = i0_2.o;
                } else {
                    creatorItems = l2.b_2.a(new BundleFactory(12), itemParcels);
                }
                ArrayList configParcels = bundle.getParcelableArrayList(r_2.g_2.y);
                i0_2 configItems;
                if (configParcels == null) {
                    u_2.b_2 emptyMarker = u_2.l;
                    configItems = i0_2.o;
                } else {
                    configItems = l2.b_2.a(r_2.j_2.y, configParcels);
                }
                Uri itemUri = (Uri) bundle.getParcelable(r_2.g_2.s);
                // As in kind 6, the Uri is required and a missing one throws NullPointerException
                // here.
                itemUri.getClass();
                String itemText = bundle.getString(r_2.g_2.t);
                String itemTag = bundle.getString(r_2.g_2.x);
                // The text and tag may be null, and the final constructor argument is always null
                // from this path.
                return new r_2.g_2(itemUri, itemText, uuidConfig, uriConfig, creatorItems, itemTag, configItems, null);
            case 9:
                r_2.h_2.a_2 linkBuilder = new r_2.h_2.a_2();
                linkBuilder.a = (Uri) bundle.getParcelable(r_2.h_2.n);
                linkBuilder.b = bundle.getString(r_2.h_2.o);
                // The Uri, the string and the extras bundle are each left null when their key is
                // missing.
                linkBuilder.c = bundle.getBundle(r_2.h_2.p);
                return new r_2.h_2(linkBuilder);
            case 10:
                t_2.a_2 textBuilder = new t_2.a_2();
                textBuilder.a = bundle.getCharSequence(t_2.T);
                textBuilder.b = bundle.getCharSequence(t_2.U);
                textBuilder.c = bundle.getCharSequence(t_2.V);
                textBuilder.d = bundle.getCharSequence(t_2.W);
                textBuilder.e = bundle.getCharSequence(t_2.X);
                textBuilder.f = bundle.getCharSequence(t_2.Y);
                textBuilder.g = bundle.getCharSequence(t_2.Z);
                byte[] rawBytes = bundle.getByteArray(t_2.c0);
                String key = t_2.v0;
                // containsKey separates an absent key from a stored 0. For example, a bundle
                // without v0 leaves k null, while one storing 0 sets k to 0.
                Integer optionalInt = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                if (rawBytes != null) {
                    // clone gives the builder its own copy of the bytes.
                    bytesCopy = (byte[]) rawBytes.clone();
                }
                textBuilder.j = bytesCopy;
                textBuilder.k = optionalInt;
                textBuilder.l = (Uri) bundle.getParcelable(t_2.d0);
                textBuilder.x = bundle.getCharSequence(t_2.o0);
                textBuilder.y = bundle.getCharSequence(t_2.p0);
                textBuilder.z = bundle.getCharSequence(t_2.q0);
                textBuilder.C = bundle.getCharSequence(t_2.t0);
                textBuilder.D = bundle.getCharSequence(t_2.u0);
                textBuilder.E = bundle.getCharSequence(t_2.w0);
                textBuilder.G = bundle.getBundle(t_2.z0);
                key = t_2.a0;
                // Both checks are needed: the key may be present while mapping to a null bundle,
                // and then h is left unset.
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    if (ratingBundle != null) {
                        textBuilder.h = (c0_2) c0_2.l.g(ratingBundle);
                    }
                }
                key = t_2.b0;
                if (bundle.containsKey(key)) {
                    Bundle ratingBundle = bundle.getBundle(key);
                    if (ratingBundle != null) {
                        textBuilder.i = (c0_2) c0_2.l.g(ratingBundle);
                    }
                }
                // Each optional Integer or Boolean is set only when its key exists, so absent
                // values stay null instead of taking a getter default.
                key = t_2.e0;
                if (bundle.containsKey(key)) {
                    textBuilder.m = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.f0;
                if (bundle.containsKey(key)) {
                    textBuilder.n = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.g0;
                if (bundle.containsKey(key)) {
                    textBuilder.o = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.y0;
                if (bundle.containsKey(key)) {
                    textBuilder.p = Boolean.valueOf(bundle.getBoolean(key));
                }
                key = t_2.h0;
                if (bundle.containsKey(key)) {
                    textBuilder.q = Boolean.valueOf(bundle.getBoolean(key));
                }
                key = t_2.i0;
                if (bundle.containsKey(key)) {
                    textBuilder.r = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.j0;
                if (bundle.containsKey(key)) {
                    textBuilder.s = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.k0;
                if (bundle.containsKey(key)) {
                    textBuilder.t = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.l0;
                if (bundle.containsKey(key)) {
                    textBuilder.u = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.m0;
                if (bundle.containsKey(key)) {
                    textBuilder.v = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.n0;
                if (bundle.containsKey(key)) {
                    textBuilder.w = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.r0;
                if (bundle.containsKey(key)) {
                    textBuilder.A = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.s0;
                if (bundle.containsKey(key)) {
                    textBuilder.B = Integer.valueOf(bundle.getInt(key));
                }
                key = t_2.x0;
                if (bundle.containsKey(key)) {
                    textBuilder.F = Integer.valueOf(bundle.getInt(key));
                }
                return new t_2(textBuilder);
            case 13:
                // The stored type picks the decoder. For example, type 2 decodes through d0_2.q,
                // while a missing key (read as -1) or a value such as 4 reaches the throw below.
                int ratingType = bundle.getInt(c0_2.k, -1);
                if (ratingType == 0) {
                    return (c0_2) p_2.q.g(bundle);
                }
                if (ratingType == 1) {
                    return (c0_2) y_2.o.g(bundle);
                }
                if (ratingType == 2) {
                    return (c0_2) d0_2.q.g(bundle);
                }
                if (ratingType == 3) {
                    return (c0_2) f0_2.q.g(bundle);
                }
                // The exception message ends with the unmatched type value.
                throw new IllegalArgumentException(a0.c_2.g("Unknown RatingType: ", ratingType));
            case 14:
                String unusedFlagKey = f0_2.o;
                // The value handed to l2.a_2.b is whether the stored type is 3, the same type that
                // kind 13 routes to f0_2.q.
                l2.a_2.b(bundle.getInt(c0_2.k, -1) == 3);
                // A false or missing o flag returns the no-argument f0_2. Otherwise p is read,
                // defaulting to false, and passed to the constructor.
                if (!bundle.getBoolean(f0_2.o, false)) {
                    return new f0_2();
                }
                return new f0_2(bundle.getBoolean(f0_2.p, false));
            case 15:
                int stateIndex = bundle.getInt(g0_2.b_2.r, 0);
                // When their keys are missing, the first time defaults to Long.MIN_VALUE + 1, the
                // second to 0 and the index to 0.
                long firstTime = bundle.getLong(g0_2.b_2.s, -9223372036854775807L);
                long secondTime = bundle.getLong(g0_2.b_2.t, 0L);
                boolean stateFlag = bundle.getBoolean(g0_2.b_2.u, false);
                Bundle groupBundle = bundle.getBundle(g0_2.b_2.v);
                // An absent group bundle uses the shared i2.b_2.q rather than a newly decoded one.
                i2.b_2 groupInfo = groupBundle != null ? (i2.b_2) i2.b_2.w.g(groupBundle) : i2.b_2.q;
                g0_2.b_2 stateEntry = new g0_2.b_2();
                // The first two arguments are always null from this path.
                stateEntry.i(null, null, stateIndex, firstTime, secondTime, groupInfo, stateFlag);
                return stateEntry;
            case 16:
                ArrayList formatParcels = bundle.getParcelableArrayList(h0_2.p);
                s_2 formatList;
                if (formatParcels == null) {
                    u_2.b_2 emptyMarker = u_2.l;
                    formatList = i0_2.o;
                } else {
                    formatList = l2.b_2.a(o_2.z0, formatParcels);
                }
                // getString with a default returns "" when the key is missing, so the name is
                // never null; toArray with an empty array allocates one of the right length.
                return new h0_2(bundle.getString(h0_2.q, ""), (o_2[]) formatList.toArray(new o_2[0]));
            case 18:
                String unusedGroupKey = k0_2.a_2.p;
                // The group is decoded by the creator held in h0_2.r, and getClass makes a missing
                // group bundle throw NullPointerException first.
                MultiCreator groupCreator = h0_2.r;
                Bundle groupSource = bundle.getBundle(k0_2.a_2.p);
                groupSource.getClass();
                h0_2 group = (h0_2) groupCreator.g(groupSource);
                // The fallback arrays passed to p7.f_2.a are sized to group.k and hold all zeros
                // or all false.
                int[] intFlags = (int[]) p7.f_2.a(bundle.getIntArray(k0_2.a_2.q), new int[group.k]);
                boolean[] boolFlags = (boolean[]) p7.f_2.a(bundle.getBooleanArray(k0_2.a_2.r), new boolean[group.k]);
                return new k0_2.a_2(group, bundle.getBoolean(k0_2.a_2.s, false), intFlags, boolFlags);
            case 19:
                k2.a_2 unusedDefaults = k2.a_2.B;
                k2.a_2.a_3 styleBuilder = new k2.a_2.a_3();
                CharSequence charSequence = bundle.getCharSequence(k2.a_2.C);
                if (charSequence != null) {
                    styleBuilder.a = charSequence;
                }
                // Both alignments are read as Serializable values, and an absent key leaves the
                // builder's alignment unchanged.
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(k2.a_2.D);
                if (alignment != null) {
                    styleBuilder.c = alignment;
                }
                Layout.Alignment otherAlignment = (Layout.Alignment) bundle.getSerializable(k2.a_2.E);
                if (otherAlignment != null) {
                    styleBuilder.d = otherAlignment;
                }
                Bitmap bitmap = (Bitmap) bundle.getParcelable(k2.a_2.F);
                if (bitmap != null) {
                    styleBuilder.b = bitmap;
                }
                String cueKey = k2.a_2.G;
                // e and f are set only when both keys exist; with just one of them present,
                // neither field changes.
                if (bundle.containsKey(cueKey)) {
                    String pairKey = k2.a_2.H;
                    if (bundle.containsKey(pairKey)) {
                        float floatValue = bundle.getFloat(cueKey);
                        int intValue = bundle.getInt(pairKey);
                        styleBuilder.e = floatValue;
                        styleBuilder.f = intValue;
                    }
                }
                cueKey = k2.a_2.I;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.g = bundle.getInt(cueKey);
                }
                cueKey = k2.a_2.J;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.h = bundle.getFloat(cueKey);
                }
                cueKey = k2.a_2.K;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.i = bundle.getInt(cueKey);
                }
                String pairKey = k2.a_2.L;
                cueKey = k2.a_2.M;
                // The same pairing rule applies: k comes from M and j from L, and they are set
                // only when both keys exist.
                if (bundle.containsKey(cueKey) && bundle.containsKey(pairKey)) {
                    float floatValue = bundle.getFloat(cueKey);
                    int intValue = bundle.getInt(pairKey);
                    styleBuilder.k = floatValue;
                    styleBuilder.j = intValue;
                }
                cueKey = k2.a_2.N;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.l = bundle.getFloat(cueKey);
                }
                cueKey = k2.a_2.O;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.m = bundle.getFloat(cueKey);
                }
                cueKey = k2.a_2.P;
                // n becomes true only here, and the check below clears it whenever Q is false or
                // missing. So n ends true only when P exists and Q is true, while o keeps the
                // value read from P in either case.
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.o = bundle.getInt(cueKey);
                    styleBuilder.n = true;
                }
                if (!bundle.getBoolean(k2.a_2.Q, false)) {
                    styleBuilder.n = false;
                }
                cueKey = k2.a_2.R;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.p = bundle.getInt(cueKey);
                }
                cueKey = k2.a_2.S;
                if (bundle.containsKey(cueKey)) {
                    styleBuilder.q = bundle.getFloat(cueKey);
                }
                // The builder's a method produces the final object from the fields set above.
                return styleBuilder.a();
            case 26:
                ArrayList groupParcels = bundle.getParcelableArrayList(l0_2.o);
                // An absent list falls back to i0_2.o; otherwise l2.b_2.a is given h0_2.r as the
                // element creator.
                s_2 groupList = groupParcels == null ? i0_2.o : l2.b_2.a(h0_2.r, groupParcels);
                return new l0_2((h0_2[]) groupList.toArray(new h0_2[0]));
            default:
                c3.e_2.c_2 unusedParameters = c3.e_2.c_2.B0;
                // Every kind not matched above hands the whole bundle to the c3.e_2.c_2.a_2
                // constructor, which reads its own keys.
                c3.e_2.c_2.a_2 parameterBuilder = new c3.e_2.c_2.a_2(bundle);
                return new c3.e_2.c_2(parameterBuilder);
        }
    }

    /**
     * Returns 1 when the input's name field starts with "OMX.google" and 0 otherwise. The match is
     * case-sensitive, the input must be a v2.n_2, and its name must be non-null.
     */
    @Override
    public final int d(Object input) {
        v2.n_2 codecInfo = (v2.n_2) input;
        Pattern pattern = q_2.a;
        return codecInfo.a.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Only casts the target, so a target that is not a q2.b_2 fails with ClassCastException.
     */
    @Override
    public final void f(Object target, i2.n_2 flags) {
        q2.b_2 castTarget = (q2.b_2) target;
    }
}
