/*
 * Wraps a G5FileSystemException as a BSL-level exception that reports FileSystemBslExceptionType
 * as its G5 type, carrying over only the cause's message text.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime.exceptions;

import com.e1c.g5rt.appliedobjects.file.common.FileSystemBslExceptionType;
import com.e1c.g5rt.appliedobjects.file.runtime.G5FileSystemException;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslExceptionWithUsefulJavaStack;

public final class FileSystemBslException extends BslExceptionWithUsefulJavaStack
{

  public FileSystemBslException(G5FileSystemException cause)
  {
    super(cause.getMessage());
  }

  @Override
  public IG5Type getG5Type()
  {
    return FileSystemBslExceptionType.INSTANCE;
  }

}
