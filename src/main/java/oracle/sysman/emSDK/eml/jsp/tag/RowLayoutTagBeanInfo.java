/*
 * Describes RowLayoutTag to JavaBeans introspection as three properties, vAlign, hAlign and width.
 * The constructor builds their descriptors once, and getPropertyDescriptors returns that array.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

/**
  This class implements the JavaBeans interface for the RowLayoutTag.
*/

public class RowLayoutTagBeanInfo extends SimpleBeanInfo
{
  private static final Category m_log = Category.getInstance(RowLayoutTagBeanInfo.class);

  PropertyDescriptor props[] = null;

  public RowLayoutTagBeanInfo()
  {
    try
    {
      props = new PropertyDescriptor[3];
      // Each name finds its accessors by capitalizing the first letter, so "vAlign" binds
      // getVAlign and setVAlign. A missing accessor throws IntrospectionException, which the catch
      // logs.
      props[0] = new PropertyDescriptor("vAlign", RowLayoutTag.class);
      props[1] = new PropertyDescriptor("hAlign", RowLayoutTag.class);
      props[2] = new PropertyDescriptor("width",  RowLayoutTag.class);
    }
    catch (Exception ex) {m_log.error("Exception message: " + ex.getMessage(), ex);}
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
      return props;
  }
} // end RowLayoutTagBeanInfo
