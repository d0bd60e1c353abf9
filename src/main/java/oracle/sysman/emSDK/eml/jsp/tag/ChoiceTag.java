/*
 * Extends the option container handling to build a ChoiceBean and pass the optional required
 * attribute through to it as a string; releaseBean clears that attribute.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.ChoiceBean;

/**
 * Handles &lt;CHOICE&gt; &lt;/CHOICE&gt; tags.
 */
public class ChoiceTag extends OptionContainerTag
{
	String required;
	ChoiceBean bean = null;

	public UINode createBean()
	{
		ChoiceBean bean = new ChoiceBean();
		return bean;
	}

	public void initializeProperties()
	{
		super.initializeProperties();

		ChoiceBean bean = (ChoiceBean)getBean();

		// Without the attribute, the bean's required setting is not touched.
		if (required != null)
			bean.setRequired(required);
	}

	public String getRequired()
	{
		return required;
	}

	public void setRequired(String newRequired)
	{
		required = newRequired;
	}

	public void releaseBean()
	{
		super.releaseBean();
		required = null;
	}

}
