package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

/** What compiled scripts call on CopyFileOptions O; each setter returns the options. */
public interface ICopyFileOptionsBslInterface<O> {

    O baseConstructor();

    O skipExisting(O receiver, boolean value);

    O copyAttributes(O receiver, boolean value);

    O followLinks(O receiver, boolean value);

    /**
     * True copies a folder without what it holds.
     */
    O skipChildren(O receiver, boolean value);
}
