/*
 * Holds a named SQL template and produces executable text from it by filling placeholders from a
 * VdbParamList: doSubs fills "%s" markers as given, bindParams fills "?" markers as quoted
 * literals, and both pass parameters flagged by needsFix through fixQuotes. The static helpers
 * quote and escape single values and build IN clauses split into OR'ed groups of at most
 * MAXSQLITEMS values.
 */
package oracle.sysman.vdb;

public class VdbSQLItem {

  private String name;            // Name of the item
  private String stmt;    // SQL statement
  private static int MAXSQLITEMS=254;

  public VdbSQLItem(String itemName, String itemStmt) {
    name = itemName;
    stmt = itemStmt;
  }
  public String getName() {
    return name;
  }
  public String getStatement() {
    return stmt;
  }
  /**
   * Scans left to right, copying the text between markers and putting the count-th parameter in
   * place of the count-th "%s": with stmt "a=%s and b=%s" and items x and y the result is "a=x and
   * b=y". A marker beyond numParams is removed with nothing in its place, and a null params
   * returns the template unchanged.
   */
  public String doSubs(VdbParamList params)
  {
    String outStr = new String(""); // Return string
    int start,end;                  // Pointers into string
    int count;                      // Parameter Number

    outStr= new String(stmt);

    // If we are passed parameter list, do substitutions
    if (params != null)
    {
      // Interrim string
      StringBuffer tmpStr = new StringBuffer();

      // Define looking for "%s"
      String findStr= new String("%s");

      start = 0;

      for(count=0, end = outStr.indexOf(findStr,start);
          end != -1;
          count++, end = outStr.indexOf(findStr,start)) {

        if (start < end) {
          tmpStr.append(outStr.substring(start,end));
        }

        if (count < params.numParams()) {
          if (params.needsFix(count))
            tmpStr.append(fixQuotes(params.getItem(count)));
          else
            tmpStr.append(params.getItem(count));
        }
        start = end+2;
      }
      tmpStr.append(outStr.substring(start));
      outStr = tmpStr.toString();
    }

    return(outStr);
  }

  /**
   * Works like doSubs on "?" markers, except that an item not flagged by needsFix is trimmed and
   * wrapped in quotes, so "id=?" with item 5 gives "id='5'"; a flagged item only has its quotes
   * doubled, with no wrapping.
   */
  public String bindParams(VdbParamList params)
  {
    String outStr = new String(""); // Return string
    int start,end;                  // Pointers into string
    int count;                      // Parameter Number

    outStr= new String(stmt);

    // If we are passed parameter list, do substitutions
    if (params != null)
    {
      // Interrim string
      StringBuffer tmpStr = new StringBuffer();

      // Define looking for "?"
      String findStr= new String("?");

      start = 0;

      for(count=0, end = outStr.indexOf(findStr,start);
          end != -1;
          count++, end = outStr.indexOf(findStr,start)) {

        if (start < end) {
          tmpStr.append(outStr.substring(start,end));
        }

        if (count < params.numParams())
          if (params.needsFix(count))
            tmpStr.append(fixQuotes(params.getItem(count)));
          else
    tmpStr.append(addSingleQuotes(params.getItem(count)));
        start = end+1;
      }
      tmpStr.append(outStr.substring(start));
      outStr = tmpStr.toString();
    }

    return(outStr);
  }

  /**
   * Returns null for null; otherwise trims and adds surrounding quotes unless the trimmed text
   * already starts and ends with one, so " abc " becomes "'abc'" and "'abc'" stays as it is.
   */
  public static String addSingleQuotes(String _str)
  {
    if (_str == null)  return _str;

    String _term = _str.trim();

    if (!_term.startsWith("'") || !_term.endsWith("'")) 
      _term = "'" + _term + "'";

    return _term;
  }
  
    
  /**
   * Doubles every single quote so the value can sit inside a SQL string literal: O'Brien becomes
   * O''Brien. A null input is returned as null.
   */
  public static String fixQuotes(String inStr) {
    if (inStr == null) return inStr;

    String outStr = "";           // Return String
    String findStr= "'";          // Quote that needs doubling
    String addStr = "''";         // Double Quote
    int start = 0, end=0;         // Where in the string
    StringBuffer tmpStr;

    tmpStr = new StringBuffer();

    // Find the first quote
    for(end = inStr.indexOf(findStr,start);
        end != -1;
        end = inStr.indexOf(findStr,start))
    {
      // Copy up to, but not including quote
      tmpStr.append(inStr.substring(start,end));

      // Put in double quotes
      tmpStr.append(addStr);

      // Start 1 after current quote
      start = end+1;
    }

    tmpStr.append(inStr.substring(start));
    outStr = tmpStr.toString();

    return(outStr);
  }



  /**
  * Generates Bulk In Clause for given field and array of values.
  *
  * VM_PARAM = VM1 or VM2 -> VM_PARAM IN ('VM1', 'VM2')
  *
  * The values are split into sets of at most MAXSQLITEMS
  * elements, joined with OR.
  *
  * @param fieldName String
  * @param paramVals String[]
  * @return String
  */
  public static String generateInClause(String fieldName, String[] paramVals)
  {
    // An empty array yields "F IN (NULL)" without the outer parentheses used otherwise. With 300
    // values the result is "( F IN (254 values) OR F IN (46 values) )", each value quoted and
    // passed through fixQuotes.
    if (paramVals.length<=0)
       return ( fieldName + " IN (NULL)");

    // Setup insertion String
    StringBuffer insertStr = new StringBuffer("( "+fieldName);
    insertStr.append(" IN (");

    int i=0;
    while(i<paramVals.length )
    {
      int cnt=0;
      while((i<paramVals.length) && (cnt<MAXSQLITEMS))
      {
         if (cnt != 0)
            insertStr.append(", ");
         insertStr.append("'");
         insertStr.append(fixQuotes(paramVals[i]));
         insertStr.append("'");
         i++;
         cnt++;
      }
      insertStr.append(")");
      if (i<paramVals.length)
      {
         insertStr.append(" OR "+fieldName+" IN (");
      }
    }
    insertStr.append(" )");
    return insertStr.toString();
  }

}   //class VdbSQLItem
