// A stand-in for the web page framework's MessageTextBean, written from its callers here.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.form.TextInputBean;

public class MessageTextBean extends TextInputBean
{
  public MessageTextBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "messageTextInput";
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setTip(String value)
  {
    setAttributeValue(TIP_ATTR, value);
  }
}
