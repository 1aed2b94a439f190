/*
 * Script type reported by G5FindFileOptions; the private constructor keeps INSTANCE unique.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.types.G5TypeSpec;

public final class G5FindFileOptionsType extends G5TypeSpec {

    public static final G5FindFileOptionsType INSTANCE = new G5FindFileOptionsType();

    private G5FindFileOptionsType() {
    }
}
