/*
 * Wraps one hardware XMLDocument in a BaseHardware by handing it unchanged to the base
 * constructor.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.xml.parser.v2.XMLDocument;

public class Hardware extends BaseHardware{

	public Hardware(XMLDocument doc) throws IllegalArgumentException {
		super(doc);
	}

}
