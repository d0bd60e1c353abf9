package oracle.sysman.eml.jobs;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;

/**
 * This is a DataSource class to provide all the data for TwoDTable of the
 * Group Job Status Summary page
 */
public class GrpJobUIDataSource
  extends SimpleTableUIDataSource
{

  // ------------  Instance Members -------------------------

  private String m_contextPath = null;
  /**
   * Never assigned in this class; they remain null.
   */
  private ServletContext m_servletContext = null;
  private ServletRequest m_servletRequest = null;

  // alignment codes for the status, group and member columns
  private int[] m_columnAlignment = {
    200,
    202,
    202 };

  //---------- Instance Methods ------------------

  /**
   * Constructor
   *
   * @param tableDataSource The underlying data source in raw (String) format.
   */
  public GrpJobUIDataSource(GrpJobDataSource tableDataSource)
  {
    // The wrapped source must be a GrpJobDataSource, since getUrlAt and getStatusInstrString cast
    // it back.
    super(tableDataSource);
    // Requires the wrapped source to have been initialized, otherwise its servlet context is null.
    m_contextPath = EMServletUtil.getConsoleServletPath(tableDataSource.getServletContext());

    // Initializes indexOfFirstVisibleRow to an invalid value.
    indexOfFirstVisibleRow = -1;
  }


  /**
   * Returns the data at (rowIndex, columnIndex).
   *
   * @param rowIndex the row index for the data
   * @param columnIndex the column index for the data
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    return super.getDataAt(rowIndex, columnIndex);
  }


  /**
   *  Returns the column alignment corresponding to columnIndex.
   */
  public int getColumnAlignment(int columnIndex)
  {
    // Index must be 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
    return m_columnAlignment[columnIndex];
  }


  // Returns the image type to display in the column header.
  public int getColumnSortingStatus(int columnIndex)
  {
    // Always 0, so no column is shown as sortable.
    return 0;
  }


  public String getUrlAt(int r, int c)
  {
    GrpJobDataSource gds = (GrpJobDataSource)getTwoDDataSource();
    return gds.getUrlAt(r, c);
  }


  public String getStatusInstrString()
  {
    GrpJobDataSource gds = 
      (GrpJobDataSource)getTwoDDataSource();
    return gds.getStatusInstrString();
  }

}
