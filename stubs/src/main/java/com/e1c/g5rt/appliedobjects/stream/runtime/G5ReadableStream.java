package com.e1c.g5rt.appliedobjects.stream.runtime;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stand-in for the script runtime: a stream scripts read. */
public class G5ReadableStream extends FilterInputStream {

    public G5ReadableStream(InputStream in) {
        super(in);
    }
}
