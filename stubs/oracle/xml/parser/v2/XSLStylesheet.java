// Stand-in (data-net-security) for the XML parser: oracle.xml.parser.v2.XSLStylesheet, written from its callers here.
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

/** Stand-in (data-net-security) for the XML parser's oracle.xml.parser.v2.XSLStylesheet: a compiled stylesheet (the JDK's javax.xml.transform.Templates). */
public class XSLStylesheet
{
    final Templates m_templates;

    XSLStylesheet(Templates templates)
    {
        m_templates = templates;
    }
}
