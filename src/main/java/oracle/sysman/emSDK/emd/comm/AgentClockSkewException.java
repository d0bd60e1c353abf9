package oracle.sysman.emSDK.emd.comm;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * Exception raised when the agent reports a clock skew; it prints itself as an empty XML element
 * named by TAGNAME, with attributes from printAttrs.
 */
public class AgentClockSkewException extends AgentException
  implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "AgentClockSkewError";

  /**
   * Prefix that getClockSkewTimeStr expects before the time; the colon is part of the match.
   */
  static final String AGENT_CLK_SKEW_ERR_MSG = "AGENT_CLK_SKEW_ERROR:";

  public AgentClockSkewException( ) 
  {
    super( );
  }

  public AgentClockSkewException( String errMsg )
  {
    super( errMsg );
  }

  protected String getTagName()
  {
    return TAGNAME;
  }

  public void printXml( XmlPrintWriter pw )
  {
    // The element is written as one self-closing tag, so printAttrs must emit only attributes and
    // no child content.
    pw.print( '<' );
    pw.print( TAGNAME );

    printAttrs( pw );

    pw.println( "/>" );
  }

  /**
   * validates if the input is in correct format and tries 
   * to retrieve time string. 
   * The expected format of 'input' time string is,
   * AGENT_CLK_SKEW_ERROR:{time}
   *
   * @param  clkSkewMsg string containing agent clock skew error message.
   * @return  null if the input was not in the correct format 
   *          else successfully retrieved time string 
   **/
  static String getClockSkewTimeStr(String clkSkewMsg)
  {
    String timeStr = null;

    // A null message is treated the same as a malformed one and yields null.
    if(clkSkewMsg == null)
      return null;

    // Trimming first lets leading whitespace precede the prefix, e.g. "  AGENT_CLK_SKEW_ERROR:
    // 12:00 " still matches.
    clkSkewMsg = clkSkewMsg.trim();

    if(clkSkewMsg.startsWith(AGENT_CLK_SKEW_ERR_MSG) == true)
    {
      // Everything after the prefix is taken as the time, so "AGENT_CLK_SKEW_ERROR: 12:00" gives
      // "12:00"; a bare prefix gives an empty string, not null.
      timeStr = clkSkewMsg.substring(AGENT_CLK_SKEW_ERR_MSG.length());
      timeStr = timeStr.trim();
    }

    return timeStr;
  }

}
