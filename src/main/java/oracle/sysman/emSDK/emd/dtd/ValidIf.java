/*
 * Holds the category-property conditions of a ValidIf element and writes them back as a nested XML
 * element. Conditions arrive one by one through addCategoryProp and are kept in insertion order.
 * validIfCovered decides whether this set covers another: every entry of the other set must be
 * covered by at least one entry here, as judged by CategoryProp.coveredChoices.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class ValidIf implements XmlPrintable, XmlParseable
{
    //
    // Static constants
    //
    static final String TAGNAME                                                        = "ValidIf";

    //
    // Public instance variables
    //
    public Vector m_categoryProps = new Vector();
		
    //
    // Private static instance variables
    //
    private static final Category m_log = Category.getInstance("emd.targets");

    //
    // Methods
    //

    public void addCategoryProp(CategoryProp categoryProp)
    {
        m_categoryProps.add(categoryProp);
    }

    /**
     * Attributes are ignored; the conditions reach this object only through addCategoryProp.
     */
    public void init(Attributes attribs)
    {
    }

    public Vector getCategoryProps()
    {
        return m_categoryProps;
    }

    /**
     * compare two validIfs, return true if this validIf covered that.
     * @param that the ValidIf to be compared
     * @return true if this validIf covered that, otherwise false
     * @see CategoryProp#coveredChoices(CategoryProp)
     */
    public boolean validIfCovered(ValidIf that)
    {
        Vector thisCPs = this.getCategoryProps();
        Vector thatCPs = that.getCategoryProps();

        int thisCPLen = thisCPs.size();
        int thatCPLen = thatCPs.size();

        boolean found = false;

        // Each of that's props needs a covering prop in this list. An empty that list returns true
        // at once, and an empty this list returns false for any non-empty that list.
        for(int i = 0; i < thatCPLen ; i++)
        {
            found = false;
            CategoryProp thatCP = (CategoryProp)thatCPs.elementAt(i);

            for(int j = 0 ; j < thisCPLen; j++)
            {
                CategoryProp thisCP = (CategoryProp)thisCPs.elementAt(j);
                // The assignment both records the result and ends the inner search at the first
                // covering prop.
                if(found = thisCP.coveredChoices(thatCP))
                    break;
            }
            if (!found)
                return false;
        }
        return true;
    }
    
    public void printXml(XmlPrintWriter pw)
    {
        pw.printIndent();
        pw.beginTag(TAGNAME);
        pw.indentIn();
        // The whole vector is printed between the begin and end tags, one level deeper.
        pw.printXml(m_categoryProps);
        pw.indentOut();
        pw.printIndent();
        pw.endTag(TAGNAME);
    }
}
