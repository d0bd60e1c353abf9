/*
 * Declares an en_GB-locale class that adds no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VboMsg_en_GB extends EmptyBundle
{
	
}
