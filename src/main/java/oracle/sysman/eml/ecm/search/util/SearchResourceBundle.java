/*
 * Supplies the English text for the configuration search pages as a Java resource bundle: page
 * titles, section headers, operator choices, field labels, button captions, tooltips and messages,
 * each stored under a string key. The only data is one static key/value table, which getContents
 * hands to ListResourceBundle. ListResourceBundle turns that table into a lookup map the first
 * time any key is requested, then answers getString, getObject and getKeys from that map. Callers
 * load it through ResourceBundle.getBundle with this class's fully qualified name, and any
 * locale-specific variant found by the usual suffix rules falls back to this class as its base
 * bundle. Prefixes such as TITLE_, HDR_, OPT_, LBL_, BTN_ and ERR_ group related keys for readers,
 * but the lookup itself treats every key as a plain string.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/*
       System Configuration Search Specific Strings
*/
public class SearchResourceBundle extends ListResourceBundle {
    /**
     * Each row is a two-element pair: first the key, which must be a String, then its value. Here
     * every value is also a String, so callers can use getString without casting. Keys are matched
     * exactly and case-sensitively. If a key is absent both here and in any parent bundle,
     * getString throws MissingResourceException. Values come back exactly as written, including
     * the trailing space after the dash in the TITLE_OEM text. Rows that share the same text, such
     * as OPT_LT and OPT_LT_TEXT_NUM, or OPT_LTE and OPT_BEFORE_INCLUDING, are still separate keys,
     * so a localized bundle can word them differently.
     */
    static final Object[][] contents = new Object[][]{
         {     "TITLE_OEM",                                    "Oracle Enterprise Manager - "                   }
    ,    {     "TITLE_SEARCHCONFIGURATIONS",                   "Search Configurations"                          }
    ,    {     "TITLE_ORACLEPRODUCTS",                         "Oracle Products Installed in Oracle Homes"      }
    ,    {     "TITLE_ORACLECOMPONENTHISTORY",                 "Oracle Component Changes in Oracle Homes"       }
    ,    {     "TITLE_ONEOFFPATCHES",                          "Oracle 1-Off Patches Applied to Oracle Homes"   }
    ,    {     "TITLE_INITORASETTINGS",                        "Init.ora Settings on Databases"                 }
    ,    {     "TITLE_OSCOMPONENTS",                           "Operating System Components Installed on Hosts" }
    ,    {     "TITLE_OSPATCHES",                              "Operating System Patches Installed on Hosts"    }
    ,    {     "TITLE_KERNELPARAMSETTINGS",                    "Operating System Property Settings on Hosts"    }
    ,    {     "TITLE_KERNELPARAMCHANGES",                     "Operating System Property Changes on Hosts"     }
    ,    {     "TITLE_OTHERSWONHOSTS",                         "OS-Registered Software Installed on Hosts"      }
    ,    {     "TITLE_PATCHSETSINHOMES",                       "Patchsets Installed in Homes"                   }
    ,    {     "TITLE_INTPATCHSETSINHOMES",                    "Oracle Interim Patches Installed in Homes"      }
    ,    {     "TITLE_OSHWSUMMARIES",                          "Host Operating System and Hardware Summaries"   }
    ,    {     "TITLE_CONFIGONHOSTS",                          "NIC Configurations on Hosts"                    }
    ,    {     "TITLE_FILESYSONHOSTS",                         "File Systems on Hosts"                          }
    ,    {     "TITLE_SEARCHORACLEPRODUCTS",                   "Search Oracle Products Installed in Oracle Homes"               }
    ,    {     "TITLE_SEARCHORACLECOMPONENTHISTORY",           "Search Oracle Component Changes in Oracle Homes"                }
    ,    {     "TITLE_SEARCHONEOFFPATCHES",                    "Search Oracle Interim Patches Applied to Oracle Homes"          }
    ,    {     "TITLE_SEARCHINITORASETTINGS",                  "Search Init.ora Settings on Databases"                          }
    ,    {     "TITLE_SEARCHOSCOMPONENTS",                     "Search Operating System Components Installed on Hosts"          }
    ,    {     "TITLE_SEARCHOSPATCHES",                        "Search Operating System Patches Installed on Hosts"             }
    ,    {     "TITLE_SEARCHKERNELPARAMSETTINGS",              "Search Operating System Property Settings on Hosts"             }
    ,    {     "TITLE_SEARCHKERNELPARAMCHANGES",               "Search Operating System Property Changes on Hosts"              }
    ,    {     "TITLE_SEARCHOTHERSWONHOSTS",                   "Search OS-Registered Software Installed on Hosts"               }
    ,    {     "TITLE_SEARCHPATCHSETSINHOMES",                 "Search Patchsets Installed in Homes"                            }
    ,    {     "TITLE_SEARCHINTPATCHSETSINHOMES",              "Search Oracle Interim Patches Installed in Homes"               }
    ,    {     "TITLE_SEARCHOSHWSUMMARIES",                    "Search Host Operating System and Hardware Summaries"            }
    ,    {     "TITLE_SEARCHCONFIGONHOSTS",                    "Search NIC Configurations on Hosts"                             }
    ,    {     "TITLE_SEARCHFILESYSONHOSTS",                   "Search File Systems on Hosts"                                   }
    ,    {     "TITLE_SEARCHPOLICYONDATABASES",                "Search Databases for Policy Non-Compliance (Rollup)"            }
    ,    {     "TITLE_POLICYONDATABASES",                      "Databases for Policy Non-Compliance (Rollup)"                   }
    ,    {     "TITLE_SEARCHPOLICYDETAILSONDATABASES",         "Search Databases for Policy Non-Compliance (Details)"           }
    ,    {     "TITLE_POLICYDETAILSONDATABASES",               "Databases for Policy Non-Compliance (Details)"                  }
    ,    {     "TITLE_SEARCHPOLICYONHOSTS",                    "Search Hosts for Policy Non-Compliance (Rollup)"                }
    ,    {     "TITLE_POLICYONHOSTS",                          "Hosts for Policy Non-Compliance (Rollup)"                       }
    ,    {     "TITLE_SEARCHPOLICYDETAILSONHOSTS",             "Search Hosts for Policy Non-Compliance (Details)"               }
    ,    {     "TITLE_POLICYDETAILSONHOSTS",                   "Hosts for Policy Non-Compliance (Details)"                      }
    ,    {     "TITLE_SEARCHPOLICYRULES",                      "Search for Policy Library"                                      }
    ,    {     "TITLE_POLICYRULES",                            "Policy Library"                                                 }
    ,    {     "TITLE_SQLSEARCH",                              "Oracle Enterprise Manager - Search Using SQL"                   }

    ,    {     "HDR_ORACLESOFTWARE",                           "Search Software Installations"                                  }
    ,    {     "HDR_ORACLEPRODUCTCONFIG",                      "Search Oracle Product Configuration Data"                       }
    ,    {     "HDR_ORACLEOSCONFIG",                           "Search Host Operating System Configuration Data"                }
    ,    {     "HDR_POLICYDATA",                               "Search Policy Data"                                             }
    ,    {     "HDR_ADVANCEDSEARCH",                           "Advanced Search"                                                }
    ,    {     "HDR_SQLSEARCH",                                "Search Using SQL"                                               }
    ,    {     "HDR_SEARCHCRITERIA",                           "Search Criteria"                                                }
    ,    {     "HDR_SQLQUERY",                                 "SQL Query"                                                      }
    ,    {     "HDR_RESULTS",                                  "Results"                                                        }

    ,    {     "OPT_EXACT",                                    "exactly matches"                                                }
    ,    {     "OPT_NOTEXACT",                                 "does not match"                                                 }
    ,    {     "OPT_CONTAINS",                                 "contains"                                                       }
    ,    {     "OPT_NOTCONTAINS",                              "does not contain"                                               }
    ,    {     "OPT_LT",                                       "less than"                                                      }
    ,    {     "OPT_GT",                                       "greater than"                                                   }
    ,    {     "OPT_LTE",                                      "less than or equal to"                                          }
    ,    {     "OPT_GTE",                                      "greater than or equal to"                                       }
    ,    {     "OPT_EQ",                                       "equal to"                                                       }
    ,    {     "OPT_NE",                                       "not equal to"                                                   }
    ,    {     "OPT_LT_TEXT_NUM",                              "less than"                                                      }
    ,    {     "OPT_GT_TEXT_NUM",                              "greater than"                                                   }
    ,    {     "OPT_LTE_TEXT_NUM",                             "less than or equal to"                                          }
    ,    {     "OPT_GTE_TEXT_NUM",                             "greater than or equal to"                                       }
    ,    {     "OPT_BEFORE_INCLUDING",                         "less than or equal to"                                          }
    ,    {     "OPT_AFTER_INCLUDING",                          "greater than or equal to"                                       }
    ,    {     "OPT_BETWEEN",                                  "between"                                                        }
    ,    {     "OPT_ENUMERATION",                              "enumeration"                                                    }
    ,    {     "OPT_ALL",                                      "all"                                                            }
    ,    {     "OPT_CRITICAL",                                 "Critical"                                                       }
    ,    {     "OPT_WARNING",                                  "Warning"                                                        }
    ,    {     "OPT_HIGH",                                     "High"                                                           }
    ,    {     "OPT_MEDIUM",                                   "Medium"                                                         }
    ,    {     "OPT_LOW",                                      "Low"                                                            }
    ,    {     "OPT_INFORMATIONAL",                            "Informational"                                                  }
    ,    {     "OPT_DATABASE",                                 "Database"                                                       }
    ,    {     "OPT_HOST",                                     "Host"                                                           }
    ,    {     "OPT_NOT_IGNORED",                              "Only not ignored"                                               }
    ,    {     "OPT_IGNORED",                                  "Only ignored"                                                   }
    ,    {     "OPT_VIOLATIONS",                               "Violations"                                                     }
    ,    {     "OPT_VIOLATIONS_ALL",                           "Violations, Including Ignored"                                  }

    ,    {     "LBL_PATCHNAME",                                "Patch Number"                                                   }
    ,    {     "LBL_OSNAME",                                   "OS Name"                                                        }
    ,    {     "LBL_NAME",                                     "Name"                                                           }
    ,    {     "LBL_NICNAME",                                  "NIC Name"                                                       }
    ,    {     "LBL_HOST",                                     "Host"                                                           }
    ,    {     "LBL_PATCHES",                                  "Patches"                                                        }
    ,    {     "LBL_PRODUCTNAME",                              "Product Name"                                                   }
    ,    {     "LBL_HOSTNAME",                                 "Host Name"                                                      }
    ,    {     "LBL_HOMENAME",                                 "Oracle Home Name"                                               }
    ,    {     "LBL_VERSION",                                  "Version"                                                        }
    ,    {     "LBL_DESCRIPTION",                              "Description"                                                    }
    ,    {     "LBL_HOMELOCATION",                             "Home Location"                                                  }
    ,    {     "LBL_BASEVERSION",                              "Base Version"                                                   }
    ,    {     "LBL_DATABASENAME",                             "Database Name"                                                  }
    ,    {     "LBL_SOURCENAME",                               "Source Name"                                                    }
    ,    {     "LBL_PARAMETERNAME",                            "Property Name"                                                  }
    ,    {     "LBL_VALUE",                                    "Property Value"                                                 }
    ,    {     "LBL_ISDEFAULT",                                "Is Default"                                                     }
    ,    {     "LBL_COMPONENTNAME",                            "Component"                                                      }
    ,    {     "LBL_COMPONENTTYPE",                            "Component Type"                                                 }
    ,    {     "LBL_OPERATINGSYSTEM",                          "Operating System"                                               }
    ,    {     "LBL_GROUPNAME",                                "Group Name"                                                     }
    ,    {     "LBL_HOSTGROUPHINT",                            "Specify groups that contain hosts"                              }
    ,    {     "LBL_DATABASEGROUPHINT",                        "Specify groups that contain databases"                          }
    ,    {     "LBL_BEGINDATE",                                "Start Date"                                                     }
    ,    {     "TIP_BEGINDATE",                                "Find parameter value changes after start date"                  }
    ,    {     "LBL_ENDDATE",                                  "End Date"                                                       }
    ,    {     "TIP_ENDDATE",                                  "Find parameter value changes after begin date"                  }
    ,    {     "LBL_OPERATION",                                "Operation"                                                      }
    ,    {     "LBL_OLDVALUE",                                 "Old Value"                                                      }
    ,    {     "LBL_NEWVALUE",                                 "New Value"                                                      }
    ,    {     "LBL_TIME",                                     "Time"                                                           }
    ,    {     "RESULT",                                       "Result"                                                         }
    ,    {     "LBL_SWNAME",                                   "Software Name"                                                  }
    ,    {     "LBL_SWVENDOR",                                 "Software Vendor"                                                }
    ,    {     "LBL_SWVERSION",                                "Software Version"                                               }
    ,    {     "LBL_PATCHSETNAME",                             "Patch Set Name"                                                 }
    ,    {     "LBL_BUGSFIXED",                                "Bugs Fixed"                                                     }
    ,    {     "LBL_DOMAIN",                                   "Domain"                                                         }
    ,    {     "LBL_OSNAMEVERSION",                            "Operating System"                                               }
    ,    {     "LBL_OSVENDOR",                                 "Operating System Vendor"                                        }
    ,    {     "LBL_OSDISTVERSION",                            "OS Distributor Version (Linux Only)"                            }
    ,    {     "LBL_HWCONFIG",                                 "Hardware"                                                       }
    ,    {     "LBL_INETADDR",                                 "INET Address"                                                   }
    ,    {     "LBL_MAXTRANSFERUNIT",                          "Maximum Transfer Units"                                         }
    ,    {     "LBL_BROADCASTADDR",                            "Broadcast Address"                                              }
    ,    {     "LBL_MASK",                                     "Mask"                                                           }
    ,    {     "LBL_FLAGS",                                    "Flags"                                                          }
    ,    {     "LBL_MACADDR",                                  "MAC Address"                                                    }
    ,    {     "LBL_RESNAME",                                  "Resource Name"                                                  }
    ,    {     "LBL_TYPE",                                     "Type"                                                           }
    ,    {     "LBL_MNTLOC",                                   "Mount Location"                                                 }
    ,    {     "LBL_MNTOPT",                                   "Mount Options"                                                  }
    ,    {     "LBL_REFRESHTIME",                              "Refresh Time"                                                   }
    ,    {     "LBL_POLICYGROUP",                              "Policy Group"                                                   }
    ,    {     "LBL_POLICYRULE",                               "Policy Rule"                                                    }
    ,    {     "LBL_POLICYPRIORITY",                           "Priority"                                                       }
    ,    {     "LBL_POLICYCATEGORY",                           "Category"                                                       }
    ,    {     "LBL_POLICYTARGETTYPE",                         "Target Type"                                                    }
    ,    {     "LBL_POLICYDESC",                               "Description"                                                    }
    ,    {     "LBL_POLICYRECOMM",                             "Recommendation"                                                 }
    ,    {     "LBL_POLICYVIOLATIONCT",                        "Violation Count"                                                }
    ,    {     "LBL_POLICYVIOLATIONS",                         "Violations"                                                     }
    ,    {     "LBL_POLICYVIOLATION",                          "Violation"                                                      }
    ,    {     "LBL_POLICYIGNOREFLAGQUEST",                    "Violations"                                                     }
    ,    {     "LBL_POLICYIGNOREDFLAG",                        "Ignored"                                                        }
    ,    {     "LBL_POLICYIGNOREDBY",                          "Ignored By"                                                     }
    ,    {     "LBL_POLICYSINCEDATE",                          "Non-Compliant Since"                                            }
    ,    {     "LBL_LASTDATE",                                 "Last Evaluation"                                                }
    ,    {     "LBL_SINCEDATE",                                "Non-Compliant Since"                                            }

    ,    {     "BTN_SEARCHSQL",                                "Search Using SQL"                                               }
    ,    {     "BTN_CLEAR",                                    "Clear"                                                          }
    ,    {     "BTN_SEARCH",                                   "Search"                                                         }
    ,    {     "BTN_SAVETOFILE",                               "Save to File"                                                   }

    ,    {     "ALT_NODATA",                                   "(No Data Found)"                                                }

    ,    {     "INFO_NORESULTS",                               "No Search Results found matching the criteria specified."       }

    ,    {     "MSG_EMPTYSEARCH",                              "Search Status"                                                  }
    ,    {     "ERR_SEARCH",                                   "Error occurred during Search."                                  }
    ,    {     "MSG_PRESSSEARCH",                              "(No Results to display)"                                        }

    ,    {     "ERRHDR_INVNUMBER",                             "Invalid Number"                                                 }
    ,    {     "ERR_INVNUMBER",                                "Comparison value for {0} must be a valid number."               }

    ,    {     "SHORTDESC_SQLQUERY",                           "The following text block contains the SQL query to execute. You can enter a new query, or modify the existing query and click search for new results." }

    ,    {     "MSG_NORESULTS",                                "No results to save. Click Search to populate results table, then click Save to File." }

    ,    {     "MSG_EXPFAILED",                                "Export Search Failed"                                           }

    ,    {     "TBLSUM_RESULTSTABLE",                          "Table of search results."                                       }

    ,    {     "XLBL_BEGINDATE",                               "Start Date"                                                     }
    ,    {     "XLBL_ENDDATE",                                 "End Date"                                                       }

    ,    {     "ERRMSG_SEARCHHOMETIP",                         "The base version is the version number of the product when it was installed." }

    ,    {     "LBL_SOURCE",                                   "Source"                                                         }
    ,    {     "LBL_PATCHSETS",                                "Patch Sets in Home"                                             }
    ,    {     "LBL_INTERIMPATCHES",                           "Interim Patches in Home"                                        }
    ,    {     "LBL_BUGSFIXEDBYINT",                           "Bugs Fixed by Interim Patches"                                  }
    ,    {     "LBL_ORACLEHOME",                               "Oracle Home"                                                    }

    /* CSA specific labels */
    ,    {     "LBL_CSACLIENT",                                "Client"                                                         }
    ,    {     "LBL_IPADDR",                                   "IP Address"                                                     }
    ,    {     "LBL_COLLECTDATE",                              "Collected"                                                      }
    ,    {     "LBL_OS",                                       "Operating System"                                               }
    ,    {     "LBL_HARDWARE",                                 "Hardware"                                                       }
    ,    {     "LBL_LATENCY",                                  "Latency (ms)"                                                   }
    ,    {     "LBL_BANDWIDTH",                                "Bandwidth (Kbps)"                                               }
    ,    {     "LBL_BROWSER",                                  "Browser"                                                        }
    ,    {     "LBL_PROXY",                                    "Proxy Server"                                                   }
    ,    {     "LBL_COLLECTINTERVAL",                          "Collected Within Last"                                          }
    ,    {     "LBL_OSUSERNAME",                               "OS User Name"                                                   }
    ,    {     "LBL_CSAAPPURL",                                "Applet URL"                                                     }
    ,    {     "LBL_SYSCONFIG",                                "System Configuration"                                           }
    ,    {     "LBL_MACHINEARCH",                              "Machine Architecture"                                           }
    ,    {     "LBL_HWPROVIDER",                               "Hardware Provider"                                              }
    ,    {     "LBL_TOTALMEMORY",                              "Total Memory (MB)"                                              }
    ,    {     "LBL_TOTALDISKSPACE",                           "Total Disk Space (GB)"                                          }
    ,    {     "LBL_AVAILMEMORY",                              "Available Memory"                                               }
    ,    {     "LBL_AVAILDISKSPACE",                           "Available Disk Space"                                           }
    ,    {     "LBL_DESTURL",                                  "Destination URL"                                                }
    ,    {     "LBL_PROXYSERVER",                              "Proxy Server"                                                   }
    ,    {     "LBL_CSACOLLECTOR",                             "CSA Collector"                                                  }
    ,    {     "OPT_DAYS",                                     "Days"                                                           }
    ,    {     "OPT_MINS",                                     "Minutes"                                                        }
    ,    {     "OPT_HOURS",                                    "Hours"                                                          }
    ,    {     "HDR_NETWORK",                                  "Network"                                                        }
    ,    {     "HDR_BROWSER",                                  "Browser"                                                        }
    ,    {     "HDR_HARDWARE",                                 "Hardware"                                                       }

    ,    {     "BTN_SIMPLE",                                   "Simple Search"                                                  }
    ,    {     "BTN_ADVANCED",                                 "Advanced Search"                                                }
    ,    {     "BTN_DELETE",                                   "Delete"                                                         }

    ,    {     "TITLE_CSACONFIG",                              "Client Configurations"                                          }
    ,    {     "LBL_TOTALCLIENTS",                             "Total Number of Clients"                                        }

    ,    {     "INSTR_CSACLIENT",                              "This search shows the results of client configurations collected by the Oracle Client Configuration Collector.  The criteria can be modified in the Simple Search or Advanced Search section to filter the results."                             }

    ,    {     "OPT_BEGINSWITH",                               "starts with"                                                    }
    ,    {     "OPT_ENDSWITH",                                 "ends with"                                                      }
    ,    {     "OPT_NOTBEGINSWITH",                            "does not start with"                                            }
    ,    {     "OPT_NOTENDSWITH",                              "does not end with"                                              }

    ,    {     "ERRHDR_REMOVECLIENT",                          "Error during delete"                                            }
    ,    {     "ERRMSG_REMOVECLIENT",                          "Failed to delete the client."                                   }

    ,    {     "ERRHDR_NOCLIENTSSELECTED",                     "No clients selected"                                            }
    ,    {     "ERRMSG_NOCLIENTSSELECTED",                     "You must select at least one client to delete."                 }

    ,    {     "MSG_CONFIRMDELCLIENTS",                        "Confirm delete clients"                                         }
    ,    {     "BTN_NO",                                       "No"                                                             }
    ,    {     "BTN_YES",                                      "Yes"                                                            }
    ,    {     "MSG_DELCLIENTS",                               "Delete the following clients : {0} ?"                           }
        };

