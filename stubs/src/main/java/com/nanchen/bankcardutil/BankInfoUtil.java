/* Stand-in for BankInfoUtil (com.nanchen.bankcardutil): without the library's card-number table
 * the bank and card type cannot be looked up. A number that is not 15 to 19 digits or fails the
 * Luhn check has card type "无法识别" (unrecognised); a valid one has unknown (null) type and bank. */
package com.nanchen.bankcardutil;

public class BankInfoUtil {
    private String cardType;
    private String bankName;

    public BankInfoUtil(String cardNumber) {
        if (!isValid(cardNumber)) cardType = "无法识别";
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankName() {
        return bankName;
    }

    private static boolean isValid(String number) {
        if (number == null || !number.matches("\\d{15,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
