/*
 * Mutable copy and move settings, set through chained setters and read straight from the
 * package-private fields by G5FileManager.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5CopyFileOptionsType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** How a copy or a move treats an existing target, attributes, links and a folder's contents. */
public final class G5CopyFileOptions implements IG5TypeHolder {

    /**
     * Of these flags, move reads only this one.
     */
    boolean skipExisting;
    boolean copyAttributes;
    /**
     * Defaults to true, so links are followed unless turned off; the other flags start false.
     */
    boolean followLinks = true;
    /**
     * When set, a folder is copied without its contents.
     */
    boolean skipChildren;

    @Override
    public IG5Type getG5Type() {
        return G5CopyFileOptionsType.INSTANCE;
    }

    public G5CopyFileOptions setSkipExisting(boolean skipExisting) {
        this.skipExisting = skipExisting;
        return this;
    }

    public G5CopyFileOptions setCopyAttributes(boolean copyAttributes) {
        this.copyAttributes = copyAttributes;
        return this;
    }

    public G5CopyFileOptions setFollowLinks(boolean followLinks) {
        this.followLinks = followLinks;
        return this;
    }

    public G5CopyFileOptions setSkipChildren(boolean skipChildren) {
        this.skipChildren = skipChildren;
        return this;
    }
}
