/*
 * Checked exception with an optional message; package-private constructors mean only this package
 * can create it.
 */
package oracle.sysman.emSDK.conf;

public class ConsoleConfigException extends Exception
{
  ConsoleConfigException(String msg)
  {
    super(msg);
  }

  ConsoleConfigException() { }
}
