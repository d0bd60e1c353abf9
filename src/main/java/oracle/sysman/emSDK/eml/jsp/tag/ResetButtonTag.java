package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ResetButtonBean;

/**
  This class implements a button tag that resets a form and its fields to their original values.
*/

public class ResetButtonTag extends ButtonTag
{
  /**
   * Defaults to "Reset" and is read once, when the bean is built, so it must be set before
   * createBean runs.
   */
  String label="Reset";
  String formname;

  /**
    get the "form" attribute.

    @return String of the value of the "form" attribute

  */

  public String getFormName()
  {
    return formname;
  }

  /**
    set the "form" attribute.

    @param newFormname the value of the "form" attribute

  */
  public void setFormName(String newFormname)
  {
    formname = newFormname;
  }

   /**
    get the "label" attribute.

    @return String of the value of the "label" attribute

  */

  public String getLabel()
  {
    return label;
  }

  /**
    set the "label" attribute.

    @param newLabel is the value of the "label" attribute

  */
  public void setLabel(String newLabel)
  {
    label=newLabel;
  }




   /**
    create a default bean instance. This method is implemented the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.form.ResetButtonBean.
  */

  public UINode createBean()
  {
    return new ResetButtonBean(label);
  }

   /**
    Initialize properties.
  */

  public void initializeProperties()
  {
      // The form name is applied before the superclass initializes, so a superclass step that sets
      // the form name would override this one.
      ResetButtonBean bean = (ResetButtonBean)getBean();

    if(formname!=null)
             bean.setFormName(formname);

    super.initializeProperties();

  }


   /**
    Release the bean and its properties so that it can be reused.
  */

public void releaseBean()
{
   super.releaseBean();

   formname = null;
   // Restores the default label rather than null so the next bean still gets a visible caption.
   label = "Reset";

}



} // end ResetButtonTag
