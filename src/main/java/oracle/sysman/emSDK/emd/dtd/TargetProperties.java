package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * Maintains all target properties. Backed by a Vector structure
 * to maintain the order of insertion so that printing behavior is
 * predictable.
 */
public class TargetProperties implements XmlPrintable, Cloneable
{
	/**
	 * A Vector keeps properties in insertion order. Replacing a property keeps its slot, so
	 * printed output order stays stable.
	 */
	private Vector m_properties = new Vector();
	private static final Category m_log = Category.getInstance("emd.targets");


	/**
	 * Convenience method. Same as calling setValue(name, value, false).
	 */
	public void setValue(String name, String value)
		throws SAXException
	{
		// Delegates with marker "NA", the same marker the boolean overload uses for false.
		setValue(name, value, "NA");
	}

	/**
	 * Convenience method. Marks the property "FALSE" when it needs
	 * encryption and "NA" otherwise.
	 */
	public void setValue(String name, String value, boolean needEncrypt) 
		throws SAXException
	{
		// Encrypt markers: true maps to "FALSE" and false maps to "NA". The marker string is
		// passed through to TargetProperty unchanged.
		setValue(name, value, needEncrypt? "FALSE": "NA");
	}

	/**
	 * Assigns the specified value to the named property. If an existing
	 * property with <em>name</em> exists it is replaced. Otherwise
	 * the property is added.
	 */
	void setValue(String name, String value, String encrypted) 
		throws SAXException
	{
		// Always builds a new TargetProperty. An existing entry with the same name is replaced,
		// not modified in place.
		TargetProperty prop = new TargetProperty();
		prop.setValue(name, value, encrypted);
		setProperty(prop);
	}

	/**
	 * Returns the value for the named property or <em>null</em> if
	 * matching property does not exist.
	 */
	public String getValue(String name)
	{
		String retVal = null;
		TargetProperty prop = findProperty(name);
		if (prop != null)
			retVal = prop.getValue();
		return retVal;
	}

	/**
	 * Same as getValue().
	 */
	public String getProperty(String propName)
	{
		return getValue(propName);
	}
	
	/**
	 * Determines if named property needs to be uploaded.
	 * @return <code>false</code> if no matching property is found.
	 */
	public boolean needUpload(String name)
	{
		// An unknown name returns false rather than throwing.
		boolean retVal = false;
		TargetProperty prop = findProperty(name);
		if (prop != null)
			retVal = prop.needUpload();
		return retVal;
	}

	// XmlPrintable
	public void printXml(XmlPrintWriter pw)
	{
		Enumeration els = m_properties.elements();
		while (els.hasMoreElements())
		{
			TargetProperty prop = (TargetProperty)els.nextElement();
			prop.printXml(pw);
		}
	}

	public boolean removeProperty(TargetProperty prop)
	{
		// Removal is by name, so an equal-named entry is removed even if it is a different object
		// from prop.
		return removeProperty(prop.getName());
	}

	public boolean removeProperty(String propName)
	{
		TargetProperty existProp = findProperty(propName);
		if (existProp != null)
			m_properties.remove(existProp);
		return (existProp != null);
	}

	public TargetProperty findProperty(String propName)
	{
		return findProperty(m_properties, propName);
	}
	
	/**
	 * Linear scan with a case-sensitive name match. The first match wins, and the result is null
	 * when nothing matches.
	 */
	public static TargetProperty findProperty(Vector properties, String propName)
	{
		TargetProperty prop = null;

		Enumeration els = properties.elements();
		while (els.hasMoreElements())
		{
			TargetProperty propi = (TargetProperty)els.nextElement();
			if (propi.getName().equals(propName))
			{
				prop = propi;
				break;
			}
		}
		
		return prop;
	}

	public void setProperty(TargetProperty prop)
	{
		String propName = prop.getName();
		TargetProperty oldProp = findProperty(propName);
		if (oldProp != null)
		{
			// The new property takes the old entry's index, so the position in output order is
			// preserved.
			int index = m_properties.indexOf(oldProp);
			m_properties.set(index, prop);
		}
		else
			m_properties.add(prop);
	}
	
	public Object clone()
		throws CloneNotSupportedException
	{
		TargetProperties newProps = (TargetProperties) super.clone(); 
		
		// Cloning and then clearing gives the copy its own Vector. A plain super.clone() would
		// leave both objects sharing one list.
		newProps.m_properties = (Vector) m_properties.clone();
		newProps.m_properties.clear(); 
		
		Enumeration els = m_properties.elements();
		while (els.hasMoreElements())
		{
			// Each property is cloned as well, so changing a property in the copy does not affect
			// the original.
			TargetProperty prop = (TargetProperty)((TargetProperty)els.nextElement()).clone();
			newProps.m_properties.add(prop);
		}
		
		return newProps;
	}

	public Enumeration elements()
	{
		// The enumeration is backed by the live Vector and reflects later changes to it.
		return m_properties.elements();
	}
	public Enumeration encryptedElements()
	{
		// Filtered into a new Vector, so changes to the set afterwards do not alter the returned
		// enumeration.
		Vector encryptedProps = new Vector();
		Enumeration els = m_properties.elements();
		while (els.hasMoreElements())
		{
			TargetProperty prop = (TargetProperty)els.nextElement();
			if (prop.isEncrypted())
			{
				encryptedProps.add(prop);
			}
		}
		
		return encryptedProps.elements();
	}
}
