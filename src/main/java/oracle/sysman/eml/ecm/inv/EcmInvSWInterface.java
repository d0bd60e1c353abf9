package oracle.sysman.eml.ecm.inv;

/**
 * Software inventory drill-down into Oracle Homes and patches.
 */
public interface EcmInvSWInterface extends EcmInvBaseInterface
{
  /**
   * Gives the implementation the opportunity to add target types before
   * the drilldown occurs.
   */
  public void addTargetTypes();
  
  /**
   * Returns the ancestor target type for which software inventory views should
   * be shown.
   * 
   * @return The ancestor target type name
   */
  public String getAncestorTargetType();
  
  /**
   * Returns the names of target related columns (operating system, hardware
   * etc.).
   * @return Array of target related column names in the order in which they
   *         are to be shown.
   */
  public String[] getTargetsColNames();

  /**
   * Returns the names of columns that represent Oracle software installation
   * related attributes.
   * @return Array of software installation related column names in the order
   *         in which they are to be shown.
   */
  public String[] getInstallColNames();

  /**
   * Returns the names of columns that represent patch related attributes.
   * @return Array of patch related columns names in the order in which they
   *         are to be shown.
   */
  public String[] getPatchesColNames();
}
