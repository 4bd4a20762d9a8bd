package com.dorrovel.reviewer;

/**
 * answered and errors can change after construction; total, level, score and label cannot. No
 * range is checked, so answered may exceed total.
 */
public class ProgressCounter {
    
    private final int total;
    private final int level;
    private final int score;
    private final String label;

    private int answered;
    private int errors;

    /**
     * Four int parameters come first in a row (answered, total, errors, level) and then score, so
     * callers must keep this order.
     */
    public ProgressCounter(int answered, int total, int errors, int level, int score, String label) {
        this.answered = answered;
        this.total = total;
        this.errors = errors;
        this.level = level;
        this.score = score;
        this.label = label;
    }

    public int getAnswered() {
        return answered;
    }

    public int getErrors() {
        return errors;
    }

    public int getTotal() {
        return total;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }
}
