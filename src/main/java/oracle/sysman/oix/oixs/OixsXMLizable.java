package oracle.sysman.oix.oixs;

import java.io.IOException;
import java.io.PrintWriter;

import oracle.xml.parser.v2.XMLElement;

/**
 * An object that writes its state as XML: as a DOM element, or as text.
 */
public interface OixsXMLizable
{
    public XMLElement toXML();

    /**
     * PrintWriter itself reports no IOException, so this only comes from the implementation.
     */
    public void writeXML(PrintWriter out) throws IOException;
}
