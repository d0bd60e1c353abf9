/*
 * Supplies the bundle for en_US; declares nothing, inheriting EmptyBundle.
 */
package oracle.sysman.resources;

public class VxaMsg_en_US extends EmptyBundle
{
}
