/*
 * Script type of wrapped file-system errors, held as one shared instance.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class FileSystemBslExceptionType extends G5TypeSpec {

    public static final FileSystemBslExceptionType INSTANCE = new FileSystemBslExceptionType();

    /**
     * Private, so INSTANCE is the only one.
     */
    private FileSystemBslExceptionType() {
    }
}
