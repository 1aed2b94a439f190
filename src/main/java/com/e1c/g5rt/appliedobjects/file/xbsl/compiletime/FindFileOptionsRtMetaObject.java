package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5FindFileOptions;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/**
 * The component name makes the accessor getBslInterface().
 */
public record FindFileOptionsRtMetaObject(IFindFileOptionsBslInterface<G5FindFileOptions> getBslInterface)
        implements IMetaObject {
}
