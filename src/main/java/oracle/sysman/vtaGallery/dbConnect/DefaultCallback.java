package oracle.sysman.vtaGallery.dbConnect;

//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
class DefaultCallback implements VtaDbConnectDialogCallback
{
  /**
   * Delegates straight to the dialog's own OK handling, so its result decides whether the dialog
   * accepts the input.
   */
  public boolean onConnectDialogOk(VtaDbConnectDialog vtaDbConnectDialog)
  {
    //@formatter:off
    //  For localization - NLS_ENABLED
    //@formatter:on
    return vtaDbConnectDialog.okButton_Clicked();
  }

  /**
   * Delegates to the dialog's own cancel handling; nothing else is done here.
   */
  public void onConnectDialogCancel(VtaDbConnectDialog vtaDbConnectDialog)
  {
    //@formatter:off
    //  For localization - NLS_ENABLED
    //@formatter:on
    vtaDbConnectDialog.cancelButton_Clicked();
  }
}
