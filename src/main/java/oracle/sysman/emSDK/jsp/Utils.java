package oracle.sysman.emSDK.jsp;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.sysman.emSDK.util.jdk.URLUtil;

/** An amalgam of methods and static property names which are useful in
  * manipulating/interpreting JSP TAGs 
  */
public class Utils
{
  public static final String DEFAULT_BEAN_KEY = "defaultBean";
  public static final String DEFAULT_MSG_BUNDLE_KEY = "defaultMsgBundle";

  /** Returns an enumeration over an Enumeration, a Vector or an array
    * (using {@link ArrayEnumeration}).
    * <p>
    * If the object is null then it throws a RuntimeException since that
    * is a sign of a programming error.
    * @param obj from which to extract an enumeration
    * @return enumeration based on the obj
    * @throws RuntimeException if unable to determine how to create the
    *        enumeration
    */
  static public Enumeration getEnumeration(Object obj)
  {
    // A null obj matches none of the instanceof tests and ends in the else branch, where getClass
    // throws a NullPointerException instead of the RuntimeException.
    if (obj instanceof Enumeration)
    {
      return (Enumeration)obj;
    }
    else if (obj instanceof Vector)
    {
      return ((Vector)obj).elements();
    }
    else if (obj instanceof Object[])
    {
      return new ArrayEnumeration((Object[])obj);
    }
    else
    {
      throw new RuntimeException("Expecting Vector, Enumeration or array, found "
                                         +obj.getClass().getName());
    }
  }

  /** Looks up the bound value of the attribute 'attributeName' of the tag bean
    * (see {@link #getAttributeBoundValue}) and, if a value is found, sets it as
    * the property 'attributeName' of the tag bean.
    * @return the possibly bound value  
    */
  static public Object setBeanPropertyFromBoundValue(PageContext pageContext,
                                                   Object tagBean,
                                                   String beanKey,
                                                   String attributeName)
    throws JspException
  {
    Object beanValue = getAttributeBoundValue(pageContext, tagBean, beanKey, attributeName);
    if (beanValue != null)
    {
      // The bound value is turned into a String and then converted back to the property's type by
      // setBeanProperty, so only types handled by convertType can be set here.
      setBeanProperty(tagBean, attributeName, beanValue.toString());
    }
    return beanValue;
  }
  
