package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The class derived from Tablespace for VTO-based property sheet
*/
public class DBCAVtogTablespace extends VtogTablespace
{
  /*******************************************************************************
   Constructors
  *******************************************************************************/

  /**
   * Null Constructor.
  */
  public DBCAVtogTablespace()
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
  public DBCAVtogTablespace(String vbogName, VxxTargetCredentials cFlag, int initFlag, VboDBServer dbs) throws VtoCreationFailureException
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
  public DBCAVtogTablespace(VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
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
  public DBCAVtogTablespace(VtoObject vtogObj, VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, cFlag, dbs);
  }

  /**
   * Construct by name and session.
   *
  */
  public DBCAVtogTablespace(String vbogName, VdbIDLSession vdbSession, int initFlags, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vbogName, vdbSession, initFlags, dbs);
  }

  /**
   * Construct by session.
   *
  */
  public DBCAVtogTablespace(VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vdbSession, dbs);
  }

  /**
   * Construct by VtoObject and session.
   *
  */
  public DBCAVtogTablespace(VtoObject vtogObj, VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, vdbSession, dbs);
  }

  /**
   * Construct by database server.
   *
  */
  public DBCAVtogTablespace(VboDBServer dbs) throws VtoCreationFailureException
  {
    super(dbs);
  }

  /*******************************************************************************
   Public
  *******************************************************************************/

  /**
   * Creates a property page for the VTO with given index.
   *
   * @param nIndex the page index.
   * @return a VTO property page.
  */
  public VtoPropertyPage getPageAt(int nIndex)
  {
    // Get reference for the back-end object
    VbogTablespace vbogObj = VbogTablespaceHelper.narrow( getBackendObj() );

    // Stays null for any index other than 0 or 1.
    VtoPropertyPage vtogPage = null;

    // Instantiate property page for current page index
    switch(nIndex)
    {
      case 0:
        vtogPage = new DBCAVtogTablespaceGenPage(vbogObj);
        break;

      case 1:
        // Built with createLike set to false, so the extent page is not in create-like mode.
        vtogPage = new DBCAVtogTablespaceExtentPage(vbogObj, false);
        break;

      default:
    }

    return vtogPage;
  }

  /**
   * Returns a fully qualified class name as a string; the compiler does not check it.
   */
  public String getPropertySheetClassName()
  {
    return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
  }

  /*******************************************************************************
   Overrides
  *******************************************************************************/

  static
  {
    // Replaces the inherited back-end class name when this class is loaded, for every user of the
    // base class in the same JVM; DBCAVtogRollbackSegmentGenPage looks up tablespace names under
    // this same string.
    TABLESPACE_CLASS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace";
  }

}
