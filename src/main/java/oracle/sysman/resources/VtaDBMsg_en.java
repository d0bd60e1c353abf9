/*
 * Adds no entries; English lookups use whatever EmptyBundle provides.
 */
package oracle.sysman.resources;

public class VtaDBMsg_en extends EmptyBundle
{
}
