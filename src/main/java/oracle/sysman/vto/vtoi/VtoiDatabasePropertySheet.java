package oracle.sysman.vto.vtoi;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoDBPropertySheet;

/**
 * VToi implementation for Database Properties propertysheet.
 *
 */
public class VtoiDatabasePropertySheet extends VtoDBPropertySheet
{
  /**
   * Creates a new instance of this property sheet.
   *
   * @param imageLoader the appcontainer's image loader
   */
  public VtoiDatabasePropertySheet( ImageLoader imageLoader )
  {
    super( imageLoader );
  }

  /**
   * add the creation and edit mode buttons to the property sheet.
   */
  protected void addButtons()
  {
    // Dialog mode 2 gets only Apply and Revert; every other mode gets OK, Cancel and Apply. Help
    // is always added last.
    if(getDialogMode() == 2)
    {
      addApplyButton();
      addRevertButton();
    }
    else
    {
      addOKButton();
      addCancelButton();
      addApplyButton();
    } // end if
    addHelpButton();
  }

  /**
   * Performs the apply in its own thread.
   */
  public void onApply()
  {
      // perform apply in its own thread
      onThreadedApply();
  }
}
