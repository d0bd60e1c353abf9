// A stand-in for the web page framework's FormBean, written from its callers here.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.beans.MarlinBean;

public class FormBean extends MarlinBean
{
  public FormBean()
  {
    super("form");
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }

  public void setMethod(String value)
  {
    setAttributeValue(METHOD_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public void setOnSubmit(String value)
  {
    setAttributeValue(ON_SUBMIT_ATTR, value);
  }

  public void setTargetFrame(String value)
  {
    setAttributeValue(TARGET_FRAME_ATTR, value);
  }

  public void setUsesUpload(Boolean value)
  {
    setAttributeValue(USES_UPLOAD_ATTR, value);
  }
}
