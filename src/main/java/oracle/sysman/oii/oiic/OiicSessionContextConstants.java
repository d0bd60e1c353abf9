package oracle.sysman.oii.oiic;

/**
 * Names shared by the readers of the session variables.
 */
public interface OiicSessionContextConstants
{
   /** The session variables' definition file, in the installer jar or on the class path. */
   public static final String SESSION_CONTEXT_FILE = "oracle/sysman/oii/oiic/resources/sessionContext.xml";
}
