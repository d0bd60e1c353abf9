/*
 * Turns navigation-bar tag attributes into a NavigationBarBean. The attributes arrive as strings
 * through the setters and are converted in initializeProperties, which works on the bean that
 * createBean produced. releaseBean clears them all so a reused tag carries nothing over.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.NavigationBarBean;

/** 
 * Implements a navigationBar tag.
 *
 *@see         oracle.cabo.ui.beans.nav.NavigationBarBean
 */

public class NavigationBarTag extends UINodeTag
{
  /**
   * Numeric attributes are kept as text and parsed only when properties are applied.
   */
  String blocksize;
  String destination;
  String maxvalue;
  String minvalue;
  String name;
  String value;
  /**
   * null means the attribute was not given, and the bean's default stays in force.
   */
  String formSubmitted = null;
  String formName = null;

  public String getBlockSize()
  {
    return blocksize;
  } 


  public void setBlockSize(String newBlocksize)
  {
    blocksize = newBlocksize;
  } 


  public String getDestination()
  {
    return destination;
  } 


  public void setDestination(String newDestination)
  {
    destination = newDestination;
  } 


  public String getMaxValue()
  {
    return maxvalue;
  } 


  public void setMaxValue(String newMaxvalue)
  {
    maxvalue = newMaxvalue;
  } 


  public String getMinValue()
  {
    return minvalue;
  } 


  public void setMinValue(String newMinvalue)
  {
    minvalue = newMinvalue;
  } 


  public String getName()
  {
    return name;
  } 


  public void setName(String newName)
  {
    name = newName;
  } 


  public String getValue()
  {
    return value;
  } 


  public void setValue(String newValue)
  {
    value = newValue;
  }
  
  public String getFormSubmitted(){
	  return formSubmitted;
  }
  
  public void setFormSubmitted(String formSubmitted){
	  this.formSubmitted = formSubmitted;
  }
  
  public String getFormName(){
	  return formName;
  }
  
  public void setFormName(String formName){
	  this.formName = formName;
  }
  
  public UINode createBean() {
    NavigationBarBean b = new NavigationBarBean();
    return b;
  }

  public void initializeProperties()
  {
    NavigationBarBean bean = (NavigationBarBean) getBean();
    // blockSize, minValue, maxValue and value go through Integer.parseInt: "25" gives 25, while
    // "25 " or "" throws NumberFormatException, and no later setter in this method runs.
    if (blocksize != null) bean.setBlockSize(Integer.parseInt(blocksize));
    if (minvalue != null) bean.setMinValue(Integer.parseInt(minvalue));
    if (maxvalue != null) bean.setMaxValue(Integer.parseInt(maxvalue));
    if (name != null) bean.setName(name);
    if (value != null) bean.setValue(Integer.parseInt(value));
    if (destination != null) bean.setDestination(destination);
    // Only "true", in any case, marks the form as submitted; any other text sets the flag false.
    if (formSubmitted != null) bean.setFormSubmitted(formSubmitted.equalsIgnoreCase("true"));
    if (formName != null) bean.setFormName(formName);
    // The parent's properties are applied after this tag's own.
    super.initializeProperties();
  }
  
  public void releaseBean()
  {
    super.releaseBean();
    blocksize = null;
    destination = null;
    maxvalue = null;
    minvalue = null;
    name = null;
    value = null;
    formSubmitted = null;
    formName = null;
  }
}
