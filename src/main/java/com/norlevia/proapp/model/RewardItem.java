/*
 * Holds one rewards-history entry as five text fields filled through setters. Nothing is parsed,
 * so amount and date stay in whatever string form they were set with, and any field that is never
 * set stays null.
 */
package com.norlevia.proapp.model;

// One entry of the rewards history.
public class RewardItem {
    private String amount;
    private String remarks;
    private String date;
    private String extra;
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setType(String type) {
        this.type = type;
    }
}
