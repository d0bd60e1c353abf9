/*
 * Search page bean whose getShowResults returns "true" when any of the OS user id, client node or
 * IP address search fields is non-empty, and "false" otherwise.
 */
package oracle.sysman.eml.mntr.client;

import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Search java bean
 */

public class SearchBean extends BaseBean
{

    public void init(PageInfo pageInfo)
    {
        super.init(pageInfo);
    }

    public String getShowResults()
    {
        if (getSearchOsUserid().length() == 0 &&
            getSearchClientNode().length() == 0 &&
            getSearchIPAddress().length() == 0)
        {
            return "false";
        }
        else
            return "true";
    }
}
