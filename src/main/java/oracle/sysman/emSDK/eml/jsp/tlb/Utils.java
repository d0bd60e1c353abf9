package oracle.sysman.emSDK.eml.jsp.tlb;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import oracle.sysman.emSDK.jsp.ArrayEnumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import org.apache.log4j.Category;

/**
    Class consisting of static utility methods used internally
    by the tlb package. 
*/
public
class Utils
{
    /**
     * Logger keyed by this class, built with the cached lookup helper declared below.
     */
    private static final Category m_log = Category.getInstance(
        ((Utils.utilsClass == null)
         ? (Utils.utilsClass = classForName("oracle.sysman.emSDK.eml.jsp.tlb.Utils"))
         : Utils.utilsClass)
        );

    /**
     * Default request attribute name for the bean read by "Prop" attributes.
     */
    public static final String DEFAULT_BEAN_KEY = "defaultBean";

    /**
     * Default request attribute name that holds the resource bundle base name.
     */
    public static final String DEFAULT_MSG_BUNDLE_KEY = "defaultMsgBundle";

    // Methods

    public
    Utils()
    {
    }

    /**
        Assign a bound value to a property in a JavaBean.
        @param pageContext The page context.
        @param bean A JavaBean with Prop and Key properties.
        @param tagBeanKey Name of the request-scope bean read when the
        Prop property is set.
        @param propAndKeyBase is a String used to read NameProp and
        NameKey properties from `bean'. It is also the name of the
        property that receives the bound value.
        @return The bound value, or null if none is set
        @exception JspException On error
    */
    public static Object
    setBeanPropertyFromBoundValue(PageContext pageContext,
                                  Object bean,
                                  String tagBeanKey,
                                  String propAndKeyBase)
        throws JspException
    {
        Object value = getAttributeBoundValue(pageContext, bean, tagBeanKey,
            propAndKeyBase);
        // A null bound value leaves the target property untouched.
        if (value != null) {
          // The value is converted to a String and then back to the property type by
          // setBeanProperty.
          setBeanProperty(bean, propAndKeyBase, value.toString());
        }
        return value; 
    }
    

