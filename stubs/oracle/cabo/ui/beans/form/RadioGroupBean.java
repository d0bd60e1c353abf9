// A stand-in for the web page framework's RadioGroupBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class RadioGroupBean extends OptionContainerBean
{
  public RadioGroupBean()
  {
    super("radioGroup");
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public void setType(String value)
  {
    setAttributeValue(TYPE_ATTR, value);
  }
}
