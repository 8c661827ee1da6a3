package com.j1.tap_counter.view.main;

/**
 * Contract between the main screen and its presenter; the view only draws and navigates, the
 * presenter holds the counter state.
 */
public interface MainConstants {
    interface View {
        /**
         * themeIndex is the stored theme preference; the view maps it to a style and colour.
         */
        void drawScene(int themeIndex);

        void drawAd();

        void drawActionbar(String name);

        void drawCurrentValue(int current_value);

        void openMail();

        void openShareValue();

        void openShareApp();

        void openRateScene();

        void openExitPopup();

        void moveSetup();

        void moveCounterList();

    }

    interface Presenter {
        void initScene(); //실제 씬 초기화

        void setDefaultValue(int startingValue);

        void setIncreseValue(int increseValue);

        void onTapNum(); //숫자 클릭 처리

        void onActionbarPlusNum(); //actionbar plus button 눌렀을때 처리

        void onActionbarMinusNum(); //actionbar minus button 눌렀을때 처리

        void onResetNum(); //초기화 눌렀을때 처리

        void onSubCounterList(); //카운터 리스트 눌렀을때 처리

        void onSubSetup(); //setup 눌렀을때 처리

        void onSubShareValue(); //share value 눌렀을때 처리

        void onSubRateApp(); //rate 눌렀을때 처리

        void onSubShareApp(); //share app 눌렀을때 처리

        void onSubFeedBack(); //feed back 눌렀을때 처리

        void onBackPressed(); //뒤로 버튼 눌렀을때 처리

        void setCurrentData(int value);

        /**
         * Persists the current counter; called when leaving for the counter list and when the
         * activity is destroyed.
         */
        void saveDataToDb(); //db에 데이터 저장.. 앱 종료시, others counter list

        /**
         * Called when returning from the counter list to reload the chosen counter and redraw it.
         */
        void resetMain(); //controller list에서 버튼눌렀을때.. 메인 다시 setting해야함..

    }
}
