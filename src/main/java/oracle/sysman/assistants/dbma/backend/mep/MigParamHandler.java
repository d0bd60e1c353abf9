/*
 * Collects a MigParameter for each Parameter element of a Migration section; other elements are
 * ignored, and getAttributes returns the same Vector the parameters are added to.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.MigParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads a Migration section: each Parameter (name, value) is a parameter the upgrade runs with.
 */
public class MigParamHandler extends BaseElementHandler
{
  private Vector m_params = new Vector();

  public void startElement(String name, Attributes atts)
  {
    if (!name.equalsIgnoreCase("Parameter"))
      return;
    String paramName = null;
    String value = null;
    for (int i = 0; i < atts.getLength(); i++)
    {
      // Attribute names match in any case; when one repeats, the later value wins.
      if ("name".equalsIgnoreCase(atts.getQName(i)))
        paramName = atts.getValue(i);
      else if ("value".equalsIgnoreCase(atts.getQName(i)))
        value = atts.getValue(i);
    }
    try
    {
      m_params.addElement(new MigParameter(paramName, value));
    }
    catch (IllegalArgumentException e)
    {
      // A parameter that the MigParameter constructor rejects is left out and only traced, so
      // reading goes on.
      Trace.out("Migration parameter " + paramName + " without a value is skipped");
    }
  }

  public Object getAttributes()
  {
    return m_params;
  }
}
