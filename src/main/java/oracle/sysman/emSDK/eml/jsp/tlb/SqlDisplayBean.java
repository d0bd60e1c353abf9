/*
 * Renders a list of SQL statements as colour-highlighted HTML. SqlDisplayTag fills the statement
 * Vector through setSqlStatements. render then calls getHtml, which runs a SqlTokenizer over each
 * statement and wraps every token in a span styled for its kind, with appendSql escaping and
 * spacing the text. The column field is shared state: getHtml resets it for each statement, and
 * appendSql advances it so that tabs align from the statement's start.
 */
package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class SqlDisplayBean extends BaseMutableUINode
{
  protected static final String LOCALNAME        = "sqldisplay";
  protected static final String NAMESPACE        = "http://xmlns.oracle.com/oem/ui/beans";

  protected static final String BEGIN_KEYWORD_HTML  = "<span style=\"font-size:11pt;color:#4444DD;font-weight:bold\">";
  protected static final String END_KEYWORD_HTML    = "</span>";
  protected static final String BEGIN_STRING_HTML   = "<span style=\"font-size:11pt;color:#CC0000\">";
  protected static final String END_STRING_HTML     = "</span>";
  protected static final String BEGIN_COMMENT_HTML  = "<span style=\"font-size:11pt;color:#00AA00\">";
  protected static final String END_COMMENT_HTML    = "</span>";
  protected static final String BEGIN_HINT_HTML     = "<span style=\"font-size:11pt;color:#CC00CC\">";
  protected static final String END_HINT_HTML       = "</span>";
  protected static final String BEGIN_OTHER_HTML    = "<span style=\"font-size:11pt;color:#000000\">";
  protected static final String END_OTHER_HTML      = "</span>";

  protected Vector sqlStatements = null;
  /**
   * Count of characters written on the current output line, used only for tab alignment; a newline
   * sets it back to 0.
   */
  protected int column;

  public SqlDisplayBean()
  {
    super(NAMESPACE,LOCALNAME);
  }

  /**
   * Writes sql into html one character at a time. <, > and & become entities so the text shows
   * literally instead of being read as markup, and newlines become <br>. Each space, visible
   * character or entity adds one to column.
   */
  protected void appendSql( StringBuffer html, String sql, boolean useNonBreakingSpace )
  {
    int TAB_WIDTH = 4;

    int length = sql.length();
    for( int i = 0; i < length; ++i )
    {
      char c = sql.charAt(i);
      switch (c)
      {
      case ' ':
        if (useNonBreakingSpace)
        {
          html.append("&nbsp;");
        } 
        else
        {
          html.append(" ");
        }
        ++column;
        break;
    
      case '\n':
        html.append("<br>\n");
        column = 0;
        break;

      // Pads to the next multiple of TAB_WIDTH: at column 2 a tab writes two &nbsp; and leaves
      // column 4; at column 4 it writes four and reaches 8.
      case '\t':
        html.append("&nbsp;");
        column++;
    
        while ( (column % TAB_WIDTH) != 0 )  
        {
          html.append("&nbsp;");
          column++;
        }
        break;

      case '<':
        html.append("&lt;");
        column++;
        break;
          
      case '>':
        html.append("&gt;");
        column++;
        break;
          
      case '&':
        html.append("&amp;");
        column++;
        break;

      default:
        html.append(c);
        column++;
        break;
      }
    }
  }

  /**
   * setSqlStatements must be called first, since sqlStatements starts null, and each element is
   * cast to String. An empty Vector yields only the <tt></tt> wrapper.
   */
  protected String getHtml()
  {
    StringBuffer html = new StringBuffer();

    html.append("<tt>");
      
    int count = sqlStatements.size();
    for( int sqlIndex = 0; sqlIndex<count; ++sqlIndex )
    {
      // One-element array that nextToken fills with the text of the token it returns; it is reused
      // on every loop pass.
      String token[] = new String[1];
      SqlTokenizer tokenizer = new SqlTokenizer((String) sqlStatements.elementAt(sqlIndex));
      // Restarting at 0 makes tab stops count from the start of each statement, not from text left
      // over by the one before.
      column = 0;
        
      int tokenValue;
      // 100 marks the end of the statement
      while ((tokenValue = tokenizer.nextToken(token)) != SqlTokenizer.NO_MORE_TOKENS)
      {
        switch( tokenValue )
        {
        case SqlTokenizer.WHITE_SPACE: // other text, ordinary spaces
          html.append(BEGIN_OTHER_HTML);
          // Plain text keeps breakable spaces so long statements can wrap; all other kinds use
          // &nbsp; to keep their own spacing.
          appendSql(html,token[0],false);
          html.append(END_OTHER_HTML);
          break;
        case SqlTokenizer.STRING: // string
          html.append(BEGIN_STRING_HTML);
          appendSql(html,token[0],true);
          html.append(END_STRING_HTML);
          break;
        case SqlTokenizer.COMMENT: // comment
          html.append(BEGIN_COMMENT_HTML);
          appendSql(html,token[0],true);
          html.append(END_COMMENT_HTML);
          break;
        case SqlTokenizer.KEYWORD: // keyword
          html.append(BEGIN_KEYWORD_HTML);
          appendSql(html,token[0],true);
          html.append(END_KEYWORD_HTML);
          break;
        case SqlTokenizer.HINT: // hint
          html.append(BEGIN_HINT_HTML);
          appendSql(html,token[0],true);
          html.append(END_HINT_HTML);
          break;
        default:
          html.append(BEGIN_OTHER_HTML);
          appendSql(html,token[0],true);
          html.append(END_OTHER_HTML);
          break;
        }
      }
      
      // Line break after each statement
      html.append("<br>\n");
    }
                
    html.append("</tt>");

    return (html.toString());
  } 

  public void render(RenderingContext context, UINode comp) throws IOException
  {
    OutputMethod output = context.getOutputMethod();

    // The markup is written raw, so appendSql's escaping is what keeps SQL text from being read as
    // HTML.
    output.writeRawText(getHtml());
  }

  /**
   *
   * call from SqlDisplayTag.doEndTag()
   */
  public void setSqlStatements( Vector val )
  {
    sqlStatements = val;
  }
}
