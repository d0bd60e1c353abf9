package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The <code>Icon</code> implements <code>icon</code>
 * <code>emd.dtd</code>.
 *
 */

public class Icon implements XmlPrintable, XmlParseable
{
    static final String TAGNAME = "Icon";

    private static final String          ATTR_GIF = "GIF";
    /**
     * Icon file contents are printed as PCData between the tags, not as an attribute.
     */
    private String contents = null;
    private String gif = null;

    /**
     * Constructs an <code>Icon</code> object.
     */
    public Icon()
    {
    }

    /**
     * Constructs an <code>Icon</code> object with a GIF.
     */
    public Icon(String gif)
    {
        // Contents stay null until setContents is called.
        this.gif = gif;
    }

    public void init(Attributes atts) throws SAXException
    {
        // No check is made here: a missing GIF attribute leaves gif null.
        gif = atts.getValue(ATTR_GIF);
    }

	/**
	 * Gets gif file name
	 * @return	<code>String</code> containing gif file name (no path name).
	 */
	public String getGif()
	{
		return gif;
	}

    /**
     * Sets contents of icon file.
     * @param contents <code>String</code> containing contents of icon file.
     */

    public void setContents(String contents)
    {
        this.contents = contents;
    }

    /**
     * Gets contents of icon file.
     * @return Contents of icon file.
     */

    public String getContents()
    {
        return (contents);
    }

    /**
     *  Prints this <code>Icon</code> as XML to <code>XmlPrintWriter</code>.
     *
     *  @param      pw      <code>XmlPrintWriter</code> to print to.
     *
     */

    public void printXml(XmlPrintWriter pw)
    {
        pw.print( '<');
        pw.print( TAGNAME);
        pw.printAttr( ATTR_GIF, gif);
        pw.print( '>');
        // Printed with printPCData, unlike the raw value text other elements write.
        pw.printPCData( contents);
        pw.endTag( TAGNAME);
    }
}
