package oracle.sysman.emSDK.util.jdk;

import java.io.PrintStream;
import java.io.PrintWriter;

/** 
  * The class <code>EMException</code>is a general extension of the 
  * <code>Exception</code> class that supports exception chaining. 
  * @see java.lang.Exception
  * 
  */
public class EMException extends Exception {
  /**
   * Holding this means no cause has been set yet, which differs from a cause explicitly given as
   * null. getCause maps this to null.
   */
  private Throwable m_cause;
  /**
   * Set only by the constructors that take nls; null otherwise.
   */
  private final String m_customerString;


  /**
   * Constructs an <code>EMException</code> with 
   * <code>null</code> as its error detail message.
   */
  public EMException() {
    super();
    m_customerString = null;
    // No cause given yet, so initCause may still be called once.
    m_cause = this;
  }

  /**
   * Constructs an <code>EMException</code> with 
   * the specified detail message.
   *
   * @param s   the detail message
   */
  public EMException(String s) {
    super(s);
    m_customerString = null;
    m_cause = this;
  }

  /**
   * Constructs an <code>EMException</code> with 
   * the specified detail message and customer string.
   *
   * @param s   the detail message
   * @param nls the customer string
   */
  public EMException(String s,String nls) {
    super(s);
    m_customerString = nls;
    m_cause = this;
  }


   /**
   * Constructs an <code>EMException</code> with 
   * the original cause.
   *
   * @param cause The original root cause.
   */
  public EMException(Throwable cause) {
    super();
    m_customerString = null;
    // Any cause passed here, even null, counts as set, so a later initCause throws
    // IllegalStateException.
    m_cause = cause;
  }

 /**
   * Constructs an <code>EMException</code> with
   * the specified detail message and the original cause.
   *
   * @param s   the detail message
   * @param cause The original root cause.
   */
  public EMException(String s, Throwable cause) {
    super(s);
    m_customerString = null;
    m_cause = cause;
  }

 /**
   * Constructs an <code>EMException</code> with
   * the specified detail message, customer string and the original cause.
   *
   * @param s   the detail message
   * @param nls the customer string
   * @param cause The original root cause.
   */
  public EMException(String s,String nls, Throwable cause) {
    super(s);
    m_customerString = nls;
    m_cause = cause;
  }

  /**
   * Allows customers to access a "customer friendly" String.
   * @return a "customer friendly" String version of the error
   */
  public String getCustomerString() {
    return m_customerString;
  }

   /**
   * Initializes the <i>cause</i> of this throwable to the specified value.
   * (The cause is the throwable that caused this throwable to get thrown.)
   *
   * <p> This method can be called at most once.  It is generally called from
   * within the constructor, or immediately after creating the
   * throwable.  If this throwable was created
   * with {@link #EMException(Throwable)},
   * {@link #EMException(String,Throwable)} or
   * {@link #EMException(String,String,Throwable)}, this method cannot be called
   * even once.
   *
   * @param  cause
   *         The cause (which is saved for later retrieval by the
   *         {@link #getCause()} method).  (A <tt>null</tt> value is
   *         permitted, and indicates that the cause is nonexistent or
   *         unknown.)
   *
   * @return  A reference to this <code>Throwable</code> instance.
   *
   * @throws  IllegalArgumentException
   *          if <code>cause</code> is this throwable.
   *          (A throwable cannot be its own cause.)
   * @throws  IllegalStateException
   *          if this throwable was
   *          created with {@link #EMException(Throwable)},
   *          {@link #EMException(String,Throwable)} or
   *          {@link #EMException(String,String,Throwable)}, or this method has already
   *          been called on this throwable.
   */
  public synchronized Throwable initCause(Throwable cause) {
    // The self-cause check runs before the state check, so passing this always gives
    // IllegalArgumentException.
    if (this == cause)
      throw new IllegalArgumentException(
        "Self-causation not permitted");
    // Only the unset marker can be replaced, so the cause can be set at most once. A null from
    // initCause also counts as set.
    if ((m_cause != this))
      throw new IllegalStateException("Can't overwrite cause");
    m_cause = cause;
    return this;
  }

