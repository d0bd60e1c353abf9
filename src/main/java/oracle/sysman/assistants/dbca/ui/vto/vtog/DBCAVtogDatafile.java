package oracle.sysman.assistants.dbca.ui.vto.vtog;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * This class handles the Datafile.
 */

public class DBCAVtogDatafile extends VtogDatafile
{

  /**
   * Assigned when the class loads, so every instance of VtogDatafile and its subclasses created
   * afterwards uses this backend class.
   */
  static
  {
    // set the deafult backend class
    DATAFILE_CLASS = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile";
  }

  /** "Do-nothing" public constructor, that does not initialize the vbo object */
  public DBCAVtogDatafile()
  {
    super();
  }

  /**
  * "Normal" public constructor, that initializes the object.
  * 
  * @param   vbo_name "public" name of the vbo object to be created and initialized
  * @param   credentials credentials of the target on which the object can be found
  * @param   vbo_mode mode to initialized the object in, must be one of the values in the
  *          <code>oracle.sysman.vxx.VxxTarget</code> class definition.
  * @param   server parent VboDBServer object
  */
  public DBCAVtogDatafile(String vbo_name, VxxTargetCredentials credentials, int vbo_mode, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(vbo_name, credentials, vbo_mode, server);
  }

  /**
   * "Create new" public constructor
   * 
   * @param   credentials credentials of the target on which the object can be found
   * @param   server parent VboDBServer object
   */
  public DBCAVtogDatafile(VxxTargetCredentials credentials, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(credentials, server);
  }

  /**
   * "Copy" public constructor
   * 
   * @param   objSrc source object
   * @param   credentials credentials of the target on which the object can be found
   * @param   server parent VboDBServer object
   */
  public DBCAVtogDatafile(VtoObject objSrc, VxxTargetCredentials credentials, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(objSrc, credentials, server);
  }

  /**
  * "Normal" public constructor, that initializes the object.
  * 
  * @param   vbo_name "public" name of the vbo object to be created and initialized
  * @param   session session on which the object being displayed is located
  * @param   vbo_mode mode to initialized the object in, must be one of the values in the
  *          <code>oracle.sysman.vdb.VdbTarget</code> class definition
  * @param   server parent VboDBServer object
  */
  public DBCAVtogDatafile(String vbo_name, VdbIDLSession session, int vbo_mode, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(vbo_name, session, vbo_mode, server);
  }

  /**
   * "Create new" public constructor
   * 
   * @param   session session on which the object being created is located
   * @param   server parent VboDBServer object
   */
  public DBCAVtogDatafile(VdbIDLSession session, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(session, server);
  }

  /**
   * "Copy" public constructor
   * 
   * @param   objSrc source object
   * @param   session session on which the object being created is located
   * @param   server parent VboDBServer object
   */
  public DBCAVtogDatafile(VtoObject objSrc, VdbIDLSession session, VboDBServer server)
      throws VtoCreationFailureException
  {
    super(objSrc, session, server);
  }

  /**
   * This is the default constructor for the datafile object.
   * 
   * @param server DatabaseServer object
   * @throws VtoCreationFailureException
   */
  public DBCAVtogDatafile(VboDBServer server)
      throws VtoCreationFailureException
  {
    super(server);
  }

  /**
   * Wraps an existing backend datafile object.
   * 
   * @param vbogDatafile the backend datafile object
   */
  public DBCAVtogDatafile(VbogDatafile vbogDatafile)
  {
    super();
    // Wraps an existing backend object instead of creating one; the superclass is left
    // uninitialized apart from this object.
    setBackendObj(vbogDatafile);
  }

  /**
   * This method is used to return the number of property pages. The datafile has two advanced
   * property pages.
   * 
   * @return The number of pages.
   */
  public int getNumAdvancedPages()
  {
    // Must match the number of non-null cases in getPageAt.
    return 2;
  }

  /**
   * This method is used to construct and return the various property pages associated with the data
   * file property dialog.
   * 
   * @param nIndex The index of the property page to create.
   * @return The property page instance.
   */
  public VtoPropertyPage getPageAt(int nIndex)
  {
    // The backend object is narrowed once, and the same instance is shared by both pages.
    final VbogDatafile datafile = VbogDatafileHelper.narrow(getBackendObj());

    switch (nIndex)
    {
      case 0: // Datafile General
        return new DBCAVtogDatafileGenPage(datafile);

      case 1: // Datafile Extents
        return new DBCAVtogDatafileExtentPage(datafile);

      default:
        // Any index outside 0 to 1 yields null; callers are expected to stay below
        // getNumAdvancedPages.
        return null;
    }

  }

  /**
   * This method is used to return the name of the property sheet class. We return the name of the
   * DBCAVtoPropertySheet class.
   * 
   * @return The name of the property sheet class.
   */
  public String getPropertySheetClassName()
  {
    return "oracle.sysman.assistants.dbca.ui.vto.DBCAVtoPropertySheet";
  }

}