  /** This method received a bean and invokes a property value setter in that bean.
    *
    * @param bean the bean for which we will set a property
    * @param propertyName is the name of the property to set (without the leading 'set')
    * @param propertyValue is the String expression of the value we wish to set for the property
    * @exception JspException when we fail to locate the property setter or locate the java
    *     type or otherwise fail to set the string value into a property of the named type.
    */
  public static void setBeanProperty(Object bean, String propertyName, String propertyValue) 
    throws JspException
  {
    Method m = null;
    try
    {
      BeanInfo info = Introspector.getBeanInfo(bean.getClass());
      PropertyDescriptor descriptors[] = info.getPropertyDescriptors();
      Class  propertyClass = null;

      // figure out which method we should call
      m = null;
      // Property names are compared exactly and the first match wins; a property without a setter
      // leaves m null and is reported below.
      for (int i = 0; i < descriptors.length; i++)
      {
        String thisPropertyName = descriptors[i].getName();
        if (thisPropertyName.equals(propertyName))
        {
          m = descriptors[i].getWriteMethod();
          propertyClass = descriptors[i].getPropertyType();
          break;
        }
      }

      if (m == null)
      {
        throw new JspException("Utils: "+bean.getClass()+" has no write method for property \""+propertyName+"\"");
      }

      // An empty value for a non-String property is skipped rather than parsed. For example, ""
      // for an int property would otherwise throw a NumberFormatException.
      if (propertyValue.equals("") && !propertyClass.equals(String.class))
      {
        // skip it: an empty string for a non-String property
        // leaves the property at its default
        return;
      }
    
      Object value = convertType(propertyName, propertyValue, propertyClass);

      // A null value only comes from a char property given an empty string, and in that case the
      // setter is not called.
      if (value != null)
      {
        m.invoke(bean, new Object[] { value });
      }
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Special case: the real cause of the exception is hidden
      Throwable cause=e.getTargetException();
      cause.printStackTrace();
      // The InvocationTargetException is unwrapped so the message names the setter's own exception
      // as well as the bean class and method.
      throw new JspException(e.toString()
                             +": "+cause.toString()+": when calling "+bean.getClass().getName()+"."+m.getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new JspException(e.toString());
    }
  }

  /** Converts the propertyValue (passed as a string) into an instance of the class.
    */
  static public Object convertType(String attrName, String propertyValue, Class propertyClass)
    throws JspException
  {
    Object value = null;
    
    if (propertyClass.equals(Boolean.class)
        || propertyClass.equals(boolean.class))
    {
      // Only "on" or "true", in any case, give true; every other string, including "yes" and "1",
      // gives false.
      value = propertyValue.equalsIgnoreCase("on") || propertyValue.equalsIgnoreCase("true")?
              new Boolean(true):
              new Boolean(false);
    }
    else if (propertyClass.equals(Byte.class)
             || propertyClass.equals(byte.class))                
    {
      // The numeric constructors throw NumberFormatException on bad text such as "12a". Through
      // setBeanProperty this is wrapped in a JspException.
      value =  new Byte(propertyValue);
    }
    else if (propertyClass.equals(Character.class)
	     || propertyClass.equals(char.class))
    {
      value =  propertyValue.length() > 0? new Character(propertyValue.charAt(0)): null;
    }
    else if (propertyClass.equals(Short.class)
	     || propertyClass.equals(short.class))                
    {
      value =  new Short(propertyValue);
    }
    else if (propertyClass.equals(Integer.class)
	     || propertyClass.equals(int.class))                
    {
      value =  new Integer(propertyValue);
    }
    else if (propertyClass.equals(Float.class)
	     || propertyClass.equals(float.class))                
    {
      value =  new Float(propertyValue);
    }
    else if (propertyClass.equals(Long.class)
	     || propertyClass.equals(long.class))                
    {
      value =  new Long(propertyValue);
    }
    else if (propertyClass.equals(Double.class)
	     || propertyClass.equals(double.class))                
    {
      value =  new Double(propertyValue);
    }
    else if (propertyClass.equals(String.class))
    {
      value = propertyValue;
    }
    else
    {
      throw new JspException("Utils: \""+attrName+"\": "+"Don't know how to convert String to "+propertyClass.toString());
    }
    return value;
  }

   /**
    * In certain awkward cases we want to be able to take attributes
    * from the tag and interpret them as a 'binding' value when in truth
    * their BeanInfo describes them as String type.  One such example is
    * the <field>Prop attribute.
    * 
    * Definitions:
    * <attributeName>Prop = name of property in the bean under 'beanKey' which will be used to return
    *                       the value for the attribute <attributeName>.
    * <attributeName>Key  = name of the key in the servlet's request scope under which
    *                       the value of this attribute is bound.
    * 
    * The tag bean must have both the Prop and the Key property. Then:
    * 1/ if Prop is set, the bean found under 'beanKey' in the request scope is
    *    read for the property named by Prop
    * 2/ otherwise, if Key is set, the value is the request attribute under Key
    * 3/ otherwise the value is null
    * @return value found from above cases
    * @exception JspException if the properties can't be read, or if the bean, the
    *    property value or the request attribute is missing.
    */
  static public Object getAttributeBoundValue(PageContext pageContext,
                                                  Object tagBean,
                                                  String beanKey,
                                                  String attributeName)
      throws JspException
  {
    Object value = null;
    try
    {
      /** Name of the property to read from the bean in the request scope
        */
      String attributeProp = (String)readBeanProperty(tagBean, attributeName+"Prop");

      /** Name of the key in the servlet request holding the value
        */
      String attributeKey = (String)readBeanProperty(tagBean, attributeName+"Key");
    
      // Prop takes priority over Key. When both are set, Key is never read.
      if (attributeProp!=null)
      {
        HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
                
        // get bean which is specified in the attribute
        Object beanInstance = request.getAttribute(beanKey);
        if (beanInstance==null)
        {
          throw new JspException("bean \""+beanKey+"\" not found in request scope");
        }
                
        // inspect
        value = readBeanProperty(beanInstance, attributeProp);
        if (value==null)
        {
          throw new JspException("Property \""+attributeProp+"\" of "+beanInstance.getClass().getName()+" returned null");
        }
      }
      else if (attributeKey!=null)
      {
        // read the value from the request attribute under this name; it must exist
	HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
        value = request.getAttribute(attributeKey);
        if (value==null)
        {
          throw new JspException("Attribute \""+attributeKey+"\" not found in request scope");
        }
      }
    }    
    catch (Exception e)
    {
      // Every failure, including the JspExceptions thrown above, is wrapped again with the tag
      // class and attribute name, so the original exception type is lost.
      throw new JspException("Error attempting to inspect "+tagBean.getClass().getName()+" for attribute "+attributeName+" for bound values: "+e.toString());
    }
    return value;
  }
  
  /**
   * Reads the named property of the bean through its read method.
   *
   * @throws JspException
   */
  static public Object readBeanProperty(Object bean, String prop)
    throws JspException
  {
    Object       value = null;
    Method       m     = null;
    try
    {
      m = getReadMethod(bean.getClass(), prop);
      // A null argument array means a call with no arguments, which matches a getter.
      value = m.invoke(bean, (Object[]) null);
    }
    catch (java.lang.reflect.InvocationTargetException e)
    {
      // Special case: the real cause of the exception is hidden
      Throwable cause=e.getTargetException();
      cause.printStackTrace();
      throw new JspException(e.toString()
                             +": "+cause.toString()+": when calling "+bean.getClass().getName()+"."+m.getName());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new JspException(e.toString());
    }
    return value;
  }

  /** Returns the read method of the named property of the class.
    */
  static public Method getReadMethod(Class beanClass, String prop)
    throws JspException
  {
    Method m=null;
    Class  propertyClass=null;
    try
    {
      BeanInfo info = Introspector.getBeanInfo(beanClass);
      if (info==null)
      {
        throw new JspException("Can't get BeanInfo for "+beanClass.getName());
      }
      
      PropertyDescriptor descriptors[] = info.getPropertyDescriptors();

      // figure out which method we should call
      for (int i = 0; i < descriptors.length; i++)
      {
        String thisPropertyName = descriptors[i].getName();
        if (thisPropertyName.equals(prop))
        {
          m = descriptors[i].getReadMethod();
          propertyClass = descriptors[i].getPropertyType();
          break;
        }
      }
    }
    catch (Exception e)
    {
      throw new JspException(e.toString());
    }
    if (m==null)
    {
      // propertyClass is set only when a descriptor with this name was found, so a null here means
      // there is no such property at all, not merely a property without a getter.
      if (propertyClass==null)
      {
        throw new JspException(""+beanClass.getName()+" has no property named \""+prop+"\"");
      }
      throw new JspException(""+beanClass.getName()+" has no read method for property "+prop);
    }
    return m;
  }
  
  /**
   *        if the copyParams argument is not null
   *        it is treated as a comma separated list of names.
   *  Each name is looked up as a named request attribute or 
   *        failing that, looked up as a named request parameter.
   *  If it is found either as an attribute or parameter, its
   *        "name=value" is appended to the query string of the linkUrl.
   */
  public static String appendParams(String linkUrl, String copyParams,
                                         javax.servlet.http.HttpServletRequest request)
  {
    if (copyParams == null || copyParams.equals(""))
    {
      return linkUrl;
    }

    // This records whether a '?' is already present, so the first parameter added is joined with
    // '&' instead of starting a second query string. For example, "a.jsp?x=1" with a set parameter
    // p=2 gives "a.jsp?x=1&p=2".
    boolean endsWithQueryString = (linkUrl.indexOf('?') != -1);

    StringBuffer newUrl = new StringBuffer(linkUrl);
    
    // split copyParams into comma-separated tokens
    for (StringTokenizer tokenizer = new StringTokenizer(copyParams, ",");
         tokenizer.hasMoreTokens(); )
    {
      // Tokens are trimmed, so "a, b" looks up "a" and "b". Names that are found in neither the
      // attributes nor the parameters are silently dropped.
      String parmName = (tokenizer.nextToken()).trim();

      // A request attribute takes priority over a request parameter with the same name.
      Object parmValue = request.getAttribute(parmName);

      // if not found as attribute, try request parameter
      if (parmValue == null)
      {
        parmValue = request.getParameter(parmName);
      }

      // if found, append to query string
      if (parmValue != null)
      {
        if (endsWithQueryString)
        {
          newUrl.append("&");
        }
        else
        {
          newUrl.append("?");
          endsWithQueryString = true;
        }
        
        // Only the value is encoded; the parameter name is appended as given.
        String encodedValue = URLUtil.encode(parmValue.toString());
        newUrl.append(parmName).append("=").append(encodedValue);
      }
    }
    
    return newUrl.toString();
  }

}
