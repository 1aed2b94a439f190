package com.e1c.g5rt.xbsl.api;

/** Stand-in for the script runtime: what the host knows of a script type. */
public interface IMetaObject
{
  Object getBslInterface();
}
