/*
 * Tests the file objects end to end through the BSL interfaces the environment part hands out,
 * each test in a fresh JUnit temp folder. The process's permission provider refuses only the
 * permission held in refused, and its environment provider allows every name until refused is set,
 * so a test changes permissions midway by assigning that field. Helpers build paths and files
 * under the folder, and write or read contents straight through java.nio, so setup and checks do
 * not depend on the code under test.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import static com.e1c.g5rt.types.base.UndefinedG5Type.VALUE_INSTANCE;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appliedobjects.environment.runtime.IExecutionEnvironmentPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.common.*;
import com.e1c.g5rt.appliedobjects.file.runtime.*;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.api.FileBslEnvironmentPart;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.exceptions.FileSystemBslException;
import com.e1c.g5rt.appliedobjects.stream.runtime.*;
import com.e1c.g5rt.appliedobjects.stream.xbsl.runtime.InputOutputBslException;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.threeten.bp.Instant;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.List;

/** Each job as a script runs it, through the environment part's meta objects. */
class FileBslEnvironmentPartTest {

    /**
     * Passed wherever a script leaves an optional argument out.
     */
    static final Skipped SKIP = Skipped.INSTANCE;
    static final FileBslEnvironmentPart PART = FileBslEnvironmentPart.INSTANCE;

    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @TempDir
    Path dir;
    /**
     * Null refuses nothing; tests set it to READ or WRITE to make checks fail.
     */
    G5FilePermission refused;
    /**
     * Both lambdas read refused at call time, so a later assignment affects this same process.
     */
    final StandInBslProcess process = new StandInBslProcess()
            .withService(IFileSystemPermissionProvider.class, (path, permission) -> permission != refused)
            .withService(IExecutionEnvironmentPermissionProvider.class, name -> refused == null);
    /**
     * Fetched through the part by type, as compiled scripts would; the cast happens in bsl and is
     * unchecked.
     */
    final FileBslAdapter files = bsl(G5FileType.INSTANCE);
    final FileManagerBslAdapter manager = bsl(G5FileManagerType.INSTANCE);
    final FindFileOptionsBslAdapter find = bsl(G5FindFileOptionsType.INSTANCE);
    final CopyFileOptionsBslAdapter copy = bsl(G5CopyFileOptionsType.INSTANCE);
    final G5FileManager fm = manager.getInstance();

    @SuppressWarnings("unchecked")
    static <T> T bsl(G5TypeSpec type) {
        // Unchecked: a wrong target type fails only where the result is first used.
        return (T) PART.getMetaObject(type).getBslInterface();
    }

    String path(String name) {
        return dir.resolve(name).toString();
    }

    G5File file(String name) {
        // SKIP for the extra path parts builds the file from the full path alone.
        return files.constructor(path(name), SKIP, process);
    }

    G5File write(String name, String text) throws IOException {
        // Parent folders are made first, so a name such as d/e/f can be written in one step.
        Files.createDirectories(dir.resolve(name).getParent());
        Files.writeString(dir.resolve(name), text);
        return file(name);
    }

    String read(String name) throws IOException {
        return Files.readString(dir.resolve(name));
    }

    @Test
    void givesAMetaObjectForEachFileType() {
        List<G5TypeSpec> types = List.of(G5FileType.INSTANCE, G5FileManagerType.INSTANCE,
                G5FindFileOptionsType.INSTANCE, G5CopyFileOptionsType.INSTANCE);
        types.forEach(type -> assertNotNull(PART.getMetaObject(type)));
        // Exception types have no meta object, so the part answers null for them.
        assertNull(PART.getMetaObject(FileSystemBslExceptionType.INSTANCE));
        assertTrue(PART.getTypesProvider().getTypes().containsAll(types));
    }

