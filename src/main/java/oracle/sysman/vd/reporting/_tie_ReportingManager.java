/*
 * Lets a ReportingManagerOperations implementation serve requests without extending the skeleton.
 * The skeleton's _invoke calls these methods, and each forwards its arguments unchanged to the
 * delegate. It returns the delegate's result, or lets its exception pass up for marshalling.
 * ReportingManagerImpl creates one around itself in exportServices.
 */
package oracle.sysman.vd.reporting;

import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * Tie servant for ReportingManager: every operation is passed to the delegate.
 */
public class _tie_ReportingManager extends _ReportingManagerImplBase
{
  /**
   * The object every call goes to. The no-argument constructor leaves it null, so any call on such
   * a servant fails with a NullPointerException.
   */
  private ReportingManagerOperations _impl;

  public _tie_ReportingManager ()
  {
  }

  public _tie_ReportingManager (ReportingManagerOperations impl)
  {
    _impl = impl;
  }

  public void getReportsUserCreds (String repServer) throws UserCredsException
  {
    _impl.getReportsUserCreds (repServer);
  }

  public PublishingConfig getPublishingConfig () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    return _impl.getPublishingConfig ();
  }

  public void configurePublishing (String targetType, int tablespaceSize, int reportAgeDays, VxxOEMKey credent) throws PublishingConfigException
  {
    _impl.configurePublishing (targetType, tablespaceSize, reportAgeDays, credent);
  }

  public void deconfigurePublishing (VxxOEMKey credent) throws PublishingConfigException
  {
    _impl.deconfigurePublishing (credent);
  }

  public void deconfigureAtRepository () throws PublishingConfigException
  {
    _impl.deconfigureAtRepository ();
  }

  public void validateSuperUser (VxxOEMKey credent) throws PublishingConfigException
  {
    _impl.validateSuperUser (credent);
  }

  public void configureAtRepository (PublishingConfig config) throws PublishingConfigException
  {
    _impl.configureAtRepository (config);
  }

  public VxxNameValuePair[] getTargetNLSNames () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException
  {
    return _impl.getTargetNLSNames ();
  }

  public byte[] getTargetGifFile (String gifFileName) throws GifFileException
  {
    return _impl.getTargetGifFile (gifFileName);
  }

  /**
   * Exposes the implementation behind this servant.
   */
  public ReportingManagerOperations _delegate ()
  {
    return _impl;
  }
}
