/*
 * Provides the OS snapshot component type for host targets as a lazily created singleton. retrieve
 * reads the snapshot's OS_SOFTWARE documents through DatabaseSchemaToXML and builds an OS object
 * from each one through createOSObject. It then groups them with createOSComponentObject into an
 * OSComponent. importSnapshotComponent parses text through the inherited getComponentFromXML
 * instead.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.io.IOException;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseOS;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponent;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponentType;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentDefaultXMLHandler;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.SnapshotComponentTypeInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DatabaseSchemaToXML;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class OSComponentType extends BaseOSComponentType implements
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
		SnapshotComponentInterface osC = null;

		try {
			// An IOException from parsing is rethrown as a SAXException with the same message, so
			// callers only need to handle SAXException for parse and I/O failures.
			osC = (SnapshotComponentInterface) (getComponentFromXML(content));
		} catch (IOException ioe) {

			throw new SAXException(ioe.getMessage());
		}

		return osC;
	}

	public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator) {
		return null;
	}

	public SnapshotComponentInterface retrieve(OracleConnection dbConn,
			RAW snapshotGUID) throws RepositoryOperationException {

		OSComponent osC = null;
		try {
			Vector xmlDocs = DatabaseSchemaToXML.convertToXML(dbConn,
					snapshotGUID, "OS_SOFTWARE");

			int len = xmlDocs.size();
			// The cast needs createOSArrayObject to return an OS array. If there are zero
			// documents, the component is built with an empty array.
			OS[] osArr = (OS[]) createOSArrayObject(len);
			for (int i = 0; i < len; i++)
				osArr[i] = (OS) createOSObject((XMLDocument) (xmlDocs
						.elementAt(i)));
			osC = (OSComponent) createOSComponentObject((BaseOS[]) osArr);

		} catch (Exception e) {
			throw new RepositoryOperationException(e.getMessage());
		}

		return osC;
	}

	/**
	 * Singleton getter
	 */

	public synchronized static OSComponentType getInstance() {
		// Because the method is synchronized, two threads calling it first cannot create two
		// instances.
		if (s_type == null) {
			s_type = new OSComponentType();
		}
		return s_type;
	}

	protected BaseOS[] createOSArrayObject(int size) {
		return new OS[size];
	}

	protected BaseOS createOSObject(XMLDocument doc) throws SAXException,
			IOException {
		return new OS(doc);
	}

	protected BaseOSComponent createOSComponentObject(BaseOS[] osArr) {
		return new OSComponent(osArr);
	}

	private static OSComponentType s_type = null;

	private final static String[] HANDLED_TYPES = {"host"};

}
