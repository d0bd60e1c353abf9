package oracle.sysman.vdn;

/**
 * Operations of the IDL interface VdnGroup: a group of targets with its members, their
 * positions on the group's background picture, and their states.
 */
public interface VdnGroupOperations extends oracle.sysman.vdiBaseComps.VdiMasObjectWithACLOperations
{
  /**
   * VdnGroupImpl stores a null URL as "".
   */
  void setGroupBackgroundFileURL (String bgGrpUrl);
  String getGroupBackgroundFileURL ();
  boolean isBigIcon ();
  void setBigIcon (boolean big);
  /**
   * Add, remove and modify match members by target. On the first failing target they throw
   * VdnGroupException and change nothing.
   */
  void addMembers (oracle.sysman.vdn.VdnGroupItem[] members) throws oracle.sysman.vdn.VdnGroupException;
  void removeMembers (oracle.sysman.vdn.VdnGroupItem[] members) throws oracle.sysman.vdn.VdnGroupException;
  void modifyMembers (oracle.sysman.vdn.VdnGroupItem[] members) throws oracle.sysman.vdn.VdnGroupException;
  oracle.sysman.vdn.VdnGroupItem[] getMembers ();
  /**
   * One state per member, in the order getMembers returns them.
   */
  oracle.sysman.vdn.VdnTargetState[] getMemberStates () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException, oracle.sysman.vdn.VdnException, oracle.sysman.vxx.VxxSecurityException;
} // interface VdnGroupOperations
