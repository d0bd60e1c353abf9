package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogDatafile;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vttg.VttgOneDatafileProxy;

/**
 * Single datafile proxy that builds a DBCA datafile object and shows its property sheet.
 */
public class DBCAVttgOneDatafileProxy
  extends VttgOneDatafileProxy
{

  /** Constructor */
  public DBCAVttgOneDatafileProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component
    */
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    VboDBServer server = app.getObjectServer();
    // No object server means no object can be built, so the selection is ignored.
    if (server == null)
    {
      return;
    }
    //Get the selected nodes ID
    String ID = node.getID();
    VdbIDLSession session = new VdbIDLSession();

    //Get the VTO object
    VtoObject obj = getVtoObject(ID, session, server);
    // A null object means creation failed; nothing is shown.
    if (obj == null)
    {
      return;
    }
    // Modes are set before listeners are added and the property sheet is shown.
    obj.setASMMode(true);
    obj.setDBCAMode(true);
    
    /* We need to add the admin object listener in order to receive the event that correspond to adding/deleting a datafile.
    */
    obj.addVtoAdminObjectListener(app.getAdminObjectListener());
    
    // Display the property sheet of the object selected
    app.showPS(obj);
  }

  /** method is overriden here to make VtoObject */
  protected VtoObject getVtoObject(String name, VdbIDLSession session,
      VboDBServer server)
  {
    VtoObject vto = null;
    try
    {
      // Creation failures are swallowed with no trace and reported only as null.
      vto = new DBCAVtogDatafile(name, session,
          0, server);
    }
    catch (VtoCreationFailureException ex)
    {
      vto = null;
    }
    return vto;
  }
}
