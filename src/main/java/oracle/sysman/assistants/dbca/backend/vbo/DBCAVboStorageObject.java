/*
 * Contract for DBCA storage objects: take the shared common and storage attributes, then save
 * their state.
 */
package oracle.sysman.assistants.dbca.backend.vbo;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;

public interface DBCAVboStorageObject
{

  public  void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib) ;

  public  void saveState();
}
