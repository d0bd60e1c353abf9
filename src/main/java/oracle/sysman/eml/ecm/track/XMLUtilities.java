package oracle.sysman.eml.ecm.track;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import oracle.sysman.emSDK.xml.XmlUtil;

import org.apache.log4j.Category;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLUtilities
{
    private static final Category s_log = Category.getInstance(XMLUtilities.class.getName());

	/**
	 * Used elsewhere in the package when writing CDATA sections.
	 */
	static final String CDATA_START = "<![CDATA[";
	static final String CDATA_END = "]]>";
	// replacement to use in case we have a cdata end which is not the actual end of the cdata
	static final String CDATA_END_REPLACEMENT = "]]&gt;";
	
    /**
     * Creates a new instance of XMLUtilities
     */
    public XMLUtilities()
    {
    }
	
	/**
	 * Parses a file containing XML data and handles further parsing using a
	 * specified handler.
	 * @param xmlFile the file to be parsed
	 * @param handler a handler to be used for handling the furhter parsing of XML data
	 * @throws SAXException on error messages
	 */
	public static void parseXMLFile(File xmlFile, ContentHandler handler) throws SAXException
	{
		FileInputStream inputStream = null;
		try
		{
			inputStream = new FileInputStream(xmlFile);
		}
		catch (FileNotFoundException e)
		{
			// File errors are rethrown as SAXException so callers handle a single exception type;
			// only the message text is kept.
			throw new SAXException("File not found exception: '" + e.getMessage() + "'");
		}
		catch (SecurityException e)
		{
			throw new SAXException("Security exception caught: '" + e.getMessage() + "'");
		}
		
		if (inputStream != null)
		{
			try
			{
				parseXML(new InputSource(inputStream), handler);
			}
			finally
			{
				// The stream is always closed, even when parsing fails; close errors are swallowed
				// so they cannot hide the parse error.
				try
				{
					inputStream.close();
				}
				catch (Exception ignored)
				{
				}
			}
		}
	}

	
	/**
	 * Parses a stream containing XML data and handles further parsing using a
	 * specified handler.
	 * @param inputStream the stream to be parsed
	 * @param handler a handler to be used for handling the furhter parsing of XML data
	 * @throws SAXException on error messages
	 */
	public static void parseInputStream(InputStream inputStream, ContentHandler handler) throws SAXException
	{	
		// The caller keeps ownership of the stream; it is not closed here.
		parseXML(new InputSource(inputStream), handler);
	}
	
	/**
	 * Parses an XML string using a specified handler.
	 * @param string the XML data to be parsed
	 * @param handler handler
	 * @throws SAXException on error messages
	 */
	public static void parseXMLString(String string, ContentHandler handler) throws SAXException
	{
		StringReader stringReader = null;

		try
		{
			stringReader = new StringReader(string);
			parseXML(new InputSource(stringReader), handler);
		}
		finally
		{
			if (stringReader != null)
			{
				try
				{
					stringReader.close();
				}
				catch (Exception ignored)
				{
				}
			}
		}
	}
	
	/**
	 * Parses an XML document throught the specified input source, using a specified handler.
	 * @param inputSource the input source to be parsed
	 * @param handler handler
	 * @throws SAXException on error messages
	 */
	private static void parseXML(InputSource inputSource, ContentHandler handler) throws SAXException
	{
		try
		{	
			XMLReader reader = XmlUtil.createrXMLReader();
			reader.setContentHandler(handler);
			reader.parse(inputSource);
		}
		catch (IOException e)
		{
			// IOException is wrapped so that every parse method throws only SAXException.
			throw new SAXException("IOException: " + e.getMessage());
		}
	}
	
	
	/**
	 * Appends a chunk of character data to the text collected so far.
	 * @param ch the characters
	 * @param start the start position in the array
	 * @param length the number of characters to use
	 * @param prefix the text collected so far, or <code>null</code>
	 * @throws org.xml.sax.SAXException
	 * @return the collected text with the new characters appended
	 */
	
	public static String characters(char[] ch, int start, int length, String prefix)
	throws SAXException
	{
		// SAX may deliver one text node in several characters() calls, so chunks are appended to
		// what has been collected. For "ab" then "c", the result is "abc".
		String str = new String(ch, start, length);

		if (prefix == null)
		{
			prefix = str;
		}
		else
		{
			prefix += str;
		}
		return prefix;					
		
	}
	
}
