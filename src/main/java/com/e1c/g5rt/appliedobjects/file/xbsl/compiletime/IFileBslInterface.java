/*
 * Declares what compiled scripts call on a file. Getters take the receiver first, while stream
 * openers and constructors also take the process.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

/** What compiled scripts call on File: F the file, P its permission, R and W its streams. */
public interface IFileBslInterface<F, P, R, W> {

    String getName(F receiver);

    String getNameWithoutExtension(F receiver);

    Object getDirectory(F receiver);

    String getExtension(F receiver);

    String getPath(F receiver);

    /**
     * Returned as Object; tests see a BigDecimal size or the undefined value.
     */
    Object getSize(F receiver);

    Object getHidden(F receiver);

    boolean exists(F receiver);

    boolean isFile(F receiver);

    boolean isDirectory(F receiver);

    boolean isLink(F receiver);

    Object getModified(F receiver);

    Object getCreated(F receiver);

    Object getChildren(F receiver);

    R openReadableStream(F receiver, IBslProcess bslProcess);

    W openWritableStream(F receiver, boolean append, IBslProcess bslProcess);

    /**
     * additionalPathParts may be Skipped or an array of strings that are appended to path.
     */
    F constructor(String path, Object additionalPathParts, IBslProcess bslProcess);

    F constructorWithParent(String path, Object parent, IBslProcess bslProcess);

    String toString(F receiver);
}
