/*
 * Holds package-visible string constants for one EMD target: its URL, name and type, plus a main
 * path, a metric name and a tag name.
 */
package oracle.sysman.eml.ecm.track.cc.data.emd;

public class EMDConstants {

	protected static final String EMD_TARGET_URL 			= "http://samplehost.example:9797";
	protected static final String EMD_TARGET_NAME 			= "samplehost_nc";
	protected static final String EMD_NC_TARGET_TYPE 		= "node_configuration";

	protected static final String EMD_TARGET_MAIN_URL 		= "/emd/main";
	
	protected static final String EMD_METRIC_SYS_INFO 		= "nc_sys_info";

	protected static final String EMD_NCCOMP_TAG_NAME 		= "NC_COMPONENT";

}
