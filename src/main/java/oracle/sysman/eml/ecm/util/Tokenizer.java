/*
 * Splits a string into tokens with a small state machine. Characters given to
 * setCharacterDelimiters separate tokens, double quotes enclose a token that may hold delimiters,
 * and a doubled quote inside quotes yields one literal quote. Each nextToken call resumes from the
 * saved character position and state, so calls walk the input left to right. Tokens found in the
 * word-delimiter set are skipped unless they came from a quoted token, and null is returned once
 * no token characters remain.
 */
package oracle.sysman.eml.ecm.util;

import java.util.HashSet;

public class Tokenizer
{
  // Constants defining the different states
  // used by the state table.
  private static final int START_TOKEN    = 0;
  private static final int IN_TOKEN       = 1;
  private static final int IN_STRING      = 2;
  /**
   * Reached after a quote inside a quoted token: a second quote adds a literal quote, and anything
   * else ends the token.
   */
  private static final int ESCAPE_QUOTE   = 3;
  
  // Constants defining the different types of
  // characters.
  private static final int DOUBLE_QUOTE   = 0;
  private static final int DELIMITER      = 1;
  private static final int OTHER          = 2;
  
  private String         p_sourceString = null;
  private StringBuffer   p_tokenBuf = new StringBuffer();  
  private int            p_cptr  = 0;
  private int            p_state = START_TOKEN;
  private String         p_delimiters = "";
  private char           p_escapeChar = '\\';
  private String         p_charsToEscape = ""; 
  private HashSet        p_wordDelimiters = null;
  /**
   * Set only when a quoted token is closed; nextToken reads it to keep quoted words that match a
   * word delimiter.
   */
  private boolean        p_isLastestQuotedToken = false;
  
  public Tokenizer(String inStr)
  {
    p_sourceString   = inStr;
    p_wordDelimiters   = null;
  }

  public String nextToken()
  {
    do
    {
      nextTokenInternal();
    } while (!p_isLastestQuotedToken && p_wordDelimiters != null && p_wordDelimiters.contains(p_tokenBuf.toString()));

    // An empty buffer means the input ran out before any token character was added.
    if (p_tokenBuf.length() == 0)
    {
      return null;
    }
    
    return p_tokenBuf.toString();
  }
  
  public String getToken()
  {
  	return p_tokenBuf.toString();
  }
  
  public boolean getIsLatestQuotedToken()
  {
    return p_isLastestQuotedToken;
  }
  
  public void setCharacterDelimiters(String delims)
  {
    p_delimiters = delims;
  }

  public void setEscapeChar(char chr)
  {
    p_escapeChar = chr;
  }

  public void setCharsToEscape(String chars)
  {
    p_charsToEscape = chars;
  }

  public void setWordDelimiters(HashSet delims)
  {
    p_wordDelimiters = delims;
  }

  /** Scans the next token into the token buffer; returns when the token ends */
  private void nextTokenInternal()
  {
  	// With delimiter ' ', the input a "b c" d yields a, then b c, then d, and "x""y" yields x"y.
  	p_tokenBuf.setLength(0);
  	while(p_cptr < p_sourceString.length())
  	{
  	  int charType = getCurrentCharType();
  	  switch(p_state)
  	  {
  	    case START_TOKEN:
  	      if (charType == DOUBLE_QUOTE)
  	      {
  	        p_state = IN_STRING;
  	        nextChar();
  	      }
  	      else if (charType == DELIMITER)
  	      {
      	    p_state = START_TOKEN;
      	    nextChar();
  	      }
  	      else
  	      {
  	        p_state = IN_TOKEN;
            addChar();
  	        nextChar();
  	      }
  	      break;
  	    case IN_TOKEN:
  	      // A quote right after token characters ends the token without being consumed, so it
  	      // opens a quoted token on the next call: ab"c d" gives ab, then c d.
  	      if (charType == DOUBLE_QUOTE)
  	      {
  	        p_state = START_TOKEN;
  	        return;
  	      }
  	      else if (charType == DELIMITER)
  	      {
      	    p_state = START_TOKEN;
      	    nextChar();
    	      return;
  	      }
  	      else
  	      {
  	        p_state = IN_TOKEN;
            addChar();
  	        nextChar();
  	      }
  	    break;
  	    case IN_STRING:
  	      if (charType == DOUBLE_QUOTE)
  	      {
  	        p_state = ESCAPE_QUOTE;
  	        nextChar();
  	      }
  	      else
  	      {
  	        p_state = IN_STRING;
            addChar();
  	        nextChar();
  	      }
  	    break;
  	    case ESCAPE_QUOTE:
  	      if (charType == DOUBLE_QUOTE)
  	      {
  	        p_state = IN_STRING;
            addChar();
  	        nextChar();
  	      }
  	      else if (charType == DELIMITER)
  	      {
  	        p_state = START_TOKEN;
      	    nextChar();
      	    p_isLastestQuotedToken = true;
    	      return;
    	    }
  	      else
  	      {
  	        p_state = START_TOKEN;
  	        p_isLastestQuotedToken = false;
    	    return;
  	      }
  	    break;
  	  }
  	}
  }
   
  /** Go to the next character to scan */
  private void nextChar()
  {
  	p_cptr++;
  }

  /** Adds the character to the token being processed */
  private void addChar()
  {
    char curchar = p_sourceString.charAt(p_cptr);

    // Characters given to setCharsToEscape get the escape character, a backslash by default,
    // placed before them in the token.
    if (p_charsToEscape.indexOf(curchar) >= 0)
    {
      p_tokenBuf.append(p_escapeChar);
  	}
    p_tokenBuf.append(curchar);
  }
  
  private int getCurrentCharType()
  {
  	char chr = p_sourceString.charAt(p_cptr);

  	if (chr == '\"')
  	  return DOUBLE_QUOTE;

    if (p_delimiters.indexOf(chr) >= 0)
      return DELIMITER;

  	return OTHER;
  }

}
