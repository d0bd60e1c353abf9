/*
 * Turns a selected control-file tree node into a property sheet. The selection handler looks up
 * the application's object server, builds a control-file object for the node's ID through
 * getVtoObject, switches it to ASM and DBCA mode, and shows its property sheet. Building picks the
 * constructor that also receives the host when the host reports OPS. A missing server or a failed
 * build ends the handler with nothing shown.
 */
package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.StorageAppComponent;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogControlfile;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vttg.VttgControlfileProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class DBCAVttgControlfileProxy extends VttgControlfileProxy
{

  
  public DBCAVttgControlfileProxy(DataDrivenTree tree)
    { super(tree);
    }

  public void treeSelectionChanged(DTreeSelectionEvent evt, TreeItem node)
  {
    /* Find out the app from tree component
    */
    StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();

    VboDBServer server = app.getObjectServer();
    if (server == null)
    {
      return;
    }

    //Get the selected nodes ID
    String ID = node.getID();
    // A new session is created for every selection.
    VdbIDLSession session = new VdbIDLSession();

    //Get the VTO object
    VtoObject obj = getVtoObject(ID, session, server);
    if (obj == null)
    {
      return;
    }
    
    obj.setASMMode(true);
    obj.setDBCAMode(true);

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
      Trace.out("DBCAVttgControlfileProxy: In getVtoObject function");
      
      StorageAppComponent app = (StorageAppComponent) getTree().getAppComponent();
      Host host = app.getHost();
      
      // Both branches return directly, so vto stays null except after a caught creation failure.
      if (host.isOPS())
      	return new DBCAVtogControlfile(name, session, 0, server, host);
      else
      	return new DBCAVtogControlfile(name, session, 0, server);
    }
    catch (VtoCreationFailureException ex)
    {
      // The failure is only traced, and the caller treats the resulting null as nothing to show.
      VxxtTRACE.out(ex.getMessage(), 15);
      vto = null;
    }
    return vto;

  }
  

}