    @Test
    void refusedReadOrWriteThrowsBeforeTouchingTheDisk() throws Exception {
        G5File note = write("a", "x");
        refused = G5FilePermission.WRITE;
        // The write is refused before the file is opened, so it keeps its old content instead of
        // being truncated.
        assertThrows(FilePermissionException.class, () -> files.openWritableStream(note, false, process));
        assertEquals("x", read("a"));
        refused = G5FilePermission.READ;
        // With READ refused even exists throws, as it reads attributes.
        FilePermissionException e = assertThrows(FilePermissionException.class, () -> files.exists(note));
        // Wrapping keeps the message and gives the permission script type; an unrelated exception
        // wraps to null.
        BslException wrapped = PART.wrapException(e, process);
        assertSame(FilePermissionBslExceptionType.INSTANCE, wrapped.getG5Type());
        assertEquals(e.getMessage(), wrapped.getMessage());
        assertTrue(e.getMessage().contains(path("a")));
        assertNull(PART.wrapException(new IllegalStateException(), process));
    }

    @Test
    void constructorsResolveThePath() {
        // Three ways to reach the same path: a path with parts, a string parent, and a G5File
        // parent.
        assertEquals(List.of(path("a/b"), path("a/b"), path("a/b")), List.of(
                files.getPath(files.constructor(path("a"), IG5ReadableArray.of(List.of("b")), process)),
                files.getPath(files.constructorWithParent("b", path("a"), process)),
                files.getPath(files.constructorWithParent("b", file("a"), process))));
    }

    @Test
    void namesComeFromThePath() {
        G5File report = file("a.tar.gz");
        // Only the last dot splits, so a.tar.gz gives a.tar and gz; the directory of a file in dir
        // is dir itself.
        assertEquals(List.of("a.tar.gz", "a.tar", "gz", "", path("a.tar.gz"), dir.toString()),
                List.of(files.getName(report), files.getNameWithoutExtension(report), files.getExtension(report),
                        files.getExtension(file("a")), files.toString(report), files.getPath((G5File) files.getDirectory(report))));
    }

    @Test
    void stateOfAFileAFolderALinkAndAMissingPath() throws IOException {
        G5File note = write("a", "hello");
        // Stamped at 1000 ms, which comes back as the 1 s expected below.
        Files.setLastModifiedTime(note.getFilePath(), FileTime.fromMillis(1000));
        Files.createSymbolicLink(dir.resolve("l"), note.getFilePath());
        assertTrue(files.exists(note) && files.isFile(note) && !files.isDirectory(note) && !files.isLink(note));
        // file("") resolves to the temp folder itself, which is a directory.
        assertTrue(files.isLink(file("l")) && files.isDirectory(file("")) && !files.exists(file("no")));
        // Sizes reach scripts as BigDecimal: hello is 5 bytes.
        assertEquals(List.of(BigDecimal.valueOf(5), Instant.ofEpochSecond(1), false),
                List.of(files.getSize(note), files.getModified(note), files.getHidden(note)));
        // Null from the runtime reaches scripts as the undefined value: the size of a folder, and
        // the size and times of a missing path.
        assertEquals(List.of(VALUE_INSTANCE, VALUE_INSTANCE, VALUE_INSTANCE, VALUE_INSTANCE), List.of(files.getSize(file("")),
                files.getSize(file("no")), files.getModified(file("no")), files.getCreated(file("no"))));
    }

    @Test
    @SuppressWarnings("unchecked")
    void childrenOfAFolderAndUndefinedForAFile() throws IOException {
        // Written out of order, so the result a, b shows sorting and not creation order.
        write("b", "");
        write("a", "");
        List<G5File> children = ((IG5ReadableArray<G5File>) files.getChildren(file(""))).asCollection();
        assertEquals(List.of("a", "b"), children.stream().map(files::getName).toList());
        // A file has no children, which is reported as undefined.
        assertSame(VALUE_INSTANCE, files.getChildren(file("a")));
    }

    @Test
    void readableStreamIsClosedWithTheProcess() throws Exception {
        G5ReadableStream in = files.openReadableStream(write("a", "hello"), process);
        assertEquals('h', in.read());
        // Closing the process closes the stream it opened, so a later read throws.
        process.close();
        assertThrows(IOException.class, in::read);
        // A missing file raises the stream module's script exception, not the file one.
        assertThrows(InputOutputBslException.class, () -> files.openReadableStream(file("no"), process));
    }

