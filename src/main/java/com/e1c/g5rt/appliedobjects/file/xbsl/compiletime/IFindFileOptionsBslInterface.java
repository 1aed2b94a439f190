package com.e1c.g5rt.appliedobjects.file.xbsl.compiletime;

/** What compiled scripts call on FindFileOptions O; each setter returns the options. */
public interface IFindFileOptionsBslInterface<O> {

    O baseConstructor();

    /**
     * value is a BigDecimal depth; 1 means the folder's own entries only.
     */
    O maxDepth(O receiver, Object value);

    O excludeDirectories(O receiver, boolean value);

    O excludeFiles(O receiver, boolean value);

    O excludeLinks(O receiver, boolean value);

    O nameContains(O receiver, String substring);

    /**
     * Either bound may be the undefined value, leaving that end open.
     */
    O created(O receiver, Object beginDate, Object endDate);

    O modified(O receiver, Object beginDate, Object endDate);

    O size(O receiver, Object beginRange, Object endRange);
}
