/*
 * Rewrites strings in several ways: it converts newlines, strips spaces and tabs, escapes spaces
 * as %20, upper-cases unquoted text, doubles apostrophes, joins strings with a separator, compares
 * SQL text while ignoring case and whitespace, and lays SQL text out with line breaks and
 * indentation. logicalSQLStringsEqual drives two LogicalSQLStringWalker instances in lockstep, and
 * each walker yields one normalized character per step. The SQLStringTokenizer overloads all reach
 * the three-argument form. That form splits the text at quote characters and hands each unquoted
 * piece, together with the current output column, to newSQLStringTokenizer. The class keeps no
 * mutable static state, so calls do not affect one another.
 */
package oracle.sysman.util.jdk;

import java.util.StringTokenizer;
import java.util.Vector;

/*
 * <B>FUNCTION </B>: This class is a String Encoder.
 */

public class StringEncoder
{
  /*============================ STATIC PUBLIC ================================*/

  // provide a reasonable default width for command input
  public static final int STANDARD_COMMAND_WIDTH = 65;

 // public constructor
  public StringEncoder()
  {
  }

  /**
   * Each '\n' is swapped for the platform line separator and every other character, '\r' included,
   * is copied as is; with a "\r\n" separator, "a\nb" becomes "a\r\nb".
   */
  public static String formatText(String strText)
  {
    // replace all occurences of \n to the appropriate System line termination
    // character in this String
    String strEOL = System.getProperty("line.separator");
    StringBuffer strOutput = new StringBuffer();
    final char cEOL = '\n';

    // A missing line.separator property yields null instead of the input text.
    if (strEOL == null)
        return null;

    // parse the string
    int nLen = strText.length();
    for (int i = 0; i < nLen; i++)
    {
        char c = strText.charAt(i);
        if (c == cEOL)
            strOutput.append(strEOL);
        else
            strOutput.append(c);
    }

    return new String(strOutput);
  }

  // remove all spaces and tabs from this String
  public static String removeSpaces(String strText)
  {
    // Only ' ' and '\t' are dropped; newlines and other whitespace survive, so "a b\tc\n" becomes
    // "abc\n".
    StringBuffer strOutput = new StringBuffer();
    final char spaceChar = ' ', tabChar = '\t';

    int nLen = strText.length();
    char c[] = new char[nLen];
    strText.getChars(0,nLen, c, 0);
    //parse the string
    for (int i = 0; i < nLen; i++)
    {
        if ((c[i] != spaceChar) && (c[i] != tabChar))
            strOutput.append(c[i]);
    }

    return new String(strOutput);
  }

  /**
   * Only the plain space is escaped; '%' and every other character pass through unchanged, so "a
   * b%" becomes "a%20b%".
   */
  public static String spacesToCtrlChars(String strText)
  {
    StringBuffer strOutput = new StringBuffer();
    final char spaceChar = ' ';

    /* replace all spaces in this String with their %20 escape
    */
    int nLen = strText.length();
    char c[] = new char[nLen];
    strText.getChars(0,nLen, c, 0);
    for (int i = 0;i < nLen; i++)
    {
        if (c[i] != spaceChar )
            strOutput.append(c[i]);
        else
            strOutput.append("%" + "20");
    }

    return new String(strOutput);
  }

  // Upcases the input string if the string is not surrounded by quotes (' or ")
  public static String upCaseIfNotQuoted(String inStr)
  {
      // The quote test runs on the trimmed copy, but the untrimmed input is what gets returned or
      // upper-cased, so " 'abc' " keeps its spaces and "'abc\"" with mismatched quotes is
      // upper-cased. A lone quote character counts as quoted because it both starts and ends the
      // string.
      String tempStr = inStr.trim();
      
      if (
              (tempStr.startsWith("\"") && tempStr.endsWith("\"")) ||
              (tempStr.startsWith("'") && tempStr.endsWith("'"))
        )
          return inStr;
      else
          return inStr.toUpperCase();
  }

