package oracle.sysman.assistants.dbma.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * This class implements the data source for the table of databases.
 **/
public class DatabaseDataSource extends SpreadTableDataSource
{
  /**
   * Array of columns headers to be used
   **/
   private String[] m_colHeaders;
   /** Databases SID's */
   private Vector m_databasesSid;
   /** Oracle homes of the databases */
   private Vector m_databasesHome;
   /** Databases Names */
   private Vector m_dbNames;
   /** Choice selection */
   private boolean[] m_selection; 

   // UI columns definition
   public static final int DATABASE_SELECTION = 0;
   public static final int DATABASE_SID = 1;
   public static final int DATABASE_HOME = 2;

  /**
   * Constructor
   * @param rowDataSource The row (top) data source for this spread table.
   */
   public DatabaseDataSource(NullOneDDataSource rowDataSource)
   {
      super(rowDataSource);
      m_databasesSid = new Vector(5);
      m_databasesHome = new Vector(5);
      m_dbNames = new Vector(5);
   }

  /**
   * Create the array of datasource (column) headers. This array is returned by
   * getData(int) and counted by getItemCount(). Used to display column
   * headers in the SpreadTableView.
   */
   protected void createHeaderArray()
   {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      // The header positions must match DATABASE_SELECTION, DATABASE_SID and DATABASE_HOME (0, 1
      // and 2).
      m_colHeaders = new String[3];
      m_colHeaders[0] =  rbundle.getString("DATABASE_SELECTION");
      m_colHeaders[1] =  rbundle.getString("DATABASE_SID_LABEL");
      m_colHeaders[2] =  rbundle.getString("DATABASE_HOME_LABEL");
   }

  /**
   * For a "Spread" (two dimensional array) data source, this method returns the
   * number of columns in the spread (two dimensional array).
   * @return number of columns in the source
   */
   public int getColumnCount() 
   {
      // This is valid only after createHeaderArray has filled m_colHeaders. The array is fixed at
      // three columns, matching the DATABASE_* constants.
      return m_colHeaders.length;
   }

  /**
   * For a "Spread" (two dimensional array) data source, this method returns the
   * number of rows in the spread (two dimensional array).
   * @return number of rows in the source
   */
   public int getRowCount()
   {
      return m_databasesSid.size();
   }

  /**
   * For a "Spread" (two dimensional array) data source, this method is called
   * to retrieve the data to be displayed in the given row/column coordinate.
   * @param column column number of the item
   * @param row row number of the item
   * @return the data at the given coordinate, or null for an unknown column
   */
   public Object getData(int column, int row)
   {
      Object data = null;

      if (column == DATABASE_SID) 
      {
         data = m_databasesSid.elementAt(row);
      }
      else if (column == DATABASE_HOME)
      {
         data = m_databasesHome.elementAt(row);
      }
      else if (column == DATABASE_SELECTION) 
      {
         // Each call builds a new Boolean from the flag, so the table reads the current selection.
         data = new Boolean(m_selection[row]);
      }
      return data;
   }

  /**
   * For a "Spread" (two dimensional array) data source, this method is called
   * by the SpreadTableView to set the data in the given row/column coordinate.
   * Only the selection column can be changed.
   * @param column Column number of the data.
   * @param row Row number of the data.
   * @param data The data.
   */
   public void setData(int column, int row, Object data)
   {
      // Only column 0, the selection column, is writable, and only with a Boolean. Other columns
      // and other value types are ignored without notice.
      if(column == 0 && data instanceof Boolean)
         m_selection[row] = ((Boolean) data).booleanValue();
   }

  /**
   * Returns the number of items (columns) in the data source array. Required
   * implementation for DataSource.
   * @return The number of data items (columns) in the table.
   */
   public int getItemCount()
   {
      return getColumnCount();
   }

  /**
   * Returns the column header at a particular index. Used to display column
   * header names in the SpreadTableView. Required implementation for DataSource.
   * @param index Column number of the header.
   * @return The header, or an empty string for an index out of range.
   */
   public Object getData(int index)
   {
      Object data = null;

      try
      {
         data = m_colHeaders[index];
      }
      catch (ArrayIndexOutOfBoundsException ex)
      {
         // An out-of-range header index yields an empty string rather than an exception.
         data = new String("");
      }
      return data;
   }

