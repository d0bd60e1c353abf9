// A stand-in for the web page framework's FormValueBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class FormValueBean extends FormElementBean
{
  public FormValueBean()
  {
    super("formValue");
  }

  public FormValueBean(String name)
  {
    this();
    setName(name);
  }

  public void setValue(String value)
  {
    setAttributeValue(VALUE_ATTR, value);
  }

  public void setValueBinding(Object select)
  {
    setAttributeValue(VALUE_ATTR, bindingOf(select));
  }
}
