/*
 * Maps page file names to context-sensitive help topic ids and places the chosen topic on the
 * servlet request. The static rows are copied into a HashMap the first time any lookup runs, and
 * getHelpTopic answers from that map alone. setHelpTopic, reachable from either a PageInfo or a
 * raw request, looks the page up, falls back to DEFAULT_TOPIC when there is no row, and hands the
 * topic to Help. main prints the raw rows as aligned key and topic pairs.
 */
package oracle.sysman.eml.webapp;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.PageNames;

//
// class WebappHelpTopics
//
// This class provides data for a method, getHelpTopic(String pageId)
// which returns a help topic defined in this file given a specific
// context sensitive page location.
//
// The data is provided in a static two-column, N row table where
//   column 0 is the filename of the page
//   column 1 is the help topic that applies

public class WebappHelpTopics implements PageNames,WebappPageNames {

 /**
  * Each row holds a page name in column 0 and its topic in column 1; only initHelpTable and main
  * read the rows. Several pages share one topic: both userPerfBybyUrl and userPerfTablebyUrl give
  * wbsite_cs_url_metrics. The keys defineAvailability and manageTransactions appear twice with
  * identical topics, so the later copy overwriting the earlier leaves lookups unchanged. The
  * OBSOLETE? row is stored like any other, so it becomes a real key in the map and a divider line
  * in the dump.
  */
 static final Object [][] helpTopics = {

   // Major Pages

   { "webapp/webappHomepage"        , "wbsite_cs_website_home_page"                },
   { "webapp/webappEndUserPerf"     , "wbsite_cs_performance_page"                 },
   { "webapp/webappTransPerf"       , "wbsite_cs_trans_performance_page"           },
   { "webapp/webappComponents"      , "wbsite_cs_components_page"                  },
   { "webapp/webappAdministration"  , "wbsite_cs_admin_page"                       },

   // Webapp Admin Pages

   { "monitoring/website/defineAvailability"    , "wbsite_cs_define_availability"  },
   { "monitoring/website/txn/manageTransactions", "wbsite_cs_manage_transactions"  },
   { "webapp/manageBeacons"                     , "wbsite_cs_manage_beacons"       },
   { "monitoring/watchlistmain"                 , "wbsite_cs_manage_watch_list"    },
   { "monitoring/watchlistdetail"               , "wbsite_cs_watch_list_detail"    },
   { "monitoring/userPerfDetail"                , "wbsite_cs_url_performance"      },
   { "monitoring/userUrlHits"                   , "wbsite_cs_hit_details"          },
   { "monitoring/userFilter"                    , "wbsite_cs_apply_filter"         },
   { "monitoring/userPerfWebserver"             , "wbsite_cs_wbsite_metrics"       },
   { "monitoring/regionmain"                    , "wbsite_cs_manage_regions"       },
   { "monitoring/regiondetail"                  , "wbsite_cs_region_detail"        },

   { "monitoring/userPerfBybyUrl"   , "wbsite_cs_url_metrics"                       },
   { "monitoring/userPerfBybyDom"   , "wbsite_cs_domain_metrics"                    },
   { "monitoring/userPerfBybyReg"   , "wbsite_cs_region_metrics"                    },
   { "monitoring/userPerfBybyIp"    , "wbsite_cs_visitor_metrics"                   },

   { "monitoring/userPerfTablebyUrl", "wbsite_cs_url_metrics"                       },
   { "monitoring/userPerfTablebyDom", "wbsite_cs_domain_metrics"                    },
   { "monitoring/userPerfTablebyReg", "wbsite_cs_region_metrics"                    },
   { "monitoring/userPerfTablebyIp" , "wbsite_cs_visitor_metrics"                   },

   { "monitoring/website/txnDataDisplaybcn", "wbsite_cs_beacon_data"                },
   { "monitoring/website/txnDataDisplaytxn", "wbsite_cs_transaction_data"           },

   // Transactions Wizards

   { "monitoring/website/defineAvailability"     , "wbsite_cs_define_availability"             },
   { "monitoring/website/txn/manageTransactions" , "wbsite_cs_manage_transactions"             },
   { "monitoring/website/txn/txnView"            , "wbsite_cs_view_transaction"                },
   { "monitoring/website/txn/transactionSettings", "wbsite_cs_edit_collection_settings"        },
   { "monitoring/website/txn/txnGenProps"        , "wbsite_cs_create_trans_wiz_general"        },
   { "monitoring/website/txn/txnRecord"          , "wbsite_cs_create_trans_wiz_record"         },
   { "monitoring/website/txn/txnRecResults"      , "wbsite_cs_create_trans_wiz_record_results" },
   { "monitoring/website/txn/txnDefaultColl"     , "wbsite_cs_create_trans_wiz_def_collect"    },
   { "monitoring/website/txn/txnSummary"         , "wbsite_cs_create_trans_wiz_summary"        },

   // Beacons Wizards

   { "monitoring/beacon/targetBeaconsManage"      ,  "wbsite_cs_select_beacon"              },
   { "monitoring/beacon/targetBeaconsConfirmation",  "wbsite_cs_confirm_add_beacon"         },
   { "monitoring/beacon/beaconPing"               ,  "wbsite_cs_network_test"               },
   { "monitoring/beacon/IPtransaction"            ,  "wbsite_cs_add_network_watchlist_item" },
   { "monitoring/beacon/URLtransaction"           ,  "wbsite_cs_add_url_watchlist_item"     },
   { "monitoring/beacon/beaconPingHttp"           ,  "wbsite_cs_url_test"                   },

   // Push Observeds -- Transactions Pages

   { "monitoring/website/txn/txnPushResults"        , "wbsite_cs_start_stop_monitoring"     },
   { "monitoring/beacon/transactionDeletionStatus"  , ""                                    },

   // Beacon Resource Observeds

   { "monitoring/beacon/beaconInteractiveevent_ping"      , "wbsite_cs_test_response"       },
   { "monitoring/beacon/beaconInteractiveevent_traceroute", "wbsite_cs_test_route"          },
   { "monitoring/beacon/beaconInteractiveevent_http_ping" , "wbsite_cs_response_url"        },

   // Beacon General Pages

   { "monitoring/beacon/beaconHomePg"       ,  "wbsite_cs_beacon_home_page"                },
   { "monitoring/beacon/beaconPerfPage"     ,  "wbsite_cs_beacon_perf_page"                },
   { "monitoring/beacon/beaconAdminPage"    ,  "wbsite_cs_beacon_admin_page"               },
   { "monitoring/beacon/beaconWebsitesPage" ,  "wbsite_cs_beacon_targets_page"             },

   // Webapp Creation Base Pages

   { "webapp/admin/websiteMain"                ,  "oem_admin_cs_webapplication_gen"           },
   { "webapp/admin/websiteGenProps"            ,  "oem_admin_cs_webapplication_gen"           },
   { "webapp/admin/websiteTargetList"          ,  "oem_admin_cs_webapplication_component"     },
   { "webapp/admin/websiteAgents"              ,  "oem_admin_cs_webapplication_m_host"        },
   { "webapp/admin/websiteSummary"             ,  "oem_admin_cs_webapplication_summary"       },
   { "webapp/admin/websiteRemoveConfirmation"  ,  ""                                          },
   { "webapp/admin/websiteRemoveResults"       ,  ""                                          },

   // Live Playback and Trace

   { "webapp/e2e/trace/showresults"            , "wbsite_cs_transaction_playback"             },
   { "monitoring/website/txn/playbackresults"  , "wbsite_cs_playback_results"                 },
   { "webapp/e2e/trace/iasdmsloginpage"        , "wbsite_cs_appserver_credentials"            },
   { "webapp/e2e/trace/mainresults"            , "wbsite_cs_trace_results_overview"           },
   { "webapp/e2e/trace/tracedetails"           , "wbsite_cs_trace_results_comps"              },
   { "webapp/e2e/trace/traceNodeStack"         , "wbsite_cs_trace_results_comps_detail"       },

   // Mid Tier Performance Derivation

   { "webapp/webappURLPerf"                    , "wbsite_cs_performance_page"               },
   { "webapp/webappURLConforacle_webcache"     , "wbsite_cs_config_wbcache"                 },
   { "webapp/webappURLConfoc4j"                , "wbsite_cs_config_webapp_oc4js"            },
   { "webapp/topServletsJspsservlet"           , "wbsite_cs_servlet_performance"            },
   { "webapp/topServletsJspsjsp"               , "wbsite_cs_jsp_performance"                },

   { "webapp/webappURLPerfDetails"             , "wbsite_cs_url_mid_tier_perf"            },
   { "webapp/webappURLPerfList"                , "wbsite_cs_midtier_comp_perf"              },
   { "webapp/webappAllJ2EEURLs"                , "wbsite_cs_all_mid_tier_urls"              },
   { "webapp/webappURLComponentPerf"           , "wbsite_cs_midtier_invocation_details"     },
   { "webapp/webappURLSqlPerf"                 , "wbsite_cs_midtier_invocation_details"     },
   { "webapp/webappURLCallStack"               , "wbsite_cs_url_process_call_stack"         },
   { "webapp/webappCorrelatePerf"              , "wbsite_cs_correlate_app_perf"             },

   // Non-Process Pages and Unknown Purpose

   { "OBSOLETE?", "********* The Remainder Are PageNames that Are Not Directly Accessible *********" },


   { "monitoring/beacon/beaconHomePage"     ,  "" },
   { "monitoring/beacon/targetBeacons"      ,  "" },
   
   { "monitoring/website/systemComponents"  ,  "" },


   { "webapp/admin/websiteThresholds"       ,  "" },

   { "webapp/admin/websiteView"             ,  "" },


   { "monitoring/website/txn/playbackdata"  , "" },
   { "monitoring/website/txn/txnRecorder"   , "" },
   { "monitoring/website/txnResponseChart"  , "" },
   { "monitoring/website/repTxnPerfDetails" , "" },
   { "monitoring/website/csmPerfLinks"      , "" },

   { "monitoring/website/watchListPerfTable", "" },


   { "monitoring/website/unlockTgt"         , "" }
   
 };

