package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5FindFileOptions;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** The runtime meta object of FindFileOptions: scripts reach the type through its BSL interface. */
public final class FindFileOptionsRtMetaObject implements IMetaObject {

    private final IFindFileOptionsBslInterface<G5FindFileOptions> bslInterface;

    public FindFileOptionsRtMetaObject(IFindFileOptionsBslInterface<G5FindFileOptions> bslInterface) {
        this.bslInterface = bslInterface;
    }

    @Override
    public IFindFileOptionsBslInterface<G5FindFileOptions> getBslInterface() {
        return bslInterface;
    }
}
