// A stand-in for the web page framework's StyledTextBean, written from its callers here.
package oracle.cabo.ui.beans;

public class StyledTextBean extends MarlinBean
{
  public StyledTextBean()
  {
    super("styledText");
  }

  public StyledTextBean(String styleClass)
  {
    this();
    setStyleClass(styleClass);
  }

  public void setAccessKey(char value)
  {
    setAttributeValue(ACCESS_KEY_ATTR, Character.valueOf(value));
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setLabeledNodeID(String value)
  {
    setAttributeValue(LABELED_NODE_ID_ATTR, value);
  }

  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, value);
  }

  public void setStyleClass(String value)
  {
    setAttributeValue(STYLE_CLASS_ATTR, value);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setTextBinding(Object select)
  {
    setAttributeValue(TEXT_ATTR, bindingOf(select));
  }
}
