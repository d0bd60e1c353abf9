/*
 * Keeps one user's search state in the HTTP session and turns it into an SQL query whose rows
 * become display objects. Callers set the column keys, the per-column, condition and icon info
 * maps, the filters, the sort and an inner query. getSearchSqlStmt then wraps the inner query in a
 * SELECT of the displayed columns. It adds a WHERE built by getFilterClause and
 * getFilterClausePiece from each non-empty filter, appends ORDER BY and records the text with
 * setSql. getSearchDataAll runs that statement and maps each result row into a SearchDataObject,
 * turning icon, date and NLS-id columns into display values.
 */
package oracle.sysman.eml.ecm.search;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.Tokenizer;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  This object is stored in the user's session. It keeps track of the results
 *  as well as information to react to user input.
 */
public class SearchObject
{
  /**
   * Maps a filter key (a column key) to a small map holding FILTER_OP and FILTER_VAL. addFilter
   * fills it, clearFilters resets it, and getSearchSqlStmt walks it to build the WHERE clause.
   */
  private HashMap        m_uixFilterControlsInfo = null;
  /**
   * Session attribute name; the static helpers below keep at most one instance under it.
   */
  public final static String S_SEARCHOBJECT = "EMSEARCHOBJECT";

  /**
   * Substrings looked for in an override name in getFilterClausePiece; when either is present, the
   * value is escaped with the same flag (true) used for the LIKE patterns.
   */
  protected static final String m_Contains         = "ContainsOperator";
  protected static final String m_NotContains      = "NotContainsOperator";
  /**
   * Operator keys. getSQLFilter, getSQLType and getFilterClause compare against them to choose the
   * SQL comparison, the quoting and whether tokens are joined by OR or AND.
   */
  protected static final String s_strExact = "OPT_EXACT";
  protected static final String s_strNotExact = "OPT_NOTEXACT";
  protected static final String s_strContains = "OPT_CONTAINS";
  protected static final String s_strNotContains = "OPT_NOTCONTAINS";
  protected static final String s_strBeginsWith = "OPT_BEGINSWITH";
  protected static final String s_strEndsWith = "OPT_ENDSWITH";
  protected static final String s_strNotBeginsWith = "OPT_NOTBEGINSWITH";
  protected static final String s_strNotEndsWith = "OPT_NOTENDSWITH";
  /**
   * The begin and end date labels also act as operators for one-sided ranges, mapped to >= and <=
   * respectively.
   */
  protected static final String s_strBegin = "LBL_BEGINDATE";
  protected static final String s_strEnd = "LBL_ENDDATE";
  /**
   * Relative-time operators; their values are passed to CSAHandler.getWhereInterval rather than
   * compared directly.
   */
  protected static final String s_strDays = "OPT_DAYS";
  protected static final String s_strMinutes = "OPT_MINS";
  protected static final String s_strHours = "OPT_HOURS";
  protected static final String s_strLT = "OPT_LT";
  protected static final String s_strGT = "OPT_GT";
  protected static final String s_strEQ = "OPT_EQ";
  protected static final String s_strLTE = "OPT_LTE";
  protected static final String s_strGTE = "OPT_GTE";
  protected static final String s_strNE = "OPT_NE";
  /**
   * The _TEXT_NUM variants compare as numbers, but the column is wrapped in a CASE on a datatype
   * column so rows that are not numeric yield NULL and drop out.
   */
  protected static final String s_strLT_TEXT_NUM = "OPT_LT_TEXT_NUM";
  protected static final String s_strGT_TEXT_NUM = "OPT_GT_TEXT_NUM";
  protected static final String s_strLTE_TEXT_NUM = "OPT_LTE_TEXT_NUM";
  protected static final String s_strGTE_TEXT_NUM = "OPT_GTE_TEXT_NUM";

  /**
   * A filter value of OPT_ALL means no restriction; getSearchSqlStmt skips it.
   */
  protected static final String s_all = "OPT_ALL";
  /**
   * Values stored under VAL_FORMAT in a column's info. dateFormat sends filter values through
   * Formatter.toDateSQL and result values through NLSUtil date formatting; numberFormat changes
   * the default enumeration operator.
   */
  protected static final String s_textFormat = "textFormat";
  protected static final String s_numberFormat = "numberFormat";
  protected static final String s_dateFormat = "dateFormat";

  /**
   * Used when an icon column's value has no iconImage entry in the icon list info.
   */
  protected static final String s_iconStatusUnknown = "images/blank.gif";
  /**
   * Subquery placed inside FROM ( ... ); it must be set before getSearchSqlStmt is called.
   */
  private String         m_innerQuery    = null;
  private String         m_fullSqlStmt   = null;
  private boolean        m_distinct      = false;
  /**
   * Column names in SELECT order; they are also the keys into m_columnListInfo. m_origColumnKeys
   * holds the keys as they were before the first updateColumnKeys call.
   */
  private String[]       m_columnKeys    = null;
  private String[]       m_origColumnKeys= null;
  /**
   * Each map goes from a key to a HashMap of attributes. Columns are keyed by column key;
   * conditions by override name and hold "predicate" and "disjunction" templates; icons by data
   * value and hold "iconImage".
   */
  private HashMap        m_columnListInfo = null;
  private HashMap        m_condListInfo  = null;
  private HashMap        m_iconListInfo  = null;