 /**
  * Topic handed to Help when the requested page has no row in the table.
  */
 private static final String DEFAULT_TOPIC = "";
 /**
  * Built on the first getHelpTable call and reused afterwards; nothing clears or rebuilds it.
  */
 private static HashMap s_helpTable = null;

 /**
  * Returns null for a page with no row, and for a null pageId, since no null key is ever stored.
  */
 public static final String getHelpTopic(String pageId)
 {
     return (String)getHelpTable().get(pageId);
 }

 /**
  * Takes the request out of pageInfo and defers to the request-based overload.
  */
 public static final void setHelpTopic(PageInfo pageInfo, String pageId)
 {
     setHelpTopic(pageInfo.getServletRequest(), pageId);
 }

 public static final void setHelpTopic(HttpServletRequest hsr, String pageId)
 {
     String topic = getHelpTopic(pageId);
     // Swapping null for DEFAULT_TOPIC means Help never receives a null topic.
     if (topic == null)
     {
         topic = DEFAULT_TOPIC;
     }

     Help.setHelpTopic(hsr, topic);
 }

 private static final HashMap getHelpTable()
 {
     // The first call builds the map; every later call returns the same instance.
     if (s_helpTable==null)
     {
         initHelpTable();
     }

     return s_helpTable;
 }

 private static final void initHelpTable()
 {
     // The map is assigned before the null check, so even with no rows getHelpTable returns an
     // empty map rather than null.
     s_helpTable = new HashMap();

     if (helpTopics == null)
     {
         return;
     }

     for (int i=0; i<helpTopics.length; i++)
     {
         // put replaces the value on a repeated key, so the last row for a page decides its topic.
         s_helpTable.put(helpTopics[i][0], helpTopics[i][1]);
     }

 }

 public static final void main(String args[])
 {
   // Run of spaces cut to length to pad each key out to a 60-character column before the arrow.
   String pad = "                                                                 ";
   int plen = 0;

   System.out.println("WebappHelpTopics Dump");

   for (int i=0; i<helpTopics.length; i++)
   {
     // Example: webapp/webappHomepage has 21 characters, so plen is 39 and its arrow lines up with
     // every other row; a key longer than 60 characters would make plen negative and substring
     // would throw.
     plen = 60 - ((String)helpTopics[i][0]).length();
     System.out.println( (String)helpTopics[i][0] +
                          pad.substring(0,plen) +
                          " => " +
                        (String)helpTopics[i][1] );
   }

   // Ends the process with status 0 once every row has been printed.
   System.exit(0);
 }

}
