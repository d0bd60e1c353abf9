/*
 * Supplies the Italian text for the patch screens: headings, column labels, button captions,
 * instructions, shell script templates and error messages, each looked up by a fixed key. One
 * static two-column table holds every entry. getContents hands that table to the
 * ListResourceBundle base class, which reads it into its own key map on the first lookup and
 * serves getString and getObject calls from that map afterwards. Many values carry {n}
 * placeholders or HTML tags such as <b> and <br>, which callers fill in and render.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * The _it suffix makes this the Italian member of the PatchResourceBundle family when
 * ResourceBundle.getBundle resolves an Italian locale. getBundle creates it through the public
 * implicit no-argument constructor, so that constructor must stay reachable. A key missing from
 * this table is looked up in whatever parent bundle getBundle linked. If no bundle in the chain
 * has the key, getString throws MissingResourceException.
 */
public class PatchResourceBundle_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, once per bundle instance, when the first key is
   * requested. Every row must be a non-null String key followed by a non-null value, or loading
   * fails with NullPointerException or ClassCastException. When a key occurs twice, the later row
   * overwrites the earlier one in the lookup map. For example, the two PW_TARGETS rows resolve to
   * "Oggetti", not "oggetti".
   */
  public Object[][] getContents()
  {
    // The shared static array is returned itself. Because the base class builds its lookup map
    // only once, any change made to the array's elements after the first lookup never shows up in
    // getString results for that bundle.
    return contents;
  }

  static final Object[][] contents =
  {
    { "PW_HDR_PATCHWIZARD",      "Patch"                                                         },

    { "PW_INFO_TABLE",           "La tabella elenca le patch per i <b>database</b> presenti attualmente nel {0} locale." },

    { "PW_HDR_SELPATCH",         "Seleziona patch"                                               },
    { "PW_STAGINGDIR",           "Directory intermedia"                                               },
    { "PW_ORACLEHOME",           "Oracle home"},
    { "PW_SELTYPE",              "Tipo di oggetto"                                             },
    { "PW_SELPATCH",             "Seleziona patch"                                             },
    { "PW_SELPATCHES",           "Seleziona patch"                                             },
    { "PW_SELTARGETS",           "Seleziona destinazione"                                           },
    { "PW_SETCREDENTIALS",       "Imposta credenziali"                                         },
    { "PW_SELTARGET",            "Seleziona oggetto"                                              },
    { "PW_VIEWREADME",           "Visualizza Readme"                                         },
    { "PW_SCHEDULE",             "Pianificazione"                                              },
    { "PW_STAGEORAPPLY",         "Posiziona nell'area intermedia o Applica"                                 },
    { "PW_ADDMULTHOSTS",         "Aggiungi pi\u00f9 host"                                       },
    { "PW_SUMMARY",              "Riepilogo"                                            },
    { "PW_README",               "Readme patch"                                        },
    { "HDR_USERNAME",            "Nome utente"                  },
    { "HDR_PASSWORD",            "Password"                  },
    { "PW_CREDMSG",
    "La patch utilizzer\u00e0 come area intermedia la sottodirectory <b>{0}</b> della Oracle home o la directory intermedia dell''host selezionato. Fornire un nome utente e una password in modo che Enterprise Manager possa disporre dell''accesso in lettura e scrittura per posizionare la patch nell''area intermedia." },
    { "PW_HDR_OPPERFORM",        "Operazione da eseguire"                                           },
    { "LBL_RUNSCRIPT",           "Esegui lo script per applicare la patch"                               },
    { "LBL_APPLYPATCH",          "Applica patch"                                          },
    { "PW_BOURNESHELL",          "Script della shell Bourne"                                         },
    { "PW_CMDSHELL",             "Script di Command Interpreter"                                     },
    { "PW_SCRIPTMSG",
    "Leggere il file ReadMe della patch, quindi specificare uno script {0} per applicare la patch." },
    { "DEF_SUBDIR_UNIX",         "{0}/{1}"                                                               },
    { "DEF_SCRIPT_UNIX",
    "# Modificare la directory nella posizione dei file patch posizionati nell''area intermedia\n" +
    "cd $ORACLE_HOME/{0}\n\n" +
    "# Istruzioni:\n" +
    "#   Leggere il file Readme della patch per determinare i passi necessari alla sua applicazione,\n" +
    "#   quindi immettere i comandi della shell Bourne necessari. In genere, i comandi riguarderanno\n"+
    "#   le seguenti operazioni:\n"+
    "#    - chiusura di processi (ad esempio istanze, listener, agenti)\n"+
    "#    - applicazione della patch\n"+
    "#    - avvio dei processi che erano stati chiusi\n"+
    "#    - esecuzione degli eventuali passi postapplicazione della patch\n" },
    { "DEF_APPLY_COMMAND_UNIX",
    "\n# Il seguente comando applica la patch se si tratta di una patch opatch. Per altri tipi di\n"+
    "# patch \u00e8 necessario immettere i comandi corrispondenti per l''applicazione della patch specifica. Per informazioni, leggere il file ReadMe.\n"+
    "{0}\n" },
    { "DEF_SUBDIR_WIN",          "{0}\\{1}"                                                             },
    { "DEF_SCRIPT_WIN",
    "REM Modificare la directory nella posizione dei file patch posizionati nell''area intermedia\n" +
    "cd /d %ORACLE_HOME%\\{0}\n\n" +
    "REM Istruzioni:\n" +
    "REM   Leggere il file Readme della patch per determinare i passi necessari alla sua applicazione,\n" +
    "REM   quindi immettere i comandi Command Interpreter di Windows necessari. In genere, i comandi riguarderanno\n"+
    "REM   le seguenti operazioni:\n"+
    "REM    - chiusura di processi (ad esempio istanze, listener, agenti)\n"+
    "REM    - applicazione della patch\n"+
    "REM    - avvio dei processi che erano stati chiusi\n"+
    "REM    - esecuzione degli eventuali passi postapplicazione della patch\n" },
    { "DEF_APPLY_COMMAND_WIN",
    "\nREM Il seguente comando applica la patch se si tratta di una patch opatch. Per altri tipi di\n"+
    "REM patch, \u00e8 necessario immettere i comandi corrispondenti per l''applicazione della patch specifica. Per informazioni, leggere il file ReadMe.\n"+
    "{0}\n" },
    { "PW_HDR_JOB", "Job" },
    { "PW_DIR", "Directory" },
    { "INFO_DIREXISTS", "Questa directory deve esistere sull'host selezionato." },
    { "CHOOSE_RELEASE","Scegliere una release del prodotto per il prodotto <b> {0} </b>."     },
    { "CHOOSE_PF_RELEASE","Scegliere una release del prodotto per la famiglia di prodotti <b> {0} </b>."     },
    { "CHOOSE_RELEASECONTAINING","Scegliere una release del prodotto per il prodotto <b> {0} </b>.<br>Questa lista di release di prodotti \u00e8 filtrata in modo da mostrare le release che contengono <b> {1} </b>."     },
    { "CHOOSE_PRODUCT","Scegliere un prodotto dalla famiglia di prodotti <b> {0} </b>."     },
    { "CHOOSE_PRODUCTCONTAINING","Scegliere un prodotto dalla famiglia di prodotti <b> {0} </b>.<br>Questa lista di prodotti \u00e8 filtrata in modo da mostrare i prodotti che contengono <b> {1} </b>."     },
    
    { "PD_COLHDR_ENTRYDATE",   "Data creazione"              },
    { "PW_COLHDR_PATCHID",       "Numero patch"              },
    { "PW_COLHDR_BUGFIX",      "Bug corretti"                         },
    { "PW_COLHDR_PLATFORM",      "Piattaforma"                  },
    { "PW_COLHDR_OSADDRSIZE", "Dimensione indirizzo"                              },
    { "PW_COLHDR_VERSION",       "Versione"                   },
    { "PW_COLHDR_RELEASE",       "Release"                   },
    { "PW_COLHDR_PATCHNAME",      "Numero patch"                   },
    { "PW_COLHDR_DESC",          "Descrizione"                       },
    { "PW_COLHDR_PATCH",         "Patch"                      },
    { "PW_COLHDR_VALUE",         "Valore"                      },
    { "PW_COLHDR_TARGET",        "Oggetto"                      },
    { "PW_COLHDR_NAME",          "Nome"                        },
    { "PW_COLHDR_TYPE",          "Tipo"                        },
    { "PW_COLHDR_TARGETTYPE",    "Tipo di oggetto"                        },
    { "PW_COLHDR_PLATFORM",      "Piattaforma"                  },
    { "PW_COLHDR_JOBRUN",        "Job eseguito"                    },
    
    { "PW_COLHDR_TIME",          "Ora pianificata"                    },
    { "PW_COLHDR_VALUE",         "Valore"                      },

    { "PW_COLHDR_README",        "Readme"                   },
    { "PW_COLHDR_SELPATCH",      "Patch selezionata"                   },
    { "PW_COLHDR_SELTARGET",     "Destinazione selezionata"                   },
    { "PW_COLHDR_DIRECTORY",    "Directory intermedia"                   },
    { "PD_COLHDR_NAME",        "Numero patch"                },
    { "PD_COLHDR_DESC",    "Descrizione"            },
    { "PD_COLHDR_TYPE",    "Tipo"            },
    { "PD_COLHDR_PLATFORM",    "Piattaforma"            },
    { "PD_HDR_DEPOT",
    "Questa tabella contiene le patch scaricate da Oracle MetaLink nel repository di Enterprise Manager. " +
    "La cache delle patch consente di utilizzare pi\u00f9 destinazioni come area intermedia di una patch, ma di scaricare la patch solo una volta. " +
    "Durante l'esecuzione del job di una patch, la patch viene automaticamente scaricata se non si trova gi\u00e0 nella cache delle patch." +
    " Facoltativamente, \u00e8 possibile scaricare una patch e caricarla nella cache delle patch manualmente, in modo da evitare l'accesso a Oracle MetaLink durante l'esecuzione del job della patch." },

    { "PW_JOBNAME", "Job della patch {0}" },
    { "PW_JOBDESC", "{0} {1} a {2} " },
    { "OP_STAGEPATCH", "Posiziona patch {0} nell''area intermedia" },
    { "OP_APPLYPATCH", "Applica patch {0}" },
    
    // operation labels
    { "PW_STAGE",   "Posiziona nell'area intermedia"              },
    { "PW_APPLY",   "Applica"        },

    { "PW_SELPATCHCOUNT", "Sono state selezionate <b> {0} </b> patch dai set di record visualizzati in precedenza." },
    { "PW_TARGETS", "oggetti" },

    { "PW_JNAME",       "Nome del job"                   },
    { "PW_DESC",        "Descrizione"                  },
    { "PW_JOBDESCID",   "Descrizione del job della patch"             },
    { "PW_JOBNAMEID", "Nome del job della patch"             },
    { "PW_PSCHEDULE",   "Pianificazione"                },
    { "PW_PSCHEDULEJOB","Pianifica job della patch"           },
    { "PW_DATE",        "Data"                    },
    { "PW_TIME",        "Ora"                    },
    { "PW_VERIFYTARGET", "Verifica oggetti ora"          },
    { "PW_PSUMMARY",    "Riepilogo"             },
    { "PW_JOBDETAILS",  "Job"                  },
    { "PW_PATCHDETAILS",    "Patch"             },
    { "PW_TARGETS",     "Oggetti"                  },
    { "PW_SEQUENCE",    "Sequenza"             },
    { "PW_ODATABASE",       "Database Server"                    },
    { "PW_OEM",             "Enterprise Manager"   },
    { "PW_APPSERVER",       "Application Server"       },
    { "PW_SEQPATCHFIRST",       "Seleziona patch"          },
    { "PW_SEQPATCHFIRSTMSG",
    "Una volta selezionata una patch, saranno disponibili per la selezione solo gli oggetti che possono ricevere la patch selezionata." },
    { "PW_SEQTARGETFIRST",    "Seleziona oggetto"           },
    { "PW_SEQTARGETFIRSTMSG",
    "Una volta selezionato un oggetto, saranno disponibili per la selezione solo le patch che possono essere applicate all'oggetto selezionato." },
    { "PW_PWPROTECTEDMSG",
    "La patch selezionata \u00e8 protetta da password. Per applicare questa patch, \u00e8 necessario immettere la password per lo scaricamento fornita dal rappresentante Oracle autorizzato." },
    { "PW_ENTERPW",       "Immettere la password"                    },
    { "PW_ENTERPW_ID", "Immettere la password per scaricare la patch"                    },
    { "PW_DESTTYPE", "Tipo di destinazione"                         },
    { "PW_HOSTDIR", "Host e directory"                         },

    // texts shown for empty tables
    { "PW_ALT_NOPATCH", "Nessuna patch da visualizzare"   },
    { "PW_ALT_NOTARGETS", "Nessun oggetto da visualizzare"   },

    // instruction text
    { "PW_INFO_SELPATCH",
    "Selezionare la patch da applicare."  },
    { "PW_SELTYPEMSG", "Se si seleziona un tipo di oggetto, verranno filtrate la patch e le scelte dell'oggetto." },
    { "PW_SELSEQUENCEMSG", "Il processo Applica patch rende automatica l'applicazione delle patch." },
    { "PW_WHATSEQUENCE", "Cosa si desidera selezionare prima?" },
    { "PW_WHAT", "Su quale tipo di oggetto si desidera applicare la patch?" },
    { "PW_REFPATCH",
    "Verr\u00e0 sottomesso un job con il nome e la descrizione predefiniti specificati di seguito. A questo nome viene fatto riferimento nella tabella Job. " +
    "Facoltativamente, \u00e8 possibile modificare i valori predefiniti."},
    { "PW_PATCHWHEN",
    "Specificare quando si desidera applicare la patch. \u00c8 possibile applicare la patch ora oppure pianificare una data e un'ora future." },
    { "PW_STAGEWHEN",
    "Specificare quando si desidera posizionare la patch nell'area intermedia. \u00c8 possibile posizionare la patch nell'area intermedia ora oppure pianificare una data e un'ora future." },
    { "PW_VERIFYSEL",
    "Verificare le selezioni specificate per l'operazione di patch e fare clic su Sottometti job per pianificare o avviare l'esecuzione del job della patch." },
    { "PW_SELTARGETSLOC",
    "Selezionare uno o pi\u00f9 oggetti che riceveranno la patch." },
    { "PW_SELTARGETLOC",
    "Selezionare l'oggetto che ricever\u00e0 la patch." },
    
    // label text
    { "PW_PWPROTECTED",  " (protetto da password)"},
    
    { "HDR_STAGEPATCHINSTR", "Dopo che la patch \u00e8 stata posizionata nelle destinazioni selezionate dell'area intermedia, \u00e8 possibile applicarla facoltativamente utilizzando uno script specificato di seguito. " +
      "Per applicare la patch correttamente, assicurarsi di leggere il file ReadMe della patch per determinare le operazioni richieste." },
    { "HDR_APPLYPATCHINSTR", "La patch di Oracle Agent verr\u00e0 automaticamente applicata agli oggetti selezionati mediante l'utilizzo di uno script automatizzato." },
    { "HDR_MULTADDHOSTS",
    "Ricercare gli host e fornire una directory intermedia in cui la patch verr\u00e0 posizionata per tutti gli host selezionati." },
    
    { "PW_SUMMARYPATCHDETAILSTARGETS",
    "{0} {1}<b>{2}</b> nella sottodirectory <b>{4}</b> della Oracle home delle seguenti destinazioni: <b>{3}</b>." },
    { "PW_SUMMARYPATCHDETAILSDIRHOST",
    "{0} {1}<b>{2}</b> nella sottodirectory <b>{4}</b> delle seguenti directory: <b>{3}</b>." },
    { "PW_STAGETEXT", "Spazio previsto necessario per posizionare {0} nell''area intermedia" },
    { "PW_APPLYTEXT", "Spazio previsto necessario per applicare {0}" },
    { "PW_INBYTES", "{0} byte" },
    { "PW_INMEG", "{0} MB" },
    { "PW_UNKNOWN", "Sconosciuto" },
    
    { "PW_HDRLOOKUP",
      "Per ricercare patch in Oracle<i>MetaLink</i>, immettere i criteri di ricerca e fare clic su Cerca. " +
      "Il completamento dell'operazione potrebbe richiedere qualche momento, in base al numero di corrispondenze trovate. " +
      "Da Risultati della ricerca, selezionare la patch da applicare e fare clic su Avanti." },

    { "PW_NOICONN", "Nota: " +
      "se non si dispone di una connessione Internet e la patch \u00e8 stata scaricata in precedenza, \u00e8 possibile andare a " +
      "<a href= {0} >Cache patch</a> per selezionare la patch da applicare." },

    { "PW_REQUIRED", "richiesto" },
    { "PW_INDREQ", "Indica il campo richiesto" },

    { "PW_SIMPLESEARCH", "Cerca per numero" },
    { "PW_ADVSEARCH", "Cerca per criteri" },
    { "PW_SEARCHRESULTS", "Risultati della ricerca" },
    { "PW_HDR_TARGETS",
    "Gli oggetti disponibili sono stati filtrati per <i>tipo di oggetto</i>, " +
    "<i>piattaforma</i>, <i>release</i> e <i>dimensione indirizzo</i> della piattaforma del sistema operativo. " +
    "Se non ci sono oggetti disponibili tra cui scegliere o se si desidera specificare una posizione su un host come area intermedia della patch, scegliere Host e directory da Tipo di destinazione."
    },
    { "MSG_NOTARGETS",
    "Non ci sono oggetti disponibili tra cui scegliere. \u00c8 possibile specificare una posizione su un host come area intermedia della patch scegliendo Host e directory dalla lista di scelte Tipo di destinazione." },
    { "MSG_NODIRECTORY", "Host {0} specificato senza directory. Fornire entrambi o cancellare questa riga." },
    { "MSG_NOHOST", "Directory {0} specificata senza host. Fornire entrambi o cancellare questa riga." },
    
    { "TIP_BITLENGTH",
    "Se si esegue un prodotto Oracle a 32 bit su un sistema operativo a 64 bit, scegliere una piattaforma a 32 bit." },
    { "TIP_PATCHSET",
    "Trovare le patch corrispondenti alla release e il set di patch pi\u00f9 recente per la release." },
    { "MSG_BITDISPLAY", "Sistema operativo a {0} bit" },
    { "TIP_64BIT_OS",
    "La patch selezionata pu\u00f2 essere applicata solo a host con un sistema operativo a 64 bit. Se si cerca di applicarla a un host con un sistema operativo a 32 bit, possono verificarsi danni."},
    { "N_BITOS", "Sistema operativo a {0} bit" },
    { "TIP_32BIT_PLATFORM",
    "Per selezionare una destinazione con un sistema operativo a 64 bit, scegliere Host e directory come tipo di destinazione." },
    { "TIP_DATEOFPATCH", "Data di creazione della patch" },
    { "PW_SUMMARYCONCAT", ", then " },
    
    { "PW_SELTARGETFIRST",
    "Selezionando prima l'oggetto, si \u00e8 scelto di filtrare le patch per <i>tipo di oggetto</i>, <i>piattaforma</i> e <i>release</i> dell'oggetto selezionato." },
    
    { "PW_TARGETVALIDATED",
    "Le seguenti credenziali host Oracle non possono essere convalidate. " +
    "Se l'errore indica che la password non \u00e8 valida, fare clic su Indietro e immettere la password corretta. " +
    "Se l'host non \u00e8 accessibile, la password non sar\u00e0 convalidata. " +
    "Per posizionare la patch nell'area intermedia, \u00e8 necessario correggere il problema della connessione prima di sottomettere il job."
    },
    { "PW_FAILEDVERIFY", "Verifica delle credenziali non riuscita" },
    { "PW_ENTERDIR",
    "Immettere il nome di uno o pi\u00f9 host e della directory che su ciascun host verr\u00e0 utilizzata come area intermedia della patch."
    },
    { "PW_ERRLOADCRED", "Caricamento di host e directory non riuscito" },
    { "PW_ALLADDED",
    "Per tutti gli host selezionati, la patch utilizzer\u00e0 come area intermedia la sottodirectory <b>{0}</b> sotto questa directory." },
    
    // ARU instructions for refresh table
    { "MSG_ARUUPDATETABLE",
    "Il repository di Enterprise Manager contiene i criteri di selezione per le patch correnti al momento del rilascio di Enterprise Manager. " +
      "Per tenere aggiornate queste informazioni, la Oracle consiglia di pianificare l''esecuzione regolare del job {0}, ad esempio ogni giorno."},
    { "LBL_RELATEDLINK",        "Collegamento correlato"    },
    { "LBL_ARUPDATELASTRUN",    "Ultima esecuzione del job {0}" },
    { "LBL_ARUUPDATENEXTRUN",   "Prossima esecuzione pianificata del job {0}" },
    { "LBL_ARUUPDATELINK",      "Crea job {0}"   },
    
    { "PDR_NAME",           "Nome"       },
    { "PDR_TYPE",           "Tipo"       },
    { "PDR_BUGNUMBERS",     "Numeri di bug" },
    { "PDR_PRODUCTID",      "Prodotto" },
    { "PDR_PLATFORM",       "Piattaforma" },
    { "PDR_LANGUAGE",       "Lingua" },
    { "PDR_RELEASE",        "Release" },
    { "PDR_ABSTRACT",       "Descrizione" },
    { "PDR_IMPLEMENTATION", "Implementazione" },
    { "PDR_DATE",           "Data creazione"       },
    { "PDR_DATEIN",         "Data creazione (dd/mm/yyyy)"       },
    { "PDR_README",         "Readme"       },
    { "PDR_VIEWREADME",     "Visualizza Readme"       },
    { "PDR_REGISTERPATCH",  "Carica"       },
    { "PDR_VIEWPATCH",      "Visualizza dettagli patch"       },
    { "PDR_STATUS",         "Stato"       },
    { "PDR_COMMENTS",       "Commenti"       },
    { "PDR_ARUID",          "ID Oracle MetaLink" },
    { "PDR_FILEDOWNLOADED", "Scaricato" },
    { "PDR_LASTREFERENCED", "Ultimo riferimento il" },
    { "PDR_MANUALLYPOSTED", "Inviato manualmente" },
    
    { "SUM_JOBTYPE",      "Tipo di job" },
    { "SUM_JOBNAME",      "Nome del job" },
    { "SUM_SCHEDULED",    "Pianificato" },
    { "SUM_DESC",         "Descrizione" },
    { "SUM_TARGETS",      "Database" },
    { "SUM_TARGET",       "Oggetto" },
    { "SUM_AGENTS",       "Agenti" },
    { "SUM_LISTENERS",    "Listener" },
    { "SUM_TARGETTYPE",   "Tipo di oggetto"       },
    { "SUM_PLATFORM",     "Piattaforma"       },
    { "SUM_RELEASE",      "Release"       },
    { "SUM_PATCHES",      "Patch" },
    { "SUM_PATCHSETS",    "Set di patch" },
    { "SUM_HDRINFO",
    "Oltre agli oggetti selezionati, possono essere coinvolti altri database e listener quando si applica la patch alla Oracle home." },
    { "SUM_TBLLBL",       "Destinazioni" },
    { "SUM_TBLALT",       "Nessun oggetto" },
    { "SUM_HOSTNAME",         "Host" },
    { "SUM_TARGETSAFFECTED", "Database coinvolti" },
    { "SUM_LISTENERSAFFECTED", "Listener coinvolti" },
    { "SUM_AVAILSPACE",   "Spazio disponibile" },
    { "SUM_WARNINGS",     "Avvertenze" },
    { "SUM_STAGELOC",     "Posizione della patch nell'area intermedia" },
    { "SUM_STATUS",       "Stato"},
    
    { "SUM_TELNET",       "Telnet" },
    { "SUM_APPLYRESULTS", "Applica risultati patch" },
    { "SUM_STAGERESULTS", "Risultati della patch nell'area intermedia" },
    
    { "JOBTYPE_PATCH",    "Patch" },
    { "JOBTYPE_PATCHSET", "Set di patch" },
    { "ARG_PATCH", "patch" },
    { "ARG_PATCHSET", "set di patch" },
    { "CONFIRM", "Conferma" },
    
    { "LH_AVAILTARGETS", "Oggetti disponibili" },
    { "LH_SELTARGETS",   "Oggetti selezionati" },
    { "PATCHAPPLIED", " *(patch applicata)" },
    { "XPATCHAPPLIED", "patch applicata" },
    { "LH_PATCHCACHE", "Cache patch" },
    { "LH_METALINK", "Oracle MetaLink" },
    { "LH_UPDATEARUTABLES", "Job {0}" },
	  { "ERR_LOADPATCHES", "Impossibile recuperare le patch." },
    
    { "PCA_MESSAGE",
    "Per aggiungere manualmente una patch alla cache, il file patch deve essere disponibile nel sistema in uso per essere caricato e tutti gli attributi corrispondenti " +
      "devono essere specificati. L'aggiunta manuale di una patch \u00e8 necessaria solo se non si dispone di una connessione a Internet al momento dell'applicazione della patch o " +
      "se si tratta di una nuova patch non disponibile in Oracle MetaLink. Altrimenti, la patch verr\u00e0 automaticamente scaricata da Oracle MetaLink e aggiunta alla cache durante l'esecuzione del job." },

    { "PCA_PATCHFILE", "File patch" },
    { "PCA_PFNAME_ID", "Nome file patch" },
    { "PCA_PATCHFFORMAT", "Esempio: Nomefilepatch.zip" },
    { "PCA_READMEFILE", "File Readme" },
    { "PCA_README_ID", "Nome Readme" },
    { "PCA_READMEFFORMAT", "Formato file: [*.html, *.htm, *.txt]" },
    { "PCA_PATCHATTR", "Attributi patch" },
    { "PCA_MESSAGE2",
    "\u00c8 importante rivedere il file Readme con attenzione. Tale file pu\u00f2 contenere le informazioni relative all'attributo richieste di seguito."},

    // options
    { "OPT_PATCHNAME", "Numero patch" },
    { "OPT_TARGETTYPE", "Tipo di oggetto" },
    { "OPT_PRODUCTFAMILY", "Famiglia di prodotti" },
    { "OPT_PRODUCT", "Prodotto" },
    { "OPT_PLATFORM", "Piattaforma" },
    { "OPT_LANGUAGE", "Lingua" },
    { "OPT_PATCHTYPE", "Tipo di patch" },
    { "OPT_ENTRYDATE", "Data inserimento" },
    { "OPT_APPLIED", "Applicata" },
    { "OPT_APPROVED", "Approvata" },
    { "OPT_DESCRIPTION", "Descrizione" },
    { "OPT_READMECONTENTS", "Contenuto Readme" },
    { "OPT_TARGETTYPETARGETS", "Oggetti {0}" },
    { "OPT_README", "Readme" },
    { "OPT_RELEASE", "Release" },
    { "OPT_BUGNUMBER", "Numero bug" },
    { "OPT_TARGETAPPLIEDTO", "Oggetto applicato su" },
    { "OPT_CONTAINS", "contiene" },
    { "OPT_NOTCONTAINS", "non contiene" },
    { "OPT_IS", "\u00e8" },
    { "OPT_ISNOT", "non \u00e8" },
    { "OPT_ISBEFORE", "prima" },
    { "OPT_ISAFTER", "dopo" },
    { "OPT_YES", "S\u00ec" },
    { "OPT_NO", "No" },
    
    { "SD_SELPROD", "Fare clic per selezionare un prodotto associato alla famiglia di prodotti selezionata" },
    { "SD_SELREL", "Fare clic per selezionare una release associata al prodotto selezionato" },
    { "BEGINDATE",      "Data iniziale (dd/mm/yyyy)" },
    { "TIP_BEGINDATE",  "(Trova le patch registrate dopo la data iniziale)" },
    { "UNTILDATE",      "Data finale (dd/mm/yyyy)" },
    { "TIP_UNTILDATE",  "(Trova le patch registrate prima della data finale)" },
    
    // buttons
    { "BTN_SELECT",         "Seleziona"},
    { "BTN_BACK",           "Indietro"},
    { "BTN_CANCEL",         "Annulla"},
    { "BTN_NEXT",           "Avanti"},
    { "BTN_SUBMITJOB",      "Sottometti job"},
    { "BTN_ADDTODEPOT",       "Aggiungi"},
    { "BTN_VIEWREADME",     "Visualizza Readme"},
    { "BTN_FINISH",         "Fine"},
    { "BTN_REMOVE",         "Rimuovi"},
    { "BTN_STAGEPATCH",     "Patch"},
    { "BTN_VIEWDETAILS",    "Visualizza dettagli"},
    { "BTN_SEARCH",         "Cerca"},
    { "BTN_CLEAR",          "Cancella"},
    { "BTN_YES",            "S\u00ec" },
    { "BTN_NO",             "No" },
    { "BTN_OK",             "OK" },
    { "BTN_RETURN",         "Ritorna" },
    { "BTN_APPLY",          "Applica" },
    { "BTN_RESET",          "Reimposta"},
    { "BTN_ADDMULTHOST",    "Aggiungi pi\u00f9 host"},
    { "BTN_ADDROWS",        "Aggiungi 10 righe"},
    { "BTN_NEWPATCHFILE",   "Carica file patch"},
    { "BTN_UPLOAD",         "Carica"},
    
    // errors
    { "HOST_WARN32HOME",
    "\u00c8 stata selezionata una patch a 32 bit e un sistema operativo a 64 bit su {0}. La Oracle home su questo host deve essere a 32 bit per evitare danneggiamenti." },
    { "HOST_WARN64HOME",
    "\u00c8 stata selezionata una patch a 64 bit e un sistema operativo a 64 bit su {0}. La Oracle home su questo host deve essere a 64 bit per evitare danneggiamenti."  },
    { "WARNWRONGPLATFORM",
    "La patch {0} riguarda le Oracle home su una piattaforma {1}. \u00c8 stata selezionato un host su una piattaforma {2}. " +
      "Le piattaforme devono corrispondere per evitare danneggiamenti." },
    
    // platform error
    { "NOTSUPPORTED",
    "Piattaforma {0} non supportata." },
    { "PLATFORMSSUPPORTED",
    "Questa versione supporta le seguenti piattaforme: {0}" },
    
    // patch entries 32 bit
    { "WARN32HOME",
    "\u00c8 possibile applicare questa patch a 32 bit a una Oracle home a 32 bit su un sistema operativo a 64 bit. Fare attenzione a selezionare gli oggetti che hanno una Oracle home a 32 bit per evitare danneggiamenti." },
    { "WARN64HOME",
    "\u00c8 possibile applicare questa patch a 64 bit a una Oracle home a 64 bit su un sistema operativo a 64 bit. Fare attenzione a selezionare gli oggetti che hanno una Oracle home a 64 bit per evitare danneggiamenti." },
    { "ERRHDR_INVALIDPLATFORM", "Destinazione non valida" },
    { "ERRMSG_INVALIDPLATFORM",
    "La patch a 64 bit {0} non pu\u00f2 essere applicata a un host con un sistema operativo a 32 bit. " +
    "Rimuovere l''host {0} e la directory {1} dalla lista di destinazioni della patch." },
    
    { "MAXDATA", "Quantit\u00e0 massima di dati restituita" },
    { "MAXPATCHWARN", "Potrebbero esserci pi\u00f9 di 500 patch corrispondenti ai criteri specificati. Sono state recuperate solo 500 patch. " +
        "\u00c8 possibile definire meglio i criteri di ricerca per restituire un subset di patch pi\u00f9 piccolo." },
	  { "ERR_GETPATCHES", "Impossibile recuperare la lista di patch." },
	  { "ERR_NOTARGET",  "Impossibile recuperare la lista di oggetti."  },
	  { "ERR_NOADMINS",  "Impossibile recuperare la lista di amministratori."  },
	  { "ERR_NOREADME",  "Impossibile recuperare il testo del file Readme della patch."  },
    { "ERR_READMEUNAVAIL", "Questa patch \u00e8 stata caricata manualmente. Il file Readme non \u00e8 disponibile." },
	  { "ERR_NOPATCHDATA",  "Impossibile recuperare i dati della patch."  },
	  { "ERR_NOORACLEHOME",  "Nessuna propriet\u00e0 OracleHome definita."  },
	  { "ERR_NOCREDENTIALS",  "Nessuna credenziale Patch definita."  },
	  { "ERR_NOSETUID",  "Il processo del comando non \u00e8 stato impostato correttamente. {0}"  },
	  { "MORE_NOSETUID",  "L'agente sul sistema host ha impostato in modo non corretto gli attributi file di uno dei programmi richiesti. " +
        "Controllare gli attributi o installare nuovamente l'agente sull'host."  },
	  { "ERR_NOSUCHUSER",  "L''utente specificato non esiste in questo sistema. {0}"  },
	  { "MORE_NOSUCHUSER",  "Controllare l'ortografia del nome utente oppure specificare un utente che esiste nel sistema."  },
	  { "ERR_BADPASSWORD",  "La password non \u00e8 corretta. {0}"  },
	  { "MORE_BADPASSWORD",  "Controllare l'ortografia del nome utente e digitare nuovamente " +
        "la password, accertandosi di aver disattivato il blocco delle maiuscole."  },
    { "MORE_PROXYNEEDED",
    "Impossibile raggiungere il sito Oracle MetaLink. Fare clic su ? per informazioni sull'impostazione dell'accesso proxy necessario alla connessione al sito per lo scaricamento Oracle MetaLink." },
	  { "ERR_UNAMEPWREQ",
    "Per ciascuna destinazione di patch elencata \u00e8 necessario fornire un nome utente e una password."},
    { "ERRHDR_UNAMEPWREQ",
    "Dati richiesti mancanti."},
	  { "ERR_FAILEDRUN",  "Impossibile eseguire come utente specificato. {0}"  },
    { "MORE_FAILEDRUN",
    "Si \u00e8 specificato un nome utente e una password validi per l'host ma il processo di login non \u00e8 riuscito per un motivo sconosciuto."  },
	  { "ERR_FAILEDFORK",  "Avvio del processo del comando non riuscito. {0}"  },
	  { "MORE_FAILEDFORK",  "Processi disponibili non sufficienti per eseguire il comando sull''host remoto. {0}"  },
	  { "ERR_FAILEDEXEC",  "Esecuzione del processo specificato non riuscita. {0}"  },
    { "MORE_FAILEDEXEC",  "Processi disponibili non sufficienti per eseguire il comando sull'host remoto."  },
	  { "ERR_INTERRUPTED",  "Il processo del comando \u00e8 stato interrotto prima di uscire. {0}"  },
	  { "MORE_INTERRUPTED",  "Un problema, dovuto probabilmente all'intervento di un utente, ha interrotto il comando remoto prima del completamento sul sistema remoto."  },
	  { "ERR_GETJOBS", "Impossibile recuperare le informazioni sul job." },
	  { "ERR_CONNUNKNOWN", "java.net.ConnectException: connessione rifiutata: nessuna ulteriore informazione" },
	  { "ERR_ADDPATCH", "Caricamento del file non riuscito." },
	  { "PW_FAILEDSETCRED", "Impostazione delle credenziali di Oracle MetaLink non riuscita." },
    { "STATUS_NOSTATUS", "Nessuno stato" },
    { "STATUS_SUCCESS_STAGE", "Posizionamento del file patch nell'area intermedia completato" },
    { "STATUS_SUCCESS_APPLY", "Applicazione del file patch completata" },
    { "STATUS_FAILED_STAGE", "Errore: posizionamento nell'area intermedia non riuscito" },
    { "STATUS_FAILED_APPLY", "Errore: applicazione non riuscita" },
    { "STATUS_FAILED_COMPLETE", "Completamento non riuscito" },

    { "ERR_GETSEARCHURL",              "Dati di configurazione della patch mancanti. Impostare i parametri di distribuzione." },
    { "ERR_VALPASS",                   "Errore durante la convalida della password" },
    { "ERRHDR_GETREADME",              "Recupero del Readme non riuscito" },
    { "ERR_GETWRITER",                 "Impossibile ottenere PrintWriter." },
    { "ERR_GETREADME",                 "Errore durante il tentativo di recuperare il contenuto del Readme. L'URL potrebbe non essere valido." },
    { "ERR_DISPLAYREADME",             "Errore durante il tentativo di visualizzare il contenuto del Readme." },
    { "ERR_DOLOOKUP",                  "Impostazione richiesta" },
    { "ERR_AUTHFAILED",                "Non si \u00e8 autorizzati ad accedere alle patch da Oracle MetaLink." },
    { "ERR_AUTHFAILEDHDR",             "Errore di autorizzazione" },
    
    // search errors
    { "ERR_DATESEQ",                   "La data finale deve essere successiva alla data iniziale." },
    { "ERR_ARUGET",                    "Errore durante il recupero delle patch da Oracle MetaLink. " },
    { "ERRHDR_LOOKUP",                 "Ricerca non riuscita" },
    { "MSG_CHANGESEARCH",              "  Modificare i criteri di ricerca e tentare nuovamente." },
    { "MSG_EMPTYSEARCH",               "Stato della ricerca" },
    
    // selection errors
    { "MSGHDR_PAGEINVALID",            "Pagina non pi\u00f9 valida" },
    { "MSG_PAGEINVALID",               "La pagina selezionata non \u00e8 pi\u00f9 valida. Fare clic su OK di seguito per andare alla pagina Distribuzioni." },
    { "MSGHDR_NOSELECT",               "Nessuna patch selezionata" },
    { "MSG_NOSELECT",                  "\u00c8 necessario selezionare una patch da applicare." },
    { "MSGHDR_NOPASSWORD",             "Password richiesta" },
    { "MSG_NOPASSWORD",                "\u00c8 necessario fornire una password per questa patch." },
    { "MSGHDR_INVPASSWORD",            "Password non valida" },
    { "MSG_INVPASSWORD",               "La password fornita potrebbe non essere convalidata nel sito per lo scaricamento Oracle MetaLink. Provare a reinserire la password." },
    { "MSGHDR_NOTARGET",               "Nessun oggetto selezionato" },
    { "MSG_NOTARGET",                  "\u00c8 necessario selezionare almeno un oggetto per l'esecuzione della patch." },
    
    // submit error
    { "MSG_PRODUCTFAMILYREQ",             "Il campo Famiglia di prodotti \u00e8 obbligatorio. Effettuare una scelta dall'elenco a discesa." },
    { "MSG_PRODUCTREQ",                   "Il campo Prodotto \u00e8 obbligatorio. Selezionare un prodotto associato alla famiglia di prodotti selezionata. Fare clic sull'immagine accanto al campo per una lista di prodotti validi." },
    { "ERR_PRODEXISTS",                   "Il prodotto non esiste. Selezionare un prodotto valido. Fare clic sull'immagine accanto al campo per una lista di prodotti validi." },
    { "MSG_PLATFORMREQ",                  "Il campo Piattaforma \u00e8 obbligatorio. Effettuare una scelta dall'elenco a discesa." },
    { "MSG_FIELDSREQ",                    "I campi {0} sono obbligatori. Fornire tutti i criteri patch necessari." },
    { "MSG_PATCHEXISTS",                  "Il file patch non esiste. Selezionare un file valido." },
    { "MSGHDR_PATCHEXISTS",               "Errore di ricerca del file" },
    { "MSG_PATCHREQ",                     "Il campo File patch \u00e8 obbligatorio. Fare clic su Sfoglia per selezionare un file patch da caricare nella cache."  },

    { "ERR_NOPRODUCT",                "Individuazione del nome di prodotto specificato non riuscita. "+
      "Selezionare un prodotto valido dalla lista di prodotti facendo clic sull'immagine accanto al campo." },
	  { "ERR_NOPRODUCTINFAMILY",        "Il prodotto specificato non \u00e8 valido per la famiglia di prodotti selezionata. "+
      "Fare clic sull'immagine accanto al campo relativo ai prodotti per visualizzare la lista di prodotti validi." },
	  { "ERR_NORELEASE",                "Individuazione del nome della release non riuscita. "+
      "Possibili cause: il nome della release non \u00e8 valido, per la release specificata non sono disponibili patch in Oracle MetaLink " +
      "oppure \u00e8 necessario eseguire il job RefreshFromMetalink. Per ottenere le versioni pi\u00f9 aggiornate delle patch da Oracle MetaLink, " +
      "eseguire il job RefreshFromMetalink." },
	  { "ERR_NORELEASEINPRODUCT",       "La release specificata non \u00e8 valida per il prodotto selezionato. "+
      "Fare clic sull'immagine accanto al campo relativo alle release per una lista di release valide." },
    { "ERRHDR_MISSINGDATA", "Dati non validi o mancanti" },
    { "ERRHDR_SEARCHERR", "Si \u00e8 verificato un errore durante la ricerca delle patch" },
    { "ERRMSG_MISSINGPARAM", "Lista di parametri incompleta passata nell'URL. Specificato URL non valido. " },
    { "ERRMSG_INVALIDPARAM", "Lista di parametri non valida passata nell''URL. Il parametro {0} non \u00e8 valido. Specificato URL non valido. " },
    { "ERR_ADDCREDENTIALS", "Impossibile aggiungere o aggiornare le credenziali." },
    { "ERRHDR_ADDCREDENTIALS", "Aggiornamento delle credenziali non riuscito" },
    { "ERR_HOSTDIRREQ",            "Host o directory mancante. I campi sono entrambi obbligatori. Rimuovere il contenuto della riga con il valore mancante o fornire un valore per entrambi i campi." },
    { "ERRHDR_HOSTDIRREQ",         "Host o directory mancante" },
    { "ERR_DISCLAIMER", "Il posizionamento nell'area intermedia potrebbe non riuscire per gli oggetti che hanno visualizzato avvertenze nella precedente summary table." },
    { "MSG_UNKNOWNHOST",
    "Nessun host con il nome {0}. Selezionare la scheda Oggetti ed elencare gli host per visualizzare il nome corretto. Specificare un host valido o rimuovere questa voce." },
    { "MSGHDR_UNKNOWNHOST",        "Host non valido" },
    { "MSG_NODEST",                "Specificare almeno una destinazione per ricevere la patch." },
    { "MSGHDR_NODEST",               "Nessuna destinazione specificata" },
    { "MSG_MODSCRIPT",
    "\u00c8 stato selezionato Applica patch senza modificare il modello appositamente fornito. " +
      "Per applicare la patch \u00e8 necessario fornire i comandi richiesti, come specificato nel Readme. " +
      "Se si desidera semplicemente posizionare la patch nell'area intermedia, deselezionare Applica patch." },
    { "MSGHDR_MODSCRIPT",                "Opzione Applica patch selezionata" },
    { "MSGHDR_FILEUPLOAD",                "File caricato" },
    { "MSG_FILEUPLOAD",                   "La patch {0} \u00e8 stata aggiunta alla cache" },
    { "MSGHDR_LOADTARGETS",               "Caricamento degli oggetti non riuscito" },
    { "MSGERR_LOADTARGETS",               "Errore durante il caricamento degli oggetti." },
    { "ERRHDR_GETPATCH",                "Recupero della patch non riuscito" },
    { "ERRMSG_GETPATCH",                "Impossibile trovare la patch. Contattare il Supporto Oracle." },
    { "ERRHDR_GETIMPACTEDHOMES",                "Nessuna home trovata" },
    { "ERRMSG_GETIMPACTEDHOMES",                "Recupero della lista delle Oracle home coinvolte a cui applicare la patch non riuscito. Contattare il Supporto Oracle." },

    // exceptions
    { "SUMMARY_STAGERESULTSTABLE", "In questa tabella sono visualizzate le informazioni di riepilogo sui job della patch." },
    { "ERR_OCCUR", "Si \u00e8 verificato un errore." },
    { "ERRHDR_POPULATESUMMARYTARGETTABLE", "populateSummaryTargetTable non riuscito" },
    { "ERRMSG_POPULATESUMMARYTARGETTABLE", "Inserimento dei dati nella summary table non riuscito" },
    { "ERRHDR_POPULATESUMMARYDATA", "populateSummaryData non riuscito" },
    { "ERRMSG_POPULATESUMMARYDATA", "Inserimento dei dati nelle informazioni di riepilogo non riuscito" },
    { "ERRHDR_POPULATECREDENTIALSTABLE", "populateCredentialsTable non riuscito" },
    { "ERRMSG_POPULATECREDENTIALSTABLE", "Inserimento dei dati nella tabella delle credenziali non riuscito" },
    { "ERRHDR_POPULATEHOSTDIRTABLE", "populateHostDirTable non riuscito" },
    { "ERRHDR_POPULATEHOSTDIRTABLE", "Inserimento dei dati nella tabella Host e directory non riuscito" },
    { "ERRHDR_GETSEQUENCEINFO", "getSequenceInfo non riuscito" },
    { "ERRMSG_GETSEQUENCEINFO", "Inserimento dei dati nelle informazioni di selezione non riuscito" },
    { "ERRHDR_GETCRITERIA", "populatePatchData non riuscito" },
    { "ERRMSG_GETCRITERIA", "Inserimento dei dati nei criteri non riuscito" },
    { "ERRHDR_POPULATESTAGERESULTS", "populateStageResultsData non riuscito" },
    { "ERRMSG_POPULATESTAGERESULTS", "Inserimento dei dati dei risultati nell'area intermedia non riuscito" },
    { "ERRHDR_GETDATETIME", "getDateTime non riuscito" },
    { "ERRMSG_GETDATETIME", "Inserimento dei dati nella pianificazione non riuscito" },
    { "ERRHDR_STEPNEXT", "stepNext non riuscito" },
    { "ERRMSG_STEPNEXT", "Impossibile passare alla pagina successiva" },
    
    // quick search exceptions
    { "ERRHDR_INVALIDDATA", "Dati non validi" },
    { "ERRMSG_INVPATCHNAME", "Il Numero patch deve essere una patch numerica valida (caratteri jolly non consentiti)" },
    { "ERRHDR_NOMATCH", "Nessuna corrispondenza" },
    { "ERRMSG_NORELEASEFOUND", "Nessuna corrispondenza trovata per la release {0}." },
    { "ERRHDR_LOADRELEASES", "loadReleases non riuscito" },
    { "ERRMSG_LOADRELEASES", "Inserimento dei dati nelle scelte della release non riuscito." },
    { "ERRMSG_NOPRODUCTFOUND", "Nessuna corrispondenza trovata per il prodotto {0}." },
    { "ERRHDR_LOADPRODUCTS", "loadProducts non riuscito" },
    { "ERRMSG_LOADPRODUCTS", "Inserimento dei dati nelle scelte del prodotto non riuscito." },
    { "ERRHDR_FAILEDUPLOAD", "addToCache non riuscito" },
    { "ERRMSG_FAILEDUPLOAD", "Caricamento della patch nella cache non riuscito." },
    { "ERRHDR_NOPRIVFOROP", "Privilegi insufficienti" },
    { "ERRMSG_NOPRIVFOROP", "Non si dispone del privilegio necessario per eseguire questa funzione. " +
      "\u00c8 necessario essere un utente privilegiato per poter effettuare il caricamento nella cache." },
    { "ERRHDR_APPLYSELECTEDPATCH", "applySelectedPatch non riuscito" },
    { "ERRMSG_APPLYSELECTEDPATCH", "Impossibile ottenere la patch selezionata." },
    { "ERRHDR_DELCONF", "deletePatchConfirm non riuscito" },
    { "ERRMSG_DELCONF", "Impossibile ottenere la patch selezionata." },
    { "ERRHDR_TABLEGOTO", "next/previous non riuscito" },
    { "ERRMSG_TABLEGOTO", "Impossibile spostarsi nella tabella." },
    { "ERRHDR_DELFAILED", "Eliminazione della patch non riuscita" },
    { "ERRMSG_DELFAILED", "Eliminazione della patch selezionata dalla cache non riuscita." },
    { "ERRMSG_ADDPATCHFAILED", "Caricamento del file non riuscito. " },
    { "ERRMSG_DUPPATCH", "Trovato duplicato. Una patch con questo numero \u00e8 stata aggiunta precedentemente alla cache. " +
      "La combinazione della piattaforma con il numero della patch deve essere univoca." },
    { "ERRHDR_ADDHOSTDIR", "addHostDir non riuscito" },
    { "ERR_ADDHOSTDIR", "Aggiunta di host e directory non riuscita" },
    { "ERRHDR_DUPDEST", "Trovata destinazione duplicata." },
    { "ERRMSG_DUPDEST", "\u00c8 stata selezionata una destinazione duplicata. Verranno aggiunte solo le voci univoche." },
    { "ERR_INVTHRESHOLD", "Il valore specificato per la dimensione massima della cache delle patch non \u00e8 valido. Immettere un numero valido." },
    
    // patch deletion confirmation
    { "HDR_CONFDEL", "Conferma eliminazione" },
    { "HDR_DELPATCH", "Eliminando questa patch, la stessa sar\u00e0 rimossa permanentemente dalla lista di patch disponibili. " +
      "Verificare che non siano presenti job delle patch in sospeso che richiedano la disponibilit\u00e0 di questa patch." },
    { "MSG_DELPATCH", "Elimina patch " },
    
    // job submission confirmation
    { "HDR_JOBCONFIRM", "<b> {0} </b> \u00e8 stato sottomesso."   },
    { "HDR_JOBCONFHEADER", "Fare clic su Visualizza job per visualizzare lo stato corrente del job della patch nella tabella dei job." },
    { "BTN_JOBCONFIRM", "Visualizza job" },
    { "LBL_DEST", "{1} su {0}" },
    
    { "LBL_SEARCHURL", "URL di ricerca della patch" },
    { "HDR_SETUP", "Le informazioni sottostanti sono necessarie quando si utilizzano le funzioni di distribuzione."},
    { "HDR_SETPARAMS", "I seguenti parametri consentono di accedere a Oracle MetaLink per ricercare e scaricare le patch."},
    { "TIP_SEARCHURL", "URL Oracle MetaLink: {0}"},
    { "LBL_METALINKUNAME", "Nome utente MetaLink" },
    { "LBL_METALINKPW", "Password MetaLink" },
    { "HDR_THRESHOLD", "Le patch scaricate vengono memorizzate nel repository Enterprise Manager. Le patch pi\u00f9 vecchie vengono " +
      "rimosse automaticamente, se necessario, per non superare la dimensione massima specificata per la cache."},
    { "LBL_THRESHOLD", "Dimensione massima cache patch (MB)" },
    { "CONFIG_PATCHSETUP", "Impostazione esecuzione patch" },

    // accessibility messages
    { "TBLSUM_RESULTSTABLE",        "Questa tabella visualizza i risultati della ricerca." },
    { "TBLSUM_CACHETABLE",          "Questa tabella visualizza una lista di tutte le patch scaricate in precedenza."},
    { "TBLSUM_CREDENTIALSTABLE",    "Questa tabella visualizza una lista delle credenziali di collegamento all'host." },
    { "TBLSUM_SELECTDESTTABLE",     "Questa tabella visualizza i campi di immissione per host e posizione." },
    
    { "SGLSEL_CACHETABLE",          "Selezionare la patch da applicare da una lista di patch inserite nella cache." },
    { "SGLSEL_RESULTSTABLE",        "Selezionare la patch da applicare da una lista di patch trovate." },
    { "MLTSEL_RESULTSTABLE",        "Selezionare uno o pi\u00f9 host dalla lista di host trovati." },
    { "DESC_ENTERSCRIPT",           "Immettere un nuovo script o modificare lo script corrente." },
    { "SUBTBL_SELECTDESTTABLE",     "Tabella delle destinazioni. Immettere host e directory." },
    
    { "UNDEF",           "Non definito"        },
    { "JOBEXEPTION", "Eccezione di sottomissione job t.getMessage() = null" },

    // product family / product selection
    { "ERR_SELFAMILY", "Prima di scegliere un prodotto \u00e8 necessario scegliere una famiglia di prodotti." },
    { "ERR_SELPRODUCT", "Prima di scegliere una release \u00e8 necessario scegliere un prodotto." },

		// abbreviated labels for patch advanced search
		{ "XPDR_DATEIN",        "Data creazione" },
		{ "XBEGINDATE",    "Data iniziale" },
		{ "XUNTILDATE",    "Data finale" },

   // accessibility messages
   { "SUM_TBLREVIEW", "Questa \u00e8 una tabella di revisione contenente gli oggetti sui quali applicare la patch." },
   { "ALT_AVAILABILITY", "Stato disponibilit\u00e0 spazio" }
	
  };
  
}
