/*
 * Supplies the vendor software snapshot component type for host targets as a lazily created
 * singleton. retrieve turns the snapshot's VENDOR_SOFTWARE documents from DatabaseSchemaToXML into
 * Vendor objects via createVendorObject. It then groups them into a VendorComponent via
 * createVendorComponentObject. importSnapshotComponent builds a component from XML text through
 * the inherited getComponentFromXML.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseVendor;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseVendorComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class VendorComponentType extends BaseVendorComponentType implements
		SnapshotComponentTypeInterface {

	/*
	 * ---------------------------------------------------------- Interface
	 * Methods ----------------------------------------------------------
	 */

	public String[] getHandledTargetTypes() {
		return HANDLED_TYPES;
	}

	public SnapshotComponentInterface importSnapshotComponent(String content)
			throws SAXException {
		SnapshotComponentInterface vendorC = null;

		try {
			// The cast relies on the parsed result implementing SnapshotComponentInterface. An
			// IOException is rethrown as a SAXException with the same message.
			vendorC = (SnapshotComponentInterface) (getComponentFromXML(content));
		} catch (IOException ioe) {

			throw new SAXException(ioe.getMessage());
		}

		return vendorC;
	}

	public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator) {
		return null;
	}

	public SnapshotComponentInterface retrieve(OracleConnection dbConn,
			RAW snapshotGUID) throws RepositoryOperationException {

		VendorComponent vendorC = null;
		try {
			Vector xmlDocs = DatabaseSchemaToXML.convertToXML(dbConn,
					snapshotGUID, "VENDOR_SOFTWARE");

			int len = xmlDocs.size();
			// The cast to Vendor[] is valid only because createVendorArrayObject creates a Vendor
			// array. An empty vector yields a zero-length array.
			Vendor[] venArr = (Vendor[]) createVendorArrayObject(len);
			for (int i = 0; i < len; i++)
				venArr[i] = (Vendor) createVendorObject((XMLDocument) (xmlDocs
						.elementAt(i)));
			vendorC = (VendorComponent) createVendorComponentObject((BaseVendor[]) venArr);

		} catch (Exception e) {
			throw new RepositoryOperationException(e.getMessage());
		}

		return vendorC;
	}

	/**
	 * Singleton getter
	 */

	public synchronized static VendorComponentType getInstance() {
		// Synchronization makes this lazy creation atomic, so every caller gets the one shared
		// instance.
		if (s_type == null) {
			s_type = new VendorComponentType();
		}
		return s_type;
	}

	protected BaseVendor[] createVendorArrayObject(int size) {
		return new Vendor[size];
	}

	protected BaseVendor createVendorObject(XMLDocument doc)
			throws SAXException, IOException {
		return new Vendor(doc);
	}

	protected BaseVendorComponent createVendorComponentObject(BaseVendor[] venArr) {
		return new VendorComponent(venArr);
	}

	private static VendorComponentType s_type = null;

	private final static String[] HANDLED_TYPES = {"host"};

} // end of VendorComponentType class
