package oracle.sysman.emSDK.page.msg;

/**
 * InformationMessage class allows to set a information
 * message on the target destination page once the
 * page gets redirected from some page.
 *
 */
public class InformationMessage extends PageMessage
{


}
