package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vto.vtog.VtogRollbackSegmentStoragePage;

/**
 * The BO class derived from RollbackSegmentStoragePage for VTO-based property sheet
 *
 * @see VtogRollbackSegmentStoragePage
*/
public class DBCAVtogRollbackSegmentStoragePage extends VtogRollbackSegmentStoragePage
{
  /** Constructs a RollbackSegmentStoragePage object.
   * @param vbogObj the VboObject.
   */
  public DBCAVtogRollbackSegmentStoragePage(VbogRollbackSegment vbogObj)
  {
    super(vbogObj);
  }

  /**
   * The superclass runs first, then help is pointed at the rollback storage topic; the casts
   * assume a DBCAPropertySheet with a UIHost host.
   */
  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) ps.getHost()).getHelpProvider());
    getPS().setHelpTopic("rollback_storage_page");
  }
}
