package oracle.sysman.vxx.vxxo;

/**
 * A service name without a location: binding it finds whichever instance of the service is
 * registered.
 */
public class VxxoLooseName extends VxxoName
{
  public VxxoLooseName(String name) throws VxxoNullParameterException
  {
    // The null location is what makes VxxoEMORB resolve the name loosely.
    super(name, null);
  }
}
