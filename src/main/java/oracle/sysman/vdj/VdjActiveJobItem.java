/*
 * Pairs a job item with the name of the target it is active against; VdjActiveJobItemHelper
 * marshals the fields in declaration order.
 */
package oracle.sysman.vdj;


/**
 * A job active against one target.
 */
public final class VdjActiveJobItem implements org.omg.CORBA.portable.IDLEntity
{
  public oracle.sysman.vdj.VdjJobItem jobItem = null;
  public String targetName = null;

  public VdjActiveJobItem ()
  {
  }

  public VdjActiveJobItem (oracle.sysman.vdj.VdjJobItem _jobItem, String _targetName)
  {
    jobItem = _jobItem;
    targetName = _targetName;
  }

}
