package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

/**
 * BeanInfo for the sortable table header tag; every descriptor is read from InlineMessageTag, so
 * each property needs a getter and setter of that name there.
 */
public class SortableTableHeaderTagBeanInfo extends SimpleBeanInfo
{
    /**
     * Caches the class object in a static field on first use instead of writing a class literal.
     */
    private static final Category m_log = Category.getInstance(SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass == null ? (SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass =  loadClass("oracle.sysman.emSDK.eml.jsp.tag.SortableTableHeaderTagBeanInfo")) :  SortableTableHeaderTagBeanInfo.sortableTableHeaderTagBeanInfoClass);

    PropertyDescriptor[] props = null;

    static Class sortableTableHeaderTagBeanInfoClass;
    static Class inlineMessageTagClass;
    public SortableTableHeaderTagBeanInfo()
    {
        try
        {
            // If any descriptor fails, props stays null and getPropertyDescriptors returns null,
            // so introspection falls back to reflection.
            props = new PropertyDescriptor[]
            {
                new PropertyDescriptor("anchor",  inlineMessageTagClass == null ?   (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass ),
                new PropertyDescriptor("value",  inlineMessageTagClass == null ?  (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass ),
                new PropertyDescriptor("longDescURL",  inlineMessageTagClass == null ?  (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass),
                new PropertyDescriptor("messageType", inlineMessageTagClass == null ?  (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass),
                new PropertyDescriptor("required", inlineMessageTagClass == null ?  (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass),
                new PropertyDescriptor("targetFrame",  inlineMessageTagClass == null ?   (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass),
                new PropertyDescriptor("vAlign", inlineMessageTagClass == null ?  (inlineMessageTagClass = loadClass("oracle.sysman.emSDK.eml.jsp.tag.InlineMessageTag")) : inlineMessageTagClass)
            };
        }
        catch (Exception ex)
        {
            // Only logged, so construction never fails because of a missing accessor.
            m_log.error("Exception message: " + ex.getMessage(), ex);  
        }
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        return props;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the class-caching
     * expressions can stay single expressions.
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
