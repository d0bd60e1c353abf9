/*
 * English-locale Vni bundle that adds nothing to what EmptyBundle provides.
 */
package oracle.sysman.resources;

public class VniMsg_en extends EmptyBundle
{
}
