/*
 * Loads reference data into repository tables and keeps it in step with EM mappings. Each lookup
 * table has a method that inserts one row and a method that deletes every row, and both are built
 * on private helpers that prepare, bind, execute and close one statement per call.
 * updateECMmappings reads a mapping table and copies EM names onto product and platform rows, and
 * it fans family entries out to their products. insertARUAdvisories loads advisories and patches,
 * and it links child rows to their parents through GUIDs fetched from the database. Every method
 * works on the caller's connection and never commits, so lockARUTables can be called first in the
 * same transaction to hold the tables while they are rewritten.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import oracle.sysman.eml.ecm.patch.ARUAdvisoryBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryFixesBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryOUIComponentData;
import oracle.sysman.eml.ecm.patch.ARUTableData;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Holds no state: every method is static and takes the repository connection, so callers control
 * transaction boundaries and no statement is reused across calls.
 */
public class ARUTableSql
{
  // SQL statements to insert rows into tables
  private static final String S_INSERT_ARU_PRODUCTS =
    "INSERT INTO MGMT_ARU_PRODUCTS (PRODUCT_ID, PRODUCT_NAME) VALUES (?, ?)";
  /**
   * Each DELETE has no WHERE clause and clears the whole table, so reloading a table means calling
   * its delete method and then one insert per row.
   */
  private static final String S_DELETE_ARU_PRODUCTS =
    "DELETE FROM MGMT_ARU_PRODUCTS";

  private static final String S_INSERT_ARU_RELEASES =
     "INSERT INTO MGMT_ARU_RELEASES (RELEASE_ID, RELEASE_NAME) VALUES (?, ?)";
  private static final String S_DELETE_ARU_RELEASES =
     "DELETE FROM MGMT_ARU_RELEASES";

  private static final String S_INSERT_ARU_PLATFORMS =
      "INSERT INTO MGMT_ARU_PLATFORMS(PLATFORM_ID, PLATFORM_NAME) VALUES (?, ?)";
  private static final String S_DELETE_ARU_PLATFORMS =
     "DELETE FROM MGMT_ARU_PLATFORMS";

  private static final String S_INSERT_ARU_LANGUAGES =
    "INSERT INTO MGMT_ARU_LANGUAGES (LANGUAGE_ID, NLS_LANGUAGE) VALUES (?, ?)";
  private static final String S_DELETE_ARU_LANGUAGES =
    "DELETE FROM MGMT_ARU_LANGUAGES";

   private static final String S_INSERT_ARU_PRODUCT_RELEASES =
     "INSERT INTO MGMT_ARU_PRODUCT_RELEASE_MAP (PRODUCT_ID, RELEASE_ID) VALUES (?, ?)";
   private static final String S_DELETE_ARU_PRODUCT_RELEASES =
     "DELETE FROM MGMT_ARU_PRODUCT_RELEASE_MAP";

   private static final String S_INSERT_ARU_PRODUCT_GROUPS =
     "INSERT INTO MGMT_ARU_FAMILY_PRODUCT_MAP (FAMILY_ID, PRODUCT_ID) VALUES (?, ?)";
   private static final String S_DELETE_ARU_PRODUCT_GROUPS =
     "DELETE FROM MGMT_ARU_FAMILY_PRODUCT_MAP";

   /**
    * This is the only three-column lookup insert, and it goes through the insertARUTable overload
    * that takes two strings.
    */
   private static final String S_INSERT_ARU_OUI_COMPONENTS =
     "INSERT INTO MGMT_ARU_OUI_COMPONENTS (COMPONENT_ID, COMPONENT_NAME, COMPONENT_RELEASE) VALUES (?, ?, ?)";
   private static final String S_DELETE_ARU_OUI_COMPONENTS =
     "DELETE FROM MGMT_ARU_OUI_COMPONENTS";

