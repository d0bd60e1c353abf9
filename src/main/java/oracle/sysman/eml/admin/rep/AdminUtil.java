/*
 * Static helpers for admin pages. Two of them split semicolon-terminated shuttle strings into
 * lists. One checks a name against a letter-first pattern. Two clean text, one by doubling single
 * quotes and one by turning asterisks into spaces.
 */
package oracle.sysman.eml.admin.rep;

import java.util.Vector;

import org.apache.log4j.Category;

public class AdminUtil 
{
  private static final Category m_log = Category.getInstance(AdminUtil.class);

  public AdminUtil() {}


  /**
   * Appends each piece that ends in ';' to v and returns the same v. For example, "a;b;c" adds "a"
   * and "b", while "c", having no ';' after it, is dropped. Null, empty or ";" input leaves v
   * unchanged.
   */
  public static Vector getShuttleItems(String st, Vector v)
  {
    if ( (st != null) && (st.length()>0) && !st.equals(";"))
    {
      int index = -1;
      String c = ";";

      while ((index=st.indexOf(c))!=-1)
      {
        index = st.indexOf(c);
	String key = st.substring(0, index);
	st = st.substring(index+1);
	v.addElement(key);
      }     
    }

    return v;
  }

  /**
   * Splits each shuttle item of the form "name(type)" at its last '(' and last ')' into {name,
   * type}. For example, "db1(oracle_database);" yields {"db1","oracle_database"}. The raw items
   * are also appended to v, and any item without these parentheses throws from substring.
   */
  public static Vector getNestedShuttleItems(String st, Vector v)
  {
    Vector t = new Vector();
    if ( (st != null) && (st.length()>0) && !st.equals(";"))
    {
      Vector temp = AdminUtil.getShuttleItems(st, v);

      int openIndex = -1;
      int closeIndex = -1;
      String openParen = "(";
      String closeParen = ")";
      
      for (int i=0; i<temp.size(); i++)
      {
        String thisTarget = (String) temp.elementAt(i);
        openIndex = thisTarget.lastIndexOf(openParen);
        closeIndex = thisTarget.lastIndexOf(closeParen);
        String item1 = thisTarget.substring(0, openIndex);
        String item2 = thisTarget.substring(openIndex+1, closeIndex);
        t.addElement(new String[] {item1, item2});
      }
    }

    return t;
  }

  /**
   * Maps verifyName to a numeric code: 0 when valid, 1 otherwise.
   */
  public static int verifyString(String s)
  {
      if (verifyName(s))
          return 0;
      else
          return 1;
  }
    

  /**
   * Valid names start with a letter, followed only by letters, digits, '_', '.' or '@'. For
   * example, "a.b@c" passes, while "1abc" and "a-b" fail. Null or empty names fail.
   */
  public static boolean verifyName(String s)
    {
      boolean ret = false;
      if (s!=null && s.length()>0) {
          char ch = s.charAt(0);
          if (Character.isLetter(ch)){
              ret = true;
              for(int i=1; i<s.length(); i++){
                  ch = s.charAt(i);
                  if(!Character.isLetterOrDigit(ch) && ch!='_' && ch!='.' && ch!='@')
                      {
                          ret = false;
                          break;
                      }
              }
          }
    }
    return ret;
  }
    // Doubles every single quote so the text can be used
    // inside an Oracle string literal
    public static String oracleizeText(String text) {
        // Null input yields an empty string. Otherwise "it's" becomes "it''s".
        String newText = new String();
        String singleQuote = "\'";
        int singleQuoteIndex = -1;
        if (text!=null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Entry text = "+text);
            }

            singleQuoteIndex = text.indexOf(singleQuote);
            while (singleQuoteIndex >= 0) { // If found a '
                newText += text.substring(0, singleQuoteIndex+1);
                newText += singleQuote; // Add another '
                text = text.substring(singleQuoteIndex+1);
                singleQuoteIndex = text.indexOf(singleQuote);
            }
            newText += text; // Make sure rest of text is still there.
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug("Exit text = "+text);
        }
        return newText;
    }

    /**
     * Replaces every '*' with a space and then trims, so "*abc*" becomes "abc" and "a*b" becomes
     * "a b". Null is returned unchanged.
     */
    public static String removeSplats(String text)
    {
      if (text != null)
      {
          text = text.replace('*',' ');
          text = text.trim();
      }
      return text;
    }

}
