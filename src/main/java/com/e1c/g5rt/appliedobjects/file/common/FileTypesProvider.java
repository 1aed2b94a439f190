/*
 * Hands out one fixed set of six type specs, shared by every caller.
 */
package com.e1c.g5rt.appliedobjects.file.common;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Set;

/** The script types of the file objects and of their exceptions. */
public final class FileTypesProvider implements ITypesProvider {

    public static final FileTypesProvider INSTANCE = new FileTypesProvider();

    /**
     * Set.of builds an immutable set that rejects duplicates, so each singleton appears once and
     * callers cannot add to it.
     */
    private static final Set<G5TypeSpec> TYPES = Set.of(G5FileType.INSTANCE, G5FileManagerType.INSTANCE,
            G5FindFileOptionsType.INSTANCE, G5CopyFileOptionsType.INSTANCE, FilePermissionBslExceptionType.INSTANCE,
            FileSystemBslExceptionType.INSTANCE);

    @Override
    public Set<G5TypeSpec> getTypes() {
        return TYPES;
    }
}