  /**
   * Each apostrophe is written twice, so "it's" becomes "it''s"; double quotes are left alone, and
   * null input gives null.
   */
  public static String quoteApostrophe(String in)
  {
      if (in == null) return null;

      StringBuffer out = new StringBuffer();
      char c;

      for (int i=0;i<in.length();i++)
      {
          c = in.charAt(i);
          out.append(c);
          if (c == '\'') out.append(c);
      }
      return out.toString();
  }
  
  /**
   * Steps through a string one logical character at a time. It skips leading and trailing
   * whitespace, reads each whitespace run outside quotes as a single space, and upper-cases
   * characters outside quotes. Single-quoted text is yielded unchanged, apostrophes included,
   * while for double-quoted text only the characters between the quotes are yielded. Callers must
   * get true from next() before each getChar().
   */
  private static class LogicalSQLStringWalker
  {
      private String str = null;
      /**
       * Set by next() when a quote opens and cleared when the matching quoteChar closes it;
       * getChar() reads it to decide whether to normalize.
       */
      private boolean inQuotes = false;
      private char quoteChar;
      /**
       * Starts one before the first non-whitespace character, so the first next() lands on it.
       */
      private int currentCharIndex = -1;
      /**
       * One past the last non-whitespace character; reaching it counts as the end, which is how
       * trailing whitespace is ignored.
       */
      private int effectiveLength = 0;
      
      LogicalSQLStringWalker(String theStr)
      {
         str = theStr;
         // effectiveLength must be set first because getStartingIndex() stops its scan there; for
         // an empty or all-whitespace string the two values are 0 and -1, so the first next()
         // returns false.
         effectiveLength = lastWhitespaceInString();
         currentCharIndex = getStartingIndex();
      }
      
      /**
       * Outside quotes every whitespace character maps to ' ', so a newline and a space compare
       * equal.
       */
      char getChar()
      {
        char ch;
        ch = this.str.charAt(currentCharIndex);
        if (!inQuotes)
        {
            if (Character.isWhitespace(ch))
                ch = ' ';
            else 
                ch = Character.toUpperCase(ch);
        }
        return ch;
      }
      
      /**
       * Moves to the next logical character and reports whether one exists. For a double quote the
       * index also moves past the opening quote, so the quote itself is never yielded. Outside
       * quotes, landing on whitespace jumps to the last whitespace of that run.
       */
      boolean next()
      {
        char ch;
        currentCharIndex++;
        if (currentCharIndex<effectiveLength)
        {
            ch = str.charAt(currentCharIndex);
            if (!inQuotes)
            {
                if (ch == '\'' || ch == '\"')
                {
                    quoteChar = ch;
                    inQuotes = true;
                    // Is this a quoted identifier (i.e. it starts with " and ends with ")
                    if (ch == '\"')
                    {
                        // A following " means the string starts with "" (empty quoted
                        // identifier), so we are not in quotes after all
                        currentCharIndex++;
                        if (currentCharIndex<effectiveLength)
                        {
                            ch = str.charAt(currentCharIndex);
                            if (ch=='\"') inQuotes = false;
                        }
                    }
                }
                else currentCharIndex = lastWhitespaceInSeries(currentCharIndex);
            }
            else
            {
                if (ch == quoteChar)
                {
                    inQuotes = false;
                    // Is this a quoted identifier (i.e. it starts with " and ends with ")
                    if (ch == '\"')
                    {
                        currentCharIndex++;
                        // Stepping past the closing double quote and then collapsing the
                        // whitespace after it means the next character read is the one after the
                        // quote, or ' ' if whitespace follows.
                        currentCharIndex = lastWhitespaceInSeries(currentCharIndex);
                    }
                }
            }
        }
        return (currentCharIndex<effectiveLength);
      }
      
      /**
       * Returns index unchanged unless it points at whitespace before effectiveLength, in which
       * case it returns the last index of that run; in "a  \n b", index 1 maps to 4, so the run is
       * read once as ' '.
       */
      private int lastWhitespaceInSeries(int index)
      {
          int i=index;
          if (i<effectiveLength)
          {
              char ch = str.charAt(i);
              if (Character.isWhitespace(ch))
              {
                  for (i = i+1;i<effectiveLength;i++)
                  { 
                      if(!Character.isWhitespace(str.charAt(i))) break;
                  }
                  // The loop stops one past the run, so stepping back leaves i on its last
                  // whitespace character.
                  i=i-1;
              }
          }
          return i;
      }
      
