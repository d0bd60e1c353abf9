/*
 * Extends the list tag so that its options come from a bean stored in the request. In doEndTag it
 * looks up the bean under beanKey and reads the options collection from it. It marks each option
 * whose value is among the selected values, can label options from a resource bundle, and sets the
 * disabled state. It then hands over to the superclass's doEndTag. Setters store tag attributes,
 * and init restores the defaults on construction and on release, so a reused instance starts
 * clean.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;

import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;

public class ListTag extends oracle.sysman.emSDK.eml.jsp.tag.ListTag
{
  /**
   * Name of the request attribute that holds the source bean; every bean-based lookup in doEndTag
   * uses it.
   */
  private String    beanKey;
  private String    optionsProp;
  private String    disabledProp;
  private String    selectedValueProp;
  private String    selectedValuesProp;
  /**
   * Used as a set: keys are selected value strings and every value is an empty string.
   */
  private Hashtable selectedValues;
  /**
   * Names a request attribute that holds a bundle base name, not the bundle itself.
   */
  private String    msgBundleKey;
  private String    textNLSProp;

  /**
   * Called from both the constructor and release, so no attribute survives from one use of the tag
   * to the next.
   */
  protected void init()
  {
    beanKey = "defaultBean";
    optionsProp = null;
    disabledProp = null;
    selectedValueProp = null;
    selectedValuesProp = null;
    msgBundleKey = "defaultMsgBundle";
    // A fresh table each time; doEndTag also clears it before adding the selected values.
    selectedValues = new Hashtable();
    textNLSProp = null;
  }

  public ListTag()
  {
    init();
  }

  public void release()
  {
    super.release();
    init();
  }

  /**
   * Runs three independent blocks, each guarded by its own attribute and each fetching the bean
   * again. The textNLS block must run before the options block, because the options block consumes
   * textNLSEnum and bundle.
   */
  public int doEndTag() throws JspException
  {
    Enumeration textNLSEnum = null;
    ResourceBundle bundle = null;

    if (textNLSProp != null)
    {
     HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 

     Object bean = request.getAttribute(beanKey);

     if (bean == null)
      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");

      Object value = null;
    
      try
      {		
        // Any reflection failure surfaces only as a JspException carrying the exception's string
        // form.
        Method method = Utils.getReadMethod(bean.getClass(), textNLSProp);
        value = method.invoke(bean, null);
      }
      catch (Exception e)
      {
        throw new JspException(e.toString());
      }

      // Holds message keys that are consumed one per option, in step with the options enumeration.
      textNLSEnum = Utils.getEnumeration(value);

      if (msgBundleKey == null)
      	throw new JspException("textNLSProp specified but msgBundleKey not specified");

      String baseName = (String)request.getAttribute(msgBundleKey);

      if (baseName == null)
      	throw new JspException("Can't find \"" + msgBundleKey + "\" in request scope");

      // The base name comes from the request attribute and the locale comes from the request.
      bundle = ResourceBundle.getBundle(baseName, request.getLocale());

      if (bundle == null)
	    	throw new JspException("Resource bundle (" + baseName + ", " + request.getLocale() + ") not found");
    }

    if (optionsProp != null)
    {
     	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
     	Object bean = request.getAttribute(beanKey);

      if (bean == null)
      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");

			String selectedValueString = null;

			if (selectedValueProp != null)
			{
				Object selectedValue = Utils.readBeanProperty(bean, selectedValueProp);

				if (selectedValue != null)
					selectedValueString = selectedValue.toString();
			}

			// Add selectedValueString to our list of selected objects, and then add
			// the selectedValuesProp property (if defined) to the list.

			selectedValues.clear();

			// Hashtable rejects null values, so an empty string serves as the presence marker.
			if (selectedValueString != null)
				selectedValues.put(selectedValueString, "");

			if (selectedValuesProp != null)
			{
				Object selectedValuesSource = Utils.readBeanProperty(bean, selectedValuesProp);

				if (selectedValuesSource != null)
				{
					Enumeration enumeration = Utils.getEnumeration(selectedValuesSource);

					while (enumeration.hasMoreElements())
					{
						// Elements are compared as strings, and repeated values collapse into one
						// key.
						selectedValues.put(enumeration.nextElement().toString(), "");
					}
				}
			}

			ListBean list = (ListBean)getBean();

      Object value = Utils.readBeanProperty(bean, optionsProp);

      // A null options property is an error; an empty collection just produces a list with no
      // options.
      if (value == null)
      	throw new JspException("Property \"" + optionsProp + "\" of " + 
      		bean.getClass().getName() + " is null");

      Enumeration enumeration = Utils.getEnumeration(value);

      while (enumeration.hasMoreElements())
     	{
				String optionValue = enumeration.nextElement().toString();
				OptionBean optionBean;

        // Without textNLS the value doubles as the text. With it, the i-th key labels the i-th
        // option; for example, options ["a","b"] with keys ["k1","k2"] give option "a" the bundle
        // text for "k1".
        if (textNLSEnum == null)
        {
				  optionBean = new OptionBean(optionValue);
        }
        else
        {
          String textNLS = (String)textNLSEnum.nextElement();

          if (textNLS == null)
      	    throw new JspException("Too few values in \"" + textNLSProp + "\" property");

          String optionText = bundle.getString(textNLS);

          if (optionText == null)
    	    	throw new JspException("Can't find \"" + textNLS + "\" in " + bundle.getClass().getName()); 

				  optionBean = new OptionBean(optionText, optionValue);
        }

				// The match is by string, so a selected Integer 3 selects the option whose value
				// is "3".
				if (selectedValues.containsKey(optionValue))
					optionBean.setSelected(true);

				list.addIndexedChild(optionBean);
      }
    }

    if (disabledProp != null)
    {
     	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest(); 
     	Object bean = request.getAttribute(beanKey);

      if (bean == null)
      	throw new JspException("bean \"" + beanKey + "\" not found in request scope");

      Object value = Utils.readBeanProperty(bean, disabledProp);

      if (value == null)
      	throw new JspException("Property \"" + disabledProp + "\" of " + 
      		bean.getClass().getName() + " returned null");
      // Only the exact string "true" disables the list; "TRUE" or "yes" set it to "false".
      if (value.toString().equals("true"))
				setDisabled("true");
      else
				setDisabled("false");
    }

    // Called last, so the superclass sees the options and the disabled value set above.
    return super.doEndTag();
  }

  public void setBeanKey(String beanKey)
  {
    this.beanKey = beanKey;
  }

  public void setOptionsProp(String optionsProp)
  {
    this.optionsProp = optionsProp;
  }

  public void setSelectedValueProp(String selectedValueProp)
  {
    this.selectedValueProp = selectedValueProp;
  }

  public void setSelectedValuesProp(String selectedValuesProp)
  {
    this.selectedValuesProp = selectedValuesProp;
  }

  public void setDisabledProp(String disabledProp)
  {
    this.disabledProp = disabledProp;
  }

  public void setMsgBundleKey(String msgBundleKey)
  {
    this.msgBundleKey = msgBundleKey;
  }

  public void setTextNLSProp(String textNLSProp)
  {
    this.textNLSProp = textNLSProp;
  }
}
