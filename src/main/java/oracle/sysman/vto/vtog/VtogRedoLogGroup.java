/*
 * Console-side wrapper for a redo log group backend object. It reports the type string, display
 * name, page sizes and one general property page, and forwards the OMF and OSM mode flags to the
 * backend. updateDataSource writes through the backend and then sends a created or modified
 * notice, depending on whether the object was being created. For one error case it asks the user,
 * and if confirmed it sets the reuse flag and retries once.
 */
package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTargetCredentials;

public class
VtogRedoLogGroup extends VtoDBObject
{
  public
  VtogRedoLogGroup()
  {
    super();
  }

  public
  VtogRedoLogGroup( String           objName,
                    VxxTargetCredentials creds,
                    int              type,
                    VboDBServer      server )
    throws VtoCreationFailureException
  {
    super(VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, objName, creds, type, server);
  }

  public
  VtogRedoLogGroup( VxxTargetCredentials creds,
                    VboDBServer      server)
    throws VtoCreationFailureException
  {
    super(VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, creds, server );
  }

  public
  VtogRedoLogGroup( VtoObject        vtoObject,
                    VxxTargetCredentials creds,
                    VboDBServer      server)
    throws VtoCreationFailureException
  {
      super(VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, vtoObject, creds, server);
  }

  public
  VtogRedoLogGroup( String           objName,
                    VdbIDLSession    session,
                    int              type,
                    VboDBServer      server )
    throws VtoCreationFailureException
  {
    super(VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, objName, session, type, server);
  }

  public
  VtogRedoLogGroup( VdbIDLSession    session,
                    VboDBServer      server)
    throws VtoCreationFailureException
  {
    super(VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, session, server );
  }

  public
  VtogRedoLogGroup( VtoObject        vtoObject,
                    VdbIDLSession    session,
                    VboDBServer      server)
    throws VtoCreationFailureException
  {
      super( VtogRedoLogGroup.REDO_LOG_GROUP_CLASS, vtoObject, session, server );
  }

  /**
   * The only constructor besides the no-argument one that does not pass the backend class name to
   * the superclass.
   */
  public
  VtogRedoLogGroup( VboDBServer    server)
    throws VtoCreationFailureException
  {
    super( server );
  }

  public String
  getType()
  {
    String type = "oracle_sysman_redologgroup";
    return( type );
  }

  public int
  getNumBasicPages()
  {
    return(1);
  }

  public int
  getNumAdvancedPages()
  {
    return(1);
  }

  public String
  getDisplayName()
  {

    return( m_msgBundle.getMessage( "3061", false ) );
  }

  public boolean
  arePagesResizable()
  {
    return(true);
  }

  public Dimension
  getPreferredPageSize(  )
  {
    return(new Dimension(380, 450));
  }

  public Dimension
  getMinimumPageSize()
  {
    return(new Dimension(350, 350));
  }

  /**
   * Only index 0 builds a page (the general page); any other index, including the advanced page
   * slot, returns null.
   */
  public VtoPropertyPage
  getPageAt(int index)
  {
    VbogRedoLogGroup redoLogGroup =
      VbogRedoLogGroupHelper.narrow(getBackendObj());
    VtoPropertyPage page = null;

    switch(index)
    {
    case 0:
      page = new VtogRedoLogGroupGenPage(redoLogGroup);
      break;
    }
    return(page);
  }

  public void
  updateDataSource(
    boolean processBEDataSource)
    throws VboValidateException,
    VboInsufficientInitException,
    VboDataSourceUpdateException
  {
    VbogRedoLogGroup redoLogGroup =  VbogRedoLogGroupHelper.narrow(getBackendObj());

    // Read once before the write and used to choose the notice on both the first attempt and the
    // retry.
    boolean isCreating = this.isCreating();
    try
    {
    redoLogGroup.updateDataSource(processBEDataSource);
    if (isCreating)
      objectCreated();
    else
      objectModified();
    }
    catch (VboDataSourceUpdateException e)
    {
      // The error is handled only when the reason contains both ORA-00301 and ORA-27038; a reason
      // with just one code, or a null or empty reason, is rethrown unchanged.
      if (e.reason ==null || e.reason.equals("") || e.reason.indexOf("ORA-00301") <0
         || e.reason.indexOf("ORA-27038")< 0)
        throw e;

        BufferedFrame frame = null;
        // AppAlert requires a frame as an argument.  In order to
        // display error messages when the property sheet is not yet
        // available, we will create a new frame (does not display until
        // it is shown).
        if ( getPS() != null )
           frame = VtxWindowsUtil.getFrame( getPS() );

        // AppAlert needs a frame, so the property sheet's frame is used when there is one;
        // otherwise a new, unshown frame is created.
        if ( frame == null )
           frame = new BufferedFrame();

        String message = m_msgBundle.getMessage( "2009", false );
        AppAlert alert = new AppAlert(frame, message, 1, 3);
        int ret = alert.runAlert();

        // A result of 1 retries with reuse set; any other result aborts.
        if(ret == 1)
        {
          redoLogGroup.setReuse(true);
          // A second failure here is not caught and goes straight to the caller.
          redoLogGroup.updateDataSource(processBEDataSource);
          if (isCreating)
            objectCreated();
          else
            objectModified();
        }
        else
        {
          // Declining ends the update with an insufficient-init exception whose count is 0.
          throw new VboInsufficientInitException(0);
        }
     }
  }

  public boolean
  isOMFMode()
  {
    return VbogRedoLogGroupHelper.narrow(getBackendObj()).isOMFMode();
  }

  public void
  setOMFMode(
    boolean flag)
  {
    VbogRedoLogGroupHelper.narrow(getBackendObj()).setOMFMode(flag);
  }

  public boolean
  isOSMMode()
  {
    return VbogRedoLogGroupHelper.narrow(getBackendObj()).isOSMMode();
  }

  public void
  setOSMMode(
    boolean flag)
  {
    VbogRedoLogGroupHelper.narrow(getBackendObj()).setOSMMode(flag);
  }

  private static MessageBundle m_msgBundle=new MessageBundle("Vtog");

 /**
  * The backend class name that all constructors except the no-argument one and the server-only one
  * pass to the superclass.
  */
 protected static String REDO_LOG_GROUP_CLASS =
    "oracle.sysman.vbo.vbog.VbogRedoLogGroup";
}
