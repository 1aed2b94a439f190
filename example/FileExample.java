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
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.Skipped;
import com.e1c.g5rt.xbsl.api.StandInBslProcess;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The start: plays the host for one script run over the file objects in the folder given first. */
public final class FileExample {

    public static void main(String[] args) throws Exception {
        Path root = Files.createDirectories(Path.of(args[0])).toRealPath();
        Path temp = Path.of(System.getProperty("java.io.tmpdir")).toRealPath();
        IFileSystemPermissionProvider permissions = (path, permission) -> {
            Path absolute = path.toAbsolutePath().normalize();
            return absolute.startsWith(root) || absolute.startsWith(temp);
        };
        FileBslEnvironmentPart part = FileBslEnvironmentPart.INSTANCE;
        var files = ((FileRtMetaObject) part.getMetaObject(G5FileType.INSTANCE)).getBslInterface();
        var manager = ((FileManagerRtMetaObject) part.getMetaObject(G5FileManagerType.INSTANCE)).getBslInterface();
        var find = ((FindFileOptionsRtMetaObject) part.getMetaObject(G5FindFileOptionsType.INSTANCE)).getBslInterface();
        var fileManager = manager.getInstance();
        StandInBslProcess process = new StandInBslProcess().withService(IFileSystemPermissionProvider.class,
                permissions).withService(IExecutionEnvironmentPermissionProvider.class, name -> true);
        try (process) {
            G5File folder = manager.createDirectory(fileManager, root.resolve("notes").toString(), process);
            G5File note = files.constructorWithParent("note.txt", folder, process);
            try (G5WritableStream out = files.openWritableStream(note, false, process)) {
                out.write("Hello".getBytes(StandardCharsets.UTF_8));
            }
            manager.copy(fileManager, note, files.constructorWithParent("copy.txt", folder, process), Skipped.INSTANCE,
                    process);
            for (G5File found : manager.find(fileManager, root.toString(),
                    find.excludeDirectories(find.baseConstructor(), true), process).asCollection()) {
                System.out.println(files.getPath(found) + " " + files.getSize(found) + " bytes");
            }
            try (G5ReadableStream in = files.openReadableStream(note, process)) {
                System.out.println("Read back: " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            G5File tempFile = manager.createTempFile(fileManager, "example", ".txt", true, process);
            System.out.println("Temp file, deleted on close: " + files.getPath(tempFile));
        } catch (RuntimeException e) {
            BslException scriptError = e instanceof BslException bsl ? bsl : part.wrapException(e, process);
            if (scriptError == null) {
                throw e;
            }
            System.out.println("Script error: " + scriptError.getMessage());
        }
    }
}
