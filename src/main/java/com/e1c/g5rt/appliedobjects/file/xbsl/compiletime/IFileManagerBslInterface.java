/*
 * Declares what compiled scripts call on the file manager. Each call takes the manager from
 * getInstance as its receiver. Paths and options arrive as Object, so a string path and a G5File
 * are both accepted.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.IBslProcess;

/** What compiled scripts call on FileManager: M the manager, F a file. */
public interface IFileManagerBslInterface<M, F> {

    M getInstance();

    String getSeparatorSymbol(M receiver);

    F create(M receiver, Object file, IBslProcess bslProcess);

    F createDirectory(M receiver, Object dir, IBslProcess bslProcess);

    /**
     * copyOptions may be Skipped, which leaves the defaults.
     */
    F copy(M receiver, Object source, Object target, Object copyOptions, IBslProcess bslProcess);

    F move(M receiver, Object source, Object target, Object copyOptions, IBslProcess bslProcess);

    F rename(M receiver, Object path, String newName, IBslProcess bslProcess);

    void delete(M receiver, Object path, boolean isQuiet, IBslProcess bslProcess);

    IG5ReadableArray<F> find(M receiver, Object path, Object findOptions, IBslProcess bslProcess);

    F getUserHomeDirectory(M receiver, IBslProcess bslProcess);

    Object IsEmptyDirectory(M receiver, Object path, IBslProcess bslProcess);

    /**
     * With deleteAfterWork true, the entry is removed when the process closes.
     */
    F createTempFile(M receiver, String prefix, String suffix, boolean deleteAfterWork, IBslProcess process);

    F createTempDirectory(M receiver, String prefix, boolean deleteAfterWork, IBslProcess process);
}
