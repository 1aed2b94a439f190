package com.e1c.g5rt.appliedobjects.stream.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.stream.runtime.G5InputOutputException;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslExceptionWithUsefulJavaStack;

/** Stand-in for the script runtime: the script's form of G5InputOutputException. */
public final class InputOutputBslException extends BslExceptionWithUsefulJavaStack {

    private static final G5TypeSpec TYPE = new G5TypeSpec() {
    };

    public InputOutputBslException(G5InputOutputException cause) {
        super(cause.getMessage());
    }

    @Override
    public IG5Type getG5Type() {
        return TYPE;
    }
}
