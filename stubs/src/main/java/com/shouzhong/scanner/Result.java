/* Stand-in for Result (com.shouzhong.scanner): what was recognised (type 3 is a bank card) and its
 * text. */
package com.shouzhong.scanner;

public class Result {
    public int type;
    public String data;

    public Result(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
