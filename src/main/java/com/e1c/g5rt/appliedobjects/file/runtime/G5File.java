/*
 * Wraps one path for scripts, answering questions about it and opening streams on it. It asks the
 * host's permission provider before each disk access: READ for queries and reading, WRITE for
 * writing. Name, extension, path and directory come from the path alone, with no check. Attribute
 * queries share one lookup that returns null for a missing path, so size, times and existence
 * report absence instead of throwing. Other I/O failures become G5FileSystemException, or
 * G5InputOutputException for streams. G5FileManager reuses the static check and toInstant.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FilePermission;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5InputOutputException;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import org.threeten.bp.Instant;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.stream.Stream;

/** A path as scripts see it; whatever touches the disk asks the permission provider first. */
public final class G5File implements IG5TypeHolder {

    /**
     * Passed on to every G5File derived from this one (directory, children), so those are checked
     * by the same provider.
     */
    private final IFileSystemPermissionProvider permissionProvider;
    private final Path filePath;

    public G5File(IFileSystemPermissionProvider permissionProvider, String path) {
        this(permissionProvider, path, null);
    }

    public G5File(IFileSystemPermissionProvider permissionProvider, String path, G5File parent) {
        this.permissionProvider = permissionProvider;
        // With a parent the path is resolved against it, e.g. parent /d and b give /d/b; an
        // absolute path replaces the parent's.
        this.filePath = parent == null ? Paths.get(path) : parent.filePath.resolve(path);
    }

    public static G5File createWithPathParts(IFileSystemPermissionProvider permissionProvider, String path,
            List<String> parts) {
        // Joins the parts with the platform separator, e.g. /d with [a, b] gives /d/a/b; an empty
        // list keeps the path as it is.
        return new G5File(permissionProvider, Paths.get(path, parts.toArray(new String[0])).toString());
    }

    @Override
    public IG5Type getG5Type() {
        return G5FileType.INSTANCE;
    }

    public Path getFilePath() {
        return filePath;
    }

    public String getName() {
        Path name = filePath.getFileName();
        // getFileName is null for a path without a name element, such as a root, which is reported
        // as the empty name.
        return name == null ? "" : name.toString();
    }

    public String getNameWithoutExtension() {
        String name = getName();
        // Only the last dot splits: a.tar.gz gives a.tar and extension gz, .cfg gives an empty
        // name and extension cfg, and a name with no dot has an empty extension.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public String getExtension() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public String getPath() {
        return filePath.toString();
    }

    public G5File getDirectory() {
        // Made absolute first so a bare name such as a still has a parent, the working folder;
        // null only at a root.
        Path parent = filePath.toAbsolutePath().getParent();
        return parent == null ? null : new G5File(permissionProvider, parent.toString());
    }

    public boolean exists() {
        // Needs READ like the other queries, so a refused read throws instead of answering false.
        return attributes() != null;
    }

    public boolean isFile() {
        check(G5FilePermission.READ);
        return Files.isRegularFile(filePath);
    }

    public boolean isDirectory() {
        check(G5FilePermission.READ);
        return Files.isDirectory(filePath);
    }

    public boolean isLink() {
        check(G5FilePermission.READ);
        // Unlike isFile and isDirectory, which look through a link to its target, this asks about
        // the link itself.
        return Files.isSymbolicLink(filePath);
    }

    public Long getSize() {
        BasicFileAttributes attrs = attributes();
        // Null for a folder as well as for a missing path; the lookup follows links, so a link to
        // a file reports the file's size.
        return attrs != null && attrs.isRegularFile() ? attrs.size() : null;
    }

    public Boolean getHidden() {
        try {
            // exists() performs the READ check and turns a missing path into null before isHidden
            // is asked.
            return exists() ? Files.isHidden(filePath) : null;
        } catch (IOException e) {
            throw new G5FileSystemException(e);
        }
    }

    public Instant getModified() {
        BasicFileAttributes attrs = attributes();
        return attrs == null ? null : toInstant(attrs.lastModifiedTime());
    }

    public Instant getCreated() {
        BasicFileAttributes attrs = attributes();
        return attrs == null ? null : toInstant(attrs.creationTime());
    }

    public IG5ReadableArray<G5File> getChildren() {
        // Null for anything that is not a folder, a missing path included.
        if (!isDirectory()) {
            return null;
        }
        try (Stream<Path> children = Files.list(filePath)) {
            // Sorted by path so the order does not depend on the file system's listing;
            // try-with-resources closes the directory stream.
            return IG5ReadableArray.of(children.sorted().map(child -> new G5File(permissionProvider, child.toString()))
                    .toList());
        } catch (IOException e) {
            throw new G5FileSystemException(e);
        }
    }

    public G5ReadableStream openReadableStream() {
        check(G5FilePermission.READ);
        try {
            return new G5ReadableStream(Files.newInputStream(filePath));
        } catch (IOException e) {
            throw new G5InputOutputException(e);
        }
    }

    public OutputStream openWritableStream(boolean append) {
        check(G5FilePermission.WRITE);
        try {
            // Without append the default options create or truncate the file; with append it is
            // created if missing and written at its end.
            return append ? Files.newOutputStream(filePath, StandardOpenOption.CREATE, StandardOpenOption.APPEND)
                    : Files.newOutputStream(filePath);
        } catch (IOException e) {
            throw new G5InputOutputException(e);
        }
    }

    /**
     * Static so G5FileManager can check paths that have no G5File, such as a rename target or the
     * temp folder.
     */
    static void check(IFileSystemPermissionProvider permissionProvider, Path path, G5FilePermission permission) {
        if (!permissionProvider.hasPermission(path, permission)) {
            throw new FilePermissionException("No " + permission + " permission for " + path);
        }
    }

    static Instant toInstant(FileTime time) {
        java.time.Instant instant = time.toInstant();
        // Carries seconds and nanoseconds from the java.time value into the threeten Instant used
        // by scripts, so no precision is lost.
        return Instant.ofEpochSecond(instant.getEpochSecond(), instant.getNano());
    }

    private void check(G5FilePermission permission) {
        check(permissionProvider, filePath, permission);
    }

    // Null when the file does not exist.
    private BasicFileAttributes attributes() {
        // The check comes before any disk access; only NoSuchFileException means missing, and
        // every other I/O error is rethrown wrapped.
        check(G5FilePermission.READ);
        try {
            return Files.readAttributes(filePath, BasicFileAttributes.class);
        } catch (NoSuchFileException e) {
            return null;
        } catch (IOException e) {
            throw new G5FileSystemException(e);
        }
    }
}
