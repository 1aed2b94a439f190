/*
 * Holds one filesystem path as an AutoCloseable resource. close deletes that path by walking its
 * file tree with a shared DeleteFileVisitor. Holders are equal when their paths are equal, and
 * getG5Type reports G5FileType.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.runtime.visitors.DeleteFileVisitor;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.google.common.base.Objects;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TempFileHolder implements AutoCloseable, IG5TypeHolder {

    /**
     * A single static visitor instance serves every holder's close.
     */
    private static final DeleteFileVisitor deleteFileVisitor = new DeleteFileVisitor(true);

    private final Path pathToClose;

    TempFileHolder(Path pathToClose) {
        this.pathToClose = pathToClose;
    }

    @Override
    public IG5Type getG5Type() {
        return G5FileType.INSTANCE;
    }

    @Override
    public void close() {
        try {
            // The walk starts at the stored path, so a directory is deleted together with its
            // contents.
            Files.walkFileTree(pathToClose, deleteFileVisitor);
        } catch (IOException ignored) {
            // ignore
        }
    }

    /**
     * Equality and hashCode depend only on the path, so two holders for the same path are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TempFileHolder that = (TempFileHolder) o;
        return Objects.equal(pathToClose, that.pathToClose);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pathToClose);
    }
}
