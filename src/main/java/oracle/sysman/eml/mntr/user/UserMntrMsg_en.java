package oracle.sysman.eml.mntr.user;

/**
 * This is the English version of the resource bundle for user monitoring;
 * it takes all its entries from the default bundle.
 */
public class UserMntrMsg_en extends UserMntrMsg
{
}
