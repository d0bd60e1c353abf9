/*
 * A storage page variant with the instance storage title and no image.
 */
package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

public class OPSInstanceStoragePage extends StoragePage
{
   public OPSInstanceStoragePage()
   {
      ResourceBundle rbundle=UIResource.getUIResource().getResource();
      setImage(null);
      setLabel(rbundle.getString("INSTANCE_STORAGE_PAGE_TITLE"));
   }
}
