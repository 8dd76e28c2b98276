package com.weldeza.exercise.base;

/**
 * @desc: 顶层基类
 */
public interface BasePresenter {
}
