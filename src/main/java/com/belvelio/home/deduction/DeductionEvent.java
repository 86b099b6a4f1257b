/*
 * Event value carrying a cancel flag, a deduction amount and an int type; the one-argument
 * constructor leaves deduction at 0.0 and type at 0.
 */
package com.belvelio.home.deduction;

public class DeductionEvent {
    private boolean cancel;
    private double deduction;
    private int type;

    public int getType() {
        return type;
    }

    public DeductionEvent(boolean cancel) {
        this.cancel = cancel;
    }

    public DeductionEvent(boolean cancel, double deduction, int type) {
        this.cancel = cancel;
        this.deduction = deduction;
        this.type = type;
    }

    public double getDeduction() {
        return deduction;
    }

    public boolean isCancel() {
        return cancel;
    }
}
