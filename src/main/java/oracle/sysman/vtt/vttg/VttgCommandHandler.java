/*
 * Routes storage administration commands, identified by integer command ids, to handlers that act
 * on the first object in the shared selection manager. Most handlers follow the same path. They
 * read the selection and reject an empty, folder or wrong-type selection. They confirm with the
 * user, build an ALTER or DROP statement and run it through the selection's target session. On
 * success they fire a modification event through the app's event adapter so views can refresh, and
 * on failure they show an exception alert. Other handlers open creation dialogs or property
 * sheets, launch the extent map application, or drive a map event handler. setAdapter must run
 * before any command arrives, because it registers this object for each id that commandIssued
 * dispatches.
 */
package oracle.sysman.vtt.vttg;

import java.awt.Cursor;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkt.tem.vdktTEMApp;
import oracle.sysman.vdkt.tem.vdktTEMLaunchContext;
import oracle.sysman.vt.ioTopology.MapEventHandler;
import oracle.sysman.vtaDbApp.VTADbComponent;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtcConsole.vtcn.VtcnNavigator;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogCreateObjListDialog;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vto.vtog.VtogShrinkRollbackSegmentDialog;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vtt.BaseDBCommandHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.UserException;

/**
 * Listens for the command ids registered in setAdapter. It passes the frame, image loader,
 * selection manager, session manager and app to the base handler and keeps its own references for
 * the handlers below.
 */
public class VttgCommandHandler extends BaseDBCommandHandler implements CommandListener
{

  // Message bundles
  private static MessageBundle m_msgBundle = new MessageBundle("Vttg");
  /**
   * Second bundle, used for the insufficient-init text in addDatafile and addRollbackSegment, the
   * launch failure text in showExtentMap and the privilege hint in showAlert. It must be static
   * because showAlert is static.
   */
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

  /**
   * Parent for dialogs, and it may be null. Most handlers then build a fresh BufferedFrame for
   * their alerts. showExtentMap passes it straight to showAlert, which shows nothing when it is
   * null.
   */
  private BufferedFrame m_frame;
  /**
   * Backend server handed to the create dialog, to the new datafile and rollback segment objects,
   * and to the extent map launch context.
   */
  private VboDBServer m_vboDbServer;
  /**
   * Supplies the event adapter that receives modification events and the property sheet manager.
   * showExtentMap also tests its runtime type to find the client.
   */
  private VtoApp m_vtoApp;
  /**
   * Image loader passed on to the create dialog and to both map event handlers.
   */
  private ImageLoader m_imgContainer;
  /**
   * Advanced-mode flag, read once from VtoObject when this handler is built, so later mode changes
   * are not seen by this instance.
   */
  private boolean m_advanced;
  /**
   * Source of the current selection. Every handler calls getAllSelections() afresh when it runs,
   * so no selection state is carried from one command to the next.
   */
  private EMSelectionManager m_selectionManager;
  /**
   * Fallback session lookup by target name, used only by doCreate when the selection carries no
   * session.
   */
  private VtaDbSessionManager m_sessionManager;

  // Selections of the objects being removed
  private transient EMSelection[] m_SysRemoveSelections = null;

  /**
   * Only stores collaborators. No command can reach this object until setAdapter registers it.
   */
  public VttgCommandHandler(BufferedFrame frame,
                            ImageLoader container,
                            EMSelectionManager mgr,
                            VtaDbSessionManager vtaDbSessionManager,
                            VtoApp vtoApp,
                            VboDBServer vboDbServer)
  {
    super(frame, container, mgr, vtaDbSessionManager, vtoApp);

    m_frame = frame;
    m_vtoApp = vtoApp;
    m_imgContainer = container;
    m_advanced = VtoObject.getInitAdvMode();
    m_selectionManager = mgr;
    m_vboDbServer = vboDbServer;
    m_sessionManager = vtaDbSessionManager;
  }

  /** Initialize the VttgCommandHandler, registers a commandIssuedListener
   * with the adapter.
   * @param systemCommandAdapter The SystemCommandAdapter to use for this object.
   */
  public void setAdapter(SystemCommandAdapter systemCommandAdapter) {
    // Add the command listener to the SystemCommandAdapter.
    systemCommandAdapter.addCommandListener(this, 4500);
    // Each id registered here has a matching case in commandIssued. An id added here without a
    // case would reach the switch and do nothing.
    systemCommandAdapter.addCommandListener(this, 4501);
    systemCommandAdapter.addCommandListener(this, 4502);
    systemCommandAdapter.addCommandListener(this, 4503);
    systemCommandAdapter.addCommandListener(this, 4504);
    systemCommandAdapter.addCommandListener(this, 4507);
    systemCommandAdapter.addCommandListener(this, 4508);
    systemCommandAdapter.addCommandListener(this, 4509);
    systemCommandAdapter.addCommandListener(this, 4510);
    // 4505 and 4506 are registered after 4510. Each id is still registered exactly once.
    systemCommandAdapter.addCommandListener(this, 4505);
    systemCommandAdapter.addCommandListener(this, 4506);
    systemCommandAdapter.addCommandListener(this, 4511);
    systemCommandAdapter.addCommandListener(this, 4512);
    systemCommandAdapter.addCommandListener(this, 4513);
    systemCommandAdapter.addCommandListener(this, 4514);
    systemCommandAdapter.addCommandListener(this, 4515);
    systemCommandAdapter.addCommandListener(this, 4516);
    systemCommandAdapter.addCommandListener(this, 4517);

    // Set the switchboard as the adapter through the superclass.
    super.setAdapter(systemCommandAdapter);

  } //setAdapter

