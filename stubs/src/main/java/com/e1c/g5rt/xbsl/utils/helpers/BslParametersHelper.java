package com.e1c.g5rt.xbsl.utils.helpers;

import org.threeten.bp.Instant;

import java.math.BigDecimal;

/** Stand-in for the script runtime: converts script arguments to Java values. */
public final class BslParametersHelper {

    private BslParametersHelper() {
    }

    public static int asInteger(Object value, int paramNum) {
        return (int) asLong(value, paramNum);
    }

    public static long asLong(Object value, int paramNum) {
        return as(BigDecimal.class, value, paramNum).longValue();
    }

    public static Instant asInstant(Object value, int paramNum) {
        return as(Instant.class, value, paramNum);
    }

    private static <T> T as(Class<T> type, Object value, int paramNum) {
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        throw new IllegalArgumentException("Parameter " + paramNum + " is not a " + type.getSimpleName());
    }
}
