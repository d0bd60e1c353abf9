/*
 * Reports a failed target modification, passing reason and message to TargetAdditionException and
 * adding code 14 for an absent target.
 */
package oracle.sysman.emSDK.conf;

public class TargetModificationException extends TargetAdditionException
{
  public static final int TGT_ABSENT = 14; // Target is not found.

  public TargetModificationException(String msg)
  {
    super(msg);
  }

  public TargetModificationException(int reason, String msg)
  {
    super(reason, msg);
  }

}
