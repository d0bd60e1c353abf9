/*
 * Presents one tablespace as an editable object backed by a StorageAttributes store, with extra
 * rules that protect required tablespaces. initAttributes must be called first. updateDataSource
 * rejects blank names and any rename of SYSTEM or SYSAUX, passes the current and original
 * attributes to the store, and then calls saveState. removeFromDataSource refuses, in order:
 * SYSTEM or SYSAUX, a tablespace owned by a database option, and the default temporary tablespace
 * when SYSTEM is locally managed. createDatafile builds new datafiles through the server session,
 * and saveState turns off default extent sizing for tablespaces that are not locally managed.
 */
package oracle.sysman.assistants.dbca.backend.vbo.vbog;

import java.text.MessageFormat;

import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.backend.vbo.DBCAVboStorageObject;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vxx.VxxClassNotFoundException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInstantiationException;

/**
 * DBCAVbogTablespaceImpl represents a database storage object in the vbo 
 * object model that implements VboTablespace interface with a data source 
 * of StorageAttributes object formed from DBOption steps.
*/
public class DBCAVbogTablespaceImpl extends VbogTablespaceImpl 
  implements DBCAVboStorageObject
{
  private CommonAttributes   m_commonAttrib;
  /**
   * Supplies every read and write here, including the option lookup and the SYSTEM lookup during
   * removal.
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
    VbogTablespaceAttributes attr = (VbogTablespaceAttributes) 
      getCurrent();
    // Name for Tablespace is mandatory.
    if (attr.name.trim().length() == 0)
    {
      // A whitespace-only name trims to length 0 and is rejected before any other check runs.
      throw new VboDataSourceUpdateException(0,
         BackendResource.getBackendResource().
           getMessageResource().getString("INVALID_TABLESPACE_NAME"), null);
    }

    VbogTablespaceAttributes originalAttr = (VbogTablespaceAttributes) getOriginal();
    /**
     * Fail if the name of SYSTEM or SYSAUX is changed. 
     */
    if ((originalAttr.name.equalsIgnoreCase("SYSTEM")
        || originalAttr.name.equalsIgnoreCase("SYSAUX")) && 
        !originalAttr.name.equalsIgnoreCase(attr.name))
    {
      String[] values = new String[1];
      values[0] = originalAttr.name;
      // The comparison ignores case, so renaming "system" to "SYSTEM" passes, while renaming
      // SYSTEM to "SYS2" fails. The message receives the original name.
      throw new VboDataSourceUpdateException(0,
         MessageFormat.format(BackendResource.getBackendResource().
           getMessageResource().getString("IMMUTABLE_TABLESPACE"), values), null);
    }
    
    m_storageAttrib.updateTablespaceAttr(attr, originalAttr);
    // This saveState also applies the extent-size rule shown at the end of this class.
    saveState();
  }

  public void removeFromDataSource()
    throws VboDataSourceUpdateException
  {
    // The checks run in order, and each failure throws before removeTablespace is reached.
    VbogTablespaceAttributes attr = (VbogTablespaceAttributes)getCurrent();
    /**
     * Fail to remove SYSTEM or SYSAUX. 
     */
    if (attr.name.equalsIgnoreCase("SYSTEM")
        || attr.name.equalsIgnoreCase("SYSAUX"))
    {
      String[] values = new String[1];
      values[0] = attr.name;
      throw new VboDataSourceUpdateException(0,
         MessageFormat.format(BackendResource.getBackendResource().
           getMessageResource().getString("MANDATORY_TABLESPACE"), values), null);
    }
    // A tablespace that belongs to a database option cannot be removed.
    StepID optionID = m_storageAttrib.getOption(attr.name);
    // A non-null StepID means a database option owns this tablespace. The option is then looked up
    // only to get its display name, which is passed as values[1] for the message.
    if(optionID != null)
    {
      StepManager mngr = new StepManager(m_commonAttrib.getOracleBase());
      DatabaseOption option = mngr.getOption(optionID);
      String[] values = new String[2];
      values [0] = attr.name;
      values [1] = option.getName();
      throw new VboDataSourceUpdateException(0,
         MessageFormat.format(BackendResource.getBackendResource().
           getMessageResource().getString("NO_OPTION_TABLESPACE_REMOVE"), values), null);
    }

    /**
     * fail when this is a temporary tablespace that is
     * selected as default temporary and SYSTEM is
     * locally managed.
     */
    if(attr.bTemp != false && attr.bDefaultTemp &&
      attr.name.equalsIgnoreCase(m_storageAttrib.getATempTablespace(true)))
    {
      // Reached only for a temporary tablespace that is flagged as default temporary and whose
      // name matches, ignoring case, the one the store reports. If SYSTEM is missing or not
      // locally managed, removal continues.
      VbogTablespaceAttributes sysAttr = (VbogTablespaceAttributes)
        m_storageAttrib.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", "SYSTEM");

      if(sysAttr != null && sysAttr.bLocal == true)
      {
        throw new VboDataSourceUpdateException(0,
                                               BackendResource.getBackendResource().
                                                 getMessageResource().getString("NEED_TEMP_TABLESPACE"), null);
      }
    }
    // All refusal checks have passed at this point.
    m_storageAttrib.removeTablespace(attr.name);
  }

  /** Create and return a new Datafile object. 
  */
  protected VbogDatafile createDatafile()
       throws VboInitFailureException
  {
    try
    {
      // The datafile is created as a session object by class name. Any of the three creation
      // failures below is turned into the same VboInitFailureException, with message 1508 and no
      // arguments.
      return (VbogDatafile) getDBServer().
        getSessObjectForCreate("oracle.sysman.vbo.vbog.VbogDatafile", null);
    }
    catch (VxxInstantiationException e)
    {
      throw new VboInitFailureException(
        0,
        vboMsgBundle.getMessage("1508", true),
        new String[0]);
    }
    catch (VxxIllegalAccessException e)
    {
      throw new VboInitFailureException(
        0,
        vboMsgBundle.getMessage("1508", true),
        new String[0]);
    }
    catch (VxxClassNotFoundException e)
    {
      throw new VboInitFailureException(
        0,
        vboMsgBundle.getMessage("1508", true),
        new String[0]);
    }
  } 
 
  public void saveState()
  {
    super.saveState();
    // Runs after the base saveState. If isLocal throws VboInsufficientInitException, the
    // extent-size setting is left unchanged and saveState still completes.
    try
    {
      if (isLocal() == false)
      {
        useDefaultExtentSize(false);
      }
    }
    catch(VboInsufficientInitException e)
    { /* do nothing */ }
  }
}
