package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

import java.io.Serializable;

/** Stand-in for the script runtime: the Undefined type and its one value. */
public final class UndefinedG5Type extends G5TypeSpec {

    public static final UndefinedG5Type INSTANCE = new UndefinedG5Type();

    public static final Object VALUE_INSTANCE = new Serializable() {
    };

    @Override
    public boolean canValueBeAssigned(Object value) {
        return value == VALUE_INSTANCE;
    }
}
