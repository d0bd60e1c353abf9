package oracle.sysman.vdm;

public class VdmServiceConsts
{

	// mapping types
    public static final String s_sUIClient = "UIClient";
    public static final String s_sPager = "Paging";
    public static final String s_sEmail = "Email";
    public static final String s_sEventHandler = "EventHandler";
    
    /**
     * name of the field in notification verbose field containing the 
     * sender of an email notification.
     */
    static final String s_sSENDER="SENDER";
    
    /**
     * name of the field in notification verbose field containing 
     * the recipient(s) of an email notification. 
     */
    static final String s_sRECIPIENT="RECIPIENT";

    /**
     * name of the SMTP property containing the SMTP server name.
     */
    static final String s_sSMTP="SMTP";
    
    /**
     * value of the type (1st) argument passed down to the 
     * private ORB when retrieving a property using this type.
     */
    static final String s_sSMTP_SERVER="SMTP_SERVER";
    
    /**
     * value of the type (1st) argument passed down to the 
     * private ORB when retrieving a property using this type.
     */
    static final String s_sSMTP_EMAIL="SMTP_EMAIL";
    
    /**
     * Base for the error codes of this service; further codes are numbered upward from it.
     */
    static final int s_iFIRST=100;
    /**
     * Error code 101, used when the SMTP sender address is empty.
     */
    static final int s_iEMPTY_SMTP_EMAIL_ADDRESS=s_iFIRST+1;

}
