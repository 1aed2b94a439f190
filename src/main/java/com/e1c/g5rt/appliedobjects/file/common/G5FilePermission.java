package com.e1c.g5rt.appliedobjects.file.common;

/** The permission a file operation asks for. */
public enum G5FilePermission {
    READ,
    WRITE
}
