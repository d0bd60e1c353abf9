/*
 * Keeps a user's preferences in two hashtables, one for this product and one for a global product
 * name that every instance shares. Each table is filled from the user's stored named preferences
 * on its first read or write. Each write goes into the table and then to the user store. Product
 * names are passed as one-element arrays because the user's preference methods take String[].
 */
package oracle.sysman.vtaDbApp;

import java.util.Hashtable;

import oracle.sysman.vdv.VdvPreference;
import oracle.sysman.vdv.VdvUser;

/**
 * A preference registry backed by the named preferences of a user.
 */

public class VtaOMSPrefRegistry extends VtaPrefRegistry
{
  public VtaOMSPrefRegistry(String productName, VdvUser user)
  {
    _productName[0] = productName;
    _user = user;
  }

  /** @see VtaPrefRegistry#setPreference */
  public void setPreference(String key, String val)
  {
    // Loading the table before the put means the full stored set is read first, so a later load
    // cannot replace this value; a null key or value makes Hashtable throw before the user store
    // is touched.
    _getCachedProductPref().put(key, val);
    _user.setNamedPreference(_productName, key, val);
  }

  /** @see VtaPrefRegistry#getPreference */
  public String getPreference(String key)
  { return (String)_getCachedProductPref().get(key); }

  /** @see VtaPrefRegistry#setGlobalPreference */
  public void setGlobalPreference(String key, String val)
  {
    _getCachedGlobalPref().put(key, val);
    _user.setNamedPreference(_getGlobalProductName(), key, val);
  }

  /** @see VtaPrefRegistry#getGlobalPreference */
  public String getGlobalPreference (String key)
  { return (String)_getCachedGlobalPref().get(key); }

  private VdvUser   _user;
  private String[] _productName = new String[1];
  private static String[] _globalProductName;
  private Hashtable _cachedProductPref;
  private Hashtable _cachedGlobalPref;

  private Hashtable _getCachedProductPref()
  {
    if (_cachedProductPref == null)
    {
      _cachedProductPref = new Hashtable(31);

      // If two stored preferences have the same name, the later one in the array wins.
      VdvPreference[] pref = _user.getAllNamedPreference(_productName);

      for (int i=0; i < pref.length; i++)
        _cachedProductPref.put(pref[i].name, pref[i].value);
    }

    return _cachedProductPref;
  }

  private Hashtable _getCachedGlobalPref()
  {
    if (_cachedGlobalPref == null)
    {
      _cachedGlobalPref  = new Hashtable(31);

      VdvPreference[] prefs = _user.getAllNamedPreference(_getGlobalProductName());

      for (int i=0; i < prefs.length; i++)
        _cachedGlobalPref.put(prefs[i].name, prefs[i].value);
    }
    return _cachedGlobalPref;
  }

  /**
   * The global name array is made once and shared by every instance of this class.
   */
  private static String[] _getGlobalProductName()
  {
    if (_globalProductName == null)
    {
      _globalProductName    = new String[1];
      _globalProductName[0] = "GlobalApp";
    }

    return _globalProductName;
  }
} // end of VtaOMSPrefRegistry
