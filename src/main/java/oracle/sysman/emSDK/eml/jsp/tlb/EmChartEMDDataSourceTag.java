/*
 * Extends the data-source tag with three more attributes, metricId, emdUrl and emdLocation, and
 * supplies the EmChartEMDDataSourceBean that the parent casts. Each override does its own work
 * first and then defers to the parent. So initializeProperties sets these three before target and
 * targetType, and doEndTag looks up these three bound values before the parent's two.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartEMDDataSourceBean;

import org.apache.log4j.Category;

public class EmChartEMDDataSourceTag extends EmChartDataSourceTag
{

	private static final Category m_log = Category.getInstance(EmChartEMDDataSourceTag.class);
	private String metricId;
	private String metricIdKey;
	private String metricIdProp;
	private String emdUrl;
	private String emdUrlKey;
	private String emdUrlProp;
	private String emdLocation;
	private String emdLocationKey;
	private String emdLocationProp;

	/**
	 * The parent constructor already calls init, which dispatches to this override. Calling it
	 * again here resets the same fields a second time with no other effect.
	 */
	public EmChartEMDDataSourceTag()
	{
		init();
	}

	public UINode createBean()
	{
		EmChartEMDDataSourceBean emChartEMDDataSourceBean = null;
		try
		{
		emChartEMDDataSourceBean = new EmChartEMDDataSourceBean();
		}
		catch (Exception e)
		{
			m_log.error("EmChartEMDDataSourceTag.createBean Exception: "+e.getMessage(), e);
		}
		return emChartEMDDataSourceBean;
	}

	/**
	 * Must call super.init first, so that beanKey and the target fields are reset along with this
	 * class's nine fields.
	 */
	public void init()
	{
		super.init();
		metricId = null;
		metricIdKey = null;
		metricIdProp = null;
		emdUrl = null;
		emdUrlKey = null;
		emdUrlProp = null;
		emdLocation = null;
		emdLocationKey = null;
		emdLocationProp = null;
	}

	/**
	 * super.release already ends by calling init, which dispatches here, so init runs twice. Both
	 * passes set the same values.
	 */
	public void release()
	{
		super.release();
		init();
	}

	public void initializeProperties()
	{
		EmChartEMDDataSourceBean  emChartEMDDataSourceBean = (EmChartEMDDataSourceBean)getBean();
		if(metricId!=null)
			emChartEMDDataSourceBean.setMetricId(metricId);
		if(emdUrl!=null)
			emChartEMDDataSourceBean.setEmdUrl(emdUrl);
		if(emdLocation!=null)
			emChartEMDDataSourceBean.setEmdLocation(emdLocation);
		super.initializeProperties();
	}

	/**
	 * Reads the inherited package-private beanKey directly. The parent's doEndTag then handles
	 * target and targetType.
	 */
	public int doEndTag() throws JspException
	{
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "metricId");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "emdUrl");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "emdLocation");
		return super.doEndTag();
	}

	public String getMetricId()
	{
		return metricId;
	}

	public void setMetricId(String value)
	{
		metricId = value;
	}

	public String getMetricIdKey()
	{
		return metricIdKey;
	}

	public void setMetricIdKey(String value)
	{
		metricIdKey = value;
	}

	public String getMetricIdProp()
	{
		return metricIdProp;
	}

	public void setMetricIdProp(String value)
	{
		metricIdProp = value;
	}

	public String getEmdUrl()
	{
		return emdUrl;
	}

	public void setEmdUrl(String value)
	{
		emdUrl = value;
	}

	public String getEmdUrlKey()
	{
		return emdUrlKey;
	}

	public void setEmdUrlKey(String value)
	{
		emdUrlKey = value;
	}

	public String getEmdUrlProp()
	{
		return emdUrlProp;
	}

	public void setEmdUrlProp(String value)
	{
		emdUrlProp = value;
	}

	public String getEmdLocation()
	{
		return emdLocation;
	}

	public void setEmdLocation(String value)
	{
		emdLocation = value;
	}

	public String getEmdLocationKey()
	{
		return emdLocationKey;
	}

	public void setEmdLocationKey(String value)
	{
		emdLocationKey = value;
	}

	public String getEmdLocationProp()
	{
		return emdLocationProp;
	}

	public void setEmdLocationProp(String value)
	{
		emdLocationProp = value;
	}

}
