/*
 * Supplies Korean display text for job-related message keys through the standard Java resource
 * bundle mechanism. A lookup such as ResourceBundle.getBundle with a Korean locale can resolve to
 * this class by its _ko suffix. ListResourceBundle then calls getContents and indexes the returned
 * key-value pairs, which getString and getObject read. The keys fall into families by prefix
 * (Reorganize_, Clone_, MoveOccupant_ and DGCreateStandby_) and cover job parameter labels and the
 * names of cloning steps and branches. The single static table is built once during class
 * initialization and is only read after that, so lookups share no changing state.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup behaviour from ListResourceBundle, so the table returned by getContents is
 * the only thing this class defines. A key missing from the table falls through to the parent
 * bundle in the usual ResourceBundle chain, normally the base-name bundle without a locale suffix.
 * If no bundle in the chain has the key, getString throws MissingResourceException. Because the
 * bundle extends ListResourceBundle, getKeys also reports the parent's keys along with the ones
 * listed here.
 */
public class UtilitiesJobMsg_ko extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a fresh copy. ListResourceBundle reads this
     * result on its first lookup and copies the pairs into its own map. Later edits to the array
     * therefore do not reach a bundle that has already loaded. A null key or null value in any row
     * makes that first load throw NullPointerException, so every row needs a non-null String on
     * both sides.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each inner array is one pair: element zero is the String key and element one is the
     * localized String value. Keys are case-sensitive and must match callers' spelling exactly, as
     * written here. For example, getString("Clone_destPort") returns that row's label, but
     * "clone_destPort" finds nothing here and falls back to a parent bundle. Different keys may
     * share one value, as Reorganize_Reorganize and Reorganize_Command do, because only keys must
     * be distinct. The trailing comma after the last row is legal initializer syntax and adds no
     * empty element.
     */
    static final Object[][] contents = { { "Reorganize_Reorganize", "재구성" }, { "Reorganize_host_username", "사용자 이름" },
            { "Reorganize_host_password", "암호" }, { "Reorganize_db_username", "DB 사용자 이름" },
            { "Reorganize_db_password", "DB 암호" }, { "Reorganize_role", "DB 롤" }, { "Reorganize_tns", "TNS" },
            { "Reorganize_oracle_home", "Oracle 홈" }, { "Reorganize_oracle_sid", "Oracle SID" },
            { "Reorganize_script_name", "스크립트" }, { "Reorganize_spool_name", "스풀 파일" },
            { "Reorganize_Command", "재구성" }, { "Clone_Clone", "복제" }, { "Clone_clonePurpose", "복제 목적" },
            { "Clone_sourceOracleHome", "소스 Oracle 홈" }, { "Clone_sourceOracleSide", "소스 Oracle SID" },
            { "Clone_sourceDBUsername", "소스 데이터베이스 사용자 이름" }, { "Clone_sourceUsername", "소스 호스트 사용자 이름" },
            { "Clone_spfileUsed", "사용된 SPFILE" }, { "Clone_initMaxLogSeqNum", "최대 로그 시퀀스 번호" },
            { "Clone_filteredInitParams", "필터링된 초기화 매개변수" }, { "Clone_modifiedInitParamNames", "수정된 초기화 매개변수 이름" },
            { "Clone_modifiedInitParamValues", "수정된 초기화 매개변수 값" }, { "Clone_sourceTempDir", "소스 작업 디렉토리" },
            { "Clone_sourcePasswdFile", "소스 암호 파일" }, { "Clone_srcTempPasswdFile", "소스 임시 암호 파일" },
            { "Clone_sourceInitFile", "소스 초기화 파일" }, { "Clone_sourceCtlFile", "소스 제어 파일" },
            { "Clone_srcBackupPieceNames", "소스 백업 조각 이름" }, { "Clone_srcBackupArchName", "소스 백업 아카이브 로그 이름" },
            { "Clone_srcArchNamePrefix", "소스 아카이브 로그 이름 접두어" }, { "Clone_srcTNSAddr", "소스 TNS 주소" },
            { "Clone_destTNSAddr", "대상 TNS 주소" }, { "Clone_stepType", "단계 유형" },
            { "Clone_retainBackupSet", "백업 집합 보존" }, { "Clone_useExistingBackupSet", "기존 백업 집합 사용" },
            { "Clone_existingArchNamePrefix", "기존 아카이브 로그 이름 접두어" }, { "Clone_coldCloneFlag", "콜드 복제 플래그" },
            { "Clone_ftpHttp", "파일 전송 방식" }, { "Clone_sourcePasswdFileUsage", "소스 암호 파일 사용" },
            { "Clone_destOracleHome", "대상 Oracle 홈" }, { "Clone_destOracleSid", "대상 Oracle SID" },
            { "Clone_destDbName", "대상 데이터베이스 이름" }, { "Clone_destUsername", "대상 호스트 사용자 이름" },
            { "Clone_destPasswdFile", "대상 암호 파일" }, { "Clone_destInitFile", "대상 초기화 파일" },
            { "Clone_destCtlFile", "대상 제어 파일" }, { "Clone_controlfile_max_info", "제어 파일 최대값 정보" },
            { "Clone_datafile_num_array", "데이터 파일 숫자 배열" }, { "Clone_datafile_name_array", "데이터 파일 이름 배열" },
            { "Clone_online_datafile_name_string", "데이터 파일 이름 문자열" }, { "Clone_adminInitFile", "관리 초기화 파일" },
            { "Clone_offline_datafile_name_string", "오프라인 데이터 파일 이름 문자열" },
            { "Clone_logfile_group_string", "로그 파일 그룹 문자열" }, { "Clone_logfile_name_string", "로그 파일 이름 문자열" },
            { "Clone_controlfile_name_string", "제어 파일 이름 문자열" }, { "Clone_tempfile_name_string", "임시 파일 이름 문자열" },
            { "Clone_tempfile_tablespace_string", "임시 테이블스페이스 문자열" },
            { "Clone_tempfile_size_string", "임시 파일 크기 문자열" },
            { "Clone_tempfile_autoextend_string", "임시 파일 자동 확장 문자열" }, { "Clone_destTempDir", "대상 작업 디렉토리" },
            { "Clone_destBackupPieceNames", "대상 백업 조각 이름" }, { "Clone_destBackupArchName", "대상 백업 아카이브 로그 이름" },
            { "Clone_destArchNamePrefix", "대상 아카이브 로그 이름 접두어" }, { "Clone_destListenerName", "대상 리스너 이름" },
            { "Clone_destListenerFile", "대상 리스너 파일" },
            { "Clone_logfile_orig_name_string", "로그 파일 원래 이름 문자열" },
            { "Clone_datafile_name_string", "데이터 파일 이름 문자열" },
            { "Clone_datafile_orig_name_string", "데이터 파일 원래 이름 문자열" }, { "Clone_is_standby", "대기임" },
            { "Clone_dgOpts", "Data Guard 옵션" }, { "Clone_isAddTarget", "추가할 대상임" },
            { "Clone_em_target_name", "EM 대상 이름" }, { "Clone_em_target_type", "EM 대상 유형" },
            { "Clone_destPort", "대상 포트" }, { "Clone_destDBUsername", "대상 데이터베이스 사용자 이름" },
            { "Clone_destDirCreationInput", "대상 디렉토리 생성 입력" }, { "Clone_paramDelimiter", "매개변수 구분자" },
            { "Clone_sourcePrepareInput", "소스 준비 입력" }, { "Clone_sourceCloningPreparation", "소스 복제 준비" },
            { "Clone_destDirCreation", "대상 디렉토리 생성" },
            { "Clone_copyOrTransferInitPasswdFiles", "초기화 및 암호 파일 복사 또는 전송" },
            { "Clone_copyInitPasswdFiles", "초기화 및 암호 파일 복사" },
            { "Clone_transferInitPasswdFiles", "초기화 및 암호 파일 전송" },
            { "Clone_switchTransferInitPasswdFiles", "초기화 및 암호 파일 전송 방식 전환" },
            { "Clone_httpInitPasswdFiles", "HTTP를 통해 초기화 및 암호 파일 전송" },
            { "Clone_httpInitFile", "HTTP를 통해 초기화 파일 전송" },
            { "Clone_httpPasswordFile", "HTTP를 통해 암호 파일 전송" },
            { "Clone_ftpInitPassworddFiles", "FTP를 통해 초기화 및 암호 파일 전송" },
            { "Clone_destCloningPreparation", "대상 복제 준비" },
            { "Clone_backupTransferRestoreDatafiles", "데이터 파일 백업 전송 및 복원" },
            { "Clone_backupOneDatafile", "하나의 데이터 파일 백업" },
            { "Clone_transferRestoreOneDatafile", "하나의 데이터 파일 전송 및 복원" },
            { "Clone_restoreOneDatafileSameHost", "동일한 호스트에서 하나의 데이터 파일 복원" },
            { "Clone_transferAndRestoreOneDatafile", "하나의 데이터 파일 전송 및 복원" },
            { "Clone_switchTransferAndRestoreOneDatafile", "하나의 데이터 파일 전송 및 복원 방식 전환" },
            { "Clone_httpOneDatafile", "HTTP를 통해 하나의 데이터 파일 전송" },
            { "Clone_ftpOneDatafile", "FTP를 통해 하나의 데이터 파일 전송" },
            { "Clone_restoreOneDatafile", "하나의 데이터 파일 복원" }, { "Clone_createControlFile", "제어 파일 생성" },
            { "Clone_switchColdHotClone", "유형 복제 방식 전환" },
            { "Clone_openSourceDatabaseAfterClodClone", "콜드 복제 후 소스 데이터베이스 열기" },
            { "Clone_hotCloneStepSet", "핫 복제 단계 집합" }, { "Clone_switchHotCloneStepSet", "핫 복제 방식 전환" },
            { "Clone_archiveCurrentLogsSameHostSet", "동일한 호스트에 현재 로그 아카이브" },
            { "Clone_switchArchiveCurrentLogsSameHost", "동일한 호스트에 현재 로그 아카이브 방식 전환" },
            { "Clone_archiveCurrentLogsSameHostNewBackup", "동일한 호스트에 새 백업의 현재 로그 아카이브" },
            { "Clone_restoreCurrentLogsSameHostExistingBackup", "동일한 호스트에서 기존 백업의 현재 로그 복원" },
            { "Clone_backupTransferRestoreCurrentLogs", "현재 로그 백업 전송 및 복원" },
            { "Clone_archiveCurrentLogs", "현재 로그 아카이브" },
            { "Clone_switchTransferCurrentLogs", "현재 로그 전송 방식 전환" },
            { "Clone_httpCurrentLogs", "HTTP를 통해 현재 로그 전송" },
            { "Clone_ftpCurrentLogs", "FTP를 통해 현재 로그 전송" }, { "Clone_restoreCurrentLogs", "현재 로그 복원" },
            { "Clone_copyOrTransferControlFile", "제어 파일 복사 또는 전송" },
            { "Clone_transferControlFile", " 제어 파일 전송" }, { "Clone_httpControlFile", "HTTP를 통해 제어 파일 전송" },
            { "Clone_ftpControlFile", "FTP를 통해 제어 파일 전송" }, { "Clone_recoverDatabase", "데이터베이스 복원" },
            { "Clone_postCloning", "복제 이후" }, { "Clone_addTempFiles", "임시 파일 추가" },
            { "Clone_createStandby", "대기 데이터베이스 생성" }, { "Clone_switchAddEMTarget", "EM 대상 추가를 위해 전환" },
            { "Clone_notAddEMTarget", "EM 대상 추가 건너뛰기" }, { "Clone_addEMTarget", "EM 대상 추가" },
            { "Clone_addEMTargetToRepository", "저장소에 EM 대상 추가" }, { "Clone_addEMTargetToEMD", "EMD에 EM 대상 추가" },
            { "Clone_cleanupSourceTempDir", "소스 임시 디렉토리 지우기" }, { "MoveOccupant_MoveOccupant", "보유자 이동" },
            { "MoveOccupant_sql_script", "SQL 스크립트" }, { "MoveOccupant_host_username", "사용자 이름" },
            { "MoveOccupant_host_password", "암호" }, { "MoveOccupant_db_username", "DB 사용자 이름" },
            { "MoveOccupant_db_password", "DB 암호" }, { "MoveOccupant_Command", "보유자 이동" },
            { "MoveOccupant_db_role_suffix", "DB 롤" }, { "DGCreateStandby_DGCreateStandby", "Data Guard 대기 데이터베이스 생성" }, };

}
