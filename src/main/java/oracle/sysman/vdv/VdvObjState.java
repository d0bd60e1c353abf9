package oracle.sysman.vdv;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/*
 * IDL Supplied file, longer wrapping of lines disabled.
 */

/**
 *This enumeration is used by the client software to know how a certain object has been changed.
 *It can have any of the following values:
 *NOCHANGE means that the object has remained unchanged.
 *UPDATED means that at least one of the variables that belong to the object has been changed.
 *DELETED means that the object has been marked for deletion.
 *NEW means that this object has been instantiated by the server
 */
public class VdvObjState implements IDLEntity
{
  /**
   * Values are dense from 0 to __size - 1 and act as indexes into __array.
   */
  private        int __value;
  private static int __size = 4;
  /**
   * __array must be created before the constants below, because each constructor stores itself
   * into it during static initialization.
   */
  private static VdvObjState[] __array = new VdvObjState [__size];

  public static final int _NOCHANGE = 0;
  public static final VdvObjState NOCHANGE = new VdvObjState(_NOCHANGE);
  public static final int _UPDATED = 1;
  public static final VdvObjState UPDATED = new VdvObjState(_UPDATED);
  public static final int _DELETED = 2;
  public static final VdvObjState DELETED = new VdvObjState(_DELETED);
  public static final int _NEW = 3;
  public static final VdvObjState NEW = new VdvObjState(_NEW);

  public int value ()
  {
    return __value;
  }

  public static VdvObjState from_int (int value)
  {
    // Out-of-range values, such as a negative int or 4 and above, raise BAD_PARAM instead of
    // returning null.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM ();
  }

  protected VdvObjState (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class VdvObjState
