/*
 * Carries out the file manager's operations on G5File paths, each first checking the needed
 * permission through the provider passed in. Paths that are only read need READ; anything created,
 * changed, moved or deleted needs WRITE, and a refusal throws before the disk is touched. The work
 * runs as an IOAction so io can turn each IOException into G5FileSystemException. result wraps a
 * returned path as a new G5File with the same provider. No state is held beyond the temp folder
 * path, so the single INSTANCE serves every caller.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.environment.runtime.IExecutionEnvironmentPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.common.G5FileManagerType;
import com.e1c.g5rt.appliedobjects.file.common.G5FilePermission;
import com.e1c.g5rt.appliedobjects.file.runtime.visitors.DeleteFileVisitor;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.io.File;
import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.stream.Stream;

/** File operations: each checks READ on what it reads and WRITE on what it changes. */
public final class G5FileManager implements IG5TypeHolder {

    public static final G5FileManager INSTANCE = new G5FileManager();

    /**
     * Read once when the class loads; the temp methods check WRITE on this path, and the JDK
     * creates the new entry in this default temp folder.
     */
    private static final Path TEMP_DIRECTORY = Paths.get(System.getProperty("java.io.tmpdir"));

    private G5FileManager() {
    }

    @Override
    public IG5Type getG5Type() {
        return G5FileManagerType.INSTANCE;
    }

    public String getSeparatorSymbol() {
        return File.separator;
    }

    public G5File create(IFileSystemPermissionProvider provider, G5File file) {
        Path path = checked(provider, file, G5FilePermission.WRITE);
        // createFile fails if the path already exists, which surfaces as G5FileSystemException.
        return result(provider, () -> Files.createFile(path));
    }

    public G5File createDirectory(IFileSystemPermissionProvider provider, G5File dir) {
        Path path = checked(provider, dir, G5FilePermission.WRITE);
        // createDirectories also makes missing parents and does not fail on an existing folder,
        // e.g. b/c with neither present creates both.
        return result(provider, () -> Files.createDirectories(path));
    }

    public G5File copy(IFileSystemPermissionProvider provider, G5File source, G5File target,
            G5CopyFileOptions options) {
        Path from = checked(provider, source, G5FilePermission.READ);
        // Both paths are checked up front, so a refused target leaves nothing copied.
        Path to = checked(provider, target, G5FilePermission.WRITE);
        return result(provider, () -> {
            if (!keepExisting(to, options)) {
                // REPLACE_EXISTING is always set and the other two only when chosen; the nulls are
                // filtered out so the array holds real options only.
                CopyOption[] copyOptions = Stream.of(StandardCopyOption.REPLACE_EXISTING,
                        options.copyAttributes ? StandardCopyOption.COPY_ATTRIBUTES : null,
                        options.followLinks ? null : LinkOption.NOFOLLOW_LINKS).filter(Objects::nonNull)
                        .toArray(CopyOption[]::new);
                // A folder comes before its contents; an existing folder takes them in.
                try (Stream<Path> paths = Files.walk(from, options.skipChildren ? 0 : Integer.MAX_VALUE,
                        options.followLinks ? new FileVisitOption[] {FileVisitOption.FOLLOW_LINKS}
                                : new FileVisitOption[0])) {
                    // With skipChildren the walk depth is 0 and visits only the source itself, so
                    // a folder is copied empty.
                    for (Path path : (Iterable<Path>) paths::iterator) {
                        // Maps each walked path to the same relative place under the target, e.g.
                        // from /s, to /t, path /s/d/a gives /t/d/a; the source itself maps to the
                        // target.
                        Path copy = to.resolve(from.relativize(path));
                        if (!Files.isDirectory(path) || !Files.isDirectory(copy)) {
                            Files.copy(path, copy, copyOptions);
                        }
                    }
                }
            }
            // The target is returned even when skipExisting left it untouched.
            return to;
        });
    }

    public G5File move(IFileSystemPermissionProvider provider, G5File source, G5File target,
            G5CopyFileOptions options) {
        // Moving changes the source, so it needs WRITE, not just READ.
        Path from = checked(provider, source, G5FilePermission.WRITE);
        Path to = checked(provider, target, G5FilePermission.WRITE);
        // With skipExisting and an existing target nothing moves and the source stays where it is;
        // otherwise the target is replaced.
        return result(provider,
                () -> keepExisting(to, options) ? to : Files.move(from, to, StandardCopyOption.REPLACE_EXISTING));
    }

