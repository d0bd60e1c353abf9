/*
 * Supplies the Korean-language text for the database assistant's progress steps, summary messages,
 * template descriptions and report column labels as key/value pairs loaded through the standard
 * ResourceBundle mechanism. Callers look up a key and get back a display string. Some values
 * contain numbered placeholders such as {0} and {1} that must be filled in before display. Keys
 * not defined here are looked up in the parent bundle of the same base name, if one exists. The
 * table is static and read only through getContents, so all instances share one set of entries.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale is Korean, because its name
 * is the bundle base name plus the _ko suffix. It builds the class reflectively, so the class must
 * stay public and keep its implicit public no-argument constructor. A key missing here falls back
 * to the parent bundle; getString throws MissingResourceException only if no bundle in the chain
 * has it.
 */
public class StringList_ko extends ListResourceBundle {

    /**
     * Each inner row must be exactly a String key followed by its value. ListResourceBundle throws
     * NullPointerException on the first lookup if any key or value is null, and when a key
     * repeats, the later row silently replaces the earlier one. Placeholders use the
     * numbered-argument form of java.text.MessageFormat, and their order follows Korean word order
     * rather than argument order. For example, TEMPLATE_FROM_DB_CREATION with arguments ("T1",
     * "ORCL") places the source database ORCL before the template T1. Spacing is part of some
     * values: PROGRESS_SUFFIX begins with a space so it can be appended directly to a step name,
     * and SUMMARY_DESC ends with a newline before the list of actions. Some keys, such as
     * DB_CONFIGURE and DB_CONFIGURE_RAC, map to identical text but stay separate so callers can
     * choose a key per case.
     */
    static final Object contents[][] = {
        {
            "DB_ENTRY_NAME", "Oracle 인스턴스 생성 및 시작 중"
        },
        {
            "DB_CREATE_FILES_NAME", "데이터베이스 파일 생성 중"
        },
        {
            "DB_CATALOG_NAME", "데이터 딕셔너리 뷰 생성 중"
        },
        // String List for VIR
        {
            "VIR_NAME", "Oracle Visual Information Retrieval"
        },
        // String List for VIR
        {
            "VIR_OPR_NAME", "Oracle Visual Information Retrieval 추가 중"
        },
        // String List for TS
        {
            "TS_NAME", "Oracle Time Series"
        },
        // String List for TS
        {
            "TS_OPR_NAME", "Oracle Time Series 추가 중"
        },
        // String List for REPLICATION
        {
            "REPLICATION_NAME", "Oracle Advanced Replication"
        },
        // String List for REPLICATION
        {
            "REPLICATION_OPR_NAME",
                "Advanced Replication 추가 중"
        },
        {
            "SQL_HELP_NAME", "SQL*Plus 도움말"
        },
        {
            "SQL_HELP_OPR_NAME",
                "SQL*Plus 도움말 추가 중"
        },
        {
            "CUSTOM_SCRIPT_NAME",
                "사용자 정의 스크립트 실행 중"
        },
        {
            "POST_DB_CREATION_NAME",
                "데이터베이스 생성 완료 중"
        },
        {
            "POST_DB_CONFIGURE_NAME",
                "데이터베이스 구성 완료 중"
        },
        {
            "PRE_DB_CONFIGURE_NAME",
                "데이터베이스 구성 준비 중"
        },
        {
            "CREATION_PROGRESS_MESSAGE", "데이터베이스 생성"
        },
        {
            "ADD_INSTANCE_PROGRESS_MESSAGE", "인스턴스 추가 중"
        },
        {
            "SCRIPT_GEN_PROGRESS_MESSAGE", "데이터베이스 생성 스크립트 생성"
        },
        // Database cloning strings
        {
            "CLONE_DATA_GATHERING", "소스 데이터베이스에서 정보 수집 중"
        },
        {
            "CLONE_DATA_JARRING",
                "데이터 파일을 jar 형식으로 압축 중"
        },
        {
            "CLONE_RMAN_COMPRESSION", "데이터 파일 백업"
        },
        {
            "CLONE_TEMPLATE_FILE_GEN", "템플리트 파일 생성 중"
        },
        {
            "CLONE_TEMPLATE_GEN_MESSAGE",
                "복제 템플리트 생성"
        },
        {
            "CLONE_DATA_UNJARRING", "데이터베이스 파일 복사 중"
        },
        {
            "CLONE_DB_CREATION_RMAN_RESTORE",
                "데이터베이스 파일 복사 중"
        },
        {
            "CLONE_DB_CREATION_SETUP", "데이터베이스 초기화 중"
        },
        {
            "CLONE_DB_CREATION", "Oracle 인스턴스 생성 및 시작 중"
        },
        {
            "CLONE_DB_CREATION_MESSAGE",
                "복제 데이터베이스 생성"
        },        
        {
            "DATABASE_TEMPLATE", "데이터베이스 템플리트"
        },
        {
            "COMMON_OPTIONS", "일반 옵션"
        },
        {
            "OPTION_NAME", "옵션"
        },
        {
            "SELECTED", "선택됨"
        },
        {
            "INITIAL_OPTIONS", "초기화 매개변수"
        },
        {
            "PARAM_NAME", "이름"
        },
        {
            "VALUE", "값"
        },
        {
            "INSTANCE", "인스턴스"
        },
        {
            "THREAD", "스레드"
        },
        {
            "FILENAME", "파일 이름"
        },
        {
            "SPFILE", "서버 매개변수 파일"
        },
        {
            "CONTROL_FILES", "제어 파일"
        },
        {
            "CONTROLFILE", "이름"
        },
        {
            "TABLESPACES", "테이블스페이스"
        },
        {
            "STATUS", "상태"
        },
        {
            "NAME", "이름"
        },
        {
            "TYPE", "유형"
        },
        {
            "SIZE_M", "크기(M)"
        },
        {
            "SIZE_K", "크기(K)"
        },
        {
            "EXTENT_MANAGEMENT", "확장 영역 관리"
        },
        {
            "GROUP", "그룹"
        },
        {
            "SEGMENT_MANAGEMENT", "세그먼트 공간 관리"
        },
        {
            "TABLESPACE", "테이블스페이스"
        },
        {
            "DATA_FILES", "데이터 파일"
        },
        {
            "DATAFILE", "데이터 파일"
        },
        {
            "REDO_LOG_GROUPS", "리두 로그 그룹"
        },
        {
            "REDOLOG", "리두 로그"
        },
        {
            "ROLLBACK_SEGMENTS", "롤백 세그먼트"
        },
        {
            "CHAR_SETS", "문자 집합"
        },
        {
            "DB_CHAR_SET", "데이터베이스 문자 집합"
        },
        {
            "N_CHAR_SET", "국가별 문자 집합"
        },
        {
            "PROGRESS_SUFFIX", " 진행 중..."
        },
        {
            "CREATE_TEMPLATE_FROM_DB",
                "데이터베이스에서 템플리트 생성 중"
        },
        {
            "SHUTDOWN_INSTANCE", "데이터베이스에 접속 중"
        },
        {
            "DELETE_DATAFILES", "인스턴스 및 데이터 파일 삭제 중"
        },
        {
            "DELETE_DATAFILES_OPS",
                "인스턴스 및 데이터 파일 삭제 중"
        },
        {
            "UPDATE_NET_FILES_OPS", "Oracle 네트 재구성"
        },
        {
            "DELETE_DATABASE_MSG", "데이터베이스 삭제"
        },
        {
            "DELETE_INSTANCE_MSG", "인스턴스 삭제 중"
        },
        {
            "CONFIG_DATABASE", "데이터베이스 구성"
        },
        {
            "SUMMARY_DESC", "수행될 작업:\n"
        },
        {
            "DB_CREATION",
                "\"{0}\"(이)라는 데이터베이스가 생성됩니다."
        },
        {
            "DB_CREATION_OPS",
                "DB 이름 \"{0}\"을(를) 가진 데이터베이스가 생성됩니다."
        },
        {
            "TEMPLATE_CREATION",
                "\"{0}\"(이)라는 템플리트가 작성됩니다."
        },
        {
            "SCRIPT_CREATION",
                "\"{0}\"에 데이터베이스 생성 스크립트가 저장됩니다."
        },
        {
            "SCRIPT_CREATION_OPS",
                "\"{0}\"에 클러스터 데이터베이스 생성 스크립트가 저장됩니다."
        },
        {
            "TEMPLATE_FROM_DB_CREATION",
                "소스 데이터베이스 \"{1}\"에서 템플리트 \"{0}\" 생성"
        },
        {
            "TEMPLATE_FOR_CLONE",
            "소스 데이터베이스 \"{1}\"에서 복제 템플리트 \"{0}\" 생성. 이 복제 템플리트에 대한 데이터 파일 정보는 \"{2}\"에 저장됩니다 ."
        },
        {
            "DB_DELETION",
                "\"{0}\" 데이터베이스를 삭제합니다."
        },
        {
            "OPS_DB_DELETION",
                "\"{2}\" 노드에 구성된 \"{1}\" 인스턴스를 가진 \"{0}\" 데이터베이스를 삭제합니다."
        },
        {
            "SINGLE_INSTANCE_OPS_DB_DELETION",
                "\"{2}\" 노드에 구성된 \"{1}\" 인스턴스를 가진 \"{0}\" 데이터베이스를 삭제합니다."
        },
        {
            "INSTANCE_ADDITION",
                "\"{1}\" 노드에 \"{0}\" 인스턴스를 추가합니다."
        },
        {
            "INSTANCE_DELETION",
                "\"{1}\" 노드에서 \"{0}\" 인스턴스를 삭제합니다."
        },
        {
            "DB_CONFIGURE",
                "\"{0}\" 데이터베이스에 대한 추가 구성 요소를 구성합니다."
        },
        {
            "DB_CONFIGURE_RAC",
                "\"{0}\" 데이터베이스에 대한 추가 구성 요소를 구성합니다."
        },
        {
            "DB_CONFIGURE_REG",
                "디렉토리 서비스에 \"{0}\" 데이터베이스를 등록하는 중입니다."
        },
        {
            "DB_CONFIGURE_UNREG",
                "디렉토리 서비스에서 \"{0}\" 데이터베이스의 등록을 해제하는 중입니다."
        },
        {
            "DB_CONFIGURE_MEMORY_UPDATE",
                "권장되는 메모리 매개변수를 갱신합니다."
        },
        {
            "DELETE_TEMPLATE",
                "템플리트 \"{0}\" 삭제 중"
        },
        {
            "COPY_JAR", "Jar 파일 복사 중"
        },
        {
            "UPDATE_NET_FILES", "네트워크 구성 파일 갱신 중"
        },
        {
            "DATA_WAREHOUSE_DESC",
                "이 데이터베이스 템플리트를 사용하여 데이터 웨어하우징을 위해 최적화되고 사전 구성된 데이터베이스를 생성합니다."
        },
        {
            "GENERAL_PURPOSE_DESC",
                "이 데이터베이스 템플리트를 사용하여 범용으로 최적화되고 사전 구성된 데이터베이스를 생성합니다."
        },
        {
            "TRANSACTION_PROCESSING_DESC",
                "이 데이터베이스 템플리트를 사용하여 트랜잭션 처리를 위해 최적화되고 사전 구성된 데이터베이스를 생성합니다."
        },
        {
            "NEW_DATABASE_DESC",
                "이 템플리트를 사용하여 사용자 정의 데이터베이스를 생성합니다."
        },
        {
            "DATA_WAREHOUSE", "데이터 웨어하우스"
        },
        {
            "GENERAL_PURPOSE", "범용"
        },
        {
            "NEW_DATABASE", "사용자 정의 데이터베이스"
        },
        {
            "TRANSACTION_PROCESSING", "트랜잭션 처리"
        },
        {
            "SERVICES_CONFIG_MESSAGE", "서비스 구성 중"
        },
        {
            "POST_INSTANCE_MGMT_DESC", "인스턴스 관리 완료 중입니다."
        }
    };

    /**
     * ListResourceBundle calls this once, on the first key lookup or key enumeration, and copies
     * the rows into its own lookup map. Later lookups read that map, not this method.
     */
    public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy, so every instance of this
        // bundle sees the same rows; row order does not affect lookups.
        return contents;
    }
}
