/*
 * Checks that XmlPrintWriter.getXmlStr, both for one XmlPrintable and for an Enumeration of them,
 * returns everything printXml wrote, including the text after the last println that has no line
 * break.
 */
package oracle.sysman.emSDK.xml;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/**
 * getXmlStr gives the whole text an object prints, including what follows its last line break.
 */
public class XmlPrintWriterTest
{
    private static final XmlPrintable ELEMENT = new XmlPrintable()
    {
        public void printXml(XmlPrintWriter pw)
        {
            pw.println("<a>");
            pw.print("<b/></a>");
        }
    };

    @Test
    public void theTextAfterTheLastLineBreakIsKept()
    {
        // println ends lines with the platform separator, so the expected text is built with it.
        String nl = System.getProperty("line.separator");
        assertEquals("<a>" + nl + "<b/></a>", XmlPrintWriter.getXmlStr(ELEMENT));
        Vector v = new Vector();
        v.add(ELEMENT);
        assertEquals("<a>" + nl + "<b/></a>", XmlPrintWriter.getXmlStr(v.elements()));
    }
}
