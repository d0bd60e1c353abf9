package oracle.sysman.eml.ecm.track;

/**
 * Resource keys for the history tracking pages.
 */
public final class HistoryTrackResourceID 
{
  /**************************************************************************
   * public 
   *************************************************************************/
  
  /**
   * Label for OS Kernel History
   */
  public static final String LH_OSKERNELHISTORY  = "LH_OSKERNELHISTORY";


  /**
   * Label for OS Component History
   */
  public static final String LH_OSCOMPHISTORY    = "LH_OSCOMPHISTORY";


  /**
   * Label for OS Patch History
   */
  public static final String LH_OSPATCHHISTORY   = "LH_OSPATCHHISTORY"; 


  /**
   * Label for Oracle Software History
   */
  public static final String LH_ORACLESOFTWAREHIST  = "LH_ORACLESOFTWAREHIST";

  
  /**
   * Label for Oracle Hardware History
   */
  public static final String LH_ORACLEHARDWAREHIST  = "LH_ORACLEHARDWAREHIST";
  
  
  /**
   * Label for Oracle Other History
   */
  public static final String LH_ORACLEOTHERHIST  = "LH_ORACLEOTHERHIST";


  /**
   * Label for History Of
   */
  public static final String LH_HISTORYOF        = "LH_HISTORYOF";  
  

  /**
   * Label for Default History subtab header
   */
  public static final String LH_DEFHISTORY       = "LH_DEFHISTORY";
  

  /**
   * Label for OS details
   */
  public static final String LH_OSDETAILS        = "LH_OSDETAILS"; 
  
  
  /**
   * Label for Hardware details
   */
  public static final String LH_HWDETAILS        = "LH_HWDETAILS";  
  
  
  /**
   * Label for Host Config History
   */
  public static final String LH_HOSTCONFIGHIST   = "LH_HOSTCONFIGHIST";  
  
  
  /**
   * Label for File Systems History
   */
  public static final String LH_FILESYSTEMSHIST  = "LH_FILESYSTEMSHIST";  
  

  /**
   * Label for loading history parameters error.
   */  
  public static final String ERR_LOADHISTORY     = "ERR_LOADHISTORY";  
  
  
  /**
   * Label for alternative page when there's no history
   */  
  public static final String PW_ALT_NOHISTORY    = "PW_ALT_NOHISTORY";
  
  /**
   * Label for Delta Time
   */
  public static final String COLHDR_DELTATIME    = "COLHDR_DELTATIME";

  /**
   * Label for Update Time
   */
  public static final String COLHDR_UPDATETIME   = "COLHDR_UPDATETIME";

  /**
   * Label for Operation
   */
  public static final String COLHDR_OPERATION    = "COLHDR_OPERATION";
  
  /**
   * Label for Package Name
   */
  public static final String COLHDR_PACKAGENAME  = "COLHDR_PACKAGENAME";

  /**
   * Label for Old Value
   */  
  public static final String COLHDR_OLDVALUE     = "COLHDR_OLDVALUE";

  /**
   * Label for New Value
   */
  public static final String COLHDR_NEWVALUE     = "COLHDR_NEWVALUE";
  
  /**
   * Label for Host Name
   */
  public static final String COLHDR_HOSTNAME     = "COLHDR_HOSTNAME";
  
  /**
   * Label for Component Name
   */
  public static final String COLHDR_COMPNAME     = "COLHDR_COMPNAME";
  
  /**
   * Label for Component Type
   */
  public static final String COLHDR_COMPTYPE     = "COLHDR_COMPTYPE";
  
  /**
   * Label for Attribute Name
   */
  public static final String COLHDR_ATTRNAME     = "COLHDR_ATTRNAME";
  
  /**
   * Label for Parameter Name
   */
  public static final String COLHDR_PARAMNAME    = "COLHDR_PARAMNAME";
  
  /**
   * Label for OS Patch Name
   */
  public static final String COLHDR_PATCHNAME    = "COLHDR_PATCHNAME";  
  
  /**
   * Label for Description
   */
  public static final String COLHDR_DESCRIPTION  = "COLHDR_DESCRIPTION";

  /**
   * Label for Product
   */  
  public static final String COLHDR_PRODUCT      = "COLHDR_PRODUCT";

  /**
   * Label for Vendor
   */
  public static final String COLHDR_VENDOR       = "COLHDR_VENDOR";
  
  /**
   * Label for Version
   */
  public static final String COLHDR_VERSION      = "COLHDR_VERSION";
  
  /**
   * Label for Location 
   */
  public static final String COLHDR_LOCATION     = "COLHDR_LOCATION";
 
  /**
   * Label for the Home
   */
  public static final String COLHDR_HOME         = "COLHDR_HOME";

  /**
   * Label for the Category 
   */
  public static final String COLHDR_CATEGORY     = "COLHDR_CATEGORY";
    
  /**
   * Label for the Key
   */
  public static final String COLHDR_KEY          = "COLHDR_KEY";

  /**
   * Label for the Details
   */
  public static final String COLHDR_DETAILS      = "COLHDR_DETAILS";  

  /**
   * Label for the Resource Name
   */
  public static final String COLHDR_RESNAME      = "COLHDR_RESNAME";

}
