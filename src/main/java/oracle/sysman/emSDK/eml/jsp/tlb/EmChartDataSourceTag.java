/*
 * Holds the shared target and targetType attributes for chart data-source tags. It is abstract and
 * has no createBean, so a subclass must supply the bean. initializeProperties copies the non-null
 * literals, and doEndTag applies bound values for the same two names under beanKey. release calls
 * the inherited release and then init.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.sysman.emSDK.chart.EmChartDataSourceBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

public abstract class EmChartDataSourceTag extends MutableUINodeTag
{

	/**
	 * Package-private, so a subclass in this package, such as the EMD tag, passes it to its own
	 * bound-value lookups.
	 */
	String beanKey;
	private String target;
	private String targetKey;
	private String targetProp;
	private String targetType;
	private String targetTypeKey;
	private String targetTypeProp;

	public EmChartDataSourceTag()
	{
		init();
	}

	public void release()
	{
		super.release();
		init();
	}

	public void init()
	{
		beanKey = "defaultBean";
		target = null;
		targetKey = null;
		targetProp = null;
		targetType = null;
		targetTypeKey = null;
		targetTypeProp = null;
	}

	/**
	 * A subclass's createBean must yield an EmChartDataSourceBean, or this cast throws
	 * ClassCastException. Only non-null literals are copied.
	 */
	public void initializeProperties()
	{
		EmChartDataSourceBean chartDataSourceBean = (EmChartDataSourceBean)getBean();
		if(target!=null)
			chartDataSourceBean.setTarget(target);
		if(targetType!=null)
			chartDataSourceBean.setTargetType(targetType);
		super.initializeProperties();
	}

	public int doEndTag() throws JspException
	{
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "target");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "targetType");
		return super.doEndTag();
	}

	public void setBeanKey(String s)
	{
		beanKey = s;
	}

	public String getTarget()
	{
		return target;
	}

	public void setTarget(String value)
	{
		target = value;
	}

	public String getTargetKey()
	{
		return targetKey;
	}

	public void setTargetKey(String value)
	{
		targetKey = value;
	}

	public String getTargetProp()
	{
		return targetProp;
	}

	public void setTargetProp(String value)
	{
		targetProp = value;
	}

	public String getTargetType()
	{
		return targetType;
	}

	public void setTargetType(String value)
	{
		targetType = value;
	}

	public String getTargetTypeKey()
	{
		return targetTypeKey;
	}

	public void setTargetTypeKey(String value)
	{
		targetTypeKey = value;
	}

	public String getTargetTypeProp()
	{
		return targetTypeProp;
	}

	public void setTargetTypeProp(String value)
	{
		targetTypeProp = value;
	}
}
