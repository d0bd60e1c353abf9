/*
 * Parses an XML stream with a SAX parser picked through the "org.xml.sax.parser" system property
 * and returns the root element that an OixsHandler, wrapped around the caller's handler, builds
 * during the parse. The constructor creates one parser, and every read on the instance reuses it.
 * The no-argument readXML reads the stream and handler stored by the setters, so those must be set
 * first. A handler-signalled end of document, bare or wrapped, ends the parse normally, and any
 * other SAX error becomes an IOException.
 */
package oracle.sysman.oix.oixs;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.sysman.oix.oixp.OixpIElement;
import oracle.sysman.oix.oixp.OixpIHandler;
import oracle.sysman.oix.oixp.OixpIXmlParser;

import org.xml.sax.DocumentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.ParserFactory;

public
class OixsSAXXmlParser implements OixpIXmlParser
{
    private final static boolean s_debug = false;
    private final static int s_debugCategory = 8;

    private InputStream m_is;
    private OixpIHandler m_handler;
    private Parser m_parser;

    public OixsSAXXmlParser() throws InstantiationException, ClassNotFoundException,
                                                     IllegalAccessException, NullPointerException,
							ClassCastException
    {
	/*
	 *  If there is no parser property for SAXParser then use the default oracle.xml.parser.v2 SAXParser.
	 */
	Properties sysProps = System.getProperties();
	String parserClass;

	// A property value that is not a String fails this cast with the ClassCastException the
	// constructor declares.
	if( (parserClass = (String)sysProps.get( "org.xml.sax.parser" )) == null)
	{
	    parserClass = "oracle.xml.parser.v2.SAXParser";
	}
	// ParserFactory.makeParser() takes the class name from this system property, so it is written
	// back, and it stays set for the rest of the JVM.
	sysProps.put( "org.xml.sax.parser", parserClass);

	m_parser = ParserFactory.makeParser();
    }

    public void setInputStream( InputStream is)
    {
	m_is = is;
    }

    public void setHandler( OixpIHandler handler)
    {
	m_handler = handler;
    }

    public OixpIElement readXML( OixpIHandler handler, InputStream is)throws IOException
    {
        OixsElement retEl = null;
	// A new handler is made on each call, so the root returned below comes only from this parse.
	OixsHandler docHandler = new OixsHandler( handler);

	try
	{
	    m_parser.setDocumentHandler( docHandler);
	    m_parser.parse( new InputSource( is));
        }
        catch( SAXException e)
	{
	    // The handler stops parsing by throwing OixsEndDocumentException, which may arrive as is or
	    // wrapped once or twice in SAXException.
	    Exception contEx = e.getException();

	    if( (e instanceof OixsEndDocumentException)		||
		(contEx instanceof OixsEndDocumentException)		||
                ((contEx instanceof SAXException)					&&
		 (((SAXException)contEx).getException() instanceof OixsEndDocumentException))
	      )
	    {
		// end of document signalled by the handler, not an error
	    }
	    else
	    {
		e.printStackTrace();
		// Only the class and message of the SAX error are carried into the IOException.
		throw new IOException( e.getClass() + ":" + e.getMessage());
            }
        }

	// Reached after a full parse or an early stop, and the root is whatever the handler had built
	// by then.
	retEl = docHandler.getRoot();
	return retEl;
    }

    public OixpIElement readXML() throws IOException
    {
	// Uses the values last passed to setInputStream and setHandler, which are null if never set.
	return( readXML( m_handler, m_is));
    }

} // OixsSAXXmlParser
