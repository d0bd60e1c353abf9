package oracle.sysman.vxx;

/**
 * Accepts the repository constraint properties of initialization parameters
 * (OMS.REPOSITORY.INIT_PARAM.CONSTRAINT.name.MIN, ...RECOMMENDED).
 */
class VxxInitParamConstraintsFilter implements VxxPropertiesFilter
{
  static final String PREFIX = "OMS.REPOSITORY.INIT_PARAM.CONSTRAINT.";

  public boolean accept(String name)
  {
    // This is a case-sensitive prefix match. Null is rejected instead of throwing.
    return name != null && name.startsWith(PREFIX);
  }
}
