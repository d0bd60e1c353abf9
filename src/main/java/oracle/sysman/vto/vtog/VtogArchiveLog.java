package oracle.sysman.vto.vtog;

import java.awt.Dimension;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vbog.VbogArchiveLog;
import oracle.sysman.vbo.vbog.VbogArchiveLogHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtogArchiveLog extends VtoDBObject
{
  //Localized Message Bundle for standard strings
  private static MessageBundle msgBundle = new MessageBundle("Vtog");

  /**
   * Standard constructor
   * @param name name of this Object
   * @param vCred target credentials
   * @param setRefresh state of refreshed on place holder
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(String name,
                          VxxTargetCredentials vCred,
                          int setRefresh,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    // The class name passed up selects the backend object type; getPageAt narrows the backend with
    // VbogArchiveLogHelper, so this string must name a VbogArchiveLog implementation or the narrow
    // in getPageAt fails.
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", name, vCred, setRefresh, dbServer);
  }

  /**
   * Duplicate off an existing Object
   * @param vCred target credentials
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(VxxTargetCredentials vCred,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    // Same backend class as the other constructors; every constructor must pass it so getPageAt
    // can always narrow.
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", vCred, dbServer);
  }

  /**
   * Create a new Object besed some thing
   * @param src position holder
   * @param vCred target credentials
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(VtoObject src,
                          VxxTargetCredentials vCred,
                          VboDBServer dbServer)
                            throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", src, vCred, dbServer);
  }

  /**
   * Standard constructor
   * @param name name of this Object
   * @param vSess reuse connection
   * @param setRefresh state of refreshed on place holder
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(String name,
                          VdbIDLSession vSess,
                          int setRefresh,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", name, vSess, setRefresh, dbServer);
  }

  /**
   * Duplicate off an existing Object
   * @param vSess reuse connection
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(VdbIDLSession vSess,
                          VboDBServer dbServer)
                             throws VtoCreationFailureException
  {
    // Session-based variant of the duplicate constructor; it reuses an open connection instead of
    // logging in with credentials.
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", vSess, dbServer);
  }

  /**
   * Create a new Object besed some thing
   * @param src position holder
   * @param vSess reuse connection
   * @param dbServer server OMF to attach to
   * @exception oracle.sysman.vto.VtoCreationFailureException Failure to construct the Object
   */
  public VtogArchiveLog(VtoObject src,
                          VdbIDLSession vSess,
                          VboDBServer dbServer)
                            throws VtoCreationFailureException
  {
    super("oracle.sysman.vbo.vbog.VbogArchiveLog", src, vSess, dbServer);
  }

  /**
   * One basic page, matching the single index that getPageAt can build. Raising this count without
   * adding a case to getPageAt would make the sheet receive null for the extra page.
   */
  public int getNumBasicPages()
  {
    return 1;
  }

  /**
   * Returns the number of advanced property pages.
   * @return the number of advanced property pages
   */
  public int getNumAdvancedPages()
  {
    // Kept at one for the same reason as the basic count: getPageAt only knows index 0.
    return 1;
  }

  /**
   * Returns the title of this object.
   * <P>
   * @return the title of this object
   */
  public String getDisplayName()
  {
    return msgBundle.getMessage("3102", false);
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
    // The backend is narrowed on every call, so each page gets the object currently held by this
    // instance. The page keeps that reference and reads all of its fields from it.
    VbogArchiveLog dbObj = VbogArchiveLogHelper.narrow(getBackendObj());

    // Only index 0 yields a page. Any other index, including negatives, falls through to null,
    // which is what the page contract above promises for pages that cannot be created.
    switch (index)
    {
      case 0:
        return new VtogArchiveLogGenPage(dbObj);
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
    // The type string is the key used to look up this object's name and icon, so it must stay in
    // step with wherever those are registered.
    return ("oracle_sysman_archivelog");
  }

  /**
   * Returns the property sheet as an archive log property sheet
   * @return the property sheet as an archive log property sheet
   */
  protected VtogArchiveLogPropertySheet getPSDerived()
  {
    // The cast throws ClassCastException if the sheet was built from any class other than the one
    // named in getPropertySheetClassName.
    return (VtogArchiveLogPropertySheet)getPropSheet();
  }

  /**
      * Return class name for property sheet.
      */
      public String getPropertySheetClassName()
     {
           // Must name VtogArchiveLogPropertySheet, because getPSDerived casts the property sheet
           // to that class.
           return "oracle.sysman.vto.vtog.VtogArchiveLogPropertySheet";
      }

}
