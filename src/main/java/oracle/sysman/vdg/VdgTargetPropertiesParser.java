package oracle.sysman.vdg;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.text.ParseException;
import java.util.Vector;

import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/*
*
* This class parses a userData string and creates a list of
* properties (name-value pairs) out of it.
* The caller can use the getProperties() method to get this list.
* The following grammar has been used for the parser :
*
*
*         userData ::=    tnsEntry EOF
*         tnsEntry ::=    "(" stringval "=" nvpList ")"
*          nvpList ::=    (nvp)*
*              nvp ::=    "(" stringval "=" stringval ")"
*        stringval ::=    string
*
*
* Currently, this class handles string values only.
*
*/

class VdgTargetPropertiesParser
{
    // User Data String (raw)
    private String m_userData = null;

    /**
     * Null until a parse succeeds; after an IOException it stays null.
     */
    private VxxNameValuePair[] m_properties = null;

    // These are custom constants
    private static final int TTYPE_INVALID       = 0x00 ;
    /**
     * These values are the character codes of '(', ')' and '=', so they equal the tokenizer's
     * ttype for those characters.
     */
    private static final int TTYPE_OPENBRACE     = 0X28 ;
    private static final int TTYPE_CLOSEBRACE    = 0X29 ;
    private static final int TTYPE_EQUALS        = 0X3D ;
    /**
     * StreamTokenizer word tokens have ttype -3; the parser reports them as this value instead.
     */
    private static final int TTYPE_STRING        = 0X01 ;

    // Start of characters which can be embedded in strings
    private static final int WSCHAR_START = 0 ;

    // End of characters which can be embedded in strings
    private static final int WSCHAR_END = 32 ;



    // Constructor which takes the raw string as parameter and parses it
    // into the property list. IO errors are only traced.
    VdgTargetPropertiesParser (String userData) throws ParseException
    {
        m_userData = userData;

        try
        {
		parseUserData ();
        }
        catch (IOException ex)
	{
	    VxxtTRACE.out("IO Exception while parsing userdata string");
	    ex.printStackTrace();
        }
    }

    // Give the parsed property list to the caller
    VxxNameValuePair[] getProperties()
    {
        return m_properties;

    }


    // Reads the next token and returns whether its type is the expected one.
    // The token value and its type are optionally copied into the first
    // position of the given arrays.
    private boolean parse( StreamTokenizer stringTokenizer, int ttypeExpected,
                           String[] retvalTokenValue, int[] retvalttype )
	throws IOException
    {
	Object tokenValue = null;
	int ttypeCaught = -1;

	stringTokenizer.nextToken ();

	switch (stringTokenizer.ttype)
	{

	    case TTYPE_OPENBRACE:
	    case TTYPE_EQUALS:
	    case TTYPE_CLOSEBRACE:
			ttypeCaught = stringTokenizer.ttype;
			tokenValue = (new String (new char[] {(char) (stringTokenizer.ttype)}));
			break;

	    case StreamTokenizer.TT_EOF:
			// End of input is reported as -1, the same value as StreamTokenizer.TT_EOF, so it can
			// be expected like any other type.
			ttypeCaught = -1;
			tokenValue = null;
			break;

	    default:
			ttypeCaught = TTYPE_STRING ;
			tokenValue = stringTokenizer.sval;
			break;
	}

	if (retvalTokenValue != null)
	{
	    retvalTokenValue[0] = (String) tokenValue;
	}

	if (retvalttype != null)
	{
	   retvalttype [0] = ttypeCaught;
	}

	return (ttypeExpected == ttypeCaught);
    }


    // Same as parse(), but throws a ParseException when the token
    // does not have the expected type.
    private boolean parseWithException (StreamTokenizer stringTokenizer, int ttypeExpected,
                                String[] retvalTokenValue, int[] retvalttype )
	throws ParseException, IOException
    {
	if (parse (stringTokenizer, ttypeExpected, retvalTokenValue, retvalttype) != true)
	{
 	    // The message is the token that did not match, or empty when no value array was given.
 	    throw new ParseException ((retvalTokenValue == null ? "":retvalTokenValue[0]),
				      0);
	}

	return true;
    }


