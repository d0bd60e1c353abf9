package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogTablespace;
import oracle.sysman.vbo.vbog.VbogTablespaceHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * A subclass of VtoDBObject specialized to create tablespaces. All the capabilities
 * available for creating Tablespace are available via this class. 
 * @see VtoDBObject
 */
public class VtogTablespace extends VtoDBObject
{

  // ***********************************************************************
  // *                       Constructors                                  *
  // ***********************************************************************

  
  public VtogTablespace()
  {

  }

  /**
   * Constructor to create initial session
   */
  public  VtogTablespace(String host, VxxTargetCredentials credential, int port, VboDBServer db)  throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, host, credential, port, db);
  }

  /**
   * Constructor to create initial session with credential object
   */
  public  VtogTablespace(VxxTargetCredentials credential, VboDBServer db)  throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, credential, db);
  }

  /**
   * Constructor to create VtoObject from existing object in DB as in Create Like from Explorer
   */
  public  VtogTablespace(VtoObject sourceObject, VxxTargetCredentials credential, VboDBServer db) throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, sourceObject, credential, db);
  }


  /**
   * Constructor to create initial session, used by IDL client code only
   */

  public  VtogTablespace(String host, VdbIDLSession session, int numrows, VboDBServer db)  throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, host, session, numrows, db);
  }

  /**
   * Constructor to create initial session with credential object, used by IDL client code only
   */
  public  VtogTablespace(VdbIDLSession session, VboDBServer db)  throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, session, db);
  }

  /**
   * Constructor to create VtoObject from existing object in DB as in Create Like, used by IDL client code only
   */
  public  VtogTablespace(VtoObject sourceObject, VdbIDLSession session, VboDBServer db) throws VtoCreationFailureException
  {
    super(TABLESPACE_CLASS, sourceObject, session, db);
    m_bCreateLike = true;
  }

  /**
   * Constructor called when Property sheet is not yet launched and only the name and type
   * need to be returned to populate the Navigator pane.
   */
  public VtogTablespace(VboDBServer db) throws VtoCreationFailureException
  {
    super(db);
  }

  //***********************************************************************
  //*                  Overriden VtoObject functions                      *
  //***********************************************************************

  /**
   * Get the object type which appears in the Navigator pane
   */
  public String getType()
  {
    // Type key that identifies tablespace nodes in the Navigator pane.
    return "oracle_sysman_tablespace";
  }

  /**
   * Get the number of basic pages in the property sheet of the object
   */
  public int getNumBasicPages()
  {
    return 1;
  }

  /**
   * Get the number of advanced pages in the property sheet of the object
   */
  public int getNumAdvancedPages()
  {
    return 2;
  }

  /**
   * Get the name of the object, that appears the property sheet
   */
  public String getDisplayName()
  {
      return m_msgBundle.getMessage("3005", false);
  }

  /**
   * Determine whether the property sheet pages can be resized by
   * dragging the property sheet borders
   */
  public boolean arePagesResizable()
  {
    return true;
  }

  /**
   * Get the preferred size of pages in the property sheet
   */
  public Dimension getPreferredPageSize()
  {
    // Preferred size; it must stay no smaller than the minimum size below.
    return new Dimension(475, 450);
  }

  /**
   * Get the minimum size of any page in the property sheet
   */
  public Dimension getMinimumPageSize()
  {
    return new Dimension(420, 390);
  }

  //***********************************************************************
  //*                  Specialized functions                              *
  //***********************************************************************

  /**
   * Query the OMF mode
   */
  public boolean isOMFMode()
  {
    VbogTablespace backEnd = VbogTablespaceHelper.narrow(getBackendObj());
    return backEnd.isOMFMode();
  }

  /**
   * Set the OMF mode
   */
  public void setOMFMode(boolean omfmode)
  {
    VbogTablespace backEnd = VbogTablespaceHelper.narrow(getBackendObj());
    backEnd.setOMFMode(omfmode);
  }

  /**
   * Query the OSM mode
   */
  public boolean isOSMMode()
  {
    VbogTablespace backEnd = VbogTablespaceHelper.narrow(getBackendObj());
    return backEnd.isOSMMode();

  }

  /**
   * Set the OSM mode
   */
  public void setOSMMode(boolean osmmode)
  {
    VbogTablespace backEnd = VbogTablespaceHelper.narrow(getBackendObj());
    backEnd.setOSMMode(osmmode);
  }

  //***********************************************************************
  //*                  Functions overriden from VtoCompositeObject        *
  //***********************************************************************

  /**
   * Return the specific page from the property page  sequence
   */
  public VtoPropertyPage getPageAt(int nPageNumber )
  {
    // Only pages 0 and 1 are built here, so any other index returns null.
    VtoPropertyPage curOutputPage = null;
    VbogTablespace backEnd = VbogTablespaceHelper.narrow(getBackendObj());
    switch (nPageNumber )
    {
      case 0:
        curOutputPage = new VtogTablespaceGenPage(backEnd);
      break;
      case 1:
        curOutputPage = new VtogTablespaceExtentPage(backEnd, m_bCreateLike);
      break;

    }
    return curOutputPage;
  }

  /**
   * Called by base class to return the name of the property sheet class
   */
   public String getPropertySheetClassName()
   {
     // ASM-mode tablespaces use the shared ASM property sheet instead of the base class sheet.
     if (isASMMode())
        // the common asm tablespace property sheet
        return "oracle.sysman.vto.vtoz.VtozDefaultPropertySheet";
     else
       return super.getPropertySheetClassName();
   }

  /**
   * Have the change in property data source reflected in the db
   */
  public void updateDataSource(boolean testSyntax) throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
  {
    VbogTablespace backend = VbogTablespaceHelper.narrow(getBackendObj());
    // Captured before the update because a successful create may change what isCreating reports.
    boolean isCreatingTablespace = isCreating();

    // Commits the backend changes, then marks the object as created or modified so it is kept.
    try
    {
      backend.updateDataSource( testSyntax );
      // Make this a persistent object
      if ( isCreatingTablespace )
      {
        objectCreated();
      }
      else
      {
        objectModified();
      }
    }
    catch (VboDataSourceUpdateException ex)
    {
      // check if it is a reuse datafile error
      if ( ( ex.reason != null) && ( !ex.reason.equals("")) &&
           ( ex.reason.indexOf("ORA-01119") >= 0) &&  ex.reason.indexOf("ORA-27038") >= 0)
      {
        BufferedFrame frame = null;
        if (getPS() != null)
          frame = VtxWindowsUtil.getFrame(getPS());

        if (frame == null)
        {
          // something must be wrong, this frame should not be null
          // however, let create fake frame so that the dialog can be opened.
          // so the following function won't be blocked
          frame = new BufferedFrame();
        }
        // creating an error message
        String t = m_msgBundle.getMessage("2008", false);


        AppAlert alert = new AppAlert (frame, t, 1, 3);
        int result = alert.runAlert();

        // Any answer other than 1 ends the update with VboInsufficientInitException instead of the
        // original error.
        if ( result != 1 )
          throw new VboInsufficientInitException( 0 );
        else
        {
          // The retry marks every datafile for reuse. An exception from this second attempt is not
          // caught here and propagates to the caller.
          backend.setAllDatafileReuse( true );
          // retry again
          backend.updateDataSource( testSyntax );
          if ( isCreatingTablespace )
          {
            objectCreated();
          }
          else
          {
            objectModified();
          }
        }
      }
      else
      {
        // re-throw the exception if it is not a reuse datafile error
        throw ex;
      }
    }
  }

  // ***********************************************************************
  // *                         Data members                                *
  // ***********************************************************************
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  /**
   * Backend class name passed to every session-creating constructor.
   */
  protected static String TABLESPACE_CLASS = "oracle.sysman.vbo.vbog.VbogTablespace";
  /**
   * Set only by the IDL create-like constructor, and passed on to the extent page.
   */
  private boolean m_bCreateLike = false;
}
