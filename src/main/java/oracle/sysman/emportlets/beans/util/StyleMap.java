/*
 * Collects the style class names that portlet markup uses for header colour, text and links, two
 * alternating cell colours, cell text and links, and four numbered header levels.
 */
package oracle.sysman.emportlets.beans.util;

public class StyleMap {

    ////////////////////////// MEMBER VARIABLES ////////////////////////////

    // This is the interface definition - Do observe case.
    public static String HEADER_COLOR = "PortletHeaderColor";
    public static String HEADER_TEXT = "PortletHeaderText";
    public static String HEADER_LINK = "PortletHeaderLink";
    public static String CELL_COLOR_1 = "PortletSubheaderColor";
    public static String CELL_COLOR_2 = "PortletBodyColor";
    /**
     * This value spells SubHeader with a capital H, unlike CELL_COLOR_1's Subheader; keep each
     * spelling exactly as it stands.
     */
    public static String CELL_TEXT = "PortletSubHeaderText";
    public static String CELL_LINK = "PortletSubHeaderLink";
    public static String HEADER_1 = "PortletHeader1";
    public static String HEADER_2 = "PortletHeader2";
    public static String HEADER_3 = "PortletHeader3";
    public static String HEADER_4 = "PortletHeader4";

}