      private int getStartingIndex()
      {
          int i;
          for (i=0;i<effectiveLength;i++)
          {
              char ch = str.charAt(i);
              if(!Character.isWhitespace(ch)) break;
          }
          // Returns the first non-whitespace index minus one, for example 1 for "  ab", so that
          // next() pre-increments onto it.
          return i-1;
      }
      
      /**
       * Returns one past the last non-whitespace character: 2 for "ab  ", and 0 for an empty or
       * all-whitespace string.
       */
      private int lastWhitespaceInString()
      {
          int i;
          for (i=str.length()-1;i>=0;i--)
          {
              char ch = str.charAt(i);
              if(!Character.isWhitespace(ch)) break;
          }
          return i+1;
      }
  }
  
  /**
   * The loop ends at the first mismatch, when both flags are still true, or when either walker
   * runs out. The result is true only when both run out together, so a mismatch or a string that
   * is a prefix of the other gives false, while two empty or all-whitespace strings compare equal.
   */
  public static boolean logicalSQLStringsEqual(String str1, String str2)
  {
      LogicalSQLStringWalker str1w = new LogicalSQLStringWalker(str1);
      LogicalSQLStringWalker str2w = new LogicalSQLStringWalker(str2);
      
      // Fast-forward to the first non-whitespace char in needed
      boolean str1Next = str1w.next();
      boolean str2Next = str2w.next();
      
      while (str1Next && str2Next)
      {
          char ch1 = str1w.getChar();
          char ch2 = str2w.getChar();
          
          if (ch1 != ch2) break;
          
          str1Next = str1w.next();
          str2Next = str2w.next();          
      }

      return !(str1Next || str2Next);
  }

  /**
   * The separator goes only between elements, so {"a","b","c"} with "," gives "a,b,c" and an empty
   * array gives ""; a null element appears as the text "null" through string concatenation.
   */
  public static String concatStrings(
    String[] stringsToConcat,
    String separator ) 
    throws IllegalArgumentException
  {
    if ( separator == null )
    {
      throw new IllegalArgumentException();
    }
    String finalString = "";
    for ( int i = 0; i < stringsToConcat.length; i++ )
    {
      finalString += stringsToConcat[i];
      if ( i != ( stringsToConcat.length - 1 ) )
      {
        finalString += separator;
      }
    }
    return finalString;
  }

  /**
   * Converts each element with toString() in order and delegates to the array form, so the
   * separator check and the joining rules are the same.
   */
  public static String concatStrings(
    Vector vectorToConcat,
    String separator )
  throws IllegalArgumentException
  {
    int size = vectorToConcat.size();
    String[] stringsToConcat = new String[size];
    for ( int i = 0; i < size; i++)
    {
      stringsToConcat[i] = vectorToConcat.elementAt(i).toString();
    }
    return concatStrings( stringsToConcat, separator );
  }

  /**
   * SQL-specific string tokenizer - uses a default fixed length of 65
   * @param s the string to format
   * @return the formatted string
   */
  public static String SQLStringTokenizer(String s)
  {
    return SQLStringTokenizer(s, StringEncoder.STANDARD_COMMAND_WIDTH);
  }

  /**
   * SQL-specific string tokenizer - set a fixed length and format the string accordingly.
   * @param s the string to format
   * @param fixedLength specified fixed length
   */
  public static String SQLStringTokenizer(String s, int fixedLength)
  {
    return SQLStringTokenizer(s, fixedLength, false);
  }

