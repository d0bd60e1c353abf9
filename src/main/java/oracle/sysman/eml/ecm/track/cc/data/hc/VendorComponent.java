/*
 * Holds an array of vendor software documents as one snapshot component and persists it.
 * saveIntoRepository takes the array back from getSnapshotSubcomponents and fetches the snapshot's
 * GMT offset once. It then inserts each document's XML through InsertComponent. An
 * InsertFailureException is rethrown as a RepositoryOperationException carrying only its message.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponent;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DBOperations;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertComponent;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertFailureException;
import oracle.xml.parser.v2.XMLDocument;

public class VendorComponent extends BaseVendorComponent implements
		SnapshotComponentInterface {

	/***
	 * Constructor build VendorComponent object from an array of Vendor
	 * 
	 * @param vendorArr
	 *            A Vendor Array
	 ***/
	public VendorComponent(BaseVendor[] vendorArr) {
		super(vendorArr);
	}

	/*
	 * ----------------------------------------------------------- Interface
	 * Methods -----------------------------------------------------------
	 * 
	 */

	public void saveIntoRepository(OracleConnection dbConn, RAW snapshotGUID)
			throws RepositoryOperationException {
		BaseVendor[] vendorSubs = getSnapshotSubcomponents();
		// The offset goes into a map under GMT_OFFSET, and that same map is passed to every insert
		// in the loop.
		HashMap GMTinfo = new HashMap(3);
		GMTinfo.put("GMT_OFFSET", DBOperations.getGMToffset(dbConn,
				snapshotGUID));

		try {
			// The loop stops at the first failed insert, so with four documents and a failure on
			// the first, nothing after it is inserted.
			for (int i = 0; i < vendorSubs.length; i++) {
				XMLDocument doc = vendorSubs[i].getDocument();
				InsertComponent.insertXMLDocIntoSchema(dbConn, doc,
						snapshotGUID, GMTinfo);
			}
		} catch (InsertFailureException ife) {
			throw new RepositoryOperationException(ife.getMessage());
		}
	}

	// Constants
	public static final String VENDOR_SOFTWARE_SUMMARY = "VENDOR_SOFTWARE_SUMMARY";

	public static final String VENDOR_COMPONENT = "VENDOR_COMPONENT";

	/**
	 * These values equal the element names that Vendor passes to searchAndGetNodeValue, so
	 * renaming a tag means changing both places.
	 */
	public static final String VENDOR_NAME = "VENDOR_NAME";

	public static final String VENDOR_SOFTWARE_NAME = "VENDOR_SOFTWARE_NAME";

	public static final String VENDOR_SOFTWARE_VERSION = "VENDOR_SOFTWARE_VERSION";

	public static final String VENDOR_SOFTWARE_LOCATION = "VENDOR_SOFTWARE_LOCATION";

	public static final String VENDOR_SOFTWARE_INSTALLATION_DATE = "VENDOR_SOFTWARE_INSTALLATION_DATE";
}
