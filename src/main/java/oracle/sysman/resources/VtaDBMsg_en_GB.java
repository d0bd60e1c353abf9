/*
 * Adds no entries; British English lookups use whatever EmptyBundle provides.
 */
package oracle.sysman.resources;

public class VtaDBMsg_en_GB extends EmptyBundle
{
}
