package oracle.sysman.eml;

/**
 * The console's page name type, implemented beside the areas' own page names (e.g.
 * webapp.WebappPageNames). The code of this tree reads no member of it.
 */
public interface PageNames
{
}
