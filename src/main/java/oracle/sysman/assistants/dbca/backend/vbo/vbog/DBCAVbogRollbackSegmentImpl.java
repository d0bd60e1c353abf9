/*
 * Presents one rollback segment as an editable object stored in a StorageAttributes map, keyed by
 * the DBCAVbogRollbackSegment class name and the segment name. initAttributes must run before
 * updateDataSource or removeFromDataSource, because both use the store it supplies. Unlike the
 * datafile and tablespace objects, updateDataSource performs no name check and does not call
 * saveState.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;

/**
 * DBCAVbogRollbackSegmentImpl represents a database storage object in the vbo 
 * object model that implements VboRollbackSegment interface with a data source 
 * of StorageAttributes object formed from DBOption steps.
*/
public class DBCAVbogRollbackSegmentImpl extends VbogRollbackSegmentImpl 
     implements DBCAVboStorageObject
{
  private CommonAttributes   m_commonAttrib;
  /**
   * The only target of writes and removals; it is null until initAttributes is called.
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
    VbogRollbackSegmentAttributes attr = 
      (VbogRollbackSegmentAttributes) getCurrent();
    VbogRollbackSegmentAttributes originalAttr = 
      (VbogRollbackSegmentAttributes) getOriginal();
    
    // On a rename, for example "RBS1" to "RBS2", the entry keyed "RBS1" is removed before the
    // attributes are stored under "RBS2". With no original, or an unchanged name, only the set
    // below runs.
    if (originalAttr != null && originalAttr.name != null && !originalAttr.name.equals(attr.name)) 
    {
      m_storageAttrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment" , originalAttr.name);
    }
    m_storageAttrib.setAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", attr.name, attr);
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    // Removes by the current name, so an unsaved rename removes the new key rather than the old
    // one.
    m_storageAttrib.removeAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", getCurrent().name);
  }

  public void saveState()
  {
    super.saveState();
  }
}
