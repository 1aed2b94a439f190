/*
 * Runs a fixed sequence of file operations, as a script would, on the folder named by the first
 * argument. Reads and writes are allowed only under that folder and the system temp folder. Every
 * call carries the process that holds the permission provider, and the process is closed at the
 * end of the try.
 */
import com.e1c.g5rt.appliedobjects.environment.runtime.IExecutionEnvironmentPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.common.G5FileManagerType;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.common.G5FindFileOptionsType;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FileManagerRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FileRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FindFileOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.api.FileBslEnvironmentPart;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.api.StandInBslProcess;

import java.nio.file.Files;
import java.nio.file.Path;

/** The start: plays the host for one script run over the file objects in the folder given first. */
public final class FileExample {

    public static void main(String[] args) throws Exception {
        // toRealPath needs the folder to exist, hence createDirectories first; real paths make the
        // prefix test below compare like with like.
        Path root = Files.createDirectories(Path.of(args[0])).toRealPath();
        Path temp = Path.of(System.getProperty("java.io.tmpdir")).toRealPath();
        IFileSystemPermissionProvider permissions = (path, permission) -> {
            Path absolute = path.toAbsolutePath().normalize();
            // normalize removes .. steps, so root/../x fails the test, and startsWith compares
            // whole path elements, so a sibling /rootx does not pass for /root.
            return absolute.startsWith(root) || absolute.startsWith(temp);
        };
        StandInBslProcess process = new StandInBslProcess().withService(IFileSystemPermissionProvider.class,
                permissions).withService(IExecutionEnvironmentPermissionProvider.class, name -> true);
        FileBslEnvironmentPart part = FileBslEnvironmentPart.INSTANCE;
        // Each interface comes from its type's meta object; the cast picks the record that carries
        // it.
        var files = ((FileRtMetaObject) part.getMetaObject(G5FileType.INSTANCE)).getBslInterface();
        var manager = ((FileManagerRtMetaObject) part.getMetaObject(G5FileManagerType.INSTANCE)).getBslInterface();
        var find = ((FindFileOptionsRtMetaObject) part.getMetaObject(G5FindFileOptionsType.INSTANCE)).getBslInterface();
        var fm = manager.getInstance();
        // Closing the process also closes streams still open and deletes temp entries made with
        // deleteAfterWork true.
        try (process) {
            G5File folder = manager.createDirectory(fm, root.resolve("notes").toString(), process);
            G5File note = files.constructorWithParent("note.txt", folder, process);
            files.openWritableStream(note, false, process).write("Hello".getBytes());
            // Skipped.INSTANCE leaves the copy options at their defaults, so an existing copy.txt
            // is replaced.
            manager.copy(fm, note, files.constructorWithParent("copy.txt", folder, process), Skipped.INSTANCE, process);
            // Excluding folders keeps the notes folder itself out of the listing.
            var options = find.excludeDirectories(find.baseConstructor(), true);
            for (G5File found : manager.find(fm, root.toString(), options, process).asCollection()) {
                System.out.println(files.getPath(found) + " " + files.getSize(found) + " bytes");
            }
            System.out.println("Read back: " + new String(files.openReadableStream(note, process).readAllBytes()));
            manager.createTempFile(fm, "example", ".txt", true, process);
        } catch (RuntimeException e) {
            // wrapException answers null for exceptions it does not know, and those are rethrown
            // unchanged.
            BslException scriptError = e instanceof BslException bsl ? bsl : part.wrapException(e, process);
            if (scriptError == null) {
                throw e;
            }
            System.out.println("Script error: " + scriptError.getMessage());
        }
    }
}