  /**
   * Attribute keys used inside the per-key info maps and the filter maps.
   */
  final static String FILTER_OP   = "filterOp";
  final static String FILTER_VAL  = "filterVal";
  final static String VAL_FORMAT  = "valFormat";
  final static String DISPLAY_NAME  = "displayName";
  final static String NAME  = "name";
  final static String VALUE  = "value";
  final static String DEST_LINK  = "destLink";
  final static String SELECT_COLUMN  = "selectColumn";
  final static String ICON_COLUMN  = "iconColumn";
  final static String NLSID_COLUMN  = "nlsIdColumn";

  /**
   * m_sortOrder is "ASC", "DESC" or null; m_sortBy is appended as given after ORDER BY.
   */
  private String     m_sortOrder    = null;
  private String     m_sortBy       = null;
  /**
   * Timestamp strings set from milliseconds; null after a call with -1.
   */
  private String     m_TSBegin      = null;
  private String     m_TSEnd        = null;
  private String     m_DisplayBegin = null;
  private String     m_DisplayEnd   = null;
  /**
   * The last statement built by getSearchSqlStmt.
   */
  private String     m_sqlStmt      = null;
  private ArrayList  m_LookupResults   = null;
  private ResourceBundle m_clientBundle = null;

  /**
   *  Creates a new search object and sticks it into the session.
   *  @param httpSess HttpSession instance
   *  @return SearchObject instance
   */
  public static SearchObject createNew(HttpSession httpSess)
  {
    // Any existing instance is removed first, so the previous search state is discarded and the
    // new empty object replaces it.
    SearchObject so = new SearchObject();
    String sessVal = S_SEARCHOBJECT;
    
    SearchObject.cleanup(httpSess);    
    httpSess.setAttribute(sessVal, so);
    
    return so;
  }
  /**
   * Returns a handle to the search object in the session, 
   * creating it as needed.
   * @param httpSess HttpSession instance
   * @return handle to the SearchObject
   */
  public static SearchObject getHandle(HttpSession httpSess)
  {
    String sessVal = S_SEARCHOBJECT;
    // Lazily creates the object, so after this call the session always holds one.
    SearchObject pwo = (SearchObject) httpSess.getAttribute(sessVal);
    if (pwo == null)
    {
      pwo = SearchObject.createNew(httpSess);
    }

    return pwo;
  }

