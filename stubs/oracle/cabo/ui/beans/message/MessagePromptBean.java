// A stand-in for the web page framework's MessagePromptBean, written from its callers here.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

public class MessagePromptBean extends MarlinBean
{
  public MessagePromptBean()
  {
    super("messagePrompt");
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }
}
