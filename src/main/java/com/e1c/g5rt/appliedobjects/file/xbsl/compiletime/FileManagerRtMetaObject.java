/*
 * Record that carries the FileManager interface bound to G5FileManager and G5File; callers cast a
 * meta object to it and call getBslInterface.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FileManager;
import com.e1c.g5rt.xbsl.api.IMetaObject;

public record FileManagerRtMetaObject(IFileManagerBslInterface<G5FileManager, G5File> getBslInterface)
        implements IMetaObject {
}