  /*
   * Returns true if the search object exists in the session, false if not.
   * @param httpSess HttpSession instance
   * @return if SearchObject exists in the session
   */
  public static boolean exists(HttpSession httpSess)
  {
    String sessVal = S_SEARCHOBJECT;
    SearchObject pwo = (SearchObject)httpSess.getAttribute(sessVal);
    
    if (pwo == null)
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  /**
   * Removes the SearchObject from the session.
   * @param httpSess HttpSession instance    
   */
  private static void cleanup(HttpSession httpSess)
  {
    String sessVal = S_SEARCHOBJECT;
    httpSess.removeAttribute(sessVal);
  }

  /**
   *  This is the constructor
   */
  public SearchObject()
  {           
    // All maps start non-null, so the info getters only need to check the inner per-key map for
    // null.
    m_LookupResults = new ArrayList(); 

    m_uixFilterControlsInfo = new HashMap(); 
    m_columnListInfo = new HashMap(); 
    m_condListInfo = new HashMap(); 
    m_iconListInfo = new HashMap();
  }

  /**
   *  Returns the lookup results.
   */
  public ArrayList getLookupResults()
  {
    return m_LookupResults;
  }
  
  /**
   * set the lookup results. 
   * @param lookupData Array
   */
  public void setLookupResults(ArrayList lookupData)
  {
    // A null argument empties the current list in place, so anyone holding that list sees it
    // cleared; otherwise the caller's list itself is adopted as the new reference.
    if (lookupData == null) 
    {
      m_LookupResults.clear();
    }
    else
    {
      m_LookupResults = lookupData;                                   
    }    
  }

  /**
   * Set the inner part of the SQL query.
   */
  public void setInnerQuery(String innerQuery)
  {
    m_innerQuery = innerQuery;
  }
  
  public String getInnerQuery() 
  {
    return m_innerQuery;
  }
  
  public void setFullSqlStmt(String fullQuery)
  {
    m_fullSqlStmt = fullQuery;
  } 
  
  public String getFullSqlStmt() 
  {
    return m_fullSqlStmt;
  }

  /**
   * Set whether the SQL query should be distinct or not.
   */
  public void setDistinct(boolean distinct)
  {
    m_distinct = distinct;
  }
  
  public boolean getDistinct() 
  {
    return m_distinct;
  }

  /**
   * save the column keys. 
   * @param colKeys column Array
   */
  public void setColumnKeys(String[] colKeys) 
  {
     m_columnKeys = colKeys;
  }
  
  /**
   * save the column keys. The original column keys is not replaced 
   * and a copy of it is temporarily stored. 
   * @param colKeys column Array
   */
  public void updateColumnKeys(String[] colKeys) 
  {
    // Only the first call saves the prior keys; later calls keep that first saved set. Until this
    // is called, getOrigColumnKeys returns null.
    if (m_origColumnKeys == null)
    {
      m_origColumnKeys = m_columnKeys;
    }
    m_columnKeys = colKeys;
  }
  
  public String[] getOrigColumnKeys() 
  {
    return m_origColumnKeys;
  }
  /**
   * Replaces the column info for the column key with an empty HashMap
   * @param columnKey column key
   * @return a HashMap for the column info
   */
  public HashMap clearColumnListColumnInfo(String columnKey)
  {
     // The returned map is the live entry, so callers fill it after this call to set a column's
     // attributes.
     HashMap columnInfoMap = new HashMap();
     m_columnListInfo.remove(columnKey);
     m_columnListInfo.put(columnKey, columnInfoMap);
     return(columnInfoMap);
  }

  /**
   * Replaces the condition info for the condition key with an empty HashMap
   * @param condKey condition key
   * @return a HashMap for the condition info
   */
  public HashMap clearCondListInfo(String condKey)
  {
     HashMap condInfoMap = new HashMap();
     m_condListInfo.remove(condKey);
     m_condListInfo.put(condKey, condInfoMap);
     return(condInfoMap);
  }

  /**
   * Replaces the icon info for the icon key with an empty HashMap
   * @param iconKey icon key
   * @return a HashMap for the icon info
   */
  public HashMap clearIconListInfo(String iconKey)
  {
     HashMap iconInfoMap = new HashMap();
     m_iconListInfo.remove(iconKey);
     m_iconListInfo.put(iconKey, iconInfoMap);
     return(iconInfoMap);
  }

  /**
   * Gets a column info from the HashMap for that column key 
   * @param columnKey  key for the column info in the HashMap 
   * @param infoKey Info key
   */
  public Object getColumnListInfo(String columnKey, String infoKey)
  {
     // Returns null both when the column has no info map and when the attribute is absent; callers
     // treat null as "use the default" or "no override".
     HashMap filt = (HashMap) m_columnListInfo.get(columnKey);
     if (filt != null)
     {
        return filt.get(infoKey);
     }
     else
        return null;
  }

  /**
   * Gets a condition info from the HashMap for that condition key 
   * @param condKey  key for the condition info in the HashMap 
   * @param infoKey Info key
   */
  public Object getCondListInfo(String condKey, String infoKey)
  {
     HashMap filt = (HashMap) m_condListInfo.get(condKey);
     if (filt != null)
     {
        return filt.get(infoKey);
     }
     else
        return null;
  }

  /**
   * Gets an icon info from the HashMap for that icon key 
   * @param iconKey  key for the icon info in the HashMap 
   * @param infoKey Info key
   */
  public Object getIconListInfo(String iconKey, String infoKey)
  {
     HashMap filt = (HashMap) m_iconListInfo.get(iconKey);
     if (filt != null)
     {
        return filt.get(infoKey);
     }
     else
        return null;
  }

  public void clearFilters()
  {
    // Dropping all filters means the next built query has no WHERE clause.
    m_uixFilterControlsInfo = new  HashMap();
  }

  /**
   * Sets up a filter into the HashMap for that column 
   * @param filterKey  key for the Filter HashMap 
   * @param filterOp Filter operator
   * @param filterVal Filter value
   */
  public void addFilter(String filterKey, String filterOp, String filterVal)
  {
      // A later call with the same key replaces the earlier filter. Blank or OPT_ALL values are
      // stored but skipped when the query is built.
      HashMap uixFilterControlInfo = new HashMap();
      uixFilterControlInfo.put(FILTER_OP, filterOp);
      uixFilterControlInfo.put(FILTER_VAL, filterVal);
      m_uixFilterControlsInfo.put(filterKey, uixFilterControlInfo);
  }

  /**
   * Gets a Filter control info from the HashMap for that filter key 
   * @param columnKey  key for the Filter HashMap 
   * @param infoKey Filter info key
   */
  public Object getUIXControlInfo(String columnKey, String infoKey)
  {
     HashMap filt = (HashMap) m_uixFilterControlsInfo.get(columnKey);
     if (filt != null)
     {
        return filt.get(infoKey);
     }
     else
        return null;
  }
  
  /**
   * get the column keys. 
   * @return column Array
   */
  public String[] getColumnKeys()
  {
     return m_columnKeys;
  }
  
  /**
   * Returns corresponding sql filter string
   */
  private static String getSQLFilter(String lookupString)
  {
    // An unrecognised key, for example OPT_BETWEEN or the day, hour and minute operators, yields
    // null; those cases are handled in getFilterClausePiece before this method is reached.
    String filter = null;
    if (lookupString.equals(s_strExact) || lookupString.equals(s_strEQ))
    {
       filter = "=";
    }
    else if (lookupString.equals(s_strContains) ||
             lookupString.equals(s_strBeginsWith) ||
             lookupString.equals(s_strEndsWith))
    {
       filter = "like";
    }
    else if (lookupString.equals(s_strNotContains)||
             lookupString.equals(s_strNotBeginsWith)||
             lookupString.equals(s_strNotEndsWith))
    {
       filter = "not like";
    }
    else if (lookupString.equals(s_strNE)||
             lookupString.equals(s_strNotExact))
    {
       filter = "<>";
    }
    else if (lookupString.equals(s_strBegin) || lookupString.equals(s_strGTE) || lookupString.equals(s_strGTE_TEXT_NUM))
    {
       filter = ">=";
    }
    else if (lookupString.equals(s_strEnd) || lookupString.equals(s_strLTE) || lookupString.equals(s_strLTE_TEXT_NUM))
    {
       filter = "<=";
    }
    else if (lookupString.equals(s_strGT) || lookupString.equals(s_strGT_TEXT_NUM))
    {
       filter = ">";
    }
    else if (lookupString.equals(s_strLT) || lookupString.equals(s_strLT_TEXT_NUM))
    {
       filter = "<";
    }
    return filter;
  }

  private static String getSQLType(String lookupString)
  {
    // Only a NUMBER result is acted on, to drop the quotes around the value; TIMESTAMP and
    // VARCHAR2 both leave quoting unchanged.
    String stype = "VARCHAR2";
    if (lookupString.equals(s_strEQ) || lookupString.equals(s_strNE) ||
        lookupString.equals(s_strLTE) || lookupString.equals(s_strGTE) || lookupString.equals(s_strLT) ||
        lookupString.equals(s_strGT) || lookupString.equals(s_strLTE_TEXT_NUM) ||
        lookupString.equals(s_strGTE_TEXT_NUM) || lookupString.equals(s_strLT_TEXT_NUM) ||
        lookupString.equals(s_strGT_TEXT_NUM) )
    {
       stype = "NUMBER";
    }
    else if (lookupString.equals(s_strBegin) || lookupString.equals(s_strEnd))
    {
       stype = "TIMESTAMP";
    }
    return stype;
  }

  private static boolean isNumberLiteral(String val)
  {
    // Accepts an optional sign, digits with an optional fraction or a leading-dot fraction, and an
    // optional exponent. For example "-12", "3." and ".5e-2" match, while "1,000", "abc", "" and
    // null do not.
    return val != null &&
           val.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");
  }

  private static boolean isTextNumeric(String lookupString)
  {
    return lookupString.equals(s_strLTE_TEXT_NUM) || lookupString.equals(s_strGTE_TEXT_NUM)
           || lookupString.equals(s_strLT_TEXT_NUM) || lookupString.equals(s_strGT_TEXT_NUM);
  }

  public static boolean getDisplayColumn(SearchObject sobj, String columnKey) 
  {
    // A column is selected unless its info explicitly holds SELECT_COLUMN false; a missing info
    // map or a missing flag both count as selected.
    HashMap sf = (HashMap) sobj.m_columnListInfo.get(columnKey);
    if (sf == null)
     return true;
    Boolean selectColumn = (Boolean) sf.get(SELECT_COLUMN);
    if (selectColumn == null)
       return true;
    else
       return selectColumn.booleanValue();

  }

  public ResourceBundle getClientBundle()
  {
    return m_clientBundle;
  }

  public void setClientBundle(ResourceBundle bundle)
  {
    m_clientBundle = bundle;
  }

  /**
   * Constructs and returns the SQL query, with parameters inserted, 
   * based on current search critera
   */
  public static String getSearchSqlStmt(BajaContext context, Connection conn, SearchObject sobj)
  {
    String sql = null;
    // Precondition: column keys and the inner query are set; null column keys would fail at the
    // length check.
    String[] colKeys = sobj.getColumnKeys();

    StringBuffer sqlbuf = new StringBuffer("SELECT ");

    if (sobj.getDistinct())
       sqlbuf.append("DISTINCT ");
    // selCount puts commas only between selected columns. With keys A, B, C and B deselected, this
    // gives "SELECT A,C FROM (inner) ".
    int selCount = 0;
    for (int i=0; i<colKeys.length ; i++)
    {
       boolean selectColumn = SearchObject.getDisplayColumn(sobj, colKeys[i]);
       if (selectColumn)
       {
         if (selCount++ != 0)
            sqlbuf.append(',');
         sqlbuf.append(colKeys[i]);
       }
    }
    sqlbuf.append(" FROM (");
    sqlbuf.append(sobj.getInnerQuery());
    sqlbuf.append(") ");

    sql = sqlbuf.toString();

    //
    // Accumulate the WHERE clause expressions,
    // adding an AND connector in between each pair.
    //
    	
    ArrayList where = new ArrayList(2);
    
    // Filters come out in HashMap order, so the order of the WHERE terms is not fixed.
    Set filterKeys = sobj.m_uixFilterControlsInfo.entrySet();
    Iterator fi = filterKeys.iterator();
    while (fi.hasNext()) 
    {
      Map.Entry me = (Map.Entry) fi.next();
      HashMap sqlFilter = (HashMap) me.getValue(); 
      String filterVal = (String) sqlFilter.get(FILTER_VAL);
      String filterOp = (String) sqlFilter.get(FILTER_OP);

      // Null, blank and OPT_ALL values add no clause.
      if (filterVal != null && 
			  (!filterVal.trim().equals("")) &&
			  (!filterVal.equals(s_all))) 
      {
         String filterClause = SearchObject.getFilterClause(context, sobj, (String) me.getKey(), filterOp, filterVal);
         where.add(filterClause);
      }
    }
    where.trimToSize();

    // The first clause is prefixed with WHERE and the rest with AND, with no leading space, so
    // each clause must end in whitespace or a closing parenthesis to keep the tokens apart.
    if (where.size() > 0)
    {
      String sqlWhere = "";
      for (int i = 0; i < where.size(); i++) 
      {
        if (i == 0)
        {
          sqlWhere = "WHERE " + where.get(i);
        }
        else
        {
          sqlWhere += "AND " + where.get(i);
        }
      }
      sql += sqlWhere;
    }

    // The sort direction is only appended when a sort column is set.
    if (sobj.getSortBy() != null)
    {
       sql += " ORDER BY " + sobj.getSortBy();

       if (sobj.getSortOrder() != null)
       {
          sql += " " + sobj.getSortOrder();
       }
    }

    Trace.println("SQL: " + sql);

    // Stored so getSql can return the exact text that was run.
    sobj.setSql(sql);       // save sql statement for later
    return sql;
  }

  /**
   * Returns filter clauses
   */
  private static String getFilterClause(BajaContext context,
                                        SearchObject sobj,
                                        String columnKey,
                                        String filterOp,
                                        String filterVal) 
  {
     // The value is split into tokens, one piece is built per token, and the pieces are joined.
     // The joiner is OR, or AND for negative operators without an override, so a row must avoid
     // every token. For example, contains with "foo or bar" gives two like pieces joined by OR
     // inside parentheses.
     StringBuffer sbuf = new StringBuffer();
     String oper = " OR ";
     int cnt = 0;
     Tokenizer st = null;

    st = new Tokenizer(filterVal.trim());
   

    // An override is a column info entry keyed by the operator itself; its value names a condition
    // whose templates replace the built-in SQL.
    String filterOverride = (String) sobj.getColumnListInfo(columnKey, filterOp);
    if (filterOverride == null &&
       (filterOp.equals(s_strNotExact) || filterOp.equals(s_strNotContains) || filterOp.equals(s_strNE) ||
        filterOp.equals(s_strNotBeginsWith) || filterOp.equals(s_strNotEndsWith)))
       oper = " AND ";

    
     // For these text and equality operators, "or" in any case and the space, comma and semicolon
     // characters separate tokens. Other operators keep the Tokenizer's own default delimiters.
     if (filterOp.equals(s_strExact) || filterOp.equals(s_strNotExact) || filterOp.equals(s_strContains) || 
                filterOp.equals(s_strBeginsWith) || filterOp.equals(s_strEndsWith) || filterOp.equals(s_strNotBeginsWith) ||
                 filterOp.equals(s_strNotEndsWith) || filterOp.equals(s_strNotContains) ||
                 filterOp.equals(s_strEQ) || filterOp.equals(s_strNE) ||
                 filterOp.equals(s_strLT_TEXT_NUM) || filterOp.equals(s_strGT_TEXT_NUM) ||
                 filterOp.equals(s_strLTE_TEXT_NUM) || filterOp.equals(s_strGTE_TEXT_NUM))
    {
        HashSet hs = new HashSet();
        hs.add("or");
        hs.add("oR");
        hs.add("Or");
        hs.add("OR");

        st.setWordDelimiters(hs);
        st.setCharacterDelimiters(" ,;");
     }
 

       // A lone double quote or an empty pair of quotes is passed as a single piece instead of
       // being tokenized.
       if (filterVal.trim().equals("\"") || filterVal.trim().equals("\"\""))
       {
         sbuf.append(SearchObject.getFilterClausePiece(context, sobj, columnKey, filterOp, filterVal.trim()));
         cnt ++;
       }
       else
       {
         while(st.nextToken() != null)
         {
            if (cnt > 0)
               sbuf.append(oper);
            sbuf.append(SearchObject.getFilterClausePiece(context, sobj, columnKey, filterOp, st.getToken()));
            cnt++;
         }
       }
    
     String result = sbuf.toString();     
     // Parentheses are added only for multiple tokens, so the OR group binds correctly when ANDed
     // with other filters.
     if (cnt > 1)
     {
        result = "( " + sbuf + " )";
     }

     // The joined pieces replace the first "disjunction" in the condition's "predicate" template;
     // each piece itself came from that condition's "disjunction" template.
     if (filterOverride != null)
     {
        String condition = (String) sobj.getCondListInfo(filterOverride, "predicate");
        result = substVal(condition, "disjunction", result); 
     }

     return result; 
  }

  /**
   * Helper method for getFilterClause()
   * Returns filter clauses
   */
  private static String getFilterClausePiece(BajaContext context,
                                             SearchObject sobj,
                                             String columnKey,
                                             String filterOp,
                                             String filterVal)
  {
    StringBuffer          filterClause = new StringBuffer(200);
    if (filterOp.equals("OPT_BETWEEN"))
    {
      // The value must look like "begin,end", as built by getBetweenValues; both halves are
      // converted to SQL date expressions by Formatter.toDateSQL.
      int ind = filterVal.indexOf(',');
      String beginDate = filterVal.substring(0, ind); 
      String endDate = filterVal.substring(ind+1); 
    
      String formatBegin = Formatter.toDateSQL(context, beginDate);
      String formatEnd = Formatter.toDateSQL(context, endDate);


        filterClause.append(columnKey);
        filterClause.append(" >= ");

        filterClause.append(formatBegin);

        filterClause.append("  AND ");

        filterClause.append(columnKey);
        filterClause.append(" <= ");

        filterClause.append(formatEnd);
        filterClause.append(" ");
    }
    else if (filterOp.equals(s_strDays) || 
             filterOp.equals(s_strMinutes) || 
             filterOp.equals(s_strHours) )
    {
      String formatWhereInt = CSAHandler.getWhereInterval(filterOp, filterVal);
      filterClause.append(formatWhereInt);
    }
    else 
    {
      // Override path: the value is escaped, with the LIKE flag when the override name mentions a
      // contains operator, and is then put in place of "filterVal" in the condition's
      // "disjunction" template.
      String filterOverride = (String) sobj.getColumnListInfo(columnKey, filterOp);
      if (filterOverride != null)
      {
         // This code sets the value for object specific operations. Since these operations
         // must deal with escaping issues on their own, it cannot be combined with other
         // filters.
         if (filterOverride.indexOf(m_Contains) == -1 && filterOverride.indexOf(m_NotContains) == -1)
         {
             if (filterVal != null)
                filterVal = EcmUtil.getStringWithEscapeChars(filterVal, false);
         } else if (filterVal != null)
         {
             filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);
         }
         String disjunction = (String) sobj.getCondListInfo(filterOverride, "disjunction");
         filterClause.append(substVal(disjunction, "filterVal", filterVal));
      } else
      {
      // Non-LIKE path: equality and comparison operators, with quoting decided by getSQLType.
      if (!filterOp.equals(s_strContains) && !filterOp.equals(s_strNotContains) &&
             !filterOp.equals(s_strBeginsWith) && !filterOp.equals(s_strEndsWith) && !filterOp.equals(s_strNotBeginsWith) &&
             !filterOp.equals(s_strNotEndsWith))
      {
        String quote = "'";
        String whereCol = columnKey;
        if (SearchObject.getSQLType(filterOp).equals("NUMBER"))
        {
          quote = "";
          // Can't do strict compare against number if we could be comparing against a string
          if (SearchObject.isTextNumeric(filterOp))
          {
            // Example: OPT_GT_TEXT_NUM with 5 compares "case datatype when 'NUMBER' then col else
            // NULL end > 5". This relies on a datatype column in the inner query.
            whereCol = "case datatype when 'NUMBER' then " + columnKey + " else NULL end";
          }
        }
      
        String filterValFormat = (String) sobj.getColumnListInfo(columnKey, VAL_FORMAT);
        // Date columns compare against the Formatter.toDateSQL expression, unquoted, since the
        // formatter supplies the SQL form.
        if (filterValFormat != null && filterValFormat.equals(s_dateFormat)) 
        {
          String formatDate = Formatter.toDateSQL(context, filterVal);

          filterClause.append(whereCol);
          filterClause.append(" ");
          filterClause.append(SearchObject.getSQLFilter(filterOp));
          filterClause.append(" ");

          filterClause.append(formatDate);
          filterClause.append(" ");
        }
        else
        {
          // Example: OPT_EQ with a value that still reads as a numeric literal after escaping,
          // such as 42, gives "col = 42 "; with abc it falls back to "col = 'abc' ". OPT_EXACT is
          // always quoted.
          if (filterVal != null)
             filterVal = EcmUtil.getStringWithEscapeChars(filterVal, false);

          // A value that is not a plain numeric literal is passed as a
          // quoted string and left to the database to convert.
          if (quote.length() == 0 && !SearchObject.isNumberLiteral(filterVal))
             quote = "'";

          filterClause.append(whereCol);                                          
          filterClause.append(" ");
          filterClause.append(SearchObject.getSQLFilter(filterOp));      
          filterClause.append(" ");
          filterClause.append(quote);
          filterClause.append(filterVal);
          filterClause.append(quote);
          filterClause.append(" ");                                 
        }
      } else
      {
         if (filterVal != null)
            filterVal = EcmUtil.getStringWithEscapeChars(filterVal, true);

         // Case-insensitive match, with NLS_UPPER on both sides. '%' goes in front unless
         // begins-with and at the end unless ends-with, so begins-with ab gives like
         // NLS_UPPER('ab%'). {escape '#'} is JDBC escape syntax naming # as the LIKE escape
         // character.
         filterClause.append("NLS_UPPER(");
         filterClause.append(columnKey);
         filterClause.append(") ");
         filterClause.append(SearchObject.getSQLFilter(filterOp));
         if (filterOp.equals(s_strBeginsWith) || filterOp.equals(s_strNotBeginsWith)) 
         {
             filterClause.append(" NLS_UPPER('");
         } else 
         {
             filterClause.append(" NLS_UPPER('%");
         }
         filterClause.append(filterVal);
         if (filterOp.equals(s_strEndsWith) || filterOp.equals(s_strNotEndsWith)) 
         {
             filterClause.append("') ");         
         } else 
         {
             filterClause.append("%') ");         
         }
         filterClause.append(" {escape '#'} ");
      }

      // Not-contains and not-equal also match NULL columns, because a comparison with NULL is
      // never true and those rows would otherwise be excluded.
      if (filterOp.equals(s_strNotContains) || filterOp.equals(s_strNE))
      {
          String origFilterClause = filterClause.toString();
          filterClause.setLength(0);
          filterClause.append("( ");
          filterClause.append(columnKey);
          filterClause.append(" IS NULL OR ");
          filterClause.append(origFilterClause);
          filterClause.append(" )");
      }
      }
    }

    return filterClause.toString();
  }

