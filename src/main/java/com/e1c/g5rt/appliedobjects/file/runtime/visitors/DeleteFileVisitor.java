package com.e1c.g5rt.appliedobjects.file.runtime.visitors;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/** Deletes a tree: files, then each folder after its contents; a quiet one swallows every failure. */
public final class DeleteFileVisitor extends SimpleFileVisitor<Path> {

    private final boolean quiet;

    public DeleteFileVisitor(boolean quiet) {
        this.quiet = quiet;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        return delete(file);
    }

    // Missing or unreadable: deleting it fails in turn, unless quiet.
    @Override
    public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
        // A missing start path lands here too.
        return delete(file);
    }

    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
        // Runs after the contents are gone; exc is not rethrown, so a folder still holding
        // something fails to delete in turn.
        return delete(dir);
    }

    private FileVisitResult delete(Path path) throws IOException {
        try {
            Files.delete(path);
        } catch (IOException e) {
            if (!quiet) {
                throw e;
            }
        }
        // Goes on after a swallowed failure, so a quiet delete removes as much as it can.
        return FileVisitResult.CONTINUE;
    }
}
