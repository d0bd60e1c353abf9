package oracle.sysman.vdn;

import org.omg.CORBA.UserException;

/**
 * Thrown when one or more targets do not exist.
 *
 */
public final class VdnTargetNotExistException extends UserException {


  //      instance variables
  public VdnTarget[] targets = null;
  /**
   * The field reason is set by the code raising the
   * exception and optionally includes a textual message indicating the
   * cause of the non-existence of the target.
   */
  public String reason = null;

  // constructors
  public VdnTargetNotExistException() {
  }

  public VdnTargetNotExistException(VdnTarget[] t, String reason) {
    this.targets = t;
    this.reason = reason;
  }

  /**
   * The first string is accepted but not kept; only r becomes the reason.
   */
  public VdnTargetNotExistException(String reason, VdnTarget[] t, String r) {
    this.targets = t;
    this.reason = r;
  }
}
