/*
 * Uses java.beans.Introspector, which picks up a BeanInfo class for CellFormatTag when one exists,
 * to collect every property that has a write method. The nine cell attributes must all be among
 * them; extra properties are allowed.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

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
}
