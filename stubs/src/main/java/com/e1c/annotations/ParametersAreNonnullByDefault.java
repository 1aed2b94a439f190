package com.e1c.annotations;

/** Stand-in for the script runtime: marks a package whose parameters are non-null by default. */
public @interface ParametersAreNonnullByDefault {
}
