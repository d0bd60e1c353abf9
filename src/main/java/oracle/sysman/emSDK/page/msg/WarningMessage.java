package oracle.sysman.emSDK.page.msg;

/**
 * WarningMessage class is used to display message on the
 * destination page once the page is redirected to the same.
 *
 */
public class WarningMessage extends PageMessage
{
}
