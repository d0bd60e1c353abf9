package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The class derived from RollbackSegment for VTO-based property sheet.
*/
public class DBCAVtogRollbackSegment extends VtogRollbackSegment
{
  /*******************************************************************************
   Constructors
  *******************************************************************************/

  /**
   * The default constructor.
  */
  public DBCAVtogRollbackSegment()
  {
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param vbogName the name.
   * @param cFlag the target credentials.
   * @param initFlag the init flag.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(String vbogName, VxxTargetCredentials cFlag, int initFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vbogName, cFlag, initFlag, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param cFlag the target credentials.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(cFlag, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param vtogObj the VtoObject.
   * @param cFlag the target credentials.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(VtoObject vtogObj, VxxTargetCredentials cFlag, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, cFlag, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param vbogName the name.
   * @param vdbSession the session.
   * @param initFlags the init flags.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(String vbogName, VdbIDLSession vdbSession, int initFlags, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vbogName, vdbSession, initFlags, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param vdbSession the session.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vdbSession, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param vtogObj the VtoObject.
   * @param vdbSession the session.
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(VtoObject vtogObj, VdbIDLSession vdbSession, VboDBServer dbs) throws VtoCreationFailureException
  {
    super(vtogObj, vdbSession, dbs);
  }

  /**
   * Constructs a RollbackSegment object.
   *
   * @param dbs the database server.
   * @throws VtoCreationFailureException if creation fails.
  */
  public DBCAVtogRollbackSegment(VboDBServer dbs) throws VtoCreationFailureException
  {
    super(dbs);
  }

  /*******************************************************************************
   Public
  *******************************************************************************/

  /**
   * Gets the property page at the specified index.
   *
   * @param nIndex the specified index.
  */
  public VtoPropertyPage getPageAt(int nIndex)
  {
    // Get reference for the back-end object
    VbogRollbackSegment vbogObj = VbogRollbackSegmentHelper.narrow( getBackendObj() );

    // Stays null for any index other than 0 or 1.
    VtoPropertyPage vtogPage = null;

    // Instantiate property page for current page index
    switch(nIndex)
    {
      case 0:
        // Index 0 is the general page and index 1 the storage page; both share the same narrowed
        // back-end object.
        vtogPage = new DBCAVtogRollbackSegmentGenPage(vbogObj);
        break;

      case 1:
        vtogPage = new DBCAVtogRollbackSegmentStoragePage(vbogObj);
        break;

      default:
    }

    return vtogPage;
  }

  /*******************************************************************************
   Overrides
  *******************************************************************************/

  /**
   * Back-end VBO class name.
  */
  static
  {
    // Replaces the inherited back-end class name when this class is loaded, which affects every
    // user of the base class in the same JVM, not only this subclass.
    ROLLBACK_SEGMENT_CLASS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment";
  }

  /**
   * Returns a fully qualified class name as a string; a rename of the sheet class must be made
   * here by hand.
   */
  public String getPropertySheetClassName()
  {
    return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
  }

}
