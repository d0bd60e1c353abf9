// A stand-in for the web page framework's ChoiceBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class ChoiceBean extends OptionContainerBean
{
  public ChoiceBean()
  {
    super("choice");
  }

  public ChoiceBean(String name)
  {
    this();
    setName(name);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public void setSelectedValueBinding(Object select)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, bindingOf(select));
  }

  /** Adds an option with its text and value. */
  public void addOption(String text, String value)
  {
    addIndexedChild(new OptionBean(text, value));
  }
}
