/*
 * Pairs a home-screen widget id with the id of the counter it displays; widget_id reads -1 until
 * it is set.
 */
package com.j1.tap_counter.repository.sqlite.model;

/**
연결 적용 CounterInfo정보
*/
public class WidgetInfo {
    int widget_id = -1;
    int counter_id;
    /**
     * The void return type makes this an ordinary method, not a constructor; it copies both ids
     * from info into this object.
     */
    public void WidgetInfo(WidgetInfo info){
        this.widget_id = info.widget_id;
        this.counter_id  = info.counter_id;
    }
    public void setWidgetID(int id){
        widget_id = id;
    }
    public int getWidgetID(){
        return widget_id;
    }

    public void setCounterID(int id){
        counter_id = id;
    }
    public int getCounterID(){
        return counter_id;
	}
}
