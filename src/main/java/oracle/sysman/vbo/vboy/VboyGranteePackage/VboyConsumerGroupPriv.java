package oracle.sysman.vbo.vboy.VboyGranteePackage;

/**
 * The switch privilege on a resource consumer group, and whether the group is the initial one.
 */
public final class VboyConsumerGroupPriv implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * groupName is marshalled first, then the two flags, as in VboyConsumerGroupPrivHelper. Both
   * flags default to false.
   */
  public String groupName = null;
  public boolean isGrantable = false;
  public boolean isInitialGroup = false;

  public VboyConsumerGroupPriv ()
  {
  }

  public VboyConsumerGroupPriv (String _groupName, boolean _isGrantable, boolean _isInitialGroup)
  {
    groupName = _groupName;
    isGrantable = _isGrantable;
    isInitialGroup = _isInitialGroup;
  }

} // class VboyConsumerGroupPriv
