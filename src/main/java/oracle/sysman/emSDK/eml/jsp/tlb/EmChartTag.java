/*
 * Provides the JSP "chart" tag handler, which builds an EmChartBean UI node from string attributes
 * set by the page. The container stores each attribute through a setter. createBean makes the
 * bean, and initializeProperties copies every attribute that was given (non-null) onto it before
 * handing over to the superclass. doEndTag runs Utils.setBeanPropertyFromBoundValue once per
 * attribute name with beanKey, then delegates to the superclass end-tag logic. Each of the 24
 * attributes is kept in three string fields (the plain value, a Key variant and a Prop variant),
 * and only the plain value is pushed to the bean here; init clears all of them and runs from both
 * the constructor and release.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.eml.jsp.tag.MutableUINodeTag;

import org.apache.log4j.Category;

/**
 * Generates an Enterprise Manager chart component.
 */
  /**
  * @jsp.tag name="chart"
  */

public class EmChartTag extends MutableUINodeTag
{
  /**
   * Resets all attributes to their defaults.
   */
  protected void init()
  {
	// beanKey is the only field with a non-null default, and doEndTag passes it to every
	// setBeanPropertyFromBoundValue call, so a page that omits the beanKey attribute ends up
	// passing "defaultBean".
	beanKey = "defaultBean";
	// Null marks an attribute as not given: initializeProperties skips any plain value that is
	// still null, so the matching bean setter is never called for it.
	noDataMessage = null;
	noDataMessageKey = null;
	noDataMessageProp = null;
	title = null;
	titleKey = null;
	titleProp = null;
	icon = null;
	iconKey = null;
	iconProp = null;
	subtitle = null;
	subtitleKey = null;
	subtitleProp = null;
	chartType = null;
	chartTypeKey = null;
	chartTypeProp = null;
	width = null;
	widthKey = null;
	widthProp = null;
	height = null;
	heightKey = null;
	heightProp = null;
	cacheKey = null;
	cacheKeyKey = null;
	cacheKeyProp = null;
	orientation = null;
	orientationKey = null;
	orientationProp = null;
	shortHelp = null;
	shortHelpKey = null;
	shortHelpProp = null;
	helpLink = null;
	helpLinkKey = null;
	helpLinkProp = null;
	timeGranularity = null;
	timeGranularityKey = null;
	timeGranularityProp = null;
	destination = null;
	destinationKey = null;
	destinationProp = null;
        shortDesc = null;
	shortDescKey = null;
	shortDescProp = null;
        pieSlicesFromColumn = null;
	pieSlicesFromColumnKey = null;
	pieSlicesFromColumnProp = null;
	pieValuesInLegend = null;
	pieValuesInLegendKey = null;
	pieValuesInLegendProp = null;
	showSlicePercentLabels = null;
	showSlicePercentLabelsKey = null;
	showSlicePercentLabelsProp = null;
      showSliceValueLabels = null;
	showSliceValueLabelsKey = null;
	showSliceValueLabelsProp = null;
	legendVisible = null;
	legendVisibleKey = null;
	legendVisibleProp = null;
	shadowEffect = null;
	shadowEffectKey = null;
	shadowEffectProp = null;
        barLabelling = null;
	barLabellingKey = null;
	barLabellingProp = null;
	showXAxisLabels = null;
	showXAxisLabelsKey = null;
	showXAxisLabelsProp = null;
	legendPosition = null;
	legendPositionKey = null;
	legendPositionProp = null;
	// format is the last trio; a new attribute needs its value, Key and Prop fields cleared here
	// as well, since init is the only place this class resets them.
	format = null;
	formatKey = null;
	formatProp = null;
  }

  /**
   * Creates a new <code>EmChartTag</code>.
   */
  public EmChartTag()
  {
    super();
    // init is called explicitly because the field declarations carry no initializers; without this
    // call beanKey would start as null rather than "defaultBean".
    init();
  }

  /**
   * Resets the tag to its default state.
   */
    public void release()
    {
	super.release();
	// The attribute fields are private to this class, so the superclass release cannot clear them;
	// init does that after the superclass has released its own state.
	init();
    }


