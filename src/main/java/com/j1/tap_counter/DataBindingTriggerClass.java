package com.j1.tap_counter;

// 데이터 바인딩 등록을 활성화 하는 클래스 (제거 x)
public class DataBindingTriggerClass {
}
