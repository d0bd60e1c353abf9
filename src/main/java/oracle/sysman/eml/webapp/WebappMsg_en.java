/*
 * Empty WebappMsg subclass under the _en name, adding no members.
 */
package oracle.sysman.eml.webapp;

public class WebappMsg_en extends WebappMsg
{

    public WebappMsg_en()
    {
    }
}
