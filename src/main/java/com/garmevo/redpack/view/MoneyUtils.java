package com.garmevo.redpack.view;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money as the wallet screens show it: two decimals, rounded half up ("0.00", "10.00").
 */
public class MoneyUtils {
    private static final MoneyUtils INSTANCE = new MoneyUtils();

    public static MoneyUtils getInstance() {
        return INSTANCE;
    }

    public String formatMoney(double money) {
        return formatMoney(BigDecimal.valueOf(money));
    }

    /**
     * An empty or unparsable amount shows as 0.00.
     */
    public String formatMoney(String money) {
        try {
            return formatMoney(new BigDecimal(money.trim()));
        } catch (RuntimeException e) {
            return formatMoney(BigDecimal.ZERO);
        }
    }

    private String formatMoney(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