    @Test
    void writableStreamWritesOrAppendsAndIsClosedWithTheProcess() throws Exception {
        G5File note = write("a", "old");
        // Without append, old is truncated to n; the appending stream then adds +, giving n+.
        files.openWritableStream(note, false, process).write('n');
        G5WritableStream out = files.openWritableStream(note, true, process);
        out.write('+');
        process.close();
        assertEquals("n+", read("a"));
        assertThrows(IOException.class, () -> out.write('!'));
        // The parent folder no is missing, so opening fails.
        assertThrows(InputOutputBslException.class, () -> files.openWritableStream(file("no/a"), false, process));
    }

    @Test
    void createAFileAndAFolderWithItsParents() throws IOException {
        // create and createDirectory accept a path string and a G5File alike.
        manager.create(fm, path("a"), process);
        manager.createDirectory(fm, file("b/c"), process);
        assertTrue(Files.isRegularFile(dir.resolve("a")) && Files.isDirectory(dir.resolve("b/c")));
        // Creating an existing file fails with the file-system script exception, whose message
        // names the path.
        BslException e = assertThrows(FileSystemBslException.class, () -> manager.create(fm, path("a"), process));
        assertSame(FileSystemBslExceptionType.INSTANCE, e.getG5Type());
        assertTrue(e.getMessage().contains(path("a")));
    }

    @Test
    void copyAFileOrATreeWithItsOptions() throws IOException {
        // The source is stamped at time 0, so copyAttributes can be seen on c.
        Files.setLastModifiedTime(write("s/d/a", "new").getFilePath(), FileTime.fromMillis(0));
        write("b", "old");
        // skipExisting leaves b as old.
        manager.copy(fm, path("s/d/a"), path("b"), copy.skipExisting(copy.baseConstructor(), true), process);
        assertEquals("old", read("b"));
        // The defaults replace b with new.
        manager.copy(fm, file("s/d/a"), path("b"), SKIP, process);
        manager.copy(fm, path("s"), path("t"), SKIP, process);
        // skipChildren makes u as an empty folder.
        manager.copy(fm, path("s"), path("u"), copy.skipChildren(copy.baseConstructor(), true), process);
        manager.copy(fm, path("s/d/a"), path("c"), copy.copyAttributes(copy.baseConstructor(), true), process);
        Files.createSymbolicLink(dir.resolve("l"), dir.resolve("b"));
        // With followLinks off the link itself is copied, so m is a link too.
        manager.copy(fm, path("l"), path("m"), copy.followLinks(copy.baseConstructor(), false), process);
        assertEquals(List.of("new", "new", 0), List.of(read("b"), read("t/d/a"), dir.resolve("u").toFile().list().length));
        assertEquals(0, Files.getLastModifiedTime(dir.resolve("c")).toMillis());
        assertTrue(Files.isSymbolicLink(dir.resolve("m")));
    }

    @Test
    void moveReplacesUnlessSkipExistingAndRenameStaysInTheFolder() throws IOException {
        write("a", "a");
        write("b", "b");
        write("d/c", "c");
        // skipExisting keeps b and leaves a in place.
        manager.move(fm, path("a"), path("b"), copy.skipExisting(copy.baseConstructor(), true), process);
        assertEquals("b", read("b"));
        // The default move replaces b with the content of a.
        manager.move(fm, path("a"), path("b"), SKIP, process);
        manager.move(fm, path("d"), path("e"), SKIP, process);
        manager.rename(fm, path("b"), "r", process);
        // After b is renamed to r, the folder holds only r and e, hence two entries.
        assertEquals(List.of("a", "c", 2), List.of(read("r"), read("e/c"), dir.toFile().list().length));
    }

    @Test
    void deleteAFileOrATreeAndAMissingPathOnlyWhenQuiet() throws IOException {
        write("a", "");
        write("d/e/f", "");
        manager.delete(fm, path("a"), false, process);
        manager.delete(fm, file("d"), false, process);
        assertEquals(0, dir.toFile().list().length);
        // The missing d fails when not quiet and passes silently when quiet.
        assertThrows(FileSystemBslException.class, () -> manager.delete(fm, path("d"), false, process));
        manager.delete(fm, path("d"), true, process);
    }

