/*
 * Bridges G5File to XBSL scripts by forwarding property and method calls to the receiver and
 * converting results to script values. Getters whose Java result may be null pass it through
 * nullToUndefined, so scripts see Undefined instead of a null reference. Stream openers register
 * the opened stream with the calling IBslProcess and turn G5InputOutputException into
 * InputOutputBslException. The two constructors take the file-system permission provider from the
 * process and attach it to every G5File they create.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FilePermission;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.IFileSystemPermissionProvider;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.IFileBslInterface;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5InputOutputException;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.appliedobjects.stream.xbsl.runtime.InputOutputBslException;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.Skipped;

import java.math.BigDecimal;
import java.util.List;

public final class FileBslAdapter
        implements IFileBslInterface<G5File, G5FilePermission, G5ReadableStream, G5WritableStream> {

    @Override
    public String getName(G5File receiver) {
        return receiver.getName();
    }

    @Override
    public String getNameWithoutExtension(G5File receiver) {
        return receiver.getNameWithoutExtension();
    }

    @Override
    public Object getDirectory(G5File receiver) {
        return nullToUndefined(receiver.getDirectory());
    }

    @Override
    public String getExtension(G5File receiver) {
        return receiver.getExtension();
    }

    @Override
    public String getPath(G5File receiver) {
        return receiver.getPath();
    }

    /**
     * The size comes back as a Long. A null becomes Undefined, and any other value becomes a
     * BigDecimal, the number type this adapter returns to scripts: 1024 becomes BigDecimal 1024.
     */
    @Override
    public Object getSize(G5File receiver) {
        Long size = receiver.getSize();
        if (size != null) {
            return BigDecimal.valueOf(size);
        }
        return UndefinedG5Type.VALUE_INSTANCE;
    }

    @Override
    public Object getHidden(G5File receiver) {
        return nullToUndefined(receiver.getHidden());
    }

    @Override
    public boolean exists(G5File receiver) {
        return receiver.exists();
    }

    @Override
    public boolean isFile(G5File receiver) {
        return receiver.isFile();
    }

    @Override
    public boolean isDirectory(G5File receiver) {
        return receiver.isDirectory();
    }

    @Override
    public boolean isLink(G5File receiver) {
        return receiver.isLink();
    }

    @Override
    public Object getModified(G5File receiver) {
        return nullToUndefined(receiver.getModified());
    }

    @Override
    public Object getCreated(G5File receiver) {
        return nullToUndefined(receiver.getCreated());
    }

    @Override
    public Object getChildren(G5File receiver) {
        return nullToUndefined(receiver.getChildren());
    }

    /**
     * The stream goes to bslProcess.registerResource, and the value that call returns is what the
     * script receives.
     */
    @Override
    public G5ReadableStream openReadableStream(G5File receiver, IBslProcess bslProcess) {
        try {
            return bslProcess.registerResource(receiver.openReadableStream());
        } catch (G5InputOutputException e) {
            throw new InputOutputBslException(e);
        }
    }

    @Override
    public G5WritableStream openWritableStream(G5File receiver, boolean append, IBslProcess bslProcess) {
        // As with openReadableStream, G5InputOutputException is rethrown as the XBSL exception.
        try {
            // The raw result of openWritableStream is wrapped in G5WritableStream before
            // registration because this interface returns that type. The append flag is passed
            // through unchanged.
            return bslProcess.registerResource(G5WritableStream.wrap(receiver.openWritableStream(append)));
        } catch (G5InputOutputException e) {
            throw new InputOutputBslException(e);
        }
    }

    /**
     * Skipped.INSTANCE means the script left out the extra path parts. That case reduces to
     * constructorWithParent with a null parent. Otherwise the argument must be a readable string
     * array, whose collection view is handed to createWithPathParts.
     */
    @Override
    public G5File constructor(String path, Object additionalPathParts, IBslProcess bslProcess) {
        if (additionalPathParts == Skipped.INSTANCE) {
            return constructorWithParent(path, null, bslProcess);
        }

        @SuppressWarnings("unchecked")
        List<String> parts = ((IG5ReadableArray<String>) additionalPathParts).asCollection();
        IFileSystemPermissionProvider permissionProvider = bslProcess.getService(IFileSystemPermissionProvider.class);
        return G5File.createWithPathParts(permissionProvider, path, parts);
    }

    /**
     * Dispatches on the parent. With null, the file is built from the path alone. With a string,
     * the parent is first made into a G5File, so parent "/tmp" and path "x.txt" give
     * G5File(provider, "x.txt", G5File(provider, "/tmp")). With a G5File, the parent is used as
     * is. Any other value throws IllegalStateException.
     */
    @Override
    public G5File constructorWithParent(String path, Object parent, IBslProcess bslProcess) {
        IFileSystemPermissionProvider permissionProvider = bslProcess.getService(IFileSystemPermissionProvider.class);
        if (parent == null) {
            return new G5File(permissionProvider, path);
        } else if (StringG5Type.INSTANCE.canValueBeAssigned(parent)) {
            return new G5File(permissionProvider, path, new G5File(permissionProvider, (String) parent));
        } else if (G5FileType.INSTANCE.canValueBeAssigned(parent)) {
            return new G5File(permissionProvider, path, (G5File) parent);
        }
        throw new IllegalStateException();
    }

    /**
     * The script-side string form is the path, the same value getPath returns.
     */
    @Override
    public String toString(G5File receiver) {
        return receiver.getPath();
    }

    /**
     * Maps Java null to the Undefined value and returns any other value untouched.
     */
    private static Object nullToUndefined(Object value) {
        return value == null ? UndefinedG5Type.VALUE_INSTANCE : value;
    }
}
