package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

//===========================================================================
//  ArchiveDestDataSource
//
//  The archive log destinations (log_archive_dest_1 ... _n) of the init
//  parameter attributes as a one-column table: a row shows the folder of its
//  destination; an edited row is stored back as 'LOCATION=folder'.
//============================================================================
public class ArchiveDestDataSource extends SpreadTableDataSource
{
  private InitParamAttributes m_initParamAttrib;
  private String[] m_columnHeaders;

  /** The one column: the destination folder. */
  public static final int VALUE = 0;

  public ArchiveDestDataSource(NullOneDDataSource rowDataSource,
                               InitParamAttributes initParamAttrib)
  {
    super(rowDataSource);
    m_initParamAttrib = initParamAttrib;
  }

  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    m_columnHeaders = new String[1];
    m_columnHeaders[VALUE] = rbundle.getString("ARCHIVE_LOG_DEST_LABEL");
  }

  public int getColumnCount()
  {
    return m_columnHeaders.length;
  }

  public int getRowCount()
  {
    // Row i is the destination named by getArchiveDestName(i), from 0 up to m_nTotalArchiveDests.
    return m_initParamAttrib.m_nTotalArchiveDests;
  }

  private DBParameter param(int rowIndex)
  {
    return m_initParamAttrib.getDBParameter(InitParamAttributes.getArchiveDestName(rowIndex));
  }

  /** The folder of the row's destination, or null when the destination is not set. */
  public Object getData(int columnIndex, int rowIndex)
  {
    DBParameter param = param(rowIndex);
    // A destination that is left out of the file or commented shows as empty, even if it has a
    // value.
    if (param == null || !param.isInclude() || param.isCommented())
      return null;
    return InitParamAttributes.getArchDestinationFromParam(param.getStringValue());
  }

  /**
   * An empty entry clears the destination and leaves it out of the parameter file; a folder is
   * kept as 'LOCATION=folder'.
   */
  public void setData(int columnIndex, int rowIndex, Object data)
  {
    DBParameter param = param(rowIndex);
    if (param == null)
      return;
    // Null counts as empty, and surrounding spaces are dropped.
    String value = (data == null) ? "" : data.toString().trim();
    if (value.length() == 0)
    {
      param.setValue("", false);
    }
    else
    {
      // For example, " /u01/arch " is stored as 'LOCATION=/u01/arch', with the single quotes as
      // part of the value.
      param.setValue("'LOCATION=" + value + "'", true);
    }
  }

  public int getItemCount()
  {
    return getColumnCount();
  }

  /** The column header. */
  public Object getData(int index)
  {
    // An index out of range gives an empty header instead of an exception.
    if (index < 0 || index >= m_columnHeaders.length)
      return "";
    return m_columnHeaders[index];
  }

  public void setData(int index, Object data)
  {
  }
}
