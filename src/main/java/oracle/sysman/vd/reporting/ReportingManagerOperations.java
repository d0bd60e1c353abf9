/*
 * Lists the nine operations that the skeleton dispatches and the tie servant forwards, with
 * ReportingManagerImpl as one implementation. Each declared exception is one that
 * _ReportingManagerImplBase catches and marshals back as an exception reply.
 */
package oracle.sysman.vd.reporting;

import oracle.sysman.vxx.VxxNameValuePair;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * The operations of the reporting service: publishing of reports to the repository.
 */
public interface ReportingManagerOperations
{
  void getReportsUserCreds (java.lang.String repServer) throws oracle.sysman.vd.reporting.UserCredsException;
  PublishingConfig getPublishingConfig () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException;
  /**
   * IDL long maps to Java int here, so tablespaceSize and reportAgeDays travel as 32-bit values.
   */
  void configurePublishing (java.lang.String targetType, int tablespaceSize, int reportAgeDays, VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException;
  void deconfigurePublishing (VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException;
  void deconfigureAtRepository () throws oracle.sysman.vd.reporting.PublishingConfigException;
  void validateSuperUser (VxxOEMKey credent) throws oracle.sysman.vd.reporting.PublishingConfigException;
  void configureAtRepository (PublishingConfig config) throws oracle.sysman.vd.reporting.PublishingConfigException;
  VxxNameValuePair[] getTargetNLSNames () throws oracle.sysman.vdb.VdbSQLException, oracle.sysman.vdb.VdbLostConnectionException;
  byte[] getTargetGifFile (java.lang.String gifFileName) throws oracle.sysman.vd.reporting.GifFileException;
} // interface ReportingManagerOperations
