package oracle.sysman.emSDK.util.ias;

// hold a refresh flag per thread.  This is by request.
public class RequestRefreshFlag
{
  // singleton, so only allow access from getInstance
  private RequestRefreshFlag()
  {
  }

  // singleton not initalized until the first client requests the value
  private static RequestRefreshFlag m_requestRefresh = null;

  // cache the user request value for the refresh flag
  private ThreadLocal m_requestFlag = new ThreadLocal();

  // the property allows override of refresh
  private static String m_sRefreshFlag;

  // set up the singleton when needed
  public static synchronized RequestRefreshFlag getInstance()
  {
    if ( m_requestRefresh == null )
    {
      m_requestRefresh = new RequestRefreshFlag();
      // The property is read only once, when the first instance is made; later changes to the
      // system property are not seen.
      m_sRefreshFlag = System.getProperty( "oracle.sysman.refreshFlag" );
    }

    return m_requestRefresh;
  }


  public void setRefreshFlag( boolean value )
  {
    m_requestFlag.set( new Boolean(value) );
  }

  public void setRefreshFlag( Boolean value )
  {
    m_requestFlag.set( value );
  }


  // get the flag for the thread.  If not set it is taken from the property.
  // If nothing is set, the default is false
  public boolean getRefreshFlag()
  {
    Boolean value = (Boolean) m_requestFlag.get();
    if ( value == null )
    {
      // the flag is not set.  See if the property value is set
      if ( m_sRefreshFlag == null )
        return false;
      else
      {
        // Only the text true, in any case, gives true; any other text gives false. The result is
        // stored for this thread, so later calls skip the property.
        setRefreshFlag( Boolean.valueOf( m_sRefreshFlag.toLowerCase() ) );
        value = (Boolean) m_requestFlag.get();
      }
    }
    return value.booleanValue();
  }


  public String getRefreshProperty()
  {
    return m_sRefreshFlag;
  }

}
