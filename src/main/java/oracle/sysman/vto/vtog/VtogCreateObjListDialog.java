/*
 * Offers an object-creation list limited to storage types. The base dialog gets its list through
 * getDataSource, and this override returns the storage-type source, passing in the image loader,
 * the session and this dialog.
 */
package oracle.sysman.vto.vtog;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreateObjListDataSource;
import oracle.sysman.vto.VtoCreateObjListDialog;

public class VtogCreateObjListDialog extends VtoCreateObjListDialog
{
    public VtogCreateObjListDialog(BufferedFrame frame,
                                         VboDBServer server,
                                         VtoApp app,
                                         ImageLoader il,
                                         VdbIDLSession session,
                                         String title)
    {
        super(frame, server, app, il, session, title);
    }


    // From VtoCreateObjListDialog
    protected VtoCreateObjListDataSource getDataSource(ImageLoader il, VdbIDLSession session)
    {
        return new VtogCreateObjListDataSource(il, session, this);
    }//getDataSource()

} // VtogCreateObjListDialog
