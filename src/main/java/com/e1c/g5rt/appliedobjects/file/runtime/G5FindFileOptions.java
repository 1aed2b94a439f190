/*
 * Holds a search's filters, set through chained setters, and tests each entry that Files.find
 * offers against them. G5FileManager.find reads the depth through getMaxDepth and passes matches
 * as the matcher. An entry is kept only if it passes the type exclusion, the name substring, and
 * the creation, modification and size ranges.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

import com.e1c.g5rt.appliedobjects.file.common.G5FindFileOptionsType;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import org.threeten.bp.Instant;

import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

/** What a search finds: a null depth or bound means none, and bounds are inclusive. */
public final class G5FindFileOptions implements IG5TypeHolder {

    /**
     * Null means no limit; depth counts from the start folder, whose direct children are at depth
     * 1.
     */
    private Integer maxDepth;
    private boolean excludeDirectories;
    private boolean excludeFiles;
    private boolean excludeLinks;
    private String nameContains;
    private Instant createdFrom;
    private Instant createdTo;
    private Instant modifiedFrom;
    private Instant modifiedTo;
    private Long sizeFrom;
    private Long sizeTo;

    @Override
    public IG5Type getG5Type() {
        return G5FindFileOptionsType.INSTANCE;
    }

    public G5FindFileOptions maxDepth(Integer maxDepth) {
        this.maxDepth = maxDepth;
        return this;
    }

    public G5FindFileOptions excludeDirectories(boolean excludeDirectories) {
        this.excludeDirectories = excludeDirectories;
        return this;
    }

    public G5FindFileOptions excludeFiles(boolean excludeFiles) {
        this.excludeFiles = excludeFiles;
        return this;
    }

    public G5FindFileOptions excludeLinks(boolean excludeLinks) {
        this.excludeLinks = excludeLinks;
        return this;
    }

    public G5FindFileOptions nameContains(String nameContains) {
        this.nameContains = nameContains;
        return this;
    }

    /**
     * Either bound may be null to leave that side open.
     */
    public G5FindFileOptions created(Instant from, Instant to) {
        createdFrom = from;
        createdTo = to;
        return this;
    }

    public G5FindFileOptions modified(Instant from, Instant to) {
        modifiedFrom = from;
        modifiedTo = to;
        return this;
    }

    public G5FindFileOptions size(Long from, Long to) {
        sizeFrom = from;
        sizeTo = to;
        return this;
    }

    int getMaxDepth() {
        return maxDepth == null ? Integer.MAX_VALUE : maxDepth;
    }

    // Attributes of a link are its own, not those of what it points to.
    boolean matches(Path path, BasicFileAttributes attrs) {
        // Exactly one flag applies to each entry: excludeLinks to a link whatever it points to,
        // excludeDirectories to a folder, and excludeFiles to anything else.
        boolean excluded = attrs.isSymbolicLink() ? excludeLinks : attrs.isDirectory() ? excludeDirectories : excludeFiles;
        // The name test is a case-sensitive substring match on the last path element only.
        return !excluded && (nameContains == null || path.getFileName().toString().contains(nameContains))
                && inRange(G5File.toInstant(attrs.creationTime()), createdFrom, createdTo)
                && inRange(G5File.toInstant(attrs.lastModifiedTime()), modifiedFrom, modifiedTo)
                && inRange(attrs.size(), sizeFrom, sizeTo);
    }

    private static <T extends Comparable<T>> boolean inRange(T value, T from, T to) {
        // Both bounds are inclusive: with modified up to 1 s, a file last modified at exactly 1000
        // ms is kept.
        return (from == null || value.compareTo(from) >= 0) && (to == null || value.compareTo(to) <= 0);
    }
}
