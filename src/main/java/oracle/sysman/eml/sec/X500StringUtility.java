/*
 * Holds string constants for DN attributes: short names such as C, L, ST, O, OU, CN, Email and DC,
 * which X500DistinguishedName matches against parsed types, plus message-key strings.
 */
package oracle.sysman.eml.sec;

public class X500StringUtility 
{
  public static final String DOMAIN_COMPONENT =
    "OCAAMsgDC";
  public static final String EMAIL =
    "OCAAMsgEmail";
  public static final String COUNTRY = 
    "OCAAMsgC";
  public static final String STATE = 
    "OCAAMsgST";
  public static final String LOCALITY = 
    "OCAAMsgLoc";
  public static final String ORG_NAME = 
    "OCAAMsgON";
  public static final String ORG_UNIT = 
    "OCAAMsgOU";
  /**
   * Unlike its neighbours, COMMON_NAME holds the short name "CN" used in matching; the message key
   * for this attribute is in COM_NAME.
   */
  public static final String COMMON_NAME = 
    "CN";

  public static final String COUNTRY_NAME = "C";
  public static final String LOCAL_NAME = "L";
  public static final String STATE_NAME = "ST";
  public static final String OCA_ORG_NAME = "O";
  public static final String OCA_ORG_UNIT = "OU";
  
  public static final String OCA_EMAIL = "Email";
  public static final String DOMAIN = "DC";
  
  public static final String COM_NAME = 
    "OCAAMsgCN";
  
}
