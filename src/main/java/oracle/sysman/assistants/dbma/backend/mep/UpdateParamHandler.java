/*
 * Turns each Parameter element of an Update section into an UpdateParameter, reading its name, its
 * value, its value type and whether the value is a minimum. Other elements are ignored, and
 * parameters that are rejected are only traced.
 */
package oracle.sysman.assistants.dbma.backend.mep;

import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.UpdateParameter;
import oracle.sysman.assistants.util.xmlParsing.BaseElementHandler;

import org.xml.sax.Attributes;

/**
 * Reads an Update section: each Parameter (name, atleast or value, type NUMBER, STRING or VERSION)
 * becomes an UpdateParameter; atleast sets a lowest value, value sets the value itself.
 */
public class UpdateParamHandler extends BaseElementHandler
{
  private Vector m_params = new Vector();

  public void startElement(String name, Attributes atts)
  {
    if (!name.equalsIgnoreCase("Parameter"))
      return;
    String paramName = null;
    String value = null;
    // Defaults when the attributes say nothing: set the value as given, as a string.
    int updateType = UpdateParameter.SET_THIS;
    int valueType = UpdateParameter.STRING_TYPE;
    for (int i = 0; i < atts.getLength(); i++)
    {
      String attr = atts.getQName(i);
      if ("name".equalsIgnoreCase(attr))
        paramName = atts.getValue(i);
      else if ("atleast".equalsIgnoreCase(attr))
      {
        value = atts.getValue(i);
        // atleast marks the parameter as a minimum. A value attribute after it replaces the value
        // but keeps the minimum mark, since only atleast changes updateType.
        updateType = UpdateParameter.ATLEAST;
      }
      else if ("value".equalsIgnoreCase(attr))
        value = atts.getValue(i);
      else if ("type".equalsIgnoreCase(attr))
      {
        String t = atts.getValue(i).toUpperCase();
        // Matched by prefix: type="number" gives NUMBER_TYPE, "Version" gives VERSION_TYPE, and
        // anything else, such as "int", gives STRING_TYPE.
        valueType = t.startsWith("NUM") ? UpdateParameter.NUMBER_TYPE
          : t.startsWith("VER") ? UpdateParameter.VERSION_TYPE : UpdateParameter.STRING_TYPE;
      }
    }
    try
    {
      m_params.addElement(new UpdateParameter(paramName, value, valueType, updateType));
    }
    catch (IllegalArgumentException e)
    {
      Trace.out("Parameter " + paramName + " without a value is skipped");
    }
  }

  public Object getAttributes()
  {
    return m_params;
  }
}