  private static String substVal(String origStr, String substKey, String substVal) 
  {
    // Replaces only the first occurrence. The key must be present and origStr non-null; for
    // example "EXISTS(disjunction)" with the value x gives "EXISTS(x)".
    int beginIdx = origStr.indexOf(substKey);
    int endIdx = beginIdx + substKey.length();
    return origStr.substring(0, beginIdx) + substVal + origStr.substring(endIdx);    
  }

  
  /**
   *  get search data
   */
  public static ArrayList getSearchDataAll(BajaContext context, Page page, HttpSession httpSess, Connection conn, SearchObject sobj)
    throws SQLException
  {
     ArrayList searchRows;
     searchRows = new ArrayList();
     PreparedStatement stmt      = null;
     ResultSet rs = null;
     String sql = null;
     Timestamp ts = null;
     String[] colKeys = sobj.getColumnKeys();

     // Makes sure the session holds a search object, creating one if absent.
     SearchObject.getHandle(httpSess);

     // The policy bundle, in the request's locale, serves the NLS-id columns. If the class is
     // missing, classForName raises NoClassDefFoundError.
     Class policyResourceBundleClass = 
       classForName("oracle.sysman.eml.ecm.policy.util.PolicyResourceBundle");

     ResourceBundle policy_rb = NLSUtil.getBundle(policyResourceBundleClass.getName(), context.getServletRequest());

     // Without column keys, no query is run and an empty list is returned.
     if (colKeys != null)
     {
       sql = SearchObject.getSearchSqlStmt(context, conn, sobj);
       SearchDataObject obj = null;

       try
       {
         stmt = conn.prepareStatement(sql);
         rs = stmt.executeQuery();
         ResultSetMetaData md = rs.getMetaData();
    
         while(rs.next())
         {                          
           ArrayMap row = new ArrayMap();
           // col counts only selected columns, so it follows the JDBC column index of the SELECT
           // list, which getSearchSqlStmt builds with the same SELECT_COLUMN test. Every column
           // key must have an info map here.
           int col = 0;
           for (int i=0; i<colKeys.length; i++)
           {
              HashMap sf = (HashMap) sobj.m_columnListInfo.get(colKeys[i]);
              Boolean selectColumn = (Boolean) sf.get(SELECT_COLUMN);
              Boolean iconColumn = (Boolean) sf.get(ICON_COLUMN);
              Boolean nlsIdColumn = (Boolean) sf.get(NLSID_COLUMN);
              String valFormat = (String) sf.get(VAL_FORMAT);
              if (selectColumn == null || selectColumn.booleanValue())
              {
                String data = null;
                col++;
                // CLOB values are read in full as a string; other types use getString.
                if (md.getColumnType(col) == Types.CLOB)
                {
                   Clob cb = rs.getClob(col);
                   data = (cb == null) ? null : cb.getSubString(1, (int)cb.length());
                }
                else
                {
                   data = rs.getString(col);
                }

                if (iconColumn != null && iconColumn.booleanValue())
                {
                   // The cell's data value is the key into the icon list info.
                   String iconImage = (String) sobj.getIconListInfo(data, "iconImage");
                   if (iconImage == null)
                      iconImage = s_iconStatusUnknown;
                   String iconImagePath = BajaUtil.getContextPath(context, iconImage);
                   
                   row.put(colKeys[i], iconImagePath);
                }
                else if (valFormat != null && valFormat.equals(s_dateFormat)) 
                {
                   // The value must be in the Timestamp.valueOf form yyyy-mm-dd
                   // hh:mm:ss[.fffffffff] before it is reformatted for the user's locale.
                   String sDate = (data == null) ? null : NLSUtil.getFormattedDate(context, java.sql.Timestamp.valueOf(data));
                   row.put(colKeys[i], sDate);
                }
                else if (nlsIdColumn != null && nlsIdColumn.booleanValue()) 
                {
                   // The part before '%' is looked up as an NLS id
                   int index = data.indexOf('%');
                   // Without a '%', or when the bundle has no such key, the raw value such as
                   // ABC%x is kept; the value must not be null here.
                   if (index >= 0)
                   {
                        String nlsID = data.substring(0, index);
                        try 
                        {
                           data = policy_rb.getString(nlsID);
                        } catch (MissingResourceException mre){}
                   }
                   row.put(colKeys[i], data);
                }
                else
                {
                   row.put(colKeys[i], data);
                }
              }
           }
           // Each row keeps a reference to this search object.
           obj = new SearchDataObject(row, sobj);
           searchRows.add(obj);
         }
       }
       finally
       {
          // Closes the statement and result set even when reading fails; the SQLException still
          // propagates.
          JDBCUtil.close(stmt, rs);
       }
    }

    return searchRows;
  } 
  /**
   * Builds rows of host name, operating system and whether
   * the host is among the selected ones.
   */
  
