/*
 * Supplies the Korean display text for the user monitoring screens as a list resource bundle. Each
 * row of a static two-column table pairs a string key, which the program looks up, with the Korean
 * label, column header, chart title or message shown for it. The standard Java ResourceBundle
 * machinery reads the table through getContents and turns it into a key lookup, so callers ask by
 * key and never index the array. Several values are fragments that get joined to other text, such
 * as entries that start with a colon and space or end with a space or with a dash and space, so
 * their spacing and punctuation must be kept when a translation is edited. A key is matched
 * exactly and case-sensitively, so renaming one means this bundle no longer answers for it.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Korean locale because its name is the base name
 * plus the _ko suffix, so the class name and package must not change. When a key is missing from
 * this table, ListResourceBundle searches the parent bundle, if one is set. If no bundle in the
 * chain has the key, getObject or getString throws MissingResourceException. Every value in the
 * table is a String, so getString can be used for every key without a ClassCastException.
 */
public class UserMntrMsg_ko extends ListResourceBundle
{

    //  Get contents - override existing contents method
    public Object[][] getContents()
    {
        // Returns the shared static table itself rather than a copy. ListResourceBundle calls this
        // once, on the first lookup, and loads the pairs into its own map; each later lookup reads
        // that map. For example, getString with the key EDIT returns 편집. If a key appears twice,
        // the later pair replaces the earlier one in that map, so a duplicate silently hides the
        // first label. Each inner array must hold exactly two elements with the key first. A null
        // key or value makes that first load throw NullPointerException.
        return contents;
    }

