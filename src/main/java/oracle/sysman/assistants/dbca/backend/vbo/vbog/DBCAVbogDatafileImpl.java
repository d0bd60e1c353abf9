/*
 * Presents one datafile as an editable object whose changes are written to a shared
 * StorageAttributes store rather than to a live database. initAttributes must be called first,
 * because every write and lookup goes through the store it supplies, and initFromDataSource only
 * records the init flags. updateDataSource requires a non-blank name, hands both the current and
 * the original attribute sets to the store, and then calls saveState. removeFromDataSource drops
 * the current attributes from the store. _checkForTempFiles sets the datafile's temporary flag
 * from the tablespace it names.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

/**
 * DBCAVbogDatafileImpl represents a database storage object in the vbo 
 * object model that implements VboDatafile interface with a data source 
 * of StorageAttributes object formed from DBOption steps.
*/
public class DBCAVbogDatafileImpl extends VbogDatafileImpl 
  implements DBCAVboStorageObject
{
  private CommonAttributes   m_commonAttrib;
  /**
   * Null until initAttributes runs, so any update, removal or temp-file check made before then
   * fails with a NullPointerException.
   */
  private StorageAttributes  m_storageAttrib;

  public void initAttributes(CommonAttributes commonAttrib, StorageAttributes storageAttrib)
  {
    m_commonAttrib = commonAttrib;
    m_storageAttrib = storageAttrib;
  }

  //
  // Initialize object from Data Source
  //
  protected void initFromDataSource(int initFlags)
    throws VboInitFailureException
  {
    // Nothing to do here as the Object has been initialized
    // already by StorageAttributes.
    setInit(initFlags);
  }

  protected void validate()
    throws VboValidateException
  {
    super.validate();
  }

  public void updateDataSource(boolean reinit)
    throws VboValidateException, VboDataSourceUpdateException, 
           VboInsufficientInitException 
  {
    VbogDatafileAttributes currattr = (VbogDatafileAttributes) getCurrent();
    VbogDatafileAttributes originalAttr = (VbogDatafileAttributes) getOriginal();

    // Name for datafile is mandatory.
    if (currattr.name.trim().length() == 0)
    {
      // A whitespace-only name such as "  " trims to length 0 and is rejected here, before the
      // store is touched.
      throw new VboDataSourceUpdateException(0,
         BackendResource.getBackendResource().
           getMessageResource().getString("INVALID_DATAFILE_NAME"), null);
    }
    
    m_storageAttrib.updateDatafileAttr(currattr, originalAttr);
    // Reached only if updateDatafileAttr returned without throwing.
    saveState();
  }

  public String getRemoveWarning()
  {
 	String [] values = new String [1];
 	values [0] = getName();
 	ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
 	// The name in values[0] fills any {0} placeholder in the bundle's pattern.
 	return MessageFormat.format(msgBundle.getString("REMOVE_DATAFILE_WARNING"), values);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    m_storageAttrib.removeDatafile((VbogDatafileAttributes) getCurrent());
  }

  protected void _checkForTempFiles () {
    VbogDatafileAttributes current = (VbogDatafileAttributes)getCurrent();
    // Reset first, so a datafile with no tablespace, an empty tablespace name, or a tablespace the
    // store does not know ends up non-temporary.
    current.bTemp = false;
    if (current.tablespace != null && !current.tablespace.equals("")) {
      VbogTablespaceAttributes tableAttr = (VbogTablespaceAttributes) m_storageAttrib.getAttribute(
        "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", 
        current.tablespace);
      if (tableAttr != null) {
        current.bTemp = tableAttr.bTemp;
      }
    }
  }

  public void saveState()
  {
    super.saveState();
  }
}
