/*
 * Exposes the file-handling runtime objects to the BSL environment. A static table maps each of
 * four G5 type specs (file manager, file, find options and copy options) to a runtime meta object
 * that wraps its BSL adapter. The table is built once when the class loads and is checked against
 * the types FileTypesProvider reports, so getMetaObject can only resolve types that the same
 * provider declares. wrapException turns file permission failures into their BSL exception
 * counterpart.
 */
package com.e1c.g5rt.appliedobjects.file.xbsl.runtime.api;

import com.e1c.g5rt.appliedobjects.api.IBslEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.file.common.FileTypesProvider;
import com.e1c.g5rt.appliedobjects.file.common.G5CopyFileOptionsType;
import com.e1c.g5rt.appliedobjects.file.common.G5FileManagerType;
import com.e1c.g5rt.appliedobjects.file.common.G5FileType;
import com.e1c.g5rt.appliedobjects.file.common.G5FindFileOptionsType;
import com.e1c.g5rt.appliedobjects.file.runtime.FilePermissionException;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.CopyFileOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FileManagerRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FileRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.compiletime.FindFileOptionsRtMetaObject;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.CopyFileOptionsBslAdapter;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.FileBslAdapter;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.FileManagerBslAdapter;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.FindFileOptionsBslAdapter;
import com.e1c.g5rt.appliedobjects.file.xbsl.runtime.exceptions.FilePermissionBslException;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class FileBslEnvironmentPart implements IBslEnvironmentPart
{
  /**
   * Filled once in the static block below and cannot change afterwards, since an ImmutableMap
   * rejects modification.
   */
  private static final Map<G5TypeSpec, IMetaObject> ENV_PART;

  public static final FileBslEnvironmentPart INSTANCE;

  static
  {
    ImmutableMap.Builder<G5TypeSpec, IMetaObject> builder = new ImmutableMap.Builder<>();
    builder.put(G5FileManagerType.INSTANCE, new FileManagerRtMetaObject(new FileManagerBslAdapter())) //
        .put(G5FileType.INSTANCE, new FileRtMetaObject(new FileBslAdapter())) //
        .put(G5FindFileOptionsType.INSTANCE, new FindFileOptionsRtMetaObject(new FindFileOptionsBslAdapter())) //
        .put(G5CopyFileOptionsType.INSTANCE, new CopyFileOptionsRtMetaObject(new CopyFileOptionsBslAdapter()));

    ENV_PART = builder.build();

    // Every mapped type must also be listed by FileTypesProvider; otherwise the static initializer
    // throws and the class fails to load.
    if (!FileTypesProvider.INSTANCE.getTypes().containsAll(ENV_PART.keySet()))
    {
      throw new IllegalStateException();
    }

    // Created only after the check passes, so no instance ever exists alongside an inconsistent
    // table.
    INSTANCE = new FileBslEnvironmentPart();
  }

  @Override
  public ITypesProvider getTypesProvider()
  {
    return FileTypesProvider.INSTANCE;
  }

  @Override
  public IMetaObject getMetaObject(G5TypeSpec ig5Type)
  {
    // ImmutableMap.get yields null for any type that is not one of the four keys.
    return ENV_PART.get(ig5Type);
  }

  @Override
  public BslException wrapException(RuntimeException e, IBslProcess process)
  {
    if (e instanceof FilePermissionException)
    {
      return new FilePermissionBslException((FilePermissionException)e);
    }
    // Any exception other than FilePermissionException gets no BSL wrapper here; the result is
    // null.
    return null;
  }

}
