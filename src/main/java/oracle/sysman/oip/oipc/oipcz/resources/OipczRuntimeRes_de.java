/*
 * Supplies German text for the oipcz prerequisite checks through Java's ListResourceBundle
 * mechanism. The static contents table pairs each string key with its message. getContents hands
 * that table to the base class, which builds its key lookup from it and answers getString and
 * getObject calls. ResourceBundle.getBundle picks this class for a German locale from the _de
 * suffix, and a key absent here is looked up in the less specific bundles of the same family. No
 * code in the class writes to the table after it is initialised, so lookups depend only on what it
 * holds.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * This class provides German translations of all texts within .oipc.oipcz
 * The keys within this class are used at runtime within the .oipc.oipcz code, so they
 * should be added-to/altered carefully!
 */
public class OipczRuntimeRes_de extends ListResourceBundle 
{
    /**
     * Each inner array is one key/text pair, String key first, in the two-slot shape
     * ListResourceBundle expects; a null in either slot makes the base class throw when it loads
     * the table. Keys match exactly and case-sensitively. Texts containing {0} or {1} are
     * java.text.MessageFormat patterns: OIPCZ003 formatted with PATH and /usr yields PATH=/usr,
     * and in OUI-18001 the doubled apostrophes print as one literal quote. Every S_CHECK_ key has
     * _DESCRIPTION, _ERROR and _ACTION companions. ROOT_ACCESS adds _INFORMATION with an empty
     * text, which still counts as present here, so its lookup does not fall back to a parent
     * bundle.
     */
    static final Object[][] contents =
    {
        {"OIPCZ0001",           "Eine von {0}"},
        {"OIPCZ003",            "{0}={1}"},
        {"OIPCZ004",            "(Unbekanntes BS)"},
        {"OIPCZ005",            "(Unbekannte BS-Version)"},
        {"OIPCZ002",            "Nicht gefunden"},
        {"OIPCZ006",            "Kein Eintrag"},
        {"OUI-18001",           "Das Betriebssystem ''{0} Version {1}'' wird nicht unterst\u00fctzt."},
        {"OUI-18002",           "Keine Kernel-Informationen verf\u00fcgbar."},
        {"OUI-18003",           "Keine Systeminformationen verf\u00fcgbar."},
        {"OUI-18004",           "Keine CPU-Informationen zur Ausf\u00fchrung der Pr\u00fcfung verf\u00fcgbar."},
        {"OUI-18005",           "Keine Speicherinformationen zur Ausf\u00fchrung der Pr\u00fcfung verf\u00fcgbar."},
        {"OUI-18006",           "Keine Swap-Speicherinformationen zur Ausf\u00fchrung der Pr\u00fcfung verf\u00fcgbar."},
        {"S_DISALLOWED",         " ist nicht zul\u00e4ssig."},
        {"S_NO_GLIBC_INFO",    " Keine glibc-Information f\u00fcr das Referenz-Host-Modell bereitgestellt."},
        {"S_NO_INVENTORY_INFO",  "Keine Installationsbestandsinformationen zur Ausf\u00fchrung der Kompatibilit\u00e4tspr\u00fcfung."},
        {"S_NO_ORACLE_HOME_INFO", " Keine Oracle-Standardverzeichnisinformationen zur Ausf\u00fchrung der Kompatibilit\u00e4tspr\u00fcfung."},
    
        // NLS Status Messages                                          
        {"S_CHECK_CERTIFIED_VERSIONS",            "Betriebssystemzertifizierung wird gepr\u00fcft"},
        {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die Oracle-Software auf dem aktuellen Betriebssystem zertifiziert ist oder nicht."},
        {"S_CHECK_CERTIFIED_VERSIONS_ERROR",      "Diese Oracle-Software ist auf dem aktuellen Betriebssystem nicht zertifiziert."},
        {"S_CHECK_CERTIFIED_VERSIONS_ACTION",     "Stellen Sie sicher, dass Sie die Software auf der richtigen Plattform installieren."},
      
        {"S_CHECK_SERVICE_PACK",            "Service Pack wird gepr\u00fcft"},
        {"S_CHECK_SERVICE_PACK_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die Service Pack-Ebene, die zur Installation des Produktes empfohlen wird, in dem System verf\u00fcgbar ist."},
        {"S_CHECK_SERVICE_PACK_ERROR",      "Das System enth\u00e4lt nicht die minimal erforderliche Service Pack-Ebene."},
        {"S_CHECK_SERVICE_PACK_ACTION",     "Installieren Sie das empfohlene Service Pack."},
        
        {"S_CHECK_PATCHES",            "Empfohlene Betriebssystem-Patches werden gepr\u00fcft"},
        {"S_CHECK_PATCHES_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die Patches, die f\u00fcr die Installation des Produkts empfohlen werden, in dem System verf\u00fcgbar sind."},
        {"S_CHECK_PATCHES_ERROR",      "Einige empfohlene Patches fehlen (siehe oben)."},
        {"S_CHECK_PATCHES_ACTION",     "Sie haben m\u00f6glicherweise Patches installiert, durch die diese Patches veraltet sind. In diesem Fall k\u00f6nnen Sie erfolgreich mit der Installation fortfahren. Sonst wird empfohlen, dass Sie nicht fortfahren. In der Readme-Datei wird beschrieben, wie Sie die fehlenden Patches anfordern."},
          
        {"S_CHECK_PACKAGES",            "Empfohlene Betriebssystem-Packages werden gepr\u00fcft"},
        {"S_CHECK_PACKAGES_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die Packages, die f\u00fcr die Installation des Produkts empfohlen werden, in dem System verf\u00fcgbar sind."},
        {"S_CHECK_PACKAGES_ERROR",      "Einige empfohlene Packages fehlen (siehe oben)."},
        {"S_CHECK_PACKAGES_ACTION",     "Sie haben m\u00f6glicherweise Packages installiert, durch die diese Packages veraltet sind. In diesem Fall k\u00f6nnen Sie erfolgreich mit der Installation fortfahren. Sonst wird empfohlen, dass Sie nicht fortfahren. In der Readme-Datei wird beschrieben, wie Sie die fehlenden Packages anfordern."},
        
        {"S_CHECK_KERNEL_PARAMETERS",            "Kernel-Parameter werden gepr\u00fcft"},
        {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die minimal erforderlichen Kernel-Parameter konfiguriert sind."},
        {"S_CHECK_KERNEL_PARAMETERS_ERROR",      "Die Kernel-Parameter erf\u00fcllen die Mindestanforderungen nicht (siehe oben)."},
        {"S_CHECK_KERNEL_PARAMETERS_ACTION",     "Betriebssystem-spezifische Anweisungen zur Aktualisierung der Kernel-Parameter ausf\u00fchren."},

        {"S_CHECK_CPU",            "CPU-Geschwindigkeit wird gepr\u00fcft"},
        {"S_CHECK_CPU_DESCRIPTION","Als Vorbedingung muss getestet werden, ob die CPU-Geschwindigkeit die Mindestanforderungen erf\u00fcllt."},
        {"S_CHECK_CPU_ERROR",      "Das System wird mit einer CPU ausgef\u00fchrt, die f\u00fcr die Oracle-Software zu langsam ist."},
        {"S_CHECK_CPU_ACTION",     "Stellen Sie sicher, dass das System mit einer CPU mit der erforderlichen Mindestgeschwindigkeit ausgef\u00fchrt wird. "},
        
        {"S_CHECK_TOTAL_MEMORY",            "Physischer Speicher wird \u00fcberpr\u00fcft"},
        {"S_CHECK_TOTAL_MEMORY_DESCRIPTION","Als Vorbedingung muss gepr\u00fcft werden, ob das System \u00fcber ausreichend physischen Speicher verf\u00fcgt"},
        {"S_CHECK_TOTAL_MEMORY_ERROR",      "Das System verf\u00fcgt nicht \u00fcber ausreichend physischen Speicher zur Ausf\u00fchrung der Installation."},
        {"S_CHECK_TOTAL_MEMORY_ACTION",     "Nehmen Sie ein Upgrade des Speichers f\u00fcr Ihr System vor, damit die Oracle-Software ausgef\u00fchrt werden kann."},
        
        {"S_CHECK_AVAILABLE_MEMORY",            "Verf\u00fcgbarer Speicher wird gepr\u00fcft"},
        {"S_CHECK_AVAILABLE_MEMORY_DESCRIPTION","Als Vorbedingung muss gepr\u00fcft werden, ob das System \u00fcber ausreichend Speicher zur Ausf\u00fchrung der Installation verf\u00fcgt."},
        {"S_CHECK_AVAILABLE_MEMORY_ERROR",      "Das System hat nicht gen\u00fcgend freien Speicher zur Ausf\u00fchrung der Installation. M\u00f6glicherweise m\u00fcssen Sie einige Anwendungen schlie\u00dfen, die auf Ihrem System ausgef\u00fchrt werden, um mehr Speicher f\u00fcr die Installation freizugeben."},
        {"S_CHECK_AVAILABLE_MEMORY_ACTION",     "Schlie\u00dfen Sie Anwendungen, um sicherzustellen, dass das System gen\u00fcgend freien Speicher zur Durchf\u00fchrung der Installation hat. "},

        {"S_CHECK_SWAP_SPACE",            "Verf\u00fcgbarer Swap-Bereich wird gepr\u00fcft"},
        {"S_CHECK_SWAP_SPACE_DESCRIPTION","Als Vorbedingung muss gepr\u00fcft werden, ob das System \u00fcber ausreichend verf\u00fcgbaren Swap-Bereich zur Ausf\u00fchrung der Installation verf\u00fcgt."},
        {"S_CHECK_SWAP_SPACE_ERROR",      "Das System verf\u00fcgt nicht \u00fcber den erforderlichen Swap-Bereich."},
        {"S_CHECK_SWAP_SPACE_ACTION",     "Stellen Sie mehr Swap-Bereich zur Verf\u00fcgung, um die Installation durchzuf\u00fchren."},
 
        {"S_CHECK_ROOT_ACCESS",             "Hat der Benutzer Root-Zugriff?"},
        {"S_CHECK_ROOT_ACCESS_DESCRIPTION", "Als Vorbedingung muss getestet werden, ob der Benutzer Root-Zugriff hat."},
        {"S_CHECK_ROOT_ACCESS_ERROR",       "Stellen Sie sicher, dass Sie die erforderlichen Berechtigungen zur Ausf\u00fchrung von Skripts als Root haben."},
        {"S_CHECK_ROOT_ACCESS_ACTION",      "Stellen Sie sicher, dass Sie die erforderlichen Berechtigungen zur Ausf\u00fchrung von Skripts als Root haben."},
        {"S_CHECK_ROOT_ACCESS_INFORMATION", ""},
        
        {"S_CHECK_COMPATIBILITY",            "Produktkompatibilit\u00e4t wird gepr\u00fcft"},
        {"S_CHECK_COMPATIBILITY_ERROR",      "Das aktuelle Standardverzeichnis ist f\u00fcr diese Produktinstallation nicht kompatibel."},
        {"S_CHECK_COMPATIBILITY_ACTION",     "W\u00e4hlen Sie ein anderes Installationsverzeichnis, das f\u00fcr das ausgew\u00e4hlte Produkt kompatibel ist."},
        {"S_CHECK_COMPATIBILITY_DESCRIPTION","Als Vorbedingung muss gepr\u00fcft werden, ob die Produktinstallation unter dem aktuellen Standardverzeichnis kompatibel ist."},
        
        {"S_CHECK_GLIBC",             "Empfohlene glibc-Version wird gepr\u00fcft"},
        {"S_CHECK_GLIBC_ACTION",      "Sie haben m\u00f6glicherweise Packages installiert, durch die diese Packages veraltet sind. In diesem Fall k\u00f6nnen Sie erfolgreich mit der Installation fortfahren. Sonst wird empfohlen, dass Sie nicht fortfahren. In der Readme-Datei wird beschrieben, wie Sie die fehlenden Packages anfordern."},
        {"S_CHECK_GLIBC_ERROR",       "Empfohlene glibc Packages fehlen (siehe oben)."},
        {"S_CHECK_GLIBC_DESCRIPTION", "Als Vorbedingung muss getestet werden, ob die empfohlene glibc-Version in dem System verf\u00fcgbar ist."},
    };


    /**
     * The ListResourceBundle base class calls this when it builds its internal key map, and
     * handleGetObject and getKeys then answer from that map rather than from the array. If two
     * pairs shared a key, the later one would replace the earlier one while the map is built;
     * every key in this table is distinct, so each lookup has exactly one answer.
     */
    public Object[][] getContents()
    {
        // Returns the static table itself, not a copy, so every call yields the same array
        // instance. S_DISALLOWED, S_NO_GLIBC_INFO and S_NO_ORACLE_HOME_INFO reach callers with
        // their leading space intact. Appending one after other text therefore keeps a word gap: a
        // name followed by S_DISALLOWED reads as the name, a space, then ist nicht zulässig.
        return contents;
    }

}
