/*
 * Models one named job parameter whose value is a single string, a list of ParameterValue entries,
 * or nothing for a large parameter, and prints it as a param element. The constructors fix the
 * kind up front; the no-argument form leaves the kind at -1 until setScalarValue or addVectorValue
 * is called, and those setters refuse to mix kinds. ParameterList reads the kind, name, encryption
 * flag and values when it writes SQL.
 */
package oracle.sysman.emSDK.job.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class Parameter implements XmlPrintable, XmlParseable
{
	public static final String TAGNAME = "param";

	private static final String ATTR_PARAM_NAME = "name";
	private static final String ATTR_PARAM_ENCRYPT = "encrypted";

	/**
	 * Kind codes kept in m_paramType; vector is 0, and -1 means no value has been set yet.
	 */
	public static final int PARAM_TYPE_SCALAR = 1;
	public static final int PARAM_TYPE_VECTOR = 0;
	public static final int PARAM_TYPE_LARGE = 2;

	private String m_paramName = null;
	private int m_paramType  = -1;
	private boolean m_encrypted = false;	// encrypt the value in the repository
											// - encrypted only if specified
	private String m_scalarParamValue = null;
	private Vector m_vectorParamValues  = null;

	private static final Category m_log =
	Category.getInstance("em.jobs");

	public Parameter() {}

	public Parameter(String name, String value)
	{
		m_paramName = name;
		m_paramType = PARAM_TYPE_SCALAR;
		m_scalarParamValue = value;
	}

	/**
	 * Each string is wrapped in a ParameterValue in array order; a null array throws
	 * NullPointerException at values.length.
	 */
	public Parameter(String name, String[] values)
	{
		m_paramName = name;
		m_paramType = PARAM_TYPE_VECTOR;

		m_vectorParamValues = new Vector();
		for (int i=0; i<values.length; i++)
		{
			m_vectorParamValues.addElement(new ParameterValue(values[i]));
		}
	}

	/**
	 * Large parameters hold no value here, and printXml writes an empty element for them.
	 */
	public Parameter(String name)
	{
		m_paramName = name;
		m_paramType = PARAM_TYPE_LARGE;
	}

	/**
	 * Refuses once any vector value exists or the kind is large; a second call simply replaces the
	 * scalar.
	 */
	public void setScalarValue(String value) throws SAXException
	{
		if (m_vectorParamValues != null)
		{
			throw new SAXException("Parameter " + m_paramName +
								   " cannot have both scalar and vector values");
		}
		if (m_paramType == PARAM_TYPE_LARGE)
		{
			throw new SAXException("Parameter " + m_paramName +
								   " is a large parameter, cannot assign scalar value");
		}
		m_scalarParamValue = value;
		m_paramType = PARAM_TYPE_SCALAR;
	}

	/**
	 * Refuses once a scalar value is non-null; repeated calls append, so three paramValue children
	 * give three values in order.
	 */
	public void addVectorValue(ParameterValue value) throws SAXException
	{
		if (m_scalarParamValue != null)
		{
			throw new SAXException("Parameter " + m_paramName +
								   " cannot have both scalar and vector values");
		}
		if (m_vectorParamValues == null)
			m_vectorParamValues  = new Vector();
		if (m_paramType == PARAM_TYPE_LARGE)
		{
			throw new SAXException("Parameter " + m_paramName +
								   " is a large parameter, cannot assign scalar value");
		}


		m_vectorParamValues.addElement(value);
		m_paramType = PARAM_TYPE_VECTOR;
	}

	public boolean isScalar()
	{
		return (m_paramType == PARAM_TYPE_SCALAR);
	}

	public int getParamType()
	{
		return m_paramType;
	}

	public boolean isEncrypted()
	{
		return m_encrypted;
	}

	public void setName(String name) throws SAXException
	{
		if ((name == null) || (name.length() == 0))
		{
			throw new SAXException("Parameter name cannot be empty");
		}
		m_paramName = name;
	}

	public String getName()
	{
		return m_paramName;
	}

	public String getScalarValue()
	{
		return m_scalarParamValue;
	}

	/**
	 * Returns null unless the kind is vector; otherwise a new array of the wrapped strings, e.g. a
	 * parameter built from {"a","b"} returns a fresh {"a","b"}.
	 */
	public String[] getVectorValues()
	{
		if (m_paramType != PARAM_TYPE_VECTOR)
		{
			return null;
		}

		else
		{
			int sz = m_vectorParamValues.size();
			String[] values = new String[sz];
			for(int i=0; i<sz; i++)
			{
				values[i] = ((ParameterValue)m_vectorParamValues.elementAt(i)).getValue();
			}

			return values;
		}
	}

	public void init(Attributes atts) throws SAXException
	{
		String name = atts.getValue(ATTR_PARAM_NAME);
		String encrypted = atts.getValue(ATTR_PARAM_ENCRYPT);
		if (encrypted != null)
		{
			// Boolean(String) is true only for "true" ignoring case, so encrypted="yes" leaves the
			// flag false.
			m_encrypted = new Boolean (encrypted).booleanValue();
		}
		// A missing or empty name attribute makes setName throw.
		setName(name);
	}

	public void printXml(XmlPrintWriter pw)
	{
		pw.printIndent();
		pw.print('<');
		pw.print(TAGNAME);
		pw.printAttr(ATTR_PARAM_NAME, m_paramName);
		if (m_encrypted)
			pw.printAttr(ATTR_PARAM_ENCRYPT, "true");
		pw.println(">");

		// A large or still unset parameter prints no content between the tags.
		if (m_paramType == PARAM_TYPE_SCALAR)
			pw.printPCData(m_scalarParamValue);

		else if (m_paramType == PARAM_TYPE_VECTOR)
		{
			int sz = m_vectorParamValues.size();
			for (int i = 0; i < sz; i++)
			{
				((ParameterValue)m_vectorParamValues.elementAt(i)).printXml(pw);
			}
		}

		pw.println("");
		pw.printIndent();
		pw.endTag(TAGNAME);
	}
}
