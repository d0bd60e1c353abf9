package oracle.sysman.eml.ecm.snap;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXParseException;

/**
 * This class represents a column in a data snapshot table.
 * As a minimum, columns contain a client name (used to identify them
 * in the snapshot repository's XML format) and the name of the
 * corresponding field in the underlying database (corresponding to the
 * table's data source).
 * <p>Each column may in addition hold information about its datatype and
 * schema.</p>
 * <p>This class is package-private and should not be used directly by
 * external clients. Instead, clients should use 
 * {@link oracle.sysman.eml.ecm.snap Snapshot} API calls to add/remove columns from tables or
 * obtain information about what columns are present in a given table.</p>
 */
public class Column
{
  // Used for logging
  private static final Category s_log = Category.getInstance(
    ((Column.columnClass == null)
     ? (columnClass = classForName("oracle.sysman.eml.ecm.snap.Column"))
     : Column.columnClass).getName()
  );

  // XML Tag name for Columns
  static final String TAG = "COLUMN";
  // XML Attribute names for Columns
  static final String NAME              = "N";
  /**
   * This is the longer alternative attribute name. In the shown code only the link-name lookup in
   * init uses such an alternative.
   */
  static final String NAME_CASE_INSENSITIVE = "NAME";
  static final String IS_KEY            = "IS_KEY";
  static final String TYPE              = "TYPE";
  static final String TYPE_FORMAT       = "TYPE_FORMAT";
  /**
   * This short form takes precedence over LINK_COLUMN_NAME_CASE_INSENSITIVE in init, and it is
   * also the name exportTo writes.
   */
  static final String LINK_COLUMN_NAME  = "LINK_COLUMN_N";
  // Note that UI_IGNORE, COMPARE_IGNORE and HISTORY_IGNORE XML attribute
  // names are hard-coded below in some places
  static final String LINK_COLUMN_NAME_CASE_INSENSITIVE = "LINK_COLUMN_NAME";
  static final String IS_SUMMARY         = "IS_SUMMARY";
  static final String IS_CONTEXT         = "IS_CONTEXT";
  static final String IS_CHILD_LINK      = "IS_CHILD_LINK";

  // data members

  /** Column name, as known to the client. */
  private String m_name = null;
  /** Display name for the column that will show in UI. */
  private String m_displayName = null;
  /** Table that the column is a part of. */
  private Table m_table = null;
  /** Controls whether the column will show up in UI by default or not. */
  private boolean m_uiOn = false;
  /** Controls whether the column will be used for compare by default or not. */
  private boolean m_compareOn = false;
  /** Controls whether the column will be used for history by default or not. */
  private boolean m_historyOn = false;
  /** Controls whether the column is a key (part of PK), or not. */
  private boolean m_isKey = false;
  /** Indicates whether or not the column is a "context" column
   *  (part of row identification part). */
  private boolean m_isContext = false;
  /** Indicates whether or not the column is a "summary" column
   *  (to be displayed in UI tables by default). */
  private boolean m_isSummary = false;
  /** Indicates whether or not this column is a child link column
   *  (to be used for tree navigation). */
  private boolean m_isChildLink = false;
  /** Column that operates as a link for finding parents for rows. */
  private Column m_linkColumn = null;
  /** Name for the column to be used to link to the parent table. */
  private String m_linkColumnName = null;
  /** Column data type (this is one of String, Number, Timestamp and Raw,
   *  identified by an integer type code). */
  private int m_type = 0;
  /** Column data type's format (String length for String type, "precision, scale"
   *  for Number type, one or two timestamp format statements for a Timestamp type
   *  and byte array length for Raw type)). */
  private String m_typeFormat = null;
  /** Contains mapping of column type names (strings) vs. integer
   *  codes for column types within Snapshot service implementation. */
  private static Object[][] s_stringToIntTypeMapping = null;

  // Data member constants

  /** Unknown type for column. */
  public static final String UNKNOWN_TYPE_STR = "U";
  /** String datatype for column. */
  public static final String STRING_TYPE_STR = "S";
  /** Number datatype for column. */
  public static final String NUMBER_TYPE_STR = "N";
  /** Timestamp datatype for column. */
  public static final String TIMESTAMP_TYPE_STR = "D";
  /** Raw datatype for column. */
  public static final String RAW_TYPE_STR = "R";

