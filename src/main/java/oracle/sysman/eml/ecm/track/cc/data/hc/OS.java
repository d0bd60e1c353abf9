package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseOS;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Wraps one operating system XML document; all parsing and validation are left to the base class.
 */
public class OS extends BaseOS {

	public OS(XMLDocument doc) throws IllegalArgumentException {
		// Any IllegalArgumentException the base throws for the document reaches the caller
		// unchanged.
		super(doc);
	}

}
