package oracle.sysman.vtx;

/**
 * VtxAssert is a utility class that allows precondition checking.
 * It allows the developer to wrap a method with an explicit stated
 * precondition of method's expectation. Throws IllegalArgumentException.
 */
public class VtxAssert
{
  /**
   * Asserts that a condition is true.
   */
  static public void notFalse( boolean cond )
  throws IllegalArgumentException
  {
    if( ! cond ) {
      // Fixed messages. Use the two-argument forms to say what failed.
      throw new IllegalArgumentException( "boolean expression false");
    }
  }

  /**
   * Asserts that an object is non null.
   */
  static public void notNull( Object obj )
  throws IllegalArgumentException
  {
    if( obj == null ) {
      throw new IllegalArgumentException( "null argument" );
    }
  }

  /**
   * Asserts that a condition is true.
   */
  static public void notFalse( boolean cond, String msg )
  throws IllegalArgumentException
  {
    if( ! cond ) {
      throw new IllegalArgumentException( msg );
    }
  }

  /**
   * Asserts that an object is non null.
   */
  static public void notNull( Object obj, String msg )
  throws IllegalArgumentException
  {
    if( obj == null ) {
      throw new IllegalArgumentException( msg );
    }
  }
}
