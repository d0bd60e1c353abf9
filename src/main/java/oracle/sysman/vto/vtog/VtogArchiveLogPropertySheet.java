package oracle.sysman.vto.vtog;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoDBPropertySheet;

/**
 * Property sheet used to display an archive log.
 * <p>
 */
public class VtogArchiveLogPropertySheet extends VtoDBPropertySheet
{
  /**
   * Constructor.
   * @param imgLoader image loader for this sheet
   */
  public VtogArchiveLogPropertySheet(ImageLoader imgLoader)
  {
     super(imgLoader);
  }

  /**
   * Adds the OK button (except in dialog mode 2) and the help button to the property sheet.
   */
  protected void addButtons()
  {
    // In dialog mode 2 the sheet gets no OK button. Every other mode gets one, and every mode gets
    // the help button.
    if (getDialogMode() != 2)
    {
      addOKButton();
    }
    addHelpButton();
  }
}
