/*
 * Restricts the object-creation list to storage object types by answering the base list source's
 * query with the storage type categories for the current session.
 */
package oracle.sysman.vto.vtog;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreateObjListDataSource;
import oracle.sysman.vto.VtoTypeCategory;

public class VtogCreateObjListDataSource extends VtoCreateObjListDataSource
{
    // Constructor
    public VtogCreateObjListDataSource(ImageLoader il, VdbIDLSession session, BufferedDialog dialog)
    {
        super(il, session, dialog);
    }


    /**
     * Return a list of TypeCategory values representing the storage
     *   object types
     *
     */
     protected int[] getObjectsList()
     {
         return VtoTypeCategory.getStorageTypes(getSession());
     } // getObjectsList()


} // VtogCreateObjListDataSource
