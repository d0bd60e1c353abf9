package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vto.vtog.VtogRollbackSegmentGenPage;

/**
 * The BO class derived from RollbackSegmentGenPage for VTO-based property sheet
 *
 * @see VtogRollbackSegmentGenPage
*/
public class DBCAVtogRollbackSegmentGenPage extends VtogRollbackSegmentGenPage
{
  /** Constructs a RollbackSegmentGenPage object.
   * @param vbogObj the VboObject.
   */
  public DBCAVtogRollbackSegmentGenPage(VbogRollbackSegment vbogObj)
  {
    super(vbogObj);
  }

  /**
   * Fills the tablespace names choice box that is used to select the tablespace of the corresponding rollback segment.
  */
  protected void fillTablespaces()
  {
    // Under any other property sheet the choice box is left unfilled, with no tablespaces offered.
    if (getPS() instanceof DBCAPropertySheet)
    {
      DBCAPropertySheet ps = (DBCAPropertySheet)getPS();

      StorageAttributes storageAttrib = ps.getHost().getStorageAtributes();
      // Only names stored under the DBCA tablespace class are listed, so the key must match the
      // TABLESPACE_CLASS set in DBCAVtogTablespace.
      String tablespaces[] = storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

      for (int i=0 ; i<tablespaces.length ; i++)
        tablespaceChoice.addItem(tablespaces[i]);
    }
  }

  /**
   * The superclass runs first, then help is pointed at the rollback general topic; the casts
   * assume a DBCAPropertySheet with a UIHost host.
   */
  public void onSetActive()
  {
    super.onSetActive();
    DBCAPropertySheet ps = (DBCAPropertySheet) getPS();
    getPS().setHelpBook(null);
    getPS().setHelpProvider(((UIHost) ps.getHost()).getHelpProvider());
    getPS().setHelpTopic("rollback_general_page");
  }

}
