/*
 * Holds SQL text: a query for the names and GUIDs of targets of one bound type ordered by name,
 * plus a PL/SQL block call.
 */
package oracle.sysman.eml.chronos.admin;

public class WebsiteTargetSQL
{
    public static final String RETRIEVE_ALL_WEBSITES_SQL =
		"SELECT TARGET_NAME, TARGET_GUID FROM MGMT_TARGETS " +
		" WHERE TARGET_TYPE = ? ORDER BY TARGET_NAME";

    public static final String GET_EMD_HOST_URL_PROC_CALL =
	    "begin mgmt_website_target.getEMDHostAndURLs(?,?); end; ";
}
