/*
 * United States variant of LioImg; it declares no members beyond EmptyBundle's.
 */
package oracle.sysman.resources;

public class LioImg_en_US extends EmptyBundle
{
}
