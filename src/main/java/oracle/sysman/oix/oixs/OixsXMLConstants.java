package oracle.sysman.oix.oixs;

public
interface OixsXMLConstants
{
	/*****************************************************************
	 * Constants
         *****************************************************************/

	static final String XML_DIRECTIVE = "<?xml version=\"1.0\" standalone=\"{0}\" ?>";
	static final String YES = "yes";
	static final String NO = "no";

	static final String XML_DIRECTIVE_EX = "<?xml version=\"1.0\" encoding=\"{0}\" standalone=\"{1}\"?>";
	static final String US_ASCII = "US-ASCII";
	static final String ISO_8859_1 = "ISO-8859-1";
	static final String UTF_8 = "UTF-8";
	static final String UTF_16 = "UTF-16";


	static final String COPYRIGHT = new StringBuffer().append( "<!-- Copyright (c) 2005 Acme Software Ltd. All rights Reserved -->").
											   append(System.getProperty( "line.separator")).toString();

	static final String HEADER = new StringBuffer().append( COPYRIGHT).append("<!-- Do not modify the contents of this file by hand. -->").toString();

	/**
	 * The ####-pattern prints the number without grouping, so 1234 appears as "1234" and not as
	 * "1,234".
	 */
	static final String COPYRIGHT_EX = "<!-- Copyright (c) {0,number,####} Acme Software Ltd. All Rights Reserved. -->";

	static final String HEADER_EX = new StringBuffer().append( "<!-- Copyright (c) {0,number,####} Acme Software Ltd. All Rights Reserved. -->").
											   append(System.getProperty( "line.separator")).
											   append("<!-- Do not modify the contents of this file by hand. -->").toString();



} // OixsXMLConstants
