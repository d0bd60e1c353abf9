package oracle.sysman.vbo.vboi.VboiResourceConsumerGroupPackage;

/**
 * A user or role that may switch to the consumer group, whether it is the user's initial group and whether the
 * switch privilege was granted with the admin option.
 */
public final class VboiResourceConsumerGroupMember implements org.omg.CORBA.portable.IDLEntity
{
  public String userId = null;
  public boolean isInitialGroupOfUser = false;
  public boolean adminOption = false;

  public VboiResourceConsumerGroupMember ()
  {
  }

  /**
   * The fields travel in this order: userId, isInitialGroupOfUser, adminOption.
   */
  public VboiResourceConsumerGroupMember (String _userId, boolean _isInitialGroupOfUser, boolean _adminOption)
  {
    userId = _userId;
    isInitialGroupOfUser = _isInitialGroupOfUser;
    adminOption = _adminOption;
  }

} // class VboiResourceConsumerGroupMember