  /**
   * Returns the cause of this throwable or <code>null</code> if the
   * cause is nonexistent or unknown.  (The cause is the throwable that
   * caused this throwable to get thrown.)
   *
   * <p> If this throwable was created
   * with {@link #EMException(Throwable)},
   * {@link #EMException(String,Throwable)} or
   * {@link #EMException(String,String,Throwable)}, or this throwable's cause was
   * initialized 
   * with {@link #initCause(Throwable)}, and this throwable instance has
   * not been modified since then,
   * then this method returns the cause that was provided to or set for
   * this throwable.  Otherwise, this method returns <tt>null</tt>.</p>
   *
   * @return  the cause of this throwable or <code>null</code> if the
   *          cause is nonexistent or unknown.
   */
  public Throwable getCause() {  
    // Turns the unset marker into null, so callers never get this exception back as its own cause.
    return (m_cause == this ? null : m_cause);
  }

  /**
    * Prints this throwable and its backtrace to the
    * standard error stream. 
    * 
    * <p>
    *  If this throwable was created with a cause of <code>null</code>, or 
    *     one was provided to an oracle.sysman.<app>.<x><name>Exception, 
    *     then the result is the same as calling <code>printStackTrace</code>
    *     from  <code>Throwable</code> with the caveat that all stack traces are
    *     from the point of object creation.
    * </p>
    *
    * <p>
    *   When there is a valid object that is a <code>Throwable</code> set as 
    *   the <code>cause</code> parameter passed in on the throwable creation 
    *   then the printed stack trace will print out the original object's 
    *   stack trace.
    *  
    *   The trace will contain a summary of prior stack traces.
    * </p>
    */
  public void printStackTrace() {
    // Goes through the PrintStream version so that the cause is printed too.
    printStackTrace(System.err);
  }

  /**
    * Prints this throwable and its backtrace to the specified print stream.
    * 
    * <p>
    *  If this throwable was created with a cause of <code>null</code>, or 
    *     one was provided to an oracle.sysman.<app>.<x><name>Exception, 
    *     then the result is the same as calling <code>printStackTrace</code>
    *     from  <code>Throwable</code> with the caveat that all stack traces are
    *     from the point of object creation.
    * </p>
    *
    * <p>
    *   When there is a valid object that is a <code>Throwable</code> set as 
    *   the <code>cause</code> parameter passed in on the throwable creation 
    *   then the printed stack trace will print out the original object's 
    *   stack trace.
    *  
    *   The trace will contain a summary of prior stack traces.
    * </p>
    * 
    * @param s the non-null <code>PrintStream</code> to use for output
    */
  public void printStackTrace(PrintStream s) {
    // Holding the stream's lock keeps this trace and the cause's trace together when other writers
    // also lock the stream.
    synchronized (s) {
      super.printStackTrace(s);
      Throwable t = getCause();
      if (null != t) {
        // The cause's own printStackTrace runs next, so a chain of these exceptions prints each
        // level in turn.
        s.print("Caused by: ");
        t.printStackTrace(s);
      }
    }
  }

  /**
    * Prints this throwable and its backtrace to the specified print writer.
    * 
    * <p>
    *  If this throwable was created with a cause of <code>null</code>, or 
    *     one was provided to an oracle.sysman.<app>.<x><name>Exception, 
    *     then the result is the same as calling <code>printStackTrace</code>
    *     from  <code>Throwable</code> with the caveat that all stack traces are
    *     from the point of object creation.
    * </p>
    *
    * <p>
    *   When there is a valid object that is a <code>Throwable</code> set as 
    *   the <code>cause</code> parameter passed in on the throwable creation 
    *   then the printed stack trace will print out the original object's 
    *   stack trace.
    *  
    *   The trace will contain a summary of prior stack traces.
    * </p>
    * 
    * @param s the non-null <code>PrintWriter</code> to use for output
    */
  public void printStackTrace(PrintWriter s) {
    // Same as the PrintStream version, for a writer.
    synchronized (s) {
      super.printStackTrace(s);
      Throwable t = getCause();
      if (null != t) {
        s.print("Caused by: ");
        t.printStackTrace(s);
      }
    }
  }
}
