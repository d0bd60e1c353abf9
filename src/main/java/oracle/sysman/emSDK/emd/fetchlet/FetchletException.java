package oracle.sysman.emSDK.emd.fetchlet;

import oracle.sysman.emSDK.emd.dtd.MetricResult;

/**
 * Carries an optional nested cause and an optional metric result, either of which may be null.
 */
public
class FetchletException extends java.lang.Exception
{
  /**
   * Kept in its own field rather than passed to the Throwable cause, so getCause does not return
   * it.
   */
  protected Throwable nestedException;
  protected MetricResult result;

  public FetchletException(String message, final Throwable nestedException,
                           final MetricResult result)
  {
    super(message);
    this.nestedException = nestedException;
    this.result = result;
  }

  public FetchletException()
  {
    // Every constructor routes through the three-argument one, and missing parts stay null.
    this(null, null, null);
  }

  public FetchletException(String message)
  {
    this(message, null, null);
  }

  public FetchletException(String message,
                           final Throwable nestedException)
  {
    this(message, nestedException, null);
  }

  public FetchletException(String message, final MetricResult result)
  {
    this(message, null, result);
  }

  public FetchletException(final Throwable nestedException)
  {
    this(null, nestedException,null);
  }


  public FetchletException(final Throwable nestedException,
                           final MetricResult result)
  {
    this(null, nestedException, result);
  }


  public FetchletException(final MetricResult result)
  {
    this(null, null, result);
  }


   /** returns the cause of this exception */
  public Throwable getNestedException()
  {
    return nestedException;
  }

  /** returns the result object associated with this exception */
  public MetricResult getMetricResult()
  {
    return result;
  }

  /** sets the cause of this exception */
  public void setNestedException(final Throwable throwable)
  {
    this.nestedException = throwable;
  }

  /** sets the result object associated with this exception */
  public void setMetricResult(final MetricResult result)
  {
   this.result = result;
  }

  /**
   * Constructs a String representation of this Throwable object
   *
   * @return
   *     The String representation of this FetchletException
   */
  public String toString()
  {
    // Builds "ClassName: message: nested". Each part is left out when it is null.
    String s = getClass().getName();
    String thisMessage = getMessage();

    if (thisMessage != null)
    {
      s = s + ": " + thisMessage;
    }

    Throwable thisNestedException = getNestedException();

    if (thisNestedException != null)
    {
      s = s + ": " + thisNestedException;
    }

    return s;
  }


   /**
   * Compares this FetchletException object against the specified object.
   *
   * @param object
   *     The object to be compared with this FetchletException object.
   *
   * @return
   *     true if the specified object equals, otherwise
   *     false
   */
  public boolean equals(Object object)
  {
    // Only fields that are non-null on this side are compared. An exception with all-null fields
    // equals any FetchletException, so the relation is not symmetric.
    if (this == object)
    {
        return true;
    }

    if (!(object instanceof FetchletException))
    {
        return false;
    }

    FetchletException that = (FetchletException)object;
    String thisMessage = getMessage();

    if (thisMessage != null && !thisMessage.equals(that.getMessage()))
    {
        return false;
    }

    Throwable thisNestedException = getNestedException();

    if (thisNestedException != null &&
        !thisNestedException.equals(that.getNestedException()))
    {
        return false;
    }

    MetricResult thisMetricResult = getMetricResult();

    if (thisMetricResult != null &&
        !thisMetricResult.equals(that.getMetricResult()))
    {
        return false;
    }

    return true;
  }


}
