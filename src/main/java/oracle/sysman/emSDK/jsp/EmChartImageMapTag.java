package oracle.sysman.emSDK.jsp;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.jsps.tags.BaseUINodeTag;
import oracle.sysman.emSDK.chart.EmChartConstants;
import oracle.sysman.emSDK.chart.EmChartImageMapBean;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;

/**
 *  Corresponding Tag class for EmChartImageMapBean.
 */
public class EmChartImageMapTag extends BaseUINodeTag {

    /**
     * Set by createUINode and read in doEndTag, so doEndTag relies on createUINode having run
     * first for this tag instance.
     */
    protected EmChartImageMapBean bean;

    /**
     * Keeps the created bean in the field as well as returning it; on any exception the stack
     * trace is printed and null is returned.
     */
    protected MutableUINode createUINode() {
        try {
            bean = new EmChartImageMapBean();
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     *  Sets the imageMapClass attribute for the tag.
     */
    public void setImageMapClass(String value) {
        setAttributeValue(EmChartConstants.IMAGEMAPCLASS_ATTR, value);
    }

    /**
     *  Sets the imageMapClass attribute for the tag as a bound value.
     */
    public void setImageMapClassBinding(String value) {
        setBoundAttributeValue(EmChartConstants.IMAGEMAPCLASS_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the imageMapMethod attribute for the tag.
     */
    public void setImageMapMethod(String value) {
        setAttributeValue(EmChartConstants.IMAGEMAPMETHOD_ATTR, value);
    }

    /**
     *  Sets the imageMapMethod attribute for the tag as a bound value.
     */
    public void setImageMapMethodBinding(String value) {
        setBoundAttributeValue(EmChartConstants.IMAGEMAPMETHOD_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the defaultLabel attribute for the tag.
     */
    public void setDefaultLabel(String value) {
        setAttributeValue(EmChartConstants.IMAGEMAPDEFAULTLABEL_ATTR, value);
    }

    /**
     *  Sets the defaultLabel attribute for the tag as a bound value.
     */
    public void setDefaultLabelBinding(String value) {
        setBoundAttributeValue(EmChartConstants.IMAGEMAPDEFAULTLABEL_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the imageMapItems attribute for the tag as a bound value.
     */
    public void setImageMapItemsBinding(String value) {
        setBoundAttributeValue(EmChartConstants.IMAGEMAPITEMS_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the imageMapDataSource attribute for the tag as a bound value.
     */
    public void setImageMapDataSourceBinding(String value) {
        setBoundAttributeValue(EmChartConstants.IMAGEMAPDATASOURCE_ATTR,parseBoundValue(value));
    }

    /**
     *  Sets the overwriteLabels attribute for the tag.
     */
    public void setOverwriteLabels(String value) {
        setAttributeValue(EmChartConstants.OVERWRITELABELS_ATTR, value);
    }

    /**
     *  Sets the overwriteLabels attribute for the tag as a bound value.
     */
    public void setOverwriteLabelsBinding(String value) {
        setBoundAttributeValue(EmChartConstants.OVERWRITELABELS_ATTR,parseBoundValue(value));
    }

    /**
     *  Performs tasks after tag is finished.
     */
    public int doEndTag() throws JspException {

        // The true argument is passed through unchanged to EmChartTag.__getRenderingContext; the
        // context is needed to resolve bound values below.
        RenderingContext rContext = EmChartTag.__getRenderingContext(getPageContext(), true);

        //If the imageMapItems are set, add them to the bean.
        if (bean.getAttributeValue(EmChartConstants.IMAGEMAPITEMS_ATTR) != null) {
            // The one-argument getAttributeValue only shows that something was set; the bound
            // value itself is resolved against rContext here, and it must evaluate to a
            // two-dimensional EmChartImageMapItem array or the cast throws ClassCastException.
            EmChartImageMapItem[][] imageMapItems = (EmChartImageMapItem[][])
                                                  bean.getAttributeValue(rContext, EmChartConstants.IMAGEMAPITEMS_ATTR);
            // A binding may still resolve to null, and then the bean is left unchanged.
            if (imageMapItems != null)
                bean.setImageMapItems(imageMapItems);
        }

        //If the imageMapDataSource is set, add it to the bean.
        if (bean.getAttributeValue(EmChartConstants.IMAGEMAPDATASOURCE_ATTR) != null) {
            // The resolved value must be an EmChartImageMapDataSource or the cast fails.
            EmChartImageMapDataSource ds = (EmChartImageMapDataSource) bean.getAttributeValue(rContext,
                                         EmChartConstants.IMAGEMAPDATASOURCE_ATTR);
            if (ds != null)
                bean.setImageMapDataSource(ds);
        }

         // The items and the data source are pushed into the bean before the superclass finishes
         // the tag.
         return super.doEndTag();
    }

}
