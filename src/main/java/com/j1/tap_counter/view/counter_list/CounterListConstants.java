package com.j1.tap_counter.view.counter_list;

import android.content.Context;

import com.j1.tap_counter.adapter.contract.CounterItemAdapterContract;

/**
 * The contract between the counter list activity and its presenter.
 */
public interface CounterListConstants {
	/**
	 * Implemented by the activity. These are calls the presenter makes to draw or open dialogs.
	 */
	interface View{

		/**
		 * Presenter 입력
		 * Theme 기본 설정
		 * @param theme : theme값 설정
		 */
		void drawScene(int theme);

		/**
		 * Admob 기본 설정
		 */
		void drawAd();

		/**
		 * 다른 화면 이동(Main)
		 */
		void moveMain();

		/**
		 * 카운터 추가 팝업 open
		 */
		void openAddCounterPopup();

		/**
		 * 카운터 삭제 확인팝업 open
		 * @param position : 삭제할 카운터의 index
		 * @param title : 삭제할 카운터의 명칭
		 */
		void openConfirmDeleteCounter(int position, String title);

		/**
		 * 카운터가 최소한 1개 이상은 있어야 한다는 팝업 open
		 */
		void openConfirmCantDeleteCounter();

		/**
		 * 카운터 편집 popup open
		 * @param id : 편집할 카운터의 id
		 * @param name : 편집할 카운터의 명칭
		 * @param curreent_value : 편집할 카운터의 현재 값
		 * @param increse_value : 편집할 카운터의 증감 값
		 * @param staring_value : 편집한 카운터의 시작하는 값
		 */
		void openEditCounterPopup(int id, String name, int curreent_value, int increse_value, int staring_value, boolean isUse);
	}

	/**
	 * Implemented by CounterListPresenter. Calls made by the activity in response to user actions.
	 */
	interface Presenter{
		/**
		 * Theme 기본 설정
		 * Admob 기본 설정
		 */
		void initScene();

		/**
		 * adapter에서 사용하는 model setting
		 * @param adapterModel : model
		 */
		void setAdapterModel(CounterItemAdapterContract.Model adapterModel);

		/**
		 * adapter에서 사용하는 view setting
		 * @param adapterView
		 */
		void setAdapterView(CounterItemAdapterContract.View adapterView);

		/**
		 * 카운터 데이터 model에 추가
		 * @param context
		 * @param init
		 */
		void initCounterItems(Context context, boolean init);

		/**
		 * 카운터 리스트 activity back
		 */
		void onBackPressed();

		/**
		 * 카운터 추가
		 */
		void onAddCounter();

		/**
		 * 카운터 삭제
		 * @param pos : 삭제할 카운터 인덱스
		 */
		void onDeleteCounter(int pos);

		/**
		 * 카운터 데이터 추가
		 * @param name
		 * @param inc
		 * @param start
		 */
		void addCounter(String name, int inc, int start);

		/**
		 * 카운터 데이터 수정
		 * @param id : 수정할 카운터의 id
		 * @param name : 수정한 카운터의 명칭
		 * @param currentValue : 수정한 카운터의 현재 값
		 * @param increseValue : 수정한 카운터의 증감 값
		 * @param startingValue : 수정한 카운터의 시작하는 값
		 * @param check : 현재 선택 상태
		 */
		void editCounter(int id, String name, int currentValue, int increseValue, int startingValue, boolean check);
	}
}
