/*
 * Plain holder pairing an image and display name with a type ID.
 */
package oracle.sysman.vto;

import java.awt.Image;

class TypeItem
{
  public Image  image           = null;
  public String typeDisplayName = null;
  public int    typeID          = -1;
}
