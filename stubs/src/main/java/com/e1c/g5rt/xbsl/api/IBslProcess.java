package com.e1c.g5rt.xbsl.api;

/** Stand-in for the script runtime: the running script, with services and resources. */
public interface IBslProcess
{
  <T> T getService(Class<T> serviceClass);

  <T extends AutoCloseable> T registerResource(T resource);

  void registerResourceSilent(AutoCloseable resource);
}