  /**
   * SQL-specific string tokenizer - upcase the Keywords of string using the Keyword List.
   * @param s the string to format
   * @param fixedLength specified fixed length
   * @param upcaseKeyword upcase the Keywords of string based on Keyword list
   */
  public static String SQLStringTokenizer(String s, int fixedLength, boolean upcaseKeyword)
  {
    // Null, empty and a lone "\n" come back unchanged. Quotes of either kind are kept as tokens,
    // and any of them flips delim, so text between quotes is copied verbatim and only the unquoted
    // pieces are laid out.
    if (s == null || s.equals("")|| s.equals("\n")) return s;

    String finalString = "";
    String formattedToken = "";
    String delimeters = "'\"";
    boolean delim = true;
    String strNext = "";
    int origLength = 0;
    int newlineIndex = -1;

    StringTokenizer st1 = new StringTokenizer(s, delimeters, true );

    while(st1.hasMoreTokens())
    {
      strNext = st1.nextToken();

      // If string constant is encountered then do not transform the string, just
      // append it and put delimiter (" or ') back on original status
      if ((strNext.equals("\"")) || (strNext.equals("'")))
      {
        delim = !delim;
        finalString += strNext;
      }

      // If a string constant is NOT encountered (i.e. delim == true) then take
      // the current line length and run the SQLStringTokenizer over this token
      // Otherwise append it unchanged since it is a string constant
      else
      {
        if (delim == true)
        {
          // if there is a newline, measure only the text after the last one
          newlineIndex = finalString.lastIndexOf("\n");

          // The substring starts at the newline itself, so the column counts it: after "ab\n
          // cd" the value is 7.
          if(newlineIndex != -1)
            origLength = finalString.substring(newlineIndex).length();
          else
            origLength = finalString.length();

          // The column is passed in so that wrapping in this piece accounts for what is already on
          // the current output line.
          formattedToken = newSQLStringTokenizer(strNext, fixedLength, origLength, upcaseKeyword);
        finalString += formattedToken;
        }
        else
          finalString += strNext;
      }
    }
    return finalString;
  }

  public static String newSQLStringTokenizer(String s, int fixedLength, int origLength)
  {
    return newSQLStringTokenizer(s, fixedLength, origLength, false);
  }