  /** Full format for timestamp type format (date /time). */
  public static final char TS_FORMAT_FULL = 'F';
  /** Long format for timestamp type format (date /time). */
  public static final char TS_FORMAT_LONG = 'L';
  /** Medium format for timestamp type format (date /time). */
  public static final char TS_FORMAT_MEDIUM = 'M';
  /** Short format for timestamp type format (date /time). */
  public static final char TS_FORMAT_SHORT = 'S';
  /** Symbolic constant uses to decide not to display a value. */
  public static final char TS_FORMAT_NONE = 'N';
  /** Default format for timestamp type format (date /time). */
  public static final char TS_FORMAT_DEFAULT = 'D';
  /** Default length for RAW column types. */
  static final int DEFAULT_RAW_SIZE = 16;

  /** Cached Class object for this class, used for the logger name. */
  static Class columnClass;

  // methods

  /**
   * Constructor that initializes a Column with a given name.
   * @param name Name of the column.
   */
  Column(String name)
  {
    // The name is assigned before the check, but the exception stops construction, so no column
    // with a null name is ever returned.
    m_name = name;
    if (m_name == null)
    {
      throw new IllegalArgumentException("Internal Error: " +
        "Tried to initialize a column with no name.");
    }
  }

  /**
   * Constructor that initializes a column with a given name,
   * and settings for the UI, compare and history flags.
   * @param name Column's name.
   * @param uiOn Whether to show the column in UI tables by default.
   * @param compareOn Whether to compare the column by default.
   * @param historyOn Whether to save the column for history by default.
   */
  Column(String name, boolean uiOn, boolean compareOn, boolean historyOn)
  {
    // The name check in Column(String) also applies here before the flags are set.
    this(name);
    m_uiOn = uiOn;
    m_compareOn = compareOn;
    m_historyOn = historyOn;
  }

  /**
   * Returns the column's name.
   * @return The column's name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the column's display name (name used by UI).
   * @return The column's display name.
   */
  public String getDisplayName()
  {
    return m_displayName;
  }

  /**
   * Sets the column's display name (name used by UI).
   * @param name New name for the column.
   */
  void setDisplayName(String name)
  {
    m_displayName = name;
  }

  /**
   * Returns the table that this column belongs to.
   * @return Table this column belongs to.
   */
  public Table getTable()
  {
    return m_table;
  }

  /**
   * Sets the table that this column belongs to.
   * @param table The parent table for the column.
   */
  void setTable(Table table)
  {
    m_table = table;
  }

  /**
   * Returns <tt>true</tt> if this column is supposed to show up in UI,
   * or <tt>false</tt> otherwise.
   * @return Whether this column is supposed to show up in UI.
   */
  public boolean isUIOn()
  {
    return m_uiOn;
  }

  /**
   * Sets whether this column is supposed to be a part of the UI.
   * @param value Whether to set this column's UI flag to on (<tt>true</tt>)
   * or off (<tt>false</tt>).
   */
  void setUIOn(boolean value)
  {
    m_uiOn = value;
  }

  /**
   * Returns <tt>true</tt> if this column is on the "compare" list
   * and <tt>false</tt> otherwise.
   * @return Whether this column is on the "compare" list.
   */
  public boolean isCompareOn()
  {
    return m_compareOn;
  }

  /**
   * Sets whether this column is to be compared during snapshots.
   * @param value Whether to set this column's "compare" flag to
   * on (<tt>true</tt>) or off (<tt>false</tt>).
   */
  void setCompareOn(boolean value)
  {
    m_compareOn = value;
  }

  /**
   * Returns <tt>true</tt> if this column is on the "history" list
   * and <tt>false</tt> otherwise.
   * @return Whether this column is to be saved during snapshots.
   */
  public boolean isHistoryOn()
  {
    return m_historyOn;
  }

  /**
   * Sets whether this column is to be recorded as history during snapshots.
   * @param value Whether to set this column's "history" flag to
   * on (<tt>true</tt>) or off (<tt>false</tt>).
   */
  void setHistoryOn(boolean value)
  {
    m_historyOn = value;
  }

  /**
   * Returns <tt>true</tt> if this column is set to represent context information
   * (part of row "identification", together with key fields).
   * @return Whether this column is set to represent context information.
   */
  public boolean isContext()
  {
    return m_isContext;
  }

  /**
   * Sets whether this column is to represent context information.
   * @param value Whether to set this column's "context" flag to
   * on (<tt>true</tt>) or off (<tt>false</tt>).
   */
  void setContext(boolean value)
  {
    m_isContext = value;
  }