  /* This method calls a protected method based on the command that was issued by a user.
   * param In commandEvent The object containing the details of the command issued.
   */
  public void commandIssued(CommandEvent commandEvent) {
    // Get the command from the commandEvent, then decide what method to call.
    switch (commandEvent.getCommandId()) {
      // Ids with no case fall through the switch with no effect.
      case 4500:
        doCreate();
        break;
      case 4501:
        addDatafile();
        break;
      case 4502:
        addRollbackSegment();
        break;
      case 4503:
        placeOnLine();
        break;
      // Five ids (4504, 4507, 4508, 4509, 4510) share placeOffLine. The id is passed on because,
      // for a tablespace, it selects which OFFLINE variant is issued.
      case 4504:
        placeOffLine(4504);
        break;
      case 4505:
        makeWritable();
        break;
      case 4506:
        makeReadonly();
        break;
      case 4507:
        placeOffLine(4507);
        break;
      case 4508:
        placeOffLine(4508);
        break;
      case 4509:
        placeOffLine(4509);
        break;
      case 4510:
        placeOffLine(4510);
        break;
      case 4511:
        shrinkRollbackSegment();
        break;
      case 4512:
        switchLogfile();
        break;
      case 4513:
        forceCheckpoint();
        break;
      case 4514:
        backupControlfileToTrace();
        break;
      case 4515:
        showExtentMap();
        break;

      // The two map commands call private methods that run a MapEventHandler instead of SQL.
      case 4516:
        refreshDatabaseMap();
        break;
      case 4517:
        dropDatabaseMap();
        break;
    }
  }

  /**
   * Opens the object-creation list dialog for the target of the first selection. It preselects the
   * selected type when that type is a storage type. Unlike the other handlers it does not reject
   * folder nodes, so a folder selection still opens the dialog.
   */
  protected void doCreate()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    // Only the first selection is used. A null array, an empty array or a null first element ends
    // the command silently.
    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    // Get the target session
    VdbIDLSession session = selections[0].getTargetSession();

    // If the session is null check if it can be gotten from the session manager
    if (session == null)
    {
      // The selection had no live session, so the session manager is asked for one by the
      // selection's target name.
      session = m_sessionManager.getTargetSession(selections[0].getTargetName());

      // If still null then return
      if (session == null)
      {
        return;
      }
      else
      {
        // Traced at level 2, and only when the session came from the manager.
        VxxtTRACE.out(session.toString(), 2);
      }
    }

    // The session's service name is the single argument formatted into message 3006, which becomes
    // the dialog's target label.
    Object[] oaTargetName = {session.getService()};
    String targetName = m_msgBundle.getMessage("3006", false, oaTargetName);

    VtogCreateObjListDialog dialog = new VtogCreateObjListDialog(m_frame, m_vboDbServer, m_vtoApp, m_imgContainer, session, targetName);

    //Try to identify the object type from the selection
    int iType = selections[0].getVxxType();
    // A non-storage type leaves the dialog's default selection unchanged.
    if (VxxTypeConstants.isStorageType(iType))
    {
      // Determine which object to have pre-selected in the list of storage objects to create
      dialog.setSelectedItem(iType);
    }

