package oracle.sysman.eml.ecm.search.util;

/**
 * Holds localization information for English: <BR> This class acts as an open
 * point for en locale, but uses default instance of SearchResourceBundle
 *
 */
public class SearchResourceBundle_en extends SearchResourceBundle
{


}
