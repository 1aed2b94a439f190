/**
 * Treats this package's parameters as non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;
