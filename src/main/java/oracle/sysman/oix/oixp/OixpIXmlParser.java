package oracle.sysman.oix.oixp;

import java.io.IOException;
import java.io.InputStream;

/**
 * Two ways to parse: pass the handler and stream to readXML directly, or set both first and call
 * readXML with no arguments.
 */
public interface OixpIXmlParser
{
	/**
	 *  <p>This method will set input stream for XML parser</p>
     */	
	abstract public void setInputStream( InputStream is);

	/**
	 *  <p>This method will set xml handler for parser.  Parser will invoke
	 *     callback method on handler while reading input stream.</p>
     */	
	abstract public void setHandler( OixpIHandler handler);
	
	/**
	 *  <p>This method will parse XML and call callback method in user's handler. 
	 *     This method will return root xml element in xml input stream</p>
	 *  @param handler handler for xml stream
	 *  @param is input stream
	 *  @return root element
	 *  @throw IOException
     */	
	abstract public OixpIElement readXML(OixpIHandler handler, InputStream is) throws IOException;

	/**
	 *  <p>This method will parse XML and call callback method in user's handler. 
	 *     This method will return root xml element in xml input stream.  This
	 *     method must have handler and xml stream set before calling this method</p>
	 *  @return root element
	 *  @throw IOException
	 *  @see #setInputStream(InputStream)
	 *  @see #setHandler(OixpIHandler)     
     */	
	abstract public OixpIElement readXML() throws IOException;
}
