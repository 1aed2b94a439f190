package com.e1c.g5rt.xbsl.api;

/** Stand-in for the script runtime: the value of an optional argument the script omitted. */
public final class Skipped
{
  public static final Skipped INSTANCE = new Skipped();

  private Skipped()
  {
  }
}
