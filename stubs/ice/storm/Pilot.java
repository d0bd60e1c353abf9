// A stand-in for the HTML viewer's storm Pilot (what shows one kind of content in a viewport), written from its callers here.
package ice.storm;

public abstract class Pilot
{
  protected Pilot()
  {
  }
}
