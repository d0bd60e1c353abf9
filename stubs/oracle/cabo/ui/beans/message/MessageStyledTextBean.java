// A stand-in for the web page framework's MessageStyledTextBean, written from its callers here.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.StyledTextBean;

public class MessageStyledTextBean extends StyledTextBean
{
  public MessageStyledTextBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "messageStyledText";
  }

  public void setAnchor(String value)
  {
    setAttributeValue(ANCHOR_ATTR, value);
  }

  public void setLongDescURL(String value)
  {
    setAttributeValue(LONG_DESC_URL_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(TARGET_FRAME_ATTR, value);
  }

  public void setTip(String value)
  {
    setAttributeValue(TIP_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }
}
