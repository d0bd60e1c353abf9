package oracle.sysman.vd.reporting;


/**
 * How reports are published to the repository: for which target type, in how large a tablespace, kept how many days.
 */
public final class PublishingConfig implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * New instances default to null, 0 and 0. ReportingManagerImpl rejects a negative size or age
   * before storing anything.
   */
  public String targetType = null;
  public int tablespaceSize = 0;
  public int reportAgeDays = 0;

  public PublishingConfig ()
  {
  }

  public PublishingConfig (String _targetType, int _tablespaceSize, int _reportAgeDays)
  {
    targetType = _targetType;
    tablespaceSize = _tablespaceSize;
    reportAgeDays = _reportAgeDays;
  }

}