	/**
	 * Supplies the UI node this tag works on, a new EmChartBean per call. If the constructor
	 * throws, the exception is logged with its stack trace through m_log and null is returned
	 * instead of being propagated.
	 */
	public UINode createBean()
	{
	  // Starts as null so the method still has a value to return when the constructor below
	  // throws.
	  EmChartBean bean = null;
	  try
	  {
		bean = new EmChartBean();
	  } 
	  catch (Exception e)
	  {
		m_log.error("EmChartTag.createBean Exception : " + e.toString(), e);
	  }
	  // bean is still null here when construction failed, so a caller of createBean can receive a
	  // null UINode.
	  return bean;
	}
 

	/**
	 * Copies each plain attribute value that the page supplied onto the chart bean, one setter per
	 * attribute, then lets the superclass run its own property setup. Only the plain fields are
	 * read; the Key and Prop variants take no part here. Values go over as the same strings
	 * without any conversion in this class, so width="300" reaches the bean as the string "300".
	 */
	public void initializeProperties()
	{
	 // The cast assumes getBean() returns the EmChartBean made by createBean; any other UINode
	 // type would fail here with a ClassCastException.
	 EmChartBean bean = (EmChartBean)getBean();

	 // The test is for null, not for empty, so an attribute given as an empty string is still
	 // passed to the bean.
	 if ( noDataMessage != null) 
		  bean.setNoDataMessage(noDataMessage);
	 if ( title != null)
		  bean.setTitle(title);
	 if ( icon != null )
		  bean.setIcon(icon);
	 if ( subtitle != null )
		  bean.setSubtitle(subtitle);
	 if ( chartType != null)
		  bean.setChartType( chartType);
	 if ( width != null )
		  bean.setWidth(width);
	 if ( height != null)
		  bean.setHeight(height);
      if ( cacheKey != null)
          bean.setCacheKey(cacheKey);
      if ( orientation != null)
          bean.setOrientation(orientation);
	 if ( shortHelp != null )
		  bean.setShortHelp(shortHelp);
	 if ( helpLink != null)
		  bean.setHelpLink( helpLink);
	 if ( timeGranularity != null)
		  bean.setTimeGranularity( timeGranularity);
    if ( destination != null)
          bean.setDestination(destination);
    if ( shortDesc != null)
          bean.setShortDesc(shortDesc);
    // The tag attribute is singular but the bean setter is setPieSlicesFromColumns, so searching
    // for the attribute name alone will not find this call.
    if ( pieSlicesFromColumn != null)
          bean.setPieSlicesFromColumns(pieSlicesFromColumn);
    if ( pieValuesInLegend != null)
          bean.setPieValuesInLegend(pieValuesInLegend);
    if ( showSlicePercentLabels != null)
          bean.setShowSlicePercentLabels(showSlicePercentLabels);
    if ( showSliceValueLabels != null)
          bean.setShowSliceValueLabels(showSliceValueLabels);
    if ( legendVisible != null)
          bean.setLegendVisible(legendVisible);
    if ( barLabelling != null)
          bean.setBarLabelling(barLabelling);
    if ( shadowEffect != null)
          bean.setShadowEffect(shadowEffect);
    if ( showXAxisLabels != null)
          bean.setShowXAxisLabels(showXAxisLabels);
    if ( legendPosition != null)
          bean.setLegendPosition(legendPosition);
    // The format attribute reaches the bean through setChartFormat, not through a setter named
    // after the attribute.
    if ( format != null)
          bean.setChartFormat(format);
	 //Call super at the end
		 super.initializeProperties();
  }


