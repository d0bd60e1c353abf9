/*
 * Holds a name plus a flag set only at construction; isSubplan negates isGroup, so each instance
 * is exactly one.
 */
package oracle.sysman.vto.vtoi;

class VtoiGroupOrSubplan
{
  private String _name;
  private boolean _isGroup;

  VtoiGroupOrSubplan( String name, boolean isGroup )
  {
    _name = name;
    _isGroup = isGroup;
  }

  String getName()
  {
    return _name;
  }

  boolean isGroup()
  {
    return _isGroup;
  }

  boolean isSubplan()
  {
    return !_isGroup;
  }
}
