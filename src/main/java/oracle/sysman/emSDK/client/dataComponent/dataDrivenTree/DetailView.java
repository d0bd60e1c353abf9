package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

/**
 * The <code>DetailView</code> is used by the <code>DataDrivenTree</code>
 * component.<br>
 * The default implementation and usage is explained in DetailViewProxy
 * @see DataDrivenTree, DetailViewProxy
 */
public interface DetailView
{

  /**
   * Called before a new detail object is shown.
   * If implementation returns false, the operation is canceled.
   * @return boolean
   */
  public boolean detailChanging();


  /**
   * Notifies the DetailView that a new detailObject has been selected.
   * @param detailObj The new detailObject.
   */
  public void detailChanged(java.lang.Object detailObj);


  /**
   * Gets the current detailObject. In a particular implementation,
   * a DetailView might have a concept of the currently selected detail
   * item. This method is used by the DataDrivenTree to provide a detail
   * object for the detailChanged() call if detailChanging returns true for
   * a special DetailView implementation.
   * @return java.lang.Object
   */
  public java.lang.Object getDetailObject();


  /**
   * Launches the detailObject into the detail view window. The DetailView may
   * choose to implement this in any fashion consistant with its implementation.
   * It is assumed when this method is called, that the DetailView implementation
   * will open an appropriate detail view if necessary and call <code>detailChanged</code>
   * with the new detailObject.
   * @param detailObj The DetailObject to launch.
   * @return boolean
   */
  public boolean launchDetailObject(TreeItem detailObj);


  /**
   * Unlaunches the detailObject from the detail window. It is assumed when this method
   * is called, that the DetailView implementation will clear the detail view window.
   * @return boolean
   */
  public boolean unlaunchDetailObject(TreeItem detailObj);
}
