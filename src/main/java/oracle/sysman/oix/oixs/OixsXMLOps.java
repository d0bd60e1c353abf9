/*
 * Static helpers for SAX and DOM parsers and for writing XML text by hand: the declaration line,
 * the fixed header strings, and an element's start and end tags. A caller writes getStartTag, then
 * the element's content, then getEndTag, and can test isEmpty to know when there is neither
 * content nor attributes.
 */
package oracle.sysman.oix.oixs;

import java.text.MessageFormat;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.SAXParser;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.Parser;

public
class OixsXMLOps implements OixsXMLConstants
{

	/*****************************************************************
	 * Methods
         *****************************************************************/

	public static Parser createSAXParser( boolean bDTDValidate, boolean bSchemaValidate )
	{
              	SAXParser parser = new SAXParser();

		if( !bDTDValidate )
			parser.setValidationMode( 0 );
		else
			parser.setValidationMode( bDTDValidate );

		return parser;
	}

	/**
	 * The no-argument form turns off both kinds of validation.
	 */
	public static Parser createSAXParser() 		{  return createSAXParser( false, false ); 		}

	public static DOMParser createDOMParser()
	{
	       	return new DOMParser();
	}

	public static String createXMLDirective( boolean bStandalone )
	{
		// For example, false gives <?xml version="1.0" standalone="no" ?>.
		String sYesOrNo			= ( !bStandalone ) ? ( NO ) : ( YES );
		String sXML			= MessageFormat.format(	OixsXMLConstants.XML_DIRECTIVE,
								      		new Object[] { sYesOrNo });


		return sXML;
	}

	public static String getStandardHeader()	{  return HEADER;				}
	public static String getCopyRight()		{  return COPYRIGHT;				}

	public static String getStartTag( XMLElement element )
	{
	    	NamedNodeMap attrMap 	= element.getAttributes();
		// Attribute values are written with quotes, ampersands and less-than signs escaped.
		StringBuffer sbTag 	= new StringBuffer(	new StringBuffer().append( "<" ).
								      append( element.getTagName() ).
								      toString() );

		int attrCount 		= attrMap.getLength();

		// Attributes are written in the order the NamedNodeMap returns them, each preceded by one
		// space.
		for( int i = 0; i < attrCount; i++ )
		{
			Node attrNode 	= attrMap.item( i );

			sbTag.append(" ");
			sbTag.append(	new StringBuffer().append( attrNode.getNodeName() ).
							   append( "=\"" ).
                                                           append( escapeAttrValue( attrNode.getNodeValue() ) ).
                                                           append( "\"" ).
							   toString() );
		}

		// The tag always ends with ">" and never self-closes, so every start tag needs a matching
		// getEndTag.
		sbTag.append( ">" );

		return sbTag.toString();
	}

	private static String escapeAttrValue( String sValue )
	{
		// A null value passes through, and the append above then writes it as the text "null".
		if( sValue == null )
			return sValue;

		StringBuffer sb = new StringBuffer();
		for( int i = 0; i < sValue.length(); i++ )
		{
			char c = sValue.charAt( i );
			// For example, a"b&c<d becomes a&quot;b&amp;c&lt;d, while apostrophes and ">" are left
			// as they are.
			if( c == '&' )
				sb.append( "&amp;" );
			else if( c == '"' )
				sb.append( "&quot;" );
			else if( c == '<' )
				sb.append( "&lt;" );
			else
				sb.append( c );
		}
		return sb.toString();
	}

	public static String getEndTag( XMLElement element )
	{
		return 	new StringBuffer().append( "</" ).
					   append( element.getTagName() ).
					   append( ">" ).
					   toString();
	}

	public static boolean isEmpty( XMLElement element )
	{
		if( element == null )
			return true;

		// Any child counts, text included, so an element holding only text is not empty.
		if( element.hasChildNodes() )
			return false;

		NamedNodeMap nnm = element.getAttributes();
		if( nnm != null && nnm.getLength() > 0 )
			return false;

		return true;
	}

} // OixsXMLOps
