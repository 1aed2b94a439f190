package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5CopyFileOptions;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** The runtime meta object of CopyFileOptions: scripts reach the type through its BSL interface. */
public final class CopyFileOptionsRtMetaObject implements IMetaObject {

    private final ICopyFileOptionsBslInterface<G5CopyFileOptions> bslInterface;

    public CopyFileOptionsRtMetaObject(ICopyFileOptionsBslInterface<G5CopyFileOptions> bslInterface) {
        this.bslInterface = bslInterface;
    }

    @Override
    public ICopyFileOptionsBslInterface<G5CopyFileOptions> getBslInterface() {
        return bslInterface;
    }
}
