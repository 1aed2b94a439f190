package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5CopyFileOptionsType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** How a copy or a move treats an existing target, attributes, links and a folder's contents. */
public final class G5CopyFileOptions implements IG5TypeHolder {

    private boolean skipExisting;
    private boolean copyAttributes;
    private boolean followLinks = true;
    private boolean skipChildren;

    @Override
    public IG5Type getG5Type() {
        return G5CopyFileOptionsType.INSTANCE;
    }

    public boolean isSkipExisting() {
        return skipExisting;
    }

    public G5CopyFileOptions setSkipExisting(boolean skipExisting) {
        this.skipExisting = skipExisting;
        return this;
    }

    public boolean isCopyAttributes() {
        return copyAttributes;
    }

    public G5CopyFileOptions setCopyAttributes(boolean copyAttributes) {
        this.copyAttributes = copyAttributes;
        return this;
    }

    public boolean isFollowLinks() {
        return followLinks;
    }

    public G5CopyFileOptions setFollowLinks(boolean followLinks) {
        this.followLinks = followLinks;
        return this;
    }

    public boolean isSkipChildren() {
        return skipChildren;
    }

    public G5CopyFileOptions setSkipChildren(boolean skipChildren) {
        this.skipChildren = skipChildren;
        return this;
    }
}