  /**
   * Returns <tt>true</tt> if this column is set as summary information
   * (to be displayed by default by a grid showing this column's data).
   * @return Whether this column indicates summary information.
   */
  public boolean isSummary()
  {
    return m_isSummary;
  }

  /**
   * Sets whether this column is to be displayed as part of a summary.
   * @param value Whether to set this column as a "summary" one.
   */
  void setSummary(boolean value)
  {
    m_isSummary = value;
  }

  /**
   * Returns whether this column is a child link
   *   to be used for tree navigation).
   * @return <tt>true</tt> if this column is a child link
   *   to be used for tree navigation, or <tt>false</tt> otherwise.
   */
  public boolean isChildLink()
  {
    return m_isChildLink;
  }

  /**
   * Controls whether this column is a child link column to be
   *   used for tree navigation.
   * @param value <tt>true</tt> if this column is a child link
   *   to be used for tree navigation, or <tt>false</tt> otherwise.
   */
  void setChildLink(boolean value)
  {
    m_isChildLink = value;
  }

  /**
   * Returns whether this column is a "key" column.
   * @return Whether this column is a "key".
   */
  public boolean isKey()
  {
    return m_isKey;
  }

  /**
   * Sets whether this column is to be defined as a "key" field.
   * @param value Whether to set this column to be a "key" one.
   */
  void setKey(boolean value)
  {
    m_isKey = value;
  }

  /**
   * Returns column to be used for linking to the corresponding table's parent.
   * @return Column for linking to corresponding table, or null if such column
   *   has not yet been found or is not present.
   */
  public Column getLinkColumn()
  {
    return m_linkColumn;
  }

  /**
   * Sets column to be used for linking to the corresponding table.
   * @param column Column to be used for table linking in this Table's parent.
   */
  void setLinkColumn(Column column)
  {
    m_linkColumn = column;
  }

  /**
   * Retrieves the name for the column that will be used for locating
   * its link column. This may be different from the actual link column's name
   * to avoid "hard-code" values deep inside the schema.
   * @return Name for column used for locating the link column, or null, if
   * the column does not use such a value (i.e. getLinkColumn() not null, or
   * a table stub has been specified for linking).
   */
  String getLinkColumnName()
  {
    return m_linkColumnName;
  }

  /**
   * Sets name for the column that will be used for locating
   * its link column.
   * This may be different from the actual link column's name
   * to avoid "hard-code" values deep inside the schema.
   * @param name Name for column used for locating the link column.
   */
  void setLinkColumnName(String name)
  {
    m_linkColumnName = name;
  }

  /**
   * Returns column's datatype (this is one of String, Number, Timestamp and Raw,
   * identified by an integer type code).
   * @return Column's datatype code.
   */
  public int getType()
  {
    return m_type;
  }

  /**
   * Sets column's datatype.
   * @param type Column's datatype to be set.
   */
  void setType(int type)
  {
    m_type = type;
  }


  /**
   * Returns column's datatype as a repository string.
   * @return String representation of type, as used in the snapshot repository.
   */
  String getTypeAsRepString()
  {
    // Codes are 1=STRING, 3=NUMBER, 4=TIMESTAMP and 5=RAW. Any other value, including 0 and 2,
    // gives "U".
    if (m_type == 1) {
      return STRING_TYPE_STR;
    }
    else if (m_type == 3) {
      return NUMBER_TYPE_STR;
    }
    else if (m_type == 4) {
      return TIMESTAMP_TYPE_STR;
    }
    else if (m_type == 5) {
      return RAW_TYPE_STR;
    }
    return UNKNOWN_TYPE_STR;
  }

  /**
   * Sets column's datatype.
   * @param type Column's datatype to be set,
   *     as a string from the snapshot repository.
   */
  void setTypeFromRepString(String type)
  {
    if (STRING_TYPE_STR.equals(type)) {
      m_type = 1;
    }
    else if (NUMBER_TYPE_STR.equals(type)) {
      m_type = 3;
    }
    else if (TIMESTAMP_TYPE_STR.equals(type)) {
      m_type = 4;
    }
    else if (RAW_TYPE_STR.equals(type)) {
      m_type = 5;
    }
    else {
      // Any other string, including null and "U", resets the type to 0, which acceptableType
      // rejects.
      m_type = 0;
    }
  }

  /**
   * Returns column's datatype format.
   * @return Column's datatype format.
   */
  public String getTypeFormat()
  {
    return m_typeFormat;
  }

