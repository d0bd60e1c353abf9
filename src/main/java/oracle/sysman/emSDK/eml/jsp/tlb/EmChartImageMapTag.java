/*
 * Defines a JSP tag that makes an EmChartImageMapBean and sets its imageMapClass, imageMapMethod
 * and default-label properties. initializeProperties copies the values written as literal
 * attributes. doEndTag then asks Utils to set the same three names from values bound under
 * beanKey, before the inherited end-tag step. init is called from the constructor and from
 * release, and it restores every field to its starting state.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartImageMapBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

public class EmChartImageMapTag extends MutableUINodeTag
{

	private static final Category m_log = Category.getInstance(EmChartImageMapTag.class);

	/**
	 * Starts as "defaultBean" after init and release. setBeanKey changes which bound entry
	 * doEndTag reads.
	 */
	String beanKey;
	private String imageMapClass;
	private String imageMapClassKey;
	private String imageMapClassProp;
	private String imageMapMethod;
	private String imageMapMethodKey;
	private String imageMapMethodProp;
	private String defaultLabel;
	private String defaultLabelKey;
	private String defaultLabelProp;

	public EmChartImageMapTag()
	{
		init();
	}

	/**
	 * If the constructor throws, the error is logged and null is returned instead of a bean.
	 */
	public UINode createBean()
	{
		EmChartImageMapBean emChartImageMapBean = null;
		try
		{
		emChartImageMapBean = new EmChartImageMapBean();
		}
		catch (Exception e)
		{
			m_log.error("EmChartImageMapTag.createBean Exception : "+e.toString(), e);
		}
		return emChartImageMapBean;
	}

	/**
	 * Protected, unlike the public init of the sibling tags, so only this package and subclasses
	 * can reset the fields.
	 */
	protected void init()
	{
		beanKey = "defaultBean";
		imageMapClass = null;
		imageMapClassKey = null;
		imageMapClassProp = null;
		imageMapMethod = null;
		imageMapMethodKey = null;
		imageMapMethodProp = null;
		defaultLabel = null;
		defaultLabelKey = null;
		defaultLabelProp = null;
	}

	public void release()
	{
		super.release();
		init();
	}

	/**
	 * The tag attribute defaultLabel is passed to setDefaultLabelling, so the tag and bean names
	 * differ here. Each value is set only when non-null, and otherwise the bean keeps its own
	 * value.
	 */
	public void initializeProperties()
	{
		EmChartImageMapBean emChartImageMapBean = (EmChartImageMapBean)getBean();
		if(imageMapClass!=null)
			emChartImageMapBean.setImageMapClass(imageMapClass);
		if(imageMapMethod!=null)
			emChartImageMapBean.setImageMapMethod(imageMapMethod);
		if(defaultLabel!=null)
			emChartImageMapBean.setDefaultLabelling(defaultLabel);
		super.initializeProperties();
	}

	/**
	 * The property names here are the tag's names, so "defaultLabel" is passed to the lookup
	 * rather than the bean's setter name.
	 */
	public int doEndTag() throws JspException
	{
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "imageMapClass");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "imageMapMethod");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "defaultLabel");
		return super.doEndTag();
	}

	public void setBeanKey(String s)
	{
		beanKey = s;
	}

	public String getImageMapClass()
	{
		return imageMapClass;
	}

	public void setImageMapClass(String value)
	{
		imageMapClass = value;
	}

	public String getImageMapClassKey()
	{
		return imageMapClassKey;
	}

	public void setImageMapClassKey(String value)
	{
		imageMapClassKey = value;
	}

	public String getImageMapClassProp()
	{
		return imageMapClassProp;
	}

	public void setImageMapClassProp(String value)
	{
		imageMapClassProp = value;
	}

	public String getImageMapMethod()
	{
		return imageMapMethod;
	}

	public void setImageMapMethod(String value)
	{
		imageMapMethod = value;
	}

	public String getImageMapMethodKey()
	{
		return imageMapMethodKey;
	}

	public void setImageMapMethodKey(String value)
	{
		imageMapMethodKey = value;
	}

	public String getImageMapMethodProp()
	{
		return imageMapMethodProp;
	}

	public void setImageMapMethodProp(String value)
	{
		imageMapMethodProp = value;
	}

	public String getDefaultLabel()
	{
		return defaultLabel;
	}

	public void setDefaultLabel(String value)
	{
		defaultLabel = value;
	}

	public String getDefaultLabelKey()
	{
		return defaultLabelKey;
	}

	public void setDefaultLabelKey(String value)
	{
		defaultLabelKey = value;
	}

	public String getDefaultLabelProp()
	{
		return defaultLabelProp;
	}

	public void setDefaultLabelProp(String value)
	{
		defaultLabelProp = value;
	}
}