    // This production has the grammar rule :
    //	nvp ::=    "(" STRINGVALUE "=" STRINGVALUE ")"
    // Returns false (and pushes the token back) when no nvp follows.
    private boolean parseNVP (StreamTokenizer stringTokenizer, Vector NVPs)
       	throws ParseException, IOException
    {
	String[] retval = new String[1];
	String name = null;
	String value = null;

	if (parse (stringTokenizer, TTYPE_OPENBRACE, null, null) != true)
	{
	    // A missing '(' ends the list; the token is pushed back for the closing brace check.
	    stringTokenizer.pushBack();
	    return false;
	}

	parseWithException (stringTokenizer, TTYPE_STRING, retval, null);
	name = retval[0];

	parseWithException (stringTokenizer, TTYPE_EQUALS, retval, null);

	// value can contain blanks and control characters
	stringTokenizer.wordChars(WSCHAR_START, WSCHAR_END); //32 - after space , dec

	parseWithException (stringTokenizer, TTYPE_STRING, retval, null);
	value = retval [0];

	// Must be restored before the ')' and the next pair, or blanks would join later tokens.
	stringTokenizer.whitespaceChars(WSCHAR_START, WSCHAR_END); //32 - after space , dec

	parseWithException (stringTokenizer, TTYPE_CLOSEBRACE, null, null);

        // Values longer than 4000 characters are cut to the first 4000.
        if (value != null && value.length () > 4000)
        {
           VxxtTRACE.out("Truncating the value of the property -"+ 
                          name + "- of length -" + value.length ()+
                          "- to 4000 characters." );
           value = value.substring (0, 4000) ;
        }
        NVPs.addElement(new VxxNameValuePair ( name, value ));

	return true;

    }


    private void parseNVPList (StreamTokenizer stringTokenizer, Vector NVPs)
	throws ParseException, IOException
    {
	while (parseNVP (stringTokenizer, NVPs));
    }


    // This production has the grammar rule :
    //	tnsEntry ::=    "(" STRINGVALUE "=" nvpList ")" EOF
    private void parseTnsEntry (StreamTokenizer stringTokenizer, Vector NVPs)
	throws ParseException, IOException
    {
	parseWithException (stringTokenizer, TTYPE_OPENBRACE, null, null);

	parseWithException (stringTokenizer, TTYPE_STRING, null, null);

	parseWithException (stringTokenizer, TTYPE_EQUALS, null, null);

	parseNVPList (stringTokenizer, NVPs);

	parseWithException (stringTokenizer, TTYPE_CLOSEBRACE, null, null);

	parseWithException (stringTokenizer, StreamTokenizer.TT_EOF, null, null);
    }


    //userData ::=   tnsEntry EOF
    private void parseUserData ()
	throws ParseException, IOException
    {
	StreamTokenizer stringTokenizer = null;
	// '(' , ')' and '=' are left out of the word ranges so they come back as single tokens.
	stringTokenizer = new StreamTokenizer (new StringReader(m_userData));
        stringTokenizer.resetSyntax();
        stringTokenizer.wordChars(33, 38);
        stringTokenizer.wordChars(39, 39);
        stringTokenizer.wordChars(42, 60);
        stringTokenizer.wordChars(62, 255);
        stringTokenizer.whitespaceChars(WSCHAR_START, WSCHAR_END);
        stringTokenizer.slashSlashComments(false);
        stringTokenizer.slashStarComments(false);
        stringTokenizer.ordinaryChar(TTYPE_OPENBRACE);
        stringTokenizer.ordinaryChar(TTYPE_CLOSEBRACE);
        stringTokenizer.ordinaryChar(TTYPE_EQUALS);

	Vector NVPs = new Vector ();
	parseTnsEntry (stringTokenizer, NVPs);

    	m_properties = new VxxNameValuePair [NVPs.size()];
	NVPs.copyInto ( m_properties );
    }



    /**
     * Test entry point: parses the first argument, or a sample string, and prints each pair.
     */
    public static void main (String args [])
    {
	try
	{

            String teststring = "(PLATFORM=(osName=Windows  NT)  (osVersion=2.6)(agentVersion=8.1.7))";
            if (args.length > 0)
                teststring = args[0];
            System.out.println("Using string: " + teststring);
            VxxNameValuePair[] properties = (new VdgTargetPropertiesParser(teststring)).getProperties();
            for ( int i=0;i < properties.length;i++)
            {
                System.out.println(properties[i].name + " = " + properties[i].value);
            }

	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    }


}
