package oracle.sysman.emd.fetchlets;

import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.wbem.cim.CIMNameSpace;
import javax.wbem.cim.CIMObjectPath;
import javax.wbem.cim.CIMValue;
import javax.wbem.client.CIMClient;
import javax.wbem.client.CIMTransportException;
import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.fetchlet.Fetchlet;
import oracle.sysman.emSDK.emd.fetchlet.FetchletException;
import oracle.sysman.emSDK.emd.fetchlet.MissingParameterException;

import org.apache.log4j.Category;

/*
 * This fetchlet will fetch metrics for WBEM on a WBEM server
 * This fetchlet supports three operations
 * STATUS         - ping the CIMOM server.  1 if successful, 0 if unsuccessful
 * COUNT          - count the number of instances of a CIM class
 * VALUES         - return the value of a property from all instances of a CIM class
 *
 */

public class WbemFetchlet implements Fetchlet {

    private static final Category m_log = Category.getInstance("oracle.sysman.emd.fetchlets.WbemFetchlet");

 
    /**
     * Every operation connects first, and any operation other than STATUS also parses the class
     * name before an unknown operation is rejected, so a bad operation name can still fail with a
     * connection or class-path error.
     */
    public MetricResult getMetric(Properties request) throws FetchletException {

        // Method variables
        String operation = null;
	CIMClient cim_client_connection = null;
	CIMObjectPath cim_class_path = null;
	MetricResult response = null;
		
	// Determine the operation the user wishes to perform
	operation = getOptionalProperty(request, "operation", "VALUES");
		
        // Check to ensure all required parameters have been set
	try {
	    validateRequiredParameters(request, operation);
        } catch (MissingParameterException mpe) {
	    throw mpe;
	}
	    
	// Connect to the CIMOM server
	try {
	    cim_client_connection = connectCIMOM(request, operation);
	    // For STATUS the connection may be null here, because connectCIMOM swallows transport
	    // failures for that operation only; statusCIMOM turns the null into "0".
	    if (operation.equals("STATUS")) {
		response = statusCIMOM(cim_client_connection);
            } else {
	        cim_class_path = findClassPath(request);
            }
        } catch (FetchletException fe) {
	    closeConnection(cim_client_connection);
	    throw fe;
        }
        
	// Perform the operation requested
	if (operation.equals("VALUES")) {
	    try {
		response = valuesClassInstances(request, cim_client_connection, cim_class_path);
	    } catch (FetchletException fe) {
		closeConnection(cim_client_connection);
		throw fe;
	    }
	} else if (operation.equals("COUNT")) {
	    try {
	        response = countClassInstances(request, cim_client_connection, cim_class_path);
	    } catch (FetchletException fe) {
		closeConnection(cim_client_connection);
		throw fe;
	    }
	} else if (!operation.equals("STATUS")) {
	    closeConnection(cim_client_connection);
	    throw new FetchletException("Invalid operation " + operation);
	}
        
	// Close the CIMOM client
	try {
	    // The connection is null only after a failed STATUS connect, so the null check keeps
	    // STATUS from failing when reporting a down server.
	    if (cim_client_connection != null) {
	        cim_client_connection.close();
            }
        } catch (Exception e) {
            throw new FetchletException("Error closing CIMOM client connection: "+e);
        }
        
        return response;
    }
    
    private void closeConnection(CIMClient cim_client_connection) {
        if (cim_client_connection != null) {
            try {
                cim_client_connection.close();
            } catch (Exception e) {
                m_log.debug("Error closing CIMOM client connection: " + e);
            }
        }
    }

    /**
     * Every operation requires username and password, all but STATUS require CIMClassname, and
     * VALUES also requires properties; only presence is checked here, not the values.
     */
    private void validateRequiredParameters(Properties request, String operation) throws MissingParameterException {

        // If no parameters are passed, throw an exception
	if (request.isEmpty()) {
	    throw new MissingParameterException("No Parameters were provided when the WBEM fetchlet was called.");
	}
	
	// Validate the parameters required for any operation
	getRequiredProperty(request, "username");
	getRequiredProperty(request, "password");
		
	// Validate the parameters if the operation is not STATUS
	if (!operation.equals("STATUS")) {
            getRequiredProperty(request, "CIMClassname");
	    if (operation.equals("VALUES")) {
		getRequiredProperty(request, "properties");
            }
        }
    }
    
