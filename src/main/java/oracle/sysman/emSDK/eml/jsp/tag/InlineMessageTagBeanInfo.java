/*
 * Describes the bean properties of InlineMessageTag for JavaBeans introspection. The constructor
 * builds one PropertyDescriptor for each of ten property names, each bound to its getter and
 * setter pair on InlineMessageTag. That class is loaded by name once and kept in the static
 * tagClassCache. If building any descriptor throws an Exception, it is logged and props stays
 * null. getPropertyDescriptors then returns null, which the Introspector reads as a request to
 * work out the properties itself. A missing tag class surfaces as NoClassDefFoundError from
 * classForName, an Error that the constructor's catch block does not intercept.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class InlineMessageTagBeanInfo extends SimpleBeanInfo {

  /**
   * log4j Category for tracing
   */
  private static final Category m_log =
                                 Category.getInstance(InlineMessageTagBeanInfo.class);


  /**
   * Shared by all instances; the first descriptor expression fills it when null, and the remaining
   * ones reuse the loaded class.
   */
  static Class tagClassCache;
  /**
   * Stays null if building the array fails, because the assignment never completes.
   */
  PropertyDescriptor [] props=null;

  public InlineMessageTagBeanInfo() {
    try{
        // PropertyDescriptor(name, class) capitalizes the name and needs matching accessors, so
        // "vAlign" requires getVAlign and setVAlign; a missing pair raises IntrospectionException,
        // which is caught below.
        props = new PropertyDescriptor [] {
                new PropertyDescriptor("longDescURL",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("message",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("messageType",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("prompt",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("required",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("targetFrame",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                new PropertyDescriptor("tip",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                 new PropertyDescriptor("vAlign",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                  new PropertyDescriptor("anchor",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache),
                 new PropertyDescriptor("accessKey",
                                       tagClassCache == null ? tagClassCache =
                                       classForName("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag") :
                                       tagClassCache)
        };

      }
      catch(Exception ex)
      {
        // Logs both the message and the stack trace; the instance is still created, but without
        // descriptors.
        m_log.error("Exception message: "+ex.getMessage(),ex);
      }

  }

  /**
   * Returns the property descriptors built in the constructor.
   * @return The property descriptions in <code>PropertyDescriptor[]</code>.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // May return null; under the BeanInfo contract, null asks the Introspector for automatic
    // analysis.
    return props;
  }

  /**
   * Loads a class by name, translating a
   * <code>ClassNotFoundException</code> into its corresponding
   * <code>NoClassDefFoundError</code>.
   * @param className This specifies the name of the class to be loaded.
   * @return <code>Class</code> reference to the appropriate class
   * @exception NoClassDefFoundError when the specified class is not found.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException classNotFound) {
      // Only the message of the ClassNotFoundException is kept; its stack trace is not chained to
      // the new error.
      throw new NoClassDefFoundError( classNotFound.getMessage() );
    }
  }
}
