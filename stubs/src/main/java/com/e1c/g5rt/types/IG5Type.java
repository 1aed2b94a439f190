package com.e1c.g5rt.types;

/** Stand-in for the script runtime: a type of script values. */
public interface IG5Type {

    boolean canValueBeAssigned(Object value);
}
