/*
 * Publishes an explicit list of nine property descriptors for CellFormatTag, so bean introspection
 * of the tag sees these properties and their getter and setter pairs.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

import org.apache.log4j.Category;

public class CellFormatTagBeanInfo extends SimpleBeanInfo
{

    private static final Category m_log = Category.getInstance(CellFormatTagBeanInfo.class);
    PropertyDescriptor props[] = null;

    public CellFormatTagBeanInfo()
    {

        // Each PropertyDescriptor looks up the get/set pair for its name, e.g. "vAlign" resolves
        // to getVAlign and setVAlign; if any lookup throws, the error is logged and props stays
        // null.
        try
        {
            // The introspector only reports the properties named here.
            props = new PropertyDescriptor[] {
               new PropertyDescriptor("vAlign",CellFormatTag.class),
               new PropertyDescriptor("hAlign",CellFormatTag.class),
               new PropertyDescriptor("height", CellFormatTag.class),
               new PropertyDescriptor("rowSpan", CellFormatTag.class),
               new PropertyDescriptor("columnSpan", CellFormatTag.class),
               new PropertyDescriptor("width", CellFormatTag.class),
               new PropertyDescriptor("wrappingDisabled", CellFormatTag.class),
               new PropertyDescriptor("headers", CellFormatTag.class),
               new PropertyDescriptor("shortText", CellFormatTag.class)
            };
        } catch (Exception ex)
        {
            m_log.error("Exception message: " + ex.getMessage(), ex);
        }

    }


    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // A null result tells the java.beans Introspector to fall back to reflective analysis.
        return (props);
    }

}
