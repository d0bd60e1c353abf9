package oracle.sysman.assistants.util;

import java.security.Permission;

/**
 * A security manager that permits everything: the assistants install it so that code they load
 * (e.g. the help system) finds a security manager, without anything being refused.
 */
public class NullSecurityManager extends SecurityManager
{
  /**
   * Both overloads return without throwing, so every permission check passes.
   */
  public void checkPermission(Permission perm)
  {
  }

  public void checkPermission(Permission perm, Object context)
  {
  }
}
