/*
 * Eight integer command codes, 101 through 108, exposed as public constants of a class that has no
 * other members.
 */
package oracle.sysman.vtaFramework;

public class VTACommand 
{

  public final static int HELP_CONTENTS    = 101;
  public final static int HELP_SEARCH      = 102;
  public final static int USING_HELP       = 103;
  public final static int ABOUT            = 104;
  public final static int QUICK_TOUR       = 105;
  public final static int PROD_INFO        = 106;
  public final static int LAUNCH_URL       = 107;
  public final static int LAUNCH_FILE      = 108;

}
