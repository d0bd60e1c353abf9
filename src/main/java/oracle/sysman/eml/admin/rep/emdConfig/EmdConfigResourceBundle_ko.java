/*
 * Supplies the Korean text for the emdConfig pages as a table of key and message pairs that
 * java.util.ResourceBundle serves when a Korean locale is requested. ListResourceBundle calls
 * getContents, copies the rows into its own lookup map on first use, and answers getString or
 * getObject from that map. The static table is the only state, and it is read rather than
 * computed.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the _ko suffix to the base name, so a
 * Locale of ko_KR first tries a _ko_KR class and then lands here. The implicit public no-argument
 * constructor is what lets getBundle create an instance by reflection.
 */
public class EmdConfigResourceBundle_ko extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }
    
  
    /**
     * Each row is a String key followed by its String value, and a lookup matches the key exactly.
     * A null in either position would make ListResourceBundle throw NullPointerException while it
     * builds its map. Keys absent here fall through to parent bundles, and getString throws
     * MissingResourceException only after those also lack the key.
     */
    static final Object[][] contents = {
	
	//Page text messages
	{"ADD_DB_USER_TIP_TEXT", "추가하려는 데이터베이스에 로그인하려면 필드를 채우십시오. SYSDBA 시스템 권한을 가진 사용자로 로그인한 다음 [스크립트 제출 및 실행] 단추를 눌러 모니터링 사용자를 생성해야 합니다."},
	{"CANCEL_BUTTON", "취소"},
	{"CONTINUE_BUTTON", "계속"},
	{"BACK_BUTTON", "뒤로"},
	{"REMOVE_BUTTON", "제거"},

	//Install Agent messages
	{"INSTALL_AGENT_LABEL", "에이전트 설치"},
	{"INSTALL_AGENT_TITLE", "Oracle Enterprise Manager - 에이전트 설치"},
	{"INSTALL_AGENT_HEADER", "에이전트 설치"},
	
	{"INSTALL_AGENT_DESC", "아래 정보는 에이전트의 다운로드, 설치 및 구성에 필요합니다."},
	
	
	//Download Agent messages
	{"DOWNLOAD_AGENT_LABEL", "에이전트 다운로드"},
	{"DOWNLOAD_AGENT_TITLE", "Oracle Enterprise Manager - 에이전트 파일 다운로드"},
	{"DOWNLOAD_AGENT_HEADER", "다운로드"},
	{"DOWNLOAD_AGENT_DESC", "아래 설명된 순서대로 지침을 따라 에이전트를 다운로드, 설치 및 구성하십시오."},
	

	
	// Agent Config messages
	{"MACHINE_NAME","시스템 이름"},
	{"HOST_NAME","호스트 이름"},
	{"HOST_NAME_ERR_MSG","호스트 이름이 비어 있음"},
	{"HOST_NAME_ERR_ACTION","호스트 이름 지정..."},
	{"OPERATING_SYSTEM","운영 체제"},
	{"OPERATING_SYSTEM_ERR_MSG","선택된 운영 체제 없음"},
	{"OPERATING_SYSTEM_ERR_ACTION","적합한 운영 체제 선택..."},
	{"ORACLE_HOME","Oracle 홈"},
	{"SELECT_OS_DESC_BAK","EMD가 설치될 시스템의 운영 체제를 선택하십시오."},
	{"SELECT_OS_DESC","플랫폼별 에이전트를 다운로드하려면 에이전트가 설치될 시스템의 운영 체제를 선택하고 아래의 [계속] 단추를 누르십시오."},
	{"SELECT_OS_INST", "<운영 체제 선택>"},
        
        // Error Messages
	{"PAGE_ACCESS_ERR_MSG", "페이지 액세스 오류입니다!"},
	{"INSTALL_AGENT_PRIV_ERR_MSG",  "이 페이지에 액세스할 수 있는 권한(대상 생성 권한)이 없습니다. 이 페이지에 액세스하려면 적절한 권한을 가진 사용자로 로그인하십시오."},
	{"RETURN_TO_AGENTS_PAGE_MSG","에이전트 페이지로 돌아가기"},
	{"DOWNLOAD_AGENT_INSTR_TEXT","다운로드 및 설치 지침:"},
	{"DOWNLOAD_AGENT_ERR_MSG","[뒤로] 단추를 누르고 다시 시도하십시오."},
	{"INSUFFICIENT_DATA_MSG","불충분한 데이터"},
	{"ERR_MISSING_PROP","속성이 누락되었습니다."},
	{"ERROR","오류"},
	{"FILE_DOWNLOAD_ERR_MSG","파일 다운로드 오류입니다!"},
	{"FILE_NOT_FOUND_ERR_MSG","다음 파일을 찾을 수 없음:"},
	{"CORRECT_THE_ERROR_MSG","다음 오류 수정"},
	{"INSTALL_AGENT_MSG","에이전트를 설치하려는 위치는 어디입니까?"},
	{"DOWNLOAD_INSTR_MSG_1_P1","다운로드하려면"},
	{"DOWNLOAD_INSTR_MSG_1_P2","여기를 누르십시오."},
	{"DOWNLOAD_INSTR_MSG_2","다운로드한 파일 확장"},
	{"DOWNLOAD_INSTR_MSG_3","setup 실행"},
	{"DOWNLOAD_INSTR_MSG_4_P1","설치를 완료하려면"},
	{"DOWNLOAD_INSTR_MSG_4_P2","여기를"},
	{"DOWNLOAD_INSTR_MSG_4_P3","누르십시오."},
	{"AGENT_TO_OMS_TIME","에이전트 대 관리 서비스 응답 시간(밀리초)"}
	
    };
}
