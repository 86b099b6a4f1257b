/*
 * Holds a revenue report of four totals kept as numeric Strings (card, product, server and cash),
 * tagged with year, month and day ints. getAllTotal parses the four Strings and sums them, and
 * toString prints every field.
 */
package com.obtafen.bean.response.report;

import com.obtafen.library.attr.HayBaseAttr;

public class TotalActievementAttr extends HayBaseAttr {

    /**
     * card ：会员卡收入
     */
    private String total_card;

    private String total_product;

    private String total_server;

    private String total_cash;

    private int year;

    private int month;

    private int day;

    public String getTotal_cash() {
        return total_cash;
    }

    public void setTotal_cash(String total_cash) {
        this.total_cash = total_cash;
    }

    public String getTotal_card() {
        return total_card;
    }

    public void setTotal_card(String total_card) {
        this.total_card = total_card;
    }

    public String getTotal_product() {
        return total_product;
    }

    public void setTotal_product(String total_product) {
        this.total_product = total_product;
    }

    public String getTotal_server() {
        return total_server;
    }

    public void setTotal_server(String total_server) {
        this.total_server = total_server;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Parses each total with Double.valueOf and adds them in the order card, cash, server,
     * product. For example, card "100", cash "50", server "30" and product "20.5" give 200.5. All
     * four fields must hold numeric text, because a null throws NullPointerException and text like
     * "abc" throws NumberFormatException before any sum is returned.
     */
    public double getAllTotal() {
        double tempCash = Double.valueOf(total_cash);
        double tempServer = Double.valueOf(total_server);
        double tempCard = Double.valueOf(total_card);
        double tempProduct = Double.valueOf(total_product);
        return tempCard + tempCash + tempServer + tempProduct;
    }

    @Override
    public String toString() {
        // The String totals are wrapped in single quotes and the ints are printed bare, so an
        // unset total shows as 'null'.
        return "TotalActievementAttr{" +
                "total_card='" + total_card + '\'' +
                ", total_product='" + total_product + '\'' +
                ", total_server='" + total_server + '\'' +
                ", total_cash='" + total_cash + '\'' +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
