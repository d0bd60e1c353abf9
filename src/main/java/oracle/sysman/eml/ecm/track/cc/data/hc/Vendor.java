/*
 * Wraps one vendor software XMLDocument and exposes its fields. Each getter looks up a named
 * element under VENDOR_SOFTWARE_SUMMARY with CommonUtility.searchAndGetNodeValue, and it reads the
 * document again on every call with nothing cached.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.xml.parser.v2.XMLDocument;

public class Vendor extends BaseVendor {
	
	public Vendor(XMLDocument doc) throws IllegalArgumentException {
		super(doc);
	}

	public String getName() {
		XMLDocument doc = getDocument();
		String result = CommonUtility.searchAndGetNodeValue(doc, "VENDOR_SOFTWARE_NAME",
				"VENDOR_SOFTWARE_SUMMARY");
		return result;
	}
	
	public String getVersion() {
		XMLDocument doc = getDocument();
		String result = CommonUtility.searchAndGetNodeValue(doc,
				"VENDOR_SOFTWARE_VERSION",
				"VENDOR_SOFTWARE_SUMMARY");
		return result;
	}
	
	public String getVendorName() {
		XMLDocument doc = getDocument();
		String result = CommonUtility.searchAndGetNodeValue(doc, "VENDOR_NAME",
				"VENDOR_SOFTWARE_SUMMARY");
		return result;
	}
	
	public String getInstallationLocation() {
		XMLDocument doc = getDocument();
		String result = CommonUtility.searchAndGetNodeValue(doc,
				"VENDOR_SOFTWARE_LOCATION",
				"VENDOR_SOFTWARE_SUMMARY");
		return result;
	}
	
	/**
	 * The installation date comes back as the stored text, with no parsing into a date type.
	 */
	public String getInstallationTime() {
		XMLDocument doc = getDocument();
		String result = CommonUtility.searchAndGetNodeValue(doc,
				"VENDOR_SOFTWARE_INSTALLATION_DATE",
				"VENDOR_SOFTWARE_SUMMARY");
		return result;
	}
}
