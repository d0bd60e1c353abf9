/*
 * Specializes the generic create-object-list dialog by supplying its own data source. The single
 * constructor hands every argument unchanged to the superclass, and the only added behavior is the
 * getDataSource override.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreateObjListDataSource;
import oracle.sysman.vto.VtoCreateObjListDialog;

/**
 * VToi implementation for the VTO Create Object List dialog.
 *
 */
public class VtoiCreateObjListDialog extends VtoCreateObjListDialog
{

  public VtoiCreateObjListDialog( BufferedFrame baseFrame,
                                  VboDBServer dbServer,
                                  VtoApp app,
                                  ImageLoader imageLoader,
                                  VdbIDLSession vdbSession,
                                  String objListName )
  {
    super(baseFrame,  dbServer, app, imageLoader, vdbSession, objListName);
  }

  /**
   * return the specialized VToi data source.
   */
  protected VtoCreateObjListDataSource getDataSource( ImageLoader loader,
                                                     VdbIDLSession session )
  {
    // Passes this dialog itself as the third argument, so the returned data source keeps a
    // reference back to the dialog that created it.
    return new VtoiCreateObjListDataSource( loader, session, this );
  }
}
