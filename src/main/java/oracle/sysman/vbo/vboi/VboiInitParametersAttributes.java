/*
 * Holds the parameter lists of an init-parameter object as a serializable, cloneable attributes
 * snapshot. readObject restores a missing XDB list after default deserialization. clone gives the
 * copy new lists filled with new parameter elements, so changing an element in one snapshot's
 * three main lists leaves the other snapshot's elements untouched.
 */
package oracle.sysman.vbo.vboi;

import java.io.IOException;
import java.io.ObjectInputStream;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vboi.VboiInitParametersPackage.VboiParameter;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VboiInitParametersAttributes extends VboAttributesObject
                                                                    implements
                                                                    Cloneable
{
	/**
	 * Fixed so that serialized forms stay readable as the class changes.
	 */
	static final long serialVersionUID = -1210464866071953198L;

	VboiInitParametersList allParameterList = new VboiInitParametersList();
        VboiInitParametersList tempallParameterList = new VboiInitParametersList();
	VboiInitParametersList allSPParameterList =
		new VboiInitParametersList(33);
	VboiInitParametersList m_allXDBParameterList =
		new VboiInitParametersList();

	private void readObject (ObjectInputStream ois)
		throws ClassNotFoundException, IOException
	 {
		// Field initializers do not run on deserialization, so a stream without
		// m_allXDBParameterList leaves it null; it is recreated empty here.
		ois.defaultReadObject();
		
		// create m_allXDBParameterList if the serialized form lacks it
		if ( m_allXDBParameterList == null )
		{
			m_allXDBParameterList =
				new VboiInitParametersList();
		}
		

	 }

	public Object clone()
	{
		Object clone = null;

		try
		{
			// Fields not rebuilt below, such as tempallParameterList, keep whatever super.clone
			// gave them.
			clone = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			VxxtTRACE.out("CloneNotSupportedException");
				// Returns null when cloning is not supported, so callers must check the result.
				return null;
		}
		if (clone != null)
		{
			((VboiInitParametersAttributes)clone).allParameterList = 
				new VboiInitParametersList();
			for (int i = 0; i < allParameterList.size(); ++i)
			{
				VboiParameter temp = (VboiParameter) allParameterList.elementAt(i);
				// Each element is a new VboiParameter with name, sid, type, value and the three
				// flags copied; description and category are not copied.
				VboiParameter elem = new VboiParameter();
				elem.name = temp.name;
				elem.sid  = temp.sid;
				elem.type = temp.type;
				elem.value = temp.value;
				elem.isDefault = temp.isDefault;
				elem.isQuoted = temp.isQuoted;
				elem.isDynamic = temp.isDynamic;
				((VboiInitParametersAttributes)clone).allParameterList.addElement(elem);
			}

			((VboiInitParametersAttributes)clone).allSPParameterList = 
				new VboiInitParametersList(33);
			for (int i = 0; i < allSPParameterList.size(); ++i)
			{
				VboiParameter temp = (VboiParameter) allSPParameterList.elementAt(i);
				VboiParameter elem = new VboiParameter();
				elem.name = temp.name;
				elem.sid  = temp.sid;
				elem.type = temp.type;
				elem.value = temp.value;
				elem.isDefault = temp.isDefault;
				elem.isQuoted = temp.isQuoted;
				elem.isDynamic = temp.isDynamic;
				((VboiInitParametersAttributes)clone).allSPParameterList.addElement(elem);
			}
			((VboiInitParametersAttributes)clone).m_allXDBParameterList = 
				new VboiInitParametersList();
			for (int i = 0; i < m_allXDBParameterList.size(); ++i)
			{
				VboiParameter temp = (VboiParameter) m_allXDBParameterList.elementAt(i);
				VboiParameter elem = new VboiParameter();
				elem.name = temp.name;
				elem.sid  = temp.sid;
				elem.type = temp.type;
				elem.value = temp.value;
				elem.isDefault = temp.isDefault;
				elem.isQuoted = temp.isQuoted;
				elem.isDynamic = temp.isDynamic;
				((VboiInitParametersAttributes)clone).m_allXDBParameterList.addElement(elem);
			}
		}

		return clone;
	}
}
