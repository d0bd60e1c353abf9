package oracle.sysman.eml.ecm.track;

/**
 * Gives access to the EMD URL of a target.
 */
public interface TargetConnection {
  /**
   * Returns the emdURL.
   */
  public String getEMDURL();
}