 // Advisory Tables
   private static final String S_INSERT_BUG_ADVISORY =
     "INSERT INTO MGMT_BUG_ADVISORY (IMPACT, SEVERITY, URL, ABSTRACT, " +
     "ADVISORY_NAME, RELEASE_DATE ) VALUES (?, ?, ?, ?, ?, ?)";
   /**
    * Advisory bug rows link to advisories by ADVISORY_NAME, while patch child rows link by the
    * AP_GUID value from getSysGuid; COMPONENT_LIST_GUID ties each applicability list to its
    * component rows.
    */
   private static final String S_INSERT_BUG_ADVISORY_BUG =
     "INSERT INTO MGMT_BUG_ADVISORY_BUG (BUG_NUMBER, ADVISORY_NAME ) VALUES (?, ?)";
   private static final String S_INSERT_BUG_AVAILABLE_PATCH =
     "INSERT INTO MGMT_BUG_AVAILABLE_PATCH (AP_GUID, PATCH_ID, PRODUCT_ID, " +
     "RELEASE_ID, LANGUAGE_ID, PATCH_TYPE ) VALUES (?, ?, ?, ?, ?, ?)";
   private static final String S_INSERT_BUG_PATCH_PLATFORM =
     "INSERT INTO MGMT_BUG_PATCH_PLATFORM (AP_GUID, PLATFORM_ID ) VALUES (?, ?)";
   private static final String S_INSERT_BUG_PATCH_FIXES_BUG =
     "INSERT INTO MGMT_BUG_PATCH_FIXES_BUG (BUG_NUMBER, AP_GUID ) VALUES (?, ?)";
   private static final String S_INSERT_BUG_FIX_APPLIC_COMP_LIST =
     "INSERT INTO MGMT_BUG_FIX_APPLIC_COMP_LIST (COMPONENT_LIST_GUID, " +
     "BUG_NUMBER, AP_GUID  ) VALUES (?, ?, ?)";
   private static final String S_INSERT_BUG_FIX_APPLICABLE_COMP =
     "INSERT INTO MGMT_BUG_FIX_APPLICABLE_COMP (COMPONENT_LIST_GUID, " +
     "OUI_COMPONENT_RELEASE_ID ) VALUES (?, ?)";
   private static final String S_DELETE_BUG_ADVISORY_BUG =
     "DELETE FROM MGMT_BUG_ADVISORY_BUG";
   private static final String S_DELETE_BUG_AVAILABLE_PATCH =
     "DELETE FROM MGMT_BUG_AVAILABLE_PATCH";
   private static final String S_DELETE_BUG_ADVISORY =
     "DELETE FROM MGMT_BUG_ADVISORY";

   // SQL statements to read from EM tables
   private static final String S_SELECT_ECM_ARU_MAPS =
     "SELECT ARU_ID, DISPLAY_STRING, EM_NAME, EM_BITLENGTH, CATEGORY "+
     "FROM MGMT_ECM_ARU_MAP";
   /**
    * Bound with a family id in updateECMfamily to find every product that the family maps to.
    */
   private static final String S_SELECT_ARU_FAMILY_PRODUCTS =
     "SELECT PRODUCT_ID FROM MGMT_ARU_FAMILY_PRODUCT_MAP WHERE (FAMILY_ID = ?)";

    // SQL statements for updating EM tables
    private static final String S_UPDATE_ARU_PRODUCTS =
      "UPDATE MGMT_ARU_PRODUCTS SET EM_TARGET_TYPE = ? WHERE (PRODUCT_ID = ?)";
    /**
     * The three placeholders are, in order, OS name, bit length and platform id; updateARUTable
     * relies on this order when it binds emBitLength between the name and the id.
     */
    private static final String S_UPDATE_ARU_PLATFORMS =
     "UPDATE MGMT_ARU_PLATFORMS  SET EM_OS_NAME = ?, EM_OS_BITLENGTH = ? "+
     "WHERE (PLATFORM_ID = ?)";

    /**
     * Under Oracle semantics an exclusive table lock lasts until the transaction commits or rolls
     * back, so it protects a reload only if the connection is not in autocommit and the lock is
     * taken before the deletes and inserts.
     */
    private static final String S_LOCK_ARU_TABLES =
    "LOCK TABLE " +
    " MGMT_ARU_PRODUCTS, " +
    " MGMT_ARU_RELEASES, " +
    " MGMT_ARU_PLATFORMS, " +
    " MGMT_ARU_LANGUAGES, " +
    " MGMT_ARU_PRODUCT_RELEASE_MAP, " +
    " MGMT_ARU_FAMILY_PRODUCT_MAP, " +
    " MGMT_ARU_OUI_COMPONENTS, " +
    " MGMT_BUG_ADVISORY," +
    " MGMT_BUG_ADVISORY_BUG," +
    " MGMT_BUG_AVAILABLE_PATCH," +
    " MGMT_BUG_PATCH_PLATFORM, " +
    " MGMT_BUG_PATCH_FIXES_BUG," +
    " MGMT_BUG_FIX_APPLIC_COMP_LIST," +
    " MGMT_BUG_FIX_APPLICABLE_COMP," +
    " MGMT_BUG_ADV_HOME_PATCH" +
    " IN EXCLUSIVE MODE ";

