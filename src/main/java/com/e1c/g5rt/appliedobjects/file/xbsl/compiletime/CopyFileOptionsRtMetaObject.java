/*
 * Record that carries the CopyFileOptions interface bound to G5CopyFileOptions, exposed through
 * its getBslInterface accessor.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5CopyFileOptions;
import com.e1c.g5rt.xbsl.api.IMetaObject;

public record CopyFileOptionsRtMetaObject(ICopyFileOptionsBslInterface<G5CopyFileOptions> getBslInterface)
        implements IMetaObject {
}
