/*
 * Models a fixed set of eight task outcomes as singleton objects, each with an int code from 0 to
 * 7. Each constant's constructor registers itself in a shared lookup table while the class
 * initializes. from_int then maps a code back to that same object, so instances can be compared by
 * identity.
 */
package oracle.sysman.vdj;

/**
 * Represents the return-types of a task.
 */
public class VdjTaskReturnType
    implements org.omg.CORBA.portable.IDLEntity
{
  private int __value;
  private static int __size = 8;
  /**
   * Declared before the constants on purpose: static fields initialize in source order, so this
   * array must exist before the constant constructors below store themselves in it.
   */
  private static oracle.sysman.vdj.VdjTaskReturnType __array[] = new oracle.sysman.vdj.VdjTaskReturnType[__size];

  /**
   * Represents an undefined job-return-type.
   */
  public static final int _NONE = 0;
  public static final oracle.sysman.vdj.VdjTaskReturnType NONE = new oracle.sysman.vdj.VdjTaskReturnType(_NONE);
  /**
   * Represents the failure job-return-type.
   */
  public static final int _FAILURE = 1;
  public static final oracle.sysman.vdj.VdjTaskReturnType FAILURE = new oracle.sysman.vdj.VdjTaskReturnType(_FAILURE);
  /**
   * Represents the notexecuted job-return-type.
   */
  public static final int _NOTEXECUTED = 2;
  public static final oracle.sysman.vdj.VdjTaskReturnType NOTEXECUTED = new oracle.sysman.vdj.VdjTaskReturnType(_NOTEXECUTED);
  /**
   * Represents the success job-return-type.
   */
  public static final int _SUCCESS = 3;
  public static final oracle.sysman.vdj.VdjTaskReturnType SUCCESS = new oracle.sysman.vdj.VdjTaskReturnType(_SUCCESS);
  /**
   * Represents the warning job-return-type.
   */
  public static final int _WARNING = 4;
  public static final oracle.sysman.vdj.VdjTaskReturnType WARNING = new oracle.sysman.vdj.VdjTaskReturnType(_WARNING);
  /**
   * Represents the alert job-return-type.
   */
  public static final int _ALERT = 5;
  public static final oracle.sysman.vdj.VdjTaskReturnType ALERT = new oracle.sysman.vdj.VdjTaskReturnType(_ALERT);
  /**
   * Represents the clear job-return-type.
   */
  public static final int _CLEAR = 6;
  public static final oracle.sysman.vdj.VdjTaskReturnType CLEAR = new oracle.sysman.vdj.VdjTaskReturnType(_CLEAR);
  /**
   * Represents the dontcare job-return-type.
   */
  public static final int _DONTCARE = 7;
  public static final oracle.sysman.vdj.VdjTaskReturnType DONTCARE = new oracle.sysman.vdj.VdjTaskReturnType(_DONTCARE);
  public int value() { return __value; }
  /**
   * Returns the registered instance for a code; for example, from_int(3) gives SUCCESS, while 8 or
   * -1 fails the range check and raises BAD_PARAM.
   */
  public static oracle.sysman.vdj.VdjTaskReturnType from_int(int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM();
  }
  /**
   * Stores the code and registers this instance at that index; a value outside 0 to 7 would raise
   * ArrayIndexOutOfBoundsException.
   */
  protected VdjTaskReturnType(int value) {
    __value = value;
    __array[__value] = this;
  }
}
