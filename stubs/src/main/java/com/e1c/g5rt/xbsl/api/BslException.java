package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** Stand-in for the script runtime: an exception a script can see, of a script type. */
public abstract class BslException extends RuntimeException implements IG5TypeHolder
{
  protected BslException(String message)
  {
    super(message);
  }
}
