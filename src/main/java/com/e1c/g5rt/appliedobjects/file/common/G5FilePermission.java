/*
 * The two kinds of access the permission provider is asked about.
 */
package com.e1c.g5rt.appliedobjects.file.common;

public enum G5FilePermission {
    READ,
    WRITE
}
