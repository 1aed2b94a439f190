package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FileManager;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** The runtime meta object of FileManager: scripts reach the type through its BSL interface. */
public final class FileManagerRtMetaObject implements IMetaObject {

    private final IFileManagerBslInterface<G5FileManager, G5File> bslInterface;

    public FileManagerRtMetaObject(IFileManagerBslInterface<G5FileManager, G5File> bslInterface) {
        this.bslInterface = bslInterface;
    }

    @Override
    public IFileManagerBslInterface<G5FileManager, G5File> getBslInterface() {
        return bslInterface;
    }
}
