/*
 * Implements a JSP tag that creates an EmChartBean UI node and copies the page's tag attributes
 * onto it. Each chart property has a literal setter that stores the tag's string under an
 * attribute key. It also has a Binding counterpart that first passes the string through
 * parseBoundValue. Three object-valued properties exist only in Binding form. createUINode builds
 * the bean and keeps it in a field. doEndTag then looks up the request's RenderingContext,
 * resolves four object-valued attributes, hands them to the bean's typed setters, and only
 * afterwards delegates to the superclass's end-tag handling.
 */
package oracle.sysman.emSDK.jsp;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartBean;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;

/**
 * Holds one EmChartBean per tag instance in bean. doEndTag dereferences that field without a null
 * check, so createUINode must have produced the bean before the end tag is processed. The static
 * lookup helper and the key constant at the bottom locate the RenderingContext that doEndTag uses
 * to evaluate bound values.
 */
public class EmChartTag extends BaseUINodeTag
{

  // -------------------------------------------------------------------------
  // ---- Fields
  // -------------------------------------------------------------------------

  protected EmChartBean  bean;

  // -------------------------------------------------------------------------
  // ---- Abstract superclass methods
  // -------------------------------------------------------------------------

  protected MutableUINode createUINode()
  {
    // The new bean is both returned and recorded in the field. That shared reference is what lets
    // doEndTag configure the same node that is handed back here.
    try
    {
      bean = new EmChartBean();
      return bean;
    }
    catch (Exception e)
    {
      // If construction throws, the stack trace goes to standard error and null is returned. The
      // field is not reassigned on that path, so it keeps whatever value it held before.
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Only delegates to the BaseUINodeTag constructor; every chart property arrives later through
   * the setters below.
   */
  public EmChartTag()
  {
    super();

  }

   /**
    * Literal form: the tag's string is stored as written under RENDERED_ATTR. No conversion to a
    * boolean or any other type happens in this class.
    */
   public void setRendered (String rendered) { 
     setAttributeValue(UIConstants.RENDERED_ATTR, rendered); 
   } 

   /**
    * Binding form: parseBoundValue turns the expression string into a bound value, which
    * setBoundAttributeValue stores. Its effective value is known only when read with a
    * RenderingContext, as getAttributeValue(rContext, ...) does in doEndTag. The same
    * literal/Binding pairing repeats for the properties below.
    */
   public void setRenderedBinding (String original) { 
     setBoundAttributeValue(UIConstants.RENDERED_ATTR, parseBoundValue(original)); 
   } 

   /**
    * TITLE_ATTR comes from UIConstants, while chart-specific keys such as NODATAMESSAGE_ATTR and
    * SUBTITLE_ATTR come from EmChartConstants. One bean therefore carries keys from both constant
    * sets.
    */
   public void setTitle (String title) { 
     setAttributeValue(UIConstants.TITLE_ATTR, title); 
   } 

   public void setTitleBinding (String original) { 
     setBoundAttributeValue(UIConstants.TITLE_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The message text is stored untouched; this tag does not decide when it is shown.
    */
   public void setNoDataMessage (String noDataMessage) { 
     setAttributeValue(EmChartConstants.NODATAMESSAGE_ATTR, noDataMessage); 
   } 

   public void setNoDataMessageBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.NODATAMESSAGE_ATTR, parseBoundValue(original)); 
   } 

   public void setIcon (String icon) { 
     setAttributeValue(UIConstants.ICON_ATTR, icon); 
   } 

   public void setIconBinding (String original) { 
     setBoundAttributeValue(UIConstants.ICON_ATTR, parseBoundValue(original)); 
   } 

   public void setSubtitle (String subtitle) { 
     setAttributeValue(EmChartConstants.SUBTITLE_ATTR, subtitle); 
   } 

   public void setSubtitleBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.SUBTITLE_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The chart type arrives as a plain string under CHARTTYPE_ATTR. No check against a set of
    * allowed types is made here, so an unknown value passes through unchanged.
    */
   public void setChartType (String chartType) { 
     setAttributeValue(EmChartConstants.CHARTTYPE_ATTR, chartType); 
   } 

   public void setChartTypeBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.CHARTTYPE_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Width and height are kept as the page's strings. No unit or numeric validation happens here,
    * so width="300" is stored as the text "300", not as a number.
    */
   public void setWidth (String width) { 
     setAttributeValue(UIConstants.WIDTH_ATTR, width); 
   } 

   public void setWidthBinding (String original) { 
     setBoundAttributeValue(UIConstants.WIDTH_ATTR, parseBoundValue(original)); 
   } 

   public void setHeight (String height) { 
     setAttributeValue(UIConstants.HEIGHT_ATTR, height); 
   } 

   public void setHeightBinding (String original) { 
     setBoundAttributeValue(UIConstants.HEIGHT_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The cache key is stored exactly as given under CACHEKEY_ATTR; this tag neither generates nor
    * validates it.
    */
   public void setCacheKey (String cacheKey) { 
     setAttributeValue(EmChartConstants.CACHEKEY_ATTR, cacheKey); 
   } 

   public void setCacheKeyBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.CACHEKEY_ATTR, parseBoundValue(original)); 
   } 

   /**
    * ORIENTATION_ATTR is a UIConstants key. The external legend orientation further down uses its
    * own EmChartConstants key, so the two settings never overwrite each other.
    */
   public void setOrientation (String orientation) { 
     setAttributeValue(UIConstants.ORIENTATION_ATTR, orientation); 
   } 

   public void setOrientationBinding (String original) { 
     setBoundAttributeValue(UIConstants.ORIENTATION_ATTR, parseBoundValue(original)); 
   } 

   /**
    * ShortHelp and HelpLink write EmChartConstants keys, whereas ShortDesc below writes
    * UIConstants.SHORT_DESC_ATTR. Similarly named properties therefore stay separate attributes on
    * the bean.
    */
   public void setShortHelp (String shortHelp) { 
     setAttributeValue(EmChartConstants.SHORTHELP_ATTR, shortHelp); 
   } 

   public void setShortHelpBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.SHORTHELP_ATTR, parseBoundValue(original)); 
   } 