  /**
   * Sets column's datatype format.
   * @param typeFormat Column's datatype format (indicating
   * String length for String types, "precision, scale" for
   * Number types or two timestamp statements for Timestamp types)
   * to be set.
   */
  void setTypeFormat(String typeFormat)
  {
    m_typeFormat = typeFormat;
  }

  /**
   * Initialization routine used by {@link Table} when parsing XML.
   * @param attribs Attributes to be used to initialize the column; these are used
   *   to construct the column in conjunction with data received from startElement().
   * @param locator Used to produce location information if parse exceptions occur.
   * @exception SAXParseException If there is an error in value within the XML document;
   *   for example, if the column type specified in the XML is not a supported one
   *   or the type format does not fit the column type.
   */
  public void init(Attributes attribs, Locator locator)
    throws SAXParseException
  {
    // Determine if this column is a "key" one.
    m_isKey = "Y".equals(attribs.getValue(IS_KEY));
    // Determine if this column is a "context" one (defaults to false).
    m_isContext = "Y".equals(attribs.getValue(IS_CONTEXT));
    // Determine if this column is a "summary" one (defaults to false).
    m_isSummary = "Y".equals(attribs.getValue(IS_SUMMARY));
    // Determine if this column is a "child link" based on the XML (defaults to false).
    m_isChildLink = "Y".equals(attribs.getValue(IS_CHILD_LINK));
    // Determine column that links to the parent table row for row's parent.
    m_linkColumnName = attribs.getValue(LINK_COLUMN_NAME);
    // The short attribute "LINK_COLUMN_N" takes precedence and is kept exactly as given. The long
    // "LINK_COLUMN_NAME" form is used only when the short one is absent, and it is upper-cased. In
    // the flags above, only an exact "Y" sets a flag, so "y" or "yes" leave it false.
    if (m_linkColumnName == null)
    {
      m_linkColumnName = attribs.getValue(LINK_COLUMN_NAME_CASE_INSENSITIVE);
      if (m_linkColumnName != null)
      {
        m_linkColumnName = m_linkColumnName.toUpperCase();
      }
    }

    // Set the column's type to a known type based on what
    // was specified in the XML.
    String type = attribs.getValue(TYPE);
    // Reset to 0 first so that, if parseInt fails, m_type is 0 when the catch block starts, and
    // only a name match can change it.
    m_type = 0;
    try
    {
      // Numeric codes are accepted directly, which lets exportTo's numeric TYPE output be read
      // back. A missing TYPE attribute gives null, which makes parseInt throw, so it is handled by
      // the name lookup below.
      m_type = Integer.parseInt(type);
      if (!acceptableType(m_type))
      {
        // Give up if the number is not a known column type
        throw new SAXParseException("Found unrecognized number " +
          "for a column type: " + type, locator);
      }
    }
    catch (NumberFormatException nfe)
    {
      // If we aren't able to parse the number, then assume that
      // we may have a type name instead of a number; use this
      // type name to determine the column's type.
      Object[][] typeMapping = getStringToIntTypeMapping();
      // The loop does not stop at the first match, so if two entries matched, the last one would
      // win.
      for (int i=0; i<typeMapping.length; i++)
      {
        // Names are compared without regard to case, so "string", "String" and "STRING" all map to
        // 1. A null type never matches, so m_type stays 0.
        if (((String) typeMapping[i][0]).equalsIgnoreCase(type))
        {
          m_type = ((Integer) typeMapping[i][1]).intValue();
        }
      }
      // Reached when the text is neither a number nor a known type name, including when TYPE is
      // absent.
      if (m_type == 0)
      {
        throw new SAXParseException("Found unrecognized column type: \"" +
          type + "\"", locator);
      }
    }
    // Both branches above should leave a nonzero type or throw, so this guard is a second check
    // that no column leaves init without a type.
    if (m_type == 0)
    {
      // Give up if we could not find an actual column type
      throw new SAXParseException("Could not find column type.", locator);
    }

    // Get column format for the type, if available
    m_typeFormat = attribs.getValue(TYPE_FORMAT);
    // The format is optional. Without it, getDatabaseType falls back to defaults: VARCHAR2(4000),
    // plain NUMBER or RAW(16).
    if (m_typeFormat != null)
    {
      // Do a few sanity checks on the format (numeric,
      // correct length, etc.)
      switch (m_type)
      {
        // STRING and RAW share the integer-length parsing, and the range check below then
        // separates them. The format is not trimmed here, so " 200" is rejected even though
        // getLength would accept it.
        case 1:      // STRING; fall through intentionally
        case 5:      // RAW
            // Just check if we can parse an integer out of the format
            int size = 0;
            try
            {
              // Make sure string can be parsed correctly
              size = Integer.parseInt(m_typeFormat);
            }
            catch (NumberFormatException nfe)
            {
              throw new SAXParseException("Type format \"" +
                m_typeFormat + "\" is not applicable to " +
                "STRING / RAW column types. " +
                "It has to be a number representing the maximum length.", locator);
            }

            // What we need to check now is whether the
            // size of the string is appropriate. This is
            // 4000 for Strings or 2000 for RAW types.
            if (m_type == 1)
            {
              // The accepted range is 1 to 4000. For example, "200" passes and becomes
              // VARCHAR2(200), while "0" and "4001" are rejected.
              if (size < 1 || size > 4000)
              {
                throw new SAXParseException("Type format (" + m_typeFormat +
                  ") does not fit into expected range of 1 to 4000 " +
                  "for STRING sizes.", locator);
              }
            }
            else      // must be RAW
            {
              // The accepted range is 1 to 2000. For example, "16" passes, matching
              // DEFAULT_RAW_SIZE.
              if (size < 1 || size > 2000)
              {
                throw new SAXParseException("Type format (" + m_typeFormat +
                  ") does not fit into expected range of 1 to 2000 " +
                  "for RAW sizes.", locator);
              }
            }
          break;

        case 3:      // NUMBER
          // Get the precision and scale and make sure they are
          // sensible.
          try
          {
            // The returned values are discarded. The call only checks that the format parses, and
            // its InvalidStateException is turned into a parse error that carries a location.
            getPrecisionScale();
          }
          catch (InvalidStateException ise)
          {
            throw new SAXParseException("Could not parse type format \"" +
              m_typeFormat + "\": " + ise.getMessage(), locator);
          }

          break;
        case 4:      // TIMESTAMP
          // Make sure the date and time formats are properly expressed
          m_typeFormat = m_typeFormat.trim();
          // StringTokenizer skips empty tokens. For example, ",M" yields the single token "M",
          // while "" or "," yields none and reaches the final else branch.
          StringTokenizer st = new StringTokenizer(m_typeFormat, ",");

          // Date formatting statement is mandatory, time statement is optional
          String token = null;
          char dateFormat = TS_FORMAT_NONE;
          if (st.hasMoreTokens())
          {
            // Date formatting statement
            token = st.nextToken().trim();
            // Each part must be exactly one character after trimming. For example, " M " passes
            // but "MM" fails.
            if (token.length() != 1)
            {
              throw new SAXParseException("Timestamp format \"" +
                m_typeFormat + "\" for column \"" + m_name +
                "\" is not recognized: " + "exactly one non-white-space " +
                "character is expected before the first comma (if any).",
                locator);
            }
            dateFormat = token.charAt(0);
            if (!isTimestampFormat(dateFormat))
            {
              throw new SAXParseException("Date format character \"" +
                dateFormat + "\" in timestamp format \"" +
                m_typeFormat + "\" for column \"" + m_name +
                "\" is not recognized.", locator);
            }

            // Time formatting statement, by default assume same
            // as date statement (thus, setting m_typeFormat to a
            // single char in this case)
            char timeFormat = dateFormat;
            // If no second part is given, the time format equals the date format.
            if (st.hasMoreTokens())
            {
              token = st.nextToken().trim();
              if (token.length() != 1)
              {
                throw new SAXParseException("Timestamp format \"" +
                  m_typeFormat + "\" for column \"" + m_name +
                  "\" is not recognized: " + "exactly one non-white-space " +
                  "character is expected after the comma.", locator);
              }
              timeFormat = token.charAt(0);
              if (!isTimestampFormat(timeFormat))
              {
                throw new SAXParseException("Time format character \"" +
                  timeFormat + "\" in timestamp format \"" +
                  m_typeFormat + "\" for column \"" + m_name +
                  "\" is not recognized.", locator);
              }
            }

            // A third token means more than one comma, as in "F,S,M".
            if (st.hasMoreTokens())
            {
              throw new SAXParseException("Timestamp format \"" +
                m_typeFormat + "\" for column \"" + m_name +
                "\" is not recognized: encountered more than one comma.",
                locator);
            }

            // Set the actual formatting for the column based on the specified date / time formats
            if (dateFormat == timeFormat)
            {
              // Same formatting for both date and time, just set one, not two letters.
              m_typeFormat = "" + dateFormat;
            }
            else
            {
              // Differing date/time formatting statements, have to set two letters.
              m_typeFormat = dateFormat + ", " + timeFormat;
            }
          }
          else
          {
            throw new SAXParseException("Timestamp format \"" +
              m_typeFormat + "\" for column \"" + m_name +
              "\" is not recognized: " + "did not find any recognizable characters.",
              locator);
          }
          break;
        // Only codes 1, 3, 4 and 5 get this far, because m_type was checked against the accepted
        // types above.
        default:
          // ASSERT: Should NEVER get here.
      }
    }
  }