    /**
        Assign a string value to a property in a JavaBean.
        @param bean Bean to examine.
        @param property Name of property to set
        @param value String containing value to assign to property
        @exception JspException On error
    */
    public static void
    setBeanProperty(Object bean,
                    String property,
                    String value)
        throws JspException
    {

        Method writeMethod = null;

        try {

            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass());
            PropertyDescriptor[] props = beanInfo.getPropertyDescriptors();

            Class propertyType = null;
            for (int ii=0; ii<props.length; ii++) {
                // Matches names exactly; a property that is absent leaves writeMethod null and is
                // reported below.
                if (props[ii].getName().equals(property)) {
                    writeMethod = props[ii].getWriteMethod();
                    propertyType = props[ii].getPropertyType();
                    break;
                }
            }

            if (writeMethod == null)
                throw new JspException(
                    "Utils: " + bean.getClass() + 
                    " has no write method for property \"" + property + "\""
                    );

            // Example: "" for an int property is skipped instead of failing in Integer parsing; ""
            // for a String property is assigned.
            if (value.equals("") && 
                !propertyType.equals((stringClass == null)
                                     ? (stringClass = classForName("java.lang.String"))
                                     : stringClass)
                )
                {
                    // An empty value leaves a non-String property
                    // at its current value.

                    return;
                }

            Object convertedValue = convertType(property,
                                                value,
                                                propertyType);
                
            // Nothing is assigned when conversion yields null
            if (convertedValue != null)
                writeMethod.invoke(bean,
                                   new Object[] { convertedValue });

            return;
            
        } catch (InvocationTargetException e) {
            // Logs and reports the exception thrown by the setter rather than the reflection
            // wrapper.
            Throwable targetException = e.getTargetException();
            m_log.error("targetException message: " + targetException.getMessage(),
                targetException);
            throw new JspException(e.toString() +
                                   ": " +
                                   targetException.toString() +
                                   ": when calling " +
                                   bean.getClass().getName() +
                                   "." + writeMethod.getName());
        } catch (Exception e) {
            // Any other failure, including a NumberFormatException from conversion, becomes a
            // JspException.
            m_log.error("Exception message: " + e.getMessage(), e);
            throw new JspException(e.toString());
        }
    }

    /**
        Convert a string value to an object of appropriate type.
    */      
    public static Object
    convertType(String property,
                String value,
                Class propertyType)
        throws JspException
    {
            Object convertedValue = null;

            // Non-string types are returned as their java.lang
            // wrapper class. Primitive and wrapper types
            // (like int vs. Integer) are treated identically.
            if (propertyType.equals((booleanClass == null)
                                    ? (booleanClass = classForName("java.lang.Boolean"))
                                    : booleanClass) ||
                propertyType.equals(Boolean.TYPE)) {
                
                // Only "on" or "true", ignoring case, give true; any other text, including "yes",
                // gives false.
                boolean ck =
                    value.equalsIgnoreCase("on") ||
                    value.equalsIgnoreCase("true");
                
                convertedValue = new Boolean(ck);
                
            } else if (propertyType.equals((byteClass == null)
                                           ? (byteClass = classForName("java.lang.Byte"))
                                           : byteClass) ||
                       propertyType.equals(Byte.TYPE)) {

                // The numeric constructors parse decimal text and throw NumberFormatException for
                // bad or out-of-range input, e.g. "300" for a byte.
                convertedValue = new Byte(value);
                
            } else if (propertyType.equals((characterClass == null)
                                           ? (characterClass = classForName("java.lang.Character"))
                                           : characterClass) || 
                       propertyType.equals(Character.TYPE)) {

                // Only the first character is kept, e.g. "abc" gives 'a'; an empty value gives
                // null, so nothing is assigned.
                convertedValue =
                    (value.length() > 0)
                    ? new Character(value.charAt(0))
                    : null;

            } else if (propertyType.equals((shortClass == null)
                                           ? (shortClass = classForName("java.lang.Short"))
                                           : shortClass) ||
                       propertyType.equals(Short.TYPE)) {
                
                convertedValue = new Short(value);

            } else if (propertyType.equals((integerClass == null)
                                           ? (integerClass = classForName("java.lang.Integer"))
                                           : integerClass) ||
                       propertyType.equals(Integer.TYPE)) {

                convertedValue = new Integer(value);

            } else if (propertyType.equals((floatClass == null)
                                           ? (floatClass = classForName("java.lang.Float"))
                                           : floatClass) ||
                       propertyType.equals(Float.TYPE)) {
                
                convertedValue = new Float(value);

            } else if (propertyType.equals((longClass == null)
                                           ? (longClass = classForName("java.lang.Long"))
                                           : longClass) ||
                       propertyType.equals(Long.TYPE)) {

                convertedValue = new Long(value);

            } else if (propertyType.equals((doubleClass == null)
                                           ? (doubleClass = classForName("java.lang.Double"))
                                           : doubleClass) ||
                       propertyType.equals(Double.TYPE)) {

                convertedValue = new Double(value);

            } else if (propertyType.equals((stringClass == null)
                                           ? (stringClass = classForName("java.lang.String"))
                                           : stringClass)) {

                // No need to wrap in java.lang.String
                convertedValue = value;

            } else {
                // Types other than String, the primitives and their wrappers cannot be set from
                // text.
                throw new JspException(
                    "Utils: " + '"' + property + "\": " +
                    "Don't know how to convert String to " +
                    propertyType.toString());
            }

            return convertedValue;

    }

    /**
     * Lazily filled Class caches used by the lookup expressions above.
     */
    static Class utilsClass;
    static Class stringClass;
    static Class booleanClass;
    static Class byteClass;
    static Class characterClass;
    static Class shortClass;
    static Class integerClass;
    static Class floatClass;
    static Class longClass;
    static Class doubleClass;


    /**
        Read a bound value for an attribute of a tag bean. This method reads
        the bean properties `<VAR>propAndKeyBase</VAR>Prop' and
        `<VAR>propAndKeyBase</VAR>Key' of `tagBean'.
        If the Prop property is set, its value names a property of the bean
        stored under `beanKey' in the request scope, and that property's
        value is returned. Otherwise, if the Key property is set, the request
        attribute it names is returned. If neither is set, null is returned.
        @param pageContext The page context.
        @param tagBean Bean holding the Prop and Key properties.
        @param beanKey Name of the request-scope bean read when the Prop
        property is set.
        @param propAndKeyBase is used to construct the names of the
        properties used to get the actual values, eg "NameProp" and "NameKey"
        @return The bound value, or null if none is set
        @exception JspException On error
    */
    public static Object
    getAttributeBoundValue(PageContext pageContext,
                           Object tagBean,
                           String beanKey,
                           String propAndKeyBase)
        throws JspException
    {
        // Stays null when neither the Prop nor the Key property is set.
        Object value = null;
        
        try {
            // Name of the property to read from the request-scope bean
            String propertyKey = (String)
                readBeanProperty(tagBean, propAndKeyBase + "Prop");

            // See if the value comes from the request scope
            String propertyValueName = (String)
                readBeanProperty(tagBean, propAndKeyBase + "Key");

            // If `xProp' property is set, get it's value from the appropriate bean,
            // ie, value of `beanKey' property from the request scope
            if (propertyKey != null) {
                HttpServletRequest request = (HttpServletRequest)
                    pageContext.getRequest();
                Object bean = request.getAttribute(beanKey);
                if (bean == null)
                    throw new JspException(
                        "bean \"" + beanKey + "\" not found in request scope"
                        );
                
                // propertyKey is actually a property name of the actual bean
                // we want to use here.
                value = readBeanProperty(bean, propertyKey);
                
                if (value == null) {
                    throw new JspException(
                        "Property \"" + propertyKey + "\" of " + 
                        bean.getClass().getName() + " returned null"
                        );
                }
                // a string containing the name of an attribute in the request scope.
            } else if (propertyValueName != null) {
                  
                HttpServletRequest request = (HttpServletRequest)
                    pageContext.getRequest();
                
                value = request.getAttribute(propertyValueName);
                
                if (value == null) {
                    throw new JspException(
                        "Attribute \"" + propertyValueName +
                        "\" not found in request scope");
                }
            }

            return value;
        } catch (Exception e) {
            // Every failure, including the JspExceptions thrown above, is rewrapped so the message
            // names the tag and attribute.
            throw new JspException(
                "Error attempting to inspect " +
                tagBean.getClass().getName() +
                " for attribute " + propAndKeyBase +
                " for bound values: " +
                e.toString());
        }
    }
    
    /**
        Get a property value from a JavaBean.
        @param bean Bean to examine.
        @param Prop Name of property to read
        @return Value of property or null
        @exception JspException On error
    */    
    public static Object
    readBeanProperty(Object bean,
                     String Prop)
        throws JspException
    {
        Object value = null;
        Method method = null;

        try {
            // Fails with a JspException when the property is missing or has no getter.
            method = getReadMethod(bean.getClass(), Prop);
            // A null argument array means the getter is called with no arguments.
            value = method.invoke(bean, null);
            
        } catch (InvocationTargetException e) {
            // Reports the exception thrown by the getter itself rather than the reflection
            // wrapper.
            Throwable targetException = e.getTargetException();
            m_log.error("targetException message: " + targetException.getMessage(),
                targetException);

            throw new JspException(e.toString() +
                                   ": " +
                                   targetException.toString() +
                                   ": when calling " +
                                   bean.getClass().getName() + 
                                   "." + method.getName());
        } catch (Exception e) {
            m_log.error("Exception message: " + e.getMessage(), e);
            throw new JspException(e.toString());
        }

        return value;
    }

    /**
        Return an enumeration from `value'. `value' can be
        <UL>
        <LI> a Vector
        <LI> array of objects
        <LI> java.util.Enumeration
        </UL>            
    */
    public static Enumeration
    getEnumeration(Object value)
        throws JspException
    {
        // A null value fails with NullPointerException in the else branch.
        Enumeration enumeration;
        
        if (value instanceof java.util.Enumeration) {
            enumeration = (Enumeration) value;
        } else if (value instanceof java.util.Vector) {
            // Vector is checked after Enumeration; an Enumeration instance is returned as is, not
            // copied.
            enumeration = ((Vector)value).elements();
        } else if (value instanceof java.lang.Object[]) {
            // Object arrays only; primitive arrays such as int[] are not Object[] and are
            // rejected.
            enumeration = new ArrayEnumeration((Object[])value);
        } else {
            throw new JspException(
                "Expecting Vector, Enumeration or array, found " +
                value.getClass().getName());
        }
        
        return enumeration;
    }
    
    /**
        Return the read method for a property of a bean class.
        @param beanClass Class of bean to inspect.
        @param property Name of property to check
        @return Bean property read method.
    */    
    public static Method
    getReadMethod(Class beanClass,
                  String property)
        throws JspException
    {
        Method readMethod = null;
        Class propertyType = null;
        
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);

            if (beanInfo == null)
                throw new JspException(
                    "Can't get BeanInfo for " + beanClass.getName());

            PropertyDescriptor[] props = beanInfo.getPropertyDescriptors();
            
            for (int ii=0; ii<props.length; ii++) {
                if (props[ii].getName().equals(property)) {
                    readMethod = props[ii].getReadMethod();
                    propertyType = props[ii].getPropertyType();
                    break;
                }
            }
        } catch (Exception e) {
            throw new JspException(e.toString());
        }
        
        // Distinguishes an unknown property from one that is write-only.
        if (readMethod == null) {
            if (propertyType == null)
                throw new JspException(
                    beanClass.getName() +
                    " has no property named \"" + property + "\""
                    );
            else
                throw new JspException(
                    beanClass.getName() +
                    " has no read method for property " + property
                    );
        }
            

        return readMethod;
    }

    /**
     * Turns a checked ClassNotFoundException into an Error so it can be used inside field
     * initialisers.
     */
    static
    Class
    classForName(String s)
    {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
