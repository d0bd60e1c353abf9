/*
 * Checks through java.beans.Introspector that the bean info of CellFormatTag and
 * SortableTableHeaderTag exposes write methods for the attributes a page sets. The first test only
 * requires the listed names among the writable properties. The second calls each listed setter
 * with the property's own name and reads the values back through the getters.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * The cell format tag of a page: the JSP container finds the setters of the cell's attributes
 * through the tag's bean info.
 */
public class CellFormatTagBeanInfoTest
{
    @Test
    public void aPageCanSetTheCellAttributes() throws Exception
    {
        Set<String> settable = new HashSet<String>();
        for (PropertyDescriptor d : Introspector.getBeanInfo(CellFormatTag.class).getPropertyDescriptors())
            if (d.getWriteMethod() != null)
                settable.add(d.getName());
        assertTrue(settable.toString(), settable.containsAll(Arrays.asList("columnSpan", "hAlign", "headers",
            "height", "rowSpan", "shortText", "vAlign", "width", "wrappingDisabled")));
    }

    @Test
    public void aPageCanSetTheSortableHeaderAttributes() throws Exception
    {
        SortableTableHeaderTag tag = new SortableTableHeaderTag();
        for (PropertyDescriptor d : Introspector.getBeanInfo(SortableTableHeaderTag.class).getPropertyDescriptors())
            if (Arrays.asList("anchor", "message", "sortable", "vAlign", "value").contains(d.getName()))
                d.getWriteMethod().invoke(tag, d.getName());
        assertEquals("anchor message sortable vAlign value", tag.getAnchor() + " " + tag.getMessage() + " "
                     + tag.getSortable() + " " + tag.getVAlign() + " " + tag.getValue());
    }
}
