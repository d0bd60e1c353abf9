package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtog.VtogRedoLogGroup;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The class derived from RedoLogGroup for VTO-based property sheet
 */
public class DBCAVtogRedoLogGroup extends VtogRedoLogGroup
{
  /*******************************************************************************
   Constructors
  *******************************************************************************/

  /**
   * Null Constructor.
  */
  public DBCAVtogRedoLogGroup()
  {
  }

  /**
   * Construct by name.
   *
   * @param vbogName the name.
   * @param cFlag the target credentials.
   * @param initFlag the init flag.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRedoLogGroup(String vbogName, VxxTargetCredentials cFlag, int initFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vbogName, cFlag, initFlag, dbs);
  }

  /**
   * Construct by credentials.
   *
   * @param cFlag the target credentials.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRedoLogGroup(VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(cFlag, dbs);
  }

  /**
   * Construct by VtoObject.
   *
   * @param vtogObj the VtoObject.
   * @param cFlag the target credentials.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRedoLogGroup(VtoObject vtogObj, VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, cFlag, dbs);
  }

  /**
   * Construct by name and session.
   *
  */
  public DBCAVtogRedoLogGroup(String vbogName, VdbIDLSession vdbSession, int initFlags, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vbogName, vdbSession, initFlags, dbs);
  }

  /**
   * Construct by session.
   *
  */
  public DBCAVtogRedoLogGroup(VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vdbSession, dbs);
  }

  /**
   * Construct by VtoObject and session.
   *
  */
  public DBCAVtogRedoLogGroup(VtoObject vtogObj, VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, vdbSession, dbs);
  }

  /**
   * Construct by database server.
   *
  */
  public DBCAVtogRedoLogGroup(VboDBServer dbs) throws VtoCreationFailureException
  {
    super(dbs);
  }

  /**
   * Names the property sheet class for this object, as a fully qualified class name string; a
   * rename of DBCAVtoPropertySheet must be matched here since the compiler cannot check it.
   */
  public String getPropertySheetClassName()
  {
    return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
  }

  /*******************************************************************************
   Overrides
  *******************************************************************************/

  /**
   * Back-end VBO class name.
  */
  static
  {
    // Replaces the inherited back-end class name when this class is loaded, so every instance of
    // the base class in the same JVM sees the DBCA back end from then on, not just instances of
    // this subclass.
    REDO_LOG_GROUP_CLASS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup";
  }

  /**
   * Creates a property page for the VTO with given index.
   *
   * @param nIndex the page index.
   * @return a VTO property page.
  */
  public VtoPropertyPage getPageAt(int nIndex)
  {
    // Get reference for the back-end object
    VbogRedoLogGroup vbogObj = VbogRedoLogGroupHelper.narrow(getBackendObj());

    // Stays null for any index other than 0, so callers must treat a null page as "no page at this
    // index".
    VtoPropertyPage vtogPage = null;

    // Instantiate property page for current page index
    switch (nIndex)
    {
      case 0:
        // The redo log group sheet has a single general page; the back-end object is narrowed
        // before the switch even when no page results.
        vtogPage = new DBCAVtogRedoLogGroupGenPage(vbogObj);
        break;

      default:
    }

    return vtogPage;
  }
}
