package com.e1c.g5rt.types.collections.iface;

import java.util.List;

/** Stand-in for the script runtime: a script array that can be read. */
public interface IG5ReadableArray<T> {

    List<T> asCollection();

    static <T> IG5ReadableArray<T> of(List<T> items) {
        List<T> copy = List.copyOf(items);
        return () -> copy;
    }
}