  /**
   * Returns the mapping of type names to the integer codes used internally
   * to represent column types in the Snapshot service implementation.
   * @return Mapping of strings describing column types to actual
   *   integer types used to represent them in the implementation.
   */
  private static synchronized Object[][] getStringToIntTypeMapping()
  {
    if (s_stringToIntTypeMapping == null)
    {
      // Built lazily while holding the class lock. Each entry pairs a type name with the same code
      // that acceptableType and getTypeAsRepString use.
      s_stringToIntTypeMapping = new Object[][]
      {
        {"STRING",    new Integer(1)},
        {"NUMBER",    new Integer(3)},
        {"RAW",       new Integer(5)},
        {"TIMESTAMP",     new Integer(4)}
      };
    }
    return s_stringToIntTypeMapping;
  }

  /**
   * Disregards the internally cached string to "datatype int" mapping,
   * and as a result this static data can be potentially garbage collected.
   */
  private static synchronized void releaseStringToIntTypeMapping()
  {
    // The next call to getStringToIntTypeMapping rebuilds the table, so releasing it only costs a
    // rebuild.
    s_stringToIntTypeMapping = null;
  }

  /**
   * Determines if a given column type is acceptable.
   * @param type Column type to be tested.
   * @return Whether the type is one of the known acceptable types.
   */
  public static boolean acceptableType(int type)
  {
    // STRING, RAW, NUMBER, TIMESTAMP
    return ((type == 1) || (type == 5) ||
      (type == 3) || (type == 4));
  }

