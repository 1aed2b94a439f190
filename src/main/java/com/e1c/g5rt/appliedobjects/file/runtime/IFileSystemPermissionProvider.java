package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FilePermission;

import java.nio.file.Path;

/** Handed in by the host: says whether scripts may read or change a path. */
public interface IFileSystemPermissionProvider {

    /**
     * The path arrives as the caller built it, neither made absolute nor normalized.
     */
    boolean hasPermission(Path path, G5FilePermission permission);
}