  /**
   * Splits on space, comma, slash and newline, keeping them as tokens, and tracks origLength as
   * the current column. Listed keywords start a new line indented by four spaces, some only when
   * the previous word is not one that goes with them, and other words wrap when the column would
   * pass fixedLength. Only the text before the first newline is laid out.
   */
  public static String newSQLStringTokenizer(String s, int fixedLength, int origLength, boolean upcaseKeyword)
  {
    String strValue = "";
    String newString = "";
    String delimeters = " ,/\n";

    //keep newline and newlineString
    if(s.indexOf("\n", 1) != -1)
      newString = s.substring(s.indexOf("\n", 1));

    // The search starts at 1 because a newline at index 0 becomes the first token; newString, the
    // rest of s from the next newline on, is appended in one piece when the loop meets a "\n"
    // token.
    StringTokenizer st = new StringTokenizer(s, delimeters, true );

    // The first token gets no keyword or width test; s must be non-empty, since nextToken() throws
    // NoSuchElementException when there is no token.
    strValue += st.nextToken();

    // Holds the last non-space word, upper-cased once set in the loop; the keyword branches check
    // it to decide whether to break.
    String strPrev = strValue;
    String strNext = "";
    String strUpper = "";
    // Every break writes a newline and four spaces, so after a break the column is reset to 4 plus
    // the token length.
    String strIndent = "\n    ";
    int lineLength = 0;

    origLength += strValue.length();

    while(st.hasMoreTokens())
    {
      strNext = st.nextToken();

      // if next string after space is a new line, then concatenate the
      // saved string and exit
      if( strNext.equals("\n") )
      {
        strValue += newString;
        break;
      }

      // case insensitive compare
      strUpper = strNext.toUpperCase();

      // A column of exactly 4 is the value set when a space was turned into a line break below, so
      // no further keyword break is added there. With upcaseKeyword, only tokens that trigger a
      // keyword break are upper-cased.
      if (
         (origLength != 4) &&
         (strUpper.equals("ADD") ||
          strUpper.equals("ACCOUNT") ||
          strUpper.equals("ALLOCATE") ||
          strUpper.equals("AND") ||
          strUpper.equals("CACHE") ||
          strUpper.equals("COALESCE") ||
          strUpper.equals("COMPRESS") ||
          strUpper.equals("DEALLOCATE") ||
          strUpper.equals("DECLARE") ||
          strUpper.equals("DISABLE") ||
          strUpper.equals("ENABLE") ||
          strUpper.equals("EXCHANGE") ||
          strUpper.equals("FOR") ||
          strUpper.equals("IDENTIFIED") ||
          strUpper.equals("INCLUDING") ||
          strUpper.equals("LIST") ||
          strUpper.equals("LIMIT") ||
          strUpper.equals("LOGGING") ||
          strUpper.equals("MERGE") ||
          strUpper.equals("MINIMIZE") ||
          strUpper.equals("MODIFY") ||
          strUpper.equals("MONITORING") ||
          strUpper.equals("MOVE") ||
          strUpper.equals("NOCACHE") ||
          strUpper.equals("NOCOMPRESS") ||
          strUpper.equals("NOLOGGING") ||
          strUpper.equals("NOMINIMIZE") ||
          strUpper.equals("NOMONITORING") ||
          strUpper.equals("NOPARALLEL") ||
          strUpper.equals("ON") ||
          strUpper.equals("PARALLEL") ||
          strUpper.equals("QUOTA") ||
          strUpper.equals("REBUILD") ||
          strUpper.equals("RENAME") ||
          strUpper.equals("SET") ||
          strUpper.equals("SPLIT") ||
          strUpper.equals("TEMPORARY") ||
          strUpper.equals("TRUNCATE") ||
          strUpper.equals("UNUSABLE") ||
          strUpper.equals("USING") ||
          strUpper.equals("VALUES") ||
          strUpper.equals("WHERE"))
         )
      {
        strValue += strIndent;
        //upcase keyword
        if(upcaseKeyword)
          strValue += strUpper;
        else
          strValue += strNext;

        strPrev = strUpper;
        origLength = 4 + strNext.length();
      }
      else if (
         (origLength != 4) &&
         (!strPrev.equals("AFTER")) &&
         (!strPrev.equals("BEFORE")) &&
         (!strPrev.equals("GRANT")) &&
         (!strPrev.equals("ON")) &&
         (!strPrev.equals("OR")) &&
         (!strPrev.equals("REVOKE")) &&
         (strUpper.equals("ALTER") ||
          strUpper.equals("CREATE") ||
          strUpper.equals("DELETE") ||
          strUpper.equals("DROP") ||
          strUpper.equals("EXECUTE") ||
          strUpper.equals("INSERT") ||
          strUpper.equals("REFERENCES") ||
          strUpper.equals("SELECT") ||
          strUpper.equals("UPDATE"))
         )
      {
        // Statement verbs break unless they follow AFTER, BEFORE, GRANT, ON, OR or REVOKE, so in
        // "GRANT SELECT ON t" SELECT stays beside GRANT while ON starts a new line.
        strValue += strIndent;
        if(upcaseKeyword)
          strValue += strUpper;
        else
          strValue += strNext;

        strPrev = strUpper;
        origLength = 4 + strNext.length();
      }
      else if (
          (origLength != 4) &&
          (!strPrev.equals("(")) &&
          (!strPrev.equals("*/")) &&
          (!strPrev.equals("ALTER")) &&
          (!strPrev.equals("ANALYZE")) &&
          (!strPrev.equals("CREATE")) &&
          (!strPrev.equals("DELETE")) &&
          (!strPrev.equals("DEFAULT")) &&
          (!strPrev.equals("DROP")) &&
          (!strPrev.equals("GRANT")) &&
          (!strPrev.equals("INSERT")) &&
          (!strPrev.equals("MOVE")) &&
          (!strPrev.equals("NESTED")) &&
          (!strPrev.equals("ON")) &&
          (!strPrev.equals("TEMPORARY")) &&
          (!strPrev.equals("UNIQUE")) &&
          (!strPrev.equals("UNLIMITED")) &&
          (!strPrev.equals("USING")) &&
          (strUpper.equals("CLUSTER") ||
           strUpper.equals("CONSTRAINT") ||
           strUpper.equals("DATAFILE") ||
           strUpper.equals("FROM") ||
           strUpper.equals("INDEX") ||
           strUpper.equals("INTO") ||
           strUpper.equals("LOB") ||
           strUpper.equals("STORAGE") ||
           strUpper.equals("TABLE") ||
           strUpper.equals("TABLESPACE"))
         )
      {
        // Object words break unless the previous word is in the exclusion list, so "CREATE TABLE"
        // stays together while "SELECT a FROM t" moves FROM to a new line.
        strValue += strIndent;
        if(upcaseKeyword)
          strValue += strUpper;
        else
          strValue += strNext;

        strPrev = strUpper;
        origLength = 4 + strNext.length();
      }
      else if (
         (origLength != 4) &&
         (!strPrev.equals("ADD")) &&
         (!strPrev.equals("ALTER")) &&
         (!strPrev.equals("COALESCE")) &&
         (!strPrev.equals("CREATE")) &&
         (!strPrev.equals("DROP")) &&
         (!strPrev.equals("EXCHANGE")) &&
         (!strPrev.equals("MERGE")) &&
         (!strPrev.equals("MODIFY")) &&
         (!strPrev.equals("MOVE")) &&
         (!strPrev.equals("RENAME")) &&
         (!strPrev.equals("SPLIT")) &&
         (!strPrev.equals("TRUNCATE")) &&
         strUpper.equals("PARTITION")
         )
      {
        // PARTITION breaks only when the previous word is not one of the listed operations, so
        // "DROP PARTITION" stays on one line.
        strValue += strIndent;
        if(upcaseKeyword)
          strValue += strUpper;
        else
          strValue += strNext;

        strPrev = strUpper;
        origLength = 4 + strNext.length();
      }
      else
      {
         // With fixedLength 65 and column 62, the 8-character word "COLUMN_X" gives 70, so it
         // moves to a new indented line and the column becomes 12. A space that would overflow is
         // replaced by the break with column 4, while a comma or slash is appended even past the
         // limit. A fixedLength of zero or less disables wrapping.
         lineLength = origLength + strNext.length();
         // indexOf returns -1 only for word tokens, because every other token here is a single
         // character from the delimiter set.
         if ((fixedLength > 0) && (lineLength > fixedLength) && (delimeters.indexOf(strNext) == -1))
         {
           strValue += strIndent + strNext;
           origLength = 4 + strNext.length();
         }
         else
         if ((fixedLength > 0) && (lineLength > fixedLength) && (strNext.equals(" ")))
         {
            strValue += strIndent;
            origLength = 4;
         }
         else
         {
            strValue += strNext;
            origLength = lineLength;
         }

         // Spaces do not overwrite strPrev, so the word before a space still decides whether the
         // keyword after it breaks.
         if(!strNext.equals(" "))
            strPrev = strUpper;
      }
    }
    return strValue;
  }

