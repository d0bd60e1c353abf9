package oracle.sysman.vxx.vxxo;

import org.omg.CosNaming.NameComponent;

/**
 * A name in the management server's naming service: a service name and the location (host) of
 * the instance that registered it. Within a domain it is the path service/location.
 */
public class VxxoName implements java.io.Serializable
{
  private final String m_name;
  private final String m_location;

  /** @throws VxxoNullParameterException if name is null (a null location makes a loose name) */
  public VxxoName(String name, String location) throws VxxoNullParameterException
  {
    if (name == null)
      throw new VxxoNullParameterException("VxxoName: name");
    m_name = name;
    m_location = location;
  }

  public String getName()
  {
    return m_name;
  }

  /** The location, or null for a name that any instance satisfies. */
  public String getLocation()
  {
    return m_location;
  }

  /** The naming service path of this name under the context of domain. */
  NameComponent[] toComponents(String domain)
  {
    // Without a location the path stops at the service (domain/name); with one it is
    // domain/name/location. Every component has an empty kind.
    if (m_location == null)
      return new NameComponent[] {new NameComponent(domain, ""), new NameComponent(m_name, "")};
    return new NameComponent[] {new NameComponent(domain, ""), new NameComponent(m_name, ""),
                                new NameComponent(m_location, "")};
  }

  public String toString()
  {
    return m_location == null ? m_name : m_name + "@" + m_location;
  }

  public boolean equals(Object o)
  {
    // Equality and hashCode both go by toString, so they agree: "svc@host" for a located name,
    // "svc" for a name with no location.
    return o instanceof VxxoName && toString().equals(o.toString());
  }

  public int hashCode()
  {
    return toString().hashCode();
  }
}
