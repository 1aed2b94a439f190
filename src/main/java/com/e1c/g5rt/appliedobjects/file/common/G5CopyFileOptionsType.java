/*
 * Script type reported by G5CopyFileOptions, held as a single instance.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class G5CopyFileOptionsType extends G5TypeSpec {

    public static final G5CopyFileOptionsType INSTANCE = new G5CopyFileOptionsType();

    /**
     * Private: INSTANCE is the only one.
     */
    private G5CopyFileOptionsType() {
    }
}
