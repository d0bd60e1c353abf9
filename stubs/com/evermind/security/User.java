// A stand-in for the original servlet container's User, written from its callers here.
package com.evermind.security;

import java.security.Principal;

/**
 * A user of the container's user manager.
 */
public interface User extends Principal
{
  public void setPassword(String password);
}
