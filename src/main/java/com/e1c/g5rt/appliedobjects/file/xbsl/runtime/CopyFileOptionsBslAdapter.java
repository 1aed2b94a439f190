/*
 * Exposes G5CopyFileOptions to XBSL scripts: baseConstructor builds a fresh options object, and
 * each of the four boolean methods forwards its value to the matching setter on the receiver and
 * returns whatever that setter returns.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.runtime.G5CopyFileOptions;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.ICopyFileOptionsBslInterface;

/**
 * Адаптер для {@link G5CopyFileOptions} в XBSL
 */
public final class CopyFileOptionsBslAdapter implements ICopyFileOptionsBslInterface<G5CopyFileOptions> {

    /**
     * Used when a script creates copy options with no arguments, so the flags start from the
     * defaults of G5CopyFileOptions' no-argument constructor.
     */
    @Override
    public G5CopyFileOptions baseConstructor() {
        return new G5CopyFileOptions();
    }

    @Override
    public G5CopyFileOptions skipExisting(G5CopyFileOptions receiver, boolean value) {
        return receiver.setSkipExisting(value);
    }

    @Override
    public G5CopyFileOptions copyAttributes(G5CopyFileOptions receiver, boolean value) {
        return receiver.setCopyAttributes(value);
    }

    @Override
    public G5CopyFileOptions followLinks(G5CopyFileOptions receiver, boolean value) {
        return receiver.setFollowLinks(value);
    }

    @Override
    public G5CopyFileOptions skipChildren(G5CopyFileOptions receiver, boolean value) {
        return receiver.setSkipChildren(value);
    }
}
