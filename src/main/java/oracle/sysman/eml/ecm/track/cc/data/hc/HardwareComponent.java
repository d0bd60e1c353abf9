/*
 * Groups an array of hardware documents into one snapshot component and writes it to the
 * repository. The constructor hands the array to BaseHardwareComponent, and saveIntoRepository
 * reads it back through getSnapshotSubcomponents. It then inserts each document through
 * InsertComponent, tagging every insert with the snapshot's GMT offset. An insert failure surfaces
 * as a RepositoryOperationException carrying only the original message. The string constants name
 * XML elements or fields of the hardware data.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseHardware;
import oracle.sysman.comm.ecm.trk.hc.BaseHardwareComponent;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DBOperations;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertComponent;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertFailureException;
import oracle.xml.parser.v2.XMLDocument;

public class HardwareComponent extends BaseHardwareComponent implements 
SnapshotComponentInterface {

	/***
	* Constructor
	* build HardwareComponent object from an array of Hardware
	*
	* @param hwArr
	*                                          A Hardware Array
	***/
	public HardwareComponent(BaseHardware[] hwArr)
	{
 		super(hwArr);
	}
 
    /*  -----------------------------------------------------------
     *  Interface Methods
     *  -----------------------------------------------------------
     */


	public void saveIntoRepository(OracleConnection dbConn, RAW snapshotGUID) 
	throws RepositoryOperationException
	{	
		BaseHardware[] hwSubs = getSnapshotSubcomponents();
		// The offset is looked up once per save, and the same map goes with every insert, so all
		// documents of one snapshot share a single GMT_OFFSET value.
		HashMap GMTinfo = new HashMap(3);
		GMTinfo.put("GMT_OFFSET",DBOperations.getGMToffset(dbConn, snapshotGUID));
		
		try{
			// Documents are inserted in array order, and the loop ends at the first
			// InsertFailureException. With three subcomponents and a failure on the second, the
			// third is never inserted.
			for (int i = 0; i < hwSubs.length; i++) {
				XMLDocument doc = hwSubs[i].getDocument();
				InsertComponent.insertXMLDocIntoSchema(dbConn, doc, snapshotGUID,GMTinfo);
			}
		}catch(InsertFailureException ife)
		{
			throw new RepositoryOperationException(ife.getMessage());
		}
	}

    // Constants
    public static final String SYSTEM_SUMMARY =
            "SYSTEM_SUMMARY";

    public static final String HARDWARE_DETAILS =
            "HARDWARE_DETAILS";

    public static final String CPU =
            "CPU";

    public static final String IO_DEVICES =
            "IO_DEVICES";

	public static final String NETWORK_INTERFACE_CARD =
	        "NETWORK_INTERFACE_CARD";
                      
    public static final String SYSTEM_CONFIGURATION =
            "SYSTEM_CONFIGURATION";

    public static final String  MEMORY_SIZE_IN_MB =
            "MEMORY_SIZE_IN_MB";

    public static final String NUMBER_OF_CPUS =
            "NUMBER_OF_CPUS";

    public static final String HOSTNAME =
            "HOSTNAME";

    public static final String DOMAIN =
            "DOMAIN";

    public static final String HARDWARE_PROVIDER =
            "HARDWARE_PROVIDER";

    public static final String MACHINE_ARCHITECTURE =
            "MACHINE_ARCHITECTURE";

 }
