package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Control file object displayed in a property sheet.
 * <p>
 */
public class VtogControlfile extends VtoDBObject
{
  //Localized Message Bundle for standard strings
  private static MessageBundle msgBundle = new MessageBundle("Vtog");
  /**
   * The single backend class name shared by all constructors, so getPageAt can always narrow the
   * backend to VbogControlfile.
   */
  protected static String      CONTROL_FILE_CLASS = "oracle.sysman.vbo.vbog.VbogControlfile";

  /**
   * Standard constructor
   * @param name name of this Object
   * @param vCred target credentials
   * @param setRefresh state of refreshed on place holder
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(String name,
                          VxxTargetCredentials vCred,
                          int setRefresh,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS, name, vCred, setRefresh, dbServer);
    // The version is read only after super has created the backend object, because setDBVersion
    // reads it through getBackendObj. Every constructor ends with this call.
    setDBVersion();
  }

  /**
   * Duplicate off an existing Object
   * @param vCred target credentials
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(VxxTargetCredentials vCred,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS, vCred, dbServer);
    setDBVersion();
  }

  /**
   * Create a new Object besed some thing
   * @param src position holder
   * @param vCred target credentials
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(VtoObject src,
                          VxxTargetCredentials vCred,
                          VboDBServer dbServer)
                            throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS, src, vCred, dbServer);
    setDBVersion();
  }

  /**
   * Standard constructor
   * @param name name of this Object
   * @param vSess reuse connection
   * @param setRefresh state of refreshed on place holder
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(String name,
                          VdbIDLSession vSess,
                          int setRefresh,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS,  name, vSess, setRefresh, dbServer);
    setDBVersion();
  }

  /**
   * Duplicate off an existing Object
   * @param vSess reuse connection
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(VdbIDLSession vSess,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS, vSess, dbServer);
    setDBVersion();
  }

  /**
   * Create a new Object besed some thing
   * @param src position holder
   * @param vSess reuse connection
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogControlfile(VtoObject src,
                          VdbIDLSession vSess,
                          VboDBServer dbServer)
                            throws VtoCreationFailureException
  {
    super(CONTROL_FILE_CLASS, src, vSess, dbServer);
    setDBVersion();
  }

  /**
   * This sets m_b8OrUp, which decides the page counts. If there is no backend object, or the
   * version query throws, the flag stays false and the sheet shows only the pre-8.0 page count.
   */
  void setDBVersion()
  {
      VbogControlfile obj = VbogControlfileHelper.narrow(getBackendObj());
      if (obj != null) {
          try {
              // A result of 0 or more means the database version is 8.0 or later.
              m_b8OrUp = (obj.compareDBVersionTo("8.0") >= 0);
          } catch (VdbSQLException sqe) {
              // version unknown; keep the current setting
          }
          catch (VdbLostConnectionException vce)
          {
              // version unknown; keep the current setting
          }
      }
  }

  public int getNumBasicPages()
  {
    // Two basic pages when the database is 8.0 or later, one otherwise. Both counts fit within the
    // indexes 0 and 1 that getPageAt handles.
    if (m_b8OrUp) return 2;
            else return 1;
  }

  /**
   * Returns the number of advanced property pages.
   * @return the number of advanced property pages
   */
  public int getNumAdvancedPages()
  {
    // The advanced page count follows the same version rule as the basic count.
    if (m_b8OrUp) return 2;
            else return 1;
  }

  /**
   * Returns the title of this object.
   * <P>
   * @return the title of this object
   */
  public String getDisplayName()
  {
    return msgBundle.getMessage("3087", false);
  }

  /**
   * Indicates whether this object's property pages can be resized (within the property sheet) to accomodate the property sheet's size.

   * @return true if this object's property pages can be resized (within the property sheet)
   */
  public boolean arePagesResizable()
  {
    return true;
  }

  /**
   * Returns a dimension containing the preferred width and height for the property pages within the property sheet.
   * <P>
   * @return a dimensino containing the preferred width and height for the property pages within the property sheet
   */
  public Dimension getPreferredPageSize()
  {
    // The preferred size is larger than the minimum of 350 by 350 in both directions, so a
    // resizable sheet has room to grow to 380 by 450.
    return new Dimension(380, 450);
  }

  /**
   * Returns a dimension containing the minimum width and height for the property pages within the property sheet.
   * <P>
   * @return a dimension containing the minimum width and height for the property pages within the property sheet
   */
  public Dimension getMinimumPageSize()
  {
    return new Dimension(350, 350);
  }

  /**
   * Creates the property page with the given index.
   * <P>
   * If the page cannot be created, this method will return null.
   *
   * @param index the index of the page to be created
   * @return the property page, or null if the page could not be created
   */
  public VtoPropertyPage getPageAt(int index)
  {
    VbogControlfile dbObj = VbogControlfileHelper.narrow(getBackendObj());

    // Pages are built by index only. The version-dependent page counts are what keep index 1 from
    // being requested on a database older than 8.0.
    switch (index)
    {
      case 0:
          return new VtogControlfileGenPage(dbObj);
      case 1:
          return new VtogControlfileRecSecPage(dbObj);
    }

    return null;
  }

  /**
   * Returns the type of this OMSObject, which is used to get the name and icon.
   * Override and return as necessary.
   *
   * @return the type of this OMSObject, which is used to get the name and icon
   */
  public String getType()
  {
    // The type string is the key used to look up this object's name and icon.
    return ("oracle_sysman_controlfile");
  }

  /**
   * Returns the property sheet as a controlfile property sheet
   * @return the property sheet as a controlfile property sheet
   */
  protected VtogControlfilePropertySheet getPSDerived()
  {
    // The cast throws ClassCastException unless the sheet was built from the class named in
    // getPropertySheetClassName.
    return (VtogControlfilePropertySheet)getPropSheet();
  }

  /**
   * Return class name for property sheet.
   */
  public String getPropertySheetClassName()
  {
      // Must name VtogControlfilePropertySheet, because getPSDerived casts the property sheet to
      // that class.
      return    "oracle.sysman.vto.vtog.VtogControlfilePropertySheet";
  }

  public boolean isOMFMode()
  {
    // These mode accessors narrow the backend on every call and forward to it, so the backend
    // holds the mode flag and this object does not.
    return VbogControlfileHelper.narrow(getBackendObj()).isOMFMode();
  }

  public void setOMFMode(boolean flag)
  {
    VbogControlfileHelper.narrow(getBackendObj()).setOMFMode(flag);
  } //setOMFMode

  public boolean isOSMMode()
  {
    return VbogControlfileHelper.narrow(getBackendObj()).isOSMMode();
  }

  public void setOSMMode(boolean flag)
  {
    VbogControlfileHelper.narrow(getBackendObj()).setOSMMode(flag);
  } //setOSMMode

  /**
   * true if it's >= Oracle8
   */
  private boolean m_b8OrUp = false;

}
