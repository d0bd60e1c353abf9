package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import oracle.cabo.style.util.CSSUtils;

import org.apache.log4j.Category;

/**
 * This class contains the set of colors used by charts.
 * You typically acquire a series color using get(). When done with
 * the color return it using release(). Use the reset() method to 
 * force all colors to be considered not-in-use. peek() returns a
 * color without marking it in use.
 */
public class ChartColorTable {
    static Class chartColorTableClass;
	/**
	 * The category is resolved once through loadClass and cached in chartColorTableClass.
	 */
	private static final Category s_log = Category.getInstance(chartColorTableClass == null ? (chartColorTableClass = loadClass("oracle.sysman.emSDK.chart.ChartColorTable")) : chartColorTableClass);
	// Hashtable used to maintain any color chips created.
	private HashMap chipTable = new HashMap();

	// Vector of chart colors
	private Vector m_colors = new Vector();
    
    // Named colors accepted by getColorFromString()
    public final static String STATE_COLOR_UP = "upColor";
    /**
     * These names are matched exactly and case-sensitively by getColorFromString before falling
     * back to CSS parsing.
     */
    public final static String STATE_COLOR_WARNING = "warningColor";
    public final static String STATE_COLOR_DOWN = "downColor";
    public final static String STATE_COLOR_BLACKOUT = "blackoutColor";
    public final static String STATE_COLOR_ERROR = "errorColor";
    public final static String STATE_COLOR_AGENTDOWN = "agentDownColor";
    public final static String STATE_COLOR_UNREACHABLE = "unreachableColor";
    public final static String STATE_COLOR_STATUSPENDING = "statusPendingColor";
    public final static String STATE_COLOR_UNKNOWN = "unknownColor";
    public final static String GRID_COLOR = "gridColor";
    public final static String WARNING_BAND_COLOR = "warningBandColor";
    public final static String CRITICAL_BAND_COLOR = "criticalBandColor";
    public final static String WARNING_LINE_COLOR = "warningLineColor";
    public final static String CRITICAL_LINE_COLOR = "criticalLineColor";
    public final static String LINK_COLOR = "linkColor";

    // Color table constants
    private final static Color cSTATE_COLOR_UP = new Color(0, 204, 0);      //#00CC00;
    private final static Color cSTATE_COLOR_WARNING = new Color(255, 246, 94);        //#FFF65E;
    private final static Color cSTATE_COLOR_DOWN = new Color(255, 51, 0);         //#FF3300;
    private final static Color cSTATE_COLOR_BLACKOUT = new Color(79, 79, 79);       //#4F4F4F;
    private final static Color cSTATE_COLOR_ERROR = new Color(153, 153, 0);       //#999900;
    private final static Color cSTATE_COLOR_AGENTDOWN = new Color(204, 204, 153);     //#CCCC99;
    private final static Color cSTATE_COLOR_UNREACHABLE = new Color(0, 153, 204);      //#0099CC;
    private final static Color cSTATE_COLOR_STATUSPENDING = new Color(0, 153, 153);     //#009999;
    private final static Color cSTATE_COLOR_UNKNOWN = new Color(208, 208, 208);       //#D0D0D0;
    private final static Color cGRID_COLOR = new Color(204, 204, 102);          //#CCCC66;
    private final static Color cWARNING_BAND_COLOR = new Color(255, 255, 226);        //#FFFFE2;
    private final static Color cCRITICAL_BAND_COLOR = new Color(255, 220, 220);        //#FFDCDC;
    private final static Color cWARNING_LINE_COLOR = new Color(255, 255, 0);    //#FFFF00;
    private final static Color cCRITICAL_LINE_COLOR = new Color(255, 153, 153);        //#FF9999;
    /**
     * Returned for LINK_COLOR.
     */
    private final static Color cLINK_COLOR = new Color(102, 51, 0);
    
