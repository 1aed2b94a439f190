package com.e1c.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for the script runtime: marks a package whose parameters are non-null by default. */
@Target(ElementType.PACKAGE)
public @interface ParametersAreNonnullByDefault {
}
