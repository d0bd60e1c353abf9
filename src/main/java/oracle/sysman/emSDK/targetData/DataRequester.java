/*
 * Declares the three fetches, each taking a DataRequest and returning results grouped per Target.
 */
package oracle.sysman.emSDK.targetData;

public interface DataRequester
{
  public Target[] getMetricValues(DataRequest request)
    throws DataRequestException;

  public Target[] getAlerts(DataRequest request)
    throws DataRequestException;
  
  public Target[] getTargets(DataRequest request)
    throws DataRequestException;

}
