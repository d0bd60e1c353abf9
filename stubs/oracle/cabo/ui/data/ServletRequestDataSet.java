// A stand-in for the web page framework's ServletRequestDataSet, written from its callers here.
package oracle.cabo.ui.data;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;

/**
 * The rows a table form sent: row i's value of key k is the parameter "table:k:i", the table's
 * own value of k the parameter "table:k". The row count is the "table:length" parameter the table
 * writes, else one more than the highest row index sent.
 */
public class ServletRequestDataSet implements DataSet
{
  public ServletRequestDataSet(HttpServletRequest request, String tableName)
  {
    _request = request;
    _tableName = tableName;
  }

  protected ServletRequestDataSet(String tableName)
  {
    this(null, tableName);
  }

  /** The number of rows of the table the request sent. */
  public static int getDataSetLength(HttpServletRequest request, String tableName)
  {
    return new ServletRequestDataSet(request, tableName).getLength();
  }

  protected String getParameter(String name)
  {
    return _request.getParameter(name);
  }

  protected Enumeration getParameterNames()
  {
    return _request.getParameterNames();
  }

  public String getTableName()
  {
    return _tableName;
  }

  public int getLength()
  {
    String length = getParameter(_tableName + ":length");
    if (length != null)
    {
      try
      {
        return Integer.parseInt(length.trim());
      }
      catch (NumberFormatException e)
      {
        // counted from the parameters below
      }
    }
    int max = -1;
    String prefix = _tableName + ":";
    for (Enumeration e = getParameterNames(); e.hasMoreElements();)
    {
      String name = (String) e.nextElement();
      if (!name.startsWith(prefix))
        continue;
      int colon = name.lastIndexOf(':');
      if (colon <= prefix.length() - 1)
        continue;
      try
      {
        max = Math.max(max, Integer.parseInt(name.substring(colon + 1)));
      }
      catch (NumberFormatException nfe)
      {
        // not a row value
      }
    }
    return max + 1;
  }

  public DataObject getItem(final int index)
  {
    return new DataObject()
    {
      public Object selectValue(RenderingContext context, Object select)
      {
        return (select == null) ? null : getParameter(_tableName + ":" + select + ":" + index);
      }
    };
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return (select == null) ? null : getParameter(_tableName + ":" + select);
  }

  private final HttpServletRequest _request;
  private final String _tableName;
}
