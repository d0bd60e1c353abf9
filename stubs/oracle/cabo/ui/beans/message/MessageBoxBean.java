// A stand-in for the web page framework's MessageBoxBean, written from its callers here.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

public class MessageBoxBean extends MarlinBean
{
  public MessageBoxBean()
  {
    super("messageBox");
  }

  public void setAutomatic(boolean value)
  {
    setAttributeValue(AUTOMATIC_ATTR, Boolean.valueOf(value));
  }

  public void setDataName(String value)
  {
    setAttributeValue(DATA_NAME_ATTR, value);
  }

  public void setDataNamespace(String value)
  {
    setAttributeValue(DATA_NAMESPACE_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
