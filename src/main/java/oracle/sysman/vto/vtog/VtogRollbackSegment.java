package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Represents an Oracle Rollback Segment
 */
public class VtogRollbackSegment extends VtoDBObject 
{
  /**
   * Public Constructors
   */
  public VtogRollbackSegment()
  {
  } 

  /**
   * Constructs a rollback segment from a name and target credentials
   * @param name the rollback segment name
   * @param vc is a valid VxxTargetCredentials
   * @param server a valid vbo dbserver
   */
  public VtogRollbackSegment(String name, VxxTargetCredentials vc, int portnumber, VboDBServer server)
    throws VtoCreationFailureException
  {
    // Every constructor that takes a source passes the same backend class name, so the object
    // always maps to a rollback segment.
    super(ROLLBACK_SEGMENT_CLASS,name, vc, portnumber, server);
  }

  public VtogRollbackSegment(VxxTargetCredentials vc, VboDBServer server)
    throws VtoCreationFailureException
  {
    super(ROLLBACK_SEGMENT_CLASS,vc,server);
  }

  public VtogRollbackSegment(VtoObject vobj, VxxTargetCredentials vc, VboDBServer server)
    throws VtoCreationFailureException
  {
    super(ROLLBACK_SEGMENT_CLASS,vobj,vc,server);
  }

  public VtogRollbackSegment(String name, VdbIDLSession session, int portnumber, VboDBServer server)
    throws VtoCreationFailureException
  {
    super(ROLLBACK_SEGMENT_CLASS,name, session, portnumber, server);
  }

  public VtogRollbackSegment(VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
  {
    super(ROLLBACK_SEGMENT_CLASS,session,server);
  }

  public VtogRollbackSegment(VtoObject vobj, VdbIDLSession session, VboDBServer server)
    throws VtoCreationFailureException
  {
    super(ROLLBACK_SEGMENT_CLASS,vobj,session,server);
  }


  /**
   * Constructs an empty Rollback Segment, ready to be "create" operation.
   * @param server a valid vbo dbserver
   */
  public VtogRollbackSegment(VboDBServer server)
    throws VtoCreationFailureException
  {
    // This form passes no class name; it builds an empty object ready for a create operation.
    super(server);
  }

  /**
   * This method is not required to return anything useful.
   *
   * @return the Type of object
   */
  public String getType()
  {
    return "oracle_sysman_rollbackSegment";
  }

  /**
   * Returns the number of basic property pages in the property sheet.
   *
   * @return number of basic pages (0..n)
   */
  public int getNumBasicPages()
  {
    return 1;
  } 

  public int getNumAdvancedPages()
  {
    // The two advanced pages are added to the single basic page, while getPageAt builds only two
    // pages.
    return 2;
  }

  /**
   * Returns the display name shown on the tab that selects the application.
   *
   * @return the application display name
   */
  public String getDisplayName()
  {
    return m_msgBundle.getMessage("3007", false);
  }

  public boolean arePagesResizable()
   {
     return true;
   }

   /**
    * Return the preferred page size
    *
    * @return Dimension object representing the preferred size
    */
   public Dimension getPreferredPageSize()
   {
     return new Dimension(380,450);
   }

   public Dimension getMinimumPageSize()
   {
     return new Dimension(300,300);
   }

  public VtoPropertyPage getPageAt(int ragRelPageNo)
  {
    // The page number is relative to this object; numbers other than 0 and 1 give null, so the
    // page counts must match this switch.
    VbogRollbackSegment rollbSegmentobj = VbogRollbackSegmentHelper.narrow(getBackendObj());
    switch(ragRelPageNo)
    {
      case 0:
        return new VtogRollbackSegmentGenPage(rollbSegmentobj);

      case 1:
        return new VtogRollbackSegmentStoragePage(rollbSegmentobj);

      default: return null;
    }
  }


  //------------------------------------------------------------------------------------------
  // Method: getPropertySheetClassName()
  // Uses VtozDefaultPropertySheet in ASM mode
  //------------------------------------------------------------------------------------------
  public String getPropertySheetClassName()
  {
     // ASM mode uses the default property sheet and ignores the class chosen by the superclass.
     if(isASMMode())
       return "oracle.sysman.vto.vtoz.VtozDefaultPropertySheet";
     else
      return super.getPropertySheetClassName();
  }

  /**
   * Intercept the apply and determine whether the property sheet data is valid.
   * Warns user if rollback segment is created in the system tablespace.
   *
   * @throws   VboInsufficientInitException - associated backend is not initialized
   * @throws   VboDataSourceUpdateException - update of this data source failed
   * @throws   VboValidateException - data sheet contains invalid data
   * @return   true   apply is allowed
   *           false  apply is not allowed, abort apply
   */
  public boolean preUpdateDataSource(boolean dataHasChanged)
    throws VboValidateException, VboInsufficientInitException, VboDataSourceUpdateException
  {
	  VbogRollbackSegment rso = VbogRollbackSegmentHelper.narrow(getBackendObj());
	  // When the backend object cannot be narrowed, the apply is refused rather than left to fail
	  // later.
	  if(rso == null)
	  {
		  return false;
	  }

	  try
	  {
		  // The warning applies only when creating a segment whose tablespace is SYSTEM, compared
		  // without regard to case; edits and other tablespaces are always allowed.
		  if(!isCreating() || !rso.getTablespace().equalsIgnoreCase("SYSTEM"))
		  {
			  return true;
		  }
		  else
		  {
			  // The alert needs a parent frame, so a new one is made when the property sheet has
			  // none.
			  BufferedFrame frame = null;
			  if(getPS() != null)
			  {
				  frame = VtxWindowsUtil.getFrame(getPS());
			  }
			  if(frame == null)
			  {
				  frame = new BufferedFrame();
			  }

			  String msg = m_msgBundle.getMessage("2005", false);
			  AppAlert alert = new AppAlert(frame, msg, 1, 3);
			  // The apply goes ahead only when the user gives answer 1 in the alert.
			  return (alert.runAlert() == 1);
		  }
	  }
	  catch (VboInsufficientInitException ie)
	  {
		  VxxtTRACE.out("VtogRollbackSegment: preUpdateDataSource(): VboInsufficientInitException");
		  return false;
	  }
  }

  // *************************************************************************
  // private data and utility methods
  // *************************************************************************

  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

  protected static String ROLLBACK_SEGMENT_CLASS = "oracle.sysman.vbo.vbog.VbogRollbackSegment";
}
