/*
 * Supplies the default text for agent error codes as a java.util.ListResourceBundle. getContents
 * hands a static key/value table to the ResourceBundle machinery, which then looks up a message by
 * its code string. The keys are the numeric strings declared in AgentErrorResourceBundleID. The
 * _de, _es and _fr classes in this package carry the same keys. ResourceBundle.getBundle picks one
 * of them by locale and uses this class as their parent.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.ListResourceBundle;

/**
 * Locale bundles are found by adding _de, _es or _fr to this class's fully qualified name, so
 * renaming or moving this class breaks that pairing.
 */
public class AgentErrorResourceBundle extends ListResourceBundle
{
  public Object[][]  getContents()
  {
    // Returns the shared static array itself, not a copy, so every instance reads the same table.
    return contents;
  }

  /**
   * Each row is a {code, message} pair, and ListResourceBundle needs String keys and non-null
   * values. The codes leave gaps (57, 58, 69, 70 and 82 to 99). Asking for a code that is absent
   * both here and in the chosen locale bundle makes getString throw MissingResourceException. The
   * {0}, {1}, {2} markers follow java.text.MessageFormat syntax. For example, code 20 formatted
   * with cpu, host and orcl gives "No metric named cpu for host,orcl".
   */
  static final Object [][] contents = 
  {
    { "0" ,"OK" },
    { "10","No target named {0},{1}" },
    { "11","No target type named {0}" }, 
    { "12","No target collection defined for {0},{1}" },
    { "20","No metric named {0} for {1},{2}" },
    { "21","No metric collection named {0} for {1},{2}" },
    { "30","Upload of some or all of the data failed" }, 
    { "31","The upload system initialization failed" }, 
    { "32","Metric evaluation failed : {0}" },
    { "40","Reloading of the agent subsystems failed" },
    { "50","Job system disabled" },
    { "51","Job system internal error" },
    { "52","Failed to launch process" },
    { "53","Failed to write input to process" },
    { "54","Failed to read output from process" },
    { "55","Failed to read stderr from process" },
    { "56","Remote Operation Succeeded" },
    { "59","ERROR: error reading params from stdin" },
    { "60","ERROR: input param is too long for CORE stdin" },
    { "61","ERROR: NMO not setuid-root (Unix-only)" },
    { "62","ERROR: Wrong password for user" },
    { "63","ERROR: Failed to impersonate user" },
    { "64","ERROR: Failed to create command process" },
    { "65","ERROR: Failed to run command in process" },
    { "66","ERROR: Lost exit status of command process" },  
    { "67","ERROR: command process interrupted before exit" },
    { "68","ERROR: Failed to redirect stderr to stdin" },
    { "71","File does not exist or is inaccessible" },
    { "72","The agent has not contacted the repository - it cannot run an asynchronous remoteOp" },
    { "73","Asynchronous remoteOp has duplicate step id"},
    { "74","Failed to setup command stream" },
    { "75","Failed to establish input-streaming thread" },
    { "76","Failed to establish output-streaming thread" },
    { "77","Invalid URL for source node" },
    { "78","Source Agent could not be contacted" },
    { "79","Could not POST request to source agent" },
    { "80","IO Error in POST request to source agent" },
    { "81","IO Error in reading post response from source agent" },
    { "100","The upload process has been timed out " },
    { "101","The upload process failed"},
    { "102","The specified target already exists"},
    { "103","The target could not be saved to targets.xml because of a prior error"},
    { "104","Error in saving collection"},
    { "105","The agent received a request for a time in the future - OMS and agent clocks are skewed"},
    { "106","Target {0},{1} requires further configuration"},
    { "107","Target is blacked out"},
    { "108","Computation of dynamic properties of target took longer than allowed"},
    { "109","There is a parse error in blackouts.xml"},
    { "110","There was an error in deleting the blackout"},
    { "111","Blackout does not exist"},
    { "112","Error retrieving or creating node level target"},
    { "113","There was an error in adding the blackout"}
  };
}