    /**
     * Returns null only for STATUS when the transport fails; every other failure, and any failure
     * for another operation, becomes a FetchletException.
     */
    private CIMClient connectCIMOM(Properties request, String operation) throws FetchletException {
        
        // Method variables
	String namespace = null;
	String hostname = null;
	String protocol = null;
        CIMNameSpace cim_namespace = null;
	UserPrincipal cimom_username = null;
        PasswordCredential cimom_password = null;
	CIMClient cim_client_connection = null;

	// Determine the CIMOM information
	hostname = getOptionalProperty(request, "hostname", "localhost");
	namespace = getOptionalProperty(request, "namespace", "root\\cimv2");
	protocol = getOptionalProperty(request, "protocol", "cim-rmi");
    	
	// Create a CIM Namespace
        try {
	    cim_namespace = new CIMNameSpace(hostname, namespace);
        } catch (Exception e) {
            throw new FetchletException("Error creating CIM Namespace: "+e);
        }
	
	// Set up CIMOM authentication credentials
	try {
	    cimom_username = new UserPrincipal(getRequiredProperty(request, "username"));
	    cimom_password = new PasswordCredential(getRequiredProperty(request, "password"));
        } catch (Exception e) {
            throw new FetchletException("Error setting up CIMOM authentication: "+e);
        }
	
	// Create a CIMOM client connection
        try {
            cim_client_connection = new CIMClient(cim_namespace, cimom_username, cimom_password, protocol);
        } catch (CIMTransportException te) {
	    // Throw an exception if the operation is not STATUS
            if (!operation.equals("STATUS")) {
                throw new FetchletException("Error creating a client connection on the CIMOM: "+te);
	    } else {
		cim_client_connection = null;
            }
	} catch (Exception e) {
            throw new FetchletException("Error creating a client connection on the CIMOM: "+e);
        }
        
	return cim_client_connection;
    }
    
    private CIMObjectPath findClassPath(Properties request) throws FetchletException {
		
        // Method variables
	CIMObjectPath cim_class_path = null;
	
	try {
            cim_class_path = new CIMObjectPath(getRequiredProperty(request, "CIMClassname"));
        } catch (Exception e) {
            throw new FetchletException("Error referencing the CIM Class Name: "+e);
        }

	return cim_class_path;
    }
	
    private String getRequiredProperty(Properties request, String property) throws
    														MissingParameterException {

        // Method variables
        String returned_property = null;

	if ((returned_property = request.getProperty(property)) == null) {
	    throw new MissingParameterException("The "+property+" property was not specified in the " +
                                                "metric definition.");
        }

	return returned_property;
    }
    
    private String getOptionalProperty(Properties request, String property, String property_default) {
        
        // Method variables
        String returned_property = null;

	if ((returned_property = request.getProperty(property)) == null) {
	    returned_property = property_default;
        }
	
	return returned_property;
    }
    
    /**
     * Returns one row whose column 0 holds the number of instances as a decimal string, for
     * example "3" for three instances; instances are read in full only to count them.
     */
    private MetricResult countClassInstances(Properties request,
    											CIMClient cim_client_connection,
                                                CIMObjectPath cim_class_path) throws FetchletException {

	// Method variables
        int counter = 0;

	// Create MetricResult instance
	MetricResult class_count = new MetricResult();

	    // Get all the instances of the CIM class
            try {
	        Enumeration class_instances = cim_client_connection.enumerateInstances(cim_class_path);

			// Count the individual objects
	        while (class_instances.hasMoreElements()) {
		    counter++;
	       	    class_instances.nextElement();
	        }

	    } catch (Exception e) {
                throw new FetchletException("Error counting instances of the CIM class: "+e);
            }
        
		ValueRow row = class_count.addValueRow();
	    row.setValue(0, Integer.toString(counter));

        return class_count;
    }
    
    /**
     * Only checks that a client was created, so "1" means the connection was constructed, and "0"
     * means it failed with a transport error.
     */
    private MetricResult statusCIMOM(CIMClient cim_client_connection) {

    	// Create MetricResult instance
    	MetricResult cimom_status = new MetricResult();

    	// Determine the status of the CIMOM server
    	ValueRow row = cimom_status.addValueRow();

    	if (cim_client_connection == null)  {
    		row.setValue(0, "0");
    	} else {
    		row.setValue(0, "1");
    	}

        return cimom_status;
    }
	
    /**
     * Returns one row per instance, and column k of each row holds the k-th name in the properties
     * list. With "Name;Size", column 0 is Name and column 1 is Size.
     */
    private MetricResult valuesClassInstances(Properties request,
    											 CIMClient cim_client_connection,
                                                 CIMObjectPath cim_class_path) throws FetchletException {
    	    	
	// Method variables
	MetricResult class_values = new MetricResult(2);
        String properties = getRequiredProperty(request, "properties");
	
        // Create a vector to hold the property names
        Vector classProperty = new Vector();
	
	// Split the ';'-separated list of property names
	StringTokenizer st = new StringTokenizer(properties, ";");

	while (st.hasMoreTokens()) {
            classProperty.addElement(st.nextToken());
        }
		
	try {
	    // Only instance paths are listed here; each property is then fetched with its own server
	    // call, so the calls grow as instances times properties.
	    Enumeration class_instances = cim_client_connection.enumerateInstanceNames(cim_class_path);

	    // Get property values from all instances of the CIM class
	    while (class_instances.hasMoreElements()) {

	        ValueRow valueRow = class_values.addValueRow();
		CIMObjectPath classInstance = (CIMObjectPath)class_instances.nextElement();
		
		for (int k = 0; k < classProperty.size(); k++) {									
	            String classPropertyName = (String) classProperty.elementAt(k);
		    CIMValue propertyValue = cim_client_connection.getProperty(classInstance, classPropertyName);
			
		    valueRow.setValue(k, propertyValue.toString());
	        }
	    }
	}  catch (Exception e) {
	    throw new FetchletException("Error returning property values for instances of the CIM class: "+e);
	}
        
        return class_values;
    }
}