   public void setHelpLink (String helpLink) { 
     setAttributeValue(EmChartConstants.HELPLINK_ATTR, helpLink); 
   } 

   public void setHelpLinkBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.HELPLINK_ATTR, parseBoundValue(original)); 
   } 

   public void setTimeGranularity (String timeGranularity) { 
     setAttributeValue(EmChartConstants.TIMEGRANULARITY_ATTR, timeGranularity); 
   } 

   public void setTimeGranularityBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.TIMEGRANULARITY_ATTR, parseBoundValue(original)); 
   } 

   /**
    * DESTINATION_ATTR is a shared UIConstants key; its value is stored as the raw string from the
    * page.
    */
   public void setDestination (String destination) { 
     setAttributeValue(UIConstants.DESTINATION_ATTR, destination); 
   } 

   public void setDestinationBinding (String original) { 
     setBoundAttributeValue(UIConstants.DESTINATION_ATTR, parseBoundValue(original)); 
   } 

   public void setShortDesc (String shortDesc) { 
     setAttributeValue(UIConstants.SHORT_DESC_ATTR, shortDesc); 
   } 

   public void setShortDescBinding (String original) { 
     setBoundAttributeValue(UIConstants.SHORT_DESC_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Each pie option below goes to its own EmChartConstants key, and method names do not always
    * match key names. For example, setShowSlicePercentLabels writes PIESLICESLABELPCT_ATTR, so
    * trace a property by its constant rather than by its setter name.
    */
   public void setPieSlicesFromColumn (String pieSlicesFromColumn) { 
     setAttributeValue(EmChartConstants.PIESLICESFROMCOLUMN_ATTR, pieSlicesFromColumn); 
   } 

   public void setPieSlicesFromColumnBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.PIESLICESFROMCOLUMN_ATTR, parseBoundValue(original)); 
   } 

   public void setPieValuesInLegend (String pieValuesInLegend) { 
     setAttributeValue(EmChartConstants.PIEVALUESINLEGEND_ATTR, pieValuesInLegend); 
   } 

   public void setPieValuesInLegendBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.PIEVALUESINLEGEND_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Percent labels and value labels use two distinct keys, PIESLICESLABELPCT_ATTR and
    * PIESLICESLABELVAL_ATTR, so both can be set on the same chart.
    */
   public void setShowSlicePercentLabels (String showSlicePercentLabels) { 
     setAttributeValue(EmChartConstants.PIESLICESLABELPCT_ATTR, showSlicePercentLabels); 
   } 

   public void setShowSlicePercentLabelsBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.PIESLICESLABELPCT_ATTR, parseBoundValue(original)); 
   } 

   public void setShowSliceValueLabels (String showSliceValueLabels) { 
     setAttributeValue(EmChartConstants.PIESLICESLABELVAL_ATTR, showSliceValueLabels); 
   } 

   public void setShowSliceValueLabelsBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.PIESLICESLABELVAL_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Legend visibility, external legend orientation and legend position are three independent
    * keys. Setting one does not imply a value for the others at this level.
    */
   public void setLegendVisible (String legendVisible) { 
     setAttributeValue(EmChartConstants.LEGENDVISIBLE_ATTR, legendVisible); 
   } 

   public void setLegendVisibleBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.LEGENDVISIBLE_ATTR, parseBoundValue(original)); 
   } 

   public void setExternalLegendOrientation (String externalLegendOrientation) { 
     setAttributeValue(EmChartConstants.EXTLEGENDORIENTATION_ATTR, externalLegendOrientation); 
   } 

   public void setExternalLegendOrientationBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.EXTLEGENDORIENTATION_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Bar labelling, shadow effect and x-axis label visibility are stored as the strings given. Any
    * interpretation, such as reading "true" or "false", happens outside this tag.
    */
   public void setBarLabelling (String barLabelling) { 
     setAttributeValue(EmChartConstants.BARLABELLING_ATTR, barLabelling); 
   } 

   public void setBarLabellingBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.BARLABELLING_ATTR, parseBoundValue(original)); 
   } 

   public void setShadowEffect (String shadowEffect) { 
     setAttributeValue(EmChartConstants.SHADOWEFFECT_ATTR, shadowEffect); 
   } 

   public void setShadowEffectBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.SHADOWEFFECT_ATTR, parseBoundValue(original)); 
   } 

   public void setShowXAxisLabels (String showXAxisLabels) { 
     setAttributeValue(EmChartConstants.SHOWXAXISLABELS_ATTR, showXAxisLabels); 
   } 

   public void setShowXAxisLabelsBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.SHOWXAXISLABELS_ATTR, parseBoundValue(original)); 
   } 

   public void setLegendPosition (String legendPosition) { 
     setAttributeValue(EmChartConstants.LEGENDPOSITION_ATTR, legendPosition); 
   } 

   public void setLegendPositionBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.LEGENDPOSITION_ATTR, parseBoundValue(original)); 
   } 

   /**
    * setFormat writes CHARTFORMAT_ATTR, another case where the tag attribute name and the bean key
    * differ.
    */
   public void setFormat (String format) { 
     setAttributeValue(EmChartConstants.CHARTFORMAT_ATTR, format); 
   } 

   public void setFormatBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.CHARTFORMAT_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Automatic series colours and automatic series symbols are separate keys. Enabling one leaves
    * the other as whatever the bean has by default.
    */
   public void setSeriesColorsAutomatic (String seriesColorsAutomatic) { 
     setAttributeValue(EmChartConstants.SERIESCOLORSAUTOMATIC_ATTR, seriesColorsAutomatic); 
   } 

   public void setSeriesColorsAutomaticBinding (String original) { 
     setBoundAttributeValue(EmChartConstants.SERIESCOLORSAUTOMATIC_ATTR, parseBoundValue(original)); 
   } 

   public void setSeriesSymbolsAutomatic (String seriesSymbolsAutomatic) { 
     setAttributeValue(EmChartConstants.SERIESSYMBOLSAUTOMATIC_ATTR, seriesSymbolsAutomatic); 
   } 

   public void setSeriesSymbolsAutomaticBinding (String original) { 
     setAttributeValue(EmChartConstants.SERIESSYMBOLSAUTOMATIC_ATTR, parseBoundValue(original)); 
   } 

   public void setSvgTimebandTip (String svgTimebandTip) { 
     setAttributeValue(EmChartConstants.SVGTIMEBANDTIP_ATTR, svgTimebandTip); 
   } 

   public void setSvgTimebandTipBinding (String original) { 
     setAttributeValue(EmChartConstants.SVGTIMEBANDTIP_ATTR, parseBoundValue(original)); 
   } 

   public void setLabeledThresholdText (String labeledThresholdText) { 
     setAttributeValue(EmChartConstants.LABELEDTHRESHOLDTEXT_ATTR, labeledThresholdText); 
   } 

   public void setLabeledThresholdTextBinding (String original) { 
     setAttributeValue(EmChartConstants.LABELEDTHRESHOLDTEXT_ATTR, parseBoundValue(original)); 
   } 

   public void setLabeledThresholdValue (String labeledThresholdValue) { 
     setAttributeValue(EmChartConstants.LABELEDTHRESHOLDVALUE_ATTR, labeledThresholdValue); 
   } 

   public void setLabeledThresholdValueBinding (String original) { 
     setAttributeValue(EmChartConstants.LABELEDTHRESHOLDVALUE_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Warning and critical thresholds are stored as two separate strings. No ordering between them,
    * such as warning below critical, is enforced here.
    */
   public void setWarningThreshold(String warningThreshold)
   { 
     setAttributeValue(EmChartConstants.WARNINGTHRESHOLD_ATTR, warningThreshold); 
   }  

   public void setWarningThresholdBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.WARNINGTHRESHOLD_ATTR, parseBoundValue(original)); 
   } 

   public void setCriticalThreshold(String criticalThreshold)
   { 
     setAttributeValue(EmChartConstants.CRITICALTHRESHOLD_ATTR, criticalThreshold); 
   }  

   public void setCriticalThresholdBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.CRITICALTHRESHOLD_ATTR, parseBoundValue(original)); 
   } 

   /**
    * BARWIDTHFRACTION_ATTR and BARWIDTH_ATTR are distinct keys, so a page may set both. Which one
    * takes effect is not decided in this class.
    */
   public void setBarWidthFraction(String barWidthFraction)
   { 
     setAttributeValue(EmChartConstants.BARWIDTHFRACTION_ATTR, barWidthFraction); 
   }  

   public void setBarWidthFractionBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.BARWIDTHFRACTION_ATTR, parseBoundValue(original)); 
   } 

   public void setBarWidth(String barWidth)
   { 
     setAttributeValue(EmChartConstants.BARWIDTH_ATTR, barWidth); 
   }  

   public void setBarWidthBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.BARWIDTH_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The stacked flag is stored as the page's string under STACKED_ATTR without conversion.
    */
   public void setStacked(String stacked)
   { 
     setAttributeValue(EmChartConstants.STACKED_ATTR, stacked); 
   }  

   public void setStackedBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.STACKED_ATTR, parseBoundValue(original)); 
   } 

   /**
    * AxisMin and AxisMax write AXISMIN_ATTR and AXISMAX_ATTR. The X-axis pair below writes
    * XAXISMIN_ATTR and XAXISMAX_ATTR, and the second Y axis writes YAXISMIN2_ATTR and
    * YAXISMAX2_ATTR. All values stay strings, so axisMin="0" is stored as the text "0".
    */
   public void setAxisMin(String axisMin)
   { 
     setAttributeValue(EmChartConstants.AXISMIN_ATTR, axisMin); 
   }  

   public void setAxisMinBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.AXISMIN_ATTR, parseBoundValue(original)); 
   } 

   public void setAxisMax(String axisMax)
   { 
     setAttributeValue(EmChartConstants.AXISMAX_ATTR, axisMax); 
   }  

   public void setAxisMaxBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.AXISMAX_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The 2-suffixed setters target the second Y axis's own keys. Setting only AxisMin leaves
    * YAXISMIN2_ATTR unset.
    */
   public void setYAxisMin2(String yAxisMin2)
   { 
     setAttributeValue(EmChartConstants.YAXISMIN2_ATTR, yAxisMin2); 
   }  

   public void setYAxisMin2Binding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISMIN2_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisMax2(String yAxisMax2)
   { 
     setAttributeValue(EmChartConstants.YAXISMAX2_ATTR, yAxisMax2); 
   }  

   public void setYAxisMax2Binding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISMAX2_ATTR, parseBoundValue(original)); 
   } 

   /**
    * The parameter is named axisMin, but the value goes to XAXISMIN_ATTR, not AXISMIN_ATTR.
    */
   public void setXAxisMin(String axisMin)
   { 
     setAttributeValue(EmChartConstants.XAXISMIN_ATTR, axisMin); 
   }  

   public void setXAxisMinBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.XAXISMIN_ATTR, parseBoundValue(original)); 
   } 

   public void setXAxisMax(String axisMax)
   { 
     setAttributeValue(EmChartConstants.XAXISMAX_ATTR, axisMax); 
   }  

   public void setXAxisMaxBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.XAXISMAX_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Axis label texts for the X, first Y and second Y axes each have their own key and are stored
    * verbatim.
    */
   public void setXAxisLabel(String xAxisLabel)
   { 
     setAttributeValue(EmChartConstants.XAXISLABEL_ATTR, xAxisLabel); 
   }  

   public void setXAxisLabelBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.XAXISLABEL_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisLabel(String yAxisLabel)
   { 
     setAttributeValue(EmChartConstants.YAXISLABEL_ATTR, yAxisLabel); 
   }  

   public void setYAxisLabelBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISLABEL_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisLabel2(String yAxisLabel2)
   { 
     setAttributeValue(EmChartConstants.YAXISLABEL2_ATTR, yAxisLabel2); 
   }  

   public void setYAxisLabel2Binding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISLABEL2_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Only a Binding form exists, because doEndTag reads this attribute as an ArrayList, which a
    * literal tag string cannot supply. After resolution, doEndTag casts the value and passes it to
    * setPieSliceColors.
    */
   public void setPieSliceColorsBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.PIESLICECOLORS_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Binding-only, because doEndTag expects an EmChartImageMapItem array here and passes it to
    * setButtonImageMapItems after resolving it.
    */
   public void setButtonImageMapItemsBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Binding-only; doEndTag resolves this to an ArrayList and forwards it to setColorPalette.
    */
   public void setColorPaletteBinding(String original)
   { 
     setBoundAttributeValue(EmChartConstants.COLORPALETTE_ATTR, parseBoundValue(original)); 
   } 

    public void setHideZeroSlices (String hideZeroSlices) 
    { 
      setAttributeValue(EmChartConstants.HIDEZEROSLICES_ATTR, hideZeroSlices); 
    } 
    
    public void setHideZeroSlicesBinding (String original) 
    { 
      setAttributeValue(EmChartConstants.HIDEZEROSLICES_ATTR, parseBoundValue(original)); 
    } 

   public void setLegendWidthFraction(String legendWidthFraction)
   { 
     setAttributeValue(EmChartConstants.LEGENDWIDTHFRACTION_ATTR, legendWidthFraction); 
   }  

   public void setLegendWidthFractionBinding(String original)
   { 
     setAttributeValue(EmChartConstants.LEGENDWIDTHFRACTION_ATTR, parseBoundValue(original)); 
   } 

   public void setLegendHeightFraction(String legendHeightFraction)
   { 
     setAttributeValue(EmChartConstants.LEGENDHEIGHTFRACTION_ATTR, legendHeightFraction); 
   }  

   public void setLegendHeightFractionBinding(String original)
   { 
     setAttributeValue(EmChartConstants.LEGENDHEIGHTFRACTION_ATTR, parseBoundValue(original)); 
   } 

   /**
    * doEndTag also re-reads BACKGROUNDCOLOR_ATTR and passes whatever it resolves to, as a plain
    * Object, to setBackgroundColor. A literal set here is what that lookup finds.
    */
   public void setBackgroundColor(String backgroundColor)
   { 
     setAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR, backgroundColor); 
   }  

   public void setBackgroundColorBinding(String original)
   { 
     setAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisVisible(String yAxisVisible)
   { 
     setAttributeValue(EmChartConstants.YAXISVISIBLE_ATTR, yAxisVisible); 
   }  

   public void setYAxisVisibleBinding(String original)
   { 
     setAttributeValue(EmChartConstants.YAXISVISIBLE_ATTR, parseBoundValue(original)); 
   } 

   /**
    * Prefix and suffix each have a primary key and a separate 2-suffixed key for the second axis.
    * Giving only yAxisPrefix leaves YAXISPREFIX2_ATTR without a value at this level.
    */
   public void setYAxisPrefix (String yAxisPrefix)
   { 
     setAttributeValue(EmChartConstants.YAXISPREFIX_ATTR, yAxisPrefix); 
   }  

   public void setYAxisPrefixBinding (String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISPREFIX_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisPrefix2 (String yAxisPrefix)
   { 
     setAttributeValue(EmChartConstants.YAXISPREFIX2_ATTR, yAxisPrefix); 
   }  

   public void setYAxisPrefix2Binding (String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISPREFIX2_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisSuffix (String yAxisSuffix)
   { 
     setAttributeValue(EmChartConstants.YAXISSUFFIX_ATTR, yAxisSuffix); 
   }  

   public void setYAxisSuffixBinding (String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISSUFFIX_ATTR, parseBoundValue(original)); 
   } 

   public void setYAxisSuffix2 (String yAxisSuffix)
   { 
     setAttributeValue(EmChartConstants.YAXISSUFFIX2_ATTR, yAxisSuffix); 
   }  

   public void setYAxisSuffix2Binding (String original)
   { 
     setBoundAttributeValue(EmChartConstants.YAXISSUFFIX2_ATTR, parseBoundValue(original)); 
   } 

  /**
   * Number format patterns are stored as raw strings. Nothing here parses them, so an invalid
   * pattern is not detected by this tag.
   */
  public void setYAxisNumberFormat (String yAxisNumberFormat) 
  { 
    setAttributeValue(EmChartConstants.YAXISNUMBERFORMAT_ATTR, yAxisNumberFormat); 
  } 
  
  public void setYAxisNumberFormatBinding (String original) 
  { 
    setBoundAttributeValue(EmChartConstants.YAXISNUMBERFORMAT_ATTR, parseBoundValue(original)); 
  } 

  public void setYAxisNumberFormat2 (String yAxisNumberFormat)
  {
    setAttributeValue(EmChartConstants.YAXISNUMBERFORMAT2_ATTR, yAxisNumberFormat);
  }

  public void setYAxisNumberFormat2Binding (String original)
  {
    setBoundAttributeValue(EmChartConstants.YAXISNUMBERFORMAT2_ATTR, parseBoundValue(original));
  }

  /**
   * The label increment is kept as text for both Y axes; no numeric parsing or range check happens
   * here, so zero or negative values pass through.
   */
  public void setYAxisLabelIncrement (String value)
  {
    setAttributeValue(EmChartConstants.YAXISLABELINCREMENT_ATTR, value);
  }

  public void setYAxisLabelIncrementBinding (String original)
  {
    setBoundAttributeValue(EmChartConstants.YAXISLABELINCREMENT_ATTR, parseBoundValue(original));
  }

  public void setYAxisLabelIncrement2 (String value)
  {
    setAttributeValue(EmChartConstants.YAXISLABELINCREMENT2_ATTR, value);
  }

  public void setYAxisLabelIncrement2Binding (String original)
  {
    setBoundAttributeValue(EmChartConstants.YAXISLABELINCREMENT2_ATTR, parseBoundValue(original));
  }

  /**
   * The X axis has a single number-format key; there is no second X-axis variant.
   */
  public void setXAxisNumberFormat (String xAxisNumberFormat)
  {
    setAttributeValue(EmChartConstants.XAXISNUMBERFORMAT_ATTR, xAxisNumberFormat);
  }

  public void setXAxisNumberFormatBinding (String original)
  {
    setBoundAttributeValue(EmChartConstants.XAXISNUMBERFORMAT_ATTR, parseBoundValue(original));
  }


  public void setAdaSupport (String adaSupport)
  {
    setAttributeValue(EmChartConstants.ADASUPPORT_ATTR, adaSupport);
  }

  public void setAdaSupportBinding (String original)
  {
    setAttributeValue(EmChartConstants.ADASUPPORT_ATTR, parseBoundValue(original));
  }

  public void setTitleVisible (String titleVisible)
  {
    setAttributeValue(EmChartConstants.TITLEVISIBLE_ATTR, titleVisible);
  }

  public void setTitleVisibleBinding (String original)
  {
    setAttributeValue(EmChartConstants.TITLEVISIBLE_ATTR, parseBoundValue(original));
  }

  /**
   * The data source class and method are stored as two independent strings. This tag neither loads
   * the class nor looks up the method, so a misspelled name is not caught here.
   */
  public void setTextDataSourceClass (String value)
  {
    setAttributeValue(EmChartConstants.TEXTDATASOURCECLASS_ATTR, value);
  }

  public void setTextDataSourceClassBinding (String original)
  {
    setAttributeValue(EmChartConstants.TEXTDATASOURCECLASS_ATTR, parseBoundValue(original));
  }

  public void setTextDataSourceMethod (String value)
  {
    setAttributeValue(EmChartConstants.TEXTDATASOURCEMETHOD_ATTR, value);
  }

  public void setTextDataSourceMethodBinding (String original)
  {
    setAttributeValue(EmChartConstants.TEXTDATASOURCEMETHOD_ATTR, parseBoundValue(original));
  }

  public void setFill (String value)
  {
    setAttributeValue(EmChartConstants.FILL_ATTR, value);
  }

  public void setFillBinding (String original)
  {
    setAttributeValue(EmChartConstants.FILL_ATTR, parseBoundValue(original));
  }

  public void setShowKeyInLegend (String showKeyInLegend)
  {
    setAttributeValue(EmChartConstants.SHOWKEYINLEGEND_ATTR, showKeyInLegend);
  }

  public void setShowKeyInLegendBinding (String original)
  {
    setAttributeValue(EmChartConstants.SHOWKEYINLEGEND_ATTR, parseBoundValue(original));
  }

  /**
   * The update frequency is stored as the page's string; no numeric parsing happens in this class.
   */
  public void setSvgUpdateFrequency (String updateFrequency)
  {
    setAttributeValue(EmChartConstants.SVGUPDATEFREQUENCY_ATTR, updateFrequency);
  }

  public void setSvgUpdateFrequencyBinding (String original)
  {
    setAttributeValue(EmChartConstants.SVGUPDATEFREQUENCY_ATTR, parseBoundValue(original));
  }

  public void setSvgHighlightLegend (String highlightLegend)
  {
    setAttributeValue(EmChartConstants.SVGHIGHLIGHTLEGEND_ATTR, highlightLegend);
  }

  public void setSvgHighlightLegendBinding (String original)
  {
    setAttributeValue(EmChartConstants.SVGHIGHLIGHTLEGEND_ATTR, parseBoundValue(original));
  }
  
  /**
   * SvgWidth and SvgHeight write their own keys, separate from WIDTH_ATTR and HEIGHT_ATTR above,
   * so setting one pair does not set the other.
   */
  public void setSvgWidth (String svgWidth) 
  { 
    setAttributeValue(EmChartConstants.SVGWIDTH_ATTR, svgWidth); 
  } 
  
  public void setSvgWidthBinding (String original) 
  { 
    setBoundAttributeValue(EmChartConstants.SVGWIDTH_ATTR, parseBoundValue(original)); 
  } 
  
  public void setSvgHeight (String svgHeight) 
  { 
    setAttributeValue(EmChartConstants.SVGHEIGHT_ATTR, svgHeight); 
  } 
  
  public void setSvgHeightBinding (String original) 
  { 
    setBoundAttributeValue(EmChartConstants.SVGHEIGHT_ATTR, parseBoundValue(original)); 
  } 

  public void setPdaDisplay (String value)
  {
    setAttributeValue(EmChartConstants.PDADISPLAY_ATTR, value);
  }

  public void setPdaDisplayBinding (String original)
  {
    setAttributeValue(EmChartConstants.PDADISPLAY_ATTR, parseBoundValue(original));
  }

  /**
   * Sub-chart height, top border and y-axis width are stored as strings under their own
   * EmChartConstants keys, with no unit handling here.
   */
  public void setSubChartHeight (String value)
  {
    setAttributeValue(EmChartConstants.SUBCHARTHEIGHT_ATTR, value);
  }

  public void setSubChartHeightBinding (String original)
  {
    setBoundAttributeValue(EmChartConstants.SUBCHARTHEIGHT_ATTR, parseBoundValue(original));
  }

  public void setBorderTop (String borderTop)
  {
    setAttributeValue(EmChartConstants.BORDERTOP_ATTR, borderTop);
  }

  public void setBorderTopBinding (String original)
  {
    setBoundAttributeValue(EmChartConstants.BORDERTOP_ATTR, parseBoundValue(original));
  }

  public void setYAxisWidth (String yAxisWidth) 
  { 
    setAttributeValue(EmChartConstants.YAXISWIDTH_ATTR, yAxisWidth); 
  } 
  
  public void setYAxisWidthBinding (String original) 
  { 
    setBoundAttributeValue(EmChartConstants.YAXISWIDTH_ATTR, parseBoundValue(original)); 
  } 



 /**
  * Runs when the end tag is reached. It copies four attributes that the bean needs as typed
  * objects into direct setter calls, then returns whatever super.doEndTag returns, so the page's
  * continuation behaviour is the superclass's.
  */
 public int doEndTag() throws JspException
  {


     // The context is required because values stored through the Binding setters can only be
     // evaluated against it. It is fetched once and reused for all four lookups below.
     RenderingContext rContext = this.__getRenderingContext(this.getPageContext(), true);

      // The context-free getAttributeValue call only tells whether the attribute was set at all.
      // The second call, with rContext, evaluates a binding, which can still yield null, hence the
      // inner test. For example, a binding resolving to a list of three colours makes
      // setPieSliceColors receive that list, while one resolving to null leaves the bean's pie
      // colours untouched.
      if (bean.getAttributeValue(EmChartConstants.PIESLICECOLORS_ATTR) != null)
      {
        // The cast throws ClassCastException if the resolved value is anything other than an
        // ArrayList, and that exception propagates out of doEndTag.
        ArrayList colors =  (ArrayList) bean.getAttributeValue((rContext), EmChartConstants.PIESLICECOLORS_ATTR);
        if (colors != null)
        {
          bean.setPieSliceColors(colors);
        }
      }

      if (bean.getAttributeValue(EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR) != null)
      {
        // Same two-step pattern. The resolved value must be an EmChartImageMapItem array, or the
        // cast fails.
        EmChartImageMapItem[] items = (EmChartImageMapItem[])bean.getAttributeValue(rContext,EmChartConstants.BUTTONIMAGEMAPITEMS_ATTR);
        if (items != null)
        {
          bean.setButtonImageMapItems(items);
        }

      }
      // The palette follows the same check, resolve and cast sequence, with ArrayList as the
      // required type.
      if (bean.getAttributeValue(EmChartConstants.COLORPALETTE_ATTR) != null)
      {
        ArrayList colors =   (ArrayList)  bean.getAttributeValue(rContext,EmChartConstants.COLORPALETTE_ATTR);
        if (colors != null)
        {
          bean.setColorPalette(colors);

        }
      }

      if (bean.getAttributeValue(EmChartConstants.BACKGROUNDCOLOR_ATTR) != null)
      {
          // The background colour is forwarded as an untyped Object, so unlike the three cases
          // above, no cast can fail at this step.
          Object bgColor = bean.getAttributeValue(rContext, EmChartConstants.BACKGROUNDCOLOR_ATTR);
          if (bgColor != null)
          {
              bean.setBackgroundColor(bgColor);
          }
      }

    // The superclass is called only after the bean has received its typed values, so its end-tag
    // handling sees them already set.
    return super.doEndTag();
  }

  /**
   * Reads the RenderingContext stored as a request-scope attribute under _RENDERING_CONTEXT_KEY.
   * PageContext.getAttribute returns null when nothing is stored under that name, and that null is
   * returned unchanged to doEndTag.
   */
  static RenderingContext __getRenderingContext(PageContext pageContext, boolean createIfNew)
  {
    // Look up the RenderingContext stored in the request.
    RenderingContext rContext = (RenderingContext)
      pageContext.getAttribute(_RENDERING_CONTEXT_KEY, PageContext.REQUEST_SCOPE);

    return rContext;
  }

  // -------------------------------------------------------------------------
  //  Constants
  // -------------------------------------------------------------------------

  private static final String _RENDERING_CONTEXT_KEY = "__uixRenderingContext";
}
