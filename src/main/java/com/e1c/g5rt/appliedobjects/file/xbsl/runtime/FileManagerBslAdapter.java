/*
 * Exposes the singleton G5FileManager to XBSL scripts. Nearly every method fetches the
 * IFileSystemPermissionProvider from the calling process first. It then turns script arguments
 * into runtime objects: toFile accepts a path string or a G5File, and the option converters accept
 * an omitted argument or an options object. The manager call runs inside handleExceptions, which
 * rethrows G5FileSystemException as FileSystemBslException. The temp-file methods can also
 * register a TempFileHolder with the process, and closing that holder deletes the created path
 * tree.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.environment.runtime.IExecutionEnvironmentPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.common.G5CopyFileOptionsType;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.common.G5FindFileOptionsType;
import com.e1c.g5rt.appliedobjects.file.common.IAction;
import com.e1c.g5rt.appliedobjects.file.runtime.G5CopyFileOptions;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FileManager;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FileSystemException;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FindFileOptions;
import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.IFileManagerBslInterface;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.exceptions.FileSystemBslException;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.Skipped;

public final class FileManagerBslAdapter
        implements IFileManagerBslInterface<G5FileManager, G5File> {

    /**
     * Every script receiver is the same shared G5FileManager.INSTANCE.
     */
    @Override
    public G5FileManager getInstance() {
        return G5FileManager.INSTANCE;
    }

    @Override
    public String getSeparatorSymbol(G5FileManager receiver) {
        return receiver.getSeparatorSymbol();
    }

    @Override
    public G5File create(G5FileManager receiver, Object file, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // Argument conversion happens inside the lambda, so it runs under handleExceptions
        // together with the manager call. The number passed to toFile is the argument's position
        // in the script call.
        return handleExceptions(() -> receiver.create(permissionProvider, toFile(permissionProvider, file, 1)));
    }

    @Override
    public G5File createDirectory(G5FileManager receiver, Object dir, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        return handleExceptions(() -> receiver.createDirectory(permissionProvider, toFile(permissionProvider, dir, 1)));
    }

    @Override
    public G5File copy(G5FileManager receiver, Object source, Object target, Object copyOptions, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // Source, target and options are converted with positions 1, 2 and 3. If the script omits
        // the options, a default G5CopyFileOptions is used.
        return handleExceptions(() -> receiver.copy(permissionProvider, toFile(permissionProvider, source, 1),
                toFile(permissionProvider, target, 2), convertToCopyOptions(copyOptions, 3)));
    }

    @Override
    public G5File move(G5FileManager receiver, Object source, Object target, Object copyOptions, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // Move takes the same copy-options object and the same defaults as copy.
        return handleExceptions(() -> receiver.move(permissionProvider, toFile(permissionProvider, source, 1),
                toFile(permissionProvider, target, 2), convertToCopyOptions(copyOptions, 3)));
    }

    @Override
    public G5File rename(G5FileManager receiver, Object path, String newName, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        return handleExceptions(() -> receiver.rename(permissionProvider, toFile(permissionProvider, path, 1), newName));
    }

    @Override
    public void delete(G5FileManager receiver, Object path, boolean isQuiet, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // The lambda returns null only because handleExceptions needs an IAction that yields a
        // value. The isQuiet flag goes straight to the manager.
        handleExceptions(() -> {
            receiver.delete(permissionProvider, toFile(permissionProvider, path, 1), isQuiet);
            return null;
        });
    }

    @Override
    public IG5ReadableArray<G5File> find(G5FileManager receiver, Object path, Object findOptions, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // If the script omits the find options, a default G5FindFileOptions with the no-argument
        // constructor's settings is used.
        return handleExceptions(() -> receiver.find(permissionProvider, toFile(permissionProvider, path, 1),
                convertToFindOptions(findOptions, 2)));
    }

    @Override
    public G5File getUserHomeDirectory(G5FileManager receiver, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        // This lookup also needs the execution-environment permission provider besides the
        // file-system one. The call is made directly, without handleExceptions.
        IExecutionEnvironmentPermissionProvider envPermissionProvider =
                bslProcess.getService(IExecutionEnvironmentPermissionProvider.class);
        return receiver.getUserHomeDirectory(permissionProvider, envPermissionProvider);
    }

    @Override
    public Object IsEmptyDirectory(G5FileManager receiver, Object path, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(bslProcess);
        return handleExceptions(() -> {
            // The return type is Object because the result is either a Boolean or Undefined.
            Boolean value = receiver.IsEmptyDirectory(permissionProvider, toFile(permissionProvider, path, 1));
            // A null result becomes Undefined.
            return value == null ? UndefinedG5Type.VALUE_INSTANCE : value;
        });
    }

    @Override
    public G5File createTempFile(G5FileManager receiver, String prefix, String suffix, boolean deleteAfterWork,
            IBslProcess process) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(process);
        G5File file = handleExceptions(() -> receiver.createTempFile(permissionProvider, prefix, suffix));
        // Registration happens only after creation has succeeded, so a failed creation registers
        // nothing. registerResourceSilent receives a holder keyed by the file's Path.
        if (deleteAfterWork) {
            process.registerResourceSilent(new TempFileHolder(file.getFilePath()));
        }
        return file;
    }

    @Override
    public G5File createTempDirectory(G5FileManager receiver, String prefix, boolean deleteAfterWork,
            IBslProcess process) {
        IFileSystemPermissionProvider permissionProvider = permissionProvider(process);
        G5File file = handleExceptions(() -> receiver.createTempDirectory(permissionProvider, prefix));
        if (deleteAfterWork) {
            // For a directory, the holder's close walks the whole tree, so files later placed
            // inside are deleted along with it.
            process.registerResourceSilent(new TempFileHolder(file.getFilePath()));
        }
        return file;
    }

    /**
     * A string value becomes a new G5File bound to the given permission provider. A G5File value
     * is returned as the same instance. Any other type throws IllegalStateException.
     */
    private G5File toFile(IFileSystemPermissionProvider permissionProvider, Object value, int paramNum) {

        if (StringG5Type.INSTANCE.canValueBeAssigned(value)) {
            return new G5File(permissionProvider, (String) value);
        } else if (G5FileType.INSTANCE.canValueBeAssigned(value)) {
            return (G5File) value;
        }
        throw new IllegalStateException();
    }

    /**
     * Skipped.INSTANCE, an omitted argument, yields fresh default options. A G5CopyFileOptions
     * instance is returned as is, and anything else throws IllegalStateException.
     */
    private G5CopyFileOptions convertToCopyOptions(Object value, int paramNum) {
        if (value == Skipped.INSTANCE) {
            return new G5CopyFileOptions();
        } else if (G5CopyFileOptionsType.INSTANCE.canValueBeAssigned(value)) {
            return (G5CopyFileOptions) value;
        }
        throw new IllegalStateException();
    }

    /**
     * Applies the same rule as convertToCopyOptions, but for find options.
     */
    private G5FindFileOptions convertToFindOptions(Object value, int paramNum) {
        if (value == Skipped.INSTANCE) {
            return new G5FindFileOptions();
        } else if (G5FindFileOptionsType.INSTANCE.canValueBeAssigned(value)) {
            return (G5FindFileOptions) value;
        }
        throw new IllegalStateException();
    }

    /**
     * Only G5FileSystemException is translated here. Any other exception from the action, such as
     * the IllegalStateException from the converters, propagates unchanged.
     */
    private <T> T handleExceptions(IAction<T> action) {
        try {
            return action.doAction();
        } catch (G5FileSystemException e) {
            throw new FileSystemBslException(e);
        }
    }

    private IFileSystemPermissionProvider permissionProvider(IBslProcess bslProcess) {
        return bslProcess.getService(IFileSystemPermissionProvider.class);
    }

}
