/*
 * Supplies the bundle for the en locale; everything comes from EmptyBundle.
 */
package oracle.sysman.resources;

public class VxaMsg_en extends EmptyBundle
{
}
