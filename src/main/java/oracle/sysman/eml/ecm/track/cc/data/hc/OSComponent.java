/*
 * Groups an array of OS documents into one snapshot component and saves it to the repository. The
 * constructor passes the array to BaseOSComponent, and saveIntoRepository reads it back through
 * getSnapshotSubcomponents. Each document is then inserted through InsertComponent with a GMT
 * offset fetched once for the snapshot. An insert failure is rethrown as a
 * RepositoryOperationException holding only its message. The constants name OS summary, file
 * system and property elements.
 */
package oracle.sysman.eml.ecm.track.cc.data.hc;

import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.hc.BaseOS;
import oracle.sysman.comm.ecm.trk.hc.BaseOSComponent;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotComponentInterface;
import oracle.sysman.eml.ecm.track.cc.data.persistence.DBOperations;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertComponent;
import oracle.sysman.eml.ecm.track.cc.data.persistence.InsertFailureException;
import oracle.xml.parser.v2.XMLDocument;

public class OSComponent extends BaseOSComponent implements 
SnapshotComponentInterface {

	/***
	* Constructor
	* build OSComponent object from an array of OS
	*
	* @param osArr
	*                                          A OS Array
	***/
	public OSComponent(BaseOS[] osArr)
	{
 		super(osArr);
	}
 
    
	/*  -----------------------------------------------------------
     *  Interface Methods
     *  -----------------------------------------------------------   
     * 
     */

	public void saveIntoRepository(OracleConnection dbConn, RAW snapshotGUID) 
	throws RepositoryOperationException
	{	
		BaseOS[] osSubs = getSnapshotSubcomponents();
		HashMap GMTinfo = new HashMap(3);
		// The single GMT_OFFSET entry is computed before any insert and is reused unchanged for
		// every subcomponent of this snapshot.
		GMTinfo.put("GMT_OFFSET",DBOperations.getGMToffset(dbConn, snapshotGUID));

		try{
			// Inserts run in array order and stop at the first failing document, so the documents
			// after it are not written.
			for (int i = 0; i < osSubs.length; i++) {
				XMLDocument doc = osSubs[i].getDocument();
				InsertComponent.insertXMLDocIntoSchema(dbConn, doc, snapshotGUID,GMTinfo);
			}
		}catch(InsertFailureException ife)
		{
			throw new RepositoryOperationException(ife.getMessage());
		}
	}

	// Constants
    public static final String OS_SUMMARY =
            "OS_SUMMARY";
                      
    public static final String OS_COMPONENT =
		"OS_COMPONENT";

    public static final String FILE_SYSTEM =
		"FILE_SYSTEM";

    public static final String OS = "OS";

	public static final String OS_VERSION = "OS_VERSION";
	
	public static final String OS_BASE_VERSION = "OS_BASE_VERSION";

	public static final String OS_UPDATE_LEVEL = "OS_UPDATE_LEVEL";

    public static final String OS_VENDOR = "OS_VENDOR";

	public static final String OS_PROPERTY = "OS_PROPERTY";

	public static final String OS_DISTRIBUTOR_VERSION = "OS_DISTRIBUTOR_VERSION";

	public static final String OS_MAX_SWAP_SPACE_IN_MB = "OS_MAX_SWAP_SPACE_IN_MB";

	public static final String OS_ADDRESS_LENGTH_IN_BITS = "OS_ADDRESS_LENGTH_IN_BITS";

	/**
	 * The file system names are bare field names without a prefix, so FILE_SYSTEM_TYPE and
	 * OS_PROPERTY_TYPE_TAG share the value TYPE and differ only by the element they are read in.
	 */
	public static final String FILE_SYSTEM_RESOURCE_NAME = "RESOURCE_NAME";

	public static final String FILE_SYSTEM_MOUNT_LOCATION = "MOUNT_LOCATION";

	public static final String FILE_SYSTEM_TYPE = "TYPE";

	public static final String FILE_SYSTEM_MOUNT_OPTIONS = "MOUNT_OPTIONS";

	public static final String OS_PROPERTY_TYPE_TAG = "TYPE";

	public static final String OS_PROPERTY_KERNEL_PARAM_TYPE = "KERNEL_PARAM";

	/**
	 * This is the prefix of the dotted property keys below. For example,
	 * OS_PROPERTY_KERNEL_PARAM_KEY plus NAME gives exactly OS_PROPERTY_NAME.
	 */
	public static final String OS_PROPERTY_KERNEL_PARAM_KEY = "OS_PROPERTY.";

	public static final String OS_PROPERTY_TYPE = "OS_PROPERTY.TYPE";

	public static final String OS_PROPERTY_NAME = "OS_PROPERTY.NAME";

	public static final String OS_PROPERTY_VALUE = "OS_PROPERTY.VALUE";

	public static final String OS_GENERAL_INFO = "OS_GENERAL_INFO";
	
}
