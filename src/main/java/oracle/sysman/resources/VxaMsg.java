/*
 * Holds the English text for the Vxa message keys as a ListResourceBundle. Its name has no locale
 * suffix, so getBundle uses it as the root bundle for this name and falls back to it when a
 * locale-specific bundle lacks a key. The keys are the four-digit strings declared as constants in
 * VxaMsgID, which this class implements. The table spells those keys as literals, though, so the
 * two files have to be kept in step by hand. getContents returns the static table, and the base
 * class builds its lookup from it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Implementing VxaMsgID makes the key constants and the facility prefix available here as
 * inherited static fields, but nothing in this class reads them.
 */
public class VxaMsg extends ListResourceBundle implements VxaMsgID
{

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it when it first
   * builds its key map, and every row must pair a non-null String key with a non-null value, or
   * that load fails with an exception.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are grouped loosely by number but are not sorted: 2023 sits right after 1001, and 3031
   * and 3032 sit after 2020. This is harmless because lookup goes through a map, but it also means
   * a duplicate key would not stand out. Texts that begin with \n, such as 2004 and 2013, print a
   * blank line before the message. Texts with {0} expect the caller to supply the value; for
   * example, 2033 names the file to check and 3001 names the name-service host. 3042 is just two
   * arguments joined by a space.
   */
  static final Object[][] contents = {
    {"1000","Error starting OMS. Check the boot host name in omsconfig.properties file."}
    ,{"1001","Secondary OMS could not find a master in domain {0}. Aborting."}
    ,{"2023","An Oracle Management Server has already been started on this machine. Aborting."}
    ,{"1002","The Oracle Management Server's repository has not been completely configured."}
    ,{"1003","Administrator login credentials are invalid."}
    ,{"1004","A communications failure was detected while communicating with the Oracle Management Server. \n The Oracle Management Server may have been shutdown."}
    ,{"1005","Unable to establish a secure communication channel."}
    ,{"2000","Error encountered retrieving list of services to start: {0}"}
    ,{"2001","The external service, {0}, has failed."}
    ,{"2002","Insufficient arguments:"}
    ,{"2003","Invalid Oracle Management Server connection string"}
    ,{"2004","\nThe Oracle Management Server on host [{0}] is encountering problems."}
    ,{"2005","\nInternal error encountered (bad parameter constructing application name)."}
    ,{"2006","Error: invalid username specified!"}
    ,{"2007","Error: invalid password specified!"}
    ,{"2008","Could not locate an Oracle Management Server on node {0}. Has it been shut down?"}
    ,{"2009","Failed to bind to Oracle Management Server: {0}"}
    ,{"2010","Unable to bind to Oracle Management Server {0}"}
    ,{"2011","Error starting Naming Service"}
    ,{"2012","Failed to log in"}
    ,{"2013","\nUnable to determine hostname"}
    ,{"2014","\nInvalid EM key specified"}
    ,{"2015","Error encountered starting logging: {0}."}
    ,{"2016","Repository credentials not specified."}
    ,{"2017","No Oracle Management Server services"}
    ,{"2018","\nUnable to connect to OMS registry service"}
    ,{"2019","Error encountered starting up service: {0}"}
    ,{"2020","Error encountered when service [{0}] attempted to export its services"}
    ,{"3031","OMS is still initializing. Please attempt a reconnect later"}
    ,{"3032","Error in attempting to bind OMS Services over ORB. Shutting down oms"}
    ,{"2021","\nOMS Service startup failed!"}
    ,{"2022","\nError starting Oracle Management Server. {0}"}
    ,{"2024","Unable to shutdown Oracle Management Server.\nRemote shutdown of Oracle Management Servers is not supported."}
    ,{"2025","Format:    <Repository Username>/<Password>"}
    ,{"2026","Repository Credentials not specified in the correct format"}
    ,{"2027","Please use the Enterprise Manager Configuration Assistant to specify a service name."}
    ,{"2028","\nUnable to connect to OMS repository."}
    ,{"2030","Could not connect to the OMS: an unknown error occurred."}
    ,{"2031","Could not connect to the OMS: possible error in the configuration file."}
    ,{"2032","The management server is not running."}
    ,{"2033","Timed out trying to start the OMS.\nPlease check the file {0} for more details."}
    ,{"2035","Unable to connect to the management server."}
    ,{"2034","The management server did not start up.\nPlease check the file {0} for more details."}
    ,{"2036","The management server is in the process of initialization."}
    ,{"2037","The management server has already been started by another user: it is in the processV of initialization."}
    ,{"2038","The management server is running."}
    ,{"2039","The management server has already been started by another user."}
    ,{"2040","The management server is in the process of being shutdown."}
    ,{"2041","The management server is in the process of being shutdown by another user."}
    ,{"3000","OMS is running with a Name Service."}
    ,{"3001","OMS is running as a secondary server. (Name service on {0})"}
    ,{"3002","The server has been up for {0}"}
    ,{"3003","Usage: oemctrl status oms  <username>/<password>[@<host>]"}
    ,{"3004","Format: <username>/<password>[@<host>]"}
    ,{"3005","\nUnable to retrieve status information for the Oracle Management Server on host [{0}]"}
    ,{"3006","\nThe Oracle Management Server on host [{0}] is functioning properly."}
    ,{"3007","Usage: oemctrl stop oms <username>/<password>"}
    ,{"3008","Starting OMS Services, Wait.\n"}
    ,{"3009","All OMS Services have been started."}
    ,{"3010","\nThe OMS is now started and ready.\n"}
    ,{"3011","Format: <username>/<password>"}
    ,{"3012","Repository Login"}
    ,{"3013","Username:"}
    ,{"3014","Password:"}
    ,{"3015","Service:"}
    ,{"3016","You have chosen to run the OMS in a secure mode so the connection \ninformation for the repository has not been saved. Please enter \nlogin information for the OMS repository:"}
    ,{"3017","If you want to revert to the normal mode of operation, please run \nthe Enterprise Manager Configuration Assistant and edit your \nconfiguration parameters."}
    ,{"3018","OMS Login"}
    ,{"3019","Host:"}
    ,{"3020","OMS Credentials not specified."}
    ,{"3022","OEMCTL for {0}: Version {1} \n"}
    ,{"3021","Starting the Oracle Management Server..."}
    ,{"3023","Stopping the Oracle Management Server..."}
    ,{"3024","Copyright (c) 1998, 2004, Oracle. All rights reserved.\n"}
    ,{"3026","Administrator:"}
    ,{"3027","In order to stop the Oracle Management Server, you must \nprovide super administrator credentials. Please enter \nyour administrator name and password here."}
    ,{"3028","In order to query status of the Oracle Management Server, you must \nprovide super administrator credentials. Please enter your \nadministrator name, password and OMS host name here."}
    ,{"3029","OK"}
    ,{"3030","Cancel"}
    ,{"3033","The specified OMS system property is not found."}
    ,{"3034","Insufficient privilege for attempted operation. User must be a superuser to perform the operation."}
    ,{"3040","Production"}
    ,{"3041","Beta"}
    ,{"3042","{0} {1}"}
  };
}
