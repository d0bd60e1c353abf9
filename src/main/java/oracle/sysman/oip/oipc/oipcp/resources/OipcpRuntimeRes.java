/*
 * Holds the English texts that OipcpPrereqProgress fetches by key through its RES name. They serve
 * the text progress of a prerequisite session and the errors readChecks raises on bad input files.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for prerequisite check runtime messages (English).
 */
public class OipcpRuntimeRes extends ListResourceBundle
{
  /**
   * Texts printed with print end in \n themselves. OUI-62003 to OUI-62005 are the result labels
   * placed into OIPCP0006, OIPCP0008 and OIPCP0003. OUI-62006 gets errors plus warnings as {0}.
   */
  static final Object[][] contents =
  {
    {"OUI-62000", "Error parsing {0} in the prerequisite input file {1}. Make sure the contents of the file are in the correct format."},
    {"OUI-62001", "A duplicate definition of the prerequisite {0} was found in {1}. Correct the input file."},
    {"OUI-62002", "An incomplete definition of the prerequisite {0} was found in {1}. Correct the input file."},
    {"OIPCP0003", "Check complete. The overall result of this check is: {0}\n"},
    {"OIPCP0001", "Expected result: {0}\n"},
    {"OIPCP0002", "Actual Result: {0}\n"},
    {"OIPCP0005", "Problem: {0}\n"},
    {"OIPCP0004", "Recommendation: {0}\n"},
    {"OIPCP0006", "Checking {0}; found {1}.\t{2}\n"},
    {"OIPCP0007", "Found {1}.\t{2}\n"},
    {"OIPCP0008", "Checking {0}\t{1}\n"},
    {"OUI-62003", "Passed"},
    {"OUI-62004", "Failed <<<<"},
    {"OUI-62005", "Not executed <<<<"},
    {"OUI-62006", "Summary: {0} requirements failed, {1} requirements to be verified."},
    {"OUI-62007", "Expected result:"},
    {"OUI-62008", "Actual result:"},
    {"OIPCP0010", "\nStarting execution of Prerequisites..."},
    {"OIPCP0011", "\n\n>>> Ignoring prerequisite failures. Continuing...\n"},
    {"OUI-62009", "\n\nSome requirement checks failed. You must fulfil these requirements before\n\ncontinuing with the installation, at which time they will be rechecked.\n\n"}
  };

  /**
   * ListResourceBundle reads these pairs into its lookup table.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
