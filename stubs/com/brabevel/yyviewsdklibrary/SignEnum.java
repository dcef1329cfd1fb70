// Stand-in for the maker's yyviewsdklibrary (not served by any registry): the apps whose
// signature YYSDK.isRightSign checks.
package com.brabevel.yyviewsdklibrary;

public enum SignEnum {
    privania
}
