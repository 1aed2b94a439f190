package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Set;

/** Stand-in for the script runtime: the script types an environment part offers. */
public interface ITypesProvider
{
  Set<G5TypeSpec> getTypes();
}
