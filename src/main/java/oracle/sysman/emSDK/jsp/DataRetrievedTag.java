/*
 * Variant of the page-refreshed tag whose message text comes from the DATA_RETRIEVED entry of the
 * bundle named after the SDKUIMsg class.
 */
package oracle.sysman.emSDK.jsp;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class DataRetrievedTag extends PageRefreshedTag
{
    public DataRetrievedTag()
    {
        // do nothing
    }

    protected BoundValue getFormatBoundValue()
    {
        // The class is loaded once and cached in sdkUiMsgClass; only its name is used, as the
        // bundle name.
        return new BundleBoundValue((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), "DATA_RETRIEVED");
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class sdkUiMsgClass;
}