    /**
     * An anonymous PL/SQL block that first runs the home-patch setup procedure and then the policy
     * checks for the named advisory policy, both in one database call.
     */
    private static final String S_RUN_ADVISORY_POLICY_CHECK =
      "BEGIN " +
      "MGMT_ECM_POLICY.SETUP_CPF_ADV_HOME_PATCH;  " +
      "    MGMT_ECM_POLICY.RUN_POLICY_CHECKS( " +
      "'Oracle', " +
      "'Critical Patch Advisories for Oracle Homes'); " +
      "END;";

    /**
     * Locks all the listed tables in a single statement, waiting until every lock is granted; the
     * statement is closed afterwards, but the lock stays with the transaction.
     */
    public static void lockARUTables( Connection repConn ) throws SQLException
    {
        PreparedStatement     stmt        = null ;

        try
        {
          stmt = repConn.prepareStatement( S_LOCK_ARU_TABLES);
          stmt.execute();
      }
        finally
        {
          JDBCUtil.close(stmt);
        }

    }

  /**
   * Reads the product id and name from tableData and inserts one row; an id of -1 or a null or
   * empty name makes the helper skip the row without error.
   */
  public static void insertARUProducts(Connection repConn, ARUTableData tableData)
      throws SQLException
  {
     String  pname = tableData.getProductName();
     int     pid   = tableData.getProductId();

     insertARUTable( repConn, pid, pname, S_INSERT_ARU_PRODUCTS);
 }

  public static void deleteARUProducts(Connection repConn)
      throws SQLException
  {
     deleteARUTable( repConn, S_DELETE_ARU_PRODUCTS);
  }
  /**
   * Follows the same pattern as insertARUProducts, using the release id and release name.
   */
  public static void insertARUReleases(Connection repConn, ARUTableData tableData)
  throws SQLException
{
   String  rname = tableData.getReleaseName();
   int     rid   = tableData.getReleaseId();

   insertARUTable( repConn, rid, rname, S_INSERT_ARU_RELEASES);
}

  public static void deleteARUReleases(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_RELEASES);
}
  public static void insertARUPlatforms(Connection repConn, ARUTableData tableData)
  throws SQLException
{
   String  pname = tableData.getPlatformName();
   int     pid   = tableData.getPlatformId();

   insertARUTable( repConn, pid, pname, S_INSERT_ARU_PLATFORMS);
}
  public static void deleteARUPlatforms(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_PLATFORMS);
}
   public static void insertARULanguages(Connection repConn, ARUTableData tableData)
  throws SQLException
{
   String  lname = tableData.getLanguageName();
   int     lid   = tableData.getLanguageId();

   insertARUTable( repConn, lid, lname, S_INSERT_ARU_LANGUAGES);
}

  public static void deleteARULanguages(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_LANGUAGES);
}

   /**
    * Goes through the int-int overload, so the mapping is skipped when either id is -1; for
    * example, product 12 with release -1 writes nothing.
    */
   public static void insertARUProductReleases(Connection repConn, ARUTableData tableData)
  throws SQLException
{
   int  pid = tableData.getProductId();
   int  rid = tableData.getReleaseId();

   insertARUTable( repConn, pid, rid, S_INSERT_ARU_PRODUCT_RELEASES);
}

  public static void deleteARUProductReleases(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_PRODUCT_RELEASES);
}

   /**
    * The family id is bound first and the product id second, matching the column order of the
    * family-product map insert.
    */
   public static void insertARUProductGroups(Connection repConn, ARUTableData tableData)
  throws SQLException
{
   int  fid = tableData.getFamilyId();
   int  pid = tableData.getProductId();

   insertARUTable( repConn, fid, pid, S_INSERT_ARU_PRODUCT_GROUPS);
}
  public static void deleteARUProductGroups(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_PRODUCT_GROUPS);
}
  /**
   * The row is skipped when the id is -1 or when either the name or the release string is null or
   * empty.
   */
  public static void insertARUOuiComponents(Connection repConn, ARUTableData tableData)
  throws SQLException
{

   int     cid = tableData.getOuiComponentId();
   String  cname = tableData.getOuiComponentName();
   String  crelease = tableData.getOuiComponentRelease();

   insertARUTable( repConn, cid , cname, crelease, S_INSERT_ARU_OUI_COMPONENTS);

}
  public static void deleteARUOuiComponents(Connection repConn)
    throws SQLException
{
    deleteARUTable( repConn, S_DELETE_ARU_OUI_COMPONENTS);
}
  //
  // Helper function to actually insert a row into a table
  //
  private static void insertARUTable(Connection repConn, int aruId,
                                     String aruName, String sql )
    throws SQLException
    {
     PreparedStatement     stmt      = null ;

     // -1 marks an id as absent, and a null or empty name also suppresses the insert, so callers
     // can pass partly filled data without checking it first.
     if ((aruId == -1) ||  (aruName == null) || (aruName.length() == 0))
       return;

      try {
           stmt = repConn.prepareStatement( sql);
           stmt.setInt(1, aruId);
           stmt.setString(2, aruName);

           stmt.executeUpdate();
         } finally
         {
           // Closing in finally releases the statement even when executeUpdate throws; the
           // SQLException still reaches the caller.
           JDBCUtil.close(stmt);
         }

    }
 //
  // Helper function to actually insert a row into a table
  // with two string fields into EM database.
  //

