// A stand-in for the web page framework's TableLayoutBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class TableLayoutBean extends MarlinBean
{
  public TableLayoutBean()
  {
    super("tableLayout");
  }

  public void setBorderWidth(int value)
  {
    setAttributeValue(BORDER_WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setCellPadding(int value)
  {
    setAttributeValue(CELL_PADDING_ATTR, Integer.valueOf(value));
  }

  public void setCellSpacing(int value)
  {
    setAttributeValue(CELL_SPACING_ATTR, Integer.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  /** Adds a row to the layout. */
  public void addRowLayout(RowLayoutBean row)
  {
    addIndexedChild(row);
  }
}
