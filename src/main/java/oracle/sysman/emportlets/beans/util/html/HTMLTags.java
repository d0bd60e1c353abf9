/*
 * Holds shared HTML markup strings: complete tags without attributes, for markup built by
 * concatenation, and the NOVALUE marker that HTMLPropertySheet.getPropString checks so that an
 * attribute is rendered by its name only.
 */
package oracle.sysman.emportlets.beans.util.html;

/**
 * NOVALUE is matched with equals, so any string with the same content, such as TableTags.NOVALUE,
 * marks a valueless attribute, and a property whose real value is that same text is also written
 * as a bare name.
 */
public class HTMLTags
{
  /////////////////
  // Public data
  /////////////////
  public static String NOVALUE = "NULLVALUE";


  /////////////
  // Constants
  /////////////
  public static final String HTML_TAG_BOLD = "<BOLD>";
  public static final String HTML_TAG_END_BOLD = "</BOLD>";
  public static final String HTML_TAG_TABLE = "<TABLE>";
  public static final String HTML_TAG_END_TABLE = "</TABLE>";
  public static final String HTML_TAG_TABLE_DATA = "<TD>";
  public static final String HTML_TAG_END_TABLE_DATA = "</TD>";
  public static final String HTML_TAG_TABLE_DATA_NOWRAP = "<TD NOWRAP>";
  public static final String HTML_TAG_TABLE_ROW = "<TR>";
  public static final String HTML_TAG_END_TABLE_ROW = "</TR>";
  public static final String HTML_TAG_ITALIC = "<I>";
  public static final String HTML_TAG_END_ITALIC = "</I>";
  public static final String HTML_TAG_FONT = "<FONT>";
  public static final String HTML_TAG_END_FONT = "</FONT>";
  public static final String HTML_TAG_SPAN = "<SPAN>";
  public static final String HTML_TAG_END_SPAN = "</SPAN>";
  public static final String HTML_TAG_HORIZONTAL_LINE = "<HR>";
}
