// A stand-in for the web page framework's CellFormatBean, written from its callers here.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

public class CellFormatBean extends MarlinBean
{
  public CellFormatBean()
  {
    super("cellFormat");
  }

  public CellFormatBean(String hAlign, String vAlign)
  {
    this();
    setHAlign(hAlign);
    setVAlign(vAlign);
  }

  public void setColumnSpan(int value)
  {
    setAttributeValue(COLUMN_SPAN_ATTR, Integer.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setHeaders(String value)
  {
    setAttributeValue(HEADERS_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setRowSpan(int value)
  {
    setAttributeValue(ROW_SPAN_ATTR, Integer.valueOf(value));
  }

  public void setShortText(String value)
  {
    setAttributeValue(SHORT_TEXT_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWrappingDisabled(boolean value)
  {
    setAttributeValue(WRAPPING_DISABLED_ATTR, Boolean.valueOf(value));
  }
}
