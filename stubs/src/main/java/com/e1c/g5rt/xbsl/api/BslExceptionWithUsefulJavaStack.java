package com.e1c.g5rt.xbsl.api;

/** Stand-in for the script runtime: a script exception whose Java stack is worth keeping. */
public abstract class BslExceptionWithUsefulJavaStack extends BslException
{
  protected BslExceptionWithUsefulJavaStack(String message)
  {
    super(message);
  }
}
