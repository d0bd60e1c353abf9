/*
 * Maps key objects to display text so the mapping can act as a java.text.Format: setData fills a
 * table, and format appends the looked-up text, falling back to the default string for null or
 * unmapped keys.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.Hashtable;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class KeyFormat extends Format
{
	private Hashtable _m_text		= new Hashtable();
	private String _m_textDefault = null;

	public void setData(Object key, String text)
	{
		// A null text is not stored, so the key keeps any earlier text or else falls back to the
		// default.
		if (text != null)
		{
			_m_text.put(key, text);
		}
	}


	public void setData(Object[] key, String[] text)
	{
		for (int i=0; i<key.length; i++)
		{
			setData(key[i], text[i]);
		}
	}


	public void setDefaultData(String text)
	{
		_m_textDefault = text;
	}


	public String getText(Object key)
	{
		String text = null;

		if (key != null)
		{
			text = (String)_m_text.get(key);
		}

		if (text == null)
		{
			VxxtTRACE.out("KeyFormat.getText("+key+") not found.");
			VxxtTRACE.out("Defaulting to " + _m_textDefault);
			text = _m_textDefault;
		}

		return text;
	}


	public StringBuffer format(Object value, StringBuffer target, FieldPosition position)
	{
		target.append(getText(value));

		return target;
	}


	public Object parseObject(String source, ParsePosition pos)
	{
		return null;
	}

}
