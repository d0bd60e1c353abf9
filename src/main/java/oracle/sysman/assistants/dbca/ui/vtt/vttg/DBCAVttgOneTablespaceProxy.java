package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogTablespace;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vttg.VttgOneTablespaceProxy;

/**
 * Single tablespace proxy that builds a DBCA tablespace object and shows its property sheet.
 */
public class DBCAVttgOneTablespaceProxy
  extends VttgOneTablespaceProxy
{

  /** Constructor that takes a tree to use */
  public DBCAVttgOneTablespaceProxy(DataDrivenTree tree)
  {
    super(tree);
  }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component
    */
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
    VboDBServer server = app.getObjectServer();
    // No object server means selection is ignored.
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
    
    obj.setASMMode(true);
    obj.setDBCAMode(true);
    // Registers the app's admin listener so admin state changes on the tablespace reach the app.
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
      // Creation failures are swallowed without a trace and reported only as null.
      vto = new DBCAVtogTablespace(name, session,
          0, server);
    }
    catch (VtoCreationFailureException ex)
    {
      vto = null;
    }
    return vto;
  }

}