    dialog.show();
  }

  /**
   * Brings a tablespace, datafile or rollback segment online after the user confirms. The
   * statement has the form ALTER <type> <identifier> ONLINE. For example, the tablespace USERS
   * gives ALTER TABLESPACE "USERS" ONLINE.
   */
  protected void placeOnLine ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    // A folder node stands for a group, not one object, so nothing is altered.
    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14), datafiles (2) and rollback segments (10)
    if (iType != 14
        && iType != 2
        && iType != 10)
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();
    // The ID serves both as the SQL identifier and as the object name on the refresh event.
    String name = selections[0].getID();;
    VtoDBObject vtoDbObject = null;
    String confirmMsg = null;
    String objectTypeName = null;
    String identifier = null;
    String ddlClause = "ONLINE";

    if (iType == 14)
    {
      // The new, unbound object only tells event listeners which kind of object changed.
      vtoDbObject = new VtogTablespace();
      confirmMsg = m_msgBundle.getMessage("3007", false);
      objectTypeName = "TABLESPACE";
      // The double quotes make the name a quoted identifier, so its case is kept exactly as the ID
      // gives it.
      identifier = "\"" + name + "\"";
    }
    else if (iType == 2)
    {
      vtoDbObject = new VtogDatafile();
      confirmMsg = m_msgBundle.getMessage("3008", false);
      objectTypeName = "DATABASE DATAFILE";
      // A datafile is named by a string literal, with embedded single quotes doubled. For example,
      // a'b.dbf becomes 'a''b.dbf'. A null name concatenates to the literal 'null'.
      identifier = "\'" + (name == null ? null : name.replace("'", "''")) + "\'";
    }
    else if (iType == 10)
    {
      vtoDbObject = new VtogRollbackSegment();
      confirmMsg = m_msgBundle.getMessage("3009", false);
      objectTypeName = "ROLLBACK SEGMENT";
      identifier = "\"" + name + "\"";
    }

    BufferedFrame parentFrame = null;

    // A new BufferedFrame is made on every call when no frame was supplied.
    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // The confirmation is shown before any SQL runs, so cancelling leaves the database untouched.
    AppAlert confirmDialog = new AppAlert(parentFrame, confirmMsg, 1, 3);

    // If user cancels, then return.
    if (confirmDialog.runAlert() == 2)
    {
      return;
    }

    // Execute the command
    String sql =  "ALTER " + objectTypeName + " " + identifier + " " + ddlClause;

    // sMessage stays empty on success. Any text placed here, or any captured exception, triggers
    // the error alert at the end.
    String sMessage = "";
    UserException userEx = null;

    // Without a session no SQL runs and message 3013 is reported instead.
    if (session != null)
    {
      try
      {
        session.executeDML(sql);

        // The event is built only after executeDML returns normally, so a failed statement never
        // triggers a refresh. Code 1 is used for alterations and code 2 for drops.
        VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 1);

        // Fire an event to refresh the vgsTreeNode
        evt.setObjectName(name);
        m_vtoApp.getVtoEventAdapter().objectModified(evt);

      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        // The exception's reason text becomes the alert message. Both exception types are handled
        // identically.
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
    }

    if (!sMessage.equals("") || userEx != null)
    {
      // userEx is still null when the session was missing, so the alert then carries only the
      // message.
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
    }
  }


  /**
   * Takes an object offline after the user confirms. For a tablespace the clause depends on the
   * command id: 4508 gives TEMPORARY, 4509 IMMEDIATE, 4510 FOR RECOVER, and any other id (4504 or
   * 4507) NORMAL. Datafiles and rollback segments always get plain OFFLINE, so all five ids behave
   * the same for them. For example, id 4509 on tablespace TEMP gives ALTER TABLESPACE "TEMP"
   * OFFLINE IMMEDIATE.
   */
  protected void placeOffLine (int iCommandId)
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14), datafiles (2) and rollback segments (10)
    if (iType != 14
        && iType != 2
        && iType != 10)
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();
    String name = selections[0].getID();;
    VtoDBObject vtoDbObject = null;
    String confirmMsg = null;
    String objectTypeName = null;
    String identifier = null;
    // Starts null, but every type that passes the check above assigns a clause before the
    // statement is built.
    String ddlClause = null;

    if (iType == 14)
    {
      vtoDbObject = new VtogTablespace();
      confirmMsg = m_msgBundle.getMessage("3010", false);
      objectTypeName = "TABLESPACE";
      identifier = "\"" + name + "\"";

      // Only the tablespace branch looks at the command id.
      switch (iCommandId)
      {
        case 4508:
          ddlClause = "OFFLINE TEMPORARY";
          break;
        case 4509:
          ddlClause = "OFFLINE IMMEDIATE";
          break;
        case 4510:
          ddlClause = "OFFLINE FOR RECOVER";
          break;
        default:
        {
          ddlClause = "OFFLINE NORMAL";
        }
      }
    }
    else if (iType == 2)
    {
      vtoDbObject = new VtogDatafile();
      confirmMsg = m_msgBundle.getMessage("3011", false);
      objectTypeName = "DATABASE DATAFILE";
      // Same quote doubling as in placeOnLine, so names containing apostrophes still form a valid
      // literal.
      identifier = "\'" + (name == null ? null : name.replace("'", "''")) + "\'";
      ddlClause = "OFFLINE";
    }
    else if (iType == 10)
    {
      vtoDbObject = new VtogRollbackSegment();
      confirmMsg = m_msgBundle.getMessage("3012", false);
      objectTypeName = "ROLLBACK SEGMENT";
      identifier = "\"" + name + "\"";
      ddlClause = "OFFLINE";
    }

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    AppAlert confirmDialog = new AppAlert(parentFrame, confirmMsg, 1, 3);

    // If user cancels, then return.
    if (confirmDialog.runAlert() == 2)
    {
      return;
    }

    // Execute the command
    String sql =  "ALTER " + objectTypeName + " " + identifier + " " + ddlClause;

    String sMessage = "";
    UserException userEx = null;

    if (session != null)
    {
      try
      {
        session.executeDML(sql);

        // The refresh event carries the same alteration code 1 as placeOnLine.
        VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 1);

        // Fire an event to refresh the vgsTreeNode
        evt.setObjectName(name);
        m_vtoApp.getVtoEventAdapter().objectModified(evt);

      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
    }

    // Error reporting matches placeOnLine: message text or a captured exception raises one alert.
    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
    }
  }


  /**
   * Makes the selected tablespace read only after the user confirms. Any other type, or a folder,
   * returns silently.
   */
  protected void makeReadonly ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14)
    if (iType != 14)
    {
      return;
    }

    // Carries only the object kind for the refresh event and is never bound to the database.
    VtogTablespace vtoDbObject = new VtogTablespace();

    VdbIDLSession session = selections[0].getTargetSession();
    String tablespaceName = selections[0].getID();

    // Message 3014 is the confirmation text. A cancel returns before any SQL is built.
    String confirmMsg = m_msgBundle.getMessage("3014", false);

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    AppAlert confirmDialog = new AppAlert(parentFrame, confirmMsg, 1, 3);

    // If user cancels, then return.
    if (confirmDialog.runAlert() == 2)
    {
      return;
    }

    // Execute the command
    String sql =  "ALTER TABLESPACE \"" + tablespaceName + "\" " + "READ ONLY";

    String sMessage = "";
    UserException userEx = null;

    if (session != null)
    {
      try
      {
        // For example, the ID USERS runs ALTER TABLESPACE "USERS" READ ONLY.
        session.executeDML(sql);

        VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 1);

        // Fire an event to refresh the vgsTreeNode
        evt.setObjectName(tablespaceName);
        m_vtoApp.getVtoEventAdapter().objectModified(evt);

      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
    }

    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
    }
  }


  /**
   * The reverse of makeReadonly: the same checks and flow, but it issues READ WRITE with
   * confirmation message 3015.
   */
  protected void makeWritable ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14)
    if (iType != 14)
    {
      return;
    }

    VtogTablespace vtoDbObject = new VtogTablespace();

    VdbIDLSession session = selections[0].getTargetSession();
    String tablespaceName = selections[0].getID();

    String confirmMsg = m_msgBundle.getMessage("3015", false);

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    AppAlert confirmDialog = new AppAlert(parentFrame, confirmMsg, 1, 3);

    // If user cancels, then return.
    if (confirmDialog.runAlert() == 2)
    {
      return;
    }

    // Execute the command
    String sql =  "ALTER TABLESPACE \"" + tablespaceName + "\" " + "READ WRITE";

    String sMessage = "";
    UserException userEx = null;

    if (session != null)
    {
      try
      {
        // For example, the ID USERS runs ALTER TABLESPACE "USERS" READ WRITE.
        session.executeDML(sql);

        VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 1);

        // Fire an event to refresh the vgsTreeNode
        evt.setObjectName(tablespaceName);
        m_vtoApp.getVtoEventAdapter().objectModified(evt);

      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
    }

    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
    }

  }


  /**
   * Shrinks the selected rollback segment using options chosen in a dialog. The dialog's
   * shrinkString is appended directly after SHRINK with no space added, so a non-empty value has
   * to begin with a space. An empty value gives ALTER ROLLBACK SEGMENT "RBS1" SHRINK.
   */
  protected void shrinkRollbackSegment ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only rollback segments (10)
    if (iType != 10)
    {
      return;
    }

    VtogRollbackSegment vtoDbObject = new VtogRollbackSegment();

    VdbIDLSession session = selections[0].getTargetSession();
    String rollbackSegmentName = selections[0].getID();

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // The dialog takes the place of a yes/no confirmation.
    VtogShrinkRollbackSegmentDialog dialog = new VtogShrinkRollbackSegmentDialog(parentFrame);
    dialog.show();

    // isCanceled and shrinkString are read straight after show(), so the user's choice is taken
    // from the dialog's public fields.
    if (dialog.isCanceled)
    {
      return;
    }

    // Execute the command
    String sql =  "ALTER ROLLBACK SEGMENT \"" + rollbackSegmentName + "\" SHRINK" + dialog.shrinkString;

    String sMessage = "";
    UserException userEx = null;

    if (session != null)
    {
      try
      {
        // No confirmation beyond the dialog. The statement runs as soon as the dialog is accepted.
        session.executeDML(sql);

        VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 1);

        // Fire an event to refresh the vgsTreeNode
        evt.setObjectName(rollbackSegmentName);
        m_vtoApp.getVtoEventAdapter().objectModified(evt);

      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
    }

    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
    }

  }


  /**
   * Opens the property sheet for a new datafile, pre-bound to the selected tablespace. Only a
   * tablespace selection is accepted. No SQL runs here: creation happens through the property
   * sheet.
   */
  protected void addDatafile ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14)
    if (iType != 14)
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();
    String sEnclosingName = selections[0].getID();

    try
    {
      // Creating the object with a session can throw either exception caught below.
      VtogDatafile vtogDbObj = new VtogDatafile(session, m_vboDbServer);
      // The backend object is narrowed to the datafile interface so that its tablespace can be
      // set.
      VbogDatafile vbogDbObj = VbogDatafileHelper.narrow(vtogDbObj.getBackendObj());

      // A null ID leaves the tablespace unset, and the sheet opens with no tablespace chosen.
      if (sEnclosingName != null)
      {
        vbogDbObj.setTablespace(sEnclosingName);
      }

      // The listener is attached before the sheet is shown, so events the sheet fires reach the
      // app's event adapter.
      vtogDbObj.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());

      m_vtoApp.getVtoPSManager().show(vtogDbObj);
    }
    catch (VtoCreationFailureException vcfe)
    {
      BufferedFrame parentFrame = null;

      if (m_frame != null)
      {
        parentFrame = m_frame;
      }
      else
      {
        parentFrame = new BufferedFrame();
      }

      // Uses the exception alone, with no custom message.
      AppAlert errDialog = new ExceptionAlert(parentFrame, vcfe, 0, 1);
      errDialog.runAlert();
    }
    catch (VboInsufficientInitException iie)
    {
      // When necessaryInit is zero or less the exception is dropped and nothing is shown.
      if (iie.necessaryInit > 0)
      {
        BufferedFrame parentFrame = null;

        if (m_frame != null)
        {
          parentFrame = m_frame;
        }
        else
        {
          parentFrame = new BufferedFrame();
        }

        // The required init count is the single argument formatted into message 2013.
        Object[] oaParam = {new Integer(iie.necessaryInit)};
        String sMessage = m_vtoMsgBundle.getMessage("2013", false, oaParam);
        AppAlert errDialog = new ExceptionAlert(parentFrame, iie, sMessage, 0, 1);
        errDialog.runAlert();
      }
    }
  }

  /**
   * Opens the property sheet for a new rollback segment, placed in the selected tablespace. The
   * selection must be a tablespace, not a rollback segment. Error handling matches addDatafile.
   */
  protected void addRollbackSegment ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    if (selections[0].isNodeTypeFolder()==true)
    {
      return;
    }

    int iType = selections[0].getVxxType();

    // Only tablespaces (14)
    if (iType != 14)
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();
    String sEnclosingName = selections[0].getID();

    try
    {
      VtogRollbackSegment vtogDbObj = new VtogRollbackSegment(session, m_vboDbServer);
      // The backend object is narrowed to the rollback segment interface so that its tablespace
      // can be set before the sheet opens.
      VbogRollbackSegment vbogDbObj = VbogRollbackSegmentHelper.narrow(vtogDbObj.getBackendObj());

      if (sEnclosingName != null)
      {
        vbogDbObj.setTablespace(sEnclosingName);
      }

      vtogDbObj.addVtoAdminObjectListener(m_vtoApp.getVtoEventAdapter());

      m_vtoApp.getVtoPSManager().show(vtogDbObj);
    }
    catch (VtoCreationFailureException vcfe)
    {
      BufferedFrame parentFrame = null;

      if (m_frame != null)
      {
        parentFrame = m_frame;
      }
      else
      {
        parentFrame = new BufferedFrame();
      }

      AppAlert errDialog = new ExceptionAlert(parentFrame, vcfe, 0, 1);
      errDialog.runAlert();
    }
    catch (VboInsufficientInitException iie)
    {
      // Only a positive init count produces an alert.
      if (iie.necessaryInit > 0)
      {
        BufferedFrame parentFrame = null;

        if (m_frame != null)
        {
          parentFrame = m_frame;
        }
        else
        {
          parentFrame = new BufferedFrame();
        }

        Object[] oaParam = {new Integer(iie.necessaryInit)};
        String sMessage = m_vtoMsgBundle.getMessage("2013", false, oaParam);
        AppAlert errDialog = new ExceptionAlert(parentFrame, iie, sMessage, 0, 1);
        errDialog.runAlert();
      }
    }
  }

  /**
   * Forces a log switch on the first selection's target, with no confirmation and no folder or
   * type check. Success is also reported through an ExceptionAlert, with message 3029, alert type
   * 2 and no exception.
   */
  protected void switchLogfile ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // Execute the command
    String sql =  "ALTER SYSTEM SWITCH LOGFILE";

    String sMessage = "";
    UserException userEx = null;
    // Starts at the success value 2. Each failure branch, and the missing-session branch, resets
    // it to 0.
    int iAlertType = 2;

    if (session != null)
    {
      try
      {
        session.executeDML(sql);
        sMessage = m_msgBundle.getMessage("3029", false);
      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
      iAlertType = 0;
    }

    // On success sMessage holds message 3029, so a dialog appears on both paths unless that
    // message is empty.
    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, iAlertType, 1);
      errDialog.runAlert();
    }
  }


  /**
   * Same pattern as switchLogfile, but it runs ALTER SYSTEM CHECKPOINT and reports success with
   * message 3030.
   */
  protected void forceCheckpoint ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // Execute the command
    String sql =  "ALTER SYSTEM CHECKPOINT";

    String sMessage = "";
    UserException userEx = null;
    // The success alert type is 2 and a failure resets it to 0, as in switchLogfile.
    int iAlertType = 2;

    if (session != null)
    {
      try
      {
        session.executeDML(sql);
        sMessage = m_msgBundle.getMessage("3030", false);
      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
      iAlertType = 0;
    }

    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, iAlertType, 1);
      errDialog.runAlert();
    }
  }

  /**
   * Writes the control file backup to a trace file. It then reads the user_dump_dest parameter so
   * the success message can say where the trace went. No confirmation is asked.
   */
  protected void backupControlfileToTrace ()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <=0) || (selections[0] == null))
    {
      return;
    }

    VdbIDLSession session = selections[0].getTargetSession();

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // Execute the command
    String sql =  "ALTER DATABASE BACKUP CONTROLFILE TO TRACE";
    // Run only after the backup statement succeeds.
    String allOutdumpDest = "SELECT VALUE FROM V$PARAMETER WHERE NAME = 'user_dump_dest'";
    String sMessage = "";
    UserException userEx = null;
    int iAlertType = 2;

    if (session != null)
    {
      try
      {
        session.executeDML(sql);
        // If the backup succeeds but this query fails, the catch replaces the message with the
        // query error, so an error alert appears even though the trace was written.
        String[][] result = session.executeQuery(allOutdumpDest);
        // The directory is the first column of the first row, appended directly after message
        // 3033.
        sMessage = m_msgBundle.getMessage("3033", false) + result[0][0];
      }
      catch (VdbSQLException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
      catch (VdbLostConnectionException ex)
      {
        userEx = ex;
        sMessage = ex.reason;
        iAlertType = 0;
        VxxtTRACE.stackTrace(ex);
      }
    }
    else
    {
      sMessage = m_msgBundle.getMessage("3013", false);
      iAlertType = 0;
    }

    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, iAlertType, 1);
      errDialog.runAlert();
    }
  }

  /**
   * Launches the tablespace extent map application for the first selection. It first checks for a
   * session, then checks system privileges, then validates the tablespace. It then finds an
   * EMClient, fills a launch context and hands it to the LaunchComponent.
   */
  protected void showExtentMap(){
    // A bundle for the launched application's messages, loaded on each call.
    MessageBundle m_vdktmsgBundle = new MessageBundle("VdktTEM");
    Object obj = null;

    // Use the first selection
    EMSelection[] selections = m_selectionManager.getAllSelections();
    // The first selection's ID is used as the tablespace name for validation.
    String TABLESPACE_NAME = selections[0].getID();
    VdbIDLSession session = selections[0].getTargetSession();
    if (session == null)
    {
      // Reports the missing session with alert type 0 through showAlert.
      showAlert(m_frame, m_msgBundle.getMessage("3013", false), 0, 1);
      return;
    }
    // check privileges
    String sMessage = "";
    try {
        // A null session has already returned above, so the session is set here. If
        // the privilege check throws a lost-connection or SQL exception, the alert is shown but
        // execution carries on to the tablespace validation below.
        if ( !session.checkSysPrivs() ){
            obj = null;
            VxxtTRACE.out( "vdktTEMApp.init(): No SELECT ANY TABLE or SELECT CATALOG ROLE privilege." );
            // The compatible version chooses the message: 8.2 or above gives 1002, 8.0 up to below
            // 8.2 gives 1006, and lower versions give 1007. For example, compatible 8.1 gives
            // 1006.
            if (session.compareDatabaseCompatibleVersionTo("8.2") >= 0){
                sMessage = m_vdktmsgBundle.getMessage( "1002", false );
            }else{
                if (session.compareDatabaseCompatibleVersionTo("8.0") >= 0){
                    sMessage = m_vdktmsgBundle.getMessage( "1006", false );
                }else{
                    sMessage = m_vdktmsgBundle.getMessage( "1007", false );
                }
            }
            // The privilege failure is shown with alert type 2 and the launch stops.
            showAlert(m_frame, sMessage, 2, 1);
            return;
        }
    } catch (VdbLostConnectionException ex)     {
            sMessage = ex.reason;
            showAlert(m_frame, sMessage, 0, 1);

    }catch (VdbSQLException ex){
            sMessage = ex.reason;
            showAlert(m_frame, sMessage, 0, 1);
    }



    try{
        // A validation failure shows its reason with alert type 2 and stops before any launch.
        vdktTEMApp.validateTablespace(session, TABLESPACE_NAME);
    }
    catch (VxxValidationException ex){
        sMessage = ex.reason;
        showAlert(m_frame, sMessage, 2, 1);
        return;
    }


    EMClient client = null;
    // The client is looked up first from a VTADbComponent, then from a VtcnNavigator. If neither
    // applies, it falls back to the runtime's EMSDK_CLIENT_RSC resource.
    if ( m_vtoApp instanceof VTADbComponent )
        client = ((VTADbComponent)m_vtoApp).getClientComponent();
    if ( m_vtoApp instanceof VtcnNavigator )
        client = ((VtcnNavigator)m_vtoApp).getClient();
    if ( client == null ){
        client = (EMClient)ClientRuntime.getDefault().getResource("EMSDK_CLIENT_RSC");
    }


    // The LaunchComponent is the bridge to launch any VDKT apps.
    // It has first to be initialized passing it the Target Context.
    try
    {
        // The wait cursor is reset in the finally block, so it clears even when the launch throws.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_frame);
        LaunchComponent lc = LaunchComponent.getDefault();


        // The context class is loaded by name. If it is missing, a ClassNotFoundException is
        // caught below and message 2101 is shown.
        vdktTEMLaunchContext launchContext  = (vdktTEMLaunchContext)Class.forName("oracle.sysman.vdkt.tem.vdktTEMLaunchContext").newInstance();
        launchContext.frame                 = m_frame;
        launchContext.client                = client;
        // Passes the live session as generic data, along with the selection's and target's
        // identity and type.
        launchContext.data                  = (Object)selections[0].getTargetSession();
        launchContext.vboDbServer           = m_vboDbServer;
        launchContext.selectionIdentifier   = selections[0].getID();
        launchContext.selectionType         = selections[0].getType();
        launchContext.targetIdentifier      = selections[0].getTargetName();
        launchContext.targetType            = selections[0].getTargetType();


        // The context must be set before launchApplication, because the launched application takes
        // its session and selection from it.
        lc.setLaunchContext(launchContext);
        lc.launchApplication("oracle.sysman.vdkt.tem.vdktTEMApp");

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
    }
    catch (ClassNotFoundException e){
        VxxtTRACE.out("VttgCommandHandler.showExtentMap(): ClassNotFoundException: " + e.getMessage());
        showAlert(m_frame, m_vtoMsgBundle.getMessage("2101",true), 1, 1);
    }
    catch (IllegalAccessException e){
        VxxtTRACE.out("VttgCommandHandler.showExtentMap(): IllegalAccessException: " + e.getMessage());
        showAlert(m_frame, m_vtoMsgBundle.getMessage("2101",true), 1, 1);
    }
    catch (InstantiationException e){
        VxxtTRACE.out("VttgCommandHandler.showExtentMap(): InstantiationException: " + e.getMessage());
        showAlert(m_frame, m_vtoMsgBundle.getMessage("2101",true), 1, 1);
    }
    catch (RuntimeException e){
        VxxtTRACE.out("VttgCommandHandler.showExtentMap(): RuntimeException: " + e.getMessage());
        String message = e.getMessage();
        // A runtime error's own message is shown when it has one. Otherwise generic message 2101
        // is used.
        if ( message == null || message.equals("") )
            message = m_vtoMsgBundle.getMessage("2101",true);
        showAlert(m_frame, message, 1, 1);
    }
    finally{
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_frame);
    }
    return;

  } //showExtentMap

  /**
   * Shows a message box and returns the button value from runAlert. It returns 4 without showing
   * anything when the parent is null or the message is null or empty.
   */
  protected static int showAlert (BufferedFrame parent,
                                    String alertMsg,
                                    int alertType,
                                    int buttonType)
  {
    if (parent == null || alertMsg == null || alertMsg.equals("")) return 4;

    AppAlert alert = null;

    // Insufficient privileges (ORA-01031): append a hint and point the help to the privilege topic.
    if (alertMsg.indexOf("ORA-01031") != -1) {
      StringBuffer fullMsgBuff = new StringBuffer();
      fullMsgBuff.append(alertMsg);
      fullMsgBuff.append("\n");
      fullMsgBuff.append(m_vtoMsgBundle.getMessage("2016", false));
      // In this branch the caller's alertType and buttonType are ignored, and 1 and 9 are used
      // with the help topic attached.
      alert = new AppAlert(parent, fullMsgBuff.toString(), 1, 9);
      alert.setHelpBook("master");
      alert.setHelpTopic("VtoInsufficientPrivilege");
    } else {
      alert = new AppAlert(parent, alertMsg, alertType, buttonType);
    }

    return alert.runAlert();
  }


   /**
    * Only the first selection's type decides the path. When it is a tablespace,
    * _doRemoveTablespace drops every selection, not just the first. It returns false when nothing
    * is selected or the type is anything else.
    */
   protected boolean _doRemove()
   {
    // If multiple objects are selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length == 0))
    {
      return false;
    }

    int iType = selections[0].getVxxType();
    // Only tablespaces (14) can be removed here
    if (iType == 14)
    {
      return _doRemoveTablespace();
    }
    else
    {
      return false;
    }

   }

  /**
   * Drops all selected tablespaces after a dialog confirms and optionally deletes their OS
   * datafiles. It returns true only when every drop succeeded.
   */
  protected boolean _doRemoveTablespace()
   {
    int len = 0;
    boolean deleteOSDatafiles = false;
    // The selections are registered as the objects being removed while the drop runs, and they are
    // cleared on every return path below.
    EMSelection[] selections = m_selectionManager.getAllSelections();
    // Cache the selections of the objects being removed
    setRemovingObjects(selections);

    VtogTablespace vtoDbObject = new VtogTablespace();

    //Command Syntax: DROP TABLESPACE TBSP_NAME INCLUDING CONTENTS AND DATAFILES CASCADE CONSTRAINTS
    VdbIDLSession session = selections[0].getTargetSession();

    boolean supportsDropDatafiles = false;
    try
    {
      boolean supportsDataDict;
      // The delete-datafiles checkbox is enabled only when the product version is 9.0 or later and
      // option 2 is reported as not supported. For example, product version 8.1 disables it, so
      // deleteOSDatafiles stays false. A failure during these checks also leaves it disabled.
      supportsDataDict = (session != null && session.compareDatabaseProductVersionTo("9.0") >= 0? true: false);
      if (supportsDataDict) supportsDropDatafiles = !session.isOptionSupported((short) 2);
    }
    catch (VdbLostConnectionException ex) {ex.printStackTrace();}
    catch (VdbSQLException ex) {ex.printStackTrace();}

    BufferedFrame parentFrame = null;

    if (m_frame != null)
    {
      parentFrame = m_frame;
    }
    else
    {
      parentFrame = new BufferedFrame();
    }

    // The warning text is built from the whole selection manager and the first selection's type.
    String warningDescr = VtoDBObjectCommandHandler.getAlertMessageForRemoveObject(m_selectionManager, selections[0].getVxxType());

    // The dialog is parented to m_frame directly, which may be null, unlike the error alert that
    // uses parentFrame.
    VttgDropTablespaceDialog dialog =
      new VttgDropTablespaceDialog(m_frame, /*dialog title*/"Drop Tablespace", /*enabled?*/ supportsDropDatafiles, warningDescr);

    // isOkPressed is read after setVisible(true) returns.
    dialog.setVisible(true);

    // If the user has not pressed the ok button, dont proceed.
    if (!dialog.isOkPressed())
    {
      setRemovingObjects(null);
      return false;
    }

    // If the dialog box is ok'ed, get the status of the checkbox.
    if (supportsDropDatafiles)
    deleteOSDatafiles = dialog.deleteOSDatafiles();

    // Execute drop tablespace on each selection
    String sMessage = "";
    UserException userEx = null;

    //  Loop over all selected objects
    for (int i = 0; i < selections.length; i++) {
      // Get the tablespace id
      String ID = selections[i].getID();
      // Get the target session
      VdbIDLSession theSession = selections[i].getTargetSession();

      // For ID SALES with the checkbox ticked, the final text is DROP TABLESPACE "SALES" INCLUDING
      // CONTENTS  AND DATAFILES  CASCADE CONSTRAINTS. Without the tick, the AND DATAFILES part is
      // left out.
      String theSQL = "DROP TABLESPACE \"" + ID + "\" " + "INCLUDING CONTENTS ";
      if (deleteOSDatafiles)
        theSQL = theSQL + " AND DATAFILES ";

      //Force delete of objects with references in table constraints
      theSQL = theSQL + " CASCADE CONSTRAINTS";

      //Report SQL constructed for info
      VxxtTRACE.out("theSQL: " + theSQL);

      // Each selection uses its own session. A missing session records message 3013, but the loop
      // still goes on to the remaining tablespaces.
      if (theSession != null)
      {
        try
        {
          theSession.executeDML(theSQL);

          // Code 2 marks a removal, where the alteration handlers use code 1.
          VtoAdminObjectEvent evt = new VtoAdminObjectEvent(vtoDbObject, 2);

          // Fire an event to refresh the vgsTreeNode
          evt.setObjectName(ID);
          m_vtoApp.getVtoEventAdapter().objectModified(evt);

        }
        catch (VdbSQLException ex)
        {
          // A later failure overwrites an earlier one, so only the last error is shown. The loop
          // also keeps dropping the remaining tablespaces after a failure.
          userEx = ex;
          sMessage = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
        catch (VdbLostConnectionException ex)
        {
          userEx = ex;
          sMessage = ex.reason;
          VxxtTRACE.stackTrace(ex);
        }
      }
      else
      {
        sMessage = m_msgBundle.getMessage("3013", false);
      }
    }

    // Any recorded failure makes the whole removal return false, even if some tablespaces were
    // dropped.
    if (!sMessage.equals("") || userEx != null)
    {
      AppAlert errDialog = new ExceptionAlert(parentFrame, userEx, sMessage, 0, 1);
      errDialog.runAlert();
      setRemovingObjects(null);
      return false;
    } else {
      // We had no errors
      setRemovingObjects(null);
      return true;
    }
  }

  /**
   * Builds a map event handler for the first selection's target session and runs it with map type
   * 2. With no selection or no session it returns silently, showing no alert.
   */
  private void refreshDatabaseMap()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <= 0) || (selections[0] == null))
    {
      return;
    }

    VdbIDLSession targetSession = selections[0].getTargetSession();

    if (targetSession == null)
    {
          return;
    }

    MapEventHandler handler = new MapEventHandler(targetSession, m_frame, m_imgContainer);

    // Refresh the database map
    handler.setMapType(2);

    // The map type must be set before runMap, since the same handler class serves both the refresh
    // and the drop commands.
    handler.runMap();
  }

  /**
   * Same checks and setup as refreshDatabaseMap, but with map type 5.
   */
  private void dropDatabaseMap()
  {
    // If more than one object is selected, get the first selection
    // If no objects are selected return.
    EMSelection[] selections = m_selectionManager.getAllSelections();

    if ((selections == null) || (selections.length <= 0) || (selections[0] == null))
    {
      return;
    }

    VdbIDLSession targetSession = selections[0].getTargetSession();

    if (targetSession == null)
    {
      return;
    }

    MapEventHandler handler = new MapEventHandler(targetSession, m_frame, m_imgContainer);
    // Remove the database map
    handler.setMapType(5);
    // Runs synchronously on the calling thread, with no confirmation asked beforehand.
    handler.runMap();
  }

  }  //class
