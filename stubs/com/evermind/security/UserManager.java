// A stand-in for the original servlet container's UserManager, written from its callers here.
package com.evermind.security;

/**
 * The users of the container (published as the servlet context attribute "user.manager").
 */
public interface UserManager
{
  /** The user of that name, or null. */
  public User getUser(String name);
}
