/*
 * Defines a JSP tag that builds an EmChartColumnBean and fills it from the tag's attributes in two
 * passes. createBean makes the bean. initializeProperties copies each of the six literal
 * attributes that is non-null onto it. doEndTag then asks Utils.setBeanPropertyFromBoundValue to
 * set the same six property names from values bound under beanKey, before the inherited end-tag
 * handling runs. init puts every field back to its starting state, so both the constructor and
 * release leave the tag ready for reuse.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartColumnBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

public class EmChartColumnTag extends MutableUINodeTag
{

	/**
	 * Shared by all instances and used only to record a failed bean construction.
	 */
	private static final Category m_log = Category.getInstance(EmChartColumnTag.class);

	/**
	 * Package-private, so other tags in this package can read it. init sets it to "defaultBean"
	 * until setBeanKey is called, and doEndTag passes it to every bound-value lookup.
	 */
	String beanKey;
	/**
	 * Each property comes as a triple. initializeProperties copies the literal value to the bean,
	 * while this class only stores the Key and Prop variants and returns them through its
	 * accessors.
	 */
	private String isKey;
	private String isKeyKey;
	private String isKeyProp;
	private String displayLabel;
	private String displayLabelKey;
	private String displayLabelProp;
	private String sourceIndex;
	private String sourceIndexKey;
	private String sourceIndexProp;
	private String itemColor;
	private String itemColorKey;
	private String itemColorProp;
	private String isTimeColumn;
	private String isTimeColumnKey;
	private String isTimeColumnProp;
	private String columnName;
	private String columnNameKey;
	private String columnNameProp;

	public EmChartColumnTag()
	{
		init();
	}

	/**
	 * If the bean constructor throws, the error is logged and null is returned. Otherwise the
	 * result is a new bean with its own defaults.
	 */
	public UINode createBean()
	{
		EmChartColumnBean emChartColumnBean = null;
		try
		{
		emChartColumnBean = new EmChartColumnBean();
		}
		catch (Exception e)
		{
			m_log.error("EmChartColumnTag.createBean Exception : "+e.toString(), e);
		}
		return emChartColumnBean;
	}

	/**
	 * Calls the inherited releaseBean and then init, so all eighteen attribute fields are null
	 * again and beanKey is back to "defaultBean".
	 */
	public void release()
	{
		super.releaseBean();
		init();
	}

	public void init()
	{
		beanKey = "defaultBean";
		isKey = null;
		isKeyKey = null;
		isKeyProp = null;
		displayLabel = null;
		displayLabelKey = null;
		displayLabelProp = null;
		sourceIndex = null;
		sourceIndexKey = null;
		sourceIndexProp = null;
		itemColor = null;
		itemColorKey = null;
		itemColorProp = null;
		isTimeColumn = null;
		isTimeColumnKey = null;
		isTimeColumnProp = null;
		columnName = null;
		columnNameKey = null;
		columnNameProp = null;
	}

	/**
	 * The cast assumes getBean returns the bean made by createBean, and any other type throws
	 * ClassCastException. A null attribute is skipped, so the bean keeps its existing value. For
	 * example, with only columnName set, just setColumnName runs. The superclass step runs after
	 * these six.
	 */
	public void initializeProperties()
	{
		EmChartColumnBean emChartColumnBean = (EmChartColumnBean)getBean();
		if(isKey!=null)
			emChartColumnBean.setIsKey(isKey);
		if(displayLabel!=null)
			emChartColumnBean.setDisplayLabel(displayLabel);
		if(sourceIndex!=null)
			emChartColumnBean.setSourceIndex(sourceIndex);
		if(itemColor!=null)
			emChartColumnBean.setItemColor(itemColor);
		if(isTimeColumn!=null)
			emChartColumnBean.setIsTimeColumn(isTimeColumn);
		if(columnName!=null)
			emChartColumnBean.setColumnName(columnName);
		super.initializeProperties();
	}

	/**
	 * The six lookups use the current beanKey and run before super.doEndTag, so their results are
	 * in place before the inherited end-tag processing. The returned int is whatever the
	 * superclass returns.
	 */
	public int doEndTag() throws JspException
	{
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "isKey");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "displayLabel");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "sourceIndex");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "itemColor");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "isTimeColumn");
		Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey, "columnName");
		return super.doEndTag();
	}

	public void setBeanKey(String s)
	{
		beanKey = s;
	}

	public String getIsKey()
	{
		return isKey;
	}

	public void setIsKey(String value)
	{
		isKey = value;
	}

	public String getIsKeyKey()
	{
		return isKeyKey;
	}

	public void setIsKeyKey(String value)
	{
		isKeyKey = value;
	}

	public String getIsKeyProp()
	{
		return isKeyProp;
	}

	public void setIsKeyProp(String value)
	{
		isKeyProp = value;
	}

	public String getDisplayLabel()
	{
		return displayLabel;
	}

	public void setDisplayLabel(String value)
	{
		displayLabel = value;
	}

	public String getDisplayLabelKey()
	{
		return displayLabelKey;
	}

	public void setDisplayLabelKey(String value)
	{
		displayLabelKey = value;
	}

	public String getDisplayLabelProp()
	{
		return displayLabelProp;
	}

	public void setDisplayLabelProp(String value)
	{
		displayLabelProp = value;
	}

	public String getSourceIndex()
	{
		return sourceIndex;
	}

	public void setSourceIndex(String value)
	{
		sourceIndex = value;
	}

	public String getSourceIndexKey()
	{
		return sourceIndexKey;
	}

	public void setSourceIndexKey(String value)
	{
		sourceIndexKey = value;
	}

	public String getSourceIndexProp()
	{
		return sourceIndexProp;
	}

	public void setSourceIndexProp(String value)
	{
		sourceIndexProp = value;
	}

	public String getItemColor()
	{
		return itemColor;
	}

	public void setItemColor(String value)
	{
		itemColor = value;
	}

	public String getItemColorKey()
	{
		return itemColorKey;
	}

	public void setItemColorKey(String value)
	{
		itemColorKey = value;
	}

	public String getItemColorProp()
	{
		return itemColorProp;
	}

	public void setItemColorProp(String value)
	{
		itemColorProp = value;
	}

	public String getIsTimeColumn()
	{
		return isTimeColumn;
	}

	public void setIsTimeColumn(String value)
	{
		isTimeColumn = value;
	}

	public String getIsTimeColumnKey()
	{
		return isTimeColumnKey;
	}

	public void setIsTimeColumnKey(String value)
	{
		isTimeColumnKey = value;
	}

	public String getIsTimeColumnProp()
	{
		return isTimeColumnProp;
	}

	public void setIsTimeColumnProp(String value)
	{
		isTimeColumnProp = value;
	}

	public String getColumnName()
	{
		return columnName;
	}

	public void setColumnName(String value)
	{
		columnName = value;
	}

	public String getColumnNameKey()
	{
		return columnNameKey;
	}

	public void setColumnNameKey(String value)
	{
		columnNameKey = value;
	}

	public String getColumnNameProp()
	{
		return columnNameProp;
	}

	public void setColumnNameProp(String value)
	{
		columnNameProp = value;
	}
}