private static void insertARUTable(Connection repConn, int aruId,
  String aruString1, String aruString2, String sql )
    throws SQLException
    {
      PreparedStatement  stmt = null;

      // Both strings must be non-null and non-empty; a component with name "x" and release ""
      // writes no row.
      if ((aruId == -1) || (aruString1 == null) ||
      (aruString1.length() == 0)) return;
      if ((aruId == -1) || (aruString2 == null) ||
      (aruString2.length() == 0)) return;

      try {
             stmt = repConn.prepareStatement( sql );
             stmt.setInt(1, aruId);
             stmt.setString(2, aruString1);
             stmt.setString(3, aruString2);
             stmt.executeUpdate();
           }finally
           {
             JDBCUtil.close(stmt);
           }
   }

    // Helper function to actually insert a row into a table
    //
    private static void insertARUTable(Connection repConn, int aruId, int nameId,
                                       String sql )
      throws SQLException
      {
        PreparedStatement stmt = null;

        // Here -1 in either int column means the value is missing, so a mapping row is inserted
        // only when both ids are set.
        if ((aruId == -1) || (nameId == -1))
          return;

        try
        {
          stmt = repConn.prepareStatement( sql );
          stmt.setInt( 1, aruId );
          stmt.setInt( 2, nameId );
          stmt.executeUpdate();
        }
        finally
        {
          JDBCUtil.close(stmt);
        }
    }

    // Helper function to actually delete all rows from a table
    //
    private static void deleteARUTable( Connection repConn,  String sql )
      throws SQLException
      {
        PreparedStatement stmt = null;

        try
        {
          stmt = repConn.prepareStatement( sql );
          // Runs the unconditional DELETE as an update; the count of removed rows is ignored, and
          // an already empty table is not an error.
          stmt.executeUpdate();
        }
        finally
        {
          JDBCUtil.close(stmt);
        }
     }

    /**
     * Walks every row of the ECM-ARU map and dispatches on the category string, ignoring case;
     * rows whose category is not family, product or platform cause no update.
     */
    public static void updateECMmappings( Connection repConn )
      throws SQLException
    {
        PreparedStatement     stmt      = null ;
        ResultSet             result    = null ;

        int     aruId = -1;
        String  displayName = null;
        String  emName = null;
        String  emBitLength = null;
        String  category = null;

        try
        {
            stmt = repConn.prepareStatement( S_SELECT_ECM_ARU_MAPS );
            result = stmt.executeQuery();
            while ( result != null  &&  result.next() )
            {
               aruId = result.getInt(1);
               displayName = result.getString(2);
               emName = result.getString(3);
               emBitLength = result.getString(4);
               category = result.getString(5);

               // A family row updates no table directly; it fans out to every product in that
               // family, giving each the same EM target type.
               if (category.equalsIgnoreCase("family")) { //$NON-NLS-1$
                   updateECMfamily(repConn, aruId, emName);
               } else if (category.equalsIgnoreCase("product")) { //$NON-NLS-1$
                   // Passing null for the bit length makes updateARUTable bind only two
                   // parameters, which matches the product UPDATE.
                   updateARUTable(repConn, aruId,  emName, null, S_UPDATE_ARU_PRODUCTS);
               } else if (category.equalsIgnoreCase("platform")) { //$NON-NLS-1$
                   // A null bit length is replaced by "" so that the platform UPDATE always gets
                   // its three parameters; for example, row (42, "Linux", null) binds "Linux", "",
                   // 42.
                   updateARUTable(repConn, aruId, emName,
                       emBitLength == null ? "" : emBitLength, S_UPDATE_ARU_PLATFORMS);
               }
             }
          }
        finally
        {
            // Closes both the statement and the result set even if an update inside the loop
            // throws.
            JDBCUtil.close( stmt, result );
        }

    }

    /**
     * Reads the product ids for familyId and issues one product update per id while the select's
     * result set is still open, so the query and each update are active on the connection at the
     * same time.
     */
    public static void updateECMfamily( Connection repConn, int familyId, String emName )
      throws SQLException
    {
        PreparedStatement     stmt      = null ;
        String                sql       = S_SELECT_ARU_FAMILY_PRODUCTS;
        ResultSet             result    = null ;

        int                   productId = -1;

        try
        {
            stmt = repConn.prepareStatement( sql );
            stmt.setLong( 1, familyId );
            result = stmt.executeQuery();

            while ( result != null  &&  result.next() )
            {
                productId = result.getInt(1);
                 // updateARUTable skips each product update when emName is null or empty, so a
                 // family mapped to an empty EM name changes nothing.
                 updateARUTable(repConn, productId, emName, null, S_UPDATE_ARU_PRODUCTS);
            }
        }
        finally
        {
            JDBCUtil.close( stmt, result );
        }
    }

    /**
     * Binds parameters with a running index: emName at 1, emBitLength at 2 when it is non-null,
     * and aruId last. With emBitLength null, aruId lands at 2 for the product UPDATE; otherwise it
     * lands at 3 for the platform UPDATE. The sql passed in must therefore have exactly as many
     * placeholders as this produces.
     */
    private static void updateARUTable(Connection repConn, int aruId, String emName, String emBitLength, String sql )
      throws SQLException
    {
        PreparedStatement stmt = null;
        int i = 1;
          // A row whose id is -1 or whose EM name is null or empty is left unchanged.
          if ((aruId == -1) || (emName == null) || (emName.length() == 0))
              return;

        try
        {
            stmt = repConn.prepareStatement( sql );
                stmt.setString(i++, emName);

            if (emBitLength != null)
                stmt.setString(i++, emBitLength);

            stmt.setInt(i, aruId);
            stmt.executeUpdate();
        }
        finally
        {
            JDBCUtil.close(stmt);
        }

    }

    /**
     * Clears the advisory table, then the advisory-bug table, then the available-patch table, each
     * with its own DELETE on the caller's connection.
     */
    public static void deleteARUAdvisories(Connection repConn) throws SQLException
    {
        deleteARUTable(repConn, S_DELETE_BUG_ADVISORY);
        deleteARUTable(repConn, S_DELETE_BUG_ADVISORY_BUG);
        deleteARUTable(repConn, S_DELETE_BUG_AVAILABLE_PATCH);
    }

    /**
     * Asks the database for a new SYS_GUID, which Oracle returns as a 16-byte RAW read here as a
     * byte array; each call costs one round trip.
     */
    private static byte[] getSysGuid(Connection repConn) throws SQLException
    {
        PreparedStatement     stmt      = null ;
        ResultSet             result    = null ;
        String                sql       = "select sys_guid() from dual";
        byte[]                guid      = null;
    try
        {
            stmt = repConn.prepareStatement( sql );
            result = stmt.executeQuery();
            result.next();
            guid = result.getBytes(1);
          }
        finally
        {
            JDBCUtil.close( stmt, result );
        }
        return guid;
    }

    /**
     * First inserts every advisory with its bug links, then every patch. Each patch gets a fresh
     * GUID that becomes the parent key for its platform rows, fixes-bug rows and component lists.
     * The lists are raw types and each element is cast, so an element of the wrong type throws
     * ClassCastException partway through, after earlier rows have already been inserted.
     */
    public static void insertARUAdvisories(Connection repConn, ArrayList advisoryList, ArrayList patchList)  throws SQLException
    {

        HashMap alerts = new HashMap(); //eliminate duplicates
        ListIterator Aiter = advisoryList.listIterator();
        while(Aiter.hasNext()){
          ARUAdvisoryBugData advisoryData = (ARUAdvisoryBugData) Aiter.next();
          insertBugAdvisory(repConn, advisoryData);
          ArrayList bugList = advisoryData.getBugIdList();
          ListIterator bIter = bugList.listIterator();
          while(bIter.hasNext()){
            String bugId = (String) bIter.next();
            insertBugAdvisoryBug(repConn, advisoryData.getDisplayName(), bugId);
          }
        }
        Aiter = patchList.listIterator();
        while(Aiter.hasNext()) {
          ARUAdvisoryData patchData = (ARUAdvisoryData) Aiter.next();
          byte[] patchGuid = getSysGuid(repConn);
          insertBugAvailablePatch(repConn, patchGuid, patchData);
          ArrayList fixesBugs =  patchData.getFixesBugs();
          ListIterator Fiter = fixesBugs.listIterator();
          while(Fiter.hasNext()){
            ARUAdvisoryFixesBugData fixesBug = (ARUAdvisoryFixesBugData) Fiter.next();
            String bugId = String.valueOf(fixesBug.getBugId());
            // The key joins the bug id with the string form of the patch GUID array, which Java
            // derives from the array object rather than its bytes, so a bug repeated under the
            // same patch is recognised; for example, bug 7 listed twice under one patch yields one
            // fixes-bug row.
            String bugPatch = bugId + '-' + patchGuid;
            if(alerts.get(bugPatch) == null)
              {
              alerts.put(bugPatch, bugPatch);
              insertBugPatchFixesBug(repConn, fixesBug.getBugId(), patchGuid);
            }
            // Unlike the fixes-bug row, a component list and its component rows are inserted for
            // every occurrence, repeats included, each under its own new GUID.
            byte[] componentListGuid = getSysGuid(repConn);
            insertBugFixApplicCompList(repConn, componentListGuid,
             fixesBug.getBugId(), patchGuid);
            ArrayList ouiComponents = fixesBug.getOuiComponents();
            ListIterator Oiter = ouiComponents.listIterator();
            while(Oiter.hasNext()){
           ARUAdvisoryOUIComponentData ouiComponent = (ARUAdvisoryOUIComponentData) Oiter.next();
              // Each OUI component id is stored as OUI_COMPONENT_RELEASE_ID in the list that
              // componentListGuid identifies.
              insertBugFixApplicableComp(repConn, componentListGuid,
              ouiComponent.getOuiComponentId());
            }
          }
        }
    }

    /**
     * Binds the six advisory columns in SQL order; the display name becomes ADVISORY_NAME, the key
     * that insertBugAdvisoryBug later uses to link bugs.
     */
    private static void insertBugAdvisory(Connection repConn, ARUAdvisoryBugData advisoryData) throws SQLException
    {
    PreparedStatement   stmt      = null ;

    try {
    stmt = repConn.prepareStatement( S_INSERT_BUG_ADVISORY );
    stmt.setString( 1, advisoryData.getImpact() );
    stmt.setInt( 2, advisoryData.getSeverity() );
    stmt.setString( 3, advisoryData.getUrl() );
    stmt.setString( 4, advisoryData.getAbstract() );
    stmt.setString( 5, advisoryData.getDisplayName() );
    stmt.setString( 6, advisoryData.getReleaseDate() );
    stmt.executeUpdate();
    }finally
    {
    JDBCUtil.close(stmt);
    }
  }

    /**
     * The bug id is bound first and the advisory display name second, matching the column order of
     * the insert.
     */
    private static void insertBugAdvisoryBug(Connection repConn, String displayName,
                 String bugId) throws SQLException
    {
        PreparedStatement   stmt      = null ;

         try {
          stmt = repConn.prepareStatement( S_INSERT_BUG_ADVISORY_BUG );
          stmt.setString( 1, bugId );
          stmt.setString( 2, displayName );
          stmt.executeUpdate();
            }finally
  {
    JDBCUtil.close(stmt);
  }
    }

    /**
     * Inserts the patch row and then one platform row per entry in the platform list, reusing one
     * prepared statement for all of them; an empty list leaves the patch with no platform rows.
     */
    private static void insertBugAvailablePatch(Connection repConn, byte[] patchGuid,
                 ARUAdvisoryData patchData) throws SQLException
    {
    PreparedStatement   stmt      = null ;
    PreparedStatement   bppStmt   = null ;
    ArrayList  platforms = patchData.getPlatformIds();

    try {
    stmt = repConn.prepareStatement( S_INSERT_BUG_AVAILABLE_PATCH );
    stmt.setBytes( 1, patchGuid );
    stmt.setInt( 2, patchData.getPatchId() );
    stmt.setInt( 3, patchData.getProductId() );
    stmt.setInt( 4, patchData.getReleaseId() );
    stmt.setInt( 5, patchData.getLanguageId() );
    stmt.setString( 6, patchData.getPatchType() );
    stmt.executeUpdate();

    bppStmt = repConn.prepareStatement( S_INSERT_BUG_PATCH_PLATFORM );
    for(int i =0; i < platforms.size(); i++) {

    bppStmt.setBytes( 1, patchGuid );
    // Platform ids are read from the list as Strings, so each element must be a String for the
    // cast to succeed.
    bppStmt.setString( 2, (String) platforms.get(i) );
    bppStmt.executeUpdate();
      }
     }finally
     {
      JDBCUtil.close(stmt);
      JDBCUtil.close(bppStmt);
     }
    }

    /**
     * Records that the patch identified by patchGuid fixes bugNumber.
     */
    private static void insertBugPatchFixesBug(Connection repConn, int bugNumber,
    byte[] patchGuid) throws SQLException
    {
    PreparedStatement   stmt      = null ;

    try {
    stmt = repConn.prepareStatement( S_INSERT_BUG_PATCH_FIXES_BUG );
    stmt.setInt( 1, bugNumber);
    stmt.setBytes( 2, patchGuid);
    stmt.executeUpdate();
    }finally
   {
    JDBCUtil.close(stmt);
   }
   }

    /**
     * Writes the header row of a component list, tying the new list GUID to one bug and patch
     * pair.
     */
    private static void insertBugFixApplicCompList(Connection repConn, byte[] componentListGuid,
    int bugNumber, byte[] patchGuid) throws SQLException
    {
    PreparedStatement   stmt      = null ;

    try {
    stmt = repConn.prepareStatement( S_INSERT_BUG_FIX_APPLIC_COMP_LIST );
    stmt.setBytes( 1, componentListGuid);
    stmt.setInt( 2, bugNumber);
    stmt.setBytes( 3, patchGuid);
    stmt.executeUpdate();
       }finally
     {
    JDBCUtil.close(stmt);
    }
    }

    /**
     * Adds one component to a list; insertARUAdvisories calls it once per OUI component, after
     * insertBugFixApplicCompList has written that list's header.
     */
    private static void insertBugFixApplicableComp(Connection repConn, byte[] componentListGuid,
    int ouiComponentId) throws SQLException
    {
    PreparedStatement   stmt      = null ;

    try {
    stmt = repConn.prepareStatement( S_INSERT_BUG_FIX_APPLICABLE_COMP );
    stmt.setBytes( 1, componentListGuid);
    stmt.setInt( 2, ouiComponentId);
    stmt.executeUpdate();
    }finally
    {
    JDBCUtil.close(stmt);
    }
   }

    /**
     * Executes the PL/SQL block through a CallableStatement; the block has no bind parameters or
     * outputs, and any PL/SQL error surfaces as a SQLException.
     */
    public static void runAdvisoryPolicyCheck(Connection repConn) throws SQLException
    {
        CallableStatement  stmt = null;

        try {
          stmt = repConn.prepareCall(S_RUN_ADVISORY_POLICY_CHECK);
          stmt.execute();

        } finally
        {
          JDBCUtil.close(stmt);
        }
    }
}
