/*
 * Holds prior home, version and file locations; isVersion9 is true only if oldDbVersion starts
 * with "9".
 */
package oracle.sysman.assistants.util.deconfig;

public class UpgradeDBInfo
{
  String oldOracleHome;
  String oldDbVersion;
  String backupLoc;
  String dpdumpLoc;
  String hdumpLoc;
  String sysauxDbfLoc;
  
  boolean isVersion9()
  {
    return (oldDbVersion != null && oldDbVersion.startsWith("9"))?true:false;
  }
}
