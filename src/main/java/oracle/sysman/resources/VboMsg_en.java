/*
 * Declares an English-locale class that adds no members to EmptyBundle.
 */
package oracle.sysman.resources;

public class VboMsg_en extends EmptyBundle
{
	
}
