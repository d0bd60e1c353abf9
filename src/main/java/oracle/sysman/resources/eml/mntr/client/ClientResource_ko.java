/*
 * Supplies Korean display strings for the client-monitoring pages by handing a fixed key/value
 * table to the standard ListResourceBundle lookup. ResourceBundle.getBundle chooses this class by
 * its _ko name suffix when the requested locale is Korean. On the first lookup the base class
 * calls getContents once, indexes the pairs by key, and then answers getString or getObject from
 * that index. A key missing here is searched for in the parent bundle chain, and a key found
 * nowhere raises MissingResourceException.
 */
package oracle.sysman.resources.eml.mntr.client;

import java.util.ListResourceBundle;

/**
 * Has to stay public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates the class reflectively by name. Renaming the class or its _ko
 * suffix would stop Korean requests from reaching these strings.
 */
public class ClientResource_ko extends ListResourceBundle {
    /**
     * Returns the shared static array itself rather than a copy. ListResourceBundle reads it only
     * when building its key index, so changes made to the array after the first lookup are not
     * seen by a bundle that is already loaded.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a {key, value} pair. Keys are the lookup names that callers pass, so a key must
     * be spelled exactly as in the other locale bundles for its translation to be found. Neither a
     * key nor a value may be null, because the base class throws NullPointerException on null
     * entries when it loads the table. Values containing {0} or {1} are patterns in
     * java.text.MessageFormat syntax. For example, USED_DISK_SPACE formatted with the argument 512
     * gives 사용됨(512MB). CLIENT_PAGE_TITLE takes two arguments: the first goes inside the
     * parentheses and the second after the colon.
     */
    static final Object[][] contents = {
        {"ALL_APPLICATIONS",						"모든 응용 프로그램"},
        {"APPLICATION",							"응용 프로그램"},
        {"SEARCH_FOR",								"검색"},
        {"CLIENT_PAGE_TITLE",						"Oracle Enterprise Manger({0}) 클라이언트 특성:{1}"},
        {"CLIENT_MAIN_HEADER",						"클라이언트 특성: {0}"},
        {"SUBTAB_OVERVIEW",							"개요"},
        {"SUBTAB_NETWORK",							"네트워크"},
        {"SUBTAB_DISK_SPACE",						"디스크 공간"},
        {"SUBTAB_SEARCH",							"검색"},
        {"HOST_MAIN_HEADER",						"클라이언트: {0}"},
        {"GROUP_MAIN_HEADER",						"클라이언트 그룹: {0}"},
        {"APPLICATION_MAIN_HEADER",					"응용 프로그램: {0}"},
        {"CLIENT_GROUP",    						"클라이언트 그룹"},
        {"SEARCH_CRITERIA_HEADER",					"검색 조건"},
        {"SEARCH_RESULTS_HEADER",    				"검색 결과"},
        {"COL_CLIENT_NODE",							"클라이언트 노드"},
        {"COL_USER",								"사용자"},
        {"COL_IP_ADDRESS",							"IP 주소"},
        {"COL_NET_LATENCY",							"네트워크 대기 시간(밀리초)"},
        {"COL_NET_THROUGHPUT",						"처리량(KBits/초)"},
        {"COL_TIMESTAMP",							"시간 기록"},
        {"COL_GROUP",								"그룹"},
        {"COL_NET_LATENCY_AVG",						"평균 대기 시간(밀리초)"},
        {"COL_NET_LATENCY_STDDEV",					"대기 시간 표준 편차(밀리초)"},
        {"COL_NET_LATENCY_MIN",						"최소 대기 시간(밀리초)"},
        {"COL_NET_LATENCY_MAX",						"최대 대기 시간(밀리초)"},
        {"COL_NET_THROUGHPUT_AVG",					"평균 처리량(KBits/초)"},
        {"COL_CLIENT_COUNT",						"클라이언트 수"},
        {"COL_CLOCK_SPEED",							"CPU(MHz)"},
        {"COL_TOTAL_MEMORY",						"메모리(MB)"},
        {"COL_TOTAL_DISK_SPACE",					"총 디스크 공간(MB)"},
        {"COL_FREE_DISK_SPACE",						"사용 가능한 디스크 공간(MB)"},
        {"COL_USED_DISK_SPACE",						"사용된 디스크 공간"},
        {"COL_NUM_CLIENTS",							"클라이언트 수"},
        {"COL_PROPERTY_NAME",						"속성"},
        {"COL_PROPERTY_VALUE",						"값"},
        {"CPU_DIST",								"CPU 시계 속도(MHz) 분포"},
        {"MEMORY_DIST",								"메모리(MB) 분포"},
        {"DISK_SPACE_DIST",							"디스크 공간(GB) 분포"},
        {"PCT_FREE_DISK_SPACE_DIST",				"사용 가능한 디스크 공간 비율(%) 분포"},
        {"PCT_USED_DISK_SPACE_DIST",				"사용된 디스크 공간 비율(%) 분포"},
        {"FREE_DISK_SPACE_DIST",					"사용 가능한 디스크 공간(GB) 분포"},
        {"USED_DISK_SPACE_DIST",					"사용된 디스크 공간(GB) 분포"},
        {"BROWSER_USAGE",							"브라우저"},
        {"OPERATING_SYSTEMS_USAGE",					"운영 체제"},
        {"NO_DATA_AVAILABLE",						"사용 가능한 데이터 없음"},
        {"GROUP_TYPE_SUBNET",						"서브넷"},
        {"GROUP_TYPE_DOMAIN",						"도메인"},
        {"GROUP_TYPE_IP_ADDRESS",					"IP 주소"},
        {"SUBNET",        							"서브넷"},
        {"CLIENT_NODE_NAME",						"클라이언트 노드 이름"},
        {"OS_USERID",								"OS 사용자 이름"},
        {"GO",      								"실행"},
        {"SEARCH",      							"검색"},
        {"RESULTS",		      						"결과"},
        {"GROUP_BY",		      						"그룹 기준"},
        {"RELATED_LINKS",			   				"관련 링크"},
        {"GENERAL",									"일반 사항"},
        {"OPERATING_SYSTEM",						"운영 체제"},
        {"BROWSER",									"브라우저"},
        {"COLLECTION_TIMESTAMP",					"수집된 날짜"},
        {"DISK_SPACE",								"디스크 공간"},
        {"HARDWARE",								"하드웨어"},
        {"NETWORK",									"네트워크"},
        {"BROWSER_TYPE",							"제품"},
        {"BROWSER_VERSION",							"버전"},
        {"BROWSER_PROXY_SERVER",					"Proxy 서버"},
        {"BROWSER_PROXY_OVERRIDE",					"Proxy 우선 적용"},
        {"BROWSER_JAVA_VENDOR",						"Java 업체"},
        {"BROWSER_JAVA_VERSION",					"Java 버전"},
        {"BROWSER_AVAIL_CACHEDISK",					"사용 가능한 캐시 디스크 공간(MB)"},
        {"BROWSER_CACHE_UPDATE",					"캐시 갱신"},
        {"BROWSER_HTTP_1_1",						"HTTP 1.1"},
        {"BROWSER_JINI_AVAIL_CACHEDISK",			"JINI 사용 가능한 캐시 디스크 공간(MB)"},
        {"BROWSER_JINI_INSTALLED",					"JINI 설치됨"},
        {"BROWSER_JINI_PARAMETERS",					"JINI 매개변수"},
        {"BROWSER_JINI_PROXY_SETTINGS",				"JINI Proxy 설정"},
        {"BROWSER_JINI_USEBROWSERSETTINGS",			"JINI 사용 브라우저 설정"},
        {"BROWSER_JINI_VERSION",					"JINI 버전"},
        {"HW_CPU_COUNT",							"CPU 수"},
        {"HW_BIOS_VERSION",							"BIOS"},
        {"NET_NICDESCRIPTION",						"NIC"},
        {"NET_ENABLE_DHCP",							"DHCP가 활성화됨"},
        {"HW_TOTAL_PAGEFILE",						"페이지 파일(MB)"},
        {"HW_TOTAL_VIRTUAL",						"가상 메모리(MB)"},
        {"NET_SUBNET_MASK",							"서브넷 마스크"},
        {"SW_OS_SERVICEPACK",						"OS 서비스 팩"},
        {"CLIENT_DOMAIN",							"도메인"},
        {"HW_AVAIL_MEMORY",							"사용 가능한 메모리(MB)"},
        {"HW_AVAIL_VIRTUAL",						"사용 가능한 가상 메모리(MB)"},
        {"HW_VENDOR",								"하드웨어 업체"},
        {"NET_IPADDRESS_EFFECTIVE",					"Proxy IP 주소"},
        {"HW_AVAIL_DISKSPACE",						"사용 가능한 디스크 공간(MB)"},
        {"HW_MODEL",								"하드웨어 모델"},
        {"USED_DISK_SPACE",							"사용됨({0}MB)"},
        {"AVAIL_DISK_SPACE",						"사용 가능({0}MB)"},
        {"HW_TOTAL_DISKSPACE",						"디스크 공간(MB)"},
        {"TRUE",									"True"},
        {"FALSE",									"False"},
        {"YES",										"예"},
        {"NO",										"아니오"}
    };
}
