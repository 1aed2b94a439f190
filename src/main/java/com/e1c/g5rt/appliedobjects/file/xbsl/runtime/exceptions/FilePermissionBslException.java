/*
 * Wraps a FilePermissionException as a BSL-level exception whose G5 type is
 * FilePermissionBslExceptionType, carrying over only the cause's message text.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime.exceptions;

import com.e1c.g5rt.appliedobjects.file.common.FilePermissionBslExceptionType;
import com.e1c.g5rt.appliedobjects.file.runtime.FilePermissionException;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslExceptionWithUsefulJavaStack;

public final class FilePermissionBslException extends BslExceptionWithUsefulJavaStack
{
  public FilePermissionBslException(FilePermissionException cause)
  {
    super(cause.getMessage());
  }

  @Override
  public IG5Type getG5Type()
  {
    return FilePermissionBslExceptionType.INSTANCE;
  }

}