    /**
     * Thirty entries, in order; get() hands them out first to last, so reordering changes which
     * series gets which color.
     */
    private static final Color[] m_palette = { new Color(0x3366cc),
            new Color(0x99cccc), new Color(0x999933), new Color( 0x666699 ),
            new Color(0xcc9933), new Color(0x006666), new Color(0x3399ff),
            new Color(0x993300), new Color(0xcccc99), new Color(0x666666),
            new Color(0xffcc66), new Color(0x6699cc), new Color(0x663366),
            new Color(0x9999cc), new Color(0xcccccc), new Color(0x669999),
            new Color(0xcccc66), new Color(0xcc6600), new Color(0x9999ff),
            new Color(0x0066cc), new Color(0x99ccff), new Color(0x999999),
            new Color(0xffcc00), new Color(0x009999), new Color(0x99cc33),
            new Color(0xff9900), new Color(0x999966), new Color(0x66cccc),
            new Color(0x339966), new Color(0xcccc33) };

    /**
     * Alpha 128 makes the band about half transparent; the edge color is derived from it and keeps
     * that alpha.
     */
    public static final Color TIME_BAND_COLOR = new Color(230, 230, 230, 128);
    public static final Color TIME_BAND_EDGE_COLOR = TIME_BAND_COLOR.darker();
    
	/**
	 * Add a new color to the color table.
	 * 
	 * @param color
	 *            The color to add.
	 */
	public void add(Color color) {
		// Duplicates are allowed and each gets its own used flag.
		m_colors.addElement(new ChartColor(color));
	}

	/**
	 * Get the next series color. Do not call this method unless you are
	 * immediately using the color in a chart or context where you can assure any
	 * other chart/color table users of this same object do not need or want the
	 * color. A color returned by this method must be returned by calling
	 * release().
	 * 
	 * @return Color The next series color.
	 * @see release()
	 */
	public Color get() {
		// The lowest index that is free is always chosen, so a released color is reused before
		// later ones.
		for (int i = 0; i < m_colors.size(); i++) {
			ChartColor chtColor = (ChartColor) m_colors.elementAt(i);
			if (!chtColor.used) {
				chtColor.used = true;
				return chtColor.color;
			}
		}

		// Once every color is in use, black is returned and nothing is marked, so releasing black
		// has no effect unless black was added to the table.
		return Color.black;
	}

	/**
	 * Reset all colors to not in use.
	 */
	public void reset() {
		for (int i = 0; i < m_colors.size(); i++) {
			ChartColor chtColor = (ChartColor) m_colors.elementAt(i);
			chtColor.used = false;
		}
	}

	/**
	 * Get the nth color. The color is not marked in use by any client. This
	 * method is used in cases where clients maintain their own color tables (so
	 * i.e. they can put colors back) inorder to coordinate colors between two or
	 * more charts.
	 * 
	 * @param i
	 *            The nth color to return.
	 * @return Color The nth color.
	 */
	public Color peek(int i) {
		// Out-of-range indexes throw ArrayIndexOutOfBoundsException; nothing is wrapped around.
		return ((ChartColor) m_colors.elementAt(i)).color;
	}

	/**
	 * Release the color. Designate a color as available for any subsequent
	 * consumers.
	 * 
	 * @param color
	 *            the color to release.
	 */
	public void release(Color color) {
		for (int i = 0; i < m_colors.size(); i++) {
			ChartColor chtColor = (ChartColor) m_colors.elementAt(i);
			// Compares by reference, not equals(), so only the same Color instance that get()
			// returned is released; an equal copy is ignored. Every entry holding that instance is
			// freed.
			if (chtColor.color == color)
				chtColor.used = false;
		}
	}

