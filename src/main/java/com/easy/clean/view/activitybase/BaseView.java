/*
 * View contract of an error message, a use-type mode and five load states that the base activities
 * map onto LoadLayout.
 */
package com.easy.clean.view.activitybase;

/**
 * 基本功能接口
 */
public interface BaseView {

    void showErrorMsg(String errorMsg);

    void useTypeMode(String useType);

    void stateError();

    void stateEmpty();

    void stateLoading();

    void stateMain();

    void stateOther();
}
