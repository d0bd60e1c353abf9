/*
 * Supplies the Korean (ko) display strings for the filer monitoring pages as a
 * java.util.ListResourceBundle, covering page titles, table column headers, status labels and
 * error messages. ResourceBundle.getBundle selects this class by its _ko suffix for a Korean
 * locale. On the first key lookup, the library calls getContents once and builds a key-to-value
 * map from the returned pairs. Later getString calls read from that map. A key absent here is
 * searched for in the parent bundle, if getBundle linked one.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Each lookup resolves through the pairs in contents. For example, getString("FILER_VERSION")
 * yields "버전". A key missing from this class and from any parent makes getString throw
 * MissingResourceException. Every value is a String, so getString's cast to String succeeds for
 * each key.
 */
public class FilerResourceBundle_ko extends ListResourceBundle {

  /**
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every call yields the same object.
    // ListResourceBundle reads it once, when it builds its lookup map on first access. Changes to
    // the array after that point would not be seen by lookups.
    return contents;
  }
  /**
   * Each inner array is one {key, value} pair; the library casts the first element to String and
   * keeps the second as the value. A null key or value would make the map build throw
   * NullPointerException. If a key appears more than once, the later pair replaces the earlier
   * one. "FILER_NFS_STATFS_COL" is listed twice with the same text "statfs", so the result does
   * not change. Keys are matched exactly and may contain spaces, as "NetApp Filers" does. Some
   * values are kept in English, such as protocol operation names and vendor names. Values with {0}
   * or {1} hold numbered placeholders that this bundle returns unfilled. The caller must
   * substitute them, for example the target name in "FILER_AGENT_NOT_FOUND". "ERR_SWITCH_24H_VIEW"
   * starts with a space, which is kept as part of the text.
   */
  static final Object[][] contents = {
      {
          "FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance"
      }, 
      {
         "FILER_VENDOR_DELL", "Dell Computer Corporation"
      },
      { 
         "FILER_FILER", "파일러"
      },
      { 
        "FILER_CLUSTERED_FILER", "클러스터화된 파일러"
      },
      { 
         "FILER_NETCACHE", "NetCache"
      },
      { 
         "FILER_CURRENT_STATUS", "현재 상태"
      },
      { 
         "FILER_UP_TIME", "작동 시간"
      },
      { 
         "FILER_VERSION", "버전"
      },
      { 
         "FILER_IP_ADDRESS", "IP 주소"
      },
      {
         "FILER_VENDOR", "업체"
      },
      {
         "FILER_MODEL", "모델"
      },
      { 
         "FILER_TYPE", "유형"
      },
      {
         "FILER_SYSTEM_ID", "시스템 ID"
      },
      {
         "FILER_VOLUME_CAPACITY_TOTAL", "총 볼륨 용량"
      },
      { 
         "FILER_VOLUME_CAPACITY_USED", "사용된 볼륨 용량"
      },
      {
         "FILER_QTREE_CAPACITY_LIMIT", "Qtree 용량 제한"
      },
      {
         "FILER_NO_QTREES_FOUND", "Qtree를 찾을 수 없음"
      },

          
          /* General Section */
      { 
         "GENERAL", "일반 사항"
      },
      {
         "STATE", "상태"
      },
      {
         "RELATED_LINKS", "관련 링크"
      },
      {
         "FILER_QTREE_CAPACITY_USED", "사용된 Qtree 용량"
      },

          /* Home Page */
      { 
         "FILER_TOTAL_DISK_CAPACITY", "총 디스크 용량(GB)"
      },
      { 
         "FILER_OVERALL_APPLIANCE_STATUS", "장비 상태"
      },
      { 
         "FILER_NETWORK_FILE_OPS_PERSEC", "네트워크 파일 OPS/초"
      },
      { 
         "FILER_NFS_OPERATIONS", "NFS 작업"
      },
      { 
         "FILER_CIFS_OPERATIONS", "CIFS 작업"
      },
      { 
         "FILER_NETWORK_IO", "네트워크 I/O"
      },
      { 
         "FILER_NETWORK_OP_PERSEC", "네트워크 출력/초"
      },
      { 
         "FILER_NETWORK_IP_PERSEC", "네트워크 입력/초"
      },
      { 
         "FILER_FILE_SYSTEMS", "파일 시스템"
      },
      { 
         "FILER_QTREES", "Qtree"
      },
      { 
         "FILER_CPU_UTILIZATION", "CPU 활용률(%)"
      },
      { 
         "FILER_ALERTS", "기타 경보"
      },
      { 
         "FILER_DISK_SUMMARY", "디스크 요약"
      },
      { 
         "FILER_SPARE_DISKS", "여분 디스크"
      },
      { 
         "FILER_FD_ADDING_SPARE_COL", "여분 디스크 추가 중"
      },
      { 
         "FILER_NFS_STATISTICS", "NFS 통계"
      },
      { 
         "FILER_RAID_CONFIGURATION", "RAID 구성"
      },
      { 
         "FILER_ALL_METRICS", "모든 측정 단위"
      },
      {
         "HOST_TARGET_LIST", "대상"
      },

          /* Filer RacKMount Page */
          { 
         "FILER_DISK_SUMMARY_TITLE", "디스크 요약"
      },
      { 
         "FILER_SPARE_DISKS_TITLE", "여분 디스크"
      },
      { 
         "FILER_RAID_CONFIGURATION_TITLE", "RAID 구성"
      },

          /* For Clustered Filer */
          {
         "FILER_SPARE_DISKS_ALT", "(여분 디스크를 찾을 수 없음)"
      },
      {
         "FILER_DISK_SUMMARY_ALT", "(디스크를 찾을 수 없음)"
      },
      { 
         "FILER_NFS_STATISTICS_ALT", "(NFS 통계를 찾을 수 없음)"
      },
      { 
         "FILER_RAID_CONFIGURATION_ALT", "(RAID 구성을 찾을 수 없음)"
      },
      {
         "VOLUME_LIST", "볼륨 사용량(사용률순으로 정렬됨)"
      },
      {
         "VOLUME__ALLOCATED_LIST", "볼륨 할당량(할당률순으로 정렬됨)"
      },

          //Table Strings
          /* For File System */
          {
         "FILER_FS_SRNO_COL", "일련 번호"
      },
      {
         "FILER_FS_STATUS_COL", "상태"
      },
      {
         "FILER_FS_FILESYSTEM_COL", "파일 시스템"
      },
      {
         "FILER_FS_TOTAL_COL", "전체(GB)"
      },
      {
         "FILER_FS_USED_COL", "사용됨(GB)"
      },
      {
         "FILER_FS_AVAILABLE_COL", "사용 가능(GB)"
      },
      {
         "FILER_FS_PERCENTAGE_USED_COL", "% 사용됨"
      },
      {
         "FILER_FS_MAX_FILES_COL", "최대 파일"
      },
      {
         "FILER_FS_USED_FILES_COL", "사용된 파일"
      },
      {
         "FILER_FS_AVAIL_FILES_COL", "사용 가능한 파일"
      },
      {
         "FILER_FS_PERCENT_FILES_COL", "% 파일 사용됨"
      },
      {
         "FILER_FS_FILEUSED_COL", "사용된 파일"
      },
      {
         "FILER_FS_FILES_AVAILABLE_COL", "사용 가능한 파일"
      },
      {
         "FILER_FS_PERCENTAGE_FILES_USED_COL", "% 파일 사용됨"
      },
      {
         "FILER_FS_MOUNTED_ON_COL", "마운트 위치"
      },
          /* For Filer Disks */
          {
         "FILER_FD_SRNO_COL", "일련 번호"
      },
      {
         "FILER_FD_DISK_NAME_COL", "디스크 이름"
      },
      {
         "FILER_FD_SPARE_STATUS_COL", "여분 상태"
      },
      {
         "FILER_FD_TOTALMB_COL", "전체(GB)"
      },
      {
         "FILER_FD_SPARE_SHELF_COL", "여분 Shelf"
      },
      {
         "FILER_FD_SPARE_BAY_COL", "여분 Bay"
      },
      {
         "FILER_RC_DISK_DRIVER_NAME_COL", "DISK"
      },
      {
         "FILER_RC_DISK_DRIVER_TYPE_COL", "DISK TYPE"
      },
      {
         "FILER_RC_VOLUME_COL", "볼륨"
      },
      {
         "FILER_RC_RAID_GROUP_COL", "RAID 그룹"
      },
      {
         "FILER_RC_RAID_STATUS_COL", "RAID 상태"
      },
      { 
         "FILER_RC_ACTIVE", "활성"
      },
      { 
         "FILER_RC_RECONSTRUCTION_IN_PROGRESS", "재생성 중"
      },
      { 
         "FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "패리티 재생성 중"
      },
      {
         "FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "패리티 확인 중"
      },
      {
         "FILER_RC_SCRUBBING_IN_PROGRESS", "결함 감지 및 복구 중"
      },
      { 
         "FILER_RC_FAILED", "실패함"
      },
      {
         "FILER_RC_TOTALMB_COL", "전체(GB)"
      },
      {
         "FILER_RC_USEDMB_COL", "사용됨(GB)"
      },
      {
         "FILER_RC_SHELF_COL", "Shelf"
      },
      {
         "FILER_RC_BAY_COL", "Bay"
      },
      {
         "FILER_DS_TOTAL_DISKS_COL", "총 디스크"
      },
      {
         "FILER_DS_ACTIVE_DISKS_COL", "활성 디스크"
      },
      {
         "FILER_DS_RECONSTRUCTING_DISKS_COL", "디스크 재생성 중"
      },
      {
         "FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "패리티 디스크 재생성 중"
      },
      {
         "FILER_DS_VERIFYING_PARITY_DISKS_COL", "패리티 디스크 확인 중"
      },
      {
         "FILER_DS_SCRUBBING_DISKS_COL", "불량 디스크 감지 및 복구"
      },
      {
         "FILER_DS_FAILED_DISKS_COL", "실패된 디스크"
      },
      {
         "FILER_DS_SPARE_DISKS_COL", "여분 디스크"
      },

          /* NFS Details Page */
          { 
         "FILER_NFS_NULL_COL", "null"
      },
      { 
         "FILER_NFS_GETATTR_COL", "getatttr"
      },
      { 
         "FILER_NFS_SETATTR_COL", "setattr"
      },
      { 
         "FILER_NFS_ROOT_COL", "root"
      },
      { 
         "FILER_NFS_LOOKUP_COL", "lookup"
      },
      { 
         "FILER_NFS_READLINK_COL", "readlink"
      },
      { 
         "FILER_NFS_READ_COL", "read"
      },
      { 
         "FILER_NFS_WRCACHE_COL", "wrcache"
      },
      { 
         "FILER_NFS_WRITE_COL", "write"
      },
      { 
         "FILER_NFS_CREATE_COL", "create"
      },
      { 
         "FILER_NFS_REMOVE_COL", "remove"
      },
      { 
         "FILER_NFS_RENAME_COL", "rename"
      },
      { 
         "FILER_NFS_LINK_COL", "link"
      },
      { 
         "FILER_NFS_SYMLINK_COL", "symlink"
      },
      { 
         "FILER_NFS_MKDIR_COL", "mkdir"
      },
      { 
         "FILER_NFS_RMDIR_COL", "rmdir"
      },
      { 
         "FILER_NFS_READDIR_COL", "readdir"
      },
      { 
         "FILER_NFS_STATFS_COL", "statfs"
      },
      { 
         "FILER_NFS_ACCESS_COL", "access"
      },
      { 
         "FILER_NFS_MKNOD_COL", "mknod"
      },
      { 
         "FILER_NFS_READDIR_PLUS_COL", "readdir+"
      },
      { 
         "FILER_NFS_STATFS_COL", "statfs"
      },
      { 
         "FILER_NFS_FSSTAT_COL", "fsstat"
      },
      { 
         "FILER_NFS_FSINFO_COL", "fsinfo"
      },
      { 
         "FILER_NFS_PATHCONF_COL", "pathconf"
      },
      { 
         "FILER_NFS_COMMIT_COL", "commit"
      },

          //CIFS Details Page
          { 
         "FILER_CIFS_TITLE", "CIFS 작업"
      },

          // Filer Home  
          { 
         "FILER_FILESYSTEM_DESC", "사용된 파일 및 사용 가능한 파일 비율"
      },
      { 
         "FILER_HEALTH_LABEL_COL", "장비 상태"
      },
      { 
         "FILER_HEALTH_VALUE_COL", "값"
      },
      { 
         "FILER_HEALTH_STATUS_COL", "상태"
      },
      { 
         "FILER_CIFS_BAD_CALLS", "CIFS 잘못된 호출"
      },
      { 
         "FILER_CIFS_CALLS", "CIFS 호출"
      },
      { 
         "FILER_CIFS_TOTAL_BAD_CALLS", "CIFS 잘못된 호출(%)"
      },
      { 
         "FILER_CIFS_TOTAL_CALLS", "CIFS 호출/초 "
      },
      { 
         "FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "CIFS 호출/초 "
      },
      { 
         "FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "CIFS 잘못된 호출/초"
      },
      { 
         "FILER_NFS_CALLS", "NFS 호출"
      },
      { 
         "FILER_NFS_BAD_CALLS", "NFS 잘못된 호출"
      },
      { 
         "FILER_NFS_TOTAL_BAD_CALLS", "NFS 잘못된 호출(%)"
      },
      { 
         "FILER_NFS_TOTAL_CALLS", "NFS 호출/초"
      },
      { 
         "FILER_NFS_CALLS_RATE_GRAPH_TEXT", "NFS 호출/초"
      },
      { 
         "FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "NFS 잘못된 호출/초"
      },

          /* Network I/O page */
          {
         "FILER_NETWORK_IO_TITLE", "네트워크 I/O"
      },
      {
         "FILER_NETWORK_IO_HEADER", "네트워크 I/O(네트워크 전송 속도별로 정렬됨)"
      },
      {
         "FILER_NETWORK_IO_STATUS_COL", "상태"
      },
      {
         "FILER_NETWORK_IO_NAME_COL", "이름"
      },
      {
         "FILER_NETWORK_IO_TYPE_COL", "유형"
      },
      { 
         "FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"
      },
      { 
         "FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "빠른 Ethernet"
      },
      { 
         "FILER_NETWORK_IO_TYPE_GB_ETHERNET", "기가비트 Ethernet"
      },
      { 
         "FILER_NETWORK_IO_TYPE_FDDI", "FDDI"
      },
      { 
         "FILER_NETWORK_IO_TYPE_VIRTUAL", "가상"
      },
      { 
         "FILER_NETWORK_IO_TYPE_OTHER", "기타"
      },
      {
         "FILER_NETWORK_IO_BANDWIDTH_COL", "대역폭(Mb/초)"
      },
      {
         "FILER_NETWORK_IO_IPADDRESS_COL", "IP 주소"
      },
      {
         "FILER_NETWORK_IO_SENT_RATE_COL", "네트워크 전송 속도(Kb/초)"
      },
      {
         "FILER_NETWORK_IO_RECD_RATE_COL", "네트워크 수신 속도(Kb/초)"
      },
      {
         "FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "% 대역폭 사용됨"
      },
      {
         "FILER_TELNET", "Telnet 세션 열기"
      },
      {
         "FILER_VIEW", "FilerView 열기"
      },
      {
         "FILER_CLUSTER_PARTNER", "클러스터 파트너"
      },
      {
         "FILER_QTREE_TITLE", "Qtree"
      },
      {
         "FILER_QTREE_STATUS_COL", "상태"
      },
      {
         "FILER_QTREE_NAME_COL", "이름"
      },
      {
         "FILER_QTREE_VOLUME_COL", "볼륨"
      },
      {
         "FILER_QTREE_TOTAL_COL", "전체(GB)"
      },
      {
         "FILER_QTREE_USED_COL", "사용됨(GB)"
      },
      {
         "FILER_QTREE_PCT_USED_COL", "사용된 비율"
      },
      {
         "FILER_QTREE_LIST", "Qtree(사용된 비율별로 정렬됨)"
      },

          /* For Cluster Partner Page */
          { 
         "FILER_CLUSTER_PARTNER_ALT", "(클러스터 파트너를 찾을 수 없음)"
      },
      { 
         "FILER_CLUSTER_PARTNER_NAME", "이름"
      },
      { 
         "FILER_CLUSTER_PARTNER_AVAILABILITY", "가용성"
      },
      { 
         "FILER_CLUSTER_PARTNER_ALERTS", "경보"
      },
      { 
         "FILER_CLUSTER_PARTNER_TYPE", "유형"
      },

          /* Filer Tabs */
          { 
         "FILER_PERFORMANCE", "성능"
      },
      { 
         "FILER_VOLUMES", "볼륨"
      }, 
      {
         "FILER_VOLUMES_ALLOCATION", "볼륨 할당량"
      },
      { 
         "FILER_CONFIGURATION_REPORT", "구성 보고서"
      },
      { 
         "FILER_CAPACITY_GROUP", "용량"
      },
      { 
         "FILER_OVERVIEW", "개요"
      },

          /* For Performance Page */
          { 
         "FILER_PERFORMANCE_TITLE", "성능 개요"
      },
      { 
         "FILER_NFS_CLIENTS_TITLE", "NFS 클라이언트"
      },
      { 
         "FILER_CPU_UTILIZATION_TITLE", "CPU 활용률"
      },
      { 
         "FILER_CPU_UTILIZATION_PERCENT", "CPU 활용률(%)"
      },
      { 
         "FILER_NUMBER_OF_CPUS", "CPU 수"
      },
      { 
         "FILER_CPU_UTILIZATION_GRAPH_TEXT", "CPU 활용률(%)"
      },

          /* For Filers Home Page */
          {
         "FILER_ALERT_SEVERITY_COL", "심각도"
      },
      {
         "FILER_METRIC_NAME_COL", "측정 단위 이름"
      },
      {
         "FILER_ALERT_TRIGGERED_COL", "경보가 트리거됨"
      },
      {
         "FILER_LAST_CHECKED_COL", "최종 확인 시간"
      },
      {
         "FILER_MESSAGE_COL", "메시지"
      },
      { 
         "FILER_ALERT_ALTERNATE_TEXT", "현재 열려 있는 측정 단위 경보가 없습니다."
      },
      {
         "FILER_METRIC_ALERTS", "경보"
      },

          //Filer Metric Threshold Page
          {
         "FILER_EDIT_METRIC_THRESHOLDS", "측정 단위 임계값 편집"
      },

          //Filer Volume Pages
          {
         "FILER_STATUS_COL", "상태"
      },
      {
         "FILER_VOLUME_COL", "볼륨"
      },
      {
         "FILER_VOLUME_TOTAL_SIZE_COL", "전체(GB)"
      },
      {
         "FILER_VOLUME_USED_SIZE_COL", "사용됨(GB)"
      },
      {
         "FILER_VOLUME_AVAILABLE_SIZE_COL", "사용 가능(GB)"
      },
      {
         "FILER_VOLUME_PERCENTAGE_USED_COL", "% 사용됨"
      },
      {
         "FILER_VOLUME_MAX_FILES_COL", "최대 파일"
      },
      {
         "FILER_VOLUME_USED_FILES_COL", "사용된 파일"
      },
      {
         "FILER_VOLUME_AVAIL_FILES_COL", "사용 가능한 파일"
      },
      {
         "FILER_VOLUME_PERCENT_FILES_COL", "% 파일 사용됨"
      },
      {
         "FILER_ALT", "행을 찾을 수 없음"
      },
      {
         "FILER_VOLUME_DESC", "사용된 비율 및 사용 가능한 비율"
      },

          //Snapshot Reserve Page String 
          { 
         "FILER_SNAPSHOT_COL", "볼륨"
      },
      { 
         "SNAPSHOT_LIST", "스냅샷 공간(사용된 예약 비율별로 정렬됨)"
      },
      { 
         "FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL", "총 예약(GB)"
      },
      { 
         "FILER_SNAPSHOT_USED_SIZE_COL", "사용된 예약(GB)"
      },
      { 
         "FILER_SNAPSHOT_PERCENTAGE_USED_COL", "% 예약 사용됨"
      },
      { 
         "FILER_SNAPSHOT_AVAILABLE_SIZE_COL", "사용 가능한 예약(GB)"
      },

          // Configuration Report Strings
          { 
         "FILER_GROUP_TARGET_COL", "대상 이름"
      },
      { 
         "FILER_GROUP_VERSION_COL", "버전"
      },
      {
         "FILER_GROUP_MODEL_COL", "모델"
      },
      { 
         "FILER_GROUP_VERSION_HEADER", "버전 정보"
      },
      //Composite Page Title
      { 
         "NetApp Filers", "NetApp 파일러"
      },
      //Disk Details Page
      { 
         "FILER_DISK_DETAILS_TITLE", "RAID 세부 정보"
      },
      { 
         "FILER_DISK_QTREE_DETAILS_TITLE", "볼륨 세부 정보"
      },
      { 
         "FILER_NETWORK_IO_INDEX_COL", "인덱스"
      },
      { 
         "FILER_AGENT_NAME", "에이전트"
      },
      { 
         "FILER_TARGET_NOT_MONITORED", "모니터되지 않음"
      },
      { 
         "FILER_NOT_ENABLED", "활성화되지 않음"
      },
      { 
         "FILER_AGENT_NOT_FOUND",   "{0} 대상에 대한 에이전트에 접속할 수 없음"
      },
      { 
         "FILER_VOLUME_ALLOCATED_COL", "할당됨(GB)"
      },
      { 
         "FILER_VOLUME_UNALLOCATED_COL", "할당되지 않음(GB)"
      },
      { 
         "FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "% 볼륨이 할당됨"
      },
      { 
         "FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "초당 사용된 볼륨 용량"
      },
      { 
         "FILER_QTREE_USED_GRAPH_TEXT", "초당 사용된 Qtree 용량"
      },
      { 
         "FILER_CAPACITY_GRAPH_TITLE", "용량 그래프"
      },
      { 
         "FILER_CAPACITY_VOLUME_HELP", "볼륨 용량"
      },
      { 
         "FILER_VOLUME_CAPACITY_USED_TITLE", "사용된 볼륨 용량(GB) "
      },
      { 
         "FILER_CAPACITY_QTREE_HELP", "Qtree 용량"
      },
      { 
         "FILER_QTREE_CAPACITY_USED_TITLE", "사용된 Qtree 용량(GB) "
      },
      { 
         "FILER_NFS_STATISTICS_NFS_V2", "서버 NFS V2:"
      },
      { 
         "FILER_NFS_STATISTICS_NFS_V3", "서버 NFS V3:"
      },
      { 
         "FILER_NFS_STATISTICS_CALLS", "호출"
      },
      { 
         "NOT_AVAILABLE", "사용할 수 없음"
      },
      
          /* EXCEPTIONS */
      {
         "ERR_GET_DATA_FROM_REPOS", "{0} 대상에 대해 저장소에서 데이터를 가져오는 중 오류가 발생했습니다. 예외 사항: {1}"
      },
      {
         "ERR_TARGET_DOES_NOT_EXIST", "저장소에서 {0} 대상을 찾는 중 오류가 발생했습니다. 대상이 존재하지 않거나 대상에 액세스할 수 있는 권한이 없을 수 있습니다."
      },
      {
         "ERR_GET_DATA", "{0} 대상에 대한 데이터를 가져오는 중 오류가 발생했습니다. 예외 사항: {1}"
      },
      {
         "ERR_OBTAIN_EMD_DATA", "{0} 대상에 대한 데이터를 확보할 수 없습니다. 대상의 작동이 중지되었을 수 있습니다."
      },
      {
         "ERR_SWITCH_24H_VIEW", " 최근 24시간 보기로 전환하는 중입니다."
      },
      {
         "REFRESHED_AT", "새로 고친 시간: {0}"
      },
      {
         "SEVERITY", "심각도"
      },
      {
         "METRIC_NAME", "측정 단위 이름"
      },
      {
         "ALERT_TRIGGERED", "경보가 트리거됨"
      },
      {
         "LAST_CHECKED", "최종 확인 시간"
      },
      {
         "MESSAGE", "메시지"
      },
      {
         "TITLE_WITH_USER", "Oracle Enterprise Manager({0}) - {1}"
      }
  };
}
