package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.RadioGroupBean;

/**
  This class implements a group of radio buttons. RadioGroup is intended to contain RadioButton beans, storing and managing their state information.
  This tag is simply a java-bean wrapper for the oracle.cabo.ui.beans.form.RadioGroupBean. Here's an example of a radio group tag:

<p>
  <eml:radioGroup selectedValue="F">

   <eml:radioButton id="sex" text="Female" value="F">

   <eml:radioButton id="sex" text="Male" value="M">
  </eml:radioGroup>
</p>

*/

public class RadioGroupTag extends FormElementTag
{
  /////////////////////////////////////////////////////////////////////////////
  // Variables
  /////////////////////////////////////////////////////////////////////////////

  /**
    The name of the JavaScript onChange change method

  */

  String onChange;

  /**
    The required attribute

  */

  String required;

  /**
    The index of radio button which is "on"

  */
  String selectedIndex;

  /**
    The Value of radio button which is "on"

  */
  String selectedValue;

  /**
    The type of this radio group tag

  */
  String type;

  /////////////////////////////////////////////////////////////////////////////
  // Methods
  /////////////////////////////////////////////////////////////////////////////

  /**
    create a default bean instance. This method is implemented by the UINodeTag.
    @return a default instance of oracle.cabo.ui.beans.form.RadioGroupBean.
  */

  public UINode createBean()
  {
    return new RadioGroupBean();
  }

  /**
    Initializes the onChange, required, selectedIndex, selectedValue and type
    properties and stores the bean in the page context under the tag's id.
  */

  public void initializeProperties()
  {
    super.initializeProperties();

    RadioGroupBean bean = (RadioGroupBean)getBean();

     // initialize
    if(onChange !=null)
      bean.setOnChange(onChange);
    if(required !=null)
      bean.setRequired(required);
    // A non-numeric selectedIndex throws NumberFormatException here, before the bean is stored in
    // the page context.
    if(selectedIndex !=null)
      bean.setSelectedIndex(Integer.parseInt(selectedIndex));
    if(selectedValue !=null)
      bean.setSelectedValue(selectedValue);
    if(type !=null)
      bean.setType(type);

    // Publishes the bean under the tag's id so later page code can look it up; a second group with
    // the same id replaces the first.
    pageContext.setAttribute(this.getId(),bean);
  }//end of initializeProperties


  // ACCESSOR/MUTATOR METHODS

  /**
    get JavaScript method fired on changing the selected value

    @return String is the method name is fired on changing the selected value

  */

  public String getOnChange()
  {
    return onChange;
  }


  /**
    set JavaScript method fired on changing the selected value.

    @param newOnChange is the method fired on changing the selected value.
  */

  public void setOnChange(String newOnChange)
  {
    onChange=newOnChange;
  }

  /**
    get the required attribute.

    @return String to indicate the required property

  */

  public String getRequired()
  {
    return required;
  }


  /**
    set the required attribute.

    @param newRequired The value of required attribute in the radio group tag
  */

  public void setRequired(String newRequired)
  {
    required=newRequired;
  }

  /**
    get the selectedIndex attribute.

    @return String to indicate the selectedIndex property

  */

  public String getSelectedIndex()
  {
    return selectedIndex;
  }


  /**
    set the selectedIndex attribute.

    @param newSelectedIndex The value of selectedIndex attribute in the radio group tag
  */

  public void setSelectedIndex(String newSelectedIndex)
  {
    selectedIndex=newSelectedIndex;
  }

  /**
    get the selectedValue attribute.

    @return String to indicate the selectedValue property

  */

  public String getSelectedValue()
  {
    return selectedValue;
  }

  /**
    set the selectedValue attribute.

    @param newSelectedValue The value of selectedValue attribute in the radio group tag
  */

  public void setSelectedValue(String newSelectedValue)
  {
    selectedValue=newSelectedValue;
  }

  /**
    get the type attribute.

    @return String to indicate the type property

  */

  public String getType()
  {
    return type;
  }

  /**
    set the type attribute.

    @param newType The value of type attribute in the radio group tag
  */

  public void setType(String newType)
  {
    type=newType;
  }

  /**
   * Clears every attribute so a reused tag does not apply values left from an earlier page.
   */
  public void releaseBean()
  {
    super.releaseBean();
    onChange = null;
    required = null;
    selectedIndex = null;
    selectedValue = null;
    type = null;
  }

} // end RadioGroupTag