  /**
   * Prints six comparisons. Leading or trailing whitespace, different case, whitespace runs and a
   * double-quoted "TEST" all match the plain text, while the last pair differs because its
   * single-quoted section is compared character by character, apostrophes included.
   */
  public static void main(String args[])
  {
    String str1 = "Simple TEST for equal strings";
    String str2 = str1;

    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+ logicalSQLStringsEqual(str1,str2));
    
    str2 = " Simple TEST for equal strings";
    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+logicalSQLStringsEqual(str1,str2));

    str2 = "Simple TEST for equal strings ";
    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+logicalSQLStringsEqual(str1,str2));

    str2 = "Simple  test for    \nequal strings";
    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+logicalSQLStringsEqual(str1,str2));

    str1 = "Simple test for equal strings";
    str2 = "Simple  \"TEST\" for    \nequal strings";
    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+logicalSQLStringsEqual(str1,str2));

    str1 = "Simple test '  for' equal strings";
    str2 = "Simple  \"TEST\" for    \nequal strings";
    println(" Comparing \""+str1+"\" with \""+str2+"\"");
    println("    Result = "+logicalSQLStringsEqual(str1,str2));
    
  }

  /*============================== PRIVATE ==================================*/
  private static void println(String line)
  {
    System.out.println(line);
  }
}
