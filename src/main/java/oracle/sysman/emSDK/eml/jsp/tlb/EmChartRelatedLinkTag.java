/*
 * Defines a JSP tag that makes an EmChartRelatedLinkBean carrying a link's text and destination.
 * initializeProperties copies whichever of the two literal attributes is non-null, and doEndTag
 * applies values bound for the same two names. init resets every field for both the constructor
 * and release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartRelatedLinkBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

public class EmChartRelatedLinkTag extends MutableUINodeTag
{

	private static final Category m_log = Category.getInstance(EmChartRelatedLinkTag.class);
	
	/**
	 * init (and so release) sets it to "defaultBean", as in the sibling tags, until setBeanKey is
	 * called.
	 */
	String beanKey;

	/**
	 * Only text and destination reach the bean. The accessors simply hold and return the Key and
	 * Prop variants.
	 */
	private String text;
	private String textKey;
	private String textProp;
	private String destination;
	private String destinationKey;
	private String destinationProp;

	public EmChartRelatedLinkTag()
	{
		init();
	}

	/**
	 * Logs the error and returns null if the bean constructor throws.
	 */
	public UINode createBean()
	{
		EmChartRelatedLinkBean emChartRelatedLinkBean = null;
		try
		{
		emChartRelatedLinkBean = new EmChartRelatedLinkBean();
		}
		catch (Exception e)
		{
			m_log.error("EmChartRelatedLinkTag.createBean Exception : "+e.toString(), e);
		}
		return emChartRelatedLinkBean;
	}

	public void init()
	{
		beanKey = "defaultBean";
		text = null;
		textKey = null;
		textProp = null;
		destination = null;
		destinationKey = null;
		destinationProp = null;
	}

	/**
	 * The inherited release comes first. Then init clears the six link fields and restores
	 * beanKey.
	 */
	public void release()
	{
		super.release();
		init();
	}

	public void initializeProperties()
	{
		// If both attributes are null, neither setter runs and the bean keeps its own text and
		// destination before the superclass step.
		EmChartRelatedLinkBean emChartRelatedLinkBean = (EmChartRelatedLinkBean)getBean();
		if(text!=null)
			emChartRelatedLinkBean.setText(text);
		if(destination!=null)
			emChartRelatedLinkBean.setDestination(destination);
		super.initializeProperties();
	}

	public int doEndTag() throws JspException
	{
		// These lookups receive beanKey, "defaultBean" unless the page sets it, as in the sibling
		// tags.
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "text");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "destination");
		return super.doEndTag();
	}

	public void setBeanKey(String s)
	{
		beanKey = s;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public String getTextKey()
	{
		return textKey;
	}

	public void setTextKey(String value)
	{
		textKey = value;
	}

	public String getTextProp()
	{
		return textProp;
	}

	public void setTextProp(String value)
	{
		textProp = value;
	}

	public String getDestination()
	{
		return destination;
	}

	public void setDestination(String value)
	{
		destination = value;
	}

	public String getDestinationKey()
	{
		return destinationKey;
	}

	public void setDestinationKey(String value)
	{
		destinationKey = value;
	}

	public String getDestinationProp()
	{
		return destinationProp;
	}

	public void setDestinationProp(String value)
	{
		destinationProp = value;
	}
}
