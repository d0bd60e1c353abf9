/*
 * Supplies the Korean text for prerequisite-check messages, keyed exactly like the other locale
 * bundles. ResourceBundle picks it for a Korean locale and falls back to parent bundles for absent
 * keys.
 */
package oracle.sysman.oip.oipc.oipcp.resources;

import java.util.ListResourceBundle;

/**
 * Korean messages for the prerequisite check runtime.
 */
public class OipcpRuntimeRes_ko extends ListResourceBundle{

/**
 * ListResourceBundle reads this array once, when the first key is requested, and keeps its own map
 * afterwards.
 */
public Object[][] getContents()
{
	return contents;
}
	
	/**
	 * OIPCP0007 has no {0}. It keeps {1} and {2} so the argument array built for OIPCP0006 can be
	 * passed to it unchanged, and {0} is simply ignored.
	 */
	static final Object [][] contents = {
	    {"OUI-62000", "필요 조건 입력 파일 {1}에서 {0}의 구문을 분석하는 중 오류가 발생했습니다. 파일 내용의 형식이 정확한지 확인하십시오."},
	    {"OUI-62001", "{1}에서 {0} 필요 조건에 대해 중복된 정의를 발견했습니다. 입력 파일을 수정하십시오."},
	    {"OUI-62002", "{1}에서 {0} 필요 조건에 대해 불완전한 정의를 발견했습니다. 입력 파일을 수정하십시오."},
  		{"OIPCP0003", "검사가 완료되었습니다. 이 검사에 대한 전반적인 결과: {0}\n"},
		{"OIPCP0001", "예상 결과: {0}\n"},
		{"OIPCP0002", "실제 결과: {0}\n"},
		{"OIPCP0005", "문제: {0}\n"},
		{"OIPCP0004", "권장 사항: {0}\n"},
		{"OIPCP0006", "{0} 확인 중 {1}이(가) 발견되었습니다.\t{2}\n"}, // OIPCP0006 = OIPCP0008 + OIPCP0007.  
		{"OIPCP0007", "{1}이(가) 발견되었습니다.\t{2}\n"},
		{"OIPCP0008", "{0} 확인 중\t{1}\n"},
		{"OUI-62003", "성공함"},
		{"OUI-62004", "실패함 <<<<"},
		{"OUI-62005", "실행되지 않음 <<<<"},
		{"OUI-62006", "요약: {0} 요구 사항을 실패했습니다. {1} 요구 사항을 확인해야 합니다."},
		{"OUI-62007", "예상 결과:"},
	  	{"OUI-62008", "실제 결과:"},
		{"OIPCP0010", "\n필요 조건 실행을 시작하는 중..."},
		{"OIPCP0011", "\n\n>>> 필요 조건을 만족하지 않지만 무시하고 계속하는 중입니다.\n"},
		{"OUI-62009", "\n\n일부 요구 사항 검사를 실패했습니다. 설치를 계속하려면 먼저 이러한 요구 사항이 충족되어야 하며, 설치 시 이러한 요구 사항을 다시 검사합니다.\n\n"}
	};
}
