package oracle.sysman.vto;

import java.util.EventListener;

/**
 * Help notify a change in an underlying VtoBaseObject
 *
 */
public interface VtoAdminObjectListener extends EventListener
{
  /**
   * Called when a new object has been created.
   * @param event the <code>VtoAdminObjectEvent</code> corresponding to
   *              the created object.
   */
  void objectCreated(VtoAdminObjectEvent event);

  /**
   * Called when an object has been modified.
   * @param event the <code>VtoAdminObjectEvent</code> corresponding to
   *              the modified object.
   */
  void objectModified(VtoAdminObjectEvent event);

  /**
   * Called when an object has been removed.
   * @param event the <code>VtoAdminObjectEvent</code> corresponding to
   *              the removed object.
   */
  void objectRemoved(VtoAdminObjectEvent event);

}
