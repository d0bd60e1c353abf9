package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 *  Implements the the data source for tabular results
 *  The DatabaseListDataSource displays all the database in the cluster along with their status
 */
public class DatabaseListDataSource
  extends SpreadTableDataSource
{

  //~ Instance variables 

  // m_colHeaders is also used to keep track of the number of columns.
  private String[] m_colHeaders;

  // Various table column types.
  public static final int DATABASE_SELECTION = 0;
  /**
   * Column indexes line up with the header order built in createHeaderArray: selection, name, then
   * type.
   */
  public static final int DATABASE_NAME = 1;
  public static final int DATABASE_TYPE = 2;
  private String[] m_databases;
  private String[] m_status;
  private boolean[] m_selection;
  
  private Host     m_host;
  
  //~ Constructors

  /**
   * DatabaseListDataSource
   *
   * @param host Host
   * @param rowDataSource NullOneDDataSource
   */
  public DatabaseListDataSource (Host host, NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);

    m_host = host;
    createHeaderArray();
  }

  //~ Methods 

  /**
   * createHeaderArray
   *
   */
  protected void createHeaderArray ()
  {
    // Without a host the headers stay null, and getColumnCount then fails on the null array.
    if(m_host == null) return;

    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_colHeaders = new String[3];
    
    m_colHeaders[0] = rbundle.getString ("DATABASE_SELECTION");
    m_colHeaders[1] = rbundle.getString ("DATABASE_NAME_LABEL");
    m_colHeaders[2] = rbundle.getString ("DATABASE_TYPE_LABEL");
  }

  // Returns the number of columns.

  /**
   * getColumnCount
   *
   * @return int
   */
  public int getColumnCount ()
  {
    Trace.out("DatabaseListDataSource->getColumnCount: Start of function");    
    return m_colHeaders.length;
  }

  // Returns the number of rows.
  /**
   * getRowCount
   *
   * @return int
   */
  public int getRowCount ()
  {
    if (m_status == null) return 0;
    return m_status.length;
  }

  // Returns the data at the index described by the indicated column and row.

  /**
   * getData
   *
   * @param columnIndex int
   * @param rowIndex int
   * @return data
   */
  public Object getData (int columnIndex,
                         int rowIndex)
  {
    Object data = null;
    
    if (columnIndex == DATABASE_NAME)
    {
      data = m_databases[rowIndex];
    }
    else if (columnIndex == DATABASE_TYPE)
    {
      data = m_status[rowIndex];
    } 
    else if (columnIndex == DATABASE_SELECTION)
    {
      // The selection column is returned as a Boolean object so the table can show it as a
      // checkbox.
      data = new Boolean(m_selection[rowIndex]);
    } 
    
    return data;
  }

  /**
   * setData
   *
   * @param columnIndex int
   * @param rowIndex int
   * @param data Object
   */
  public void setData (int columnIndex,
                       int rowIndex,
                       Object data)
  {
    // Only the selection column can be edited; writes to other columns, or values that are not
    // Boolean, are ignored.
    if (columnIndex == DATABASE_SELECTION && (data instanceof Boolean))
    {
      m_selection[rowIndex] = ((Boolean) data).booleanValue ();
    }
  }

  /**
   * getItemCount
   *
   * @return int
   */
  public int getItemCount ()
  {
    return getColumnCount();
  }

  /**
   * getData
   *
   * @param index int
   * @return Object
   */
  public Object getData (int index)
  {
    Object data;

    try
    {
      // An index outside the three headers gives an empty string instead of an exception.
      data = m_colHeaders[index];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      data = new String("");
    }

    return data;
  }

  /**
   * setData
   *
   * @param index int
   * @param data Object
   */
  public void setData (int index,
                       Object data)
  {
  }
  
  // loadData
  //
  // Loads the data from databaseNames[] to the table.
  //

  /**
   * loadData
   *
   * @param databaseNames String[]
   * @param numDatabase int
   * 
   */
  public void loadData (String[] databaseNames, int numDatabase )
  {
	ResourceBundle rbundle = UIResource.getUIResource()
			.getResource();

	// The caller's array is used as is and reordered in place below, so the caller sees the new
	// order.
	m_databases = databaseNames;

    Trace.out("DatabaseListDataSource->loadData: size of m_databases = "
			    + m_databases.length);

	// Status and selection are sized by numDatabase rather than the array length; databaseNames
	// needs at least numDatabase entries.
	m_selection = new boolean[numDatabase];
	m_status = new String[numDatabase];
    
    //used ClusterDatabaseUtils class to check databases status
  	 ClusterUtils cUtils = m_host.getClusterUtils();
  	 ClusterDatabaseUtils clustdbUtils =null;
  	 	
    //use vectors to classify dbs as active and inactive  
     Vector activeList = new Vector(numDatabase);
     Vector inactiveList = new Vector(numDatabase);
    for (int i = 0; i < numDatabase; i++) {
    	// A database whose running check throws DatabaseException is counted as inactive.
    	clustdbUtils = new ClusterDatabaseUtils(m_databases[i],cUtils);
        try{
        	if(clustdbUtils.isRunning()){
        		Trace.out("ps.isRunning = true");
        		activeList.addElement(m_databases [i]);
        	}else{
        		Trace.out("ps.isRunning = false");
 				inactiveList.addElement(m_databases [i]);        		
        	}
        } catch(DatabaseException de){
        	inactiveList.addElement (m_databases [i]);
        }
        
        }
    
    // Inactive databases are listed first unless one of these modes is set
     if (!m_host.isModeSet(Host.ADD_INSTANCE_MODE) &&
         	!m_host.isModeSet(Host.DELETE_INSTANCE_MODE) &&
        	!m_host.isModeSet(Host.SERVICES_CONFIG_MODE)){    	
   	 // Inactive databases are written first and active ones after; together the two lists fill
   	 // exactly numDatabase slots.
   	 for (int i = 0; i < inactiveList.size(); i++) {
    	 m_databases [i] = (String)inactiveList.elementAt(i);
    	 m_status[i] = rbundle.getString("INACTIVE");
      }
   	  for (int i = 0; i < activeList.size(); i++) {
   		  m_databases[inactiveList.size() + i] = (String)activeList.elementAt(i);
    	 m_status[inactiveList.size() + i] = rbundle.getString("ACTIVE");
    }     	
    }
    else{
    	// With any of these modes set, the order flips and running databases come first.
    	for (int i = 0; i < activeList.size(); i++) {
       		 m_databases [i] = (String)activeList.elementAt(i);
       		 m_status[i] = rbundle.getString("ACTIVE");
         }    	
      		for (int i = 0; i < inactiveList.size(); i++) {
      	 m_databases[activeList.size()+i] = (String)inactiveList.elementAt(i);
      	 m_status[activeList.size()+i] = rbundle.getString("INACTIVE");
        } 
        
    }                   	
	}
}
