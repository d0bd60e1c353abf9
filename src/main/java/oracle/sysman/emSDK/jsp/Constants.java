/*
 * Shared set of UIX attribute keys used by the emSDK JSP tags and beans, each obtained from
 * AttributeKey.getAttributeKey with a fixed name. Tags write values under these keys and beans
 * read them back, so a tag and its bean must use the same constant. For example, ChoiceTag stores
 * the options binding under OPTIONS_ATTR and ChoiceBean reads it during render. The keys after the
 * chart comment cover chart sizing, layout and refresh settings.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.AttributeKey;

/**
 * Holds only static keys; nothing in it needs an instance.
 */
public class Constants 
{
    public static final AttributeKey CHART_NAME_ATTR =
                                               AttributeKey.getAttributeKey("chartName");
    public static final AttributeKey RESOURCE_BUNDLE_ATTR = 
                                               AttributeKey.getAttributeKey("resourceBundle");
    public static final AttributeKey ERROR_TABLE_ATTR = 
                   AttributeKey.getAttributeKey("errorTable");

    public static final AttributeKey ERROR_TABLE_DESTINATIONS_ATTR = 
        AttributeKey.getAttributeKey("errorTableDestinations");

    /**
     * ChoiceBean throws a RuntimeException at render time unless the value under this key is a
     * BoundValue, so the key has to be set through setOptionsBinding rather than as a literal.
     */
    public static final AttributeKey OPTIONS_ATTR = AttributeKey.getAttributeKey("options");
    public static final AttributeKey SELECTED_VALUES_ATTR = AttributeKey.getAttributeKey("selectedValues");
    public static final AttributeKey DATASRC_KEY_ATTR = AttributeKey.getAttributeKey("dataSrcKey");

    // Chart attributes
    public static final AttributeKey WINDOW_WIDTH_ATTR = 
                                       AttributeKey.getAttributeKey("windowWidth");
    public static final AttributeKey WINDOW_HEIGHT_ATTR = 
                                       AttributeKey.getAttributeKey("windowHeight");
    public static final AttributeKey VIEWPORT_WIDTH_ATTR = 
                                       AttributeKey.getAttributeKey("viewportWidth");
    public static final AttributeKey VIEWPORT_HEIGHT_ATTR = 
                                       AttributeKey.getAttributeKey("viewportHeight");
    public static final AttributeKey STACKED_ATTR = AttributeKey.getAttributeKey("stacked");
    public static final AttributeKey HIDE_X_LABELS_ATTR = 
                                       AttributeKey.getAttributeKey("hideXLabels");
    public static final AttributeKey LEGEND_COLUMNS_ATTR = 
                                       AttributeKey.getAttributeKey("legendColumns");
    public static final AttributeKey UPDATE_INTERVAL_ATTR = 
                                       AttributeKey.getAttributeKey("updateInterval");
    public static final AttributeKey PRESERVE_ASPECT_RATIO_ATTR =
                                       AttributeKey.getAttributeKey("preserveAspectRatio");
    public static final AttributeKey LEGEND_POS_ATTR  =
                                       AttributeKey.getAttributeKey("legendPos");
     // Pointer to Bean
    public static final AttributeKey DATASRC_ATTR = AttributeKey.getAttributeKey("emTableDataSrc");

    public static final AttributeKey COPY_PARAMS_ATTR =  AttributeKey.getAttributeKey("copyParams");
    public static final AttributeKey IS_MOBILE_ATTR =    AttributeKey.getAttributeKey("isMobile");
    public static final AttributeKey NO_DEFAULT_FORMATTING_ATTR = AttributeKey.getAttributeKey("noDefaultFormatting");
}
