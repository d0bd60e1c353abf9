/*
 * Supplies the JavaBeans introspector with a fixed list of fourteen property descriptors for the
 * sortable table header tag. The list is built once per instance in the constructor and handed
 * back unchanged by getPropertyDescriptors. Both the logger's class and the tag class are resolved
 * by name through loadClass and cached in static fields, so later uses skip the lookup. If
 * building any descriptor throws an Exception, it is logged and the array stays null.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

/**
 * BeanInfo for the sortable table header tag; every descriptor is read from SortableTableHeaderTag,
 * so each property needs a getter and setter of that name there.
 */
public class SortableTableHeaderTagBeanInfo extends SimpleBeanInfo
{
    /**
     * Logger keyed by this class, which is looked up by name during class initialization and
     * cached in sortableTableHeaderTagBeanInfoClass; if that lookup fails, loadClass throws
     * NoClassDefFoundError.
     */
    private static final Category m_log = Category.getInstance(SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass == null ? (SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass =  loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTagBeanInfo")) :  SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass);

    /**
     * Stays null when building the descriptors fails; a null return from getPropertyDescriptors
     * tells the Introspector to analyse the tag class automatically instead.
     */
    PropertyDescriptor[] props = null;

    /**
     * Lazily filled Class cache: each use checks for null, loads the class by name the first time,
     * and then reuses the stored value.
     */
    static Class sortableTableHeaderTagBeanInfoClass;
    static Class sortableTableHeaderTagClass;
    public SortableTableHeaderTagBeanInfo()
    {
        try
        {
            // The whole list is built as one array expression, so if any single PropertyDescriptor
            // throws (for instance IntrospectionException when the tag lacks a matching accessor),
            // no descriptor is kept. Each entry goes through the same null-check-and-cache step,
            // and only the first one actually loads the class.
            props = new PropertyDescriptor[]
            {
                new PropertyDescriptor("anchor",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass ),
                new PropertyDescriptor("value",  sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass ),
                new PropertyDescriptor("longDescURL",  sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("messageType", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("message", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("prompt", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("required", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("sortable", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("targetFrame",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("tip",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("id",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("name",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("rendered",  sortableTableHeaderTagClass == null ?   (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass),
                new PropertyDescriptor("vAlign", sortableTableHeaderTagClass == null ?  (sortableTableHeaderTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTag")) : sortableTableHeaderTagClass)
            };
        }
        catch (Exception ex)
        {
            // Only Exception subclasses are caught here; the NoClassDefFoundError that loadClass
            // throws is an Error, so it passes out of the constructor.
            m_log.error("Exception message: " + ex.getMessage(), ex);  
        }
    }

    /**
     * Returns the field itself, so a caller that changes an element changes what later calls see.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        return props;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
     * be called inside field initializers and conditional expressions that declare no exceptions.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
