/*
 * Gives the create-object list its type codes by asking VtoTypeCategory for the instance types of
 * the current session; all other behaviour comes from the superclass.
 */
package oracle.sysman.vto.vtoi;

import oracle.ewt.lwAWT.BufferedDialog;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreateObjListDataSource;
import oracle.sysman.vto.VtoTypeCategory;

public class VtoiCreateObjListDataSource
  extends VtoCreateObjListDataSource
{

  public VtoiCreateObjListDataSource(ImageLoader imgl, VdbIDLSession s, BufferedDialog bd)
  {
    super(imgl, s, bd);
  }

  protected int [] getObjectsList()
  {
    return VtoTypeCategory.getInstanceTypes(getSession());
  }
}
