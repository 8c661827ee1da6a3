/*
 * Plain value object for one counter row: id, name, starting, increse and current values, a fixed
 * digit count and a checked flag. DbHelper fills it from the counters table and writes it back
 * column by column, and CounterRepository keeps the selected one in memory.
 */
package com.j1.tap_counter.repository.sqlite.model;

/**
 * Counter setting vo.
 */
public class CounterInfo {

    /**
     * Stays 0 until set from a database row; insertCounter ignores it and the database assigns the
     * id.
     */
    int id;
    String name;
    int starting_value;
    int increse_value;
    int current_value;
    /**
     * Digits the widgets pad and wrap the value to; 0 means no fixed digits.
     */
    int fixedDigit_value;
    /**
     * Boxed, while getCheck returns a primitive, so it must be non-null when read; the constructor
     * sets false.
     */
    Boolean isCheck;

    /**
     * id and fixedDigit_value are left at 0 by Java field defaults.
     */
    public CounterInfo() {
        this.name = "counter";
        this.starting_value = 0;
        this.increse_value = 1;
        this.current_value = 0;
        this.isCheck=false;
    }

    /**
     * Copies every field except id, so this object keeps its own row id and a later updateCounter
     * writes the copied values under it.
     */
    public void setCounterInfo(CounterInfo info){
        this.name=info.name;
        this.starting_value=info.starting_value;
        this.increse_value=info.increse_value;
        this.current_value=info.current_value;
        this.fixedDigit_value=info.fixedDigit_value;
        this.isCheck=info.isCheck;
    }


    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public int getStarting_value() {
        return starting_value;
    }
    public void setStarting_value(int starting_value) {
        this.starting_value = starting_value;
    }

    public int getIncrese_value() {
        return increse_value;
    }
    public void setIncrese_value(int increse_value) {
        this.increse_value = increse_value;
    }

    public int getCurrent_value() {
        return current_value;
    }

    public void setCurrent_value(int current_value) {
        this.current_value = current_value;
    }

    public int getFixedDigit_value() {
        return fixedDigit_value;
    }
    public void setFixedDigit_value(int fixedDigit_value) {
        this.fixedDigit_value = fixedDigit_value;
    }

    public boolean getCheck() {
        return isCheck;
    }
    public void setCheck(Boolean check){ this.isCheck = check; }
}
