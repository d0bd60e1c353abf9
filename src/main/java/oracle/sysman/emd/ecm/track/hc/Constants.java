package oracle.sysman.emd.ecm.track.hc;

/**
 * This is class contains all constant valus for hardware and OS config.
 */

public class Constants
{
  /**
   * Separator used between executable, script and arguments when the command line is built.
   */
  static final String SPACE               = " ";
  static final String PERL_EXECUTABLE     = "perl";
  static final String HC_SCRIPT_FILE      = "ecmSysData1.pl";
  /**
   * Looked up under the bin directory of the home in parameters[3]; used on Windows instead of
   * perl.
   */
  static final String HC_EXECUTABLE       = "nmeo";
  static final String BIN_DIRECTORY       = "bin";

}
