/*
 * Holds the table tag strings: full opening tags, OPEN prefixes left unclosed so rendering can
 * append attributes and then ">", and closing tags.
 */
package oracle.sysman.emportlets.beans.util.html.table;

public class TableTags
{
  /**
   * Equal in content to HTMLTags.NOVALUE, so the equals check in getPropString treats either as
   * the valueless marker.
   */
  public static String NOVALUE = "NULLVALUE";
  public static String BEGIN = "<TABLE>";
  public static String BEGINROW = "<TR>";
  public static String BEGINHEADER = "<TH>";
  public static String BEGINCELL = "<TD>";

  public static String OPENBEGIN = "<TABLE";
  public static String OPENBEGINROW = "<TR";
  public static String OPENBEGINHEADER = "<TH";
  public static String OPENBEGINCELL = "<TD";

  public static String END = "</TABLE>";
  public static String ENDROW = "</TR>";
  public static String ENDHEADER = "</TH>";
  public static String ENDCELL = "</TD>";

}