    //Default constructor
    public SearchResourceBundle() {
        // ResourceBundle.getBundle creates this bundle by reflection through a public no-argument
        // constructor, so this constructor must stay public and take no parameters. It does no
        // setup of its own, because all the data comes from getContents when the parent class
        // first builds its lookup map.
        super();
    }

    /**
     * ListResourceBundle calls this method, normally not page code. It reads every pair once when
     * the first key is requested, builds and caches its internal map, and does not call this
     * method again for later lookups. When that map is built, a key that is not a String causes a
     * ClassCastException. If a key appears twice in the table, only one of its values can be kept,
     * so each new row needs a key the table does not already use. Page code should fetch text
     * through getString or getObject rather than scanning this array.
     */
    public Object[][] getContents() {
        // The same static array is returned on every call. When ListResourceBundle builds its map,
        // it throws NullPointerException for a pair whose key or value is null, so every row must
        // supply both. The {0} placeholders in ERR_INVNUMBER and MSG_DELCLIENTS are returned
        // unfilled. A caller that formats them with java.text.MessageFormat supplies the argument,
        // for example a field name for ERR_INVNUMBER or a list of client names for MSG_DELCLIENTS.
        // With that formatter, a single quote added to either value would be read as a quoting
        // character, so it would have to be written twice to appear in the output.
        return contents;
    }
}
