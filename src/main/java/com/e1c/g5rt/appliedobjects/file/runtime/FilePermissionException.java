/*
 * Unchecked error thrown when the permission provider refuses a path.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

public final class FilePermissionException extends RuntimeException {

    public FilePermissionException(String message) {
        super(message);
    }
}
