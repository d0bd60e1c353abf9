/*
 * Declares an en_US-locale class that adds no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VboMsg_en_US extends EmptyBundle
{
	
}