  /**
   * Exports the column's information into the XmlPrintWriter specified
   * as an argument. The output will contain this column's description
   * represented in XML, and can be queried later.
   * <p>A <tt>full</tt> argument can be used to indicate whether this
   *   should export all information, or only the minimum required
   *   to allow recreation of the column in repository.</p>
   * @param xmlOut XmlPrintWriter to receive the output.
   * @param full Whether to export all information for the column,
   *   or only the minimum needed for recreation.
   */
  void exportTo(XmlPrintWriter xmlOut, boolean full)
  {
    xmlOut.printIndent();
    xmlOut.print("<" + TAG);
    xmlOut.printAttr(NAME, m_name);
    // The type is written as its integer code, which init reads back through its parseInt path.
    xmlOut.printAttr(TYPE, m_type);
    xmlOut.printAttr(TYPE_FORMAT, m_typeFormat);
    if (m_isKey) {
      xmlOut.printAttr(IS_KEY, "Y");
    }
    if (full)
    {
      // The XML stores inverted "ignore" flags. For example, m_uiOn=true is written as
      // UI_IGNORE="N".
      xmlOut.printAttr("UI_IGNORE", !m_uiOn ? "Y" : "N");
      xmlOut.printAttr("COMPARE_IGNORE", !m_compareOn ? "Y" : "N");
      xmlOut.printAttr("HISTORY_IGNORE", !m_historyOn ? "Y" : "N");
      if (m_isContext) {
        xmlOut.printAttr(IS_CONTEXT, "Y");
      }
      if (m_isSummary) {
        xmlOut.printAttr(IS_SUMMARY, "Y");
      }
      if (m_isChildLink) {
        xmlOut.printAttr(IS_CHILD_LINK, "Y");
      }
      if (m_linkColumn != null) {
        // This writes the resolved link column's real name, not m_linkColumnName. If the link
        // column is still unresolved, no link attribute is written.
        xmlOut.printAttr(LINK_COLUMN_NAME, m_linkColumn.getName());
      }
    }
    // A full export is written as an element whose text is the display name. A minimal export is a
    // self-closing tag that carries no display name.
    if (full)
    {
      // Export with display name
      xmlOut.print(">");
      xmlOut.printPCData(m_displayName);
      xmlOut.println("</" + TAG + ">");
    }
    else
    {
      // Export without display name
      xmlOut.println("/>");
    }
  }

