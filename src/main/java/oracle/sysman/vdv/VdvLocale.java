/*
 * Holds a locale as three separate strings. The no-argument constructor leaves each one null until
 * its field is assigned.
 */
package oracle.sysman.vdv;


/**
 * A user's locale: language, country and variant.
 */
public final class VdvLocale implements org.omg.CORBA.portable.IDLEntity
{
  public String language = null;
  public String country = null;
  public String variant = null;

  public VdvLocale ()
  {
  }

  public VdvLocale (String _language, String _country, String _variant)
  {
    language = _language;
    country = _country;
    variant = _variant;
  }

}
