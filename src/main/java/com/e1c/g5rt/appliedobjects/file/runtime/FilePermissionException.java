package com.e1c.g5rt.appliedobjects.file.runtime;

/** The host does not permit an operation on a path or an environment value. */
public final class FilePermissionException extends RuntimeException {

    public FilePermissionException(String message) {
        super(message);
    }
}
