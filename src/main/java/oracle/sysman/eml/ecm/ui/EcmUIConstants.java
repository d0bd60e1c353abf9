package oracle.sysman.eml.ecm.ui;

/**
 *  This  class defines constants for the ECM UI.
 */

public class EcmUIConstants
{
  /**
   * For storing the handler logic result DataObjectList in session.
   */
  public final static String DATA_HANDLER_RESULT_SESSION_KEY    = "dataHandlerResult";

  /**
   * For storing UITable column headers data in session.
   */
  public final static String UI_TABLE_COLUMN_HEADERS_SESSION_KEY    = "uiTableColumnHeaders";

  /**
   * For storing the Date handler logic in session.
   */
  public final static String DATE_SESSION_KEY                   = "dateHandler";

  /**
   * For storing the sub tab bar DataObjectList in session.
   */
  public final static String SUB_TAB_BAR_DATA_SESSION_KEY       = "subTabBarData";

  /**
   * For storing the Marlin DataObjectList in session.
   */
  public final static String MARLIN_BEAN_SESSION_KEY            = "marlinBean";








  /**
   * Source Table key used for UI table sorting 
   */
  public final static String UI_TABLE_SOURCE_KEY           = "source";

  /**
   * UIT able Selected index suffix
   */
  public final static String UI_TABLE_SELECTED_INDEX_SUFFIX                  = ":selected";


  /**
   * UI Table column index key used for UI table sorting 
   */
  public final static String UI_TABLE_COLUMN_INDEX_KEY        = "value";

  /**
   * UI Table column sort state key used for UI table sorting 
   */
  public final static String UI_TABLE_COLUMN_STATE_KEY          = "state";

  /**
   * Block size
   */
  public final static int SINGLE_TABLE_BLOCK_SIZE          = 25;
  /**
   * Tables shown several to a page, or in wizard pages, use smaller blocks than a single table
   * does.
   */
  public final static int MULTIPLE_TABLE_BLOCK_SIZE        = 10;
  public final static int WIZARD_PAGE_TABLE_BLOCK_SIZE     = 10;

  
  /**
   * The DB column length limit
   */
  public static final int VARCHAR2_LENGTH_LIMIT     = 4000;
  /**
   * The event key used for retrieving column sort and goto information. Once retrieved, it can be processed accordingly
   */
  public static final String EVENT = "event";
  
  /**
   * These values are not final, so any code can reassign them at runtime.
   */
  public static String DOLOAD_EVENT = "doLoad";
  public static String UI_TABLE_SELECTED_SUFFIX = ":selected";
  public static String UI_TABLE_LENGTH_SUFFIX = ":length";
  

  /**
   * Page table name used when trying to get page table from session
   */
  public static String PAGE_TABLE_NAME = "pageTableName";
}