  /**
   * Returns the column's database type (e.g. VARCHAR2(200), NUMBER(3), etc.).
   * @return Column's database datatype.
   */
  String getDatabaseType()
  {
    // Formulate a datatype based on Snapshot's datatype code.
    String dbcolType = null;
    switch (m_type) {
      case 1:
        // Simple String column
        dbcolType = "VARCHAR2(" + ((m_typeFormat == null)
                                   ? "4000" : m_typeFormat) + ")";
        break;
      case 3:
        // Generic number column, needs to be parsed for additional info,
        // if specified
        dbcolType = "NUMBER";
        if (m_typeFormat != null)
        {
          String typeFormat = m_typeFormat.trim();
          // Parentheses in the format are optional. For example, both "10,2" and "(10,2)" produce
          // NUMBER(10,2).
          if (typeFormat.startsWith("(") && typeFormat.endsWith(")"))
          {
            dbcolType += typeFormat;
          }
          else
          {
            dbcolType += "(" + typeFormat + ")";
          }
        }
        break;
      case 4:
        // TIMESTAMP column, stored as a DATE.
        dbcolType = "DATE";
        break;
      case 5:
        // RAW column, with fixed length.
        dbcolType = "RAW(" + ((m_typeFormat == null)
                              ? (new Integer(DEFAULT_RAW_SIZE)).toString() : m_typeFormat) + ")";
        break;
    }

    // This is null for type 0 or any other unhandled code.
    return dbcolType;
  }

  /**
   * Obtains a number column's precision (maximum number of digits) and the
   * scale (number of of digits after the decimal point). The precision
   * is expected to be at the beginning of the string (up to the first comma),
   * and the scale must follow it after a comma. Both precision and scale
   * must be numeric.
   * <p>When the precision only (no scale) is specified, a "*" can be used
   * to specify a precision that is larger than can be expressed as a traditional
   * integer (e.g. allows the column to hold large floating point numbers).</p>
   * @return Precision and scale for a number. If the precision is not expressed
   *   as a "*", the precision will be non-negative. If no type format is set,
   *   null will be returned. If ("*", <value>) is returned, the precision's value is -1.
   * @exception InvalidStateException If this function is called on a column
   *    that is not a number, or if it cannot retrieve numeric precision/scale.
   */
  int[] getPrecisionScale()
    throws InvalidStateException
  {
    // Check that we are actually dealing with a number
    if (m_type != 3)
    {
      throw new InvalidStateException("Unable to retrieve precision / scale " +
        "of a column that is not a number.");
    }
    if (m_typeFormat == null)
    {
      // Nothing specified, so NULL returned
      return null;
    }

    // Parsing a form such as "(10,2)" gives {10, 2}, "5" gives {5, 0}, and "*" gives {-1, 0}.
    String typeFormat = m_typeFormat.trim();
    // Remove surrounding parenthesis (if any)
    if (typeFormat.startsWith("(") && typeFormat.endsWith(")"))
    {
      // The outer parentheses are removed so that "(10,2)" is parsed like "10,2".
      typeFormat = typeFormat.substring(1, typeFormat.length() - 1);
    }

    StringTokenizer st = new StringTokenizer(typeFormat, ",");
    String stringWithInt = null;
    // The precision stays -1 when it is given as "*" or when there are no tokens at all. For
    // example, "()" returns {-1, 0}.
    int precision = -1;
    // The scale defaults to 0 when only a precision is given.
    int scale = 0;
    // Get the precision, can be specified as '*'
    if (st.hasMoreTokens())
    {
      // Get the precision parameter
      stringWithInt = st.nextToken().trim();
      if (!stringWithInt.equals("*"))
      {
        // Parse the integer
        try
        {
          precision = Integer.parseInt(stringWithInt);
        }
        catch (NumberFormatException nfe)
        {
          throw new InvalidStateException("Expected string \"" + stringWithInt +
            "\" (without quotes) to contain an integer precision for a " +
            "number type but could not parse it out.");
        }

        // Check if bounds are correct (non-negative number)
        if (precision < 0)
        {
          // Zero is allowed, and only negative values are rejected.
          throw new InvalidStateException("Number precision (" + precision +
            ") cannot be negative");
        }
      }
    }

    // Get the scale for floating point types
    if (st.hasMoreTokens())
    {
      stringWithInt = st.nextToken().trim();
      // Parse the scale parameter as an integer
      try
      {
        scale = Integer.parseInt(stringWithInt);
      }
      catch (NumberFormatException nfe)
      {
        throw new InvalidStateException("Expected string \"" + stringWithInt +
          "\" (without quotes) to contain an integer scale for a number type" +
          "but could not parse it out.");
      }
    }

    // Any third token is an error, as in "10,2,3".
    if (st.hasMoreTokens())
    {
      throw new InvalidStateException("Number type format has more than " +
        "two commas.");
    }

    // Return a two-element array with the precision and scale
    return new int[] {precision, scale};
  }

