/*
 * Groups ASM config directories, old home, spfile and listener values, defaulting to empty.
 */
package oracle.sysman.assistants.util.deconfig;

import java.util.ArrayList;

public class UpgradeASMInfo
{
  String configDirs = "";
  String oldOracleHome = "";
  String spfile = "";
  ArrayList localListeners = new ArrayList();
  String remoteListener = "";
}
