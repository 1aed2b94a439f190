/*
 * Script type of wrapped permission errors, held as one shared instance.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class FilePermissionBslExceptionType extends G5TypeSpec {

    public static final FilePermissionBslExceptionType INSTANCE = new FilePermissionBslExceptionType();

    /**
     * Private, so INSTANCE is the only one.
     */
    private FilePermissionBslExceptionType() {
    }
}
