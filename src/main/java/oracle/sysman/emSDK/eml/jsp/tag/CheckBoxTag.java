/*
 * Gathers checkbox attributes from the page and, in initializeProperties, copies each non-null one
 * onto a CheckBoxBean after the FormElementTag setup has run; releaseBean nulls them all for the
 * handler's next use.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;

/**
 * Handles &lt;CHECKBOX&gt; &lt;/CHECKBOX&gt; tags.
 */
public class CheckBoxTag extends FormElementTag
{
	// ------ Instance Attribute Fields -------------------------------------
	String text;
	String value;
	String checked;
	String accessKey;
	String selectedValue;

	public UINode createBean()
	{
		CheckBoxBean bean = new CheckBoxBean();
		return bean;
	}

	public void initializeProperties()
	{
		super.initializeProperties();

		CheckBoxBean bean = (CheckBoxBean)getBean();

		if (text != null)
			bean.setText(text);

		if (value != null)
			bean.setValue(value);

		// Boolean.valueOf treats only a case-insensitive "true" as true, so "True" checks the box
		// and "on" leaves it unchecked.
		if (checked != null)
			bean.setChecked(Boolean.valueOf(checked));

		// Only the first character is used, so "Save" sets 'S'; an empty string throws
		// StringIndexOutOfBoundsException here.
		if (accessKey != null)
			bean.setAccessKey(accessKey.charAt(0));

		if (selectedValue != null)
			bean.setSelectedValue(selectedValue);
	}

	/**
	 * Added methods for the properties.
	 */
	public String getAccessKey()
	{
		return accessKey;
	}

	public void setAccessKey(String newAccessKey)
	{
		accessKey = newAccessKey;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String newText)
	{
		text = newText;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String newValue)
	{
		value = newValue;
	}

	public String getChecked()
	{
		return checked;
	}

	public void setChecked(String newChecked)
	{
		checked = newChecked;
	}

	public void releaseBean()
	{
		super.releaseBean();
		text = null;
		value = null;
		checked = null;
		accessKey = null;
        // selectedValue is reset along with the others so a reused handler does not carry it into
        // the next tag.
        selectedValue = null;
	}

    /**
     * Gets the "selectedValue" of this node.
     */
    public String getSelectedValue()
    {
        return selectedValue;
    }

    /**
     * Sets the "selectedValue" property of this node.
     */
    public void setSelectedValue(String newSelectedValue)
    {
        selectedValue = newSelectedValue;
    }

}
