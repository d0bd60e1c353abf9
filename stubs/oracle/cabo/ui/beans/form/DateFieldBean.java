// A stand-in for the web page framework's DateFieldBean, written from its callers here.
package oracle.cabo.ui.beans.form;

public class DateFieldBean extends TextInputBean
{
  public DateFieldBean()
  {
    super();
  }

  public String getLocalName()
  {
    return "dateField";
  }
}
