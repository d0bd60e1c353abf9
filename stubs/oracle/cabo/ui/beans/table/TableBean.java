// A stand-in for the web page framework's TableBean, written from its callers here.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TableBean extends MarlinBean
{
  public TableBean()
  {
    super("table");
  }

  public TableBean(String name, DataObjectList tableData)
  {
    this();
    setName(name);
    setTableData(tableData);
  }

  public TableBean(String name, DataObjectList tableData, UINode rowHeaderStamp,
                   DataObjectList rowHeaderData, UINode columnHeaderStamp,
                   DataObjectList columnHeaderData)
  {
    this(name, tableData);
    setNamedChild(ROW_HEADER_STAMP_CHILD, rowHeaderStamp);
    setAttributeValue(ROW_HEADER_DATA_ATTR, rowHeaderData);
    setColumnHeaderStamp(columnHeaderStamp);
    setColumnHeaderData(columnHeaderData);
  }

  public void setAlternateText(String value)
  {
    setAttributeValue(ALTERNATE_TEXT_ATTR, value);
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }

  public void setColumnFooter(UINode child)
  {
    setNamedChild(COLUMN_FOOTER_CHILD, child);
  }

  public void setColumnFormats(DataObjectList value)
  {
    setAttributeValue(COLUMN_FORMATS_ATTR, value);
  }

  public void setColumnHeaderData(DataObjectList value)
  {
    setAttributeValue(COLUMN_HEADER_DATA_ATTR, value);
  }

  public void setColumnHeaderStamp(UINode child)
  {
    setNamedChild(COLUMN_HEADER_STAMP_CHILD, child);
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setDetail(UINode child)
  {
    setNamedChild(DETAIL_CHILD, child);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setMaxValue(int value)
  {
    setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setMinValue(int value)
  {
    setAttributeValue(MIN_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setNameTransformed(boolean value)
  {
    setAttributeValue(NAME_TRANSFORMED_ATTR, Boolean.valueOf(value));
  }

  public void setPartialRenderMode(String value)
  {
    setAttributeValue(PARTIAL_RENDER_MODE_ATTR, value);
  }

  public void setProxied(boolean value)
  {
    setAttributeValue(PROXIED_ATTR, Boolean.valueOf(value));
  }

  public void setRowFormats(DataObject value)
  {
    setAttributeValue(ROW_FORMATS_ATTR, value);
  }

  public void setShowAll(String value)
  {
    setAttributeValue(SHOW_ALL_ATTR, value);
  }

  public void setSummary(String value)
  {
    setAttributeValue(SUMMARY_ATTR, value);
  }

  public void setTableData(DataObjectList value)
  {
    setAttributeValue(TABLE_DATA_ATTR, value);
  }

  public void setTableDataBinding(Object select)
  {
    setAttributeValue(TABLE_DATA_ATTR, bindingOf(select));
  }

  public void setTableFormat(DataObject value)
  {
    setAttributeValue(TABLE_FORMAT_ATTR, value);
  }

  public void setTableSelection(UINode child)
  {
    setNamedChild(TABLE_SELECTION_CHILD, child);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setValue(int value)
  {
    setAttributeValue(VALUE_ATTR, Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public String getDestination()
  {
    Object destination = getAttributeValue(DESTINATION_ATTR);
    return (destination instanceof String) ? (String) destination : null;
  }

  public DataObjectList getTableData()
  {
    Object data = getAttributeValue(TABLE_DATA_ATTR);
    return (data instanceof DataObjectList) ? (DataObjectList) data : null;
  }
}
