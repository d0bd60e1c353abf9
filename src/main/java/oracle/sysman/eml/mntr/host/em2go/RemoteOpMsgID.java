/*
 * Gives named string constants for the message keys used by the RemoteOp bundles. Each constant's
 * value is exactly its own name, so it is the same key that RemoteOp.getMessage looks up in
 * RemoteOpMsg and its locale variants.
 */
package oracle.sysman.eml.mntr.host.em2go;

public class RemoteOpMsgID
{
  //
  // RemoteOp
  //

  public static final String ERR_NOREPCON               = "ERR_NOREPCON";
  public static final String ERR_NOTARGET               = "ERR_NOTARGET";
  public static final String ERR_NOCREDENTIALS          = "ERR_NOCREDENTIALS";
  public static final String ERR_NOFILE                 = "ERR_NOFILE";
  public static final String ERR_NODIR                  = "ERR_NODIR";
  public static final String ERR_NOURL                  = "ERR_NOURL";
  public static final String ERR_NOCLIENT               = "ERR_NOCLIENT";
  public static final String ERR_REMOTEOPS              = "ERR_REMOTEOPS";
  public static final String ERR_COMMEXCEPTION          = "ERR_COMMEXCEPTION";
  // DCMD exit values
  public static final String ERR_EXTERNAL               = "ERR_EXTERNAL";
  public static final String ERR_NON_EXTERNAL           = "ERR_NON_EXTERNAL";
  /**
   * Keys from here through ERR_INTERRUPTED match the codes that remoteOp decodes from an
   * external-process failure. Code 5 gives exit value 4101, which has the 4096 bit set and is
   * reported as an error. Code 8 gives 2056, which lacks that bit and is reported as a warning.
   */
  public static final String ERR_NOSETUID               = "ERR_NOSETUID";
  public static final String ERR_NOSUCHUSER             = "ERR_NOSUCHUSER";
  public static final String ERR_BADPASSWORD            = "ERR_BADPASSWORD";
  public static final String ERR_FAILEDRUN              = "ERR_FAILEDRUN";
  public static final String ERR_FAILEDFORK             = "ERR_FAILEDFORK";
  public static final String ERR_FAILEDEXEC             = "ERR_FAILEDEXEC";
  public static final String ERR_INTERRUPTED            = "ERR_INTERRUPTED";
  public static final String ERR_CONNUNKNOWN            = "ERR_CONNUNKNOWN";
  public static final String ERR_ARCHIVE_DIR_ACCESS     = "ERR_ARCHIVE_DIR_ACCESS";
}