  private static ArrayList selectedHostSearchRows(
                                     ArrayList allDests,
                                     Vector selectedDests,
                                     SearchObject sObj)
  {
    // Builds rows with host name, operating system and IS_SELECTED as the string "true" or
    // "false", tested by equals against the selected Vector. A null list gives null, not an empty
    // list.
    final String S_LBL_HOSTNAME = "LBL_HOSTNAME";
    final String S_LBL_OS ="LBL_OPERATINGSYSTEM";
    final String S_IS_SELECTED="IS_SELECTED";
    ArrayList searchRows = new ArrayList();
    SearchDataObject obj = null;
    
    if (allDests != null)
    {
      for (int i=0; i< allDests.size(); i++)
      {
        ArrayMap row = new ArrayMap();                               
        SearchDataObject rowData = (SearchDataObject)allDests.get(i);
        String hostName = (String) rowData.selectValue(null, S_LBL_HOSTNAME);
        String OS = (String)rowData.selectValue(null, S_LBL_OS);
        row.put(S_LBL_HOSTNAME, hostName);
        row.put(S_LBL_OS,OS);
        row.put(S_IS_SELECTED, "" + selectedDests.contains(hostName));
        
        obj = new SearchDataObject(row, sObj);
        searchRows.add(obj);
      }                                       
    } else 
    {
      return null;
    }
    return searchRows;
  }

