// A stand-in for the application server security (JAZN)'s JAZNException, written from its callers here.
package oracle.security.jazn;

/**
 * A realm, user or role operation failed.
 */
public class JAZNException extends Exception
{
  public JAZNException(String message)
  {
    super(message);
  }
}
