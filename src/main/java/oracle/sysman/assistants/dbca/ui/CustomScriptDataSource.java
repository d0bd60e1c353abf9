package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;

//===========================================================================
//  CustomScriptDataSource
//
//  The custom scripts of the database options (the host's script list, in
//  the order they run) as a one-column table of script names. The list itself
//  is changed by the custom script tab, which then tells the table.
//============================================================================
public class CustomScriptDataSource extends SpreadTableDataSource
{
  /** The one column: the script's path. */
  public static final int SCRIPT_NAME = 0;

  private Host m_host;
  private String[] m_columnHeaders;

  public CustomScriptDataSource(Host host, NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
    m_host = host;
  }

  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_columnHeaders = new String[1];
    m_columnHeaders[SCRIPT_NAME] = rbundle.getString("CUSTOM_SCRIPT_NAME");
  }

  private Vector scripts()
  {
    // With no host or no option attributes, the table is empty instead of throwing.
    if (m_host == null || m_host.getDBOptionAttributes() == null)
      return null;
    // The list is read again on every call, so the rows always follow the current script list.
    return m_host.getDBOptionAttributes().getCustomScripts();
  }

  public int getColumnCount()
  {
    return m_columnHeaders.length;
  }

  public int getRowCount()
  {
    Vector scripts = scripts();
    return (scripts == null) ? 0 : scripts.size();
  }

  public Object getData(int columnIndex, int rowIndex)
  {
    Vector scripts = scripts();
    if (scripts == null || rowIndex < 0 || rowIndex >= scripts.size())
      return null;
    return scripts.elementAt(rowIndex);
  }

  /** A script name typed in the cell replaces the row's script; an empty one is ignored. */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
    Vector scripts = scripts();
    // Null data and rows out of range are ignored.
    if (scripts == null || data == null || rowIndex < 0 || rowIndex >= scripts.size())
      return;
    String value = data.toString().trim();
    if (value.length() > 0)
      scripts.setElementAt(value, rowIndex);
  }

  public int getItemCount()
  {
    return getColumnCount();
  }

  /** The column header. */
  public Object getData(int index)
  {
    if (index < 0 || index >= m_columnHeaders.length)
      return "";
    return m_columnHeaders[index];
  }

  public void setData(int index, Object data)
  {
  }
}
