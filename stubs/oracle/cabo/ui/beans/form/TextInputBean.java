// A stand-in for the web page framework's TextInputBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class TextInputBean extends FormElementBean
{
  public TextInputBean()
  {
    super("textInput");
  }

  public TextInputBean(String name)
  {
    this();
    setName(name);
  }

  public TextInputBean(String name, String text, int columns, int rows)
  {
    this(name);
    setText(text);
    setColumns(columns);
    setRows(rows);
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }

  public void setMaximumLength(int value)
  {
    setAttributeValue(MAXIMUM_LENGTH_ATTR, Integer.valueOf(value));
  }

  public void setOnChange(String value)
  {
    setAttributeValue(ON_CHANGE_ATTR, value);
  }

  public void setOnSelect(String value)
  {
    setAttributeValue(ON_SELECT_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public void setRows(int value)
  {
    setAttributeValue(ROWS_ATTR, Integer.valueOf(value));
  }

  public void setSecret(Boolean value)
  {
    setAttributeValue(SECRET_ATTR, value);
  }

  public void setSecret(boolean value)
  {
    setAttributeValue(SECRET_ATTR, Boolean.valueOf(value));
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public void setTextBinding(Object select)
  {
    setAttributeValue(TEXT_ATTR, bindingOf(select));
  }

  public void setWrap(String value)
  {
    setAttributeValue(WRAP_ATTR, value);
  }
}
