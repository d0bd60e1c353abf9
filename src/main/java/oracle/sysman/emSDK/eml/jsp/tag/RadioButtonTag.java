package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;

/**
  This class implements a radio button tag. This tag is simply a java-bean wrapper for the oracle.cabo.ui.beans.form.RadioButtonBean. Here's an example of a radio button tag:

<p>
  <eml:radioButton id="employee" text="Employee" value="1">
</p>

*/

public class RadioButtonTag extends FormElementTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Variables
  /////////////////////////////////////////////////////////////////////////////

  /**
    Text string of the radio button tag.

  */

  String text;

  /**
    Specifies whether the radio button is currently selected.

  */

  String selected;

  /**
    Value of the radio-button tag.

  */

  String value;

  /**
    Accessibility key ("accesskey") for this button. A value of "e" will allow the button to be activated by the ALT+E key combination.
  */
  String accessKey;

  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    Returns the text string of the radio-button tag.

    @return the text string of the radio button.

  */

  public String getText()
  {
    return text;
  }


  /**
    set the text string of the radio-button tag.

    @param newText The value of text attribute in the radio-button tag

  */

  public void setText(String newText)
  {
    text = newText;
  }

  /**
    Returns if the radio button is selected.

    @return if the radio button is selected.
  */

  public String getSelected()
  {
    return selected;
  }

  /**
    set the status of the radio button.

    @param newSelected The value of selected attribute in the radio-button tag

  */

  public void setSelected(String newSelected)
  {
    selected = newSelected;
  }

  /**
    Returns the value of the radio-button tag.

    @return the value of the radio button.

  */

  public String getValue()
  {
    return value;
  }

  /**
    set the value of the radio-button tag.

    @param newValue The value of the value attribute in the radio-button tag

  */

  public void setValue(String newValue)
  {
    value=newValue;
  }

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.form.RadioButtonBean.
  */

  public UINode createBean()
  {
    return new RadioButtonBean();
  }

  /**
    Initializes the text, selected, value and accessKey properties of the bean.
  */

  public void initializeProperties()
  {
    super.initializeProperties();

    RadioButtonBean bean = (RadioButtonBean)getBean();

    // initialize
    if(text !=null)
      bean.setText(text);
    // A null selected attribute leaves the bean's default untouched; any text other than "true" in
    // any letter case parses to false.
    if(selected!=null)
      bean.setSelected(Boolean.valueOf(selected));
    if(value!=null)
      bean.setValue(value);
    // Only the first character is used, so "Edit" gives the key 'E'; an empty string throws
    // StringIndexOutOfBoundsException.
    if(accessKey !=null)
      bean.setAccessKey(accessKey.charAt(0));
  }//end of initializeProperties


  // ACCESSOR/MUTATOR METHODS

  /**
    returns the accesskey value
    @return String
  */

  public String getAccessKey()
  {
    return accessKey;
  }

  /**
    set the accesskey value
    @param newAccessKey String
  */

  public void setAccessKey(String newAccessKey)
  {
    accessKey = newAccessKey;
  }

  /**
   * Clears every attribute so a pooled tag instance does not carry values into its next use.
   */
  public void releaseBean()
  {
    super.releaseBean();
    accessKey = null;
    text = null;
    selected = null;
    value = null;
  }

} // end RadioButtonTag
