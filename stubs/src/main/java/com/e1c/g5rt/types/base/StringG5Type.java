package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

/** Stand-in for the script runtime: the String type. */
public final class StringG5Type extends G5TypeSpec {

    public static final StringG5Type INSTANCE = new StringG5Type();

    @Override
    public boolean canValueBeAssigned(Object value) {
        return value instanceof String;
    }
}