  public static String getFirstKey(String valueKey)
  {
    // The value must contain a comma: "a,b" gives "a" here and "b" from getSecondKey.
    // getSecondKey("abc") returns "abc", since indexOf gives -1.
    int ind = valueKey.indexOf(',');
    String beginValKey = valueKey.substring(0, ind); 
    return beginValKey;
  }

  public static String getSecondKey(String valueKey)
  {
    int ind = valueKey.indexOf(',');
    String endValKey = valueKey.substring(ind+1); 
    return endValKey;
  }

  public String getBeginVal(String columnKey)
  {
    String beginVal = "";
    // The column must have a filter. "t1,t2" gives "t1"; a single value "t1" is returned only when
    // the operator is the begin-date label, otherwise "".
    String value = (String)getUIXControlInfo(columnKey, FILTER_VAL);
    int ind = value.indexOf(',');
    if (ind >= 0)
    {
       beginVal = value.substring(0, ind); 
    }
    else
    {
       String op = (String)getUIXControlInfo(columnKey, FILTER_OP);
       if (op.equals(s_strBegin))
          beginVal = value;
    }
    return beginVal;
  }

  public String getEndVal(String columnKey)
  {
    String endVal = "";
    // Mirror of getBeginVal: "t1,t2" gives "t2"; a single value counts only when the operator is
    // the end-date label.
    String value = (String)getUIXControlInfo(columnKey, FILTER_VAL);
    int ind = value.indexOf(',');
    if (ind >= 0)
    {
       endVal = value.substring(ind+1); 
    }
    else
    {
       String op = (String)getUIXControlInfo(columnKey, FILTER_OP);
       if (op.equals(s_strEnd))
          endVal = value;
    }
    return endVal;
  }
  
