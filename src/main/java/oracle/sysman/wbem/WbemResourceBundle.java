/*
 * Supplies the default English messages, keyed by numeric strings, through the standard
 * ListResourceBundle lookup, and formats them with MessageFormat. The 1000-range keys are
 * descriptive texts and captions with numbered placeholders; the 9000-range keys are error
 * messages. The locale variants in this package use the same keys, and a key missing from one
 * falls back to this parent bundle.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle
         extends ListResourceBundle
         implements WbemResource
{
    protected Object[][] getContents()
    {
        return contents;
    }


    /**
     * Each row is key then text; placeholder numbers need not be contiguous, e.g. 1014 uses {0},
     * {1}, {2} and {4} but not {3}.
     */
    private static final Object [][] contents =
    {
        {"1000", "This describes an Oracle Database Version {0} Software environment."},
        {"1001", "Oracle Database Software Version {0}"},
        {"1002", "{0}"},
        {"1003", "This describes the single instance Oracle database {0}."},
        {"1004", "Oracle Database {0}"},
        {"1005", "This describes the Real Application Cluster database {0}."},
        {"1006", "Oracle RAC Database {0}"},
        {"1007", "{0}"},
        {"1008", "This describes the Oracle Database Instance {1} which is an instance of the Oracle Database {0}."},
        {"1009", "Oracle Database Instance {1} of Oracle Database {0}"},
        {"1010", "{1}"},
        {"1011", "Current Instance Statistics for {0}"},
        {"1012", "The current instance statistics for database instance {0}"},
        {"1013", "This describes the current instance statistics for the Oracle database instance {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alert"},
        {"1015", "Alert for colum {4} of metric {3} for target {0} of type {1}"},
        {"1016", "This describes an alert record for column {4} of metric {3} for the Oracle Enterprise Manager target {0} of type {1}."},
        {"1017", "{0}"},
        {"1018", "Computer System {0}"},
        {"1019", "This describes the Computer System {0} which runs Oracle Services like Database, Application Systems or Web Servers."},
        {"9000", "Failed to load the properties file"},
        {"9001", "Can not retrieve data for {0}"+"\n"+"Caught exception {1}"},
        {"9002", "Can not retrieve data for {0}, {1}"+"\n"+"Caught exception {2}"},
        {"9003", "Can not retrieve data for {0}, {1}, {2}"+"\n"+"Caught exception {3}"},
        {"9004", "Can not access EM repository for {0} {1}"}, 
        {"9005", "No connection to repository"}, 
        {"9006", "Can not connect to the repository"},
        {"9007", "Metric column {0} does not exist"},
        {"9008", "Metric does not exist"},
        {"9009", "Failed to connect to agent \"{0}\""}    
    };

    /**
     * getString throws MissingResourceException for an unknown key; arguments fill placeholders by
     * index, e.g. 9002 with {"A","B","E"} gives "Can not retrieve data for A, B", a newline, then
     * "Caught exception E".
     */
    public String format(String id, Object [] a)
    {
        return MessageFormat.format(getString(id), a);
    }
}
