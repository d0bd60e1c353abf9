/*
 * Adds no entries; US English lookups use whatever EmptyBundle provides.
 */
package oracle.sysman.resources;

public class VtaDBMsg_en_US extends EmptyBundle
{
}
