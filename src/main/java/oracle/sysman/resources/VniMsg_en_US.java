/*
 * United States English Vni bundle; declares no members beyond EmptyBundle's.
 */
package oracle.sysman.resources;

public class VniMsg_en_US extends EmptyBundle
{
}
