/*
 * A Runnable that, when run, passes the ActionEvent stored at construction to the dialog's
 * _actionPerformed, so that handling can be scheduled wherever Runnables are accepted.
 */
package oracle.sysman.vtaGallery.dbConnect;

import java.awt.event.ActionEvent;

@SuppressWarnings({ "UseOfSystemOutOrSystemErr" })
//@formatter:off
//For localization - NLS_ENABLED
//@formatter:on
class VtaDbConnectDialogExecutor implements Runnable
{
  VtaDbConnectDialog myListener = null;
  ActionEvent event = null;

  public VtaDbConnectDialogExecutor(VtaDbConnectDialog listener, ActionEvent evt)
  {
    myListener = listener;
    event = evt;
  }

  public void run()
  {

    myListener._actionPerformed(event);
  }
}
