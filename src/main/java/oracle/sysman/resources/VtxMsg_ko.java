/*
 * Gives Korean message text to Java's ResourceBundle lookup, which loads this class for Korean
 * locales and lets ListResourceBundle build its key map from getContents. Numeric-string keys
 * match entries across the sibling locale bundles, and values with {0} or {1} are filled by
 * java.text.MessageFormat before display.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Korean message resources.
 *
 */
public class VtxMsg_ko extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * ListResourceBundle asks for this table on first use and keeps its own map afterward, so the
    * static array is returned without copying.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Arguments go by index wherever the placeholder falls in the sentence: row 2007 with 1 and 10
    * gives 값이 1과(와) 10 사이여야 합니다., and row 2008 with 5 gives 값이 5 이상이어야 합니다. Each key should appear
    * only once.
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "응용 프로그램 \"{0}\"이(가) 설치되지 않았습니다."}, 
     {"2001", 
      "부적합한 레지스트리 항목입니다. 이 응용 프로그램에 대한 레지스트리 항목을 확인하십시오."}, 
     {"2002", 
      "Oracle Enterprise Manager 클라이언트 레지스트리에서 읽는 중 오류가 발생했습니다. 레지스트리 항목을 확인하십시오."}, 
     {"2003", 
      "Oracle Enterprise Manager 클라이언트 레지스트리에 액세스하는 중 오류가 발생했습니다. 액세스 가능한지 확인하십시오."},  
     {"2004", 
      "응용 프로그램 {0}을(를) 실행할 수 없음"},  
     {"2005", 
      "사용법: oemapp <응용 프로그램 이름>"}, 
     {"2006", 
      "설치된 응용 프로그램: {0}"}, 
     {"2007", 
      "값이 {0}과(와) {1} 사이여야 합니다."}, 
     {"2008", 
      "값이 {0} 이상이어야 합니다."}, 
     
     {"3001", "Oracle (R) Enterprise Manager"},
     {"3002", "버전"},
     {"3003", "#01"},
     {"3008", "with Oracle Database 10.2.0.0.0 Production"},
     {"3004", "Copyright (c) 1998, 2004, Oracle."},
     {"3005", "All rights reserved."},
     {"3006", "모든 기록 지우기"},
     {"3007", "기록 새로 고침"},
     {"3100", "기록 보기"},
     {"3101", "기록 보기:"},
     {"3102", "가져오기"},
     {"3103", "닫기"},
     {"3200", "NONE"},
     {"3201", "취소"},
     {"3300", "세부 정보:"},
     {"3301", "초"},
     {"3302", "{0}을(를) 위해 Enterprise Manager 10g 콘솔을 사용하십시오."},
     {"3303", "Concurrent Processing Tuning Assistant"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "최상위 세션 차트"},
     {"3306", "Oracle Enterprise Manager 유틸리티"},
     {"3307", "디렉토리 서버"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0}은(는) Oracle Applications 관리에 사용할 수 있음"},
     {"3312", "{0}은(는) 이 릴리스에서 지원되지 않음"}     
   };
   
}
