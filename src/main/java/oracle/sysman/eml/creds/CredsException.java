/*
 * Checked exception that carries only a message string; CredsManager.saveCreds throws it.
 */
package oracle.sysman.eml.creds;

public class CredsException extends Exception
{
  public CredsException(String msg)
  {
    super(msg);
  }
}
