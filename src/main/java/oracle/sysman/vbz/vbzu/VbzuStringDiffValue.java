/*
 * Holds a string diff value in a StringBuffer. Deserialization rebuilds the buffer from a String
 * field, and equality and both string forms read the buffer's contents.
 */
package oracle.sysman.vbz.vbzu;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class VbzuStringDiffValue extends VbzuDiffValue implements Serializable
{

	static final long serialVersionUID = 7367895221705666049L;

	/**
	 * Only filled from the stream; readObject moves its text into m_bValue and then clears it.
	 */
	private String m_value = null;	// just for serialization...
	StringBuffer m_bValue = null;

	public VbzuStringDiffValue (String value)
	{
		super();
		setDefault();
		// new StringBuffer(null) throws NullPointerException, so value must be non-null.
		m_bValue = new StringBuffer(value);
	}

	private void readObject(ObjectInputStream ois)
		throws ClassNotFoundException, IOException
	{
		setDefault();	 // sets m_value = null and m_bValue = null
		ois.defaultReadObject();
		// If the stream has no m_value, m_bValue keeps whatever defaultReadObject read.
		if (m_value != null)
		{
			m_bValue = new StringBuffer(m_value);
			m_value = null;	//just in case someone re-reading into the same object
		}
	}

	private void setDefault()
	{
		m_value = null;
		m_bValue = null;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		
		if (o instanceof VbzuStringDiffValue)
		{
			VbzuStringDiffValue target = (VbzuStringDiffValue) o;
			// StringBuffer.equals compares identity, so compare the contents
			return target.m_bValue != null && m_bValue.toString().equals(target.m_bValue.toString());
		}
		else
		{
			return false;
		}
	}
	
	public String stringValue()
	{
		return m_bValue.toString();
	}
	
	 public String toString()
	 {
		 return m_bValue.toString();
	 }
}
