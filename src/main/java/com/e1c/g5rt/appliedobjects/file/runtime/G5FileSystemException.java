/*
 * Unchecked wrapper of a file-system IOException, with the cause's toString as its message.
 */
package com.e1c.g5rt.appliedobjects.file.runtime;

import java.io.IOException;

public final class G5FileSystemException extends RuntimeException {

    public G5FileSystemException(IOException cause) {
        super(cause.toString(), cause);
    }
}