    @Test
    void findWithEachOption() throws IOException {
        // a holds 1 byte and is stamped at 1 s; d/b.log holds 5 bytes; l links to a.
        Files.setLastModifiedTime(write("a", "1").getFilePath(), FileTime.fromMillis(1000));
        write("d/b.log", "12345");
        Files.createSymbolicLink(dir.resolve("l"), dir.resolve("a"));
        // The defaults find everything below dir in sorted order, without dir itself.
        assertFound(SKIP, "a", "d", "d/b.log", "l");
        // Depth 1 stops before d/b.log.
        assertFound(find.maxDepth(find.baseConstructor(), BigDecimal.ONE), "a", "d", "l");
        assertFound(find.excludeDirectories(find.baseConstructor(), true), "a", "d/b.log", "l");
        // l stays with files excluded, since a link is judged only by excludeLinks.
        assertFound(find.excludeFiles(find.baseConstructor(), true), "d", "l");
        assertFound(find.excludeLinks(find.baseConstructor(), true), "a", "d", "d/b.log");
        assertFound(find.nameContains(find.baseConstructor(), ".log"), "d/b.log");
        // a, at 1 byte, falls below the range of 2 to 10.
        assertFound(find.size(find.baseConstructor(), BigDecimal.valueOf(2), BigDecimal.TEN), "d/b.log");
        // Bounds are inclusive, so a, modified at exactly 1 s, is kept; the undefined start leaves
        // that side open.
        assertFound(find.modified(find.baseConstructor(), VALUE_INSTANCE, Instant.ofEpochSecond(1)), "a");
        // A creation start a minute in the future matches nothing, so no names are expected.
        assertFound(find.created(find.baseConstructor(), Instant.now().plusSeconds(60), VALUE_INSTANCE));
    }

    private void assertFound(Object options, String... names) {
        // Found paths are compared relative to dir, so the expected names stay short.
        assertEquals(List.of(names), manager.find(fm, dir.toString(), options, process).asCollection().stream()
                .map(found -> dir.relativize(found.getFilePath()).toString()).toList());
    }

    @Test
    void isEmptyDirectory() throws IOException {
        write("d/a", "");
        Files.createDirectory(dir.resolve("e"));
        // A folder with a file in it, an empty folder, and a file, which gives undefined.
        assertEquals(List.of(false, true, VALUE_INSTANCE), List.of(manager.IsEmptyDirectory(fm, path("d"), process),
                manager.IsEmptyDirectory(fm, path("e"), process), manager.IsEmptyDirectory(fm, path("d/a"), process)));
    }

    @Test
    void userHomeDirectoryOnlyWhenTheEnvironmentPermits() {
        // Allowed while refused is null, since the environment provider answers refused == null.
        assertEquals(System.getProperty("user.home"), files.getPath(manager.getUserHomeDirectory(fm, process)));
        // Any refusal makes the environment provider deny user.home.
        refused = G5FilePermission.READ;
        assertThrows(FilePermissionException.class, () -> manager.getUserHomeDirectory(fm, process));
    }

    @Test
    void tempFilesAreDeletedWithTheProcessOnlyWhenAsked() throws Exception {
        // With deleteAfterWork true the folder goes when the process closes, even after a file is
        // written into it.
        Path gone = manager.createTempDirectory(fm, "t", true, process).getFilePath();
        Files.writeString(gone.resolve("x"), "x");
        // With false the file survives the close, and the test removes it itself.
        Path kept = manager.createTempFile(fm, "t", "", false, process).getFilePath();
        // Temp entries are created in java.io.tmpdir, the folder the manager checks.
        assertEquals(Path.of(System.getProperty("java.io.tmpdir")), gone.getParent());
        process.close();
        assertFalse(Files.exists(gone));
        assertTrue(Files.deleteIfExists(kept));
    }
}
