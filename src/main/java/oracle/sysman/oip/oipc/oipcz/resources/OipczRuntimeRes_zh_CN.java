package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * Chinese (China) translation of the OipczRuntimeRes bundle. ResourceBundle.getBundle picks this
 * class by its _zh_CN suffix for that locale. A key absent here is looked up in the parent bundle
 * of the same base name, so a key must match the base bundle's key exactly to override it.
 */
public class OipczRuntimeRes_zh_CN extends ListResourceBundle {


/**
 * Order of rows has no effect on lookup, and if a key appears twice the later row wins when
 * ListResourceBundle builds its map. Each key must be a String, and no key or value may be null,
 * or loading the bundle throws. {0} and {1} are argument slots for MessageFormat. In that format a
 * doubled single quote, as in OUI-18001, gives one literal quote and still lets {0} and {1} be
 * filled in, while a lone single quote would turn the rest of the text literal. Pieces joined with
 * + form one constant with nothing added between them, so each piece must end its own sentence.
 * The leading spaces in S_DISALLOWED and S_NO_GLIBC_INFO are part of the returned text. An entry
 * whose value is empty still counts as found, so lookup of that key does not fall back to the
 * parent bundle.
 */
static final Object[][] contents = {


   {"OIPCZ0001", "{0} \u4e4b\u4e00"},
   {"OIPCZ003", "{0}={1}"},
   {"OIPCZ004", "(\u672a\u77e5\u64cd\u4f5c\u7cfb\u7edf)"},//(Unknown Operating System)
   {"OIPCZ005", "(\u672a\u77e5\u64cd\u4f5c\u7cfb\u7edf\u7248\u672c)"}, //(Unknown OS Version)
   {"OIPCZ002", "\u672a\u627e\u5230"},        //Not found
   {"OIPCZ006", "\u65e0\u6761\u76ee"},        //No entries


   {"OUI-18001", "\u4e0d\u652f\u6301\u64cd\u4f5c\u7cfb\u7edf ''{0} \u7248\u672c {1}''\u3002"},


   {"OUI-18002", "\u6ca1\u6709\u53ef\u7528\u7684\u5185\u6838\u4fe1\u606f\u3002"},


   {"OUI-18003", "\u6ca1\u6709\u53ef\u7528\u7684\u7cfb\u7edf\u4fe1\u606f\u3002"},


   {"OUI-18004", "\u6ca1\u6709\u53ef\u7528\u4e8e\u6267\u884c\u68c0\u67e5\u7684 CPU \u4fe1\u606f\u3002"},


   {"OUI-18005", "\u6ca1\u6709\u53ef\u7528\u4e8e\u6267\u884c\u68c0\u67e5\u7684\u5185\u5b58\u4fe1\u606f\u3002"},


   {"OUI-18006", "\u6ca1\u6709\u53ef\u7528\u4e8e\u6267\u884c\u68c0\u67e5\u7684\u4ea4\u6362\u7a7a\u95f4\u4fe1\u606f\u3002"},


//Report messages
   {"S_DISALLOWED", " \u4e0d\u5141\u8bb8\u3002"},                          //" disallowed."
   {"S_NO_GLIBC_INFO", " \u6ca1\u6709\u4e3a\u5f15\u7528\u4e3b\u673a\u6a21\u578b\u63d0\u4f9b glibc \u4fe1\u606f\u3002"}, //" No GLIBC information was provided for the referencial host model."

   {"S_NO_INVENTORY_INFO", "\u6ca1\u6709\u6267\u884c\u517c\u5bb9\u6027\u68c0\u67e5\u6240\u9700\u7684\u5b89\u88c5\u4ea7\u54c1\u6e05\u5355\u4fe1\u606f\u3002"},
   {"S_NO_ORACLE_HOME_INFO", " \u6ca1\u6709\u6267\u884c\u517c\u5bb9\u6027\u68c0\u67e5\u6240\u9700\u7684 Oracle \u4e3b\u76ee\u5f55\u4fe1\u606f\u3002"},

   // Operating System Certification
   {"S_CHECK_CERTIFIED_VERSIONS", "\u68c0\u67e5\u64cd\u4f5c\u7cfb\u7edf\u8ba4\u8bc1"},
   {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5 Oracle \u8f6f\u4ef6\u662f\u5426\u5df2\u7ecf\u8fc7\u5f53\u524d\u64cd\u4f5c\u7cfb\u7edf\u7684\u8ba4\u8bc1\u3002"},
   {"S_CHECK_CERTIFIED_VERSIONS_ERROR", "\u6b64 Oracle \u8f6f\u4ef6\u672a\u7ecf\u5f53\u524d\u64cd\u4f5c\u7cfb\u7edf\u8ba4\u8bc1\u3002"},                    //   This Oracle software is not certified on the current operating system.
   {"S_CHECK_CERTIFIED_VERSIONS_ACTION", "\u8bf7\u786e\u4fdd\u5c06\u8be5\u8f6f\u4ef6\u5b89\u88c5\u5728\u6b63\u786e\u7684\u5e73\u53f0\u4e0a\u3002"}, //   Please make sure you install the software on the correct platform.

   // Service Pack Check
   {"S_CHECK_SERVICE_PACK", "\u68c0\u67e5 Service Pack"},
   {"S_CHECK_SERVICE_PACK_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u4e0a\u662f\u5426\u5b58\u5728\u5b89\u88c5\u4ea7\u54c1\u6240\u9700\u7684\u5efa\u8bae\u7684 Service Pack \u7ea7\u522b\u3002"},
   {"S_CHECK_SERVICE_PACK_ERROR", "\u6b64\u7cfb\u7edf\u4e0a\u672a\u5b89\u88c5\u6700\u4f4e\u7ea7\u522b\u7684 Service Pack\u3002"}, //   This operating system is not installed with the minimal level of Service Pack.
   {"S_CHECK_SERVICE_PACK_ACTION", "\u8bf7\u5b89\u88c5\u5efa\u8bae\u7684 Service Pack\u3002"}, //    Please install the recommended Service Pack.

   // Patch Check
   {"S_CHECK_PATCHES", "\u68c0\u67e5\u5efa\u8bae\u7684\u64cd\u4f5c\u7cfb\u7edf\u8865\u4e01\u7a0b\u5e8f"},                                                 // Patches
   {"S_CHECK_PATCHES_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u4e0a\u662f\u5426\u5b58\u5728\u5b89\u88c5\u4ea7\u54c1\u6240\u9700\u7684\u5efa\u8bae\u7684\u8865\u4e01\u7a0b\u5e8f\u3002"},
   {"S_CHECK_PATCHES_ERROR", "\u7f3a\u5931\u4e00\u4e9b\u5efa\u8bae\u7684\u8865\u4e01\u7a0b\u5e8f (\u53c2\u89c1\u4e0a\u6587)\u3002"},
   {"S_CHECK_PATCHES_ACTION", "\u60a8\u5b9e\u9645\u4e0a\u53ef\u80fd\u5df2\u7ecf\u5b89\u88c5\u4e86\u6bd4\u8fd9\u4e9b\u8865\u4e01\u7a0b\u5e8f\u66f4\u65b0\u7684\u8865\u4e01\u7a0b\u5e8f, \u5982\u679c\u662f\u8fd9\u6837, \u60a8\u53ef\u4ee5\u6210\u529f\u5730\u7ee7\u7eed\u5b89\u88c5\u3002" + // You may have installed newer patches than these; if so, you can continue the installation.
   "\u5982\u679c\u4e0d\u662f\u8fd9\u6837, \u5efa\u8bae\u60a8\u4e0d\u8981\u7ee7\u7eed\u3002" +     // Otherwise, you are advised not to continue.
   "\u8981\u4e86\u89e3\u5982\u4f55\u83b7\u5f97\u7f3a\u5931\u7684\u8865\u4e01\u7a0b\u5e8f, \u8bf7\u53c2\u9605\u81ea\u8ff0\u6587\u4ef6\u3002"},     // See the readme for how to obtain the missing patches.

   // Package Check
   {"S_CHECK_PACKAGES", "\u68c0\u67e5\u5efa\u8bae\u7684\u64cd\u4f5c\u7cfb\u7edf\u7a0b\u5e8f\u5305"},
   {"S_CHECK_PACKAGES_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u4e0a\u662f\u5426\u5b58\u5728\u5b89\u88c5\u4ea7\u54c1\u6240\u9700\u7684\u5efa\u8bae\u7684\u7a0b\u5e8f\u5305\u3002"},
   {"S_CHECK_PACKAGES_ERROR", "\u7f3a\u5931\u4e00\u4e9b\u5efa\u8bae\u7684\u7a0b\u5e8f\u5305 (\u53c2\u89c1\u4e0a\u6587)\u3002"},
   {"S_CHECK_PACKAGES_ACTION", "\u60a8\u5b9e\u9645\u4e0a\u53ef\u80fd\u5df2\u7ecf\u5b89\u88c5\u4e86\u6bd4\u8fd9\u4e9b\u7a0b\u5e8f\u5305\u66f4\u65b0\u7684\u7a0b\u5e8f\u5305, \u5982\u679c\u662f\u8fd9\u6837, \u60a8\u53ef\u4ee5\u6210\u529f\u5730\u7ee7\u7eed\u5b89\u88c5\u3002" + // You may have installed newer packages than these; if so, you can continue the installation.
   "\u5982\u679c\u4e0d\u662f\u8fd9\u6837, \u5efa\u8bae\u60a8\u4e0d\u8981\u7ee7\u7eed\u3002" +     // Otherwise, you are advised not to continue.
   "\u8981\u4e86\u89e3\u5982\u4f55\u83b7\u5f97\u7f3a\u5931\u7684\u7a0b\u5e8f\u5305, \u8bf7\u53c2\u9605\u81ea\u8ff0\u6587\u4ef6\u3002"},      // See the readme for how to obtain the missing packages.


   // Hardware Certification
   {"S_CHECK_KERNEL_PARAMETERS", "\u68c0\u67e5\u5185\u6838\u53c2\u6570"},
   {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u914d\u7f6e\u7684\u5185\u6838\u53c2\u6570\u662f\u5426\u8fbe\u5230\u6700\u4f4e\u8981\u6c42\u3002"},
   {"S_CHECK_KERNEL_PARAMETERS_ERROR", "\u5185\u6838\u53c2\u6570\u4e0d\u80fd\u8fbe\u5230\u6700\u4f4e\u8981\u6c42 (\u53c2\u89c1\u4e0a\u6587)\u3002"}, //   The kernel parameters did not meet the minimum requirements.
   {"S_CHECK_KERNEL_PARAMETERS_ACTION", "\u8bf7\u6309\u7167\u64cd\u4f5c\u7cfb\u7edf\u7279\u5b9a\u7684\u8bf4\u660e\u66f4\u65b0\u5185\u6838\u53c2\u6570\u3002"}, //   Please update the kernel parameters according to operating system specific instructions.

   // Hardware Certification
   {"S_CHECK_CPU", "\u68c0\u67e5 CPU \u901f\u5ea6"},
   {"S_CHECK_CPU_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5 CPU \u901f\u5ea6\u662f\u5426\u8fbe\u5230\u6700\u4f4e\u8981\u6c42\u3002"},
   {"S_CHECK_CPU_ERROR", "\u8fd0\u884c\u7cfb\u7edf\u7684 CPU \u901f\u5ea6\u592a\u6162, \u4e0d\u9002\u5408\u8fd0\u884c Oracle \u8f6f\u4ef6\u3002"}, //   The run-time system is very slow for the Oracle software.
   {"S_CHECK_CPU_ACTION", "\u8bf7\u786e\u4fdd\u7cfb\u7edf\u7684 CPU \u8fd0\u884c\u901f\u5ea6\u8fbe\u5230\u6700\u4f4e\u7684\u901f\u5ea6\u8981\u6c42\u3002"}, //   Please make sure your run-time system has minimum CPU speed.

   {"S_CHECK_TOTAL_MEMORY", "\u68c0\u67e5\u7269\u7406\u5185\u5b58"},
   {"S_CHECK_TOTAL_MEMORY_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u662f\u5426\u5177\u6709\u8db3\u591f\u7684\u7269\u7406\u5185\u5b58\u3002"},
   {"S_CHECK_TOTAL_MEMORY_ERROR", "\u7cfb\u7edf\u6ca1\u6709\u8db3\u591f\u7684\u7269\u7406\u5185\u5b58, \u65e0\u6cd5\u6267\u884c\u5b89\u88c5\u3002"},         // There is no sufficient memory where the installation could be done.
   {"S_CHECK_TOTAL_MEMORY_ACTION", "\u8bf7\u5347\u7ea7\u7cfb\u7edf\u5185\u5b58\u4ee5\u4f7f Oracle \u8f6f\u4ef6\u6b63\u5e38\u5de5\u4f5c\u3002"}, //   Please upgrade your system memory to run the Oracle software.

   {"S_CHECK_AVAILABLE_MEMORY", "\u68c0\u67e5\u53ef\u7528\u5185\u5b58"},
   {"S_CHECK_AVAILABLE_MEMORY_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u7684\u53ef\u7528\u5185\u5b58\u662f\u5426\u8db3\u4ee5\u6267\u884c\u5b89\u88c5\u3002"},
   {"S_CHECK_AVAILABLE_MEMORY_ERROR", "\u7cfb\u7edf\u6ca1\u6709\u8db3\u591f\u7684\u53ef\u7528\u5185\u5b58, \u65e0\u6cd5\u6267\u884c\u5b89\u88c5\u3002\u53ef\u80fd\u9700\u8981\u5173\u95ed\u7cfb\u7edf\u4e2d\u67d0\u4e9b\u6b63\u5728\u8fd0\u884c\u7684\u5e94\u7528\u7a0b\u5e8f, \u4ee5\u4fbf\u5c06\u66f4\u591a\u7684\u5185\u5b58\u7528\u4e8e\u5b89\u88c5\u3002"},// There is no sufficient memory where the installation could be done. You may have to close the other applications in your system first to have some more memory available.
   {"S_CHECK_AVAILABLE_MEMORY_ACTION", "\u8bf7\u5173\u95ed\u5e94\u7528\u7a0b\u5e8f, \u4ee5\u786e\u4fdd\u7cfb\u7edf\u6709\u8db3\u591f\u7684\u53ef\u7528\u5185\u5b58\u7528\u4e8e\u6267\u884c\u5b89\u88c5\u3002"},// Please close the applications so that your system contains sufficient available memory for the installation to execute.

   {"S_CHECK_SWAP_SPACE", "\u68c0\u67e5\u53ef\u7528\u7684\u4ea4\u6362\u7a7a\u95f4"},
   {"S_CHECK_SWAP_SPACE_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7cfb\u7edf\u7684\u53ef\u7528\u4ea4\u6362\u7a7a\u95f4\u662f\u5426\u8db3\u4ee5\u6267\u884c\u5b89\u88c5\u3002"},
   {"S_CHECK_SWAP_SPACE_ERROR", "\u7cfb\u7edf\u6ca1\u6709\u5fc5\u9700\u7684\u4ea4\u6362\u7a7a\u95f4\u3002"}, //   Your system does not have required swap space.
   {"S_CHECK_SWAP_SPACE_ACTION", "\u8bf7\u63d0\u4f9b\u66f4\u591a\u7684\u53ef\u7528\u4ea4\u6362\u7a7a\u95f4\u4ee5\u6267\u884c\u5b89\u88c5\u3002"}, //   Please provide more swap space to execute the installation.

   {"S_CHECK_ROOT_ACCESS", "\u7528\u6237\u662f\u5426\u5177\u6709 root \u8bbf\u95ee\u6743\u9650?"},
   {"S_CHECK_ROOT_ACCESS_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u6d4b\u8bd5\u7528\u6237\u662f\u5426\u5177\u6709 root \u8bbf\u95ee\u6743\u9650\u3002"},
   {"S_CHECK_ROOT_ACCESS_ERROR", "\u8bf7\u786e\u4fdd\u60a8\u5177\u6709\u4ee5 root \u7528\u6237\u8eab\u4efd\u8fd0\u884c\u811a\u672c\u7684\u5fc5\u8981\u6743\u9650\u3002"},//   Please make sure you have rights to run the scripts in "root" user ID
   {"S_CHECK_ROOT_ACCESS_ACTION", "\u8bf7\u786e\u4fdd\u60a8\u5177\u6709\u4ee5 root \u7528\u6237\u8eab\u4efd\u8fd0\u884c\u811a\u672c\u7684\u5fc5\u8981\u6743\u9650\u3002"},//   Please make sure you have rights to run the scripts in "root" user ID
   {"S_CHECK_ROOT_ACCESS_INFORMATION", ""},

   {"S_CHECK_COMPATIBILITY", "\u68c0\u67e5\u4ea7\u54c1\u517c\u5bb9\u6027"},
   {"S_CHECK_COMPATIBILITY_ERROR", "\u5f53\u524d\u4e3b\u76ee\u5f55\u4e0e\u6b64\u4ea7\u54c1\u5b89\u88c5\u4e0d\u517c\u5bb9\u3002"}, //   The current home is incompatible with the product installation.
   {"S_CHECK_COMPATIBILITY_ACTION", "\u8bf7\u9009\u62e9\u4e0e\u6240\u9009\u4ea7\u54c1\u517c\u5bb9\u7684\u5176\u5b83\u5b89\u88c5\u4f4d\u7f6e\u3002"},    //Please choose another installation location compatible with selected product.
   {"S_CHECK_COMPATIBILITY_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u68c0\u67e5\u4ea7\u54c1\u5b89\u88c5\u662f\u5426\u4e0e\u5f53\u524d\u4e3b\u76ee\u5f55\u4e2d\u7684\u4ea7\u54c1\u517c\u5bb9\u3002"},    //This prereq check verifies whether the installation products are compatible with the products in the current home.

   //Glibc check
   {"S_CHECK_GLIBC", "\u68c0\u67e5\u5efa\u8bae\u7684 glibc \u7248\u672c"},
   {"S_CHECK_GLIBC_ACTION", "\u60a8\u5b9e\u9645\u4e0a\u53ef\u80fd\u5df2\u7ecf\u5b89\u88c5\u4e86\u6bd4\u8fd9\u4e9b\u7a0b\u5e8f\u5305\u66f4\u65b0\u7684\u7a0b\u5e8f\u5305, \u5982\u679c\u662f\u8fd9\u6837, \u60a8\u53ef\u4ee5\u6210\u529f\u5730\u7ee7\u7eed\u5b89\u88c5\u3002" + // You may have installed newer packages than these; if so, you can continue the installation.
   "\u5982\u679c\u4e0d\u662f\u8fd9\u6837, \u5efa\u8bae\u60a8\u4e0d\u8981\u7ee7\u7eed\u3002" +     // Otherwise, you are advised not to continue.
   "\u8981\u4e86\u89e3\u5982\u4f55\u83b7\u5f97\u7f3a\u5931\u7684\u7a0b\u5e8f\u5305, \u8bf7\u53c2\u9605\u81ea\u8ff0\u6587\u4ef6\u3002"},     // See the readme for how to obtain the missing packages.
   {"S_CHECK_GLIBC_ERROR", "\u7f3a\u5931\u4e00\u4e9b\u5efa\u8bae\u7684 glibc \u7a0b\u5e8f\u5305 (\u53c2\u89c1\u4e0a\u6587)\u3002"},
   {"S_CHECK_GLIBC_DESCRIPTION", "\u6b64\u5148\u51b3\u6761\u4ef6\u5c06\u68c0\u67e5\u7cfb\u7edf\u4e0a\u662f\u5426\u5b58\u5728\u5efa\u8bae\u7684 glibc \u7248\u672c\u3002"}, //   This prerequisite will check if a preferred version of glibc is present on the system.




};


   /**
    * ListResourceBundle calls this on first lookup and copies the rows into its own map. Changes
    * made to the array after that are not seen by the bundle instance.
    */
   @Override
    public Object[][] getContents()  
   {  
      // Hands back the shared static array itself rather than a copy.
      return contents;  
   }  


}
