package oracle.sysman.vtaGallery.dbConnect;

@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
public interface VtaDbConnectDialogCallback
{
  /**
   * This method will be called when the dialog's OK button is clicked. It gives the caller the chance to do its own processing and
   * validation of the dialog's data.
   * 
   * @param vtaDbConnectDialog
   *          a reference to the dialog
   * @return true if processing and validation succeeds, false otherwise.
   */
  boolean onConnectDialogOk(VtaDbConnectDialog vtaDbConnectDialog);

  /**
   * This method will be called when the dialog's Cancel button is clicked. It gives the caller the chance to do its own
   * processing.
   * 
   * @param vtaDbConnectDialog
   *          a reference to the dialog
   */
  void onConnectDialogCancel(VtaDbConnectDialog vtaDbConnectDialog);
}
