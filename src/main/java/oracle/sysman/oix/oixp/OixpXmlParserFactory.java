package oracle.sysman.oix.oixp;

import oracle.sysman.oix.oixs.OixsSAXXmlParser;

/**
 * Makes the XML parser the installer reads its files with: the SAX parser wrapper, on the SAX
 * parser class named by the "org.xml.sax.parser" system property.
 */
public class OixpXmlParserFactory
{
    public static OixpIXmlParser createXmlParser() throws OixpXmlParserCreationException
    {
        try
        {
            return new OixsSAXXmlParser();
        }
        catch (Exception e)
        {
            // Any construction failure is turned into this. Only class name and message survive,
            // so a null message reads "…: null".
            throw new OixpXmlParserCreationException(e.getClass().getName() + ": " + e.getMessage());
        }
    }
}
