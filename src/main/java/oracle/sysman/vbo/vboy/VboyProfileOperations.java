package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.VboDBObjectOperations;
import oracle.sysman.vbo.VboInsufficientInitException;

/**
 * VboyProfile is a specific type of VboDBObject.
 */
public interface VboyProfileOperations extends VboDBObjectOperations
{
  /**
   * Method setAttributeLimit.
   * If a profile is not initialized, calling this method will throw
   * VboInsufficientInitException.
   * @param resid The resource id
   * @param limit The new limit value
   * @exception   VboInsufficientInitException  This VboyProfile is not initialized.
   */
  void setAttributeLimit (short resid, String limit) throws VboInsufficientInitException;

  /**
   * Method getAttributeLimit.
   * If this profile is not initialized, calling this method will throw
   * VboInsufficientInitException.
   * @param resid The resource id
   * @return the value of a particular resource
   * @exception   VboInsufficientInitException  This VboyProfile is not initialized.
   */
  String getAttributeLimit (short resid) throws VboInsufficientInitException;

  /**
   * Method hasUnlimitedLimit.
   * If this profile is not initialized, calling this method will throw
   * VboInsufficientInitException.
   * @param resid The resource id
   * @return true if a particular resource has Unlimited limit
   * @exception   VboInsufficientInitException  This VboyProfile is not initialized.
   */
  boolean hasUnlimitedLimit(short resid) throws VboInsufficientInitException;

  /**
   * Method hasDefaultLimit.
   * If this profile is not initialized, calling this method will throw
   * VboInsufficientInitException.
   * @param resid The resource id
   * @return true if a particular resource has Default limit
   * @exception   VboInsufficientInitException  This VboyProfile is not initialized.
   */
  boolean hasDefaultLimit (short resid) throws VboInsufficientInitException;

}  // VboyProfileOperations