    public G5File rename(IFileSystemPermissionProvider provider, G5File file, String newName) {
        Path path = checked(provider, file, G5FilePermission.WRITE);
        // resolveSibling keeps the rename in the same folder: /d/a renamed to r becomes /d/r.
        Path renamed = path.resolveSibling(newName);
        // The new path gets its own WRITE check, as the provider judges each path separately.
        G5File.check(provider, renamed, G5FilePermission.WRITE);
        // No REPLACE_EXISTING here, so renaming onto an existing name fails with
        // G5FileSystemException.
        return result(provider, () -> Files.move(path, renamed));
    }

    public void delete(IFileSystemPermissionProvider provider, G5File file, boolean isQuiet) {
        Path path = checked(provider, file, G5FilePermission.WRITE);
        // walkFileTree visits a lone file as itself, so this removes a file or a whole tree; a
        // missing path goes to the visitor's failure handler and fails unless quiet.
        io(() -> Files.walkFileTree(path, new DeleteFileVisitor(isQuiet)));
    }

    public IG5ReadableArray<G5File> find(IFileSystemPermissionProvider provider, G5File dir,
            G5FindFileOptions options) {
        Path path = checked(provider, dir, G5FilePermission.READ);
        return io(() -> {
            // Files.find hands each entry's own attributes to matches without following links, and
            // it also offers the start folder at depth 0.
            try (Stream<Path> paths = Files.find(path, options.getMaxDepth(), options::matches)) {
                // The start folder is dropped from the result, and the entries are sorted by path.
                return IG5ReadableArray.of(paths.filter(found -> !found.equals(path)).sorted()
                        .map(found -> new G5File(provider, found.toString())).toList());
            }
        });
    }

    public Boolean IsEmptyDirectory(IFileSystemPermissionProvider provider, G5File dir) {
        Path path = checked(provider, dir, G5FilePermission.READ);
        // A path that is not a folder, or is missing, gives null instead of an error; findAny
        // stops at the first entry.
        return !Files.isDirectory(path) ? null : io(() -> {
            try (Stream<Path> entries = Files.list(path)) {
                return entries.findAny().isEmpty();
            }
        });
    }

    public G5File getUserHomeDirectory(IFileSystemPermissionProvider provider,
            IExecutionEnvironmentPermissionProvider envProvider) {
        // Guarded by the environment provider on the name user.home; the file provider is only
        // passed on to the new G5File.
        if (!envProvider.hasPermission("user.home")) {
            throw new FilePermissionException("No permission to read user.home");
        }
        return new G5File(provider, System.getProperty("user.home"));
    }

    public G5File createTempFile(IFileSystemPermissionProvider provider, String prefix, String suffix) {
        // The check is on the temp folder, since the new name is not known until the file exists.
        G5File.check(provider, TEMP_DIRECTORY, G5FilePermission.WRITE);
        return result(provider, () -> Files.createTempFile(prefix, suffix));
    }

    public G5File createTempDirectory(IFileSystemPermissionProvider provider, String prefix) {
        G5File.check(provider, TEMP_DIRECTORY, G5FilePermission.WRITE);
        return result(provider, () -> Files.createTempDirectory(prefix));
    }

    private static boolean keepExisting(Path target, G5CopyFileOptions options) {
        // NOFOLLOW_LINKS makes a link count as existing even when its target is missing.
        return options.skipExisting && Files.exists(target, LinkOption.NOFOLLOW_LINKS);
    }

    private static Path checked(IFileSystemPermissionProvider provider, G5File file, G5FilePermission permission) {
        G5File.check(provider, file.getFilePath(), permission);
        // Returns the very path that was checked, so the caller works on what was granted.
        return file.getFilePath();
    }

    /**
     * Turns the action's returned path into a G5File that shares the caller's provider.
     */
    private static G5File result(IFileSystemPermissionProvider provider, IOAction<Path> action) {
        return new G5File(provider, io(action).toString());
    }

    private static <T> T io(IOAction<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new G5FileSystemException(e);
        }
    }

    /**
     * Like a supplier that may throw IOException, which io converts.
     */
    private interface IOAction<T> {
        T run() throws IOException;
    }
}
