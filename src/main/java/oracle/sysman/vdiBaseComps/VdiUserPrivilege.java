package oracle.sysman.vdiBaseComps;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Plain CORBA struct; public fields match the IDL members and are marshalled in declaration order.
 */
final public class VdiUserPrivilege implements IDLEntity
{
 
    /** Name of the user who has the privileges specified below
   */
  public String userName        = null;

  /** User has the following permission on the object mentioned below
   */
  public String permission      = null;

  /** Is User a super user?
   */
  public boolean isSuperUser        = false;
    
  /** Does USER have access to Job object
   */
  public boolean hasAccessToJob     = false;

  /** Does USER have access to event object
   */
  public boolean hasAccessToEvent   = false;
    
  /**
   * If true, tells to send Notification to the user specified in user name.
   */
  public boolean notifyState        = false;

  /**
   * Leaves both strings null; they must be set before write, since write_wstring on null fails.
   */
  public VdiUserPrivilege ()
  {
  }
  
  public VdiUserPrivilege(String userName_, String permission_, boolean isSuperUser_, boolean hasAccessToJob_,boolean hasAccessToEvent_,boolean notifyState_)
  {
    userName = userName_;
    permission = permission_;
    isSuperUser = isSuperUser_;
    hasAccessToJob = hasAccessToJob_; 
    hasAccessToEvent = hasAccessToEvent_;
    notifyState = notifyState_;

  }
  

}
