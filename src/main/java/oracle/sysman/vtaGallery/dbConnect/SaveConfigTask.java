/*
 * A Task whose runTask, ignoring its event, asks the VtaDbBootstrapApp given to the constructor to
 * save the default configuration of the session also given there.
 */
package oracle.sysman.vtaGallery.dbConnect;

import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.sysman.vdb.VdbIDLSession;

//@formatter:off
// For localization - NLS_ENABLED
//@formatter:on
class SaveConfigTask implements Task
{
  public SaveConfigTask(VtaDbBootstrapApp app, VdbIDLSession session)
  {
    this._app = app;
    this._session = session;
  }

  public void runTask(TaskEvent taskevent)
  {
    this._app.saveSessionDefaultConfig(_session);
  }

  private VtaDbBootstrapApp _app = null;
  private VdbIDLSession _session;
}
