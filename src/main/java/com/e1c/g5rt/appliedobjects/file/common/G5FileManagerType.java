/*
 * Script type reported by G5FileManager; INSTANCE is the only instance.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class G5FileManagerType extends G5TypeSpec {

    public static final G5FileManagerType INSTANCE = new G5FileManagerType();

    private G5FileManagerType() {
    }
}