  public static String getBetweenValues(String beginVal, String endVal)
  {
    String value;
    // Together with getBetweenOperator, this builds what getBeginVal and getEndVal read back. Both
    // values give "b,e" with OPT_BETWEEN, begin only gives "b" with the begin label, end only
    // gives "e" with the end label, and neither gives null with OPT_BETWEEN.
    if ( ((beginVal != null) && (!beginVal.equals(""))) ||
         ((endVal != null) && (!endVal.equals(""))) )
    {
       if (beginVal != null && (!beginVal.equals("")))
       {
         if (endVal != null && (!endVal.equals("")))
            value = beginVal + ',' + endVal;
         else
            value = beginVal;
       }
       else
       {
         value = endVal;
       }
    }
    else
    {
      value = null;
    }
    return value;
  }

  public static String getBetweenOperator(String beginVal, String endVal)
  {
    String operatorKey = "OPT_BETWEEN";
    if ( ((beginVal == null) || (beginVal.equals(""))) &&
         ((endVal != null) && (!endVal.equals(""))) )
    {
       operatorKey = s_strEnd;
    }
    else if ( ((endVal == null) || (endVal.equals(""))) &&
         ((beginVal != null) && (!beginVal.equals(""))) )
    {
       operatorKey = s_strBegin;
    }
    else
    {
      operatorKey = "OPT_BETWEEN";
    }
    return operatorKey;
  }