    // Member variables
    //  ----- DO NOT USE THE FOLLOWING ENGLISH LABELS ---
    //  they are only used for id's of the contents which are referenced in the
    //  program.  Add all labels in other languages to the contents array.
    static final Object contents[][] =
    {
        { "MAIN_PAGE_HEADER", "기본 페이지" },
        { "PERFORMANCE_HEADER", "성능" },
        { "RESPONSE_HEADER", "응답" },
        { "WATCH_LIST_HEADER", "URL 감시 목록" },
        { "EDIT", "편집" },
        { "UNITS_SEC", "초" },
        { "SLOWEST_URLS", "가장 느린 25개 URL" },
        { "TOP_URLS", "가장 인기 있는 25개 URL" },
        { "SLOWEST_DOMAINS", "가장 느린 25개 도메인" },
        { "TOP_DOMAINS", "최상위 25개 도메인" },
        { "SLOWEST_REGIONS", "가장 느린 25개 영역" },
        { "TOP_REGIONS", "최상위 25개 영역" },
        { "SLOWEST_VISTORS", "가장 느린 25명의 방문자" },
        { "TOP_VISITORS", "최상위 25명의 방문자" },
        { "ALL_ROWS", "모든 행" },
        { "ALL_URLS", "모든 URL" },
        { "ALL_DOMAINS", "모든 도메인" },
        { "ALL_REGIONS", "모든 영역" },
        { "ALL_VISITORS", "모든 방문자" },
        { "APPLY_FILTER", "필터 적용" },
        { "URL_METRICS", "URL 측정 단위" },
        { "DET_BY_URL", "URL" },
        { "DOMAIN_METRICS", "도메인 측정 단위" },
        { "DET_BY_DOMAIN", "도메인" },
        { "REGION_METRICS", "영역 측정 단위" },
        { "DET_BY_REGION", "영역" },
        { "VISITOR_METRICS", "방문자 측정 단위" },
        { "DET_BY_VISITOR", "방문자" },
        { "WEBSERVER_METRICS", "웹 서버 측정 단위" },
        { "DET_BY_WEBSERVER", "웹 서버" },
        
        { "URL_FILTER_STRING", "URL 필터 문자열" },
        { "URL_MIN_HITS_FILTER", "URL당 최소 샘플 수" },
        { "DOMAIN_FILTER_STRING", "도메인 필터 문자열" },
        { "DOMAIN_MIN_HITS_FILTER", "도메인당 최소 샘플 수" },
        { "REGION_FILTER_STRING", "영역 필터 문자열" },
        { "REGION_MIN_HITS_FILTER", "영역당 최소 샘플 수" },
        { "VISITOR_FILTER_STRING", "방문자 IP 필터 문자열" },
        { "VISITOR_MIN_HITS_FILTER", "방문자당 최소 샘플 수" },
        { "FILTER_STRING", "필터 문자열" },
        { "MIN_HITS_FILTER", "최소 샘플 수" },
        { "FILTERING_OPTION", "필터링 옵션" },
        { "FILTER_CONTAIN_STRING", "필터 문자열을 포함하는 모든 결과 표시" },
        { "FILTER_BEGIN_STRING", "필터 문자열로 시작하는 모든 결과 표시" },
        { "FILTER_END_STRING", "필터 문자열로 끝나는 모든 결과 표시" },
        { "FILTER_MAX_ROWS", "최대 행 수" },
        { "SHOW_RESULTS", "결과 표시" },
        { "SHOW_TOP_URLS", "다음으로 최상위 25개 URL 표시" },

        { "SELECT_WEBSITE_TARGETS", "대상" },
        { "SELECT_WEBSITE_TIMEPERIOD", "다음 동안의 웹 사이트" },

        { "WEBSERVER_COL", "웹 서버" },
        { "OVERALL_AVG_COL", "평균 응답(초)" },
        { "OVERALL_HITS_COL", "샘플" },
        { "DOMAIN_COL", "도메인" },
        { "REGION_COL", "영역" },
        { "VISITOR_COL", "방문자" },
        { "NAME_COL", "URL" },

        { "CURRENT_SEC_COL", "현재(초)" },
        { "AVG_SEC_COL", "평균 응답 시간(초)" },
        { "HITS_COL", "샘플" },
        { "STDDEV_SEC_COL", "표준 편차(초)" },
        { "AVG_RESPONSE_COL","평균 응답 시간" },
        { "NUM_HITS_COL","적중률 수" },
        { "THRESHOLD_COL","임계값(초)" },
        { "AVG_VS_THRESHOLD_COL","평균 대 임계값" },

        { "TOTAL_TIME_SEC_COL", "총 시간(분)" },
        { "TOTAL_TIME_COL", "총 시간" },

        { "EM_TITLE", "Oracle Enterprise Manager - " },
        { "OVERALL_PERF_BY_WEBSERVER_TITLE", "웹 서버별 전체 성능" },
        { "LOAD_BY_WEBSERVER_TITLE", "웹 서버별 로드" },
        { "PERF_BY_WEBSERVER_TITLE", "웹 서버별 성능" },
        { "SLOWEST_RESPONSE_TITLE", "최저 평균 응답 시간" },
        { "SLOWEST_TOTAL_RESPONSE_TITLE", "최다 총 시간" },
        { "MOST_HITS_TITLE", "최고 샘플 수" },
        { "DAILY_RESPONSE_TITLE", "일별 응답 및 로드" },
        { "HOURLY_RESPONSE_TITLE", "시간별 응답 및 로드" },
        { "DAILY_WEBSERVER_RESPONSE_TITLE", "웹 서버별 일별 평균 응답" },
        { "HOURLY_WEBSERVER_RESPONSE_TITLE", "웹 서버별 시간별 평균 응답" },
        { "DAILY_HITS_TITLE", "일당 샘플 수" },
        { "HOURLY_HITS_TITLE", "시간당 샘플 수" },
        { "DAILY_WEBSERVER_HITS_TITLE", "웹 서버별 일당 샘플 수" },
        { "HOURLY_WEBSERVER_HITS_TITLE", "웹 서버별 시간당 샘플 수" },
        { "RESPONSE_DIST_TITLE", "응답 시간 분포" },

        { "WEBSITE_PERFORMANCE_TITLE", "웹 사이트 성능 모니터링" },
        { "NO_DATA_ALT_TEXT", "사용 가능한 데이터 없음 - 다른 기간을 선택해 보거나 페이지 상단에 표시된 [마지막 갱신 시간]을 보고 이 대상에 대해 데이터가 마지막으로 처리된 시간을 확인하십시오." },

        { "VISIT_PAGE_TIP", "이 페이지 방문" },
        { "DRILL_TO_DETAILS_TIP", "성능 세부 정보로 드릴 다운" },

        { "COMPONENT_NAME", "구성 요소 이름" },
        { "AVAILABILITY", "가용성" },

        { "ALERTS", "경보" },
        { "TYPE", "유형" },
        { "TOTAL_ALERTS", "총 경보" },
        { "GENERAL", "일반 사항" },

        { "ERROR_TEXT", "오류: " },
        { "COMP_ALT_TEXT", "(구성 요소를 찾을 수 없습니다.)" },
        { "NO_RESULTS_ALT_TEXT", "(결과를 찾을 수 없습니다.)" },
        { "COMP_HEADER", "구성 요소" },
        { "RELATED_LINKS_TEXT", "모든 측정 단위" },

        { "MNG_TRANS_NAME", "이름" },
        { "MNG_TRANS_DESCRIPTION", "설명" },
        { "MNG_TRANS_MONITORED", "모니터됨" },
        { "MNG_TRANS_REPRESENTATIVE", "대표" },
        { "MNG_TRANS_CREATE", "생성" },
        { "MNG_TRANS_EDIT", "편집" },
        { "MNG_TRANS_VIEW", "보기" },
        { "MNG_TRANS_REMOVE", "제거" },
        { "MNG_TRANS_START_MNTR", "모니터링 정지" },
        { "MNG_TRANS_STOP_MNTR", "모니터링 시작" },

        { "TOP_TEXT", "최상위" },
        { "SORT_BY_TEXT", "정렬 기준" },
        
        { "WEBSITE_TEXT", "웹 사이트" },
        
        { "MANAGE_REGIONS_TEXT", "영역 관리" },
        
        { "INTERNAL_ERROR_MSG", "내부 오류: 데이터를 검색할 수 없습니다."},
        { "HIT_DETAILS_HEADER", ": 샘플 세부 정보" },
        { "RESPONSE_TIME_COL", "응답 시간(초)" },
        { "TIME_ACCESSED_COL", "액세스한 시간" },
        { "OS_COL", "O/S" },
        { "BROWSER_COL", "브라우저" },
        { "SLOWEST_25_HIST_TEXT", "가장 느린 25개 샘플" },
        { "ALL_HIST_BY_SLOWEST_TEXT", "평균 응답 시간별로 정렬된 모든 샘플" },
        { "MOST_RECENT_25_HITS_TEXT", "최근 25개 샘플" },
        { "MOST_RECENT_ALL_HITS_TEXT", "액세스 시간별로 정렬된 모든 샘플" },
        { "SLOWEST_HITS_FOR_TEXT", "다음에 대해 가장 느린 샘플 " },
        { "MOST_RECENT_HITS_FOR_TEXT", "다음에 대한 최근 샘플 " },
        { "WATCHLIST_NAME_TEXT", "이름" },
        { "DESCRIPTION_TEXT", "설명" },
        { "WATCHLIST_ITEM_TIP_TEXT", "감시 목록 URL에 프로토콜, 시스템 및 포트가 포함되면 안됩니다. 웹 응용 프로그램 대상 홈 페이지 URL의 호스트, 시스템 및 포트는 전체 URL을 형성하는 데 사용됩니다. 감시 목록 URL의 예는 /index.html입니다." },
        { "PERF_SUFF_HEADER", ":  성능" },
        { "RESP_AND_LOAD_HDR", "응답 및 로드" },
        { "HIT_METRICS_HDR", "샘플 세부 정보" },
        { "WEBFARM_DETAILS_HDR", "웹 팜 세부 정보" },
        { "HIT_METRICS_TIP_TEXT", "수집된 샘플 세부 정보에 대한 자세한 내용을 보려면 다음 링크를 누르십시오." },
        { "VIEW_TEXT", "보기" },
        { "RESP_TIME_HIST_TEXT", "응답 시간 기록" },
        { "RESP_DIST_TEXT", "응답 분포" },
        { "RESP_BY_WEBSERV_TEXT", "웹 서버별 응답" },
        { "LOAD_BY_WEBSERV_TEXT", "웹 서버별 로드" },
        { "ALL_CHARTS_TEXT", "모든 차트" },
        
        {  "AVERAGE_TEXT", "평균 응답 시간(초)"},
        {  "HITS_TEXT", "샘플" },
        { "MIN_SEC_TEXT", "최소 응답 시간(초)"},
        { "MAX_SEC_TEXT", "최대 응답 시간(초)"},
        { "AVG_SERVER_TIME", "평균 서버 시간(초)"},
        { "SERVER_TIME", "서버 시간(초)"},
        { "SLOWEST_SERVER_TIME", "가장 느린 평균 서버 시간"},
        { "RELATIVE_URL", "상대 URL"},
        { "NO_WATCHLIST_URLS", "감시 목록에 URL이 없음"},
        { "STDDEV_SERVER_TIME", "서버 시간 표준 편차(초)"},
        { "MAX_SERVER_TIME", "최대 서버 시간(초)"},
        { "AVERAGE_RESPONSE_TEXT", "평균 응답 시간(초)"},
        { "MAX_RESPONSE_TEXT", "최대 응답 시간(초)"},
        { "STD_DEV_RESP_TXT", "표준 편차(초)"},
        
        { "AVG_SERVER_RESP_TEXT", "평균 서버 시간(초)"},
        { "MAX_SERVER_RESP_TEXT", "최대 서버 시간(초)"},
        { "STDDEV_SERVER_RESP_TEXT", "서버 시간 표준 편차(초)"},
        {"RESPONSE_TIME", "응답 시간"},
        {"SERVER_TIME_HDR", "서버 시간"},
        {"AVG", "평균(초)"},
        {"MAX", "최대값(초)"},
        {"STD_DEV", "표준 편차(초)"},
        {"NO_REPORT_TXT", "(실행된 보고서가 없습니다.)"},
    };
}