  /**
   * The data source is not supposed to modify this data
   * @param index Column number of the header.
   * @param value The data.
   */
   public void setData(int index, Object value)
   {

   }
   /**
    * Loads the data source
    * @param util OSUtils object
    * @param bOPS if this is on OPS
    */
   public void loadData(OsUtils util,
                        ClusterUtils cUtils,
                        CompManager compMgr,
                        boolean bOPS)
   {
      // Local SIDs are listed first, so the duplicate checks in the cluster section below can see
      // them.
      String[]      sids = util.enumerateSIDs();
      String        localNode = null;

      for (int i = 0; i < sids.length; i++)
      {
         String oracleHome = util.getOracleHome(sids[i]);

         // A SID with no resolvable Oracle home is left out, so every row has a home to show.
         if (oracleHome != null)
         {
            // The three vectors are appended together and always stay the same length. A row index
            // read from one is valid for the others, and getRowCount relies on m_databasesSid
            // alone.
            m_databasesSid.addElement(sids[i]);
            m_databasesHome.addElement(oracleHome);
            m_dbNames.addElement(sids[i]);
         }
      }
      if(bOPS)
      {
         String clustDbs[] = null;
         if(cUtils == null)
         {
            // The local SIDs gathered above are kept, and m_selection is sized for them before
            // returning.
            Trace.out("ClusterUtils object was null, aborting.");
            m_selection = new boolean[m_databasesSid.size()];
            return;
         }
         try
         {
            Trace.out("getting the databases from OCR");
            clustDbs = cUtils.getDatabases();
            localNode = cUtils.getLocalNode();
         }
         catch(ClusterException e)
         {
            Trace.out("Error in getting the databases from OCR");
            Trace.out(e);
            // If the cluster query fails, only the local SIDs are listed. The OCR section is
            // skipped because clustDbs is null.
            clustDbs  = null;
            localNode = null;
         }
         String               oracleHome = null;
         String               localInst = null;
         ClusterDatabaseUtils  cdbUtils = null;

         if(clustDbs != null && clustDbs.length != 0)
         {
            //
            // Get the oracle home of each cluster database
            //
            Trace.out("Extracting oracle home of each database");
            for(int i = 0; i < clustDbs.length; i++)
            {
               //
               // If tool is on unix, don't add any rac databases that are
               // also listed on oratab. They are local databases and we don't want
               // to list them twice.
               //
               if( (OsUtilsBase.isUnix() && m_databasesSid.contains(clustDbs[i])) )
                  continue;
               Trace.out("Reading config information of database:" + clustDbs[i]);
               cdbUtils = new ClusterDatabaseUtils(clustDbs[i], cUtils);

               //
               // Try to read the 10.2 configuration
               //
               cdbUtils.setVersion(new Version());
               try
               {
                  Trace.out("Loading configuration of database:" + clustDbs[i]);
                  cdbUtils.load();
                  Trace.out("Database has 10.2 configuration");
                  oracleHome = cdbUtils.getOracleHome();
                  if(localNode != null)
                     localInst = cdbUtils.getInstance(localNode);
               }
               catch(ConfigurationException e102)
               {
                  try
                  {
                     Trace.out(clustDbs[i] + " doesn't have 10.2 configuration, tring to see if is has 10.1 configuration");
                     Trace.out("Setting version object to read 10.1 database confguration");
                     // A fresh ClusterDatabaseUtils is built for each version attempt, so nothing
                     // left from the failed 10.2 load carries into the 10.1 attempt.
                     cdbUtils = new ClusterDatabaseUtils(clustDbs[i], cUtils);
                     cdbUtils.setVersion(Version.get101Version());
                     cdbUtils.load();
                     Trace.out("Database has 10.1 configuration");
                     oracleHome = cdbUtils.getOracleHome();
                     if(localNode != null)
                        localInst = cdbUtils.getInstance(localNode);
                  }
                  catch(ConfigurationException e)
                  {
                     Trace.out(clustDbs[i] + " doesn't have 10g configuration, tring to see if is has 92 configuration");
                     Trace.out("Setting version object to read 9.2 database confguration");

                     // If this is a 9.2 db, we must append domain to db name
                     String opsName = clustDbs[i];
                     String dbDomain = null;
                     try
                     {
                        // The domain is read from the object of the failed 10.1 attempt, before it
                        // is replaced. If no domain can be read, the plain name is used.
                        dbDomain = cdbUtils.getDatabaseDomain();
                     }
                     catch(ConfigurationException e3)
                     {
                        dbDomain = null;
                     }
                     // A 9.2 configuration is looked up under the name with the domain appended.
                     // For example, database "orcl" with domain "example.com" is loaded as
                     // "orcl.example.com". The row still shows the plain name clustDbs[i].
                     if(dbDomain != null && dbDomain.length() > 0)
                        opsName = opsName + '.' + dbDomain;

                     cdbUtils = new ClusterDatabaseUtils(opsName, cUtils);
                     cdbUtils.setVersion(Version.get92Version());
                     try
                     {
                        Trace.out("Trying to load 9.2 configuration of database:" + clustDbs[i]);
                        cdbUtils.load();
                        Trace.out("Database has 9.2 configuration");
                        oracleHome = cdbUtils.getOracleHome();

                        if(localNode != null)
                           localInst = cdbUtils.getInstance(localNode);
                     }
                     catch(ConfigurationException e2)
                     {
                        Trace.out("Error retrieving database configuration for: " + clustDbs[i]);
                        Trace.out(e2.getMessage());
                        // Clearing both values means a database whose configuration cannot be read
                        // at any version adds no row.
                        oracleHome = null;
                        localInst = null;
                     }
                  }
               }
               // clean cdbutils
               if(cdbUtils != null)
                  cdbUtils = null;

               // localInst is not reset per database the way oracleHome is. When localNode is
               // null, the value left over from an earlier database is still seen here.
               if(oracleHome != null)
               {
                  // On Unix the row shows the cluster database name. On other platforms the row
                  // shows the instance on this node, while m_dbNames keeps the cluster database
                  // name. That is why the SID column and m_dbNames can differ.
                  if(OsUtilsBase.isUnix())
                  {
                     Trace.out("Adding database: " + clustDbs[i] + " for display");
                     m_databasesSid.addElement(clustDbs[i]);
                     m_databasesHome.addElement(oracleHome);
                     m_dbNames.addElement(clustDbs[i]);
                  }
                  else
                  {
                     //
                     // Add localInst only if there isn't already an instance with the same name
                     // for the particular database
                     //
                     if(localInst == null || localInst.equals(""))
                     {
                        // A RAC database with no instance on this node gets no row on non-Unix
                        // platforms, because the row would have no SID to show.
                        Trace.out("The rac db " + clustDbs[i] + " doesn't have instance on the local node " +
                                  localNode + ". Skipped.");
                     }
                     else
                     {
                        String localInstCAP   = localInst.toUpperCase();
                        String localInstLower = localInst.toLowerCase();
                        // Windows SIDs are matched without regard to case. All three spellings are
                        // checked so that an instance already found among the local SIDs is not
                        // added again.
                        if(!m_databasesSid.contains(localInst) &&
                           !m_databasesSid.contains(localInstCAP) &&
                           !m_databasesSid.contains(localInstLower))
                        {
                           Trace.out("Adding local SID: " + localInst + " for display");
                           m_databasesSid.addElement(localInst);
                           m_databasesHome.addElement(oracleHome);
                           m_dbNames.addElement(clustDbs[i]);
                        }
                     }
                  }
               }
               // reset before the next database
               oracleHome = null;
            }
         }
      }
      // Sized only after every row is added, so it has exactly one flag per row. getData and
      // setData on column 0 index into it and fail before loadData has run. All flags start false,
      // so no database begins selected.
      m_selection = new boolean[m_databasesSid.size()];
   }
}