  /**
   * Processes the end tag.
   *
   * @return the result of the superclass <code>doEndTag</code>
   */
  public int doEndTag() throws JspException
  {
    // Before the superclass end-tag processing, each of the 24 attribute names is handed to
    // Utils.setBeanPropertyFromBoundValue together with the page context, this tag and beanKey.
    // The names are plain strings, so the compiler does not tie them to the accessor names.
    // Renaming an attribute's accessors means renaming its string here too, and a new attribute
    // needs its own call in this list.
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "noDataMessage");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "title");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "icon");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "subtitle");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "chartType");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "width");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "height");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "cacheKey");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "orientation");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "shortHelp");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "helpLink");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "timeGranularity");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "destination");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "shortDesc");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "pieSlicesFromColumn");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "pieValuesInLegend");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "showSlicePercentLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "showSliceValueLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "legendVisible");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "shadowEffect");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "barLabelling");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "showXAxisLabels");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "legendPosition");
    Utils.setBeanPropertyFromBoundValue(pageContext, this, beanKey,
                                        "format");
  	// The superclass end tag runs only after all 24 calls have returned. If any of them throws,
  	// the remaining calls and super.doEndTag() are skipped.
  	return super.doEndTag();
  }

    /**
     * Sets the key used to retrieve the bean.
     *
     * @param key the bean key
     * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
     */
    public void setBeanKey(String key)
    {beanKey = key;}

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
    public String getNoDataMessage()
  { 
		// Returns the plain attribute value, or null when the page did not supply one or init has
		// since reset it.
		return this.noDataMessage;
  }

  /**
   * Called for the noDataMessage attribute; a non-null value is later copied onto the bean by
   * initializeProperties through setNoDataMessage.
   */
  public void setNoDataMessage(String value)
  { 
		this.noDataMessage = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getNoDataMessageKey()
  { 
		// Key variant: in this class the field is written only by its setter and by init, and read
		// only by this getter.
		return noDataMessageKey;
  }

  public void setNoDataMessageKey(String value)
  { 
		noDataMessageKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getNoDataMessageProp()
  { 
		// Like the Key variant, this value is stored but never consulted by initializeProperties,
		// so setting only noDataMessageProp leaves setNoDataMessage uncalled.
		return noDataMessageProp;
  }

  public void setNoDataMessageProp(String value)
  { 
		noDataMessageProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTitle()
  { 
		return this.title;
  }

  public void setTitle(String value)
  { 
		this.title = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTitleKey()
  { 
		return titleKey;
  }

  public void setTitleKey(String value)
  { 
	titleKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTitleProp()
  { 
		return titleProp;
  }

  public void setTitleProp(String value)
  { 
	titleProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getIcon()
  { 
		return this.icon;
  }

  public void setIcon(String value)
  { 
		this.icon = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getIconKey()
  { 
		return iconKey;
  }

  public void setIconKey(String value)
  { 
	iconKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getIconProp()
  { 
		return iconProp;
  }

  public void setIconProp(String value)
  { 
		iconProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getSubtitle()
  { 
		return this.subtitle;
  }

  public void setSubtitle(String value)
  { 
		this.subtitle = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getSubtitleKey()
  { 
		return subtitleKey;
  }

  public void setSubtitleKey(String value)
  { 
	subtitleKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getSubtitleProp()
  { 
		return subtitleProp;
  }

  public void setSubtitleProp(String value)
  { 
		subtitleProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getChartType()
  { 
		return this.chartType;
  }

  /**
   * The chart type is passed on as a raw string; this class does not check it against any set of
   * allowed types, so any value given is forwarded.
   */
  public void setChartType(String value)
  { 
		this.chartType = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getChartTypeKey()
  { 
		return chartTypeKey;
  }

  public void setChartTypeKey(String value)
  { 
	chartTypeKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getChartTypeProp()
  { 
		return chartTypeProp;
  }

  public void setChartTypeProp(String value)
  { 
		chartTypeProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getWidth()
  { 
		return this.width;
  }

  /**
   * Width is kept as a string, not a number, so the text given is stored unchanged and forwarded
   * as is to bean.setWidth.
   */
  public void setWidth(String value)
  { 
		this.width = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getWidthKey()
  { 
		return widthKey;
  }

  public void setWidthKey(String value)
  { 
		widthKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getWidthProp()
  { 
		return widthProp;
  }

  public void setWidthProp(String value)
  { 
		widthProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHeight()
  { 
		return this.height;
  }

  /**
   * Handled the same way as width: stored as given and forwarded by setHeight only when non-null.
   */
  public void setHeight(String value)
  { 
		this.height = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHeightKey()
  { 
		return heightKey;
  }

  public void setHeightKey(String value)
  { 
		heightKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHeightProp()
  { 
		return heightProp;
  }

  public void setHeightProp(String value)
  { 
		heightProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getCacheKey()
  { 
		return this.cacheKey;
  }

  /**
   * cacheKey is itself an attribute name, so its Key variant becomes cacheKeyKey; the field names
   * follow the value, Key and Prop pattern mechanically.
   */
  public void setCacheKey(String value)
  { 
		this.cacheKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getCacheKeyKey()
  { 
		return cacheKeyKey;
  }

  public void setCacheKeyKey(String value)
  { 
		cacheKeyKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getCacheKeyProp()
  { 
		return cacheKeyProp;
  }

  public void setCacheKeyProp(String value)
  { 
		cacheKeyProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getOrientation()
  { 
		return this.orientation;
  }

  public void setOrientation(String value)
  { 
		this.orientation= value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getOrientationKey()
  { 
		return orientationKey;
  }

  public void setOrientationKey(String value)
  { 
		orientationKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getOrientationProp()
  { 
		return orientationProp;
  }

  public void setOrientationProp(String value)
  { 
		orientationProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortHelp()
  { 
		return this.shortHelp;
  }

  public void setShortHelp(String value)
  { 
		this.shortHelp = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortHelpKey()
  { 
		return shortHelpKey;
  }

  public void setShortHelpKey(String value)
  { 
		shortHelpKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortHelpProp()
  { 
		return shortHelpProp;
  }

  public void setShortHelpProp(String value)
  { 
		shortHelpProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHelpLink()
  { 
		return this.helpLink;
  }

  public void setHelpLink(String value)
  { 
		this.helpLink = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHelpLinkKey()
  { 
		return helpLinkKey;
  }

  public void setHelpLinkKey(String value)
  { 
		helpLinkKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getHelpLinkProp()
  { 
		return helpLinkProp;
  }

  public void setHelpLinkProp(String value)
  { 
		helpLinkProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTimeGranularity()
  { 
		return this.timeGranularity;
  }

  public void setTimeGranularity(String value)
  { 
		this.timeGranularity = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTimeGranularityKey()
  { 
		return timeGranularityKey;
  }

  public void setTimeGranularityKey(String value)
  { 
		timeGranularityKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getTimeGranularityProp()
  { 
		return timeGranularityProp;
  }

  public void setTimeGranularityProp(String value)
  { 
		timeGranularityProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getDestination()
  { 
		return this.destination;
  }

  /**
   * A destination given here is forwarded by bean.setDestination without any validation or
   * encoding in this class.
   */
  public void setDestination(String value)
  { 
		this.destination = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getDestinationKey()
  { 
		return destinationKey;
  }

  public void setDestinationKey(String value)
  { 
		destinationKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getDestinationProp()
  { 
		return destinationProp;
  }

  public void setDestinationProp(String value)
  { 
		destinationProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortDesc()
  { 
		return this.shortDesc;
  }

  public void setShortDesc(String value)
  { 
		this.shortDesc = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortDescKey()
  { 
		return shortDescKey;
  }

  public void setShortDescKey(String value)
  { 
		shortDescKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShortDescProp()
  { 
		return shortDescProp;
  }

  public void setShortDescProp(String value)
  { 
		shortDescProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieSlicesFromColumn()
  { 
		return this.pieSlicesFromColumn;
  }

  /**
   * Stored under the singular name, but initializeProperties forwards it to the bean's plural
   * setPieSlicesFromColumns.
   */
  public void setPieSlicesFromColumn(String value)
  { 
		this.pieSlicesFromColumn = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieSlicesFromColumnKey()
  { 
		return pieSlicesFromColumnKey;
  }

  public void setPieSlicesFromColumnKey(String value)
  { 
		pieSlicesFromColumnKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieSlicesFromColumnProp()
  { 
		return pieSlicesFromColumnProp;
  }

  public void setPieSlicesFromColumnProp(String value)
  { 
		pieSlicesFromColumnProp = value;
  }
  


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieValuesInLegend()
  { 
		return this.pieValuesInLegend;
  }

  public void setPieValuesInLegend(String value)
  { 
		this.pieValuesInLegend = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieValuesInLegendKey()
  { 
		return pieValuesInLegendKey;
  }

  public void setPieValuesInLegendKey(String value)
  { 
		pieValuesInLegendKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getPieValuesInLegendProp()
  { 
		return pieValuesInLegendProp;
  }

  public void setPieValuesInLegendProp(String value)
  { 
		pieValuesInLegendProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSlicePercentLabels()
  { 
		return this.showSlicePercentLabels;
  }

  /**
   * Flag-like attributes such as this one are strings too, so "true", "TRUE" or "yes" all pass
   * through unconverted to the bean.
   */
  public void setShowSlicePercentLabels(String value)
  { 
		this.showSlicePercentLabels = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSlicePercentLabelsKey()
  { 
		return showSlicePercentLabelsKey;
  }

  public void setShowSlicePercentLabelsKey(String value)
  { 
		showSlicePercentLabelsKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSlicePercentLabelsProp()
  { 
		return showSlicePercentLabelsProp;
  }

  public void setShowSlicePercentLabelsProp(String value)
  { 
		showSlicePercentLabelsProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSliceValueLabels()
  { 
		return this.showSliceValueLabels;
  }

  public void setShowSliceValueLabels(String value)
  { 
		this.showSliceValueLabels = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSliceValueLabelsKey()
  { 
		return showSliceValueLabelsKey;
  }

  public void setShowSliceValueLabelsKey(String value)
  { 
		showSliceValueLabelsKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowSliceValueLabelsProp()
  { 
		return showSliceValueLabelsProp;
  }

  public void setShowSliceValueLabelsProp(String value)
  { 
		showSliceValueLabelsProp = value;
  }
  

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendVisible()
  { 
		return this.legendVisible;
  }

  /**
   * An empty string still counts as given, since only null is skipped, so legendVisible="" reaches
   * bean.setLegendVisible.
   */
  public void setLegendVisible(String value)
  { 
		this.legendVisible = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendVisibleKey()
  { 
		return legendVisibleKey;
  }

  public void setLegendVisibleKey(String value)
  { 
		legendVisibleKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendVisibleProp()
  { 
		return legendVisibleProp;
  }

  public void setLegendVisibleProp(String value)
  { 
		legendVisibleProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getBarLabelling()
  { 
		return this.barLabelling;
  }

  public void setBarLabelling(String value)
  { 
		this.barLabelling = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getBarLabellingKey()
  { 
		return barLabellingKey;
  }

  public void setBarLabellingKey(String value)
  { 
		barLabellingKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getBarLabellingProp()
  { 
		return barLabellingProp;
  }

  public void setBarLabellingProp(String value)
  { 
		barLabellingProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShadowEffect()
  { 
		// Returns the stored string as is; null means the page gave no shadowEffect, and
		// bean.setShadowEffect is not called.
		return this.shadowEffect;
  }

  public void setShadowEffect(String value)
  { 
		this.shadowEffect = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShadowEffectKey()
  { 
		return shadowEffectKey;
  }

  public void setShadowEffectKey(String value)
  { 
		shadowEffectKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShadowEffectProp()
  { 
		return shadowEffectProp;
  }

  public void setShadowEffectProp(String value)
  { 
		shadowEffectProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowXAxisLabels()
  { 
		return this.showXAxisLabels;
  }

  /**
   * Stored without conversion and forwarded by the bean's setShowXAxisLabels when non-null.
   */
  public void setShowXAxisLabels(String value)
  { 
		this.showXAxisLabels = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowXAxisLabelsKey()
  { 
		return showXAxisLabelsKey;
  }

  public void setShowXAxisLabelsKey(String value)
  { 
		showXAxisLabelsKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getShowXAxisLabelsProp()
  { 
		return showXAxisLabelsProp;
  }

  public void setShowXAxisLabelsProp(String value)
  { 
		showXAxisLabelsProp = value;
  }


	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendPosition()
  { 
		return this.legendPosition;
  }

  public void setLegendPosition(String value)
  { 
		this.legendPosition = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendPositionKey()
  { 
		return legendPositionKey;
  }

  public void setLegendPositionKey(String value)
  { 
		legendPositionKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getLegendPositionProp()
  { 
		return legendPositionProp;
  }

  public void setLegendPositionProp(String value)
  { 
		legendPositionProp = value;
  }

	/**
    * @jsp.attribute  required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getFormat()
  { 
		return this.format;
  }

  /**
   * Despite the generic name, this value is forwarded to the bean as setChartFormat.
   */
  public void setFormat(String value)
  { 
		this.format = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getFormatKey()
  { 
		return formatKey;
  }

  public void setFormatKey(String value)
  { 
		formatKey = value;
  }


	/**
    * @jsp.attribute required="false" rtexprvalue="true" type="java.lang.String"
    */
  public String getFormatProp()
  { 
		return formatProp;
  }

  /**
   * Held only for its getter; initializeProperties does not fall back to formatProp when format is
   * null.
   */
  public void setFormatProp(String value)
  { 
		formatProp = value;
  }



/**
 * Each attribute owns three consecutive fields: the plain value, which initializeProperties copies
 * to the bean, and the Key and Prop variants, which this class only stores and returns through
 * getters. All start null and return to null in init.
 */
private String noDataMessage;
private String noDataMessageKey;
private String noDataMessageProp;
private String title;
private String titleKey;
private String titleProp;
private String icon;
private String iconKey;
private String iconProp;
private String subtitle;
private String subtitleKey;
private String subtitleProp;
private String chartType;
private String chartTypeKey;
private String chartTypeProp;
private String width;
private String widthKey;
private String widthProp;
private String height;
private String heightKey;
private String heightProp;
private String cacheKey;
private String cacheKeyKey;
private String cacheKeyProp;
private String orientation;
private String orientationKey;
private String orientationProp;
private String shortHelp;
private String shortHelpKey;
private String shortHelpProp;
private String helpLink;
private String helpLinkKey;
private String helpLinkProp;
private String timeGranularity;
private String timeGranularityKey;
private String timeGranularityProp;
private String destination;
private String destinationKey;
private String destinationProp;
private String shortDesc;
private String shortDescKey;
private String shortDescProp;
private String pieSlicesFromColumn;
private String pieSlicesFromColumnKey;
private String pieSlicesFromColumnProp;
private String pieValuesInLegend;
private String pieValuesInLegendKey;
private String pieValuesInLegendProp;
private String showSlicePercentLabels;
private String showSlicePercentLabelsKey;
private String showSlicePercentLabelsProp;
private String showSliceValueLabels;
private String showSliceValueLabelsKey;
private String showSliceValueLabelsProp;
private String legendVisible;
private String legendVisibleKey;
private String legendVisibleProp;
private String barLabelling;
private String barLabellingKey;
private String barLabellingProp;
private String shadowEffect;
private String shadowEffectKey;
private String shadowEffectProp;
private String showXAxisLabels;
private String showXAxisLabelsKey;
private String showXAxisLabelsProp;
private String legendPosition;
private String legendPositionKey;
private String legendPositionProp;
private String format;
private String formatKey;
/**
 * Last of the 72 attribute fields. Adding an attribute means adding its three fields together with
 * its accessors, its resets in init, its null check in initializeProperties and its name in
 * doEndTag.
 */
private String formatProp;

   /**
     * Bean key.
     */
    String beanKey;
  	

  /* class-level logger */
  private static final Category m_log =
    Category.getInstance(EmChartTag.emChartTagClass == null
                         ? (EmChartTag.emChartTagClass = loadClass(
      "oracle.sysman.emSDK.eml.jsp.tlb.EmChartTag"))
                         : EmChartTag.emChartTagClass);
  /**
   * Filled in by the m_log initializer, which runs earlier in textual order. Because this
   * declaration has no initializer of its own, the value set there is not overwritten afterwards;
   * adding "= null" here would reset it once m_log had been built.
   */
  static Class emChartTagClass;
  /**
   * Resolves a class by name for the logger set-up. A static field initializer may not throw a
   * checked exception, so ClassNotFoundException is turned into NoClassDefFoundError, which as an
   * Error escapes static initialization without being wrapped.
   */
  static Class loadClass(String className)
  {
    try
    {
      // The caller passes this class's own fully qualified name, so the lookup finds this class.
      // If the class is renamed or moved, that string must change with it or class initialization
      // fails.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message is carried over; the ClassNotFoundException is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  




}
