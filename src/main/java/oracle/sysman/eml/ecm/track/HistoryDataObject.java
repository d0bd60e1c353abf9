package oracle.sysman.eml.ecm.track;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

/**
 * The data object holding one row of a history table.
 * The data of each row is in an ArrayMap.
 */
public class HistoryDataObject implements DataObject
{
  private ArrayMap m_rowData = null;
  
  public HistoryDataObject(ArrayMap rowData)
  {
     m_rowData = rowData;
  }
  public Object selectValue(RenderingContext rc, Object select)
  {
    try
    {
      // a null key fails here and is reported as an error value
      String tempString = select.toString();
      // Only the lookup result is returned; any failure, including a missing row map, comes back
      // as an "Error: " string instead of being thrown to the renderer.
      return m_rowData.get(select);
    }
    catch(Throwable t)
    {
      return "Error: " + t.getMessage();
    }
  }
}
