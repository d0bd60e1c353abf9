package oracle.sysman.emSDK.page.msg;

/**
 * ConfirmationMessage class is used to display a message
 * on the page when the page is redirected from some page.
 * This is used usually after submitting a page and it is
 * required to come back to the same page as before.
 *
 */
public class ConfirmationMessage extends PageMessage
{

}
