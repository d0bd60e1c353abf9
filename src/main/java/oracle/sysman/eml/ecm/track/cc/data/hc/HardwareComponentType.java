/*
 * Supplies the hardware snapshot component type for host targets as a lazily built singleton. It
 * turns stored or imported hardware data into HardwareComponent objects. retrieve loads the
 * snapshot's HARDWARE documents through DatabaseSchemaToXML, wraps each one in a Hardware via
 * createHardwareObject, and groups them with createHardwareComponentObject.
 * importSnapshotComponent parses XML text with the inherited getComponentFromXML. The three
 * protected create methods fix the concrete classes that retrieve builds.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class HardwareComponentType extends BaseHardwareComponentType implements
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
		SnapshotComponentInterface hwC = null;

		try {
			// The cast succeeds only if the inherited parser returns an object that implements
			// SnapshotComponentInterface. An IOException becomes a SAXException with the same
			// message.
			hwC = (SnapshotComponentInterface) (getComponentFromXML(content));
		} catch (IOException ioe) {

			throw new SAXException(ioe.getMessage());
		}

		return hwC;
	}

	public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator) {
		return null;
	}

	public SnapshotComponentInterface retrieve(OracleConnection dbConn,
			RAW snapshotGUID) throws RepositoryOperationException {

		HardwareComponent hwC = null;
		try {
			Vector xmlDocs = DatabaseSchemaToXML.convertToXML(dbConn,
					snapshotGUID, "HARDWARE");

			int len = xmlDocs.size();
			// The cast to Hardware[] holds only because createHardwareArrayObject returns a
			// Hardware array. An empty vector gives a zero-length array and a component with no
			// subcomponents.
			Hardware[] hwArr = (Hardware[]) createHardwareArrayObject(len);
			for (int i = 0; i < len; i++)
				hwArr[i] = (Hardware) createHardwareObject((XMLDocument) (xmlDocs
						.elementAt(i)));
			hwC = (HardwareComponent) createHardwareComponentObject((BaseHardware[]) hwArr);

		} catch (Exception e) {
			throw new RepositoryOperationException(e.getMessage());
		}

		return hwC;
	}

	/**
	 * Singleton getter
	 */

	public synchronized static HardwareComponentType getInstance() {
		// The method is synchronized, so this check-then-create is atomic and concurrent first
		// callers all receive the same instance.
		if (s_type == null) {
			s_type = new HardwareComponentType();
		}
		return s_type;
	}

	protected BaseHardware[] createHardwareArrayObject(int size) {
		return new Hardware[size];
	}

	protected BaseHardware createHardwareObject(XMLDocument doc)
			throws SAXException, IOException {
		return new Hardware(doc);
	}

	protected BaseHardwareComponent createHardwareComponentObject(
			BaseHardware[] hwArr) {
		return new HardwareComponent(hwArr);
	}

	private static HardwareComponentType s_type = null;

	private final static String[] HANDLED_TYPES = {"host"};

}
