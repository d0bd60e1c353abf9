package oracle.sysman.vbo.vboy;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The flags are distinct powers of two, so they combine in one bit mask.
 */
public interface VboyUser
    extends VboyUserOperations, VboyGrantee, IDLEntity
{
  //keeps track of whether quotas and proxy users have been initialized
  int QUOTAS_INIT = 2;
  int PROXY_INIT = 4;
}
