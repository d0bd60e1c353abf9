/*
 * Contract for a helper that initializes and authenticates a user, password and role.
 */
package oracle.sysman.emSDK.sec.auth;

public interface LoginAssistant {
  boolean init();

  boolean authenticate(String userName, String password, String role,
      String[] messages);
}