	/**
	 * Build a custom color table from the Color entries of the given list.
	 * Entries that are not colors are skipped.
	 * 
	 * @return ChartColorTable The custom chart color table.
	 */
	public static ChartColorTable getCustom(ArrayList colors) {
		// A null list throws NullPointerException; a list with no Color entries yields an empty
		// table whose get() always returns black.
		ChartColorTable customTable = new ChartColorTable();

		for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i) instanceof Color)
            {
			    customTable.add((Color) colors.get(i));
            }
		}
		return customTable;
	}

	/**
	 * Main bulder - generate a default selection of colors meant to be used
	 * across all charts. The color table contains 30 colors.
	 * 
	 * @return ChartColorTable The default chart color table.
	 */
	public static ChartColorTable getDefault() {
		ChartColorTable defaultTable = new ChartColorTable();

		for (int i = 0; i < m_palette.length; i++)
			defaultTable.add(m_palette[i]);

		return defaultTable;
	}

	/**
	 * Get the color chip for the nth color.
	 * 
	 * @param i
	 *            The nth color.
	 * @return String The color chip image name
	 */
	public String getColorChip(int i) {
		return getColorChip(peek(i));
	}

	public String getColorChip(Color color) {
		// Chips are cached per table by Color; a failed render is logged and returns null without
		// caching, so the next call retries.
		String chip = (String) chipTable.get(color);
		if (chip == null) {
			try {
				chip = ChartRenderer.getColorChip(color);
				chipTable.put(color, chip);
			} catch (Exception e) {
				s_log.error(e);
			}
		}
		return chip;
	}

	public String getOverlayColorChip(int outIndex) {
		Color outerColor = peek(outIndex);
		// The inner color is the outer one darkened twice, and the cache key joins both toString()
		// values so it cannot clash with single-color keys.
		Color innerColor = outerColor.darker().darker();
		String key = outerColor.toString() + innerColor.toString();

		String chip = (String) chipTable.get(key);
		if (chip == null) {
			try {
				chip = ChartRenderer.getColorChip(outerColor, innerColor);
				chipTable.put(key, chip);
			} catch (Exception e) {
				s_log.error(e);
			}
		}
		return chip;
	}
    
    /**
     * Parses a hexadecimal color value or simple string and returns the equivalent Color object.
     * @param color
     * @return Color
     */
    public static Color getColorFromString(String color)
    {
        // A null name yields null rather than a default color.
        if (color == null)
            return null;

        // Find the named color.
        if      (color.compareTo(ChartColorTable.STATE_COLOR_UP) == 0)
            return cSTATE_COLOR_UP;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_WARNING) == 0)
            return cSTATE_COLOR_WARNING;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_DOWN) == 0)
            return cSTATE_COLOR_DOWN;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_BLACKOUT) == 0)
            return cSTATE_COLOR_BLACKOUT;        
        else if (color.compareTo(ChartColorTable.GRID_COLOR) == 0)
            return cGRID_COLOR;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_ERROR) == 0)
            return cSTATE_COLOR_ERROR;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_AGENTDOWN) == 0)
            return cSTATE_COLOR_AGENTDOWN;        
        else if (color.compareTo(ChartColorTable.STATE_COLOR_UNREACHABLE) == 0)
            return cSTATE_COLOR_UNREACHABLE;
        else if (color.compareTo(ChartColorTable.STATE_COLOR_STATUSPENDING) == 0)
            return cSTATE_COLOR_STATUSPENDING;        
        else if (color.compareTo(ChartColorTable.STATE_COLOR_UNKNOWN) == 0)
            return cSTATE_COLOR_UNKNOWN;        
        else if (color.compareTo(ChartColorTable.WARNING_BAND_COLOR) == 0)
            return cWARNING_BAND_COLOR;        
        else if (color.compareTo(ChartColorTable.CRITICAL_BAND_COLOR) == 0)
            return cCRITICAL_BAND_COLOR;    
        else if (color.compareTo(ChartColorTable.WARNING_LINE_COLOR) == 0)
            return cWARNING_LINE_COLOR;        
        else if (color.compareTo(ChartColorTable.CRITICAL_LINE_COLOR) == 0)
            return cCRITICAL_LINE_COLOR;        
        else if (color.compareTo(ChartColorTable.LINK_COLOR) == 0)
            return cLINK_COLOR;
        else
            // Call static method in CSSUtils to parse out the specified color,
            // which will parse out either a string for a known color (e.g.
            // "Blue") or a hexadecimal value.
            return CSSUtils.parseColor(color);
    }
    // load a class by name for the logging category
    static Class loadClass(String className) {
		// Maps ClassNotFoundException to NoClassDefFoundError so it can be used in a static
		// initializer.
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
