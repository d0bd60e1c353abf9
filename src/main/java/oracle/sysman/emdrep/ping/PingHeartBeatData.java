/*
 * Package-private holder of one EMD heartbeat's fields, all kept as strings.
 */
package oracle.sysman.emdrep.ping;

class PingHeartBeatData
{
 
  String   emd_url;
  String   heartbeat_time;
  String   is_first_hb;
  
  String   is_clean_hb;
  String   status_sent_upto_time;
  
  String   emd_uptime;
  String   recorder_url;
 
}
