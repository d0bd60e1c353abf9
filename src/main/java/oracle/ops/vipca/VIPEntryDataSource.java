/*
 * Table model for entering virtual IP details, one row per cluster node, with four columns: node
 * name, IP name, IP address and netmask. The row count comes from setRowCount, and loadData then
 * fills the rows from CAData. A row may be edited only if no VIP is configured on its node, and
 * the node name column is never written by setData. The first node with a known address provides
 * the netmask for every row and locks it; without one, a default mask is used and stays editable.
 * The one-argument getData and setData serve the column headers.
 */
package oracle.ops.vipca;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.SpreadTableDataSource;

public class VIPEntryDataSource
    extends SpreadTableDataSource
{
  /**
   * Column indices for the two-argument getData and setData and for m_colHeaders.
   */
  public static final int NODE_NAME = 0;
  public static final int IPADDR_NAME = 1;
  public static final int IPADDR_ADDR = 2;
  public static final int IP_NETMASK = 3;
  private String [] m_colHeaders;
  private boolean [] m_editable = null;
  private String [] m_nodeNames = null;
  private String [] m_ipAddrNames = null;
  private String [] m_ipAddrAddrs = null;
  private String [] m_ipNetmasks = null;
  /**
   * True while no existing netmask has been adopted; only then does setData accept netmask edits.
   */
  private boolean m_bUpdateNetmask;

  private MessageBundle s_messageBundle = null;

  public VIPEntryDataSource ( NullOneDDataSource rowDataSource )
  {
    super ( rowDataSource );
  }

  /**
   * Must run before getColumnCount, getItemCount or the header getData, which all read
   * m_colHeaders.
   */
  protected void
  createHeaderArray()
  {
    s_messageBundle =
            MessageBundle.getMessageBundle ( "Prkv" );
    m_colHeaders = new String[ 4 ];
    m_colHeaders[ NODE_NAME ] =
        s_messageBundle.getMessage ( "1009", false );
    m_colHeaders[ IPADDR_NAME ] =
        s_messageBundle.getMessage ( "1010", false );
    m_colHeaders[ IPADDR_ADDR ] =
        s_messageBundle.getMessage ( "1011", false );
    m_colHeaders[ IP_NETMASK ] =
        s_messageBundle.getMessage ( "1012", false );
  }

  public int
  getColumnCount()
  { return m_colHeaders.length; }

  /**
   * Replaces all five row arrays with new empty ones, so any loaded data is dropped; it must be
   * called with at least the node count before loadData.
   */
  public void
  setRowCount ( int noOfRows )
  {
    m_editable = new boolean[ noOfRows ];
    m_nodeNames = new String[ noOfRows ];
    m_ipAddrNames = new String[ noOfRows ];
    m_ipAddrAddrs = new String[ noOfRows ];
    m_ipNetmasks = new String[ noOfRows ];
  }

  public int
  getRowCount()
  { return m_nodeNames.length; }

  public boolean
  isEditableRow ( int rowIndex )
  {
    if ( rowIndex < getRowCount() )
    { return m_editable[ rowIndex ]; }
    else
    { return false; }
  }

  public Object
  getData ( int columnIndex, int rowIndex )
  {
    Object data = null;
    if ( ( ( columnIndex <= getColumnCount() ) &&
           ( rowIndex < getRowCount() ) ) )
    {
      if ( columnIndex == NODE_NAME )
      { data = m_nodeNames[ rowIndex ]; }
      else
      if ( columnIndex == IPADDR_NAME )
      { data = m_ipAddrNames[ rowIndex ]; }
      else
      if ( columnIndex == IPADDR_ADDR )
      { data = m_ipAddrAddrs[ rowIndex ]; }
      else
      if ( columnIndex == IP_NETMASK )
      { data = m_ipNetmasks[ rowIndex ]; }
      else
      { data = null; }
    }
    return data;
  }

  public void
  setData ( int columnIndex, int rowIndex, Object data )
  {
    // Rows loaded for nodes that already have a VIP are read-only, so writes to them are ignored.
    if ( m_editable[ rowIndex ] )
    {
      if ( columnIndex == IPADDR_NAME )
      { m_ipAddrNames[ rowIndex ] = ( String ) data; }
      else
      if ( columnIndex == IPADDR_ADDR )
      { m_ipAddrAddrs[ rowIndex ] = ( String ) data; }
      else
      if ( columnIndex == IP_NETMASK )
      {
        if ( m_bUpdateNetmask )
        { m_ipNetmasks[ rowIndex ] = ( String ) data; }
      }
    }
  }

  public int
  getItemCount()
  { return getColumnCount(); }

  /**
   * Returns a column header; an index outside 0 to 3 gives an empty string instead of throwing.
   */
  public Object
  getData ( int index )
  {
    Object data;
    try
    {
      data = m_colHeaders[ index ];
    }
    catch ( ArrayIndexOutOfBoundsException e )
    { data = new String ( "" ); }
    return data;
  }

  public void
  setData ( int index, Object data )
  {}

  public void
  loadData ( CAData caData )
  {
    Trace.out ( "Loading data" );
    String nodes [] = caData.getNodeList();
    if ( nodes != null )
    {
      String ipAddress = null;
      String ipNetmask = null;
      // Reset on every load; it stays true only if no node supplies an existing netmask.
      m_bUpdateNetmask = true;
      for ( int i = 0; i < nodes.length; i++ )
      {
        Trace.out ( "nodes[" + i + "] = " + nodes[ i ] );
        m_nodeNames[ i ] = nodes[ i ];
        // A node that already has a VIP gets a read-only row.
        m_editable[ i ] = !caData.isVIPConfigured ( nodes[ i ] );
        ipAddress = caData.getIPAddress ( nodes[ i ] );
        if ( ipAddress != null && ipAddress.length() > 0 )
        {
          m_ipAddrAddrs[ i ] = ipAddress;
          m_ipAddrNames[ i ] = caData.getIPName( nodes[ i ] );
          // Only the first node with a known address is asked for its netmask. For nodes A with no
          // address and B and C with addresses, B's netmask fills all three rows and netmask
          // editing is turned off.
          if ( ipNetmask == null )
          {
            ipNetmask = caData.getIPNetmask ( nodes[ i ] );
            m_bUpdateNetmask = false;       
          }
        }
        else
        {
          m_ipAddrAddrs[ i ] = "";
          m_ipAddrNames[ i ] = "";
        }
      }
      if ( ipNetmask == null )
      { ipNetmask = "255.255.255.0"; }
      for ( int i = 0; i < nodes.length; i++ )
      { m_ipNetmasks[ i ] = ipNetmask; }
    }
  }
}