  /**
   * Determines the default UIX enumeration operator.
   */
  public static String getEnumerationOperator(String valFormat)
  {
    // Number columns default to OPT_EQ, which is compared unquoted; everything else defaults to
    // exact string match.
    String operatorKey = "OPT_EXACT";
    if (valFormat != null && valFormat.equals(s_numberFormat)) 
    {
      operatorKey = s_strEQ;
    }
    return operatorKey;
  }
   

  public void setSortAscending(boolean isAsc)
  {
     // Only takes effect when setSortBy is also set, since the direction is appended after the
     // sort column.
     if (isAsc)
        m_sortOrder = "ASC";
     else
        m_sortOrder = "DESC";
  }
  public void setSortBy(String sortBy)
  {
     m_sortBy = sortBy;
  }
  public String getSortOrder()
  {
     return m_sortOrder;
  }
  public String getSortBy()
  {
     return m_sortBy;
  }

  public void setSql(String sqlStmt)
  {
     m_sqlStmt = sqlStmt;
  }

  public String getSql()
  {
     return m_sqlStmt;
  }

  public void setTSBeginDate(long tsdate)
  {
    // -1 clears the value; any other value is milliseconds since the epoch, stored as
    // Timestamp.toString text such as yyyy-mm-dd hh:mm:ss.f.
    if (tsdate == -1l)
      m_TSBegin = null;
    else
      m_TSBegin = (new Timestamp(tsdate)).toString();
  }

  public String getTSBeginDate()
  {
     return m_TSBegin;
  }

  public void setTSEndDate(long tsdate)
  {
    if (tsdate == -1l)
       m_TSEnd = null;
    else
      m_TSEnd = (new Timestamp(tsdate)).toString();
  }

  public String getTSEndDate()
  {
     return m_TSEnd;
  }

  /**
   * set the begin date. 
   * @param ddate date string
   */
  public void setDisplayBeginDate(String ddate)
  {
      m_DisplayBegin = ddate;
  }

  public String getDisplayBeginDate()
  {
     return m_DisplayBegin;
  }
 
  /**
   * set the end date. 
   * @param ddate date string
   */
  public void setDisplayEndDate(String ddate) 
  {
     m_DisplayEnd = ddate;
  }

  public String getDisplayEndDate()
  {
     return m_DisplayEnd;
  }

  public static void main(String args[]) throws IOException 
  {
    HashSet hs = new HashSet();
    hs.add("or");
    Tokenizer st = null;
    // Prints the tokens for a fixed sample using the same word and character delimiters as
    // getFilterClause; it overwrites args[0], so at least one argument is required.
    args[0] = "\" foor baerssd  sdf\" or bizzle";
    for (int i=0; i<args.length; i++) 
    {
      st = new Tokenizer(args[i]);
      st.setWordDelimiters(hs);
      st.setCharacterDelimiters(" ,;");
      System.out.println("Original String: " + args[i]);
      while(st.nextToken() != null)
         System.out.println(st.getToken());
      System.out.println("   done");
    }
  }

  static Class classForName(String className)
  {
    try {
      // Turns the checked ClassNotFoundException into an Error, so callers need no throws clause.
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
