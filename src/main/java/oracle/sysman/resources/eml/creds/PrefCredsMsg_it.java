/*
 * Supplies the Italian text for the preferred-credentials pages as a Java resource bundle. A
 * constant table pairs each lookup key with its display string, and getContents hands that table
 * to ListResourceBundle, which answers getString and getObject calls from it. Under the standard
 * naming rule, ResourceBundle.getBundle selects this class for an Italian locale because of the
 * _it suffix on the base name. The class holds no state besides that table, and the order of its
 * rows does not affect lookup. Values with {0}, {1} or {2} are patterns for MessageFormat-style
 * substitution; the others are plain labels or sentences.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * The class adds nothing but getContents, so all lookup, caching and parent fallback come from
 * ListResourceBundle. A key absent from the table is looked up in the parent bundle that getBundle
 * links in, if there is one; if no bundle in the chain has it, getString throws
 * MissingResourceException. Keys are case-sensitive, so "HOST" and "host" are separate entries
 * with their own values. getBundle creates the class reflectively, which works here through the
 * implicit public no-argument constructor.
 */
public class PrefCredsMsg_it extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this method the first time the bundle is queried and copies the rows
    * into its own lookup map at that point. Later changes to the array are therefore not seen by a
    * bundle instance that has already loaded. Each row must hold a String key in element 0 and a
    * value in element 1. A null key or value makes that load throw NullPointerException, and a key
    * that is not a String makes it throw ClassCastException.
    */
   public Object[][] getContents() {
      // Returns the shared static array itself rather than a copy, so every caller of getContents
      // receives the same mutable rows.
      return contents;
   }

   /**
    * Each row is {key, value}. The _PLURAL, _LC and _LC_PLURAL suffixes give plural, lower-case
    * and lower-case plural forms of a target-type label. In Italian several of these coincide:
    * DB_TARGET and DB_TARGET_PLURAL are both "Database". Values with placeholders write an
    * apostrophe as '' (dell''oggetto) because MessageFormat treats a lone apostrophe as the start
    * of quoted text. Formatting CONNECT_ERROR with ("database", "db1", "u1") gives "Connessione a
    * database db1 come utente u1 non riuscita: ". Values without placeholders, such as
    * OSDBA_REQUIRED, use a single apostrophe and would lose it if passed through MessageFormat.
    */
   static final Object[][] contents = {
      { "PREF_CREDS_TITLE",                "Credenziali preferenziali"                  },
      { "PREF_CREDS_INTRO_MSG",            "È possibile utilizzare le credenziali preferenziali per semplificare l'accesso agli oggetti gestiti. " +
                                           "Se per un oggetto sono state impostate credenziali preferenziali, " +
                                           "le applicazioni che eseguono il login a tale oggetto utilizzeranno automaticamente " +
                                           "le credenziali preferenziali."                                                               },
      { "PREF_CREDS_INTRO_TIP",            "È possibile impostare le credenziali predefinite per ogni tipo di oggetto. " +
                                           "Le credenziali predefinite vengono utilizzate per qualsiasi oggetto per il quale " +
                                           "non siano state impostate in modo esplicito le credenziali preferenziali."                   },
      { "NO_PREF_CREDS",                   "Nessuna informazione disponibile sulle credenziali preferenziali."                                },
      { "TARGET_TYPE",                     "Tipo di oggetto"                                                                                  },
      { "TOTAL_TARGETS",                   "Oggetti totali"                                                                               },
      { "DEFAULT_CREDENTIALS_SET",         "Credenziali predefinite impostate"                                                     },
      { "TARGETS_WITH_CREDENTIALS",        "Oggetti con credenziali impostate"                                                     },
      { "SET_CREDENTIALS",                 "Imposta credenziali"                                                                          },
      { "CREDS_INTRO",                     "Per impostare le credenziali preferenziali per oggetti {0}, aggiornare i campi " +
                                           "appropriati in una delle seguenti tabelle. Per eliminare le credenziali, cancellare " +
                                           "il contenuto dei campi appropriati. Fare clic su Applica dopo aver apportato le " +
                                           "modifiche desiderate."                                                                       },
      { "SET_CREDS_TITLE",                 "Credenziali preferenziali {0}"                                                     },
      { "DEFAULT_CREDS_TITLE",             "Credenziali predefinite"                                                               },
      { "EXPLICIT_CREDS_TITLE",            "Credenziali dell'oggetto"                                                              },
      { "TARGET_CREDS_TITLE",              "Credenziali {0}"                                                                          },
      { "DEFAULT_CREDS_INTRO",             "Le credenziali predefinite vengono utilizzate per gli oggetti {0} " +
                                           "per i quali non sono state impostate le credenziali nella tabella Credenziali " +
                                           "dell''oggetto riportata di seguito."                                                    },
      { "EXPLICIT_CREDS_INTRO",            "Le credenziali dell''oggetto possono essere specificate per ogni oggetto {0}. " +
                                           "Se impostate, le credenziali dell''oggetto sostituiscono le credenziali " +
                                           "predefinite per tale oggetto."                                         },
      { "GEN_TARGET",                      "Oggetto"                                                                          },
      { "GEN_TARGET_PLURAL",               "Oggetti"                                                                         },
      { "GEN_TARGET_LC",                   "oggetto"                                                                         },
      { "GEN_TARGET_LC_PLURAL",            "oggetti"                                                                        },
      { "DB_TARGET",                       "Database"                                                                         },
      { "DB_TARGET_PLURAL",                "Database"                                                                        },
      { "DB_TARGET_LC",                    "database"                                                                        },
      { "oracle_database",                 "database"                                                                        },
      { "DB_TARGET_LC_PLURAL",             "database"                                                                       },
      { "DB_DEFAULT_CREDS_TIP",            "Le credenziali di database normali vengono utilizzate dalle funzioni di " +
                                           "Enterprise Manager che non richiedono privilegi di amministratore del database. " +
                                           "Le credenziali di database SYSDBA vengono utilizzate dalle funzioni con " +
                                           "privilegi che accedono a database non aperti oppure eseguono operazioni di " +
                                           "avvio/chiusura del database. Le credenziali host vengono utilizzate da " +
                                           "operazioni e job remoti per eseguire le applicazioni che " +
                                           "accedono al database, ad esempio SQLPLUS."                                         },
      { "HOST_TARGET",                     "Host"                                                                             },
      { "HOST_TARGET_PLURAL",              "Host"                                                                            },
      { "HOST_TARGET_LC",                  "host"                                                                            },
      { "host",                            "host"                                                                            },
      { "HOST_TARGET_LC_PLURAL",           "host"                                                                           },
      { "HOST_DEFAULT_CREDS_TIP",          "Le credenziali normali vengono utilizzate dalle funzioni di Enterprise Manager " +
                                           "che richiedono l'accesso al sistema operativo ma non i privilegi di amministratore. " +
                                           "Le credenziali con privilegi vengono utilizzate dalle funzioni che richiedono " +
                                           "privilegi di amministratore. Le funzioni e i job del database che richiedono " +
                                           "le credenziali host non utilizzano le credenziali impostate in questa pagina, " +
                                           "bensì le credenziali host specifiche del database impostate nella pagina " +
                                           "Credenziali preferenziali del database."                                       },
      { "CLUSTER_TARGET",                  "Cluster"                                                                          },
      { "CLUSTER_TARGET_PLURAL",           "Cluster"                                                                         },
      { "CLUSTER_TARGET_LC",               "cluster"                                                                         },
      { "cluster",                         "cluster"                                                                         },
      { "CLUSTER_TARGET_LC_PLURAL",        "cluster"                                                                        },
      { "HOST_CLUSTER_TARGET",             "Host e cluster"                                                                 },
      { "HOST_CLUSTER_TARGET_PLURAL",      "Host e cluster"                                                                },
      { "HOST_CLUSTER_TARGET_LC",          "host e cluster"                                                                },
      { "HOST_CLUSTER_TARGET_LC_PLURAL",   "host e cluster"                                                               },
      { "HOST_CLUSTER_EXPLICIT_CREDS_TIP", "Se per un host in un cluster non vengono specificate credenziali esplicite, " +
                                           "l'host eredita le credenziali del cluster."                               },
      { "ASM_TARGET",                      "Automatic Storage Management"                                                       },
      { "ORACLE_HOME_TARGET",              "Oracle home"                                                                     },
      { "ORACLE_HOME_TARGET_PLURAL",       "Oracle home"                                                                    },
      { "ORACLE_HOME_TARGET_LC",           "Oracle home"                                                                    },
      { "ORACLE_HOME_TARGET_LC_PLURAL",    "Oracle home"                                                                   },
      { "ORACLE_HOME_DEFAULT_CREDS_TIP",   "Le credenziali della Oracle home sono credenziali del sistema " +
                                           "operativo specializzate utilizzate dalle funzioni di Enterprise " +
                                           "Manager che accedono direttamente a una Oracle home, ad esempio la " +
                                           "utility Patch. Nella maggior parte dei casi, queste credenziali " +
                                           "devono essere impostate per l'utente a cui appartiene l'installazione " +
                                           "Oracle nella Oracle home."                                                         },
      { "ORACLE_HOME_EXPLICIT_CREDS_TIP",  "Le credenziali possono essere specificate in modo esplicito per le " +
                                           "singole Oracle home, nonché essere impostate a livello di host. " +
                                           "Se non vengono specificate credenziali esplicite, la Oracle home " +
                                           "eredita le credenziali a livello di host."                     },
      { "RAC_TARGET",                      "Database cluster"                                                                 },
      { "RAC_TARGET_PLURAL",               "Database cluster"                                                                },
      { "RAC_TARGET_LC",                   "database cluster"                                                                },
      { "rac_database",                    "database cluster"                                                                },
      { "RAC_TARGET_LC_PLURAL",            "database cluster"                                                               },
      { "DB_RAC_TARGET",                   "Database e database cluster"                                                    },
      { "DB_RAC_TARGET_PLURAL",            "Database e database cluster"                                                   },
      { "DB_RAC_TARGET_LC",                "database e database cluster"                                                   },
      { "DB_RAC_TARGET_LC_PLURAL",         "database e database cluster"                                                  },
      { "DB_RAC_EXPLICIT_CREDS_TIP",       "Se per un'istanza di database cluster non vengono specificate credenziali " +
                                           "esplicite, l'istanza eredita le credenziali del database cluster."            },
      { "IAS_TARGET",                      "Application server"                                            },
      { "IAS_TARGET_LC",                   "Application server"                 },
      { "oracle_ias",                      "Application server"                                                   },
      { "NO_TARGETS_FOUND",                "Nessun oggetto trovato."                                       },
      { "NAME",                            "Nome"                                                             },
      { "TYPE",                            "Tipo di oggetto"                                                         },
      { "HOST",                            "Host"                                                             },
      { "HOST_CLUSTER",                    "Host/cluster"                                           },
      { "TEST",                            "Test"                                                             },
      { "SET",                             "Imposta"                                                              },
      { "SCOPE",                           "Ambito"                                                            },
      { "TARGETS",                         "Oggetti"                                                            },
      { "SEARCH",                          "Cerca"                                                            },
      { "ERROR",                           "Errore"                                                            },
      { "CLUSTER_INSTANCE",                "Istanza di database cluster"                                    },
      { "SQL_ERROR",                       "Errore SQL: "                                                         },
      { "TYPE_CLASS_ERROR",                "Impossibile ottenere l'implementazione specifica del tipo per l'oggetto."          },
      { "TYPE_ERROR",                      "Impossibile ottenere il tipo di oggetto dalla richiesta." },
      { "TYPE_MAP_ERROR",                  "Impossibile ottenere la mappa dei tipi di oggetto dalla cache."                         },
      { "GENERAL_ERROR",                   "Errore interno delle credenziali preferenziali."                        },
      { "TARGET_NOT_DISCOVERED",           "Impossibile ottenere le informazioni di ricerca per l''oggetto {0}."              },
      { "NO_CRED_SETS",                    "Per questo tipo di oggetto non sono stati configurati set di credenziali."          },
      { "MISSING_VALUES_ERROR",            "Per ogni set di credenziali è necessario specificare tutti i valori."        },
      { "CREDS_SAVE_SUCCESS",              "Applicazione delle modifiche alle credenziali riuscita."                     },
      { "CREDS_SAVE_TARGET_ERROR",         "Uno o più set di credenziali non sono stati salvati per i seguenti oggetti a " +
                                           "causa di valori delle credenziali mancanti oppure della mancata cancellazione di " +
                                           "tutti i valori delle credenziali durante il tentativo di eliminazione delle " +
                                           "credenziali: {0}"                                                      },
      { "CREDS_SAVE_DEFAULT_ERROR",        "Uno o più set di credenziali non sono stati salvati per le credenziali predefinite " +
                                           "a causa di valori delle credenziali mancanti oppure della mancata " +
                                           "cancellazione di tutti i valori delle credenziali durante il tentativo " +
                                           "di eliminazione delle credenziali."                                   },
      { "CREDS_SAVE_TARGET_DEFAULT_ERROR",     "Uno o più set di credenziali non sono stati salvati per le credenziali predefinite " +
                                               "e i seguenti oggetti a causa di valori delle credenziali mancanti oppure della " +
                                               "mancata cancellazione di tutti i valori delle credenziali durante il tentativo " +
                                               "di eliminazione delle credenziali: {0}."                                           },
      { "CREDS_SAVE_PART_TARGET_ERROR",        "Applicazione di alcune modifiche alle credenziali completata. " +
                                               "Tuttavia, uno o più set di credenziali non sono stati salvati per i seguenti " +
                                               "oggetti a causa di valori delle credenziali mancanti oppure della mancata " +
                                               "cancellazione di tutti i valori delle credenziali durante il tentativo " +
                                               "di eliminazione delle credenziali: {0}"                                            },
      { "CREDS_SAVE_PART_DEFAULT_ERROR",       "Applicazione di alcune modifiche alle credenziali " +
                                               "completata. Tuttavia, uno o più set di credenziali " +
                                               "non sono stati salvati per le credenziali predefinite a causa di valori " +
                                               "delle credenziali mancanti oppure della mancata cancellazione di tutti " +
                                               "i valori delle credenziali durante il tentativo di eliminazione " +
                                               "delle credenziali."                                                               },
      { "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR", "Applicazione di alcune modifiche " +
                                                "alle credenziali completata. Tuttavia, uno o più set di credenziali non sono " +
                                                "stati salvati per le credenziali predefinite e i seguenti oggetti a causa di " +
                                                "valori delle credenziali mancanti oppure della mancata cancellazione di tutti i " +
                                                "valori delle credenziali durante il tentativo di eliminazione delle " +
                                                "credenziali: {0}."                                                        },
      { "NO_CONNECT_DESC_ERROR",       "Impossibile trovare le informazioni di connessione per {0} {1}."                           },
      { "CONNECT_ERROR",               "Connessione a {0} {1} come utente {2} non riuscita: "                                        },
      { "CONNECT_ERROR2",              "Connessione a {0} come utente {1} non riuscita: "                                      },
      { "CONNECT_ATTEMPT_ERROR",       "Impossibile eseguire il test delle credenziali per {0} {1} come utente {2}: "                 },
      { "CONNECT_ATTEMPT_ERROR2",      "Impossibile eseguire il test delle credenziali per {0} come utente {1}: "               },
      { "CREDS_VERIFIED",              "Verifica delle credenziali per {0} {1} completata."                            },
      { "CREDS_VERIFIED2",             "Verifica delle credenziali per {0} completata."                              },
      { "NO_CREDS_ERROR",              "Non è stata specificata alcuna credenziale."                                            },
      { "NO_CHANGES_ERROR",            "Non sono presenti modifiche da applicare alle credenziali."               },
      { "OSDBA_REQUIRED",              "L'utente host specificato non è un membro del gruppo DBA del " +
                                       "sistema operativo. L'utente host deve appartenere a un gruppo DBA poiché " +
                                       "l'utente database non dispone del ruolo SYSDBA."                                          },
      { "NORMAL_USER",                 "Utente normale"                                                       },
      { "NORMAL_PASSWORD",             "Password normale"                                                   },
      { "SYSDBA_USER",                 "Utente SYSDBA"                                                           },
      { "SYSDBA_PASSWORD",             "Password SYSDBA"                                                       },
      { "PRIV_USER",                   "Utente privilegiato"                                                     },
      { "PRIV_PASSWORD",               "Password privilegiata"                                                 },
      { "USER",                        "Utente"                                                          },
      { "PASSWORD",                    "Password"                                                      },
      { "USERNAME",                    "Nome utente"                                                       },
      { "SERVICE",                     "Stringa di connessione"                                                        },
      { "ROLE",                        "Connetti come"                                                             },
      { "prefCheck",                   "Salva come credenziale preferenziale"                                       },
      { "userNameError",               "Specificare un nome utente."                                   },
      { "passwordError",               "Specificare una password."                                },
      { "serviceError",                "Specificare una stringa di connessione."                 },
      { "NO_DISCOVERED_ERROR",         "Nessuna informazione di ricerca disponibile per l''oggetto {0}"   },
      { "REMOTE_OP_ERROR",             "Operazione remota non riuscita."                                },
      { "BAD_HOST_CREDENTIALS_ERROR",  "Credenziali host non valide."                                      },
      { "NO_EMD_ERROR",                "Impossibile individuare EMD per l''oggetto {0}, tipo {1}."       },
      { "NO_RW_ERROR",                 "L'utente specificato non dispone dell'autorizzazione " +
                                       "di lettura/scrittura nella Oracle home."                     },

      { "EXPLICIT_CREDS_INTRO_SA",     "Le credenziali oggetto possono essere specificate per " +
                                       "ciascun oggetto {0}."                                    },
   };
}
