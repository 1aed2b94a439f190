package com.e1c.g5rt.xbsl.api;

/** Stand-in for the script runtime: what the host knows of a script type. */
public interface IMetaObject
{
  /** The object whose methods scripts call for this type. */
  Object getBslInterface();
}
