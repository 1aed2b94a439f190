package com.e1c.g5rt.xbsl.api;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the script runtime: serves what was put; closes its resources, newest first. */
public final class StandInBslProcess implements IBslProcess, AutoCloseable
{
  private final Map<Class<?>, Object> services = new HashMap<>();

  private final Deque<AutoCloseable> resources = new ArrayDeque<>();

  public <T> StandInBslProcess withService(Class<T> serviceClass, T service)
  {
    services.put(serviceClass, service);
    return this;
  }

  @Override
  public <T> T getService(Class<T> serviceClass)
  {
    return serviceClass.cast(services.get(serviceClass));
  }

  @Override
  public <T extends AutoCloseable> T registerResource(T resource)
  {
    resources.push(resource);
    return resource;
  }

  @Override
  public void registerResourceSilent(AutoCloseable resource)
  {
    registerResource(resource);
  }

  @Override
  public void close() throws Exception
  {
    while (!resources.isEmpty())
    {
      resources.pop().close();
    }
  }
}