  /**
   * Retrieves an indication of time format (full, long, medium, short, none)
   * that is available for retrieval from the column. 
   * @param date Whether to retrieve the format for the date part of a timestamp
   * column. A <tt>true</tt> value implies the date, and a <tt>false</tt> one the time.
   * @return One of the TS_FORMAT_* constants, or TS_FORMAT_NONE if no time can be retrieved
   * or TS_FORMAT_DEFAULT if no date / time format could be retrieved from the column.
   * @exception InvalidStateException If the function is called on a column that is not
   * a Timestamp.
   */
  char getTimestampFormat(boolean date)
    throws InvalidStateException
  {
    // Check that we are actually dealing with a timestamp
    if (m_type != 4)
    {
      throw new InvalidStateException("Unable to retrieve date format for " +
        "a column that is not a timestamp.");
    }
    // When no format is stored, the default is returned for both the date and the time part.
    if (m_typeFormat == null)
    {
      // Nothing specified, so return the default format
      return TS_FORMAT_DEFAULT;
    }

    // Parse out the template for the timestamp and return the specified format
    // for either date or time.
    String format = m_typeFormat.trim();
    if (date)
    {
      // Return date format, always the first value
      return format.charAt(0);
    }
    else
    {
      // Return time format
      return format.charAt(format.length() - 1);
    }
  }

  /**
   * Used to test if a given character is a valid Timestamp format
   * statement (one of the TS_FORMAT_* values).
   * @param format Value to be tested.
   * @return Whether the value is an acceptable Timestamp format.
   */
  private static boolean isTimestampFormat(char format)
  {
    // Only these six letters are accepted. Matching is case-sensitive, so "m" is rejected.
    return ((format == TS_FORMAT_FULL)
            || (format == TS_FORMAT_LONG)
            || (format == TS_FORMAT_MEDIUM)
            || (format == TS_FORMAT_SHORT)
            || (format == TS_FORMAT_NONE)
            || (format == TS_FORMAT_DEFAULT));
  }

  /**
   * Retrieves a previously stored format, which can be used to retrieve
   * a string's length (if the column represents such) or a raw's length
   * (if that is what it represents).
   * @return The stored length's value that was previously parsed, or
   *   -1 if no type format is set.
   * @exception InvalidStateException If there is an error parsing the
   *   format specified for the database, e.g. cannot parse an integer
   *   out of the type format option if one is specified.
   */
  int getLength()
    throws InvalidStateException
  {
    // Return -1 if no type format is set.
    if (m_typeFormat == null)
    {
      // -1 marks "no format" for any column type.
      return -1;
    }

    int size = -1;
    try
    {
      // Unlike init, this trims before parsing, so " 200" gives 200 here.
      size = Integer.parseInt(m_typeFormat.trim());
    }
    catch (NumberFormatException nfe)
    {
      throw new InvalidStateException("Failed to parse numeric type format \"" +
        m_typeFormat + "\" as an integer.");
    }

    return size;
  }

  /**
   * Tests for the column's validity (contains all the data necessary to
   * display it in UI tables if it is set to be part of any).
   * @exception IllegalStateException If it appears that the column is supposed
   *    to be part of a UI table but has not been properly constructed yet.
   */
  void validate()
    throws IllegalStateException
  {
    // If this is supposed to be a part of the UI but does not have
    // a display name, then this should throw an exception
    if (((getDisplayName() == null) || (getDisplayName().length() == 0)) &&
        (isUIOn() || isContext() || isSummary()))
    {
      // A display name is required whenever the column can appear in UI, meaning the UI, context
      // or summary flag is set. Null and empty names are both rejected. If the table is not set,
      // it is reported as "unknown".
      throw new IllegalStateException("Column \"" + getName() + "\" in table \""
        + ((getTable() == null) ? "unknown" : getTable().getName()) +
        "\" does not have display name specified, even though it is " +
        "supposed to show up in UI.");
    }
  }

  /**
   * Looks up a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class is turned into an Error, so the static logger initialization fails rather
      // than throwing a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
