package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartTimeSelectorBean;
import oracle.sysman.emSDK.chart.EmChartTimebandDataSource;

/**
 *  Corresponding Tag class for EmChartTimeSelectorBean.
 */
public class EmChartTimeSelectorTag extends EmChartTag {

    /**
     * Assigns the bean field inherited from EmChartTag, so EmChartTag's own setters and end-tag
     * logic act on this time-selector bean.
     */
    protected MutableUINode createUINode() {
        try {
            // Creates a time-selector bean in place of whatever EmChartTag would build.
            bean = new EmChartTimeSelectorBean();
            return bean;
        } catch (Exception e) {
            // Construction failures are printed and reported as a null node.
            e.printStackTrace();
            return null;
        }
    }

    /**
     *  Sets the interval attribute for the tag.
     */
    public void setInterval(String value) {
        // The interval is kept as the literal string given in the page.
        setAttributeValue(EmChartConstants.INTERVAL_ATTR, value);
    }

    /**
     *  Sets the interval attribute for the tag as a bound value.
     */
    public void setIntervalBinding(String value) {
        setBoundAttributeValue(EmChartConstants.INTERVAL_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the intervalTimeSec attribute for the tag.
     */
    public void setIntervalTimeSec(String value) {
        // The interval in seconds is stored as a string and converted later, if at all.
        setAttributeValue(EmChartConstants.INTERVALTIMESEC_ATTR, value);
    }

    /**
     *  Sets the intervalTimeSec attribute for the tag as a bound value.
     */
    public void setIntervalTimeSecBinding(String value) {
        setBoundAttributeValue(EmChartConstants.INTERVALTIMESEC_ATTR,parseBoundValue(value));
    }

    /**
     * Sets the selectedIndex attribute for the tag.
     */
    public void setSelectedIndex(String value) {
        // The selected index is passed on as text, and the tag itself checks no range.
        setAttributeValue(EmChartConstants.SELECTEDINDEX_ATTR, value);
    }

    /**
     * Sets the selectedIndex attribute for the tag as a bound value.
     */
    public void setSelectedIndexBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTEDINDEX_ATTR,parseBoundValue(value));
    }

    /**
     * Sets the numBandsSelected attribute for the tag.
     */
    public void setNumBandsSelected(String value) {
        // The number of selected bands is stored without validation.
        setAttributeValue(EmChartConstants.NUMBANDSSELECTED_ATTR, value);
    }

