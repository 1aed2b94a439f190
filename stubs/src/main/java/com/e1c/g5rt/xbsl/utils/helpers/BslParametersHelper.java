package com.e1c.g5rt.xbsl.utils.helpers;

import org.threeten.bp.Instant;

import java.math.BigDecimal;

/** Stand-in for the script runtime: converts script arguments to Java values. */
public final class BslParametersHelper {

    private BslParametersHelper() {
    }

    public static int asInteger(Object value, int paramNum) {
        return asNumber(value, paramNum).intValue();
    }

    public static long asLong(Object value, int paramNum) {
        return asNumber(value, paramNum).longValue();
    }

    public static Instant asInstant(Object value, int paramNum) {
        if (value instanceof Instant instant) {
            return instant;
        }
        throw new IllegalArgumentException("Parameter " + paramNum + " is not a date: " + value);
    }

    private static BigDecimal asNumber(Object value, int paramNum) {
        if (value instanceof BigDecimal number) {
            return number;
        }
        throw new IllegalArgumentException("Parameter " + paramNum + " is not a number: " + value);
    }
}
