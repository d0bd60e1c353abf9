package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRedoLogGroup;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vttg.VttgOneRedoLogGroupProxy;

/**
 *  Proxy that builds a Vto object for a Redo Log Group Item
 *
 */
public class DBCAVttgOneRedoLogGroupProxy extends VttgOneRedoLogGroupProxy
{

  /**
   * Single redo log group proxy building a DBCA redo log group object for the selected node.
   */
  public DBCAVttgOneRedoLogGroupProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component
    */
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    VboDBServer server = app.getObjectServer();
    // Without an object server, selection does nothing.
    if (server == null)
    {
      return;
    }
    //Get the selected nodes ID
    String ID = node.getID();
    VdbIDLSession session = new VdbIDLSession();

    //Get the VTO object
    VtoObject obj = getVtoObject(ID, session, server);
    // A null object means creation failed, so nothing is shown.
    if (obj == null)
    {
      return;
    }
    // Modes are set first so the property sheet and listener see the DBCA settings.
    obj.setASMMode(true);
    obj.setDBCAMode(true);
    /* we need to add listener in order to received adminStateChanged caused by adding/deleting a redo log file to this group.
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
      // Creation failures are swallowed silently and become a null return.
      vto = new DBCAVtogRedoLogGroup(name, session,
          0, server);
    }
    catch (VtoCreationFailureException ex)
    {
      vto = null;
    }
    return vto;
  }
}