    /**
     * Sets the numBandsSelected attribute for the tag as a bound value.
     */
    public void setNumBandsSelectedBinding(String value) {
        setBoundAttributeValue(EmChartConstants.NUMBANDSSELECTED_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectionDest attribute for the tag.
     */
    public void setSelectionDest(String value) {
        // The selection destination and its type are separate attributes, each with a literal form
        // and a binding form.
        setAttributeValue(EmChartConstants.SELECTIONDEST_ATTR, value);
    }

    /**
     *  Sets the selectionDest attribute for the tag as a bound value.
     */
    public void setSelectionDestBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTIONDEST_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectionDestType attribute for the tag.
     */
    public void setSelectionDestType(String value) {
        setAttributeValue(EmChartConstants.SELECTIONDESTTYPE_ATTR, value);
    }

    /**
     *  Sets the selectionDestType attribute for the tag as a bound value.
     */
    public void setSelectionDestTypeBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTIONDESTTYPE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectionAltText attribute for the tag.
     */
    public void setSelectionAltText(String value) {
        // The alternative text for the selection is stored as given.
        setAttributeValue(EmChartConstants.SELECTIONALTTEXT_ATTR, value);
    }

    /**
     *  Sets the selectionAltText attribute for the tag as a bound value.
     */
    public void setSelectionAltTextBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTIONALTTEXT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the position attribute for the tag.
     */
    public void setPosition(String value) {
        // The position is stored as the raw attribute string.
        setAttributeValue(EmChartConstants.POSITION_ATTR, value);
    }

    /**
     *  Sets the position attribute for the tag as a bound value.
     */
    public void setPositionBinding(String value) {
        setBoundAttributeValue(EmChartConstants.POSITION_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the dynamicTimeSelector attribute for the tag.
     */
    public void setDynamicTimeSelector(String value) {
        // The dynamic time selector flag and its two colours are plain string attributes.
        setAttributeValue(EmChartConstants.DYNAMICTIMESELECTOR_ATTR, value);
    }

    /**
     *  Sets the dynamicTimeSelector attribute for the tag as a bound value.
     */
    public void setDynamicTimeSelectorBinding(String value) {
        setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTOR_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the dynamicTimeSelectorColor attribute for the tag.
     */
    public void setDynamicTimeSelectorColor(String value) {
        setAttributeValue(EmChartConstants.DYNAMICTIMESELECTORCOLOR_ATTR, value);
    }

    /**
     *  Sets the dynamicTimeSelectorColor attribute for the tag as a bound value.
     */
    public void setDynamicTimeSelectorColorBinding(String value) {
        setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTORCOLOR_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the dynamicTimeSelectorEdgeColor attribute for the tag.
     */
    public void setDynamicTimeSelectorEdgeColor(String value) {
        setAttributeValue(EmChartConstants.DYNAMICTIMESELECTOREDGECOLOR_ATTR, value);
    }

    /**
     *  Sets the dynamicTimeSelectorEdgeColor attribute for the tag as a bound value.
     */
    public void setDynamicTimeSelectorEdgeColorBinding(String value) {
        setBoundAttributeValue(EmChartConstants.DYNAMICTIMESELECTOREDGECOLOR_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectedMinDate attribute for the tag.
     */
    public void setSelectedMinDate(String value) {
        // The minimum and maximum selected dates are strings here, and the tag does not parse or
        // order-check them.
        setAttributeValue(EmChartConstants.SELECTEDMINDATE_ATTR, value);
    }

    /**
     *  Sets the selectedMinDate attribute for the tag as a bound value.
     */
    public void setSelectedMinDateBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTEDMINDATE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectedMaxDate attribute for the tag.
     */
    public void setSelectedMaxDate(String value) {
        setAttributeValue(EmChartConstants.SELECTEDMAXDATE_ATTR, value);
    }

    /**
     *  Sets the selectedMaxDate attribute for the tag as a bound value.
     */
    public void setSelectedMaxDateBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTEDMAXDATE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the timebandClass attribute for the tag.
     */
    public void setTimebandClass(String value) {
        // The timeband class and method are set as names in strings.
        setAttributeValue(EmChartConstants.TIMEBANDCLASS_ATTR, value);
    }

    /**
     *  Sets the timebandClass attribute for the tag as a bound value.
     */
    public void setTimebandClassBinding(String value) {
        setBoundAttributeValue(EmChartConstants.TIMEBANDCLASS_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the timebandMethod attribute for the tag.
     */
    public void setTimebandMethod(String value) {
        setAttributeValue(EmChartConstants.TIMEBANDMETHOD_ATTR, value);
    }

    /**
     *  Sets the timebandMethod attribute for the tag as a bound value.
     */
    public void setTimebandMethodBinding(String value) {
        setBoundAttributeValue(EmChartConstants.TIMEBANDMETHOD_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the timebandDataSource attribute for the tag as a bound value.
     */
    public void setTimebandDataSourceBinding(String value) {
        // The timeband data source can only be given as a binding, because it must resolve to an
        // object.
        setBoundAttributeValue(EmChartConstants.TIMEBANDDATASOURCE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollDest attribute for the tag.
     */
    public void setXAxisScrollDest(String value) {
        // The scroll destination and the previous and next controls each have a literal form and a
        // binding form.
        setAttributeValue(EmChartConstants.XAXISSCROLLDEST_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollDest attribute for the tag as a bound value.
     */
    public void setXAxisScrollDestBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLDEST_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollPrev attribute for the tag.
     */
    public void setXAxisScrollPrev(String value) {
        setAttributeValue(EmChartConstants.XAXISSCROLLPREV_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollPrev attribute for the tag as a bound value.
     */
    public void setXAxisScrollPrevBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLPREV_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollNext attribute for the tag.
     */
    public void setXAxisScrollNext(String value) {
        setAttributeValue(EmChartConstants.XAXISSCROLLNEXT_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollNext attribute for the tag as a bound value.
     */
    public void setXAxisScrollNextBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLNEXT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollPrevAltText attribute for the tag.
     */
    public void setXAxisScrollPrevAltText(String value) {
        // The alt texts for the previous and next scroll controls are stored as given.
        setAttributeValue(EmChartConstants.XAXISSCROLLPREVALTTEXT_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollPrevAltText attribute for the tag as a bound value.
     */
    public void setXAxisScrollPrevAltTextBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLPREVALTTEXT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollNextAltText attribute for the tag.
     */
    public void setXAxisScrollNextAltText(String value) {
        setAttributeValue(EmChartConstants.XAXISSCROLLNEXTALTTEXT_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollNextAltText attribute for the tag as a bound value.
     */
    public void setXAxisScrollNextAltTextBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLNEXTALTTEXT_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the xAxisScrollDestType attribute for the tag.
     */
    public void setXAxisScrollDestType(String value) {
        // The scroll destination type is kept separate from the destination itself.
        setAttributeValue(EmChartConstants.XAXISSCROLLDESTTYPE_ATTR, value);
    }

    /**
     *  Sets the xAxisScrollDestType attribute for the tag as a bound value.
     */
    public void setXAxisScrollDestTypeBinding(String value) {
        setBoundAttributeValue(EmChartConstants.XAXISSCROLLDESTTYPE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the selectionIndicator attribute for the tag.
     */
    public void setSelectionIndicator(String value) {
        // The selection indicator is stored as a string attribute.
        setAttributeValue(EmChartConstants.SELECTIONINDICATOR_ATTR, value);
    }

    /**
     *  Sets the selectionIndicator attribute for the tag as a bound value.
     */
    public void setSelectionIndicatorBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SELECTIONINDICATOR_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the showBorder attribute for the tag.
     */
    public void setShowBorder(String value) {
        // The show-border flag is a string, and its interpretation is left to the bean.
        setAttributeValue(EmChartConstants.SHOWBORDER_ATTR, value);
    }

    /**
     *  Sets the showBorder attribute for the tag as a bound value.
     */
    public void setShowBorderBinding(String value) {
        setBoundAttributeValue(EmChartConstants.SHOWBORDER_ATTR,parseBoundValue(value));
    }

    /**
     *  Performs tasks after tag is finished.
     */
    public int doEndTag() throws JspException {

        // The rendering context is fetched first so the timeband binding can be resolved against
        // it.
        RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);    

        //If the timebandDataSource is set, add it to the bean.
        if (bean.getAttributeValue(EmChartConstants.TIMEBANDDATASOURCE_ATTR) != null) {
            // The resolved value must be an EmChartTimebandDataSource or the cast throws.
            EmChartTimebandDataSource ds = (EmChartTimebandDataSource) bean.getAttributeValue(rContext,
                                         EmChartConstants.TIMEBANDDATASOURCE_ATTR);
            // The instanceof check is needed because the inherited field is not typed as
            // EmChartTimeSelectorBean; the data source is applied only when the bean is one.
            if (ds != null && bean instanceof EmChartTimeSelectorBean)
               ((EmChartTimeSelectorBean)bean).setTimebandDataSource(ds);
        }

         // The superclass end-tag logic from EmChartTag runs after the data source has been
         // attached.
         return super.doEndTag();
    }

}
