package com.e1c.g5rt.appliedobjects.stream.runtime;

import java.io.IOException;

/** Stand-in for the script runtime: an I/O failure of a stream. */
public class G5InputOutputException extends RuntimeException {

    public G5InputOutputException(IOException cause) {
        super(cause.toString(), cause);
    }
}
