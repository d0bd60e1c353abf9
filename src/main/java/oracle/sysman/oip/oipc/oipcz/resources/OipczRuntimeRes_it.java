/*
 * Italian message texts for the same installation prerequisite checks, looked up by key through
 * ListResourceBundle. The key set matches the French bundle in this package entry for entry,
 * covering the OIPCZ and OUI-180xx messages and the S_CHECK_ groups. A key added to only one of
 * the two tables is found in that locale alone. In the other locale, lookup falls through to the
 * parent bundle that getBundle chains in.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * The _it suffix lets ResourceBundle.getBundle choose this class for an Italian locale under the
 * OipczRuntimeRes base name in this package. getBundle creates it reflectively through the
 * implicit public no-argument constructor. Renaming the class or moving it out of this package
 * stops that selection.
 */
public class OipczRuntimeRes_it extends ListResourceBundle
{
  static final Object[][] contents =
    {
      { "OIPCZ0001",   "Uno di {0}"      },
      { "OIPCZ003",    "{0}={1}"                                 },

      { "OIPCZ004",    "(Sistema operativo sconosciuto)"         },
      { "OIPCZ005",    "(Versione sistema operativo sconosciuta)"   },
      { "OIPCZ002",    "Non trovato" },
      { "OIPCZ006",    "nessuna voce"                          },
      { "OUI-18001","Sistema operativo ''{0} versione {1}'' non supportato."  },
      { "OUI-18002","Informazioni sul kernel non disponibili."  },
      { "OUI-18003","Informazioni sul sistema non disponibili."  },
      { "OUI-18004","Informazioni sulla CPU non disponibili per eseguire il controllo."  },
      { "OUI-18005","Informazioni sulla memoria non disponibili per eseguire il controllo."  },
      { "OUI-18006","Informazioni sullo spazio di swap non disponibili per eseguire il controllo."  },
      { "S_DISALLOWED",                  " non è consentito."  },
      { "S_NO_GLIBC_INFO",               " Nessuna informazione glibc fornita per il modello host di riferimento."  },
      { "S_NO_INVENTORY_INFO",           "Informazioni sull'inventario di installazione non disponibili per eseguire il controllo della compatibilità."  },
      { "S_NO_ORACLE_HOME_INFO",         " Informazioni sulla Oracle home non disponibili per eseguire i controlli della compatibilità."  },
      { "S_CHECK_CERTIFIED_VERSIONS",             "Controllo della certificazione del sistema operativo" },
      { "S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION",             "Condizione necessaria per verificare se il software Oracle è certificato sul sistema operativo corrente." },
      { "S_CHECK_CERTIFIED_VERSIONS_ERROR",             "Questo software Oracle non è certificato sul sistema operativo corrente." },
      { "S_CHECK_CERTIFIED_VERSIONS_ACTION",             "Accertarsi di installare il software sulla piattaforma corretta." },
      { "S_CHECK_SERVICE_PACK",             "Controllo del Service Pack" },
      { "S_CHECK_SERVICE_PACK_DESCRIPTION",             "Condizione necessaria per verificare se il livello del Service Pack consigliato per l'installazione del prodotto è disponibile sul sistema." },
      { "S_CHECK_SERVICE_PACK_ERROR",             "Il sistema non dispone del livello minimo del Service Pack." },
      { "S_CHECK_SERVICE_PACK_ACTION",             "Installare il Service Pack consigliato." },
      { "S_CHECK_PATCHES",             "Controllo delle patch del sistema operativo consigliate" },
      { "S_CHECK_PATCHES_DESCRIPTION",             "Condizione necessaria per verificare se le patch consigliate per l'installazione del prodotto sono disponibili sul sistema." },
      { "S_CHECK_PATCHES_ERROR",             "Mancano alcune patch consigliate (vedere sopra)." },
      { "S_CHECK_PATCHES_ACTION",             "È possibile che siano state installate patch che hanno reso obsolete quelle consigliate; in tal caso è possibile continuare l'installazione. In caso contrario, si consiglia di non continuare. Vedere il readme per informazioni su come ottenere le patch mancanti." },
      { "S_CHECK_PACKAGES",             "Controllo dei package del sistema operativo consigliati" },
      { "S_CHECK_PACKAGES_DESCRIPTION",             "Condizione necessaria per verificare se i package consigliati per l'installazione del prodotto sono disponibili sul sistema." },
      { "S_CHECK_PACKAGES_ERROR",             "Mancano alcuni package consigliati (vedere sopra)." },
      { "S_CHECK_PACKAGES_ACTION",             "È possibile che siano stati installati package che hanno reso obsoleti quelli consigliati; in tal caso è possibile continuare l'installazione. In caso contrario, si consiglia di non continuare. Vedere il readme per informazioni su come ottenere i package mancanti." },
      { "S_CHECK_KERNEL_PARAMETERS",             "Controllo dei parametri kernel" },
      { "S_CHECK_KERNEL_PARAMETERS_DESCRIPTION",             "Condizione necessaria per verificare se sono configurati i requisiti minimi dei parametri kernel." },
      { "S_CHECK_KERNEL_PARAMETERS_ERROR",             "I parametri kernel non soddisfano i requisiti minimi (vedere sopra)." },
      { "S_CHECK_KERNEL_PARAMETERS_ACTION",             "Eseguire le istruzioni specifiche del sistema operativo per aggiornare i parametri kernel." },
      { "S_CHECK_CPU",             "Controllo della velocità della CPU" },
      { "S_CHECK_CPU_DESCRIPTION",             "Condizione necessaria per verificare se la velocità della CPU soddisfa i requisiti minimi." },
      { "S_CHECK_CPU_ERROR",             "Il sistema è in esecuzione su una CPU troppo lenta per il software Oracle." },
      { "S_CHECK_CPU_ACTION",             "Accertarsi che il sistema sia in esecuzione su una CPU che disponga della velocità minima richiesta." },
      { "S_CHECK_TOTAL_MEMORY",             "Controllo della memoria fisica" },
      { "S_CHECK_TOTAL_MEMORY_DESCRIPTION",             "Condizione necessaria per verificare se il sistema dispone di memoria fisica sufficiente." },
      { "S_CHECK_TOTAL_MEMORY_ERROR",             "Il sistema non dispone di memoria fisica sufficiente per eseguire l'installazione." },
      { "S_CHECK_TOTAL_MEMORY_ACTION",             "Aggiornare la memoria del sistema perché il software Oracle possa funzionare." },
      { "S_CHECK_AVAILABLE_MEMORY",             "Controllo della memoria disponibile" },
      { "S_CHECK_AVAILABLE_MEMORY_DESCRIPTION",             "Condizione necessaria per verificare se il sistema dispone di memoria sufficiente per eseguire l'installazione." },
      { "S_CHECK_AVAILABLE_MEMORY_ERROR",             "Il sistema non dispone di memoria libera sufficiente per eseguire l'installazione. Potrebbe essere necessario chiudere alcune delle applicazioni in esecuzione sul sistema per liberare più memoria per l'installazione." },
      { "S_CHECK_AVAILABLE_MEMORY_ACTION",             "Chiudere le applicazioni per accertarsi che il sistema disponga di memoria libera sufficiente per eseguire l'installazione." },
      { "S_CHECK_SWAP_SPACE",             "Controllo dello spazio di swap disponibile" },
      { "S_CHECK_SWAP_SPACE_DESCRIPTION",             "Condizione necessaria per verificare se il sistema dispone di spazio di swap sufficiente per eseguire l'installazione." },
      { "S_CHECK_SWAP_SPACE_ERROR",             "Il sistema non dispone dello spazio di swap necessario." },
      { "S_CHECK_SWAP_SPACE_ACTION",             "Rendere disponibile più spazio di swap per eseguire l'installazione." },
      { "S_CHECK_ROOT_ACCESS",             "L'utente dispone dell'accesso root?" },
      { "S_CHECK_ROOT_ACCESS_DESCRIPTION",             "Condizione necessaria per verificare se l'utente dispone dell'accesso root." },
      { "S_CHECK_ROOT_ACCESS_ERROR",             "Accertarsi di disporre dei privilegi necessari per eseguire gli script come root." },
      { "S_CHECK_ROOT_ACCESS_ACTION",             "Accertarsi di disporre dei privilegi necessari per eseguire gli script come root." },
      { "S_CHECK_ROOT_ACCESS_INFORMATION",             "" },
      { "S_CHECK_COMPATIBILITY",             "controllo della compatibilità del prodotto" },
      { "S_CHECK_COMPATIBILITY_ERROR",             "La home corrente non è compatibile con l'installazione di questo prodotto." },
      { "S_CHECK_COMPATIBILITY_ACTION",             "Scegliere un'altra posizione di installazione compatibile con il prodotto scelto." },
      { "S_CHECK_COMPATIBILITY_DESCRIPTION",             "Condizione necessaria per verificare se l'installazione del prodotto nella home corrente è compatibile." },
      { "S_CHECK_GLIBC",             "Controllo versione glibc consigliata" },
      { "S_CHECK_GLIBC_ACTION",             "È possibile che siano stati installati package che hanno reso obsoleti quelli consigliati; in tal caso è possibile continuare l'installazione. In caso contrario, si consiglia di non continuare. Vedere il readme per informazioni su come ottenere i package mancanti." },
      { "S_CHECK_GLIBC_ERROR",             "Mancano alcuni package glibc consigliati (vedere sopra)." },
      { "S_CHECK_GLIBC_DESCRIPTION",             "Condizione necessaria per verificare se la versione glibc consigliata è disponibile sul sistema" },
    };

  /**
   * ListResourceBundle calls this once to fill its lookup map, after getBundle has already matched
   * the Italian locale, so no locale logic lives here.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy, so all instances expose the same rows.
    // As in the French bundle, S_CHECK_GLIBC_ACTION repeats the wording of S_CHECK_PACKAGES_ACTION
    // as an independent string. The leading space in S_DISALLOWED, S_NO_GLIBC_INFO and
    // S_NO_ORACLE_HOME_INFO is returned as part of the text.
    return contents;
  }
}
