/*
 * Record that binds the File interface to G5File, its permission enum and the readable and
 * writable stream types; callers cast a meta object to it and call getBslInterface.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.common.G5FilePermission;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.xbsl.api.IMetaObject;

public record FileRtMetaObject(
        IFileBslInterface<G5File, G5FilePermission, G5ReadableStream, G5WritableStream> getBslInterface)
        implements IMetaObject {
}
