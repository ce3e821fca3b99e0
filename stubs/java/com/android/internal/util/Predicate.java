// Stand-in for the Android framework's com.android.internal.util.Predicate, which the SDK 35
// android-all jar used by Robolectric dropped; Fresco 0.12.0 calls it (Fresco.initialize).
package com.android.internal.util;

/**
 * A test on one value.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
